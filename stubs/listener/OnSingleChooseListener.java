/* Stand-in: the calendar library's day-tap listener (the library is not served). */
package listener;

import android.view.View;

import dates.CalendarDay;

public interface OnSingleChooseListener {
    void onSingleChoose(View view, CalendarDay date);
}
