/*
 * Reads and writes the system-wide screen brightness through Settings.System. The getter returns
 * the stored 0–255 value, or 255 when the setting is missing. The setter clamps its input, writes
 * it, then notifies observers of the setting's URI. Writing system settings needs the
 * WRITE_SETTINGS grant, and Settings.System.putInt throws SecurityException without it.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

public class ScreenBrightness {
    /**
     * 获取当前屏幕亮度
     * 亮度范围：0（最暗）到255（最亮）
     */
    public static int getScreenBrightness(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // A missing setting reads as full brightness.
            return 255; // 返回默认最大亮度
        }
    }

    /**
     * 设置屏幕亮度
     * @param brightness 亮度值（0-255）
     */
    public static void setScreenBrightness(Context context, int brightness) {
        // 确保亮度值在有效范围内
        brightness = Math.max(0, Math.min(brightness, 255));

        // 设置系统亮度
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, brightness);

        // 通知系统亮度变化
        Uri brightnessUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        // Notifying the setting's URI lets registered ContentObservers see the new value; input
        // such as 300 was already clamped to 255 above.
        context.getContentResolver().notifyChange(brightnessUri, null);
    }

    /**
     * 检查是否启用了自动亮度
     */
    public static boolean isAutoBrightness(Context context) {
        try {
            int mode = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE);
            // A missing mode setting is treated as manual brightness.
            return mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
