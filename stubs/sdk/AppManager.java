/* Stand-in: the ad SDK's entry point (the ad module is not served). It keeps the app context from init and never shows a splash ad. */
package sdk;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public final class AppManager {
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_FLAG = "flag";
    private static Context context;

    public static void init(Context appContext, Map<String, Object> config) {
        context = appContext.getApplicationContext();
    }

    /** The context init kept (the other stand-ins keep their records with it). */
    public static Context getContext() {
        return context;
    }

    public static boolean canShowSplash() {
        return false;
    }

    public static void fIsInBackground(boolean inBackground) {
    }

    public static void onResume(Activity activity) {
    }
}
