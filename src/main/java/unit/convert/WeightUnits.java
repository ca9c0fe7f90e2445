/*
 * Converts weights between named units through a shared table of kilograms per unit, and adds
 * display helpers: a fixed display order, a hand-assigned size group, the unit system of each
 * name, short descriptions, and text for an amount. convert, getUnitGroup and getUnitSystem know
 * the same 21 names, while formatWeight and describeWeight take kilograms rather than a unit.
 */
package unit.convert;

import android.app.Activity;
import android.widget.Toast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * kilogramsPerUnit holds kilograms per one unit, with 千克 = 1.0. Imperial entries derive
 * from the pound, e.g. 长吨 = 2240 × 0.45359237 = 1016.0469088.
 */
public class WeightUnits {
    // 定义所有重量单位（以千克为基础单位）
    public static final Map<String, Double> kilogramsPerUnit = new HashMap<>();
    
    static {
        // 基础单位
        kilogramsPerUnit.put("千克", 1.0);         // 国际单位制基本单位
        // Metric entries step by powers of ten from 千克, so 1 克 to 毫克 gives 0.001 / 0.000001 =
        // 1000.
        kilogramsPerUnit.put("克", 0.001);        // 1千克 = 1000克
        kilogramsPerUnit.put("毫克", 0.000001);     // 1克 = 1000毫克Milligram
        kilogramsPerUnit.put("微克", 0.000000001);    // 1毫克 = 1000微克
        kilogramsPerUnit.put("吨", 1000.0);        // 1吨 = 1000千克ton
        kilogramsPerUnit.put("公担", 100.0);       // 1公担 = 100千克
        
        // 中国传统单位
        kilogramsPerUnit.put("斤", 0.5);          // 1斤 = 0.5千克
        kilogramsPerUnit.put("两", 0.05);          // 1斤 = 10两
        kilogramsPerUnit.put("钱", 0.005);          // 1两 = 10钱
        kilogramsPerUnit.put("分", 0.0005);          // 1钱 = 10分
        kilogramsPerUnit.put("担", 50.0);          // 1担 = 100斤  = 50千克
        
        // 英制单位
        kilogramsPerUnit.put("磅", 0.45359237);      // 1磅 = 0.45359237千克 Pound
        kilogramsPerUnit.put("盎司", 0.028349523125);    // 1磅 = 16盎司Ounce
        kilogramsPerUnit.put("格令", 0.00006479891);  // 1磅 = 7000格令Grain
        // 0.028349523125 / 16 = 0.0017718451953125, so 256 打兰 make one 磅.
        kilogramsPerUnit.put("打兰", 0.0017718451953125);   // 1盎司 = 16打兰
        // This is 14 磅: 14 × 0.45359237 = 6.35029318.
        kilogramsPerUnit.put("英石", 6.35029318);    // 1英石 = 6.35029318千克
        kilogramsPerUnit.put("克拉", 0.0002);    // 1克拉 = 0.0002千克
        kilogramsPerUnit.put("长吨", 1016.0469088);  // 1长吨 = 2240磅
        // 2000 × 0.45359237 = 907.18474.
        kilogramsPerUnit.put("短吨", 907.18474);    // 1短吨 = 2000磅
        kilogramsPerUnit.put("英担", 50.80234544);   // 1英担 = 112磅
        kilogramsPerUnit.put("美担", 45.359237);    // 1美担 = 100磅
    }
    
    // 所有重量单位名称
    public static List<String> getUnitNames() {
        // Sets only the display order and must list the same names as the keys of kilogramsPerUnit.
        // The returned list is fixed-size, so add or remove throws.
        return Arrays.asList(
            "千克", "克", "毫克", "斤", "两", "吨",
            "磅", "盎司", "公担", "微克", "克拉", "分",
            "格令", "长吨", "短吨", "英担", "美担", 
            "英石", "打兰", "担", "钱"
        );
    }
    
    // 获取单位分组
    public static int getUnitGroup(String unit) {
        // 定义平行的重量单位组
        switch (unit) {
            // Switching on a null unit throws NullPointerException, and any unlisted name returns
            // 4.
            case "千克":
            case "公担":
            case "磅":
            case "美担":
            case "英担":
                return 2;
            case "克":
            case "斤":
            case "盎司":
                return 1;
            case "毫克":
            case "微克":
            case "格令":
            case "两":    
            case "钱":    
            case "分":    
            case "打兰":
            case "克拉":
                return 0;
            case "担":    
            case "吨":
            case "长吨":
            case "短吨":
            case "英石":
                return 3; 
        }
        // Group numbers are set per name rather than computed from kilogramsPerUnit. Every current
        // key gets 0 to 3, so 4 is reached only by names outside the table, and a new unit needs a
        // case here as well.
        return 4;
    }
    
