/*
 * Converts speeds between six named units by scaling through metres per second, and gives
 * description text, example figures, a priority number and a category for each unit name. The
 * static block fills the factor and description maps, which convert and getUnitDescription read.
 * Priority and category come from switches over the same unit strings, and getAvailableSpeedUnits
 * lists the six factor keys.
 */
package unit.convert;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 速度单位转换工具类
 * 提供常用速度单位之间的转换功能，并提供单位信息和使用示例
 */
public class SpeedUnits {
    // 速度单位与基准单位（米/秒）的转换系数
    public static final Map<String, Double> speedFactors = new HashMap<>();
    
    // 速度单位描述
    public static final Map<String, String> speedDescriptions = new HashMap<>();
    
    static {
        // 初始化单位转换系数 (以米/秒为基准单位)
        speedFactors.put("米/秒", 1.0);                     // 基准单位
        // Stored as 1/3.6 ≈ 0.27778 because 1 km/h is 1000 m per 3600 s.
        speedFactors.put("千米/时", 1.0 / 3.6);             // 1千米/时 = 1/3.6米/秒
        speedFactors.put("英寸/秒", 0.0254);                // 1英寸/秒 = 0.0254米/秒
        speedFactors.put("英里/时", 0.44704);               // 1英里/时 = 0.44704米/秒
        // Mach uses a single constant here, so it does not vary with altitude or temperature.
        speedFactors.put("马赫", 340.3);                   // 1马赫 = 340.3米/秒
        speedFactors.put("光速", 299792458.0);            // 1光速 = 299792458米/秒

        // 初始化单位描述
        speedDescriptions.put("米/秒", "国际单位制中的速度单位");
        speedDescriptions.put("千米/时", "常用于表示车辆速度，1千米/时 ≈ 0.2778米/秒");
        speedDescriptions.put("英寸/秒", "英制速度单位，主要用于工程领域");
        speedDescriptions.put("英里/时", "英制速度单位，常用于英美国家表示车速");
        speedDescriptions.put("马赫", "航空速度单位，表示与声速的比值");
        speedDescriptions.put("光速", "物理学中的极限速度，真空中约为299,792,458米/秒");
    }
    
    /**
     * 转换速度单位
     * @param value 需要转换的值
     * @param fromUnit 原始速度单位
     * @param toUnit 目标速度单位
     * @return 转换后的速度值
     */
    public static double convert(double value, String fromUnit, String toUnit) {
        // 先转换为米/秒（基准单位），再转换为目标单位
        double valueInMetersPerSecond = value * speedFactors.get(fromUnit);
        // An unknown unit makes get return null, and unboxing that null throws
        // NullPointerException. For example, 100 千米/时 to 马赫 gives 100 × 0.27778 ≈ 27.78 m/s, then
        // ÷ 340.3 ≈ 0.0816.
        return valueInMetersPerSecond / speedFactors.get(toUnit);
    }
    
    /**
     * 获取所有可用的速度单位
     * @return 速度单位列表
     */
    public static List<String> getAvailableSpeedUnits() {
        // Holds exactly the six factor keys in display order; the list is fixed-size.
        return Arrays.asList("米/秒", "千米/时", "英寸/秒",  "马赫", "光速", "英里/时");
    }
    
    /**
     * 获取特定单位的描述
     * @param unit 速度单位
     * @return 单位描述
     */
    public static String getUnitDescription(String unit) {
        return speedDescriptions.getOrDefault(unit, "速度单位");
    }
    
    /**
     * 返回特定速度单位的常用使用场景
     * @return 单位使用场景示例
     */
    public static Map<String, String> getSpeedExamples() {
        // A new HashMap is built on each call, and its iteration order is not the insertion order.
        Map<String, String> examples = new HashMap<>();
        examples.put("人步行速度", "约1.4米/秒 (5千米/时)");
        examples.put("自行车速度", "约4-6米/秒 (15-20千米/时)");
        examples.put("城市汽车速度", "约13.9米/秒 (50千米/时)");
        examples.put("高速公路汽车速度", "约33.3米/秒 (120千米/时)");
        examples.put("高铁速度", "约83米/秒 (300千米/时)");
        examples.put("民航客机速度", "约0.8马赫 (980千米/时)");
        examples.put("音速", "340.3米/秒 (1225千米/时)");
        examples.put("地球公转速度", "约29.78千米/秒");
        examples.put("光速", "299,792,458米/秒");
        return examples;
    }
    
    /**
     * 返回速度单位对应的等级值
     * @param unit 速度单位
     * @return 等级值
     */
    public static int getUnitPriority(String unit) {
        // Lower numbers come first: 光速 gets 0, the two per-hour units get 1, the other three known
        // units get 2, and unknown names get 3. A null name throws NullPointerException.
        switch (unit) {
            case "光速": return 0;
            case "马赫":
            case "米/秒":
            case "英寸/秒": return 2;
            case "千米/时":
            case "英里/时": return 1;
            default: return 3;
        }
    }
    
    /**
     * 获取速度单位的类别
     * @param unit 速度单位
     * @return 单位类别
     */
    public static String getSpeedUnitCategory(String unit) {
        switch (unit) {
            case "光速":
            case "马赫":
                return "特殊单位";
            case "米/秒":
            case "千米/时":
                return "公制单位";
            case "英寸/秒":
            case "英里/时":
                return "英制单位";
            default:
                return "其他单位";
        }
    }
}
