/*
 * Font-size picker backed by a five-step SegmentedSeekBar, where steps 0 to 4 map onto sizes 10,
 * 12, 14, 16 and 18. Bar changes write the chosen size into the held TextStyle and report it to
 * the registered listener. syncStyle goes the other way and moves the bar to match a style's size.
 * setFontStyle or syncStyle must supply a TextStyle before the bar changes while a listener is
 * set, because the change handler writes into it.
 */
package com.zy.bj.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.zy.bj.R;
import com.zy.bj.view.SegmentedSeekBar;

import model.TextStyle;

public class FontSizeSelectView extends LinearLayout {

    public interface FontSizeChangeListener{
        void onSizeChanged(int size);
    }

    public FontSizeChangeListener sizeListener;

    public SegmentedSeekBar seekBar;
    public TextStyle fontStyle;

    public void setOnFontSizeChangeListener(FontSizeChangeListener sizeListener){
        this.sizeListener =sizeListener;
    }

    public void setFontStyle(TextStyle fontStyle){
        this.fontStyle = fontStyle;
    }

    /**
     * Only the five exact sizes move the bar. Any other size, such as 11 or 20, still stores the
     * style but leaves the bar where it was.
     */
    public void syncStyle(TextStyle fontStyle){
        this.fontStyle = fontStyle;
        if (fontStyle.size==10){
            seekBar.setProgress(0);
        }else if (fontStyle.size==12){
            seekBar.setProgress(1);
        }else if (fontStyle.size==14){
            seekBar.setProgress(2);
        }else if (fontStyle.size==16){
            seekBar.setProgress(3);
        }else if (fontStyle.size==18){
            seekBar.setProgress(4);
        }
    }

    public FontSizeSelectView(Context context) {
        super(context);
        initView(context);
    }

    public FontSizeSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FontSizeSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        // Inflated into this view itself, so the layout's children become children of this
        // LinearLayout and seekBar is looked up among them.
        View view = LayoutInflater.from(context).inflate(R.layout.view_font_size_select,this);
        seekBar = view.findViewById(R.id.seekBar);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each step is handled only when sizeListener is set; with no listener, moving the
                // bar leaves fontStyle.size unchanged. For example, step 2 writes and reports 14
                // only if a listener exists. Progress values outside 0 to 4 are ignored.
                if (progress == 0) {
                    if (sizeListener != null) {
                        fontStyle.size = 10;
                        sizeListener.onSizeChanged(10);
                    }
                } else  if (progress == 1) {
                    if (sizeListener != null) {
                        fontStyle.size = 12;
                        sizeListener.onSizeChanged(12);
                    }
                }else if (progress == 2) {
                    if (sizeListener != null) {
                        fontStyle.size = 14;
                        sizeListener.onSizeChanged(14);
                    }
                }else if (progress == 3) {
                    if (sizeListener != null) {
                        fontStyle.size = 16;
                        sizeListener.onSizeChanged(16);
                    }
                }else if (progress == 4) {
                    if (sizeListener != null) {
                        fontStyle.size = 18;
                        sizeListener.onSizeChanged(18);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }


}
