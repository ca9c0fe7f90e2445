/* Stand-in: the splash-ad side of the ad module (not served). No ad is ever open or shown; the privacy agreement is recorded in preferences. */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.core.ActivityStack;
import callback.AdCallback;

public final class AppManager {
    public static final String PREFS = "ad_module";
    public static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    public static boolean isAdOpen(Activity activity) {
        return false;
    }

    /** Nothing to wait for. */
    public static boolean isAdReady() {
        return true;
    }

    public static void initSdk(Activity activity) {
    }

    public static void prepareAd() {
    }

    public static void showSplashAd(Activity activity, ViewGroup container, AdCallback callback) {
    }

    /** Finishes every other live activity. */
    public static void clearStack(Activity keep) {
        ActivityStack.finishOthers(keep);
    }

    public static void onPrivacyAgreed() {
        sdk.AppManager.getContext().getSharedPreferences(PREFS, 0).edit()
                .putBoolean(KEY_PRIVACY_AGREED, true).apply();
    }
}
