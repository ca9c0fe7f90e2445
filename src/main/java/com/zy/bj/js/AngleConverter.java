/*
 * Converts angle values between eight named units by going through degrees. Each enum constant
 * holds its size in degrees; convert multiplies the input by the source factor and divides by the
 * target factor. The Chinese display names serve as the lookup keys. Static helpers on the enum
 * resolve a display name to a constant and list every name in declaration order, which
 * getSupportedUnits passes on. main prints three sample conversions and the unit list.
 */
package com.zy.bj.js;

import java.util.ArrayList;
import java.util.List;

public class AngleConverter {
    // 角度单位枚举
    public enum AngleUnit {
        DEGREE("度", 1.0),                                // 1度
        MINUTE("分", 1.0 / 60),                           // 1度的1/60
        SECOND("秒", 1.0 / (60 * 60)),                    // 1度的1/3600
        CIRCLE("圆周", 360.0),                            // 1圆周=360度
        RIGHT_ANGLE("直角", 90.0),                        // 1直角=90度
        GRADIAN("百分度", 0.9),                           // 1百分度=0.9度
        RADIAN("弧度", 180.0 / Math.PI),                  // 1弧度=180/π度
        MILLIRADIAN("毫弧度", 180.0 / Math.PI * 0.001);   // 1毫弧度=180/π × 0.001度

        private final String name;
        /**
         * Degrees per one of this unit. Every constant's factor is positive, so convert never
         * divides by zero.
         */
        private final double toDegreesFactor;             // 转换为度的因子

        AngleUnit(String name, double toDegreesFactor) {
            this.name = name;
            this.toDegreesFactor = toDegreesFactor;
        }

        public String getName() {
            return name;
        }

        /**
         * Linear scan by display name. A null or unmatched name falls through to the
         * IllegalArgumentException, and that includes a constant name such as DEGREE.
         */
        public static AngleUnit fromName(String name) {
            for (AngleUnit unit : values()) {
                if (unit.getName().equals(name)) {
                    return unit;
                }
            }
            throw new IllegalArgumentException("未知单位: " + name);
        }

        public static List<String> getAllUnitNames() {
            List<String> names = new ArrayList<>();
            for (AngleUnit unit : values()) {
                names.add(unit.getName());
            }
            return names;
        }

        /**
         * Static accessor for the private factor; convert reads both the source and target factors
         * through it.
         */
        public static double factorOf(AngleUnit unit) {
            return unit.toDegreesFactor;
        }
    }

    /**
     * 角度单位转换
     * @param value 原始值
     * @param fromUnit 原始单位名称
     * @param toUnit 目标单位名称
     * @return 转换后的数值
     */
    public static double convert(double value, String fromUnit, String toUnit) {
        // Both names are resolved before any arithmetic, so an unknown name throws even when value
        // is 0. Example: 90 度 to 弧度 is 90 × 1 / (180/π) = π/2 ≈ 1.5708.
        AngleUnit from = AngleUnit.fromName(fromUnit);
        AngleUnit to = AngleUnit.fromName(toUnit);

        // 转换为度（基准单位）
        double valueInDegrees = value * AngleUnit.factorOf(from);

        // 从度转换为目标单位
        return valueInDegrees / AngleUnit.factorOf(to);
    }

    /**
     * 获取所有支持的角度单位
     * @return 单位名称列表
     */
    public static List<String> getSupportedUnits() {
        // Returns a new list built on each call, in enum declaration order.
        return AngleUnit.getAllUnitNames();
    }

    public static void main(String[] args) {
        // 度 → 弧度
        double angle1 = 90;
        double result1 = AngleConverter.convert(angle1, "度", "弧度");
        System.out.println("90度 = " + result1 + "弧度");

        // 圆周 → 百分度
        double angle2 = 1;
        // 1 × 360 / 0.9 = 400 gradians.
        double result2 = AngleConverter.convert(angle2, "圆周", "百分度");
        System.out.println("1圆周 = " + result2 + "百分度");

        // 毫弧度 → 度
        double angle3 = 1000;
        // 1000 × (180/π × 0.001) = 180/π ≈ 57.2958 degrees, hence the ≈ in the label.
        double result3 = AngleConverter.convert(angle3, "毫弧度", "度");
        System.out.println("1000毫弧度 ≈ " + result3 + "度");

        // 获取支持的单位
        List<String> units = AngleConverter.getSupportedUnits();
        System.out.println("支持的单位: " + units);
    }
}
