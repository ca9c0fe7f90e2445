/*
 * A seek bar shown and touched vertically by swapping width and height for the superclass.
 * onMeasure measures with swapped specs and swaps the result, onSizeChanged passes swapped sizes,
 * and onDraw rotates the canvas so the horizontal drawing runs bottom to top. onTouchEvent turns
 * the touch's distance from the bottom into progress itself. setProgress re-runs onSizeChanged so
 * the superclass places its drawables for the swapped size again.
 */
package com.zy.bj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass gets h as its width and w as its height, so its horizontal layout uses
        // the view's height as the bar length.
        super.onSizeChanged(h, w, oldw, oldh);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (getProgressDrawable() != null) {
            getProgressDrawable().setState(getDrawableState());
        }
        if (getThumb() != null) {
            getThumb().setState(getDrawableState());
            invalidate();
        }

    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.save();
        // 旋转画布，使水平进度条竖向绘制
        canvas.rotate(-90);
        // After these two steps a superclass point (x, y) lands at (y, height - x), so progress 0
        // is at the bottom and the maximum at the top.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Specs are passed swapped, then the measured result is swapped back to vertical.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        //宽高互换：heightMeasureSpec,widthMeasureSpec要反着
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    private int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        float touchY = event.getY();
        // Flipped so the distance is measured from the bottom edge.
        touchY = getHeight() - touchY;
        int viewHeight = getHeight();
        // 安全值调整
        int trackHeight = viewHeight - getPaddingTop() - getPaddingBottom();
        touchY = touchY - getPaddingBottom();
        // Clamped to 0..trackHeight; e.g. height 500, no padding, a touch at y=100 gives 400, and
        // with max 100 progress becomes 100 * 400 / 500 = 80.
        float clampedY = Math.max(0, Math.min(touchY, trackHeight));
        // Other actions such as cancel change nothing but are still consumed by the return below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                setProgress((int) (getMax() * clampedY / trackHeight));
                // 防止父容器拦截事件
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while dragging.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-runs the size handling with the current size, passing zeros as the old size, so the
        // superclass rebuilds its drawables in the swapped layout after each progress change.
        onSizeChanged(getWidth(), getHeight(), 0, 0);

    }

}
