/* Stand-in: the analytics service (not served): logs the event or page name. */
package analytics;

import android.content.Context;
import android.util.Log;

public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    public static void trackEvent(Context context, String event) {
        Log.i(TAG, "event " + event);
    }

    public static void trackPage(Context context, String page) {
        Log.i(TAG, "page " + page);
    }
}
