/* Stand-in: the sign-in guard (the sign-in service is not served): lets the action through. */
package util;

import android.app.Activity;

import callback.ActionCallback;

public final class LoginGuard {
    public static void checkAndRun(Activity activity, String tag, ActionCallback callback) {
        callback.onAction();
    }
}
