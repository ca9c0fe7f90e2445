/* Stand-in: Othershe CalendarView as the app's copy uses it (the library is not served). A month
   grid of solar days: a date range, paging by buttons or a sideways swipe, one chosen day and
   marked days. Months are 1-based. */
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.bean.HomeInfoBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lays the month out as rows of TextViews and rebuilds them on each change, where the library's
 * CalendarView is a ViewPager with one page per month that slides between pages.
 */
public class CalendarView extends LinearLayout {
    private static final String WEEK = "日一二三四五六";
    private int[] start = {1900, 1}, end = {2100, 12}, shown, chosen;
    private final Set<String> marks = new HashSet<>();
    private OnPagerChangeListener pagerChangeListener;
    private OnSingleChooseListener singleChooseListener;
    private float downX, downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar now = Calendar.getInstance();
        chosen = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
    }

    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] out = new int[parts.length];
        for (int i = 0; i < parts.length; i++) out[i] = Integer.parseInt(parts[i].trim());
        return out;
    }

    /** "yyyy.M", "yyyy.M": the first and last month that can be shown. */
    public CalendarView setStartEndDate(String startDate, String endDate) {
        start = parse(startDate);
        end = parse(endDate);
        return this;
    }

    /** "yyyy.M": the month shown by {@link #init()}. */
    public CalendarView setInitDate(String date) {
        shown = parse(date);
        return this;
    }

    /** "yyyy.M.d": the chosen day. */
    public CalendarView setSingleDate(String date) {
        chosen = parse(date);
        if (getChildCount() > 0) build();
        return this;
    }

    public DateBean getSingleDate() {
        return new DateBean(chosen[0], chosen[1], chosen[2]);
    }

    public void init() {
        if (shown == null) shown = new int[]{chosen[0], chosen[1]};
        build();
    }

    /** Shows the month of that day. */
    public void toSpecifyDate(int year, int month, int day) {
        showMonth(year, month);
    }

    public void lastMonth() {
        showMonth(shown[0], shown[1] - 1);
    }

    public void nextMonth() {
        showMonth(shown[0], shown[1] + 1);
    }

    /** Replaces the marked days (days that have notes). */
    public void setMarkedDays(List<HomeInfoBean> days) {
        marks.clear();
        for (HomeInfoBean bean : days) marks.add(bean.year + "." + bean.month + "." + bean.day);
        if (getChildCount() > 0) build();
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        singleChooseListener = listener;
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void showMonth(int year, int month) {
        if (month < 1) { year--; month = 12; }
        if (month > 12) { year++; month = 1; }
        int key = year * 12 + month;
        if (key < start[0] * 12 + start[1] || key > end[0] * 12 + end[1]
                || (shown != null && key == shown[0] * 12 + shown[1])) return;
        shown = new int[]{year, month};
        build();
        if (pagerChangeListener != null) {
            pagerChangeListener.onPagerChanged(new int[]{year, month, Math.min(chosen[2], daysIn(year, month))});
        }
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        tv.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return tv;
    }

    private void build() {
        removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        // The weekday header row is drawn inside the grid here; the library leaves it to its
        // separate WeekView.
        for (int i = 0; i < 7; i++) row.addView(cell(WEEK.substring(i, i + 1)));
        addView(row);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(shown[0], shown[1] - 1, 1);
        int lead = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = daysIn(shown[0], shown[1]);
        for (int slot = 0; slot < 42; slot++) {
            if (slot % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            int day = slot - lead + 1;
            if (day < 1 || day > days) {
                row.addView(cell(""));
                continue;
            }
            // Only the solar day number is shown; the library by default also writes the lunar day
            // or festival under it.
            TextView tv = cell(String.valueOf(day));
            DateBean date = new DateBean(shown[0], shown[1], day);
            tv.setTag(date);
            if (marks.contains(shown[0] + "." + shown[1] + "." + day)) {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setTextColor(0xFFE65100);
            }
            if (chosen[0] == shown[0] && chosen[1] == shown[1] && chosen[2] == day) {
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.OVAL);
                bg.setColor(0xFF7E57C2);
                tv.setBackground(bg);
                tv.setTextColor(Color.WHITE);
            }
            tv.setOnClickListener(v -> {
                chosen = date.getSolar().clone();
                build();
                if (singleChooseListener != null) singleChooseListener.onSingleChoose(v, date);
            });
            row.addView(tv);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(event.getX() - downX);
            return dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(event.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                // A swipe changes the month only when the finger lifts, with no slide animation,
                // unlike the library's ViewPager, which follows the finger.
                if (dx < 0) nextMonth(); else lastMonth();
            }
        }
        return true;
    }
}
