/*
 * Converts force values between named units by scaling through newtons, using the factor table
 * that the static block fills once when the class loads. convert checks both names in
 * newtonsPerUnit, multiplies by the source factor and divides by the target factor. The remaining
 * methods are independent helpers keyed on the same unit strings: formatting by magnitude, hints,
 * examples, level labels, rank, system and descriptions. The two public static maps are shared
 * state that convert and describeUnit read on each call.
 */
package unit.convert;

import android.app.Activity;
import android.widget.Toast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 力转换函数
 */
public class ForceUnits {

    // 基础单位：牛顿
    public static final Map<String, Double> newtonsPerUnit = new HashMap<>();

    /**
     * Holds a note for each of the eight keys in newtonsPerUnit, which describeUnit reads.
     */
    public static final Map<String, String> unitNotes = new HashMap<>();

    static {
        // 国际单位制 (SI) 基本单位
        newtonsPerUnit.put("牛", 1.0); // 国际基本单位

        // 常用工程单位
        newtonsPerUnit.put("千牛", 1000.0);
        // Uses standard gravity, 9.80665 m/s²; 克力 is a thousandth of this and 公吨力 a thousand times
        // it.
        newtonsPerUnit.put("千克力", 9.80665);
        newtonsPerUnit.put("克力", 0.00980665);

        // 公吨力及英制单位
        newtonsPerUnit.put("公吨力", 9806.65);
        newtonsPerUnit.put("磅力", 4.4482216152605);
        // Exactly 1000 times the 磅力 factor.
        newtonsPerUnit.put("千磅力", 4448.2216152605);

        // CGS 单位制
        newtonsPerUnit.put("达因", 0.00001);

        // 单位名称注释
        unitNotes.put("牛", "国际单位制中的基本力单位");
        unitNotes.put("千牛", "常用工程单位，1千牛 = 1000牛");
        unitNotes.put("千克力", "在地球表面，1千克物体所受的重力");
        unitNotes.put("克力", "在地球表面，1克物体所受的重力");
        unitNotes.put("磅力", "英制力单位，1磅物体在地球表面所受的重力");
        unitNotes.put("千磅力", "工程单位，1千磅力 = 1000磅力");
        unitNotes.put("达因", "CGS单位制中的力单位，1达因 = 0.00001牛");
        unitNotes.put("公吨力", "公吨物体在地球表面所受的重力，1公吨力 = 1000千克力");
    }

    /**
     * 力单位转换
     */
    public static double convert(Activity activity, double value, String fromUnit, String toUnit) {

        // An unknown or null name shows a short toast and returns 0. This needs a thread with a
        // Looper, normally the UI thread.
        if (!newtonsPerUnit.containsKey(fromUnit)) {
            Toast.makeText(activity, "无效的单位名称", Toast.LENGTH_SHORT).show();
            return 0;
        }
        // Example for 10 千克力 to 磅力: 10 × 9.80665 = 98.0665 N, and 98.0665 / 4.4482216152605 ≈
        // 22.05.
        if (!newtonsPerUnit.containsKey(toUnit)) {
            Toast.makeText(activity, "无效的单位名称", Toast.LENGTH_SHORT).show();
            return 0;
        }

        // 转换为牛顿
        double valueInNewtons = value * newtonsPerUnit.get(fromUnit);

        // 从牛顿转换为目标单位
        return valueInNewtons / newtonsPerUnit.get(toUnit);
    }

    /**
     * 格式化力大小
     */
    public static String formatForce(double newtons) {
        // 处理微小力
        if (newtons < 0.001) {
            // Values below 0.001 N, negatives included, are shown in 毫牛 with no decimals. Example:
            // 0.0004 N becomes 0.4 and prints as "0 毫牛".
            return String.format("%.0f 毫牛", newtons * 1000);
        }
        // 处理小力
        else if (newtons < 1.0) {
            // This branch and the next use the same format, so everything from 0.001 N to just
            // under 1000 N prints with one decimal in 牛.
            return String.format("%.1f 牛", newtons);
        }
        // 处理常规力
        else if (newtons < 1000) {
            return String.format("%.1f 牛", newtons);
        }
        // 处理千牛级力
        else if (newtons < 1e6) {
            // Example: 2500 N gives "2.5 千牛".
            return String.format("%.1f 千牛", newtons / 1000);
        }
        // 处理兆牛级力
        else {
            return String.format("%.1f 兆牛", newtons / 1e6);
        }
    }

