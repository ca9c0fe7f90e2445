/*
 * Shifts a timestamp written in a Chinese year-month-day-hour-minute pattern by a Calendar field
 * and a signed amount, and runDemo prints several shifts of a fixed sample. The same
 * SimpleDateFormat both parses and formats, so the result keeps the input's shape, but with
 * two-digit month, day, hour and minute.
 */
package app.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateShiftUtils {

    // 时间格式化工具：支持中文年月日时分
    public static String shiftDate(String timeStr, int calendarField, int amount) throws ParseException {
        // Lenient parsing accepts a one-digit day such as "9日", and formatting pads it, so
        // "2025年10月9日13时15分" comes back as "2025年10月09日…".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.getDefault());
        Date date = sdf.parse(timeStr);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add carries across day boundaries: from 13:15, HOUR −12 gives 01:15 on the same
        // day, and HOUR −14 would move to the previous day at 23:15.
        cal.add(calendarField, amount); // 核心：提前负数，往后正数

        return sdf.format(cal.getTime());
    }

    public static void runDemo(String[] args) {
        try {
            String originalTime = "2025年10月9日13时15分";

            System.out.println("原始时间: " + originalTime);
            // Traced: one hour earlier prints "2025年10月09日12时15分"; the DAY_OF_YEAR −1 line below
            // prints "2025年10月08日13时15分".
            System.out.println("提前一小时: " + shiftDate(originalTime, Calendar.HOUR, -1));
            System.out.println("提前半天 : " + shiftDate(originalTime, Calendar.HOUR, -12));
            System.out.println("提前一天 : " + shiftDate(originalTime, Calendar.DAY_OF_YEAR, -1));
            System.out.println("提前两天 : " + shiftDate(originalTime, Calendar.DAY_OF_YEAR, -2));
        } catch (ParseException e) {
            System.err.println("时间格式解析错误: " + e.getMessage());
        }
    }
}
