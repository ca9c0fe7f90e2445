/*
 * Builds a rectangular GradientDrawable, converting its dp sizes to pixels with the screen
 * density, and sets it as the view background.
 */
package app.core;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ViewUtils {

    /**
     * Gives the view a rounded-rectangle background of the colour. radius and strokeWidth are in
     * dp; a strokeWidth of 0 draws no outline.
     */
    public static void applyRoundedBackground(View view, int color, float radius, float strokeWidth, int strokeColor) {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // For example, a radius of 8 at density 2.75 gives a corner radius of 22 px.
        drawable.setCornerRadius(radius * density);
        if (strokeWidth > 0) {
            // The stroke width is rounded to whole pixels: 1 dp at density 2.75 becomes 3 px.
            drawable.setStroke(Math.round(strokeWidth * density), strokeColor);
        }
        view.setBackground(drawable);
    }
}
