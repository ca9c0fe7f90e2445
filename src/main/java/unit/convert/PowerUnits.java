/*
 * Converts power values between ten named units by scaling through watts, and supplies description
 * text, example figures, magnitude labels and category or rank values for those unit names. The
 * static block fills both shared maps before any method runs. convert reads the factor map and
 * getUnitDescription reads the description map. The other methods use hard-coded switches or
 * thresholds over the same unit strings. Only convert needs an Activity, which it uses to show a
 * toast when a unit name is not a factor key.
 */
package unit.convert;

import android.app.Activity;
import android.widget.Toast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功率单位转换工具类
 * 提供常用功率单位之间的转换功能，并提供单位信息和使用示例
 */
public class PowerUnits {
    // 功率单位与基准单位（瓦特W）的转换系数
    public static final Map<String, Double> powerFactors = new HashMap<>();
    
    // 功率单位描述
    public static final Map<String, String> powerDescriptions = new HashMap<>();
    
    static {
        // 初始化单位转换系数 (以瓦特为基准单位)
        powerFactors.put("瓦", 1.0);                     // 基准单位
        powerFactors.put("千瓦", 1000.0);                // 1千瓦 = 1000瓦
        // This entry and the one keyed 焦耳 share the watt factor 1.0, so converting between either
        // of them and 瓦 returns the input unchanged.
        powerFactors.put("牛顿·米/秒", 1.0);             // 1牛顿·米/秒 = 1瓦特
        powerFactors.put("公斤·米/秒", 9.80665);         // 1公斤·米/秒 = 9.80665瓦特
        powerFactors.put("英尺·磅/秒", 1.3558179483314); // 1英尺·磅/秒 = 1.3558瓦特
        powerFactors.put("英制马力", 745.69987158227);    // 1英制马力(hp) = 745.7瓦特
        powerFactors.put("米制马力", 735.49875);          // 1米制马力(ps) = 735.5瓦特
        powerFactors.put("焦耳", 1.0);                   // 1焦耳/秒 = 1瓦特
        powerFactors.put("千卡/秒", 4184.0);             // 1千卡/秒 = 4184瓦特
        powerFactors.put("英热单位/秒", 1055.05585262);  // 1英热单位/秒 = 1055.06瓦特

        // 初始化单位描述
        powerDescriptions.put("瓦", "国际单位制中的基本功率单位");
        // The description keys match the ten factor keys, so every unit that convert accepts also
        // has its own text.
        powerDescriptions.put("千瓦", "常用功率单位，1千瓦 = 1000瓦");
        powerDescriptions.put("焦耳", "功率单位，1瓦特 = 1焦耳/秒");
        powerDescriptions.put("牛顿·米/秒", "力学功率单位，1瓦特 = 1牛顿·米/秒");
        powerDescriptions.put("英制马力", "英制功率单位，主要用于英美国家");
        powerDescriptions.put("米制马力", "欧洲大陆常用的功率单位");
        powerDescriptions.put("千卡/秒", "热力学功率单位，常用于热工计算");
        powerDescriptions.put("英尺·磅/秒", "英制力学功率单位");
        powerDescriptions.put("英热单位/秒", "英制热力学功率单位");
        powerDescriptions.put("公斤·米/秒", "公制力学功率单位");
    }
    
    /**
     * 转换功率单位
     * @param value 需要转换的值
     * @param fromUnit 原始功率单位
     * @param toUnit 目标功率单位
     * @param activity 用于显示Toast的上下文
     * @return 转换后的功率值
     */
    public static double convert(Activity activity,double value, String fromUnit, String toUnit) {
        // For an unknown unit a short toast is shown and 0 is returned, so a result of 0 may mean
        // a real zero input or a rejected name.
        if (!powerFactors.containsKey(fromUnit)) {
            Toast.makeText(activity, "无效的单位名称", Toast.LENGTH_SHORT).show();
            return 0;
        }
        if (!powerFactors.containsKey(toUnit)) {
            Toast.makeText(activity, "无效的单位名称", Toast.LENGTH_SHORT).show();
            return 0;
        }
        
        // 先转换为瓦特（基准单位），再转换为目标单位
        double valueInWatts = value * powerFactors.get(fromUnit);
        // Multiply into watts, then divide by the target factor: 2 英制马力 to 千瓦 gives 2 × 745.69987
        // = 1491.39974 W, then ÷ 1000 ≈ 1.4914.
        return valueInWatts / powerFactors.get(toUnit);
    }
    
    /**
     * 获取功率单位的描述
     * @param unit 功率单位
     * @return 单位描述
     */
    public static String getUnitDescription(String unit) {
        // Names missing from the map get generic text rather than null.
        return powerDescriptions.getOrDefault(unit, "功率单位");
    }
    
    /**
     * 获取功率单位对应的使用场景
     * @return 功率单位使用场景示例
     */
    public static Map<String, String> getPowerExamples() {
        // A new map is built on each call, so callers may change it, and HashMap iteration does
        // not follow the order of the put calls.
        Map<String, String> examples = new HashMap<>();
        
        // 人体活动功率
        examples.put("成年人休息时", "约70-90瓦");
        examples.put("成年人步行", "约150-200瓦");
        examples.put("成年人跑步", "约300-400瓦");
        
        // 家用电器功率
        examples.put("家用LED灯泡", "5-20瓦");
        examples.put("笔记本电脑", "30-100瓦");
        examples.put("台式电脑", "300-800瓦");
        examples.put("家用空调", "1000-5000瓦");
        
        // 机械设备功率
        examples.put("小型汽车发动机", "50,000-150,000瓦");
        examples.put("F1赛车发动机", "约600,000瓦");
        examples.put("大型喷气式客机引擎", "5,000,000-10,000,000瓦");
        
        // 大型设备
        examples.put("三峡水电站单台机组", "700,000,000瓦");
        
        return examples;
    }
    
