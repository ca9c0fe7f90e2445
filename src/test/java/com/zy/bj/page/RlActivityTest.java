/*
 * Tests the calendar screen, which marks days that have notes in bold, lists the notes of the
 * chosen day and pages by month. note() sets each note's day as ISO date text in its time field.
 * The default time zone is switched to China time before each test and restored afterwards, so the
 * calendar's today matches the today computed here. cell() finds a day's view by walking the view
 * tree for DateBean tags. The action sheet helpers come from MycollActivityTest.
 */
package com.zy.bj.page;

import static com.zy.bj.page.MycollActivityTest.choose;
import static com.zy.bj.page.MycollActivityTest.sheet;
import static com.zy.bj.page.MycollActivityTest.titles;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zy.bj.R;
import com.zy.bj.TestSupport;
import com.zy.bj.bean.NoteListBean;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.PreferenceStore;
import com.othershe.calendarview.bean.DateBean;

/** The calendar (job 16) and its action sheet (job 5). */
@RunWith(RobolectricTestRunner.class)
public class RlActivityTest {
    /**
     * Captured when the test instance is built and restored in backToTheZone(), so later tests in
     * the same JVM keep their zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private LocalDate today, other;

    @Before
    public void inChinaTime() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai")); // as the app's users have it
        today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
        // A second day in the current month: the 1st, or the 2nd when today is the 1st, so it
        // never equals today.
        other = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        TestSupport.startedBefore();
    }

    @After
    public void backToTheZone() {
        TimeZone.setDefault(zone);
    }

    private static NoteListBean note(String title, LocalDate day) {
        NoteListBean note = TestSupport.note(0, title);
        // LocalDate.toString() gives yyyy-MM-dd text.
        note.time = day.toString();
        return note;
    }

    private static TextView cell(View v, LocalDate day) {
        // A day view carries a DateBean whose getSolar() holds year, month and day. The
        // depth-first search returns the first match, or null if that day is not shown.
        if (v.getTag() instanceof DateBean) {
            int[] d = ((DateBean) v.getTag()).getSolar();
            if (day.equals(LocalDate.of(d[0], d[1], d[2]))) return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = cell(((ViewGroup) v).getChildAt(i), day);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean marked(RlActivity rl, LocalDate day) {
        // A day counts as marked when its text uses the default bold typeface.
        return Typeface.DEFAULT_BOLD.equals(cell(rl.viewBinding.calendar, day).getTypeface());
    }

    private static List<String> listed(RlActivity rl) {
        List<String> titles = new ArrayList<>();
        for (NoteListBean note : rl.adapter.getData()) titles.add(note.title);
        return titles;
    }

    private static String title(LocalDate day) {
        // Header text is the year, "年", the month without padding, then "月".
        return day.getYear() + "年" + day.getMonthValue() + "月";
    }

    @Test
    public void opensOnTodayMarksNoteDaysListsTheChosenDayAndPagesMonths() {
        // Same day of month as other (1 or 2), so it exists in every month.
        LocalDate lastMonth = other.minusMonths(1);
        TestSupport.store(PreferenceStore.KEY_NOTE_LIST, note("今天", today), note("那天", other), note("上月", lastMonth));
        RlActivity rl = Robolectric.buildActivity(RlActivity.class).setup().get();
        assertEquals(title(today), rl.viewBinding.tvDate.getText().toString());
        assertArrayEquals(new int[]{today.getYear(), today.getMonthValue(), today.getDayOfMonth()},
                rl.viewBinding.calendar.getSingleDate().getSolar());
        assertEquals(List.of("今天"), listed(rl));
        assertTrue(marked(rl, today) && marked(rl, other));
        // A third day, the 3rd or the 4th when today is the 3rd, has no note and must not be bold.
        assertFalse(marked(rl, today.withDayOfMonth(today.getDayOfMonth() == 3 ? 4 : 3)));

        cell(rl.viewBinding.calendar, other).performClick();
        assertEquals(List.of("那天"), listed(rl));

        // ivM1 goes back a month and ivM2 forward. The list shows the notes of the same day of
        // month on each page, so returning lists "那天" rather than today's note.
        rl.viewBinding.ivM1.performClick();
        assertEquals(title(lastMonth), rl.viewBinding.tvDate.getText().toString());
        assertEquals(List.of("上月"), listed(rl));
        assertTrue(marked(rl, lastMonth));
        rl.viewBinding.ivM2.performClick();
        assertEquals(title(today), rl.viewBinding.tvDate.getText().toString());
        assertEquals(List.of("那天"), listed(rl));
    }

    @Test
    public void theSheetOpensFavouritesAndDeletesAndTheListAndMarksFollow() {
        TestSupport.store(PreferenceStore.KEY_NOTE_LIST, note("今天", today), note("那天", other));
        RlActivity rl = Robolectric.buildActivity(RlActivity.class).setup().get();
        assertEquals("收藏", sheet(rl.viewBinding.rvList, 0));
        choose(R.id.tvInfo2);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("今天"), titles(PreferenceStore.KEY_COLL_NOTE_LIST));
        assertEquals("取消收藏", sheet(rl.viewBinding.rvList, 0));
        choose(R.id.tvInfo1);
        // The text note, type 0, opens BjActivity.
        assertEquals(BjActivity.class.getName(), shadowOf(rl).getNextStartedActivity().getComponent().getClassName());

        sheet(rl.viewBinding.rvList, 0);
        choose(R.id.tvInfo3);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("今天"), titles(PreferenceStore.KEY_DELETE_NOTE_LIST));
        // Deleting moves the note to the bin, empties the day's list and removes today's bold
        // mark.
        assertEquals(List.of(), listed(rl));
        assertFalse(marked(rl, today));

        cell(rl.viewBinding.calendar, other).performClick();
        sheet(rl.viewBinding.rvList, 0);
        choose(R.id.tvInfo3);
        // After both deletions the main list is empty, and the other day's mark is gone as well.
        assertEquals(List.of(), titles(PreferenceStore.KEY_NOTE_LIST));
        assertFalse(marked(rl, other));
    }
}
