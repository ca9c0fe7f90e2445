/*
 * A seek bar with five fixed stops (progress 0 to 4) that paints its own track and stop points
 * instead of the stock thumb and progress drawable. init sets the colours, loads two point
 * drawables from XML attributes or defaults, caches their intrinsic sizes and pads the view by
 * half the largest of them. onMeasure and onDraw both read those cached sizes. onDraw paints a
 * grey track, then a coloured part up to the current stop, then one drawable per stop. The two
 * setters re-cache sizes and ask for a new layout and redraw.
 */
package com.zy.bj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.zy.bj.R;

public class SegmentedSeekBar extends AppCompatSeekBar {
    /**
     * Number of stops; init sets max to one less, so there are four equal gaps between them.
     */
    private static final int SEGMENT_COUNT = 5;
    /**
     * Track thickness in dp; converted to pixels once in init.
     */
    private static final int TRACK_HEIGHT_DP = 2;

    private float trackHeightPx;
    private int unselectedTrackColor;
    private int pointColor;
    private Paint trackPaint;
    /**
     * Reused for both track rectangles on each draw instead of being allocated per frame.
     */
    private RectF trackRect = new RectF();

    // Drawable properties
    private Drawable unselectedPointDrawable;
    private Drawable selectedPointDrawable;
    /**
     * Filled by updateDrawableSizes; they start at 0 and keep their last value if the matching
     * drawable is null.
     */
    private int unselectedDrawableWidth;
    private int unselectedDrawableHeight;
    private int selectedDrawableWidth;
    private int selectedDrawableHeight;

    public SegmentedSeekBar(Context context) {
        super(context);
        // With null attrs no XML values are read, so both drawables come from the defaults.
        init(context, null);
    }

    public SegmentedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SegmentedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Order matters here: the drawable sizes must be cached before the padding is computed from
     * them.
     */
    private void init(Context context, AttributeSet attrs) {
        // 设置轨道高度 - 转换dp为px
        trackHeightPx = dpToPx(TRACK_HEIGHT_DP);
        // 设置颜色
        pointColor = Color.parseColor("#BF96FF");
        unselectedTrackColor = Color.parseColor("#E5E5E5");

        // 初始化画笔
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SegmentedSeekBar);
        unselectedPointDrawable = ta.getDrawable(R.styleable.SegmentedSeekBar_unselectedPointDrawable);
        selectedPointDrawable = ta.getDrawable(R.styleable.SegmentedSeekBar_selectedPointDrawable);
        // The TypedArray is released once both drawables are read; nothing else is taken from it.
        ta.recycle();

        // 设置默认Drawable（如果没有设置）
        if (unselectedPointDrawable == null) {
            // An attribute that is missing or yields null falls back to the bundled default
            // drawable.
            unselectedPointDrawable = ContextCompat.getDrawable(context, R.drawable.default_unselected_point);
        }
        if (selectedPointDrawable == null) {
            selectedPointDrawable = ContextCompat.getDrawable(context, R.drawable.default_selected_point);
        }

        // 更新Drawable尺寸
        updateDrawableSizes();

        // 设置最大值
        setMax(SEGMENT_COUNT - 1);
        // The stock thumb and progress drawable are cleared; the track and points are painted in
        // onDraw instead.
        setThumb(null);
        setProgressDrawable(null);