    /**
     * 格式化特定功率值到合适量级
     * @param powerInWatts 瓦特值
     * @return 格式化后的功率描述
     */
    public static String formatPower(double powerInWatts) {
        // Picks the largest prefix that keeps the number at or above one: 0.25 gives "250 毫瓦" and
        // 1500 gives "1.5 千瓦". Zero and negative values also take this branch, so -2 gives "-2000
        // 毫瓦".
        if (powerInWatts < 1) {
            return String.format("%.0f 毫瓦", powerInWatts * 1000);
        } else if (powerInWatts < 1000) {
            return String.format("%.1f 瓦", powerInWatts);
        } else if (powerInWatts < 1000000) {
            return String.format("%.1f 千瓦", powerInWatts / 1000);
        } else if (powerInWatts < 1000000000) {
            return String.format("%.1f 兆瓦", powerInWatts / 1000000);
        } else {
            return String.format("%.1f 吉瓦", powerInWatts / 1000000000);
        }
    }
    
    /**
     * 获取功率等级描述
     * @param powerInWatts 功率值(瓦特)
     * @return 功率等级描述
     */
    public static String getPowerLevel(double powerInWatts) {
        // Each test checks only an upper bound, so branch order defines the bands. 50 W yields
        // 家用电器功率 and exactly 1000 W yields 小型机械设备功率. Values from 1,000,000 up, infinity and NaN
        // all reach the last label.
        if (powerInWatts < 1) {
            return "极低功率 (<1瓦)";
        } else if (powerInWatts < 10) {
            return "小型电子设备功率";
        } else if (powerInWatts < 100) {
            return "家用电器功率";
        } else if (powerInWatts < 1000) {
            return "家用大型电器功率";
        } else if (powerInWatts < 10000) {
            return "小型机械设备功率";
        } else if (powerInWatts < 100000) {
            return "汽车发动机功率";
        } else if (powerInWatts < 1000000) {
            return "大型发动机功率";
        } else {
            return "工业级或发电设备功率";
        }
    }
    
    /**
     * 获取两个单位的转换说明
     * @param fromUnit 原始单位
     * @param toUnit 目标单位
     * @return 转换说明
     */
    public static String getConversionDescription(String fromUnit, String toUnit) {
        // 特殊单位之间的转换说明
        if (fromUnit.equals("英制马力") && toUnit.equals("米制马力")) {
            // These four fixed texts are not computed from powerFactors, though they agree with
            // the factor ratios, e.g. 745.69987 / 735.49875 ≈ 1.0139. fromUnit must be non-null
            // because equals is called on it.
            return "1 英制马力 ≈ 1.0139 米制马力";
        } else if (fromUnit.equals("米制马力") && toUnit.equals("英制马力")) {
            return "1 米制马力 ≈ 0.9863 英制马力";
        } else if (fromUnit.equals("英制马力") && toUnit.equals("千瓦")) {
            return "1 英制马力 ≈ 0.7457 千瓦";
        } else if (fromUnit.equals("米制马力") && toUnit.equals("千瓦")) {
            return "1 米制马力 ≈ 0.7355 千瓦";
        } else {
            // Every other pair gets two-step text naming both units as given, and that includes a
            // unit paired with itself.
            return "通过瓦特进行转换: \n1. 将" + fromUnit + "转换为瓦特\n2. 将瓦特转换为" + toUnit;
        }
    }
    
    /**
     * 获取功率单位的常用类别
     * @param unit 功率单位
     * @return 单位类别
     */
    public static String getPowerUnitCategory(String unit) {
        // A null unit throws NullPointerException from the string switch, while unknown names fall
        // to the default.
        switch (unit) {
            case "瓦":
            case "千瓦":
                return "国际单位制";
            case "英制马力":
            case "米制马力":
                return "马力单位";
            case "英尺·磅/秒":
                return "英制力学单位";
            case "牛顿·米/秒":
            case "公斤·米/秒":
            case "焦耳":
                return "力学单位";
            case "千卡/秒":
            case "英热单位/秒":
                return "热力学单位";
            default:
                return "其他单位";
        }
    }

    /**
     * 获取所有支持的功率单位
     * @return 功率单位列表
     */
    public static List<String> getAllUnits() {
        // Holds the same ten names as the powerFactors keys, in display order; Arrays.asList gives
        // a fixed-size list.
        return Arrays.asList(
            "瓦",
            "焦耳",
            "牛顿·米/秒",
            "千瓦",
            "英制马力",
            "米制马力",
            "千卡/秒",
            "英尺·磅/秒",
            "英热单位/秒",
            "公斤·米/秒"
        );
    }
    
    /**
     * 根据功率单位返回适用范围的排名
     * @param unit 功率单位
     * @return 排名值
     */
    public static int getUnitRange(String unit) {
        // Every name from getAllUnits maps to 2 or 3, so only other strings reach 4.
        switch (unit) {
            case "瓦":
            case "焦耳":
            case "牛顿·米/秒":
            case "公斤·米/秒":
            case "英尺·磅/秒":
            case "英热单位/秒":
                return 3;
            case "千瓦":
            case "英制马力":
            case "米制马力":
            case "千卡/秒":
                return 2;
            default:
                return 4;
        }
    }
}
