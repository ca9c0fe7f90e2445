/*
 * A dialog with a seek bar, a live percentage label and two buttons. Dragging updates the label.
 * The bar is held at 1 or more while it moves. tvQ passes the bar's progress to the callback and
 * closes, while tvC or a touch outside closes without reporting. show widens the window and dims
 * what lies behind.
 */
package com.zy.bj.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zy.bj.R;

/**
 * Size picker: a bar from 1 to 100 percent. Confirm reports the percentage and closes.
 */
public class CenterSizeDialog extends Dialog {
    private final OnSelectCallBackListener onSelectCallBackListener;

    public CenterSizeDialog(Activity context, OnSelectCallBackListener onSelectCallBackListener) {
        super(context, R.style.pop_product_detail_pop);
        this.onSelectCallBackListener = onSelectCallBackListener;
    }

    public interface OnSelectCallBackListener {
        void setOnSelectCallBack(int progress);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_dialog_size);
        setCanceledOnTouchOutside(true);
        SeekBar seekBar = findViewById(R.id.seekBar);
        TextView tvSize = findViewById(R.id.tvSize);
        TextView tvC = findViewById(R.id.tvC);
        TextView tvQ = findViewById(R.id.tvQ);
        // Shows the progress the layout starts with, before any drag.
        tvSize.setText(seekBar.getProgress() + "%");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The bar starts at 0, the size at 1.
                if (progress < 1) {
                    // setProgress fires this listener again with 1, which then sets the label to
                    // "1%".
                    bar.setProgress(1);
                    return;
                }
                tvSize.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        tvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectCallBackListener != null) {
                    // Reports the progress the bar holds now; no value is kept in the dialog
                    // between shows.
                    onSelectCallBackListener.setOnSelectCallBack(seekBar.getProgress());
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Replaces all window flags with the dim, like the other centred dialogs here.
        wl.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wl.dimAmount = 0.5f;
        window.setAttributes(wl);
    }
}
