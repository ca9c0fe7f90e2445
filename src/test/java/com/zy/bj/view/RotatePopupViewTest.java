/*
 * Robolectric tests of RotatePopupView, the view whose click toggles a popup. While the popup
 * shows, the view reads a rotation of 45 and the content frame holds a second child; after
 * dismissal it goes back to 0 and one child. The inflated listener runs only once across repeated
 * shows. Hiding must leave the popup window where it was shown, and detaching the view must close
 * an open popup without recycling a drawable's bitmap shared through resources. Time is moved on
 * with the main looper's shadow, so the animations finish within the idled durations.
 */
package com.zy.bj.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.zy.bj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RotatePopupViewTest {

    @Test
    public void clickShowsThePopupAndHandsItsLayoutToTheListenerOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RotatePopupView view = new RotatePopupView(activity);
        // A fixed 100 by 100 size gives the view a real position for the popup to be placed
        // against.
        activity.setContentView(view, new FrameLayout.LayoutParams(100, 100));
        ViewGroup content = activity.findViewById(android.R.id.content);
        view.setPopupLayout(R.layout.view_font_style_select);
        // One-element arrays let the lambda write results that the test can read afterwards.
        View[] inflated = new View[1];
        int[] calls = {0};
        view.setOnPopupInflatedListener(popup -> {
            inflated[0] = popup;
            calls[0]++;
        });
        // Runs the work posted while the view was attached, so the first click finds it ready.
        shadowOf(Looper.getMainLooper()).idle();

        view.performClick();
        // 400 ms covers the show animation, after which the rotation has reached 45.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(view.isPopupShowing());
        assertEquals(45, view.getRotationAngle());
        assertNotNull(inflated[0].findViewById(R.id.btn_bold));
        // While the popup shows, the content frame holds one child besides the view.
        assertEquals(2, content.getChildCount());

        view.dismissPopup();
        // Hiding is given 700 ms, longer than showing, before the angle and child count are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertFalse(view.isPopupShowing());
        assertEquals(0, view.getRotationAngle());
        assertEquals(1, content.getChildCount());

        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(view.isPopupShowing());
        // A second show reuses the layout inflated the first time, so the listener still counts
        // one call.
        assertEquals(1, calls[0]);
    }

    /**
     * Places the view left pixels in and 300 down, then opens its popup and runs the show
     * animation.
     */
    private static RotatePopupView shownAt(Activity activity, int left) {
        RotatePopupView view = new RotatePopupView(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(100, 100);
        lp.setMargins(left, 300, 0, 0);
        activity.setContentView(view, lp);
        view.setPopupLayout(R.layout.custom_popup);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return view;
    }

    /**
     * The latest PopupWindow the application shadow has recorded, which is the one the view
     * opened.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void hidingKeepsThePopupWhereItWasShown() {
        RotatePopupView view = shownAt(Robolectric.buildActivity(Activity.class).setup().get(), 100);
        // The popup's root view holds the window layout params, whose x is the popup's position on
        // screen.
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) popup().getContentView().getRootView().getLayoutParams();
        int x = window.x;
        // With the view 100 pixels from the left, the popup must sit right of the edge.
        assertTrue(x > 0);
        view.performClick();   // the hide animation sets its first position at once
        // Right after the hide starts, x must not have jumped away from where the popup was shown.
        assertEquals(x, window.x);
    }

    @Test
    public void detachingClosesTheOpenPopupAndLeavesTheSharedImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RotatePopupView view = shownAt(activity, 0);
        // Drawables loaded from the same resource share their bitmap, so this one is the same
        // image other views use.
        BitmapDrawable icon = (BitmapDrawable) ContextCompat.getDrawable(activity, R.drawable.icon_add);
        view.setBackgroundImage(icon);
        ((ViewGroup) view.getParent()).removeView(view);
        assertFalse(popup().isShowing());
        // A fresh load of the resource must not return a recycled bitmap: the view must leave the
        // image it was given alone.
        assertFalse(((BitmapDrawable) ContextCompat.getDrawable(activity, R.drawable.icon_add)).getBitmap().isRecycled());
    }
}
