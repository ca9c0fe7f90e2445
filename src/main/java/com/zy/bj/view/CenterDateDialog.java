/*
 * Lets the user choose a calendar day, a time of day and a lead-time type, then schedules one
 * exact alarm broadcast to AlarmReceiver and reports the reminder text and type to a callback. In
 * onCreate, paging or tapping the calendar stores year, month and day through setSelectedDate. Two
 * lazily built bottom dialogs write the chosen type into tvType and the chosen time into tvTime.
 * show() resets tvTime to the current time on each showing. Confirm runs setAlarm, which joins the
 * stored date with tvTime, subtracts the lead time, rejects moments not in the future and
 * schedules the alarm.
 */
package com.zy.bj.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.othershe.calendarview.weiget.CalendarView;
import com.zy.bj.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.nlf.calendar.Solar;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;

public class CenterDateDialog extends Dialog {

    private Activity activity;//上下文
    /**
     * The month is stored 1-based, as Solar and the calendar view report it. setAlarm subtracts 1
     * before handing it to java.util.Calendar.
     */
    private int year, day, month;
    private TextView tvType, tvTime;
    private BottomTimeDialog1 bottomTimeDialog1;
    private BottomTypeDialog bottomTypeDialog; //类型弹窗
    /**
     * The five type labels. setAlarm compares tvType's text against these exact strings, so
     * changing a label here without changing it there stops its offset from applying.
     */
    private List<String> list;

    /**
     * May be null; setAlarm checks before calling it.
     */
    private final OnViewClickListener onViewClickListener;


    public CenterDateDialog(Activity context, OnViewClickListener onViewClickListener) {
        super(context, R.style.pop_product_detail_pop);
        this.activity = context;
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void setTime(String time, String type);
    }


