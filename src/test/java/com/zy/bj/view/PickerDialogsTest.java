/*
 * Tests the colour, size, type and time picker dialogs. drag sends a down, four equal moves and an
 * up, which lets a test choose between a slow drag and a fling. idle runs the main looper until
 * nothing is due; ControlsTest imports both helpers. Wheel tests rely on items sitting 90 px
 * apart, so each drag moves a known number of items.
 */
package com.zy.bj.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.skydoves.colorpickerview.ColorPickerView;
import com.zy.bj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /** Drags a view by dy px in the given time; a long pause before lifting leaves no fling. */
    static void drag(View v, float dy, long moveMs, long holdMs) {
        long t = SystemClock.uptimeMillis();
        // Every drag starts at the middle of the view's width and at y 300, so dy alone decides
        // how far the wheel turns.
        float x = v.getWidth() / 2f, y = 300;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            // The moves come at quarters of moveMs and dy; with dy -180 they land 45, 90, 135 and
            // 180 px up.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + moveMs * i / 4, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        // The up comes holdMs after the last move; a long hold lets the speed die away, while 0
        // leaves speed for a fling.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + moveMs + holdMs, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void colourDialogReportsSwatchThenPickedColour() {
        List<Integer> got = new ArrayList<>();
        CenterColorDialog dialog = new CenterColorDialog(activity, got::add);
        dialog.show();
        idle();
        // A swatch tap followed by confirm reports that swatch's colour, and the swatch then has a
        // background marking it as chosen.
        dialog.findViewById(R.id.llColor4).performClick();
        dialog.findViewById(R.id.tvQ).performClick();
        assertEquals(ContextCompat.getColor(activity, R.color.color_e38f8f), (int) got.get(0));
        assertTrue(dialog.findViewById(R.id.llColor4).getBackground() != null);

        dialog.show();
        idle();
        ColorPickerView picker = dialog.findViewById(R.id.colorPickerView);
        long t = SystemClock.uptimeMillis();
        // A tap at 80 % of the width and half the height picks from the wheel, and confirm reports
        // the picker's colour, which differs from the swatch and from white.
        float x = picker.getWidth() * 0.8f, y = picker.getHeight() * 0.5f;
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        dialog.findViewById(R.id.tvQ).performClick();
        assertEquals(picker.getColor(), (int) got.get(1));
        assertNotEquals(got.get(0), got.get(1));
        assertNotEquals(0xFFFFFFFF, (int) got.get(1));
    }

    @Test
    public void sizeDialogReportsPercent() {
        List<Integer> got = new ArrayList<>();
        CenterSizeDialog dialog = new CenterSizeDialog(activity, got::add);
        dialog.show();
        SeekBar bar = dialog.findViewById(R.id.seekBar);
        bar.setProgress(30);
        dialog.findViewById(R.id.tvQ).performClick();
        bar.setProgress(0);
        dialog.findViewById(R.id.tvQ).performClick();
        // 30 is reported as 30, but 0 is reported as 1, so the lowest value sent is 1.
        assertEquals(Arrays.asList(30, 1), got);
    }

    @Test
    public void typeWheelsReportTheItemDraggedOrFlungTo() {
        List<Integer> got = new ArrayList<>();
        BottomTypeDialog type = new BottomTypeDialog(activity, Arrays.asList("a", "b", "c", "d", "e"), got::add);
        type.show();
        idle();
        // Dragging up 180 px past items 90 px apart moves two items, from "a" to "c", so position
        // 2 is reported.
        drag(type.findViewById(R.id.tvWheelPicker1), -180, 40, 1000);   // items are 50 + 40 px high
        type.findViewById(R.id.tvQ).performClick();
        assertEquals(Arrays.asList(2), got);

        // The four wheels that used bottom_dialog_history now find their views.
        List<String> unit = new ArrayList<>();
        BottomUnitTypeDialog units = new BottomUnitTypeDialog(activity, unit::add);
        units.show();
        // The unit label is chosen with setData and reported back unchanged.
        units.setData("分钟");
        idle();
        units.findViewById(R.id.tvQ).performClick();
        assertEquals(Arrays.asList("分钟"), unit);
    }

    @Test
    public void timeWheelsReportHourAndMinute() {
        List<String> got = new ArrayList<>();
        BottomTimeDialog1 dialog = new BottomTimeDialog1(activity, (h, m, s) -> got.add(h + ":" + m));
        dialog.show();
        idle();
        // This hour drag is overwritten: setData("08:30") right after it sets both wheels again.
        drag(dialog.findViewById(R.id.tvWheelPicker1), -270, 40, 1000);
        dialog.setData("08:30");
        idle();
        // Dragging the minute wheel down 90 px moves back one item, from 30 to 29, giving 08:29.
        drag(dialog.findViewById(R.id.tvWheelPicker2), 90, 40, 1000);
        dialog.findViewById(R.id.tvQ).performClick();
        assertEquals(Arrays.asList("08:29"), got);

        dialog.show();
        drag(dialog.findViewById(R.id.tvWheelPicker1), -90, 20, 0);   // a fling carries on
        dialog.findViewById(R.id.tvQ).performClick();
        // Shown again, the dialog starts from 08:29. A 90 px drag alone would reach 09, but the
        // string must be past 10:29, so the fling carried the hour to at least 11. The string
        // comparison holds because both hours have two digits.
        assertTrue(got.get(1).compareTo("10:29") > 0);
    }
}
