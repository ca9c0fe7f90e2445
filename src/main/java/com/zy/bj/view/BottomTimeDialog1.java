/*
 * Bottom-sheet time picker. onCreate fills an hour wheel (00 to 23) and a minute wheel (00 to 59)
 * with zero-padded labels carrying a unit character, and also fills a seconds wheel that stays
 * hidden. Confirm reads each wheel's current label, strips the unit and passes hour, minute and
 * second strings to the listener, then closes; cancel only closes. setData preselects hour and
 * minute from an "HH:MM" string, using the lists and wheels built in onCreate, so it must be
 * called after the dialog has been shown once. show() puts the window at the bottom, full width,
 * over a dimmed backdrop.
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

public class BottomTimeDialog1 extends Dialog {
    private Activity activity;
    /**
     * Receives the picked values; when it is null, confirm only dismisses.
     */
    private final OnViewClickListener onViewClickListener;
    private WheelPicker tvWheelPicker1, tvWheelPicker2, tvWheelPicker3;

    /**
     * Built in onCreate and reused by setData to find indexes; each entry is a two-digit number
     * followed by one unit character.
     */
    private List<String> listHour, listMin, listSec;

    public BottomTimeDialog1(Activity context, OnViewClickListener onViewClickListener) {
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
        // The seconds wheel is filled below but hidden, yet confirm still reads its current
        // position, so the listener receives a second value anyway.
        tvWheelPicker3.setVisibility(View.GONE);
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


        listHour = new ArrayList<>();
        listMin = new ArrayList<>();
        listSec = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Pads single digits so labels run 00 to 09, e.g. i = 7 gives "07" plus the unit.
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
            public void onClick(View v) {
                dismiss();
            }
        });
        tvQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast is needed because the wheel returns its data as a raw list; the label
                // is taken at the wheel's current position.
                String hour = (String) tvWheelPicker1.getData().get(tvWheelPicker1.getCurrentItemPosition());
                String minute = (String) tvWheelPicker2.getData().get(tvWheelPicker2.getCurrentItemPosition());
                String second = (String) tvWheelPicker3.getData().get(tvWheelPicker3.getCurrentItemPosition());
                // Drops the one-character unit, e.g. "09时" becomes "09", so the listener gets bare
                // zero-padded digits.
                if (hour.endsWith("时")) {
                    hour = hour.substring(0, hour.length() - 1);
                }
                if (minute.endsWith("分")) {
                    minute = minute.substring(0, minute.length() - 1);
                }
                if (second.endsWith("秒")) {
                    second = second.substring(0, second.length() - 1);
                }
                if (onViewClickListener != null) {
                    onViewClickListener.setData(hour, minute, second);
                }
                dismiss();
            }
        });
    }

    /**
     * @param time 数据Hour:Minute
     */
    public void setData(String time) {
        // Empty input leaves the wheels untouched; input without a colon, or splitting into other
        // than two parts, still posts index 0 to both wheels.
        if (!TextUtils.isEmpty(time)) {
            int hoIndex = 0;
            int miIndex = 0;
            if (time.contains(":")) {
                String[] split = time.split(":");
                if (split.length == 2) {
                    String hour = split[0];
                    String minute = split[1];
                    // Matching uses contains and keeps the last hit, so padding in the input
                    // matters: "09" matches only "09时" (index 9), while "9" also matches "19时", so
                    // index 19 wins.
                    for (int i = 0; i < listHour.size(); i++) {
                        if (listHour.get(i).contains(hour)) {
                            hoIndex = i;
                        }
                    }
                    for (int i = 0; i < listMin.size(); i++) {
                        if (listMin.get(i).contains(minute)) {
                            miIndex = i;
                        }
                    }
                }
            }
            int finalHoIndex = hoIndex;
            // The selection goes onto the wheel's message queue, so it runs after the current UI
            // pass instead of at once.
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
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // Layout params are set after super.show(), by which time onCreate has run; width fills
        // the screen and height follows the content.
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
     * Confirm callback; all three arguments are zero-padded digit strings without unit characters.
     */
    public interface OnViewClickListener {
        void setData(String hour, String minute, String second);
    }
}
