/*
 * Exercises the wheel dialogs and several custom views. Native graphics is on so the loading bar's
 * pixels can be read back. touch and swipeLeft send raw motion events, and layout forces an exact
 * size before a view is touched or drawn. idle, imported from PickerDialogsTest, runs the main
 * looper until nothing is due, which lets wheels settle and animations finish.
 */
package com.zy.bj.view;

import static com.zy.bj.view.PickerDialogsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.zy.bj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlsTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Each event is built with down time equal to event time, so every call stands alone as a
        // single event.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 350, 100, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves of 60 px, 10 ms apart, carry the finger from x 350 to 50: a quick 300 px
            // swipe to the left.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 350 - 60 * i, 100, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, 100, 0));
    }

    private static void layout(View v, int w, int h) {
        // EXACTLY specs fix the size whatever the view's own onMeasure would ask for.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    @Test
    public void labelWheelsReportTheLabelSetOrCancel() {
        List<String> got = new ArrayList<>();
        BottomDayTypeDialog day = new BottomDayTypeDialog(activity, got::add);
        BottomDayYearDialog year = new BottomDayYearDialog(activity, got::add);
        BottomTimeTypeDialog six = new BottomTimeTypeDialog(activity, 0, got::add);
        BottomTimeTypeDialog three = new BottomTimeTypeDialog(activity, 1, got::add);
        day.show();
        // setData after show selects that label, and confirming reports that label as it stands.
        day.setData("单休");
        year.show();
        year.setData("原法定退休年龄50周岁女职工");
        six.show();
        six.setData("秒");
        three.show();
        three.setData("天");
        idle();
        // tvQ reports and closes each of the four dialogs in order, so got receives their labels
        // in this order.
        for (android.app.Dialog d : Arrays.asList(day, year, six, three)) {
            d.findViewById(R.id.tvQ).performClick();
            assertFalse(d.isShowing());
        }
        day.show();
        // tvC closes without reporting anything.
        day.findViewById(R.id.tvC).performClick();
        assertFalse(day.isShowing());
        // This dialog reports a position, marked with "#"; it is only cancelled, so no "#" entry
        // may appear in got.
        BottomTypeDialog type = new BottomTypeDialog(activity, Arrays.asList("工作", "生活", "学习", "旅行"), p -> got.add("#" + p));
        type.show();
        type.findViewById(R.id.tvC).performClick();
        assertFalse(type.isShowing());
        assertEquals(Arrays.asList("单休", "原法定退休年龄50周岁女职工", "秒", "天"), got);
    }

    @Test
    public void timeWheelsReportHourMinuteSecondSet() {
        List<String> got = new ArrayList<>();
        BottomTimeDialog dialog = new BottomTimeDialog(activity, (h, m, s) -> got.add(h + ":" + m + ":" + s));
        dialog.show();
        dialog.setData("08:30:45");
        idle();
        dialog.findViewById(R.id.tvQ).performClick();
        // The joined result keeps the two-digit parts of the set time, so each part is reported as
        // it was set.
        assertEquals(Arrays.asList("08:30:45"), got);
    }

    @Test
    public void deleteDialogReportsOnlyDelete() {
        List<String> got = new ArrayList<>();
        CenterDeleteDialog dialog = new CenterDeleteDialog(activity, () -> got.add("delete"));
        dialog.show();
        // tv1 closes without reporting; tv2 reports delete and closes.
        dialog.findViewById(R.id.tv1).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.tv2).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("delete"), got);
    }

    @Test
    public void verticalSeekBarCountsFromTheBottomPadding() {
        VerticalSeekBar bar = new VerticalSeekBar(activity);
        bar.setPadding(0, 0, 0, 40);
        // With 40 px of bottom padding in a 440 px bar, the track runs from y 400 at the bottom to
        // y 0 at the top.
        layout(bar, 60, 440);
        touch(bar, MotionEvent.ACTION_DOWN, 30, 400);   // bottom of the track
        assertEquals(0, bar.getProgress());
        touch(bar, MotionEvent.ACTION_MOVE, 30, 100);   // three quarters up
        // y 100 is 300 px above the track's bottom at 400, and 300 / 400 gives 75.
        assertEquals(75, bar.getProgress());
        touch(bar, MotionEvent.ACTION_UP, 30, -20);
        // A lift above the top edge clamps progress to the maximum of 100.
        assertEquals(100, bar.getProgress());
    }

    @Test
    public void pagerIgnoresSwipesUntilScrollIsOn() {
        NoScrollViewPager pager = new NoScrollViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
                container.removeView((View) o);
            }
        });
        // The pager is attached at 400 x 200 so a swipe has a page width to move against.
        activity.setContentView(pager, new FrameLayout.LayoutParams(400, 200));
        idle();
        swipeLeft(pager);
        // While scrolling is off, a swipe leaves the pager on page 0, but setCurrentItem still
        // moves it from code.
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(0);
        pager.setScroll(true);
        swipeLeft(pager);
        // With scrolling turned on, the same swipe moves one page.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void loadingBarFillsInTwoSecondsAndReportsTheEnd() {
        List<Long> ends = new ArrayList<>();
        LoadingProgressView bar = new LoadingProgressView(activity);
        bar.setAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ends.add(SystemClock.uptimeMillis());
            }
        });
        long start = SystemClock.uptimeMillis();
        activity.setContentView(bar, new FrameLayout.LayoutParams(200, 20));
        layout(bar, 200, 20);
        Bitmap shot = Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(shot));
        // Before any frame runs, the left end shows only the unfilled track colour.
        assertEquals(0xFFD0D0D0, shot.getPixel(10, 10));
        idle();   // each frame moves the clock on
        bar.draw(new Canvas(shot));
        // After the animation has run, even the right end shows the fill colour.
        assertEquals(0xFF15BF73, shot.getPixel(190, 10));
        assertEquals(1, ends.size());
        // The end is reported exactly once, at least 2000 ms of simulated time after the start.
        assertTrue(ends.get(0) - start >= 2000);
    }

    @Test
    public void segmentedBarSnapsToTheNearestOfFivePoints() {
        // The bar is inflated from the layout so it keeps that layout's padding and attributes,
        // then taken out of its parent so it can be laid out alone.
        SegmentedSeekBar bar = (SegmentedSeekBar) View.inflate(activity, R.layout.view_font_size_select, null)
                .findViewById(R.id.seekBar);
        ((ViewGroup) bar.getParent()).removeView(bar);
        // 400 px between the paddings gives four gaps of 100 px among five points, 0 to 4, so x
        // 230 is 2.3 segments and snaps to 2, and x 390 is 3.9 and snaps to 4.
        layout(bar, 400 + bar.getPaddingLeft() + bar.getPaddingRight(), 40);
        float left = bar.getPaddingLeft();
        touch(bar, MotionEvent.ACTION_DOWN, left + 230, 20);   // 2.3 segments
        touch(bar, MotionEvent.ACTION_UP, left + 230, 20);
        assertEquals(2, bar.getProgress());
        touch(bar, MotionEvent.ACTION_DOWN, left + 390, 20);   // 3.9 segments
        touch(bar, MotionEvent.ACTION_UP, left + 390, 20);
        assertEquals(4, bar.getProgress());
    }

    @Test
    public void segmentedBarAsksItsOwnSizeWhenTheParentLeavesItOpen() {
        SegmentedSeekBar bar = new SegmentedSeekBar(activity);
        // With the width unspecified and only a 500 px cap on height, the bar sizes itself from
        // the point drawable; a 20 px point gives a bar 30 high and 100 wide.
        bar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        int point = activity.getDrawable(R.drawable.default_selected_point).getIntrinsicHeight();   // the larger, round one
        assertEquals(point * 3 / 2, bar.getMeasuredHeight());
        assertEquals(point * 5, bar.getMeasuredWidth());   // half a point of padding each side, four gaps of one point
    }
}
