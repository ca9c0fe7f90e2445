/*
 * Bottom-sheet wheel over a caller-supplied list of labels, styled like the other bottom dialogs
 * here. onCreate hands the list to the wheel and wires the cancel and confirm taps, and confirm
 * reads the wheel's current index at tap time. show() places the window at the bottom, full width,
 * with a dimmed background.
 */
package com.zy.bj.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zy.bj.R;

import java.util.List;

/**
 * Single-wheel picker over a list supplied by the caller. It reports the chosen position, so the
 * caller maps that back to its own list. Cancel closes it without reporting.
 */
public class BottomTypeDialog extends Dialog {
    private Activity activity;
    private final OnViewClickListener onViewClickListener;
    /**
     * Stored as given and passed to the wheel in onCreate; the reported position indexes into this
     * same list.
     */
    private final List<String> list;
    private WheelPicker tvWheelPicker1;

    public BottomTypeDialog(Activity context, List<String> list, OnViewClickListener onViewClickListener) {
        super(context, R.style.pop_product_detail_pop);
        this.activity = context;
        this.list=list;
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_dialog_type);
        setCanceledOnTouchOutside(true);
        // Looked up as plain View because only click listeners are attached.
        View tvC = findViewById(R.id.tvC);
        View tvQ = findViewById(R.id.tvQ);
        tvWheelPicker1 = findViewById(R.id.tvWheelPicker1);
        tvWheelPicker1.setItemTextSize(50);
        tvWheelPicker1.setItemTextColor(ContextCompat.getColor(activity, R.color.color_ffbfbfbf));
        tvWheelPicker1.setSelectedItemTextColor(ContextCompat.getColor(activity, R.color.color_000000));
        tvWheelPicker1.setVisibleItemCount(5);
        tvWheelPicker1.setItemSpace(40);
        tvWheelPicker1.setData(list);
        tvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a confirm tap does nothing and the dialog stays open.
                if (onViewClickListener != null) {
                    // Read when tapped, so it reflects where the user has scrolled; e.g. with
                    // three entries and the third centred, 2 is reported.
                    int currentItemPosition = tvWheelPicker1.getCurrentItemPosition();
                    onViewClickListener.setData(currentItemPosition);
                    dismiss();
                }

            }
        });
    }


    @Override
    public void show() {
        // Window settings follow super.show(), which runs onCreate on the first call, so the
        // content exists when gravity and width are applied.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //背景变暗
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //设置透明度
        attributes.dimAmount = 0.5f;
        //应用属性
        window.setAttributes(attributes);
    }

    /**
     * Receives a zero-based index into the list passed to the constructor.
     */
    public interface OnViewClickListener {
        void setData(int position);
    }
}
