/*
 * Converts pressure readings between fourteen units by way of pascals. Each constant stores how
 * many pascals one unit equals, and convert multiplies by the source factor and divides by the
 * target factor. Lookup is by Chinese display name, and getSupportedUnits returns those names in
 * declaration order. main prints six sample conversions plus the unit list.
 */
package com.zy.bj.js;

import java.util.ArrayList;
import java.util.List;

public class PressureConverter {
    // 压力单位转换为帕斯卡的因子
    public enum PressureUnit {
        PASCAL("帕斯卡", 1.0),          // 帕斯卡（基准单位）
        BAR("巴", 100_000.0),           // 1巴 = 10の5次方帕斯卡
        MEGAPASCAL("兆帕", 1_000_000.0), // 1兆帕 = 10の6次方帕斯卡
        KILOPASCAL("千帕", 1_000.0),     // 1千帕 = 10の3次方帕斯卡
        HECTOPASCAL("百帕", 100.0),      // 1百帕 = 10の2次方帕斯卡
        /**
         * Same factor as 百帕, so hectopascal and millibar convert 1:1. Below, 公斤力/平方米 and 毫米水柱
         * likewise share 9.80665.
         */
        MILLIBAR("毫巴", 100.0),         // 1毫巴 = 10の2次方帕斯卡
        ATMOSPHERE("标准大气压", 101_325.0), // 1标准大气压 ≈ 101,325帕斯卡
        MMHG("毫米汞柱", 133.322),       // 1毫米汞柱 ≈ 133.322帕斯卡
        PSF("磅力/平方英尺", 47.88026),  // 1磅力/平方英尺 ≈ 47.88帕斯卡
        PSI("磅力/平方英寸", 6894.757),  // 1磅力/平方英寸 ≈ 6,894.757帕斯卡
        INHG("英寸汞柱", 3386.389),      // 1英寸汞柱 ≈ 3,386.389帕斯卡
        KGF_CM2("公斤力/平方厘米", 98066.5), // 1公斤力/平方厘米 ≈ 98,066.5帕斯卡
        KGF_M2("公斤力/平方米", 9.80665),   // 1公斤力/平方米 ≈ 9.80665帕斯卡
        MMH2O("毫米水柱", 9.80665);        // 1毫米水柱 ≈ 9.80665帕斯卡

        private final String name;
        private final double toPascalsFactor; // 转换为帕斯卡的因子

        PressureUnit(String name, double toPascalsFactor) {
            this.name = name;
            this.toPascalsFactor = toPascalsFactor;
        }

        public String getName() {
            return name;
        }

        /**
         * Linear scan by display name; a null or unknown name throws IllegalArgumentException.
         */
        public static PressureUnit fromName(String name) {
            for (PressureUnit unit : values()) {
                if (unit.getName().equals(name)) {
                    return unit;
                }
            }
            throw new IllegalArgumentException("未知单位: " + name);
        }

        public static List<String> getAllUnitNames() {
            List<String> names = new ArrayList<>();
            for (PressureUnit unit : values()) {
                names.add(unit.getName());
            }
            return names;
        }

        public static double factorOf(PressureUnit unit) {
            return unit.toPascalsFactor;
        }
    }

    /**
     * 压力单位转换
     * @param value 原始值
     * @param fromUnit 原始单位名称
     * @param toUnit 目标单位名称
     * @return 转换后的数值
     */
    public static double convert(double value, String fromUnit, String toUnit) {
        // Every factor is positive, so the division never hits zero, and results carry ordinary
        // double rounding.
        PressureUnit from = PressureUnit.fromName(fromUnit);
        PressureUnit to = PressureUnit.fromName(toUnit);

        // 转换为帕斯卡（基准单位）
        double valueInPascals = value * PressureUnit.factorOf(from);

        // 从帕斯卡转换为目标单位
        return valueInPascals / PressureUnit.factorOf(to);
    }

    /**
     * 获取所有支持的压力单位
     * @return 单位名称列表
     */
    public static List<String> getSupportedUnits() {
        return PressureUnit.getAllUnitNames();
    }

    // 压力单位转换主方法
    public static void main(String[] args) {
        // 标准大气压 → 帕斯卡
        double pressure1 = 1;
        double result1 = PressureConverter.convert(pressure1, "标准大气压", "帕斯卡");
        System.out.println("1标准大气压 = " + result1 + "帕斯卡");

        // 千帕 → 磅力/平方英寸
        double pressure2 = 100;
        // 100 × 1000 / 6894.757 ≈ 14.5038 psi.
        double result2 = PressureConverter.convert(pressure2, "千帕", "磅力/平方英寸");
        System.out.println("100千帕 = " + result2 + "磅力/平方英寸");

        // 英寸汞柱 → 毫米汞柱
        double pressure3 = 30;
        // 30 × 3386.389 = 101,591.67 Pa, and 101,591.67 / 133.322 ≈ 762.0 mmHg.
        double result3 = PressureConverter.convert(pressure3, "英寸汞柱", "毫米汞柱");
        System.out.println("30英寸汞柱 = " + result3 + "毫米汞柱");

        // 公斤力/平方厘米 → 兆帕
        double pressure4 = 1;
        // 98,066.5 / 1,000,000 = 0.0980665 MPa.
        double result4 = PressureConverter.convert(pressure4, "公斤力/平方厘米", "兆帕");
        System.out.println("1公斤力/平方厘米 = " + result4 + "兆帕");

        // 获取支持的单位
        List<String> units = PressureConverter.getSupportedUnits();
        System.out.println("支持的单位: " + units);

        // 毫米汞柱 → 标准大气压
        double pressure5 = 760;
        // 760 × 133.322 = 101,324.72 Pa, so the result is just under 1 (about 0.999997) rather
        // than exactly 1.
        double result5 = PressureConverter.convert(pressure5, "毫米汞柱", "标准大气压");
        System.out.println("760毫米汞柱 = " + result5 + "标准大气压");

        // 磅力/平方英寸 → 帕斯卡
        double pressure6 = 14.7;
        // 14.7 × 6894.757 ≈ 101,352.93 Pa.
        double result6 = PressureConverter.convert(pressure6, "磅力/平方英寸", "帕斯卡");
        System.out.println(pressure6 + "磅力/平方英寸 = " + result6 + "帕斯卡");
    }
}
