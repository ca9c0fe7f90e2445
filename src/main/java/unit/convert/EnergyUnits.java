/*
 * Converts energy values between named units by scaling through joules, using the factor table
 * that the static block fills once when the class loads. convert looks up both unit names in
 * joulesPerUnit, multiplies by the source factor and divides by the target factor. The other
 * methods are separate lookups, switches or threshold ladders keyed on the same unit strings:
 * food-energy conversion, formatting, hints, examples, rank, system and description. The two
 * public static maps are shared state, and any change to them changes what convert and
 * describeUnit return.
 */
package unit.convert;

import android.app.Activity;
import android.widget.Toast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnergyUnits {
    /**
     * Maps each unit name to how many joules one of that unit holds. A key must match exactly the
     * strings used by listUnits, unitRank and unitSystem, including the middle dot in compound
     * names.
     */
    public static final Map<String, Double> joulesPerUnit = new HashMap<>();
    public static final Map<String, String> unitNotes = new HashMap<>();

    static {
        // 国际单位制能量单位
        joulesPerUnit.put("焦耳", 1.0);
        joulesPerUnit.put("千焦", 1000.0);

        // 热化学单位
        joulesPerUnit.put("卡", 4.184);
        joulesPerUnit.put("千卡", 4184.0);
        // One 千卡·时 is 4184 J multiplied by the 3600 seconds in an hour.
        joulesPerUnit.put("千卡·时", 15062400.0); // 4184 * 3600
        joulesPerUnit.put("英热单位", 1055.05585262);
        // One 度 is one kilowatt-hour: 1000 W × 3600 s = 3,600,000 J.
        joulesPerUnit.put("度", 3600000.0);

        // 力学单位
        joulesPerUnit.put("公斤·米", 9.80665);
        joulesPerUnit.put("英尺·磅", 1.3558179483314003);
        joulesPerUnit.put("英制马力·时", 2684519.537696172);
        joulesPerUnit.put("米制马力·时", 2647795.5);

        // 单位描述
        unitNotes.put("焦耳", "国际单位制中的基本能量单位");
        unitNotes.put("千焦", "常用能量单位，1千焦 = 1000焦耳");
        unitNotes.put("卡", "热化学卡路里，1卡 = 4.184焦耳");
        unitNotes.put("千卡", "大卡路里，常用于食品能量，1千卡 = 4184焦耳");
        unitNotes.put("千卡·时", "热力学能量单位，1千卡·时 = 3600千卡");
        unitNotes.put("度", "电能单位，1度 = 1千瓦时 = 3,600,000焦耳");
        unitNotes.put("公斤·米", "力学能量单位，1公斤力·米 = 9.80665焦耳");
        unitNotes.put("英尺·磅", "英制力学能量单位");
        unitNotes.put("英制马力·时", "英制能量单位，1英制马力·时 ≈ 2,684,520焦耳");
        unitNotes.put("米制马力·时", "公制能量单位，1米制马力·时 = 2,647,795.5焦耳");
        unitNotes.put("英热单位", "英制热力学单位，1英热单位 ≈ 1055.06焦耳");

    }

    /**
     * 能量单位转换
     */
    public static double convert(Activity activity, double value, String fromUnit, String toUnit) {

        // A name missing from the table, including null, shows a short toast on the given activity
        // and returns 0. Toast needs a thread with a Looper, normally the UI thread.
        if (!joulesPerUnit.containsKey(fromUnit)) {
            Toast.makeText(activity, "无效的单位名称", Toast.LENGTH_SHORT).show();
            return 0;
        }
        if (!joulesPerUnit.containsKey(toUnit)) {
            Toast.makeText(activity, "无效的单位名称", Toast.LENGTH_SHORT).show();
            return 0;
        }

        // 转换为焦耳
        double valueInJoules = value * joulesPerUnit.get(fromUnit);

        // 从焦耳转换为目标单位
        return valueInJoules / joulesPerUnit.get(toUnit);
    }
    /**
     * 食物能量专用转换，处理千卡和千焦的关系
     */
    public static double convertFoodEnergy(double value, String fromUnit, String toUnit) {
        // Only 千卡 and 千焦 are accepted on both sides; any other name, or null, ends in
        // IllegalArgumentException. Example: 100 千卡 to 千焦 gives 418.4.
        if (Arrays.asList("千卡", "千焦").contains(fromUnit) &&
                Arrays.asList("千卡", "千焦").contains(toUnit)) {

            if (fromUnit.equals("千卡") && toUnit.equals("千焦")) {
                return value * 4.184; // 1千卡 = 4.184千焦
            } else if (fromUnit.equals("千焦") && toUnit.equals("千卡")) {
                return value / 4.184; // 1千焦 = 0.239千卡
            } else {
                return value; // 同类单位直接返回
            }
        } else {
            throw new IllegalArgumentException("食物能量转换仅支持千卡和千焦单位");
        }
    }
    /**
     * 格式化能量结果
     */
    public static String formatEnergy(double energyInJoules) {
        // The first threshold that matches decides the output unit, and negative values land here.
        // Example: 500,000 J gives "500.0 千焦" and 2,000,000 J gives 2e6 / 4184 ≈ "478.0 千卡".
        if (energyInJoules < 1000) {
            return String.format("%.1f 焦耳", energyInJoules);
        } else if (energyInJoules < 1_000_000) {
            return String.format("%.1f 千焦", energyInJoules / 1000);
        } else if (energyInJoules < 4.184e6) {
            return String.format("%.1f 千卡", energyInJoules / 4184);
        } else if (energyInJoules < 3.6e6) {
            return String.format("%.2f 千卡", energyInJoules / 4184);
        } else if (energyInJoules < 3.6e9) {
            // Example: 7,200,000 J gives 7.2e6 / 3.6e6 = "2.00 度". From 3.6e9 J upward the result
            // is given in 兆焦.
            return String.format("%.2f 度", energyInJoules / 3.6e6);
        } else {
            return String.format("%.2f 兆焦", energyInJoules / 1_000_000);
        }
    }

    /**
     * 获取单位转换提示
     */
    public static String conversionHint(String fromUnit, String toUnit) {
        // Only these four ordered pairs get a fixed hint, so the reverse directions fall to the
        // generic text. A null fromUnit throws NullPointerException, while a null toUnit reaches
        // the generic text.
        if (fromUnit.equals("千卡") && toUnit.equals("千焦")) {
            return "1 千卡 = 4.184 千焦";
        } else if (fromUnit.equals("度") && toUnit.equals("千卡")) {
            return "1 度 ≈ 860 千卡";
        } else if (fromUnit.equals("千卡") && toUnit.equals("英热单位")) {
            return "1 千卡 ≈ 3.96567 英热单位";
        } else if (fromUnit.equals("焦耳") && toUnit.equals("卡")) {
            return "1 焦耳 ≈ 0.239 卡";
        } else {
            return "通过焦耳进行转换: \n1. 将" + fromUnit + "转换为焦耳\n2. 将焦耳转换为" + toUnit;
        }
    }

    /**
     * 能量参考示例
     */
    public static Map<String, String> energyExamples() {
        // A new map is built on each call, so changes a caller makes do not carry over to later
        // calls.
        Map<String, String> examples = new HashMap<>();
        examples.put("一个苹果的热量", "约52千卡");
        examples.put("一碗米饭的热量", "约200千卡");
        examples.put("成人每日所需热量", "约2000-2500千卡");
        examples.put("1公斤脂肪储存能量", "约7700千卡");
        examples.put("1度电可做的事情", "可供40瓦灯泡照明25小时");
        examples.put("TNT当量", "1克TNT ≈ 4184焦耳");
        examples.put("闪电能量", "一次典型闪电 ≈ 5亿焦耳");
        examples.put("原子弹能量", "小男孩原子弹 ≈ 6.3×10¹³焦耳");
        examples.put("飓风能量", "一次大型飓风 ≈ 1.5×10¹⁸焦耳");
        return examples;
    }

    /**
     * 数值乘以系数
     */
    public static double multiply(double value, double factor) {
        return value * factor;
    }

    /**
     * 描述能量级别
     */
    public static String describeEnergyLevel(double joules) {
        // The thresholds are tested in ascending order, so the first match wins. Example: 5000 J
        // is not below 4184 but is below 1,000,000, so it is labelled 日常活动.
        if (joules < 100) {
            return "微小能量 (<100焦耳)";
        } else if (joules < 4184) {
            return "食物热量级别 (100-4184焦耳)";
        } else if (joules < 1_000_000) {
            return "日常活动能量消耗 (1千卡 - 1兆焦)";
        } else if (joules < 3.6e6) {
            return "电器能耗级别 (1-3.6兆焦)";
        } else if (joules < 1e9) {
            return "工业设备能耗级别 (1度电 - 1吉焦)";
        } else if (joules < 1e12) {
            return "大型机械能耗级别 (1吉焦 - 1太焦)";
        } else {
            return "自然灾害或工程级能量";
        }
    }

    /**
     * 获取单位制等级排名
     */
    public static int unitRank(String unit) {
        // Switching on a null String throws NullPointerException. Names outside these cases get 4.
        switch (unit) {
            case "焦耳":
                return 3; // 国际单位制
            case "千焦":
                return 2; // 国际单位制
            case "卡":
                return 3; // 热力学
            case "千卡":
            case "千卡·时":
            case "米制马力·时":
            case "英制马力·时":
            case "度":
                return 2;
            case "英热单位" :
                return 3; // 热力学
            case "公斤·米":
                return 3; // 力学
            case "英尺·磅":
                return 3; // 力学
            default:
                return 4; // 其他
        }
    }

    /**
     * 列出所有支持的单位
     */
    public static List<String> listUnits() {
        // Arrays.asList returns a fixed-size list, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(
                "焦耳", "千焦", "卡", "千卡", "千卡·时", "度",
                "公斤·米", "英制马力·时", "米制马力·时", "英热单位", "英尺·磅"
        );
    }

    /**
     * 获取单位制类型
     */
    public static String unitSystem(String unit) {
        switch (unit) {
            case "焦耳":
            case "千焦":
                return "国际单位制";
            case "卡":
            case "千卡":
            case "千卡·时":
            case "英热单位":
                return "热力学单位";
            case "度":
                return "电能单位";
            case "公斤·米":
            case "英尺·磅":
                return "力学单位";
            case "英制马力·时":
            case "米制马力·时":
                return "马力能量单位";
            default:
                return "其他单位";
        }
    }

    /**
     * 获取单位描述
     */
    public static String describeUnit(String unit) {
        // Every key in joulesPerUnit has a note, so only names outside the table get the generic
        // label.
        return unitNotes.getOrDefault(unit, "能量单位");
    }
}
