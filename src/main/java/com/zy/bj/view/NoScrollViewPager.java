/*
 * ViewPager whose paging by touch stays off until setScroll(true); while off it never intercepts
 * touches, so children still receive them, and it consumes the touches that reach it without
 * moving pages. setCurrentItem(int) always jumps without smooth scrolling.
 */
package com.zy.bj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    /**
     * False by default, so a newly built pager ignores swipes.
     */
    private boolean isScroll = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    //intercept motion event, to disable it scroll
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll)
            return super.onInterceptTouchEvent(ev);

        else
            return false;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll)
            return super.onTouchEvent(ev);

        else
            return true;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }
}
