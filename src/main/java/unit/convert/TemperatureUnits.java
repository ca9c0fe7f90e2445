/*
 * Converts temperatures between five named scales by routing every conversion through Celsius, and
 * supplies symbols, descriptions, formula text and reference points. convert calls toCelsius and
 * then fromCelsius. Both throw IllegalArgumentException for an unknown scale, so the source name
 * is checked first. The symbol map is filled once by the static block and read by getUnitSymbol,
 * which getConversionFormula uses to build its text.
 */
package unit.convert;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 温度单位转换工具类
 * 支持摄氏度、华氏度、开尔文、兰氏度和列氏度五种温标之间的转换
 */
public class TemperatureUnits {

    // 各种温度单位的简写符号
    public static final Map<String, String> scaleSymbols = new HashMap<>();
    
    static {
        // Keys are the same five scale names used by the switches and by getAllUnits.
        scaleSymbols.put("摄氏度", "°C");
        scaleSymbols.put("华氏度", "°F");
        scaleSymbols.put("开氏度", "K");
        scaleSymbols.put("列氏度", "°Ré");
        scaleSymbols.put("兰氏度", "°R");
    }
    
    /**
     * 摄氏度转换为其他温标
     * @param celsius 摄氏度值
     * @param toScale 目标温标
     * @return 转换后的温度值
     */
    public static double fromCelsius(double celsius, String toScale) {
        switch (toScale) {
            case "摄氏度":
                return celsius;
            case "华氏度":
                // Fahrenheit needs an offset as well as a factor: 100 °C gives 100 × 9/5 + 32 =
                // 212 °F.
                return celsius * 9.0 / 5.0 + 32.0;
            case "开氏度":
                return celsius + 273.15;
            case "兰氏度":
                // Rankine is Kelvin scaled by 9/5, so 0 °C gives 273.15 × 1.8 = 491.67 °R, which
                // is the constant toCelsius uses.
                return (celsius + 273.15) * 9.0 / 5.0;
            case "列氏度":
                return celsius * 4.0 / 5.0;
            default:
                throw new IllegalArgumentException("无效的目标单位: " + toScale);
        }
    }
    
    /**
     * 其他温标转换为摄氏度
     * @param value 温度值
     * @param fromScale 原始温标
     * @return 摄氏度值
     */
    public static double toCelsius(double value, String fromScale) {
        switch (fromScale) {
            case "摄氏度":
                return value;
            case "华氏度":
                return (value - 32.0) * 5.0 / 9.0;
            case "开氏度":
                return value - 273.15;
            case "兰氏度":
                // Subtracting 491.67 before scaling by 5/9 inverts fromCelsius, so 671.67 °R gives
                // 180 × 5/9 = 100 °C.
                return (value - 491.67) * 5.0 / 9.0;
            case "列氏度":
                return value * 5.0 / 4.0;
            default:
                throw new IllegalArgumentException("无效的原始单位: " + fromScale);
        }
    }
    
    /**
     * 转换温度单位
     * @param value 需要转换的值
     * @param fromScale 原始温标
     * @param toScale 目标温标
     * @return 转换后的温度值
     */
    public static double convert(double value, String fromScale, String toScale) {
        // 先转换为摄氏度，再转换为目标温标
        double celsius = toCelsius(value, fromScale);
        // For example, 98.6 华氏度 to 开氏度 gives (98.6 − 32) × 5/9 ≈ 37 °C, then + 273.15 ≈ 310.15 K.
        // Same-scale input still goes through both steps, so floating-point rounding can shift it
        // slightly.
        return fromCelsius(celsius, toScale);
    }
    
