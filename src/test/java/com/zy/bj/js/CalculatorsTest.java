/*
 * Checks the unit converters against known values. BaseConverter converts between named number
 * bases and shows a toast for bad digits, and static convert methods handle angle, density,
 * pressure, resistance and currency. CurrencyConverter keeps a shared static rate table, so
 * setRates changes later conversions, and the After method puts the 美元 rate back to 6.8 for the
 * next test.
 */
package com.zy.bj.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
    private static void near(double expected, double actual) {
        // A relative tolerance of one part per million, so large and small expected values are
        // judged alike.
        assertEquals(expected, actual, Math.abs(expected) * 1e-6);
    }

    @Test public void baseConvertsAndRejectsBadDigits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("FF", BaseConverter.convert(activity, "255", "十进制", "十六进制"));
        assertEquals("10", BaseConverter.convert(activity, "1010", "二进制", "十进制"));
        assertEquals("255", BaseConverter.convert(activity, "ff", "十六进制", "十进制"));
        // A digit that is not valid in base 2 yields "0" and a toast that names the input.
        assertEquals("0", BaseConverter.convert(activity, "12", "二进制", "十进制"));
        assertEquals("无效的二进制数字: 12-请重新输入", ShadowToast.getTextOfLatestToast());
    }

    @Test public void angle() {
        near(Math.PI / 2, AngleConverter.convert(90, "度", "弧度"));
        near(400, AngleConverter.convert(1, "圆周", "百分度"));
        // An unknown unit name throws instead of returning a value.
        assertThrows(IllegalArgumentException.class, () -> AngleConverter.convert(1, "转", "度"));
    }

    @Test public void density() {
        near(1000, DensityConverter.convert(1, "克/立方厘米", "千克/立方米"));
        near(1e9, DensityConverter.convert(1, "千克/立方厘米", "克/立方米"));
    }

    @Test public void pressure() {
        near(14.503774, PressureConverter.convert(100, "千帕", "磅力/平方英寸"));
        near(762.00230, PressureConverter.convert(30, "英寸汞柱", "毫米汞柱"));
    }

    @Test public void resistance() {
        near(1e6, ResistanceConverter.convert(1, "兆欧姆", "欧姆"));
        near(500, ResistanceConverter.convert(0.5, "欧姆", "毫欧姆"));
    }

    @After public void resetDollar() { CurrencyConverter.setRate("美元", 6.8); }

    @Test public void currencyThroughYuanAndNewRates() {
        // The conversion passes through the yuan: 100 × 6.8 = 680 yuan, and 680 / 87.179487 ≈ 7.8,
        // the rate the table must hold for 欧元.
        near(87.179487, CurrencyConverter.convert(100, "美元", "欧元"));
        // Getting 62 人民币 for 1000 日元 means a rate of 0.062 per yen.
        near(62, CurrencyConverter.convert(1000, "日元", "人民币"));
        // After setRates, 100 美元 must give 700 at the new rate of 7.0, and getRateTable must show
        // that rate.
        CurrencyConverter.setRates(Collections.singletonMap("美元", 7.0));
        near(700, CurrencyConverter.convert(100, "美元", "人民币"));
        assertEquals(7.0, CurrencyConverter.getRateTable().get("美元"), 0);
    }
}
