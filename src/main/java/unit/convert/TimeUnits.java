/*
 * Converts between nine time units by way of milliseconds and turns durations into Chinese display
 * text. unitMillis holds each unit's size in milliseconds and is the only input convert uses.
 * unitNotes feeds describeUnit. formatMillis and describeDuration work on raw millisecond counts
 * with their own hard-coded thresholds rather than the maps. unitNames, unitGroupIndex and
 * unitCategoryName are keyed by the same nine strings as unitMillis, so a unit added to the map
 * needs matching entries in each of them. Both static blocks fill their maps once, when the class
 * loads.
 */
package unit.convert;

import android.app.Activity;
import android.widget.Toast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeUnits {

    /**
     * Values mix Long and Double because the sub-millisecond units need fractions; readers call
     * doubleValue so both kinds are handled the same way.
     */
    public static final Map<String, Number> unitMillis = new HashMap<>();
    public static final Map<String, String> unitNotes;

    static {
        unitMillis.put("毫秒", 1L);             // 基准单位，毫秒
        unitMillis.put("纳秒", 1e-6);           // 1纳秒 = 0.000001毫秒
        unitMillis.put("微妙", 1e-3);           // 1微秒 = 0.001毫秒
        unitMillis.put("秒", 1000L);            // 1秒 = 1000毫秒
        unitMillis.put("分钟", 60000L);         // 1分钟 = 60秒 = 60000毫秒
        unitMillis.put("小时", 3600000L);       // 1小时 = 60分钟 = 3600秒 = 3600000毫秒
        unitMillis.put("天", 86400000L);        // 1天 = 24小时 = 86400秒 = 86400000毫秒
        unitMillis.put("周", 604800000L);       // 1周 = 7天 = 604800秒 = 604800000毫秒
        unitMillis.put("年", 31536000000L);     // 1年 = 365天 = 31536000秒 = 31536000000毫秒（不含闰年）
    }

    static {
        // Keys match unitMillis; describeUnit falls back to a generic text for any other key.
        unitNotes = new HashMap<>();
        unitNotes.put("纳秒", "时间单位，1秒 = 1,000,000,000纳秒");
        unitNotes.put("微妙", "时间单位，1秒 = 1,000,000微秒（注意：单位名应为'微秒'）");
        unitNotes.put("毫秒", "时间单位，1秒 = 1,000毫秒");
        unitNotes.put("秒", "国际单位制中的基本时间单位");
        unitNotes.put("分钟", "60秒");
        unitNotes.put("小时", "60分钟");
        unitNotes.put("天", "24小时");
        unitNotes.put("周", "7天");
        unitNotes.put("年", "365天（非闰年）");

    }

    /**
     * Multiplies into milliseconds, then divides into the target unit. For example, 2 小时 to 分钟 is
     * 2 * 3600000 / 60000 = 120. An unknown unit on either side shows a short toast on the given
     * activity and returns 0, the same value a zero input gives.
     */
    public static double convert(Activity activity, double value, String fromUnit, String toUnit) {
        // 检查单位是否有效
        if (!unitMillis.containsKey(fromUnit)) {
            Toast.makeText(activity,"无效的单位名称",Toast.LENGTH_SHORT).show();
            return 0;
        }
        if (!unitMillis.containsKey(toUnit)) {
            Toast.makeText(activity,"无效的单位名称",Toast.LENGTH_SHORT).show();
            return 0;
        }

        // 转换为毫秒后再转换为目标单位
        return value * unitMillis.get(fromUnit).doubleValue() / unitMillis.get(toUnit).doubleValue();
    }

    // 格式化显示毫秒值
    public static String formatMillis(long millis) {
        // Picks the largest unit that fits and shows at most two parts, the second truncated by
        // integer division. For example, 90061000 gives 1天 1小时, dropping the trailing minute and
        // second. A negative input takes this first branch.
        if (millis < 1000) {
            return millis + "毫秒";
        } else if (millis < 60000) {
            long seconds = millis / 1000;
            long remainingMs = millis % 1000;
            return seconds + "秒" + (remainingMs > 0 ? " " + remainingMs + "毫秒" : "");
        } else if (millis < 3600000) {
            long minutes = millis / 60000;
            long remainingSeconds = (millis % 60000) / 1000;
            return minutes + "分钟" + (remainingSeconds > 0 ? " " + remainingSeconds + "秒" : "");
        } else if (millis < 86400000) {
            long hours = millis / 3600000;
            long remainingMinutes = (millis % 3600000) / 60000;
            return hours + "小时" + (remainingMinutes > 0 ? " " + remainingMinutes + "分钟" : "");
        } else if (millis < 604800000) {
            long days = millis / 86400000;
            long remainingHours = (millis % 86400000) / 3600000;
            return days + "天" + (remainingHours > 0 ? " " + remainingHours + "小时" : "");
        } else if (millis / 604800000 < 52) {
            long weeks = millis / 604800000;
            long remainingDays = (millis % 604800000) / 86400000;
            return weeks + "周" + (remainingDays > 0 ? " " + remainingDays + "天" : "");
        } else {
            // 此处按52周计为一年
            long weeks = millis / 604800000;
            long years = weeks / 52;
            long remainingWeeks = weeks % 52;
            long remainingDays = (millis % 604800000) / 86400000;
            return years + "年" +
                    (remainingWeeks > 0 ? " " + remainingWeeks + "周" : "") +
                    (remainingDays > 0 ? " " + remainingDays + "天" : "");
        }
    }

    // 获取趣味对比信息
    public static Map<String, String> funFacts() {
        // Builds a fresh HashMap on each call, so callers may change it without affecting later
        // calls; its iteration order does not follow the insertion order.
        Map<String, String> facts = new HashMap<>();

        facts.put("光传播1米所需时间", "约3.3纳秒");
        facts.put("人眨眼的时间", "约100-400毫秒");
        facts.put("心脏跳动一次", "约0.8秒");
        facts.put("一首流行歌曲时长", "3-4分钟");
        facts.put("一部电影时长", "1.5-3小时");
        facts.put("地球自转一周", "24小时");
        facts.put("地球公转一周", "365.25天");
        facts.put("人类平均寿命", "约72年");

        return facts;
    }

    // 根据时间长度返回描述
    public static String describeDuration(double millis) {
        // Each cutoff is the next unit's size in milliseconds, and the value is shown in the unit
        // below that cutoff with one decimal. For example, 90000 gives 1.5分钟. A NaN fails every
        // test and falls through to the year line.
        if (millis < 1) return "极短时间 (<1毫秒)";
        if (millis < 100) return "短暂时间 (1-100毫秒)";
        if (millis < 1000) return "眨眼时间 (100-1000毫秒)";
        if (millis < 60000) return String.format("%.1f秒 - 一分钟内的时间", millis/1000);
        if (millis < 3600000) return String.format("%.1f分钟 - 日常活动时间", millis/60000);
        if (millis < 86400000) return String.format("%.1f小时 - 半天内的时间", millis/3600000);
        if (millis < 604800000) return String.format("%.1f天 - 一周内的时间", millis/86400000);
        if (millis < 31536000000L) return String.format("%.1f周 - 一年内的时间", millis/604800000);
        // The long divisor is widened to double, so years keep their fraction; the year here is
        // 365 days, as in unitMillis.
        return String.format("%.1f年 - 长期时间跨度", millis/31536000000L);
    }

    // 获取各时间单位的描述
    public static String describeUnit(String unit) {
        // getOrDefault also covers a null unit, since HashMap accepts null keys.
        return unitNotes.getOrDefault(unit, "时间单位");
    }

    // 返回所有支持的时间单位
    public static List<String> unitNames() {
        // Holds the same nine names as the unitMillis keys, in a different order. Arrays.asList
        // gives a fixed-size list, so add and remove throw.
        return Arrays.asList("分钟", "秒", "小时", "微妙", "周", "天", "年", "纳秒", "毫秒");
    }

    /**
     * Maps each unit to a number from 0 to 3 and anything else to 4; a null unit throws
     * NullPointerException from the string switch.
     */
    public static int unitGroupIndex(String unit) {
        switch (unit) {
            case "年":
            case "天":
            case "周":
            case "小时":
                return 2;
            case "分钟":
            case "秒":
                return 3;
            case "微妙":
            case "纳秒":
                return 0;
            case "毫秒":
                return 1;
            default:
                return 4;
        }
    }

    /**
     * Sorts the nine units into four category names. Unknown names get a fallback, and null
     * throws, as in unitGroupIndex.
     */
    public static String unitCategoryName(String unitName) {
        switch (unitName) {
            case "周":
            case "天":
            case "小时":
                return "日常时间单位";
            case "年":
                return "长期时间单位";
            case "微妙":
            case "毫秒":
            case "纳秒":
                return "小时间单位";
            case "秒":
            case "分钟":
                return "基本时间单位";
            default:
                return "其他时间单位";
        }
    }
}
