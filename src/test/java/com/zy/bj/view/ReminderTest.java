/*
 * Robolectric tests that drive the reminder date dialog through its views and check everything it
 * sets off. They pick a day on the calendar, choose a reminder type in a second wheel dialog and
 * confirm. They then check the alarm in the shadow AlarmManager, the "time|type" string the
 * callback appended to got, the toast, and the notification that AlarmReceiver posts for the
 * alarm's saved Intent. setUp pins the default time zone and shows a fresh dialog for each test,
 * and tearDown restores the zone. A day in the past must be refused: no alarm, no callback, and
 * the dialog stays open.
 */
package com.zy.bj.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.othershe.calendarview.weiget.CalendarView;
import com.zy.bj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.othershe.calendarview.bean.DateBean;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * Captured when the test object is built, before setUp changes the default, so tearDown can
     * put it back and later tests in the same JVM do not run in China time.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private FragmentActivity activity;
    /**
     * Every callback from the dialog, as "time|type"; an empty list means the dialog never
     * reported a reminder.
     */
    private final List<String> got = new ArrayList<>();
    private CenterDateDialog dialog;

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));   // lunar's Solar counts in China time
        // The zone is set before the activity and dialog are built, so the Calendar.getInstance
        // used for the expected value in the tests is in the same zone.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The callback only records its arguments, so each test can assert on exactly what the
        // dialog handed back.
        dialog = new CenterDateDialog(activity, (time, type) -> got.add(time + "|" + type));
        // Shown here so the dialog's content exists and the tests' findViewById calls find its
        // views.
        dialog.show();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** Taps the given day in the month the calendar shows. */
    private static int[] tapDay(ViewGroup view, int day) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof ViewGroup) {
                int[] date = tapDay((ViewGroup) child, day);
                if (date != null) return date;
            } else if (child.getTag() instanceof DateBean && ((DateBean) child.getTag()).getSolar()[2] == day) {
                child.performClick();
                return ((DateBean) child.getTag()).getSolar();
            }
        }
        return null;
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void futureDaySetsExactAlarmWithOffsetAndReceiverNotifies() throws Exception {
        CalendarView calendar = dialog.findViewById(R.id.calendar);
        // Moving to the next month makes the 15th a future day, whatever the current date.
        calendar.nextMonth();
        int[] day = tapDay(calendar, 15);
        // Clicking llType opens the type picker, which is then taken as the latest shown dialog.
        dialog.findViewById(R.id.llType).performClick();
        BottomTypeDialog types = (BottomTypeDialog) ShadowDialog.getLatestDialog();
        PickerDialogsTest.idle();
        // The looper is idled first so the wheel is laid out before the drag; the assertions below
        // expect the drag to land on the "提前一天" (one day ahead) type.
        PickerDialogsTest.drag(types.findViewById(R.id.tvWheelPicker1), -270, 40, 1000);
        types.findViewById(R.id.tvQ).performClick();
        // tvTime reads as "HH:mm": the first two characters are the hour and the characters after
        // the colon are the minutes.
        String hhmm = ((TextView) dialog.findViewById(R.id.tvTime)).getText().toString();
        dialog.findViewById(R.id.tvQ).performClick();

        Calendar expected = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so the alarm must fall exactly on the
        // minute.
        expected.clear();
        // The expected trigger is one day before the tapped day, at the shown time; for example,
        // the 15th with "09:30" gives the 14th at 9:30.
        expected.set(day[0], day[1] - 1, day[2] - 1,
                Integer.parseInt(hhmm.substring(0, 2)), Integer.parseInt(hhmm.substring(3)));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(expected.getTimeInMillis(), alarm.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The reported time is the alarm time, not the tapped day, formatted without zero padding;
        // for example, the 14th at 09:05 gives "…14日9时5分|提前一天".
        assertEquals(new SimpleDateFormat("yyyy年M月d日H时m分", Locale.CHINA).format(expected.getTime()) + "|提前一天",
                got.get(0));
        assertEquals("提醒设置成功", ShadowToast.getTextOfLatestToast());

        // The receiver gets the Intent saved in the alarm's PendingIntent, as it would when the
        // alarm fires.
        new AlarmReceiver().onReceive(activity, shadowOf(alarm.operation).getSavedIntent());
        Notification n = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("reminder_channel", n.getChannelId());
        assertEquals("预定提醒", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您设置的提醒时间到了！", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void pastDayIsRefused() {
        CalendarView calendar = dialog.findViewById(R.id.calendar);
        // Going back a month makes the 1st a past day, whatever the current date.
        calendar.lastMonth();
        tapDay(calendar, 1);
        // Confirming without choosing a type still has to be refused because of the date.
        dialog.findViewById(R.id.tvQ).performClick();
        assertNull(alarms().getNextScheduledAlarm());
        assertEquals("请选择未来的时间", ShadowToast.getTextOfLatestToast());
        // The refused dialog stays open and the callback is never called.
        assertTrue(dialog.isShowing() && got.isEmpty());
    }
}