    /**
     * 获取单位转换提示
     */
    public static String conversionHint(String fromUnit, String toUnit) {
        // Only these four ordered pairs have fixed hints. A null fromUnit throws
        // NullPointerException, while a null toUnit falls to the generic text.
        if (fromUnit.equals("千克力") && toUnit.equals("磅力")) {
            return "1 千克力 ≈ 2.20462 磅力";
        } else if (fromUnit.equals("磅力") && toUnit.equals("千克力")) {
            return "1 磅力 ≈ 0.453592 千克力";
        } else if (fromUnit.equals("牛") && toUnit.equals("千克力")) {
            return "1 牛 ≈ 0.101972 千克力";
        } else if (fromUnit.equals("千克力") && toUnit.equals("牛")) {
            return "1 千克力 = 9.80665 牛";
        } else {
            return "通过牛顿进行转换: \n1. 将" + fromUnit + "转换为牛顿\n2. 将牛顿转换为" + toUnit;
        }
    }

    /**
     * 力参考示例
     */
    public static Map<String, String> forceExamples() {
        // A fresh map is returned on each call.
        Map<String, String> examples = new HashMap<>();

        examples.put("蚂蚁的力", "约0.001牛");
        examples.put("智能手机重量", "约1.5-2牛");
        examples.put("一瓶水重量", "约5牛");
        examples.put("成年人的推力", "约200-400牛");
        examples.put("汽车引擎推力", "约2000-5000牛");
        examples.put("火箭引擎推力", "可达10,000,000牛");
        examples.put("航天飞机主引擎", "约1,800,000牛 (单台)");
        examples.put("土星五号火箭", "约35,000,000牛 (第一级)");
        return examples;
    }

    /**
     * 描述力大小级别
     */
    public static String describeForceLevel(double newtons) {
        // The bands are tested in ascending order. Example: 50 N is not below 10 but is below 100,
        // so it is labelled 人体局部力量.
        if (newtons < 0.01) {
            return "微小力 (<0.01牛)";
        } else if (newtons < 1){
            return "小型物体重量";
        } else if (newtons < 10) {
            return "日常物品重量";
        } else if (newtons < 100) {
            return "人体局部力量";
        } else if (newtons < 1000) {
            return "人体整体力量";
        } else if (newtons < 10000) {
            return "机械设备力量";
        } else {
            return "大型机械或工程力量";
        }
    }

    /**
     * 获取单位制等级排名
     */
    public static int unitRank(String unit) {
        // A null unit throws NullPointerException at the switch. Names not listed get 5.
        switch (unit) {
            case "牛":
                return 3; // 国际单位制
            case "千牛":
                return 2; // 国际单位制
            case "千克力":
            case "磅力":
                return 3; // 常用单位
            case "克力":
            case "达因":
                return 4; // 其他单位
            case "公吨力":
            case "千磅力":
                return 2; // 常用工程单位
            default:
                return 5; // 稀有单位
        }
    }

    /**
     * 列出所有支持的单位
     */
    public static List<String> listUnits() {
        // A fixed-size list from Arrays.asList, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(
                "牛", "千克力", "千牛", "克力",
                "磅力", "千磅力", "达因", "公吨力"
        );
    }

    /**
     * 获取单位制类型
     */
    public static String unitSystem(String unit) {
        // A null unit throws NullPointerException; names not listed map to 其他单位.
        switch (unit) {
            case "牛":
            case "千牛":
                return "国际单位制";
            case "千克力":
            case "克力":
            case "公吨力":
                return "公制单位";
            case "磅力":
            case "千磅力":
                return "英制单位";
            case "达因":
                return "CGS单位制";
            default:
                return "其他单位";
        }
    }

    /**
     * 获取单位描述
     */
    public static String describeUnit(String unit) {
        // Returns the generic 力单位 only for names that have no note.
        return unitNotes.getOrDefault(unit, "力单位");
    }

}
