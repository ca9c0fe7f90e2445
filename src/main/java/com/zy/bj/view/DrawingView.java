/*
 * Keeps finger strokes as paths, each with the Paint chosen when it began, and redraws them over a
 * picture scaled to fit the view. Touch events grow the last stroke. undo and redo move strokes
 * between two stacks, and a new stroke empties the redo stack. render serves both onDraw and
 * getBitmap, so the saved image matches the screen. The listener hears of finished strokes, undo
 * and redo, not of each move.
 */
package com.zy.bj.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The sketch view: finger strokes with a pen (mode 0) or an eraser (mode 1) over an optional
 * picture, with undo and redo. The eraser takes strokes away and leaves the picture. Sizes are in dp.
 */
public class DrawingView extends View {

    private static final class Stroke {
        final Path path = new Path();
        /**
         * Fixed at creation, so later changes to mode, colour or size leave earlier strokes as
         * they were.
         */
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Redo stack: the last undone stroke is the first redone.
     */
    private final List<Stroke> undone = new ArrayList<>();
    private final RectF pictureRect = new RectF();
    private Stroke current;
    private Bitmap picture;
    private int mode;
    private int strokeColor = Color.BLACK;
    private float penSize = 4, eraserSize = 20;
    private OnDrawChangedListener listener;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    /**
     * mode 0 sets the pen width and any other mode the eraser width. The dp value is turned into
     * pixels only when the next stroke starts.
     */
    public void setSize(int size, int mode) {
        if (mode == 0) {
            penSize = size;
        } else {
            eraserSize = size;
        }
    }

    public void setOnDrawChangedListener(OnDrawChangedListener listener) {
        this.listener = listener;
    }

    /** The picture to draw on, fitted into the view; null shows none. */
    public void setBackgroundBitmap(Context context, Bitmap bitmap) {
        picture = bitmap;
        invalidate();
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // Strokes [A, B, C] after undo leave [A, B] and undone [C]; redo puts C back.
            undone.add(strokes.remove(strokes.size() - 1));
            changed();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            changed();
        }
    }

    /** The picture and strokes as the view shows them, or null before the view has a size. */
    public Bitmap getBitmap() {
        if (getWidth() == 0 || getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        render(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(newPaint());
                current.path.moveTo(x, y);
                strokes.add(current);
                // A new stroke ends the redo history.
                undone.clear();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A move or up with no stroke begun (for example after a cancel) is refused.
                if (current == null) return false;
                current.path.lineTo(x, y);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    current = null;
                    changed();
                } else {
                    invalidate();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        render(canvas);
    }

    private void render(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (picture != null) {
            // Fit-centre: a 2000×1000 picture in a 1080×1920 view scales by min(0.54, 1.92) =
            // 0.54, to 1080×540, with its top at 690.
            float scale = Math.min((float) getWidth() / picture.getWidth(), (float) getHeight() / picture.getHeight());
            float w = picture.getWidth() * scale, h = picture.getHeight() * scale;
            pictureRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
            canvas.drawBitmap(picture, null, pictureRect, null);
        }
        // The strokes go on their own layer, where the eraser clears back to the picture.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restoreToCount(layer);
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        float density = getResources().getDisplayMetrics().density;
        // Only mode 1 erases; every other mode draws with the pen colour. CLEAR wipes the pixels
        // under the path on the stroke layer.
        if (mode == 1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setStrokeWidth(eraserSize * density);
        } else {
            paint.setColor(strokeColor);
            paint.setStrokeWidth(penSize * density);
        }
        return paint;
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onDrawChanged();
        }
    }
}
