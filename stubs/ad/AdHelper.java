/* Stand-in: the ad module's native ads (not served): shows nothing. */
package ad;

import android.app.Activity;
import android.view.ViewGroup;

public final class AdHelper {
    public static void showNativeAd(Activity activity, ViewGroup container, String tag) {
    }
}
