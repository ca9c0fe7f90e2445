/*
 * Robolectric tests for the reminder that BjActivity opens from llbj5, driven the way a user would
 * drive it. A test opens the CenterDateDialog and taps a day on its CalendarView. It picks the
 * time and lead on wheel-picker dialogs and confirms, then checks the exact alarm, the toast, the
 * time block added to llContent, the permission request, the notification posted when the alarm
 * fires, saving, reopening and deleting. remind() chains open, tapDay and pick, and returns the
 * moment the alarm should fire so tests can compare against it. setUp fixes the default zone
 * before the activity is built, and tearDown puts the earlier zone back.
 */
package com.zy.bj.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.othershe.calendarview.weiget.CalendarView;
import com.zy.bj.R;
import com.zy.bj.TestSupport;
import com.zy.bj.bean.NoteListBean;
import com.zy.bj.view.CenterDateDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.PreferenceStore;
import com.othershe.calendarview.bean.DateBean;

/** The note reminder (job 9) as BjActivity's llbj5 opens it. */
@RunWith(RobolectricTestRunner.class)
public class BjReminderTest {
    /**
     * Captured before setUp changes the default, so tearDown can restore it for whatever runs next
     * in the same JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private BjActivity bj;

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai")); // lunar's Solar counts in China time
        TestSupport.startedBefore();
        // setup() runs the activity through create, start and resume, so viewBinding is filled
        // before any test clicks.
        bj = Robolectric.buildActivity(BjActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private CenterDateDialog open() {
        bj.viewBinding.llbj5.performClick();
        // Whatever the click opened is taken as the latest dialog; if it is not a CenterDateDialog
        // the cast throws.
        return (CenterDateDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the given day of the month the calendar shows; returns its {year, month, day}. */
    private static int[] tapDay(ViewGroup view, int day) {
        // Depth first: a child group is searched before the child's own tag is checked, and the
        // first DateBean in child order whose solar day equals day wins.
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            int[] date = child instanceof ViewGroup ? tapDay((ViewGroup) child, day) : null;
            if (date != null) return date;
            if (child.getTag() instanceof DateBean && ((DateBean) child.getTag()).getSolar()[2] == day) {
                child.performClick();
                // The solar array's month is 1-based, as remind() and the assertion in
                // opensOnTodaysSolarDate both treat it.
                return ((DateBean) child.getTag()).getSolar();
            }
        }
        // No matching cell gives null; pastMomentIsRefused ignores the result.
        return null;
    }

    /** Picks the item at each position on the wheels of the latest dialog opened by {@code opener}, then confirms. */
    private static void pick(Dialog owner, int opener, int... positions) {
        owner.findViewById(opener).performClick();
        // Only the dialog opened by the opener click is the latest one, so this must follow that
        // click directly.
        Dialog picker = ShadowDialog.getLatestDialog();
        // At most two wheels are filled; a third position would index past this array.
        int[] wheels = {R.id.tvWheelPicker1, R.id.tvWheelPicker2};
        for (int i = 0; i < positions.length; i++) {
            ((WheelPicker) picker.findViewById(wheels[i])).setSelectedItemPosition(positions[i]);
        }
        // This confirms only the picker; the owning dialog's own tvQ is clicked separately.
        picker.findViewById(R.id.tvQ).performClick();
    }

    /** Sets a reminder on the 15th of next month at 09:30, one hour ahead; returns the moment it fires. */
    private Calendar remind() {
        CenterDateDialog dialog = open();
        CalendarView calendar = dialog.findViewById(R.id.calendar);
        // Moving a month ahead keeps the 15th in the future whatever day the test runs.
        calendar.nextMonth();
        int[] day = tapDay(calendar, 15);
        pick(dialog, R.id.llTime, 9, 30);
        // Type position 1 is the one-hour lead; the block text checked later is "提前一小时".
        pick(dialog, R.id.llType, 1);
        dialog.findViewById(R.id.tvQ).performClick();
        Calendar at = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the millisecond comparison with
        // triggerAtTime can be exact.
        at.clear();
        // Month minus one because Calendar months start at 0; 09:30 less the one-hour lead gives
        // 08:30, the moment the alarm should fire.
        at.set(day[0], day[1] - 1, day[2], 8, 30);
        return at;
    }

    private ShadowAlarmManager alarms() {
        // The shadow records scheduled alarms instead of delivering them, so tests can peek at or
        // fire them.
        return shadowOf((AlarmManager) bj.getSystemService(Context.ALARM_SERVICE));
    }

    private View timeBlock(BjActivity activity) {
        // Null when no time block exists, which pastMomentIsRefused and
        // deleteButtonRemovesTimeBlock rely on.
        return activity.viewBinding.llContent.findViewById(R.id.lllayoutTime);
    }

    private static String text(View block, int id) {
        return ((TextView) block.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTodaysSolarDate() {
        CenterDateDialog dialog = open();
        Calendar today = Calendar.getInstance();
        DateBean chosen = ((CalendarView) dialog.findViewById(R.id.calendar)).getSingleDate();
        // Calendar.MONTH is 0-based, hence the +1 to match the solar month.
        assertEquals(today.get(Calendar.YEAR) + "." + (today.get(Calendar.MONTH) + 1) + "." + today.get(Calendar.DAY_OF_MONTH),
                chosen.getSolar()[0] + "." + chosen.getSolar()[1] + "." + chosen.getSolar()[2]);
        // The header shows year and month with no zero padding.
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月",
                ((TextView) dialog.findViewById(R.id.tvDate)).getText().toString());
    }

    @Test
    public void chosenMomentSetsExactAlarmAndAddsTimeBlock() {
        Calendar at = remind();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(at.getTimeInMillis(), alarm.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals("提醒设置成功", ShadowToast.getTextOfLatestToast());
        View block = timeBlock(bj);
        // The block shows the firing moment (08:30), not the chosen 09:30, with hour and minute
        // unpadded.
        assertEquals(new SimpleDateFormat("yyyy年M月d日H时m分", Locale.CHINA).format(at.getTime()), text(block, R.id.tvName));
        assertEquals("提前一小时", text(block, R.id.tvSize));

        // Android 13+ asks for the notification permission (1111); a refusal is told.
        assertEquals(1111, shadowOf(bj).getLastRequestedPermission().requestCode);
        bj.onRequestPermissionsResult(1111, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要通知权限才能发送提醒", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pastMomentIsRefused() {
        CenterDateDialog dialog = open();
        CalendarView calendar = dialog.findViewById(R.id.calendar);
        // The 1st of last month is always in the past, so confirming must fail.
        calendar.lastMonth();
        tapDay(calendar, 1);
        dialog.findViewById(R.id.tvQ).performClick();
        assertNull(alarms().peekNextScheduledAlarm());
        assertEquals("请选择未来的时间", ShadowToast.getTextOfLatestToast());
        assertNull(timeBlock(bj));
        // The dialog stays open so another moment can be chosen.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void firedAlarmPostsReminderNotification() {
        remind();
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        // Idling the main looper lets the alarm's receiver run and post the notification before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) bj.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("reminder_channel", n.getChannelId());
        assertEquals("预定提醒", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您设置的提醒时间到了！", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void timeBlockIsSavedAndComesBackOnReopen() {
        remind();
        // Read before saving, so the reopened block can be compared with exactly what was shown.
        String time = text(timeBlock(bj), R.id.tvName);
        bj.viewBinding.etTitle.setText("会议");
        bj.viewBinding.ivSave.performClick();
        NoteListBean saved = TestSupport.stored(PreferenceStore.KEY_NOTE_LIST).get(0);
        // Reopening with the stored note as "bean" is the path an edit takes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BjActivity.class).putExtra("bean", saved);
        BjActivity again = Robolectric.buildActivity(BjActivity.class, intent).setup().get();
        assertEquals(time, text(timeBlock(again), R.id.tvName));
        assertEquals("提前一小时", text(timeBlock(again), R.id.tvSize));
    }

    @Test
    public void deleteButtonRemovesTimeBlock() {
        remind();
        // ivDel sits inside the block itself, so the lookup goes through timeBlock first.
        timeBlock(bj).findViewById(R.id.ivDel).performClick();
        assertNull(timeBlock(bj));
    }
}
