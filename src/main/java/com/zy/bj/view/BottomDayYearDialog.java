/*
 * Shows a bottom sheet with a single wheel of three fixed worker-category labels and returns the
 * chosen label through OnViewClickListener on confirm. onCreate fills the wheel from the types
 * list. setData maps a label back to its position in that same list, so it depends on onCreate
 * having run first. show places the window at the bottom, full width, over a dimmed background.
 */
package com.zy.bj.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zy.bj.R;

import java.util.ArrayList;
import java.util.List;

public class BottomDayYearDialog extends Dialog {
    private Activity activity;
    private WheelPicker tvWheelPicker1;
    /**
     * Receives the confirmed label; when null, confirming only closes the dialog.
     */
    private final OnViewClickListener onViewClickListener;

    public BottomDayYearDialog(Activity context, OnViewClickListener onViewClickListener) {
        super(context, R.style.pop_product_detail_pop);
        this.activity = context;
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_dialog_type);
        setCanceledOnTouchOutside(true);
        TextView tvC = findViewById(R.id.tvC);
        TextView tvQ = findViewById(R.id.tvQ);
        tvWheelPicker1 = findViewById(R.id.tvWheelPicker1);
        tvWheelPicker1.setItemTextSize(50);
        tvWheelPicker1.setItemTextColor(ContextCompat.getColor(activity, R.color.color_ffbfbfbf));
        tvWheelPicker1.setSelectedItemTextColor(ContextCompat.getColor(activity, R.color.color_000000));
        tvWheelPicker1.setVisibleItemCount(5);
        tvWheelPicker1.setItemSpace(40);
        // setData indexes into this list, so it must match the wheel's data entry for entry; a
        // change here changes the labels callers must pass.
        types = new ArrayList<>();
        types.add("男职工");
        types.add("原法定退休年龄55周岁女职工");
        types.add("原法定退休年龄50周岁女职工");
        tvWheelPicker1.setData(types);

        tvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is read from the wheel's own data at its current position, so the text
                // returned is exactly one of the three entries.
                String s = (String) tvWheelPicker1.getData().get(tvWheelPicker1.getCurrentItemPosition());
                if (onViewClickListener != null) {
                    onViewClickListener.setData(s);
                }
                dismiss();
            }
        });
    }

    private List<String> types;
    /**
     * Comparison uses equals, so only the full label text matches. If the label is unmatched the
     * index stays 0 and the first entry is selected, and an empty label is ignored.
     */
    public void setData(String label) {
        if (!TextUtils.isEmpty(label)) {
            int index = 0;
            for (int i = 0; i < types.size(); i++) {
                if (label.equals(types.get(i))) {
                    index = i;
                }
            }
            int finalIndex = index;
            // The selection is posted to run later on the picker's queue.
            tvWheelPicker1.post(new Runnable() {
                @Override
                public void run() {
                    tvWheelPicker1.setSelectedItemPosition(finalIndex);
                }
            });
        }
    }
    @Override
    public void show() {
        // Attributes are changed after super.show, once the window is in use. Bottom gravity with
        // MATCH_PARENT width makes it a full-width sheet.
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
        void setData(String s);
    }
}
