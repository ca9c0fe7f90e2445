/*
 * Font-formatting panel that hosts a style toggle row, a size picker, a colour picker and an image
 * button. It creates one TextStyle and hands the same object to all three children, so each
 * child's edits land in shared state. applyStyle later swaps a new object into all of them. Child
 * callbacks are relayed to a single FontPanelListener. The style row's colour toggle switches
 * which of the size and colour pickers is visible.
 */
package com.zy.bj.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zy.bj.R;

import model.TextStyle;

public class FontStylePanel extends LinearLayout {

    public interface FontPanelListener {
        void onUnderlineChanged(boolean underline);

        void onStreakChanged(boolean streak);

        void onBoldChanged(boolean bold);

        void onItalicChanged(boolean italic);

        void onSizeChanged(int textSize);

        void onColorChanged(int textColor);

        void onImageClick();
    }


    /**
     * Outer receiver of every relayed event. Each relay checks it for null, so events are dropped
     * until setOnFontPanelListener is called.
     */
    public FontPanelListener listener;

    public FontStyleSelectView styleSelectView;
    public FontSizeSelectView sizeSelectView;
    public FontsColorSelectView colorSelectView;

    public TextStyle fontStyle;

    public void setOnFontPanelListener(FontPanelListener listener) {
        this.listener = listener;
    }

    /*
     * 回显
     * */
    public void applyStyle(TextStyle fontStyle) {
        // Stores the panel's reference first, then passes the same object to each child's apply
        // method, so later edits by any child write into it.
        this.fontStyle = fontStyle;
        styleSelectView.applyStyle(fontStyle);
        sizeSelectView.syncStyle(fontStyle);
        colorSelectView.applyFontStyle(fontStyle);
    }

    public Context context;

    public FontStylePanel(Context context) {
        super(context);
        initView(context);
    }

    public FontStylePanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FontStylePanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context thisContext) {
        context = thisContext;
        View view = LayoutInflater.from(context).inflate(R.layout.view_font_style_panel, this);
        Button btn_img = view.findViewById(R.id.btn_img);
        styleSelectView = view.findViewById(R.id.fontStyleSelectView);
        sizeSelectView = view.findViewById(R.id.fontSizeSelectView);
        colorSelectView = view.findViewById(R.id.fontColorSelectView);

        btn_img.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageClick();
            }
        });
        // Created before the setFontStyle calls below, so that each child receives the same
        // instance.
        fontStyle = new TextStyle();

        // styleListener, sizeListener and colorListener are field initializers. These run after
        // super() returns and before initView is called, so all three are already non-null here.
        styleSelectView.setOnFontStyleSelectListener(styleListener);
        styleSelectView.setFontStyle(fontStyle);

        sizeSelectView.setOnFontSizeChangeListener(sizeListener);
        sizeSelectView.setFontStyle(fontStyle);

        colorSelectView.setOnColorSelectListener(colorListener);
        colorSelectView.setFontStyle(fontStyle);
    }

    public FontStyleSelectView.FontStyleSelectListener styleListener = new FontStyleSelectView.FontStyleSelectListener() {
        @Override
        public void onUnderlineChanged(boolean underline) {
            if (null != listener)
                listener.onUnderlineChanged(underline);
        }

        @Override
        public void onStreakChanged(boolean streak) {
            if (null != listener)
                listener.onStreakChanged(streak);
        }

        @Override
        public void onBoldChanged(boolean bold) {
            if (null != listener)
                listener.onBoldChanged(bold);
        }

        @Override
        public void onItalicChanged(boolean italic) {
            if (null != listener)
                listener.onItalicChanged(italic);
        }

        @Override
        public void onColorToggled(boolean toggled) {
            // Exactly one of the two pickers is visible afterwards: toggled on shows colours and
            // hides sizes, and toggled off does the reverse. This event is handled inside the
            // panel and is not relayed to listener.
            if (toggled) {
                colorSelectView.setVisibility(VISIBLE);
                sizeSelectView.setVisibility(GONE);
            } else {
                colorSelectView.setVisibility(GONE);
                sizeSelectView.setVisibility(VISIBLE);
            }
        }
    };

    public FontSizeSelectView.FontSizeChangeListener sizeListener = new FontSizeSelectView.FontSizeChangeListener() {
        @Override
        public void onSizeChanged(int size) {
            if (null != listener)
                listener.onSizeChanged(size);
        }
    };

    public FontsColorSelectView.OnColorChangeListener colorListener = new FontsColorSelectView.OnColorChangeListener() {
        @Override
        public void onColorChanged(int color) {
            if (null != listener)
                listener.onColorChanged(color);
        }
    };

}
