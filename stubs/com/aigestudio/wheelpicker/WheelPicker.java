/* Stand-in: AigeStudio WheelPicker (the library is not served). A vertical wheel of text items
   with the members the app calls; a drag or fling moves the chosen item. */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List data = new ArrayList();
    private int textSize = 40, itemSpace = 20, visibleCount = 5, current;
    private int textColor = 0xFF888888, selectedTextColor = 0xFF000000;
    private float downY, offsetY;
    private long lastMoveTime;
    private VelocityTracker tracker;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * Only the plain View attributes in attrs take effect here; the library also reads its own
     * wheel attributes, such as item text size and visible count, from XML.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List data) {
        // A null list becomes an empty one here, where the library throws.
        this.data = data == null ? new ArrayList() : data;
        setSelectedItemPosition(current);
    }

    public List getData() {
        return data;
    }

    public int getCurrentItemPosition() {
        return current;
    }

    public void setSelectedItemPosition(int position) {
        current = Math.max(0, Math.min(position, data.size() - 1));
        offsetY = 0;
        invalidate();
    }

    public void setItemTextSize(int size) {
        textSize = size;
        requestLayout();
    }

    public void setItemTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        visibleCount = count;
        requestLayout();
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
    }

    private int itemHeight() {
        return textSize + itemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = itemHeight() * visibleCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(textSize);
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = current + i;
            if (index < 0 || index >= data.size()) continue;
            paint.setColor(i == 0 ? selectedTextColor : textColor);
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f,
                    centerY + i * itemHeight() + offsetY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracker = VelocityTracker.obtain();
                tracker.addMovement(event);
                downY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracker != null) tracker.addMovement(event);
                lastMoveTime = event.getEventTime();
                offsetY = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dy = event.getY() - downY;
                float velocity = 0;
                // A finger that rested before lifting does not fling.
                if (tracker != null && event.getEventTime() - lastMoveTime < 100) {
                    tracker.addMovement(event);
                    tracker.computeCurrentVelocity(1000);
                    velocity = tracker.getYVelocity();
                }
                if (tracker != null) {
                    tracker.recycle();
                    tracker = null;
                }
                // Items follow the finger: moving down brings earlier items to the middle. A fling
                // carries on for a tenth of a second at its speed.
                int steps = Math.round(-(dy + velocity * 0.1f) / itemHeight());
                // On release the chosen item changes at once here; the library scrolls it into
                // place with an animation.
                setSelectedItemPosition(current + steps);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
