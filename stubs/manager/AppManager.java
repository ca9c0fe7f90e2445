/* Stand-in: the home-screen side of the ad and consent module (not served). Consent is always given; the agreement dialog shows while no agreement is recorded. */
package manager;

import android.app.Activity;

import callback.AgreementListener;
import callback.ConsentListener;
import dialog.PrivacyDialog;
import startup.StartupCheck;

public final class AppManager {
    public static void checkConsent(Activity activity, ConsentListener listener) {
        listener.onResult(true);
    }

    public static void showAgreement(Activity activity, AgreementListener listener) {
        if (StartupCheck.needsLoading()) return;
        PrivacyDialog.showChoices(activity, listener::onFirstLinkClick, listener::onSecondLinkClick, () -> {
            ads.AppManager.onPrivacyAgreed();
            listener.onAgree();
        }, listener::onDisagree);
    }

    public static void onHomeBack(Activity activity) {
        activity.finish();
    }

    public static void onHomeInit() {
    }

    public static void onHomeStop() {
    }

    public static void onHomeDestroy() {
    }
}
