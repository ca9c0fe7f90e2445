/*
 * Keeps a shared TextStyle and a row of twelve colour swatches in step. Each swatch's colour is
 * read from the background of its first child, so the layout alone decides the palette. A tap
 * writes that colour into the style given by setFontStyle or applyFontStyle, rings the matching
 * swatch and calls the listener. applyFontStyle only rings, so showing a loaded style does not
 * echo it back to the listener.
 */
package com.zy.bj.edit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zy.bj.R;

import model.TextStyle;

/**
 * The twelve colour swatches of view_font_color_select. A tap sets the shared style's colour,
 * highlights that swatch and reports the colour.
 */
public class FontsColorSelectView extends LinearLayout {

    public interface OnColorChangeListener {
        void onColorChanged(int color);
    }

    /**
     * swatches[i] holds the view for SWATCH_IDS[i]. Each id must exist in view_font_color_select
     * with a first child whose background is a ColorDrawable, or colorOf fails.
     */
    private static final int[] SWATCH_IDS = {R.id.llColor1, R.id.llColor2, R.id.llColor3, R.id.llColor4,
            R.id.llColor5, R.id.llColor6, R.id.llColor7, R.id.llColor8, R.id.llColor9, R.id.llColor10,
            R.id.llColor11, R.id.llColor12};

    private final LinearLayout[] swatches = new LinearLayout[SWATCH_IDS.length];
    private OnColorChangeListener listener;
    private TextStyle fontStyle;

    public FontsColorSelectView(Context context) {
        super(context);
        initView(context);
    }

    public FontsColorSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FontsColorSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_font_color_select, this);
        for (int i = 0; i < SWATCH_IDS.length; i++) {
            swatches[i] = view.findViewById(SWATCH_IDS[i]);
            // The clicked view is the swatch itself, so its colour is read afresh on every tap.
            // With no style set yet, the tap still rings the swatch and reports the colour.
            swatches[i].setOnClickListener(v -> {
                int color = colorOf((LinearLayout) v);
                if (fontStyle != null) {
                    fontStyle.color = color;
                }
                highlight(color);
                if (listener != null) {
                    listener.onColorChanged(color);
                }
            });
        }
    }

    public void setOnColorSelectListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the style; the ring on screen stays as it was until a tap or applyFontStyle.
     */
    public void setFontStyle(TextStyle fontStyle) {
        this.fontStyle = fontStyle;
    }

    /** Shows the given style's colour as chosen, without reporting it. */
    public void applyFontStyle(TextStyle fontStyle) {
        this.fontStyle = fontStyle;
        highlight(fontStyle.color);
    }

    private static int colorOf(LinearLayout swatch) {
        return ((ColorDrawable) swatch.getChildAt(0).getBackground()).getColor();
    }

    private void highlight(int color) {
        for (LinearLayout swatch : swatches) {
            // Matches by colour, not by index, so two swatches of one colour are both ringed and a
            // colour outside the palette (for example 0) clears every ring. Resource 0 removes the
            // background.
            swatch.setBackgroundResource(colorOf(swatch) == color ? R.drawable.bg_b791ff_c4_1 : 0);
        }
    }
}
