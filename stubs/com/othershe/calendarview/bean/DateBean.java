/* Stand-in: the calendar library's day bean (the library is not served); month is 1-based. */
package com.othershe.calendarview.bean;

public class DateBean {
    private final int[] date;

    public DateBean(int year, int month, int day) {
        date = new int[]{year, month, day};
    }

    public int[] getSolar() {
        return date;
    }
}