    // 转换函数
    public static double convert(Activity activity, double amount, String fromUnit, String toUnit) {

        // An unknown unit shows a toast and returns 0, so two bad names give one toast.
        if (!kilogramsPerUnit.containsKey(fromUnit)) {
            Toast.makeText(activity, "无效的单位名称", Toast.LENGTH_SHORT).show();
            return 0;
        }
        if (!kilogramsPerUnit.containsKey(toUnit)) {
            Toast.makeText(activity, "无效的单位名称", Toast.LENGTH_SHORT).show();
            return 0;
        }

        // Both factors are kilograms per unit, so the ratio converts directly, e.g. 2 斤 to 两 is 2
        // × 0.5 / 0.05 = 20.
        return amount * kilogramsPerUnit.get(fromUnit) / kilogramsPerUnit.get(toUnit);
    }
    
    // 格式化显示结果
    public static String formatWeight(double kilograms) {
        // Each bound is exclusive, so exactly 1.0 kg prints as "1.0 千克" and exactly 1000.0 as "1.0
        // 吨".
        if (kilograms < 0.001) {
            // 0.0005 kg gives 0.5 g, printed as "500 毫克". Below 0.001 g the result is in
            // micrograms. Negative input always lands in this branch.
            double grams = kilograms * 1000;
            if (grams < 0.001) {
                return String.format("%.0f 微克", grams * 1000000);
            }
            return String.format("%.0f 毫克", grams * 1000);
        } else if (kilograms < 1.0) {
            // %.0f rounds, so 0.25 kg gives "250 克" and 0.9996 kg gives "1000 克" while still in
            // this branch.
            return String.format("%.0f 克", kilograms * 1000);
        } else if (kilograms < 1000.0) {
            // One decimal place, e.g. 12.345 gives "12.3 千克"; String.format uses the default
            // locale, so the separator can be a comma.
            return String.format("%.1f 千克", kilograms);
        } else if (kilograms < 1000000.0) {
            // 2500 kg gives "2.5 吨".
            return String.format("%.1f 吨", kilograms / 1000);
        } else {
            // 3,000,000 kg gives "3.0 千吨".
            return String.format("%.1f 千吨", kilograms / 1000000.0);  // 百万千克或更大
        }
    }
    
    // 获取重量单位体系
    public static String getUnitSystem(String unit) {
        // A null unit throws NullPointerException, and any unlisted name falls to the default.
        switch (unit) {
            case "千克":
            case "吨":
            case "公担":
            case "克":
            case "毫克":
            case "微克":
                return "公制单位";
            case "斤":
            case "两":
            case "钱":
            case "担":
            case "分":
                return "市制单位";   
            case "磅":
            case "盎司":
            case "英石":
            case "格令":
            case "长吨":
            case "英担":
            case "短吨":
            case "美担":
            case "打兰":
                return "英制单位";
            case "克拉":
                return "特殊单位";
            // All 21 keys of kilogramsPerUnit have a case above, so the default is reached only by
            // names outside the table.
            default:
                return "其他单位";
        }
    }
    
    // 重量单位描述
    public static final Map<String, String> unitDescriptions = new HashMap<>();
    
    static {
        // Static initialisers run in textual order when the class loads, so this map exists before
        // the block that fills it.
        unitDescriptions.put("千克", "国际单位制中的基本质量单位");
        unitDescriptions.put("克", "常用质量单位，1千克 = 1000克");
        unitDescriptions.put("毫克", "小质量单位，1克 = 1000毫克");
        unitDescriptions.put("吨", "大质量单位，1吨 = 1000千克");
        unitDescriptions.put("斤", "市制质量单位，1斤 = 0.5千克");
        unitDescriptions.put("两", "市制质量单位，1斤 = 10两");
        unitDescriptions.put("磅", "英制质量单位，常用于英美国家");
        unitDescriptions.put("盎司", "英制质量单位，1磅 = 16盎司");
        unitDescriptions.put("克拉", "宝石质量单位，1克拉 = 0.2克");
        unitDescriptions.put("担", "市制大质量单位，1担 = 100斤 = 50千克");
    }
    
    public static String getUnitDescription(String unit) {
        // Only ten units have descriptions, so every other name, valid or not, gets the generic
        // text.
        return unitDescriptions.getOrDefault(unit, "重量单位");
    }
    
    // 描述重量的常见物体
    public static String describeWeight(double kilograms) {
        // Each upper bound is exclusive, so exactly 0.5 kg falls into the bottles case.
        if (kilograms < 0.001) {
            // Zero and every negative amount also land here.
            return "非常轻 (<1克)";
        } else if (kilograms < 0.01) {
            // The raw double is concatenated unformatted, e.g. 0.005 kg shows as "5.0克".
            return "几克重 (约" + (kilograms * 1000) + "克)";
        } else if (kilograms < 0.5) {
            // Covers 0.01 kg up to but not including 0.5 kg, e.g. 0.2 kg.
            return "相当于一个水果的重量";
        } else if (kilograms < 5) {
            return "相当于几瓶水的重量";
        } else if (kilograms < 50) {
            return "相当于一个行李箱的重量";
        } else if (kilograms < 100) {
            return "相当于一个成年人的重量";
        } else if (kilograms < 1000) {
            return "相当于几人的重量";
        } else if (kilograms < 5000) {
            return "相当于一辆小汽车的重量";
        } else if (kilograms < 10_000) {
            return "相当于一头大象的重量";
        } else {
            // Covers everything from exactly 10_000 kg up.
            return "相当于大型机械或建筑的重量";
        }
    }
}
