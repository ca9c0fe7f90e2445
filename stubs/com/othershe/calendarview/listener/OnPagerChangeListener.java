/* Stand-in: the calendar library's month-change listener (the library is not served). */
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    /** {year, month (1-based), day} of the month now shown. */
    void onPagerChanged(int[] date);
}
