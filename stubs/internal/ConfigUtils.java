/* Stand-in: a declaration of the analytics SDK's type that app.tracker names (the SDK is not served). */
package internal;

import app.tracker.Config;

public final class ConfigUtils {
    public static void check(Config config) {
    }
}
