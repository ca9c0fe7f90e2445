/* Stand-in: the ad module's interstitial ads (not served): shows nothing. */
package ads;

import android.app.Activity;

public final class AnalyticsTracker {
    public static void showIntAd(Activity activity, String tag) {
    }
}
