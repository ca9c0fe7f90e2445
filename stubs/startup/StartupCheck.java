/* Stand-in: the ad module's start-up check (not served): loading may start once the privacy agreement is recorded. */
package startup;

public final class StartupCheck {
    public static boolean needsLoading() {
        return sdk.AppManager.getContext().getSharedPreferences(ads.AppManager.PREFS, 0)
                .getBoolean(ads.AppManager.KEY_PRIVACY_AGREED, false);
    }
}
