/*
 * Static helpers that let an Activity's content run under a transparent status bar and choose
 * light or dark status bar icons. Both read the decor view's current system UI flags and only add
 * or clear their own, so they can be called in either order.
 */
package com.zy.bj.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar set-up for screens that draw their own title bar.
 */
public class WindowUtils {

    /**
     * Lays the screen out under a transparent status bar.
     */
    public static void initWindow(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status bar would draw its own scrim, and setStatusBarColor takes effect
        // only while the window draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN puts content under the status bar. LAYOUT_STABLE keeps the insets
        // fixed, so the layout doesn't jump when bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * dark: dark status bar icons (for a light title bar); false: light icons.
     */
    public static void setStatusBarStyle(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            // LIGHT_STATUS_BAR asks for dark icons: dark = true suits a white title bar.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
