/*
 * Converts between eighteen volume units through cubic meters and supplies grouping and
 * description text for them. volumeFactors holds each unit's size in cubic meters and is the only
 * input convert uses. The group, index, name and description methods each work from their own
 * hard-coded string lists. unitGroups and unitGroupName place the same units in the same three
 * groups. A unit added to volumeFactors therefore needs matching entries in those lists and in
 * unitNames to appear consistently.
 */
package unit.convert;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolumeUnits {

    /**
     * Each value is how many cubic meters one unit holds, so several names can share a factor; 升,
     * 公升 and 立方分米 all use 1e-3.
     */
    public static final Map<String, Double> volumeFactors = new HashMap<>();

    static {
        // 以立方米为基准单位
        volumeFactors.put("立方米", 1.0);
        volumeFactors.put("立方分米", 1e-3);
        volumeFactors.put("立方厘米", 1e-6);
        volumeFactors.put("立方毫米", 1e-9);
        volumeFactors.put("公石", 0.1);
        volumeFactors.put("升", 1e-3);
        volumeFactors.put("公升", 1e-3);
        volumeFactors.put("厘升", 1e-5);
        volumeFactors.put("毫升", 1e-6);
        volumeFactors.put("微升", 1e-9);
        volumeFactors.put("立方英寸", 1.6387064e-5); // 1英寸=0.0254米
        volumeFactors.put("立方码", 0.764554857984); // 1码=0.9144米
        volumeFactors.put("立方英尺", 0.028316846592); // 1英尺=0.3048米
        volumeFactors.put("亩英尺", 1233.48183754752); // 1英亩*1英尺
        volumeFactors.put("英制加仑", 0.00454609); // 英制加仑
        volumeFactors.put("美制加仑", 0.003785411784); // 美制加仑
        volumeFactors.put("英制液体盎司", 2.84130625e-5); // 英制液体盎司
        volumeFactors.put("美制液体盎司", 2.95735295625e-5); // 美制液体盎司
    }

    // 体积单位间的转换
    public static double convert(Activity activity, double value, String fromUnit, String toUnit) {
        // 检查单位是否有效
        if (!volumeFactors.containsKey(fromUnit)) {
            // A toast is shown and 0 is returned. Worked: 2 升 to 毫升 is 2
            // * 1e-3 / 1e-6, about 2000. The double factors may leave a tiny rounding remainder.
            Toast.makeText(activity, "无效的单位名称", Toast.LENGTH_SHORT).show();
            return 0;
        }
        // Both names must be known before the division below. For example, 1 美制加仑 to 升 is
        // 0.003785411784 / 1e-3, about 3.785.
        if (!volumeFactors.containsKey(toUnit)) {
            Toast.makeText(activity, "无效的单位名称", Toast.LENGTH_SHORT).show();
            return 0;
        }

        // 转换为基准单位再转换为目标单位
        return value * volumeFactors.get(fromUnit) / volumeFactors.get(toUnit);
    }

    /**
     * Builds a new map and three new lists on each call, so callers can change them without
     * affecting other calls. The map's key order follows HashMap, while each list keeps the order
     * it is built in.
     */
    public static Map<String, List<String>> unitGroups() {
        Map<String, List<String>> groups = new HashMap<>();

        // 公制单位
        List<String> metricUnits = new ArrayList<>();
        metricUnits.add("立方米");
        metricUnits.add("立方分米");
        metricUnits.add("立方厘米");
        metricUnits.add("立方毫米");
        metricUnits.add("公石");
        metricUnits.add("升");
        metricUnits.add("公升");
        metricUnits.add("厘升");
        metricUnits.add("毫升");
        metricUnits.add("微升");

        // 英制单位
        List<String> imperialUnits = new ArrayList<>();
        imperialUnits.add("立方英寸");
        imperialUnits.add("立方英尺");
        imperialUnits.add("立方码");
        imperialUnits.add("亩英尺");

        // 液体容量单位
        List<String> liquidUnits = new ArrayList<>();
        liquidUnits.add("英制加仑");
        liquidUnits.add("美制加仑");
        liquidUnits.add("英制液体盎司");
        liquidUnits.add("美制液体盎司");

        groups.put("公制单位", metricUnits);
        groups.put("英制单位", imperialUnits);
        groups.put("液体容量单位", liquidUnits);

        return groups;
    }

    public static String unitGroupName(String unit) {
        // The chained equals calls throw NullPointerException for a null unit. The three branches
        // hold the same members as the lists in unitGroups, and any other name falls through to
        // 其他单位.
        if (unit.equals("立方米") || unit.equals("立方分米") || unit.equals("立方厘米") || unit.equals("立方毫米") || unit.equals("公石") || unit.equals("升") || unit.equals("公升") || unit.equals("厘升") || unit.equals("毫升") || unit.equals("微升")) {
            return "公制单位";
        } else if (unit.equals("立方英寸") || unit.equals("立方码") || unit.equals("立方英尺") || unit.equals("亩英尺")) {
            return "英制单位";
        } else if (unit.equals("英制加仑") || unit.equals("美制加仑") || unit.equals("英制液体盎司") || unit.equals("美制液体盎司")) {
            return "液体容量单位";
        } else {
            return "其他单位";
        }
    }

    /**
     * Maps each of the eighteen units to 0 through 3 and anything else to 4. This split differs
     * from the three named groups; for example, 立方英寸 sits with 毫升 at 1.
     */
    public static int unitGroupIndex(String unit) {
        switch (unit) {
            case "厘升":
            case "毫升":
            case "立方厘米":
            case "立方英寸":
                return 1;
            case "升":
            case "公升":
            case "立方分米":
            case "立方英尺":
            case "美制加仑":
            case "英制加仑":
                return 3;
            case "立方码":
            case "立方米":
            case "亩英尺":
                return 2;
            case "微升":
            case "英制液体盎司":
            case "立方毫米":
            case "美制液体盎司":
                return 0;
            default:
                return 4;
        }
    }

    /**
     * Lists all eighteen volumeFactors keys, so every name here converts; the returned list is
     * fixed-size.
     */
    public static List<String> unitNames() {
        return Arrays.asList("立方米", "立方分米", "立方毫米", "公石", "立方厘米", "升", "公升", "厘升", "毫升", "微升", "立方英寸", "立方码", "立方英尺", "亩英尺", "英制加仑", "美制加仑", "英制液体盎司", "美制液体盎司");
    }

    // 获取单位描述
    public static String describeUnit(String unit) {
        // Ten units get specific text; the rest, including 立方厘米 and 毫升, get the generic fallback,
        // and a null unit throws from the switch.
        switch (unit) {
            case "立方米":
                return "国际标准体积单位";
            case "公石":
                return "1公石 = 100升";
            case "升":
                return "公制液体容量单位，1升 = 1立方分米";
            case "立方英寸":
                return "英制体积单位，1立方英寸 ≈ 16.387立方厘米";
            case "立方英尺":
                return "英制体积单位，1立方英尺 ≈ 28.3168升";
            case "亩英尺":
                return "主要用于农业灌溉，1亩英尺 ≈ 1233.48立方米";
            case "英制加仑":
                return "英国使用的液体容量单位，1英制加仑 ≈ 4.546升";
            case "美制加仑":
                return "美国使用的液体容量单位，1美制加仑 ≈ 3.785升";
            case "英制液体盎司":
                return "英国液体容量单位，1英制液体盎司 ≈ 28.41毫升";
            case "美制液体盎司":
                return "美国液体容量单位，1美制液体盎司 ≈ 29.57毫升";
            default:
                return "体积单位";
        }
    }
}
