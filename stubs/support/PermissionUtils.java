/* Stand-in: the ad module's feature gate (not served): lets the action through. */
package support;

import android.app.Activity;

import callback.PermissionCallback;

public final class PermissionUtils {
    public static void request(Activity activity, String tag, PermissionCallback callback) {
        callback.onGranted();
    }
}