    /**
     * Does anything only on API 26 and later. Creating a channel whose id already exists does not
     * add a second one, so running this on every confirm is allowed.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "提醒频道";
            String description = "用于提醒通知的频道";
            int importance = NotificationManager.IMPORTANCE_HIGH;  // 设置为高重要性
            NotificationChannel channel = new NotificationChannel("reminder_channel", name, importance);
            channel.setDescription(description);

            // 注册频道
            NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void requestNotificationPermission() {
        // On API 33 and later, asks only if permission is not yet granted. The answer goes to the
        // activity's onRequestPermissionsResult, and setAlarm does not wait for it before
        // scheduling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 及以上
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        1111);  // 请求码
            }
        }
    }

    /**
     * Needs tvTime to hold hour and minute joined by ':'. show() writes "HH:mm" and the time
     * picker writes hour:minute. Without a ':', timeParts[1] does not exist.
     */
    private void setAlarm() {
        createNotificationChannel(); //检查频道
        requestNotificationPermission(); //检查权限

        // Example: "09:05" splits into "09" and "05".
        String[] timeParts = tvTime.getText().toString().split(":");
        String hours = timeParts[0];
        String minutes = timeParts[1];

        if (timeParts[0].startsWith("0")) {
            timeParts[0].substring(1, timeParts[0].length());
        }
        if (timeParts[1].startsWith("0")) {
            timeParts[1].substring(1, timeParts[1].length());
        }

        // parseInt accepts leading zeros: "09" gives 9 and "05" gives 5.
        int hour = Integer.parseInt(hours);
        int minute = Integer.parseInt(minutes);

        Calendar selectedCal = Calendar.getInstance();
        // 设置闹钟时间为所选日期和时间（月份从0开始，需要减1）
        selectedCal.set(year, month - 1, day, hour, minute, 0);
        selectedCal.set(Calendar.MILLISECOND, 0); // 设置毫秒为0，确保时间精确到分


        //提前一小时
        Calendar advancedCal = (Calendar) selectedCal.clone();
        // Each offset works on its own clone of selectedCal, so the four subtractions do not add
        // up. add carries across fields: 1 March 00:30 minus one hour becomes the last day of
        // February at 23:30.
        advancedCal.add(Calendar.HOUR_OF_DAY, -1);

        //提前半天
        Calendar halfDayCal = (Calendar) selectedCal.clone();
        halfDayCal.add(Calendar.HOUR_OF_DAY, -12);

        //提前一天
        Calendar oneDayCal = (Calendar) selectedCal.clone();
        oneDayCal.add(Calendar.DAY_OF_MONTH, -1);

        //提前两天
        Calendar twoDaysCal = (Calendar) selectedCal.clone();
        twoDaysCal.add(Calendar.DAY_OF_MONTH, -2);

        // This pattern and the hand-built reminderTime both produce text the regex below can read.
        // For "准点" or an empty type, reminderTime stays the selected time with no offset.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日H时m分", Locale.CHINA);
        // 定义日期字符串
        String reminderTime = year + "年" + month + "月" + day + "日" + hour + "时" + minute + "分";
        // Only the four exact lead-time labels replace reminderTime. "准点", empty text or any other
        // text keeps the selected moment. Example: 5 March 10:30 with "提前半天" gives halfDayCal 4
        // March 22:30, which is formatted as year年3月4日22时30分.
        if (!TextUtils.isEmpty(tvType.getText().toString())) {
            if (tvType.getText().toString().equals("提前一小时")) {
                reminderTime = sdf.format(advancedCal.getTime());
            } else if (tvType.getText().toString().equals("提前半天")) {
                reminderTime = sdf.format(halfDayCal.getTime());
            } else if (tvType.getText().toString().equals("提前一天")) {
                reminderTime = sdf.format(oneDayCal.getTime());
            } else if (tvType.getText().toString().equals("提前两天")) {
                reminderTime = sdf.format(twoDaysCal.getTime());
            }
        }

        // 使用 Pattern 和 Matcher 进行匹配
        Pattern pattern = Pattern.compile("(\\d{4})年(\\d{1,2})月(\\d{1,2})日(\\d{1,2})时(\\d{1,2})分");
        // Parses the text back into numbers. The year must be exactly four digits to match, which
        // holds within the 1990 to 2100 range that onCreate gives the calendar. Continuing the
        // example, the groups read 3, 4, 22 and 30.
        Matcher matcher = pattern.matcher(reminderTime);
        if (matcher.find()) {
            // 提取年月日时分并转换为整数
            int y = Integer.parseInt(matcher.group(1));
            int m = Integer.parseInt(matcher.group(2));  // 月份从0开始，需要减1
            int d = Integer.parseInt(matcher.group(3));
            int h = Integer.parseInt(matcher.group(4));
            int mi = Integer.parseInt(matcher.group(5));

            // 创建 Calendar 对象并设置时间
            Calendar cal = Calendar.getInstance();
            // The regex month is 1-based text, so it is reduced by 1 here for Calendar's 0-based
            // month field.
            cal.set(y, m - 1, d, h, mi, 0);  // 设置为指定日期和时间，秒数设为0
            cal.set(Calendar.MILLISECOND, 0);

            // 检查时间是否未来
            if (cal.getTimeInMillis() <= System.currentTimeMillis()) {
                Toast.makeText(activity, "请选择未来的时间", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(activity, AlarmReceiver.class);
            intent.putExtra("title", "预定提醒");
            intent.putExtra("message", "您设置的提醒时间到了！");
            // The target class and request code 0 are the same every time, so this resolves to the
            // same PendingIntent. FLAG_UPDATE_CURRENT refreshes its extras, and scheduling it
            // again replaces the alarm set by an earlier confirm instead of adding a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // RTC_WAKEUP takes wall-clock milliseconds and wakes the device. The
                // AllowWhileIdle variant also fires while the device is idle.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);

                if (onViewClickListener != null) {
                    // Sends the reminder text, which is the time after the offset, together with
                    // the raw type text, which may be empty if no type was picked.
                    onViewClickListener.setTime(reminderTime, tvType.getText().toString());
                }

                Toast.makeText(activity, "提醒设置成功", Toast.LENGTH_SHORT).show();
                dismiss();
            } else {
                Toast.makeText(activity, "获取闹钟服务失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A mismatch only logs to stdout. No alarm is set, no toast is shown, and the dialog
            // stays open.
            System.out.println("日期格式不匹配!");
        }
    }

    private void setSelectedDate(int year, int month, int day) {
        // Fields the calendar listeners overwrite. setAlarm reads them only when confirm is
        // tapped.
        this.year = year;
        this.month = month;
        this.day = day;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_time);
        // Tapping outside dismisses without scheduling anything or calling back.
        setCanceledOnTouchOutside(true);

        CalendarView calendar = findViewById(R.id.calendar);
        TextView tvDate = findViewById(R.id.tvDate);
        tvType = findViewById(R.id.tvType);
        tvTime = findViewById(R.id.tvTime);
        TextView tvC = findViewById(R.id.tvC);
        TextView tvQ = findViewById(R.id.tvQ);
        LinearLayout llType = findViewById(R.id.llType);
        LinearLayout llTime = findViewById(R.id.llTime);

        Solar today = Solar.fromDate(new Date());

        // Dates are given as "year.month" or "year.month.day" strings. init() comes last in the
        // chain, after the range, the starting page and the preselected day are set.
        calendar.setStartEndDate("1990.1", "2100.12")   //设置日期范围
                .setInitDate(today.getYear() + "." + today.getMonth())
                .setSingleDate(today.getYear() + "." + today.getMonth() + "." + today.getDay())
                .init();

        tvDate.setText(today.getYear() + "年" + today.getMonth() + "月");
        // Preselects today, so confirming without touching the calendar uses today's date.
        setSelectedDate(today.getYear(), today.getMonth(), today.getDay());

        calendar.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // Only acts on arrays with at least three entries, read as year, month and day. It
                // jumps to that day, marks it and stores it, so swiping to another month also
                // changes the alarm date without a tap.
                if (date.length > 2) {
                    tvDate.setText(date[0] + "年" + date[1] + "月");
                    calendar.toSpecifyDate(date[0], date[1], date[2]);
                    calendar.setSingleDate(date[0] + "." + date[1] + "." + date[2]);
                    setSelectedDate(date[0], date[1], date[2]);
                }

            }
        });

