/*
 * Converts whole numbers written as text between binary, octal, decimal and hexadecimal, keyed by
 * Chinese display names. convert resolves both names and returns the input string untouched when
 * they match. Otherwise it parses the string into a long with parse and renders it with format.
 * parse needs the Activity only to show a toast when the text is not a valid number. In that case
 * it returns 0, and convert goes on to format that 0 in the target base.
 */
package com.zy.bj.js;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class BaseConverter {
    // 进制枚举
    public enum Base {
        BINARY("二进制", 2),
        DECIMAL("十进制", 10),
        OCTAL("八进制", 8),
        HEXADECIMAL("十六进制", 16);

        private final String name;
        private final int radix;

        Base(String name, int radix) {
            this.name = name;
            this.radix = radix;
        }

        public String getName() {
            return name;
        }

        public int getRadix() {
            return radix;
        }

        public static Base fromName(String name) {
            for (Base base : values()) {
                if (base.getName().equals(name)) {
                    return base;
                }
            }
            throw new IllegalArgumentException("未知进制: " + name);
        }

        public static List<String> getAllBaseNames() {
            List<String> names = new ArrayList<>();
            for (Base base : values()) {
                names.add(base.getName());
            }
            return names;
        }
    }

    /**
     * 进制转换
     * @param activity 上下文
     * @param value 原始值（字符串形式）
     * @param fromBase 原始进制名称
     * @param toBase 目标进制名称
     * @return 转换后的字符串
     */
    public static String convert(Activity activity, String value, String fromBase, String toBase) {
        Base from = Base.fromName(fromBase);
        Base to = Base.fromName(toBase);

        // 如果进制相同，直接返回
        if (from == to) {
            return value;
        }

        // 转换为十进制（基准）
        long decimalValue = parse(activity, value, from);

        // 从十进制转换为目标进制
        return format(decimalValue, to);
    }

    // 将字符串按指定进制解析为十进制数值
    public static long parse(Activity activity, String input, Base base) {
        // 十六进制支持大小写字母
        if (base == Base.HEXADECIMAL) {
            // Long.parseLong already accepts both letter cases, so uppercasing only changes the
            // text shown in the error toast.
            input = input.toUpperCase();
        }

        try {
            // Accepts a leading minus sign. Empty text, stray characters or values outside the
            // long range throw NumberFormatException.
            return Long.parseLong(input, base.getRadix());
        } catch (NumberFormatException e) {
            Toast.makeText(activity,"无效的" + base.getName() + "数字: " + input+"-请重新输入",Toast.LENGTH_SHORT).show();
            return 0;
        }
    }

    // 将十进制数值格式化为指定进制的字符串
    public static String format(long value, Base base) {
        // For negative values, BINARY, OCTAL and HEXADECIMAL give the unsigned two's-complement
        // digits, e.g. -1 becomes 64 ones in binary, while DECIMAL keeps the minus sign.
        switch (base) {
            case BINARY:
                return Long.toBinaryString(value);
            case OCTAL:
                return Long.toOctalString(value);
            case HEXADECIMAL:
                // 确保十六进制字母大写
                return Long.toHexString(value).toUpperCase();
            case DECIMAL:
            default:
                return Long.toString(value);
        }
    }

    /**
     * 获取所有支持的进制
     * @return 进制名称列表
     */
    public static List<String> getSupportedBases() {
        return Base.getAllBaseNames();
    }

}