    /**
     * 获取温度单位的描述
     * @param scale 温度单位
     * @return 单位描述
     */
    public static String getUnitDescription(String scale) {
        // Unknown names return generic text instead of throwing, unlike the conversion methods.
        switch (scale) {
            case "摄氏度":
                return "摄氏温标，由瑞典天文学家安德斯·摄尔修斯于1742年提出";
            case "华氏度":
                return "华氏温标，由德国科学家丹尼尔·华伦海特于1724年提出";
            case "开氏度":
                return "开尔文温标，国际单位制中的温度单位，绝对零度为0K";
            case "兰氏度":
                return "兰金温标，由苏格兰工程师威廉·兰金于1859年提出";
            case "列氏度":
                return "列氏温标，由法国科学家列奥米尔于1731年提出";
            default:
                return "温度单位";
        }
    }
    
    /**
     * 获取温度单位的符号
     * @param scale 温度单位
     * @return 单位符号
     */
    public static String getUnitSymbol(String scale) {
        // Falls back to the scale name itself, so an unknown scale still prints.
        return scaleSymbols.getOrDefault(scale, scale);
    }
    
    /**
     * 获取所有支持的温度单位
     * @return 温度单位列表
     */
    public static List<String> getAllUnits() {
        return Arrays.asList("摄氏度", "华氏度", "开氏度", "列氏度", "兰氏度");
    }
    
    /**
     * 获取温度转换方程式描述
     * @param fromScale 原始单位
     * @param toScale 目标单位
     * @return 转换公式的描述
     */
    public static String getConversionFormula(String fromScale, String toScale) {
        String fromSymbol = getUnitSymbol(fromScale);
        String toSymbol = getUnitSymbol(toScale);
        
        // Only the eight pairs with Celsius on one side have a direct formula. fromScale must be
        // non-null because equals is called on it.
        if (fromScale.equals("摄氏度") && toScale.equals("华氏度")) {
            return toSymbol + " = " + fromSymbol + " × 9/5 + 32";
        } else if (fromScale.equals("华氏度") && toScale.equals("摄氏度")) {
            return toSymbol + " = (" + fromSymbol + " - 32) × 5/9";
        } else if (fromScale.equals("摄氏度") && toScale.equals("开氏度")) {
            return toSymbol + " = " + fromSymbol + " + 273.15";
        } else if (fromScale.equals("开氏度") && toScale.equals("摄氏度")) {
            return toSymbol + " = " + fromSymbol + " - 273.15";
        } else if (fromScale.equals("摄氏度") && toScale.equals("列氏度")) {
            return toSymbol + " = " + fromSymbol + " × 4/5";
        } else if (fromScale.equals("列氏度") && toScale.equals("摄氏度")) {
            return toSymbol + " = " + fromSymbol + " × 5/4";
        } else if (fromScale.equals("摄氏度") && toScale.equals("兰氏度")) {
            return toSymbol + " = (" + fromSymbol + " + 273.15) × 9/5";
        } else if (fromScale.equals("兰氏度") && toScale.equals("摄氏度")) {
            return toSymbol + " = (" + fromSymbol + " - 491.67) × 5/9";
        } else {
            // Pairs without Celsius, such as 华氏度 to 开氏度, and same-scale pairs get two-step text
            // built from the symbols, e.g. °F and K.
            return "通过摄氏度进行转换: \n1. 将" + fromSymbol + "转换为摄氏度\n2. 将摄氏度转换为" + toSymbol;
        }
    }
    
    /**
     * 获取常见温度参考点（适用于所有的温标）
     * @return 以各标度表示的常见温度点
     */
    public static Map<String, String> getCommonTemperatureReferences() {
        // The entries are fixed strings in Celsius, Fahrenheit and Kelvin form, and a new map is
        // built on each call.
        Map<String, String> references = new HashMap<>();
        
        references.put("绝对零度", "-273.15°C / -459.67°F / 0K");
        references.put("水的冰点", "0°C / 32°F / 273.15K");
        references.put("水的沸点", "100°C / 212°F / 373.15K");
        references.put("人体正常体温", "37°C / 98.6°F / 310.15K");
        
        return references;
    }
}