        calendar.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean calendarDay) {
                // getSolar() supplies year, month and day at indices 0, 1 and 2, with the month
                // 1-based.
                int y = calendarDay.getSolar()[0];
                int m = calendarDay.getSolar()[1];
                int d = calendarDay.getSolar()[2];
                setSelectedDate(calendarDay.getSolar()[0], calendarDay.getSolar()[1], calendarDay.getSolar()[2]);
                calendar.setSingleDate(y + "." + m + "." + d);
            }
        });


        list = new ArrayList<>();
        list.add("准点");
        list.add("提前一小时");
        list.add("提前半天");
        list.add("提前一天");
        list.add("提前两天");

        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on first tap and reused afterwards, so the bottom dialog keeps its state
                // between openings.
                if (bottomTypeDialog == null) {
                    bottomTypeDialog = new BottomTypeDialog(activity, list, new BottomTypeDialog.OnViewClickListener() {

                        @Override
                        public void setData(int position) {
                            tvType.setText(list.get(position));
                        }
                    });
                }
                bottomTypeDialog.show();
            }
        });

        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built once, like the type dialog. The seconds value it reports is ignored.
                if (bottomTimeDialog1 == null) {
                    bottomTimeDialog1 = new BottomTimeDialog1(activity, new BottomTimeDialog1.OnViewClickListener() {
                        @Override
                        public void setData(String hour, String minute, String second) {
                            // Writes the hour and minute joined by ':', the shape setAlarm splits.
                            // A later show() overwrites it with the current time.
                            tvTime.setText(hour + ":" + minute);
                        }
                    });
                }
                bottomTimeDialog1.show();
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
                // Confirm does not dismiss by itself. setAlarm closes the dialog only after the
                // alarm service accepts the alarm.
                setAlarm();
            }
        });


    }

    @Override
    public void show() {
        // super.show() runs first, so on the first showing onCreate has already created tvTime.
        // The window attributes are applied after it.
        super.show();

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Assigning flags outright replaces every existing window flag with FLAG_DIM_BEHIND alone.
        wl.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wl.dimAmount = 0.5f;
        window.setAttributes(wl);

        Calendar now = Calendar.getInstance();
        // HH gives a zero-padded 24-hour value: 9:05 pm shows as "21:05". This runs on every show,
        // so a time picked before the last dismiss is discarded.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String currentTime = sdf.format(now.getTime());

        if (tvTime != null) {
            tvTime.setText(currentTime);
        }

    }
}
