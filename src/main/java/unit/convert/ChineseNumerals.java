/*
 * Converts a numeric string into Chinese numerals by swapping each digit for its character one for
 * one, using either the everyday set or the financial set, with no place words such as ten or
 * hundred inserted. toSimpleChinese always picks the everyday set, and main prints sample
 * conversions in both sets.
 */
package unit.convert;

public class ChineseNumerals {
    /**
     * Indexed by digit value, so the ten entries must stay in numeric order from 0 to 9.
     */
    public static final String[] simpleDigits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    public static final String[] financialDigits = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};

    // 核心转换方法
    public static String toChinese(String number, boolean isFinancial) {
        if (number == null || number.isEmpty()) return "";

        String[] digits = isFinancial ? financialDigits : simpleDigits;
        StringBuilder sb = new StringBuilder();

        // 处理负号和小数
        String[] parts = number.split("\\.");
        String intPart = parts[0];
        String decPart = parts.length > 1 ? parts[1] : "";

        // 转换整数部分
        for (char c : intPart.toCharArray()) {
            // A minus sign is accepted anywhere in the integer part, so "-12" gives 负一二.
            if (c == '-') {
                sb.append("负");
                continue;
            }
            // c - '0' gives the digit's index; any character other than 0–9 gives an index outside
            // the array, and the access throws.
            sb.append(digits[c - '0']);
        }

        // 添加小数点
        if (!decPart.isEmpty()) {
            sb.append("点");
            for (char c : decPart.toCharArray()) {
                // Decimal digits are also read one by one, so "123.45" gives 一二三点四五 rather than a
                // spoken fraction.
                sb.append(digits[c - '0']);
            }
        }

        return sb.toString();
    }

    // 简体中文转换
    public static String toSimpleChinese(String number) {
        return toChinese(number, false);
    }

    public static void main(String[] args) {
        // 测试用例 - 简体中文
        System.out.println("简体中文数字转换:");
        System.out.println("0 -> " + toSimpleChinese("0"));
        System.out.println("123 -> " + toSimpleChinese("123"));
        System.out.println("1001 -> " + toSimpleChinese("1001"));
        System.out.println("10000 -> " + toSimpleChinese("10000"));
        System.out.println("123.45 -> " + toSimpleChinese("123.45"));
        System.out.println("-123.45 -> " + toSimpleChinese("-123.45"));

        System.out.println("\n财务中文数字转换:");
        System.out.println("0 -> " + toChinese("0", true));
        System.out.println("123 -> " + toChinese("123", true));
        System.out.println("1001 -> " + toChinese("1001", true));
        System.out.println("10000 -> " + toChinese("10000", true));
        System.out.println("123.45 -> " + toChinese("123.45", true));
        System.out.println("-123.45 -> " + toChinese("-123.45", true));
    }
}
