/*
 * Shows a bottom sheet with a single wheel of two fixed rest-day labels and returns the chosen
 * label through OnViewClickListener when the confirm view is tapped. The wheel and its label list
 * are built in onCreate, so setData can preselect a label only after the dialog has been created,
 * for example after show. Tapping the cancel view or touching outside only dismisses.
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

public class BottomDayTypeDialog extends Dialog {
    private Activity activity;
    private WheelPicker tvWheelPicker1;
    /**
     * Receives the confirmed label; when null, confirming just dismisses.
     */
    private final OnViewClickListener onViewClickListener;

    public BottomDayTypeDialog(Activity context, OnViewClickListener onViewClickListener) {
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
        // Kept in a field so setData can turn a label back into a wheel position; the order added
        // here is the order shown.
        types = new ArrayList<>();
        types.add("双休");
        types.add("单休");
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
                // The label at the wheel's current position is returned as it stands, so position
                // 1 gives the second entry added above.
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
     * A null or empty label changes nothing. Otherwise the exact match decides the index, and a
     * label not in the list selects position 0. Because types and the wheel are assigned in
     * onCreate, this must run after creation.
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
            // Posting queues the change on the picker's message queue instead of applying it at
            // once.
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
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Assigning flags replaces any existing window flags with FLAG_DIM_BEHIND alone, and
        // dimAmount 0.5 dims the content behind to half.
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        windowLayoutParams.dimAmount = 0.5f;
        window.setAttributes(windowLayoutParams);
    }

    public interface OnViewClickListener {
        void setData(String s);
    }
}
