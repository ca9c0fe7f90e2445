/*
 * Row of four text-format toggles (bold, italic, underline, streak) plus a colour toggle, all
 * working on a TextStyle supplied from outside. Each tap flips a flag in that TextStyle, reports
 * the new value to the listener, and shows or clears a highlight drawable on the matching
 * container. applyStyle redraws all four highlights from a given style. setFontStyle and a
 * listener must both be set before taps take effect.
 */
package com.zy.bj.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zy.bj.R;

import model.TextStyle;

public class FontStyleSelectView extends LinearLayout {

    public interface FontStyleSelectListener {
        void onUnderlineChanged(boolean underline);

        void onStreakChanged(boolean streak);

        void onBoldChanged(boolean bold);

        void onItalicChanged(boolean italic);

        void onColorToggled(boolean colorSelected);
    }

    public FontStyleSelectListener listener;

    public Context context;
    /**
     * The ll* views carry the highlight background, while the btn* views receive the clicks.
     */
    public LinearLayout boldLayout, italicLayout, underlineLayout, streakLayout;
    public LinearLayout boldButton, italicButton, underlineButton, streakButton;

    public TextStyle fontStyle;


    public FontStyleSelectView(Context context) {
        super(context);
        initView(context);
    }

    public FontStyleSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FontStyleSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setFontStyle(TextStyle style) {
        fontStyle = style;
    }

    public void setOnFontStyleSelectListener(FontStyleSelectListener listener) {

        this.listener = listener;
    }

    public final void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_font_style_select, this);
        boldButton = view.findViewById(R.id.btn_bold);
        boldLayout = view.findViewById(R.id.llBold);

        italicButton = view.findViewById(R.id.btn_italic);
        italicLayout = view.findViewById(R.id.llItalic);

        streakLayout = view.findViewById(R.id.llStreak);

        underlineButton = view.findViewById(R.id.btn_underline);
        underlineLayout = view.findViewById(R.id.llUnderline);

        streakButton = view.findViewById(R.id.btn_streak);

        LinearLayout backgroundLayout = view.findViewById(R.id.llbj11);
        LinearLayout colorLayout = view.findViewById(R.id.llColor);


        // Colour toggle: flips colorSelected and highlights llColor while the flag is on, although
        // the click is taken on llbj11. Both fontStyle and listener must be set before this view
        // is clicked.
        backgroundLayout.setOnClickListener(v -> {
            fontStyle.colorSelected = !fontStyle.colorSelected;
            listener.onColorToggled(fontStyle.colorSelected);
            if (fontStyle.colorSelected) {
                colorLayout.setBackgroundResource(R.drawable.bg_b791ff_c4_1);
            } else {
                colorLayout.setBackgroundResource(0);
            }

        });


        boldButton.setOnClickListener(v -> {
            // The highlight is cleared first, and setFontStyle sets it again only when the flag
            // turns on, so turning a format off leaves it cleared. For example, bold going from
            // true to false clears the highlight, while false to true clears it and then
            // re-applies it. If listener or fontStyle is null, the highlight is still cleared but
            // nothing else happens.
            boldLayout.setBackgroundResource(0);
            setFontStyle(v);
        });

        italicButton.setOnClickListener(v -> {
            italicLayout.setBackgroundResource(0);
            setFontStyle(v);
        });

        underlineButton.setOnClickListener(v -> {
            underlineLayout.setBackgroundResource(0);
            setFontStyle(v);
        });

        streakButton.setOnClickListener(v -> {
            streakLayout.setBackgroundResource(0);
            setFontStyle(v);
        });
    }

    private void setFontStyle(View view) {
        // Both are needed: fontStyle holds the flag being flipped, and listener receives the new
        // value.
        if (listener == null || fontStyle == null) {
            return;
        }

        // Dispatches on the clicked view's ID. Each case flips one flag, reports it, and then
        // highlights the container when the flag is true. Unknown IDs fall to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_bold:
                fontStyle.bold = !fontStyle.bold;
                listener.onBoldChanged(fontStyle.bold);
                if (fontStyle.bold) {
                    boldLayout.setBackgroundResource(R.drawable.bg_b791ff_c4_1);
                }
                break;
            case R.id.btn_italic:
                fontStyle.italic = !fontStyle.italic;
                listener.onItalicChanged(fontStyle.italic);
                if (fontStyle.italic) {
                    italicLayout.setBackgroundResource(R.drawable.bg_b791ff_c4_1);
                }
                break;

            case R.id.btn_underline:
                fontStyle.underline = !fontStyle.underline;
                listener.onUnderlineChanged(fontStyle.underline);
                if (fontStyle.underline) {
                    underlineLayout.setBackgroundResource(R.drawable.bg_b791ff_c4_1);
                }
                break;

            case R.id.btn_streak:
                fontStyle.streak = !fontStyle.streak;
                listener.onStreakChanged(fontStyle.streak);
                if (fontStyle.streak) {
                    streakLayout.setBackgroundResource(R.drawable.bg_b791ff_c4_1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resource 0 removes the background, leaving all four toggles unhighlighted; llColor is not
     * touched.
     */
    public final void clearBackgrounds() {
        boldLayout.setBackgroundResource(0);
        italicLayout.setBackgroundResource(0);
        underlineLayout.setBackgroundResource(0);
        streakLayout.setBackgroundResource(0);
    }

    public void applyStyle(TextStyle fontStyle) {
        // Replaces the held reference, so later taps flip flags in the given style. The highlights
        // are reset first so that a false flag leaves its container cleared. The colour toggle's
        // highlight is not redrawn here.
        this.fontStyle = fontStyle;

        clearBackgrounds();
        if (fontStyle.bold) {
            boldLayout.setBackgroundResource(R.drawable.bg_b791ff_c4_1);
        }
        if (fontStyle.italic) {
            italicLayout.setBackgroundResource(R.drawable.bg_b791ff_c4_1);
        }
        if (fontStyle.underline) {
            underlineLayout.setBackgroundResource(R.drawable.bg_b791ff_c4_1);
        }
        if (fontStyle.streak) {
            streakLayout.setBackgroundResource(R.drawable.bg_b791ff_c4_1);
        }

    }
}
