/*
 * Draws, erases, undoes and redoes on a DrawingView over a background picture, and reads the
 * result's pixels through getBitmap under native graphics. drag sends a down, one move to the
 * midpoint and an up. A shared counter checks that every change is reported once.
 */
package com.zy.bj.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingViewTest {

    private static void drag(DrawingView view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void drawsErasesUndoesAndRedoesOverThePicture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DrawingView view = new DrawingView(activity);
        // Before the view is attached and laid out it has no bitmap.
        assertNull(view.getBitmap());
        activity.setContentView(view);
        // Running the looper lets the view get laid out and take its size before anything is
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        // The count lives in a one-element array so the listener lambda can change it.
        int[] changes = {0};
        view.setOnDrawChangedListener(() -> changes[0]++);
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        view.setBackgroundBitmap(activity, picture);

        view.setStrokeColor(Color.RED);
        view.setSize(10, 0);
        drag(view, 20, 100, 180, 100);
        Bitmap drawn = view.getBitmap();
        assertEquals(Color.RED, drawn.getPixel(100, 100));
        // A point far outside the 4 x 4 picture still reads blue, so the picture lies behind the
        // whole view. The stroke along y 100 must not reach y 150.
        assertEquals(Color.BLUE, drawn.getPixel(100, 150));

        view.setMode(1);
        view.setSize(30, 1);
        // In mode 1 with size 30, the vertical drag along x 100 clears the red where it crosses
        // and shows the picture beneath; red at x 40 is untouched.
        drag(view, 100, 20, 100, 180);
        assertEquals(Color.BLUE, view.getBitmap().getPixel(100, 100));
        assertEquals(Color.RED, view.getBitmap().getPixel(40, 100));

        // The first undo removes the erase, so red returns at the crossing; the second removes the
        // red line itself.
        view.undo();
        assertEquals(Color.RED, view.getBitmap().getPixel(100, 100));
        view.undo();
        assertEquals(Color.BLUE, view.getBitmap().getPixel(40, 100));
        view.redo();
        assertEquals(Color.RED, view.getBitmap().getPixel(40, 100));
        // 5 = two strokes + two undos + one redo, each reported once.
        assertEquals(5, changes[0]);
    }
}
