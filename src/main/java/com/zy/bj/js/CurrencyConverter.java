/*
 * Converts money amounts between eight currencies by way of renminbi, where each rate is how many
 * renminbi one unit of the currency is worth. Rates live in two places that setRate keeps in step:
 * a mutable field on each enum constant, and the static exchangeRates map keyed by constant name
 * such as USD. getRate reads the map and falls back to the enum field. convert multiplies by the
 * source rate and divides by the target rate, while getRateTable reports rates keyed by display
 * name instead. Both stores are static, so a rate change affects every later call in the process.
 */
package com.zy.bj.js;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurrencyConverter {
    // 货币枚举（以人民币为基准）
    public enum Currency {
        CNY("人民币", 1.0),         // 基准货币，汇率为1
        USD("美元", 6.8),          // 1美元 = 6.8人民币
        HKD("港币", 0.88),         // 1港币 = 0.88人民币
        GBP("英镑", 8.9),          // 1英镑 = 8.9人民币
        EUR("欧元", 7.8),          // 1欧元 = 7.8人民币
        JPY("日元", 0.062),        // 1日元 = 0.062人民币
        AUD("澳大利亚元", 5.0),    // 1澳元 = 5.0人民币
        CAD("加拿大元", 5.3);      // 1加元 = 5.3人民币

        private final String name;
        /**
         * Not final: setRate overwrites it, and the new value is seen by every user of the
         * constant.
         */
        private double exchangeRate; // 相对于人民币的汇率

        Currency(String name, double exchangeRate) {
            this.name = name;
            this.exchangeRate = exchangeRate;
        }

        public String getName() {
            return name;
        }

        public double getExchangeRate() {
            return exchangeRate;
        }

        public void setExchangeRate(double exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public static Currency fromName(String name) {
            for (Currency currency : values()) {
                if (currency.getName().equals(name)) {
                    return currency;
                }
            }
            throw new IllegalArgumentException("未知货币: " + name);
        }

        public static List<String> getAllCurrencyNames() {
            List<String> names = new ArrayList<>();
            for (Currency currency : values()) {
                names.add(currency.getName());
            }
            return names;
        }
    }

    // 货币对汇率表（以人民币为基准）
    public static final Map<String, Double> exchangeRates = new HashMap<>();

    static {
        // 初始化汇率（相对于人民币）
        for (Currency currency : Currency.values()) {
            // Runs once at class load and copies the declared rates, so the map starts with one
            // entry for each of the eight currencies. The map is public, so a direct put changes
            // getRate without touching the enum field.
            exchangeRates.put(currency.name(), currency.getExchangeRate());
        }
    }

    /**
     * 货币转换
     * @param value 原始金额
     * @param fromCurrency 原始货币名称
     * @param toCurrency 目标货币名称
     * @return 转换后的金额
     */
    public static double convert(double value, String fromCurrency, String toCurrency) {
        // Example: 100 人民币 to 美元 is 100 × 1.0 / 6.8 ≈ 14.7059. A target rate set to 0 through
        // setRate makes the final division yield Infinity or NaN, as double arithmetic does.
        Currency from = Currency.fromName(fromCurrency);
        Currency to = Currency.fromName(toCurrency);

        // 如果货币相同，直接返回
        if (from == to) {
            // Identical currencies return the value without reading any rate.
            return value;
        }

        // 获取两种货币的汇率
        double fromRate = getRate(from);
        double toRate = getRate(to);

        // 转换为人民币（基准）
        double valueInCny = value * fromRate;

        // 从人民币转换为目标货币
        return valueInCny / toRate;
    }

    /**
     * 获取汇率
     * @param currency 货币
     * @return 相对于人民币的汇率
     */
    public static double getRate(Currency currency) {
        // The default is used only when the constant's key is absent from exchangeRates.
        return exchangeRates.getOrDefault(currency.name(), currency.getExchangeRate());
    }

    /**
     * 设置汇率（相对于人民币）
     * @param currencyName 货币名称
     * @param rate 汇率
     */
    public static void setRate(String currencyName, double rate) {
        // Takes the display name, so setRate("美元", 7.0) works but setRate("USD", 7.0) throws. The
        // enum field is written before the map.
        Currency currency = Currency.fromName(currencyName);
        currency.setExchangeRate(rate);
        exchangeRates.put(currency.name(), rate);
    }

    /**
     * 批量设置汇率
     * @param rates 汇率映射表
     */
    public static void setRates(Map<String, Double> rates) {
        // Entries are applied one at a time, so an unknown name throws after earlier entries have
        // already been stored. A null value throws NullPointerException when it is unboxed for
        // setRate.
        for (Map.Entry<String, Double> entry : rates.entrySet()) {
            setRate(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 获取所有支持的货币
     * @return 货币名称列表
     */
    public static List<String> getSupportedCurrencies() {
        return Currency.getAllCurrencyNames();
    }

    /**
     * 获取汇率表
     * @return 货币名称到汇率的映射
     */
    public static Map<String, Double> getRateTable() {
        // Built fresh on each call and keyed by display name, so edits to the returned map change
        // no rate.
        Map<String, Double> currentRates = new HashMap<>();
        for (Currency currency : Currency.values()) {
            currentRates.put(currency.getName(), getRate(currency));
        }
        return currentRates;
    }

    public static void main(String[] args) {
        // 人民币 → 美元
        double amount1 = 100;
        double result1 = CurrencyConverter.convert(amount1, "人民币", "美元");
        System.out.println("100人民币 = " + result1 + "美元");

        // 美元 → 欧元
        double amount2 = 100;
        double result2 = CurrencyConverter.convert(amount2, "美元", "欧元");
        System.out.println("100美元 = " + result2 + "欧元");

        // 日元 → 人民币
        double amount3 = 1000;
        double result3 = CurrencyConverter.convert(amount3, "日元", "人民币");
        System.out.println("1000日元 = " + result3 + "人民币");

        // 更新汇率示例
        CurrencyConverter.setRate("美元", 7.0); // 更新美元汇率为7.0

        // 再次转换
        double result4 = CurrencyConverter.convert(amount1, "人民币", "美元");
        // With 美元 now at 7.0, this prints 100 / 7.0 ≈ 14.2857.
        System.out.println("更新后100人民币 = " + result4 + "美元");

        // 批量更新汇率
        Map<String, Double> newRates = new HashMap<>();
        newRates.put("欧元", 7.9);
        newRates.put("日元", 0.065);
        CurrencyConverter.setRates(newRates);

        // Uses the updated rates: 1000 × 0.065 = 65 renminbi, then 65 / 7.9 ≈ 8.2278 euros.
        double result5 = CurrencyConverter.convert(1000, "日元", "欧元");
        System.out.println("1000日元 = " + result5 + "欧元");

        // 获取支持的货币
        List<String> currencies = CurrencyConverter.getSupportedCurrencies();
        System.out.println("支持的货币: " + currencies);

        // 获取当前汇率表
        Map<String, Double> rates = CurrencyConverter.getRateTable();
        System.out.println("当前汇率表: " + rates);
    }
}
