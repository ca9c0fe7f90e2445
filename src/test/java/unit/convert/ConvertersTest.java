/*
 * Unit-conversion and wording checks for the converter classes, each expected value being worked
 * by hand from the unit definitions and compared with a relative tolerance. The default locale is
 * set to China for the whole class and restored afterwards. A null Context is passed where the
 * units are known, and a real Activity only where an unknown unit makes the converters show a
 * toast and return zero. The temperature and food-energy converters throw instead. The last tests
 * cover digit-by-digit Chinese numerals and kinship chains read from left to right.
 */
package unit.convert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import java.util.Locale;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Expected values are worked out by hand from the unit definitions; no Activity is needed for known units. */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {
    /**
     * Read when the class loads, before chinaLocale changes it, so restoreLocale can put it back.
     */
    private static final Locale saved = Locale.getDefault();

    /**
     * The expected strings of the format methods are written for this locale.
     */
    @BeforeClass public static void chinaLocale() { Locale.setDefault(Locale.CHINA); }
    @AfterClass public static void restoreLocale() { Locale.setDefault(saved); }

    private static void near(double expected, double actual) {
        // The tolerance scales with the value: for 1225.08 it allows about ±0.0012, and an
        // expected 0 would have to match exactly.
        assertEquals(expected, actual, Math.abs(expected) * 1e-6);
    }

    @Test public void length() {
        // One international mile is exactly 1.609344 km.
        near(1.609344, LengthUnits.convert(null, 1, "英里", "千米"));
        // Three 尺 make one metre.
        near(1, LengthUnits.convert(null, 3, "尺", "米"));
    }

    @Test public void speed() {
        // 100 km/h ÷ 1.609344 = 62.137119 mph.
        near(62.137119, SpeedUnits.convert(100, "千米/时", "英里/时"));
        // The expected value fixes 1 马赫 at 1225.08 km/h, that is 340.3 m/s × 3.6.
        near(1225.08, SpeedUnits.convert(1, "马赫", "千米/时"));
    }

    @Test public void volume() {
        near(2000, VolumeUnits.convert(null, 2, "升", "毫升"));
        // One US gallon is exactly 3.785411784 litres.
        near(3.785411784, VolumeUnits.convert(null, 1, "美制加仑", "升"));
    }

    @Test public void temperatureGoesThroughCelsius() {
        // 212 °F is 100 °C, and 100 + 273.15 = 373.15 K.
        near(373.15, TemperatureUnits.convert(212, "华氏度", "开氏度"));
        // 671.67 °Ra is 212 °F, so 100 °C, and ×0.8 gives 80 in 列氏度; this checks the route through
        // Celsius from both ends.
        near(80, TemperatureUnits.convert(491.67 + 180, "兰氏度", "列氏度"));
        // Unlike the converters that take a Context, an unknown temperature unit throws instead of
        // giving zero.
        assertThrows(IllegalArgumentException.class, () -> TemperatureUnits.convert(1, "度", "摄氏度"));
    }

    @Test public void timeConvertAndFormat() {
        near(1e9, TimeUnits.convert(null, 1, "秒", "纳秒"));
        // "微妙" is the name the converter accepts here: 1.5 of it gives 1500 ns.
        near(1500, TimeUnits.convert(null, 1.5, "微妙", "纳秒"));
        near(120, TimeUnits.convert(null, 2, "小时", "分钟"));
        // 1500 ms is written as whole seconds followed by the milliseconds left over.
        assertEquals("1秒 500毫秒", TimeUnits.formatMillis(1500));
        // 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, yet only the day and hour are
        // expected.
        assertEquals("1天 1小时", TimeUnits.formatMillis(90061000));
    }

    @Test public void massConvertAndFormat() {
        // One 斤 is ten 两.
        near(20, WeightUnits.convert(null, 2, "斤", "两"));
        // One pound is exactly 0.45359237 kg.
        near(0.45359237, WeightUnits.convert(null, 1, "磅", "千克"));
        // formatWeight takes kilograms: 0.0005 kg is 500 mg, and 2500 kg is 2.5 t.
        assertEquals("500 毫克", WeightUnits.formatWeight(0.0005));
        assertEquals("2.5 吨", WeightUnits.formatWeight(2500));
    }

    @Test public void forceConvertAndFormat() {
        // One kilogram-force is about 2.2046226 pound-force, the reciprocal of 0.45359237.
        near(2.2046226, ForceUnits.convert(null, 1, "千克力", "磅力"));
        // 1 kN = 1000 N, and 1 N = 1e5 dyn, so 1e8 dyn.
        near(1e8, ForceUnits.convert(null, 1, "千牛", "达因"));
        assertEquals("2.5 牛", ForceUnits.formatForce(2.5));
        // formatForce takes newtons; 25000 N switches to 千牛 with one decimal.
        assertEquals("25.0 千牛", ForceUnits.formatForce(25000));
    }

    @Test public void energyConvertAndFormat() {
        // 1 kWh = 3.6e6 J, and ÷ 4184 J per kcal gives 860.42065.
        near(860.42065, EnergyUnits.convert(null, 1, "度", "千卡"));
        // Food energy uses 4.184 kJ per kcal in both directions, so 100 kcal round-trips through
        // 418.4 kJ.
        near(418.4, EnergyUnits.convertFoodEnergy(100, "千卡", "千焦"));
        near(100, EnergyUnits.convertFoodEnergy(418.4, "千焦", "千卡"));
        // Only kcal and kJ are food-energy units; 度 is refused with an exception rather than a
        // toast.
        assertThrows(IllegalArgumentException.class, () -> EnergyUnits.convertFoodEnergy(1, "度", "千卡"));
        assertEquals("500.0 焦耳", EnergyUnits.formatEnergy(500));
        // formatEnergy takes joules: 7.2e6 J is 2 kWh, written with two decimals.
        assertEquals("2.00 度", EnergyUnits.formatEnergy(7.2e6));
    }

    @Test public void powerConvertAndFormat() {
        // 2000 W ÷ 745.69987 W per imperial horsepower = 2.6820442.
        near(2.6820442, PowerUnits.convert(null, 2, "千瓦", "英制马力"));
        near(735.49875, PowerUnits.convert(null, 1, "米制马力", "瓦"));
        // 745.69987 ÷ 735.49875 = 1.01387, shown to four decimals.
        assertEquals("1 英制马力 ≈ 1.0139 米制马力", PowerUnits.getConversionDescription("英制马力", "米制马力"));
        assertEquals("500 毫瓦", PowerUnits.formatPower(0.5));
        // formatPower takes watts: 0.5 W is 500 mW, and 1500 W is 1.5 kW.
        assertEquals("1.5 千瓦", PowerUnits.formatPower(1500));
    }

    @Test public void unknownUnitShowsToastAndGivesZero() {
        // The activity is only created, not set up; it serves as the Context for the toasts.
        Activity a = Robolectric.buildActivity(Activity.class).get();
        double[] results = {
            LengthUnits.convert(a, 1, "步", "米"), LengthUnits.convert(a, 1, "米", "步"),
            VolumeUnits.convert(a, 1, "步", "升"), VolumeUnits.convert(a, 1, "升", "步"),
            TimeUnits.convert(a, 1, "步", "秒"), TimeUnits.convert(a, 1, "秒", "步"),
            WeightUnits.convert(a, 1, "步", "斤"), WeightUnits.convert(a, 1, "斤", "步"),
            ForceUnits.convert(a, 1, "步", "千牛"), ForceUnits.convert(a, 1, "千牛", "步"),
            EnergyUnits.convert(a, 1, "步", "度"), EnergyUnits.convert(a, 1, "度", "步"),
            PowerUnits.convert(a, 1, "步", "瓦"), PowerUnits.convert(a, 1, "瓦", "步")};
        // All fourteen calls, with an unknown unit on either side, must give exactly zero.
        assertArrayEquals(new double[14], results, 0);
        // One toast per call, so each unknown unit is reported once.
        assertEquals(14, ShadowToast.shownToastCount());
        assertEquals("无效的单位名称", ShadowToast.getTextOfLatestToast());
    }

    @Test public void chineseNumeralsDigitByDigit() {
        // Each digit is spelled on its own, with no place units: 1001 is not read as a thousand
        // and one.
        assertEquals("一零零一", ChineseNumerals.toSimpleChinese("1001"));
        // With true, the digits come out in the capital forms; the sign becomes 负 and the point
        // becomes 点.
        assertEquals("负壹贰叁点肆伍", ChineseNumerals.toChinese("-123.45", true));
    }

    @Test public void kinshipChains() {
        // Chains are read from left to right: the father's younger brother's son is a paternal
        // cousin, and since his age is not known both 堂哥 and 堂弟 are given.
        assertEquals("堂哥/堂弟", Kinship.describeRelation("父弟子"));
        assertEquals("公公", Kinship.describeRelation("夫父"));
        assertEquals("嫂子", Kinship.describeRelation("哥妻"));
        assertEquals("表姐/表妹", Kinship.describeRelation("母妹女"));
        // A spouse link back to a parent resolves to the other parent.
        assertEquals("母亲", Kinship.describeRelation("父妻"));
        assertEquals("父亲", Kinship.describeRelation("母夫"));
        // A link outside the known relations, or a chain that has no name, gives 未知.
        assertEquals("未知", Kinship.describeRelation("父友"));
        assertEquals("未知", Kinship.describeRelation("夫兄妻"));
    }

    @Test public void kinshipSiblingsAndCousinsTakeTheChildsGender() {
        // With no age given, a sibling or cousin comes out as both older and younger, in the
        // child's gender.
        assertEquals("哥哥/弟弟", Kinship.describeRelation("母子"));
        assertEquals("姐姐/妹妹", Kinship.describeRelation("父女"));
        assertEquals("堂姐/堂妹", Kinship.describeRelation("父弟女"));
        assertEquals("表哥/表弟", Kinship.describeRelation("母姊子"));
    }
}