        // 设置内边距确保有空间绘制点
        int maxSize = Math.max(
                Math.max(selectedDrawableWidth, selectedDrawableHeight),
                Math.max(unselectedDrawableWidth, unselectedDrawableHeight)
        ) / 2;
        // Padding is half the largest drawable side on every edge, so end points centred on the
        // padding edge stay inside the view; e.g. a 24x24 selected and 16x16 unselected point give
        // 12px padding.
        setPadding(maxSize, maxSize, maxSize, maxSize);
        setLongClickable(false);
        setSplitTrack(false);
    }

    private float dpToPx(float dp) {
        // Scales by screen density; e.g. 2dp at density 3.0 gives 6px.
        return dp * getResources().getDisplayMetrics().density;
    }

    private void updateDrawableSizes() {
        if (unselectedPointDrawable != null) {
            unselectedDrawableWidth = unselectedPointDrawable.getIntrinsicWidth();
            unselectedDrawableHeight = unselectedPointDrawable.getIntrinsicHeight();
        }

        if (selectedPointDrawable != null) {
            selectedDrawableWidth = selectedPointDrawable.getIntrinsicWidth();
            selectedDrawableHeight = selectedPointDrawable.getIntrinsicHeight();
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Only horizontal padding is taken off; the track is centred on the full view height.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight();
        float centerY = height / 2f;
        float top = centerY - trackHeightPx / 2f;
        float bottom = centerY + trackHeightPx / 2f;
        // Stops sit at paddingLeft + i * segmentWidth; e.g. 400px of usable width gives 100px
        // gaps, with stops at 0, 100, 200, 300 and 400 past the left padding.
        float segmentWidth = width / (float) (SEGMENT_COUNT - 1);
        int progress = getProgress();

        // 绘制底层未选定轨道（灰色）
        trackPaint.setColor(unselectedTrackColor);
        trackRect.set(getPaddingLeft(), top, getPaddingLeft() + width, bottom);
        // The grey track spans the full usable width first so the coloured part can be drawn over
        // it.
        canvas.drawRoundRect(trackRect, trackHeightPx, trackHeightPx, trackPaint);

        // 绘制已选定轨道 - 只到当前选中位置为止
        if (progress > 0) {
            trackPaint.setColor(pointColor);
            // e.g. progress 2 with 100px gaps colours the track from paddingLeft to paddingLeft +
            // 200.
            float progressWidth = getPaddingLeft() + progress * segmentWidth;
            trackRect.set(getPaddingLeft(), top, progressWidth, bottom);
            canvas.drawRoundRect(trackRect, trackHeightPx, trackHeightPx, trackPaint);
        }

        // 绘制点
        for (int i = 0; i < SEGMENT_COUNT; i++) {
            float x = getPaddingLeft() + i * segmentWidth;

            // 根据是否是当前选中位置绘制不同的点
            if (i == progress) {
                drawSelectedPoint(canvas, x, centerY);
            } else {
                drawUnselectedPoint(canvas, x, centerY);
            }
        }
    }

    private void drawUnselectedPoint(Canvas canvas, float x, float y) {
        // A null drawable draws nothing for that stop.
        if (unselectedPointDrawable == null) return;

        float halfWidth = unselectedDrawableWidth / 2f;
        float halfHeight = unselectedDrawableHeight / 2f;
        // Bounds are centred on (x, y); casting to int can shift the drawable by less than a
        // pixel.
        int left = (int) (x - halfWidth);
        int top = (int) (y - halfHeight);

        unselectedPointDrawable.setBounds(left, top,
                left + unselectedDrawableWidth,
                top + unselectedDrawableHeight);
        unselectedPointDrawable.draw(canvas);
    }

    private void drawSelectedPoint(Canvas canvas, float x, float y) {
        if (selectedPointDrawable == null) return;

        float halfWidth = selectedDrawableWidth / 2f;
        float halfHeight = selectedDrawableHeight / 2f;
        int left = (int) (x - halfWidth);
        int top = (int) (y - halfHeight);

        selectedPointDrawable.setBounds(left, top,
                left + selectedDrawableWidth,
                top + selectedDrawableHeight);
        selectedPointDrawable.draw(canvas);
    }

    /**
     * Asks for a height of 1.5 times the tallest point drawable and a width that puts the stops
     * one widest drawable apart, within what the parent allows; an exact size from the parent is
     * taken as it is. For example, a 24px drawable asks for a height of 36px.
     */
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量高度基于最大的drawable高度
        int maxHeight = Math.max(selectedDrawableHeight, unselectedDrawableHeight);
        int desiredHeight = (int) (maxHeight * 1.5);
        int height = resolveSize(desiredHeight, heightMeasureSpec);
        int desiredWidth = getPaddingLeft() + getPaddingRight()
                + (SEGMENT_COUNT - 1) * Math.max(selectedDrawableWidth, unselectedDrawableWidth);

        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), height);
    }

    // Setter methods for dynamic drawable changes
    public void setSelectedPointDrawable(Drawable drawable) {
        // Sizes are re-read so onMeasure and onDraw use the new drawable; requestLayout
        // re-measures and invalidate repaints.
        this.selectedPointDrawable = drawable;
        updateDrawableSizes();
        requestLayout();
        invalidate();
    }

    public void setUnselectedPointDrawable(Drawable drawable) {
        // Same sequence as setSelectedPointDrawable, applied to the unselected drawable.
        this.unselectedPointDrawable = drawable;
        updateDrawableSizes();
        requestLayout();
        invalidate();
    }
}
