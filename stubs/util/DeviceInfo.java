/* Stand-in: the ad module's device line (not served): model and Android version. */
package util;

import android.os.Build;

public final class DeviceInfo {
    public static String getInfo() {
        return Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
