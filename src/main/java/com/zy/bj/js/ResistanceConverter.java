/*
 * Converts resistance values between six units, from nano-ohms to megaohms, by way of ohms.
 * convert multiplies by the source unit's factor and divides by the target unit's factor. Units
 * are found by their Chinese display names through a linear scan, which throws
 * IllegalArgumentException for a null or unknown name. main prints five sample conversions and the
 * unit list.
 */
package com.zy.bj.js;

import java.util.ArrayList;
import java.util.List;

public class ResistanceConverter {
    // 电阻单位转换为欧姆的因子
    public enum ResistanceUnit {
        OHM("欧姆", 1.0),                // 欧姆（基准单位）
        MEGAOHM("兆欧姆", 1_000_000.0),  // 1兆欧姆 = 1,000,000欧姆
        KILOOHM("千欧姆", 1_000.0),      // 1千欧姆 = 1,000欧姆
        MILLIOHM("毫欧姆", 0.001),       // 1毫欧姆 = 0.001欧姆
        MICROOHM("微欧姆", 0.000_001),   // 1微欧姆 = 0.000001欧姆
        NANOOHM("纳欧姆", 0.000_000_001); // 1纳欧姆 = 0.000000001欧姆

        private final String name;
        /**
         * Ohms per one of this unit. The factors are powers of ten, but the fractional ones are
         * not exact in binary, so results can be off in the last digits.
         */
        private final double toOhmsFactor; // 转换为欧姆的因子

        ResistanceUnit(String name, double toOhmsFactor) {
            this.name = name;
            this.toOhmsFactor = toOhmsFactor;
        }

        public String getName() {
            return name;
        }

        public static ResistanceUnit fromName(String name) {
            for (ResistanceUnit unit : values()) {
                if (unit.getName().equals(name)) {
                    return unit;
                }
            }
            throw new IllegalArgumentException("未知单位: " + name);
        }

        public static List<String> getAllUnitNames() {
            List<String> names = new ArrayList<>();
            for (ResistanceUnit unit : values()) {
                names.add(unit.getName());
            }
            return names;
        }

        public static double factorOf(ResistanceUnit unit) {
            return unit.toOhmsFactor;
        }
    }

    /**
     * 电阻单位转换
     * @param value 原始值
     * @param fromUnit 原始单位名称
     * @param toUnit 目标单位名称
     * @return 转换后的数值
     */
    public static double convert(double value, String fromUnit, String toUnit) {
        // Both names are checked before any arithmetic, so a bad target name throws even when the
        // source is valid.
        ResistanceUnit from = ResistanceUnit.fromName(fromUnit);
        ResistanceUnit to = ResistanceUnit.fromName(toUnit);

        // 转换为欧姆（基准单位）
        double valueInOhms = value * ResistanceUnit.factorOf(from);

        // 从欧姆转换为目标单位
        return valueInOhms / ResistanceUnit.factorOf(to);
    }

    /**
     * 获取所有支持的电阻单位
     * @return 单位名称列表
     */
    public static List<String> getSupportedUnits() {
        return ResistanceUnit.getAllUnitNames();
    }

    public static void main(String[] args) {
        // 兆欧姆 → 欧姆
        double resistance1 = 1;
        // 1 × 1,000,000 / 1.0 = 1,000,000 ohms.
        double result1 = ResistanceConverter.convert(resistance1, "兆欧姆", "欧姆");
        System.out.println("1兆欧姆 = " + result1 + "欧姆");

        // 欧姆 → 千欧姆
        double resistance2 = 1000;
        double result2 = ResistanceConverter.convert(resistance2, "欧姆", "千欧姆");
        System.out.println("1000欧姆 = " + result2 + "千欧姆");

        // 欧姆 → 毫欧姆
        double resistance3 = 0.5;
        // 0.5 / 0.001 ≈ 500 milliohms.
        double result3 = ResistanceConverter.convert(resistance3, "欧姆", "毫欧姆");
        System.out.println(resistance3 + "欧姆 = " + result3 + "毫欧姆");

        // 欧姆 → 微欧姆
        double resistance4 = 1;
        double result4 = ResistanceConverter.convert(resistance4, "欧姆", "微欧姆");
        System.out.println("1欧姆 = " + result4 + "微欧姆");

        // 纳欧姆 → 微欧姆
        double resistance5 = 1000;
        // 1000 × 0.000000001 = 0.000001 ohms, and dividing by 0.000001 gives about 1 microohm.
        double result5 = ResistanceConverter.convert(resistance5, "纳欧姆", "微欧姆");
        System.out.println("1000纳欧姆 = " + result5 + "微欧姆");

        // 获取支持的单位
        List<String> units = ResistanceConverter.getSupportedUnits();
        System.out.println("支持的单位: " + units);
    }

}
