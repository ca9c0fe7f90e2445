/*
 * Shows a bottom action menu with three entries from bottom_dialog_history1. The first two entries
 * report fixed codes 1 and 2 to OnViewClickListener and then dismiss. The third entry only
 * dismisses. show anchors the window to the bottom at full width with the content behind dimmed.
 */
package com.zy.bj.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zy.bj.R;

import java.util.List;

public class BottomSelectDialog1 extends Dialog {
    private Activity activity;
    private WheelPicker tvWheelPicker1;
    private TextView tvInfo2;
    private boolean isHas;
    /**
     * Receives the chosen code; when null, tapping an entry only dismisses.
     */
    private final OnViewClickListener onViewClickListener;

    public BottomSelectDialog1(Activity context, OnViewClickListener onViewClickListener) {
        super(context, R.style.pop_product_detail_pop);
        this.activity = context;
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_dialog_history1);
        setCanceledOnTouchOutside(true);
        TextView tvInfo1 = findViewById(R.id.tvInfo1);
        tvInfo2 = findViewById(R.id.tvInfo2);
        TextView tvInfo3 = findViewById(R.id.tvInfo3);

        // The code, not the text, tells the listener which entry was tapped, so 1 and 2 must stay
        // in step with whatever the caller checks.
        tvInfo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.setData(1);
                }
                dismiss();
            }
        });

        tvInfo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.setData(2);
                }
                dismiss();
            }
        });

        // The third entry passes nothing back, just like an outside touch.
        tvInfo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private List<String> types;


    @Override
    public void show() {
        // Attributes are set after super.show, once the window exists. Overwriting flags leaves
        // FLAG_DIM_BEHIND as the only flag, with half-strength dim.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        windowLayoutParams.dimAmount = 0.5f;
        window.setAttributes(windowLayoutParams);
    }

    public interface OnViewClickListener {
        void setData(int index);
    }
}
