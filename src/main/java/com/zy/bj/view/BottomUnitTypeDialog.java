/*
 * Bottom-sheet picker for a duration unit, offering five fixed labels from day down to
 * millisecond, built in onCreate. Confirm sends the selected label to the listener when one is set
 * and closes in either case; cancel only closes. setData preselects a label by exact text and uses
 * the list built in onCreate, so it has to follow the first show().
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

public class BottomUnitTypeDialog extends Dialog {
    private Activity activity;
    private final OnViewClickListener onViewClickListener;
    private WheelPicker tvWheelPicker1;
    /**
     * Null until onCreate runs, and setData reads it.
     */
    private List<String> types;

    public BottomUnitTypeDialog(Activity context, OnViewClickListener onViewClickListener) {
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
        types = new ArrayList<>();

        // This order is the wheel order and the index setData selects, e.g. "秒" is position 3.
        types.add("天");
        types.add("小时");
        types.add("分钟");
        types.add("秒");
        types.add("毫秒");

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
                // The cast is needed because the wheel's data comes back as a raw list; the label
                // is passed on unchanged.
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
        // Empty input leaves the wheel as is; a label outside the five entries falls back to index
        // 0, the day entry.
        if (!TextUtils.isEmpty(unit)) {
            int index = 0;
            for (int i = 0; i < types.size(); i++) {
                if (unit.equals(types.get(i))) {
                    index = i;
                }
            }
            int finalIndex = index;
            // The selection is queued on the wheel instead of applied directly, so it runs after
            // the current UI pass.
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
        // Attributes are applied after super.show(); the flags field is replaced, leaving only the
        // dim flag set.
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
     * Receives the chosen unit label, e.g. "毫秒" for the last entry.
     */
    public interface OnViewClickListener {
        void setData(String type);
    }
}
