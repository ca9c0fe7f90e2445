/* Stand-in: the ad module's action gate (not served): lets the action through. */
package gate;

import android.app.Activity;

import callback.ActionCallback;

public final class ActionGate {
    public static void run(Activity activity, String tag, ActionCallback callback) {
        callback.onAction();
    }
}
