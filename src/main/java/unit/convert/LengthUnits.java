/*
 * Keeps a table of length factors keyed by unit name and converts between any two listed units by
 * going through metres; an unknown name shows a toast and yields 0.
 */
package unit.convert;

import android.app.Activity;
import android.widget.Toast;

import java.util.HashMap;

/**
 * Every factor is the length of one unit in metres.
 */
public class LengthUnits {
    /**
     * Public, mutable static state shared by all callers; a put made anywhere else adds or changes
     * a unit for every later convert call.
     */
    public static final HashMap<String, Double> unitFactors = new HashMap<>();

    static {
        // 公制单位
        unitFactors.put("米", 1.0);
        unitFactors.put("分米", 0.1);
        unitFactors.put("厘米", 0.01);
        unitFactors.put("毫米", 0.001);
        unitFactors.put("微米", 1e-6);
        unitFactors.put("纳米", 1e-9);
        unitFactors.put("皮米", 1e-12);
        unitFactors.put("千米", 1000.0);
        unitFactors.put("海里", 1852.0);
        unitFactors.put("光年", 9.46073e15);
        unitFactors.put("天文单位", 149597870700.0);

        // 英制单位
        unitFactors.put("英寸", 0.0254);
        // A second key with the same factor as 英寸, so either name converts identically.
        unitFactors.put("inch", 0.0254);
        unitFactors.put("英里", 1609.344);
        unitFactors.put("英尺", 0.3048);
        unitFactors.put("码", 0.9144);
        unitFactors.put("英寻", 1.8288);
        unitFactors.put("弗隆", 201.168);

        // 中国传统单位
        unitFactors.put("尺", 1.0 / 3.0);
        unitFactors.put("里", 500.0);
        unitFactors.put("丈", 10.0 / 3.0);
        unitFactors.put("寸", 0.03333333333333333);
        unitFactors.put("分", 0.0033333333333333335);
        unitFactors.put("厘", 0.0003333333333333333);
        unitFactors.put("毫", 3.3333333333333335e-05);
    }

    public static double convert(Activity activity, double value, String fromUnit, String toUnit) {
        // HashMap.containsKey accepts null, so a null unit name also lands here instead of
        // throwing.
        if (!unitFactors.containsKey(fromUnit) || !unitFactors.containsKey(toUnit)) {
            Toast.makeText(activity, "无效的单位名称", Toast.LENGTH_SHORT).show();
            return 0;
        }
        // Converts through metres. For example, 1 英里 to 千米 gives 1 × 1609.344 / 1000 = 1.609344.
        return value * unitFactors.get(fromUnit) / unitFactors.get(toUnit);
    }
}
