/*
 * Bottom-sheet picker for a single time unit. The constructor's type chooses the list built in
 * onCreate: 0 gives six units from year down to second, and any other value gives three, year,
 * month and day. Confirm passes the selected unit label unchanged to the listener and closes;
 * cancel only closes. setData preselects a unit by exact text and depends on the list created in
 * onCreate, so it works only after the dialog has been shown.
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

public class BottomTimeTypeDialog extends Dialog {
    private Activity activity;
    private final OnViewClickListener onViewClickListener;
    /**
     * Only the value 0 is tested; every other value means the short list.
     */
    private final int type;
    private WheelPicker tvWheelPicker1;
    private List<String> types;

    public BottomTimeTypeDialog(Activity context, int type, OnViewClickListener onViewClickListener) {
        super(context, R.style.pop_product_detail_pop);
        this.activity = context;
        this.type = type;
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
        types = new ArrayList<>();
        if (type == 0) {
            types.add("年");
            types.add("月");
            types.add("日");
            types.add("时");
            types.add("分");
            types.add("秒");
        } else {
            types.add("年");
            types.add("月");
            types.add("天");
        }
        tvWheelPicker1.setData(types);
        tvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the label itself, so the listener compares against the same strings
                // added above.
                String unit = (String) tvWheelPicker1.getData().get(tvWheelPicker1.getCurrentItemPosition());
                if (onViewClickListener != null) {
                    onViewClickListener.setData(unit);
                }
                dismiss();
            }
        });
    }

    /**
     * @param unit 数据
     */
    public void setData(String unit) {
        // An empty unit changes nothing; a unit not in the list selects index 0, the first entry.
        if (!TextUtils.isEmpty(unit)) {
            int index = 0;
            // Exact match keeps the last equal entry; the entries in either list are distinct, so
            // at most one matches.
            for (int i = 0; i < types.size(); i++) {
                if (unit.equals(types.get(i))) {
                    index = i;
                }
            }
            int finalIndex = index;
            // Posting defers the selection to the wheel's message queue instead of applying it
            // immediately.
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
     * Receives the unit label chosen on confirm.
     */
    public interface OnViewClickListener {
        void setData(String type);
    }
}
