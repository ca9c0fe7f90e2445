/*
 * Converts density values between six mass-per-volume units by way of kilograms per cubic metre.
 * convert multiplies by the source unit's factor and divides by the target unit's factor. Units
 * are named and looked up by their Chinese display names, and getSupportedUnits lists them in
 * declaration order.
 */
package com.zy.bj.js;

import java.util.ArrayList;
import java.util.List;

public class DensityConverter {
    // 密度单位转换为千克/立方米的因子
    public enum DensityUnit {
        KG_PER_CM3("千克/立方厘米", 1_000_000.0),   // 1千克/cm³ = 1,000,000 kg/m³
        KG_PER_DM3("千克/立方分米", 1_000.0),       // 1千克/dm³ = 1,000 kg/m³
        KG_PER_M3("千克/立方米", 1.0),              // 基准单位
        G_PER_CM3("克/立方厘米", 1_000.0),          // 1克/cm³ = 1,000 kg/m³
        /**
         * Shares factor 1.0 with 千克/立方米, so converting between those two leaves the value
         * unchanged.
         */
        G_PER_DM3("克/立方分米", 1.0),              // 1克/dm³ = 1 kg/m³
        G_PER_M3("克/立方米", 0.001);               // 1克/m³ = 0.001 kg/m³

        private final String name;
        private final double toKgPerM3Factor; // 转换为千克/立方米的因子

        DensityUnit(String name, double toKgPerM3Factor) {
            this.name = name;
            this.toKgPerM3Factor = toKgPerM3Factor;
        }

        public String getName() {
            return name;
        }

        /**
         * An unmatched or null name ends in IllegalArgumentException, and constant names such as
         * KG_PER_M3 are not accepted.
         */
        public static DensityUnit fromName(String name) {
            for (DensityUnit unit : values()) {
                if (unit.getName().equals(name)) {
                    return unit;
                }
            }
            throw new IllegalArgumentException("未知单位: " + name);
        }

        public static List<String> getAllUnitNames() {
            List<String> names = new ArrayList<>();
            for (DensityUnit unit : values()) {
                names.add(unit.getName());
            }
            return names;
        }

        public static double factorOf(DensityUnit unit) {
            return unit.toKgPerM3Factor;
        }
    }

    /**
     * 密度单位转换
     * @param value 原始值
     * @param fromUnit 原始单位名称
     * @param toUnit 目标单位名称
     * @return 转换后的数值
     */
    public static double convert(double value, String fromUnit, String toUnit) {
        // Example: 1 克/立方厘米 to 千克/立方米 is 1 × 1000 / 1.0 = 1000. Converted to 千克/立方厘米 it is 1000 /
        // 1,000,000 = 0.001.
        DensityUnit from = DensityUnit.fromName(fromUnit);
        DensityUnit to = DensityUnit.fromName(toUnit);

        // 转换为千克/立方米（基准单位）
        double valueInKgPerM3 = value * DensityUnit.factorOf(from);

        // 从千克/立方米转换为目标单位
        return valueInKgPerM3 / DensityUnit.factorOf(to);
    }

    /**
     * 获取所有支持的密度单位
     * @return 单位名称列表
     */
    public static List<String> getSupportedUnits() {
        return DensityUnit.getAllUnitNames();
    }
}
