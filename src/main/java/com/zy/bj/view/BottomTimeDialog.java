/*
 * Shows a bottom sheet with three wheels for hour, minute and second, filled in onCreate with
 * zero-padded labels carrying a unit suffix. On confirm the suffix is stripped from each selected
 * label and the three two-digit strings go to OnViewClickListener. setData takes a colon-separated
 * time and moves each wheel to the matching label. It reads the lists built in onCreate, so it has
 * to follow creation.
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

public class BottomTimeDialog extends Dialog {
    private Activity activity;
    private WheelPicker tvWheelPicker1;
    private WheelPicker tvWheelPicker2;
    private WheelPicker tvWheelPicker3;
    /**
     * Receives hour, minute and second as separate strings; when null, confirming only dismisses.
     */
    private final OnViewClickListener onViewClickListener;

    public BottomTimeDialog(Activity context, OnViewClickListener onViewClickListener) {
        super(context, R.style.pop_product_detail_pop);
        this.activity = context;
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_dialog_time);
        setCanceledOnTouchOutside(true);
        TextView tvC = findViewById(R.id.tvC);
        TextView tvQ = findViewById(R.id.tvQ);
        tvWheelPicker1 = findViewById(R.id.tvWheelPicker1);
        tvWheelPicker2 = findViewById(R.id.tvWheelPicker2);
        tvWheelPicker3 = findViewById(R.id.tvWheelPicker3);
        tvWheelPicker1.setItemTextSize(50);
        tvWheelPicker2.setItemTextSize(50);
        tvWheelPicker3.setItemTextSize(50);
        tvWheelPicker1.setItemTextColor(ContextCompat.getColor(activity, R.color.color_ffbfbfbf));
        tvWheelPicker2.setItemTextColor(ContextCompat.getColor(activity, R.color.color_ffbfbfbf));
        tvWheelPicker3.setItemTextColor(ContextCompat.getColor(activity, R.color.color_ffbfbfbf));
        tvWheelPicker1.setSelectedItemTextColor(ContextCompat.getColor(activity, R.color.color_000000));
        tvWheelPicker2.setSelectedItemTextColor(ContextCompat.getColor(activity, R.color.color_000000));
        tvWheelPicker3.setSelectedItemTextColor(ContextCompat.getColor(activity, R.color.color_000000));

        tvWheelPicker1.setVisibleItemCount(5);
        tvWheelPicker2.setVisibleItemCount(5);
        tvWheelPicker3.setVisibleItemCount(5);
        tvWheelPicker1.setItemSpace(40);
        tvWheelPicker2.setItemSpace(40);
        tvWheelPicker3.setItemSpace(40);

        // Labels are two digits plus a unit suffix: i = 7 gives "07" followed by the hour suffix,
        // and i = 23 gives "23" with it. Hours run 0 to 23; minutes and seconds run 0 to 59.
        listHour = new ArrayList<String>();
        listMin = new ArrayList<String>();
        listSec = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                listHour.add("0" + i + "时");
            } else {
                listHour.add(i + "时");
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                listMin.add("0" + i + "分");
            } else {
                listMin.add(i + "分");
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                listSec.add("0" + i + "秒");
            } else {
                listSec.add(i + "秒");
            }
        }
        tvWheelPicker1.setData(listHour);
        tvWheelPicker2.setData(listMin);
        tvWheelPicker3.setData(listSec);

        tvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each value is taken from the wheel's own data at its current position, so it
                // always carries its suffix.
                String h = (String) tvWheelPicker1.getData().get(tvWheelPicker1.getCurrentItemPosition());
                String m = (String) tvWheelPicker2.getData().get(tvWheelPicker2.getCurrentItemPosition());
                String s = (String) tvWheelPicker3.getData().get(tvWheelPicker3.getCurrentItemPosition());
                // The last character is cut only when it is the expected suffix. For example, the
                // hour label for 9 becomes "09", so the listener receives zero-padded numbers as
                // strings.
                if (h.endsWith("时")) {
                    h = h.substring(0, h.length() - 1);
                }
                if (m.endsWith("分")) {
                    m = m.substring(0, m.length() - 1);
                }
                if (s.endsWith("秒")) {
                    s = s.substring(0, s.length() - 1);
                }
                if (onViewClickListener != null) {
                    onViewClickListener.setData(h, m, s);
                }
                dismiss();
            }
        });
    }

    private List<String> listHour, listMin, listSec;

    /**
     * Expects "HH:mm:ss" as in the example below. An empty or null time does nothing at all.
     */
    public void setData(String time) {
        // 08:08:08
        if (!TextUtils.isEmpty(time)) {
            String[] split;
            String h = "", m = "", s = "";
            int hoIndex = 0;
            int miIndex = 0;
            int secIndex = 0;
            // Without a colon, or without exactly three parts, all three indexes stay 0. The
            // wheels are still moved, to 00 each.
            if (time.contains(":")) {
                split = time.split(":");
                if (split.length == 3) {
                    h = split[0];
                    m = split[1];
                    s = split[2];
                    // 找到所在位置
                    for (int i = 0; i < listHour.size(); i++) {
                        if (listHour.get(i).contains(h)) {
                            hoIndex = i;
                        }
                    }
                    for (int i = 0; i < listMin.size(); i++) {
                        if (listMin.get(i).contains(m)) {
                            miIndex = i;
                        }
                    }
                    for (int i = 0; i < listSec.size(); i++) {
                        if (listSec.get(i).contains(s)) {
                            secIndex = i;
                        }
                    }
                }
            }

            // Each wheel gets its own posted update, so the three moves are queued on the pickers
            // rather than applied immediately.
            int finalHoIndex = hoIndex;
            tvWheelPicker1.post(new Runnable() {
                @Override
                public void run() {
                    tvWheelPicker1.setSelectedItemPosition(finalHoIndex);
                }
            });
            int finalMiIndex = miIndex;
            tvWheelPicker2.post(new Runnable() {
                @Override
                public void run() {
                    tvWheelPicker2.setSelectedItemPosition(finalMiIndex);
                }
            });
            int finalSecIndex = secIndex;
            tvWheelPicker3.post(new Runnable() {
                @Override
                public void run() {
                    tvWheelPicker3.setSelectedItemPosition(finalSecIndex);
                }
            });
        }
    }

    @Override
    public void show() {
        // Window layout is adjusted after super.show. MATCH_PARENT width with bottom gravity gives
        // a full-width sheet, and the flags assignment leaves only FLAG_DIM_BEHIND with half dim.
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
        void setData(String h, String m, String s);
    }
}
