/* Stand-in: the web-view switch of the ad module (not served). */
package util;

import android.webkit.WebView;

public final class AppManager {
    public static void setWebViewEnabled(WebView webView, boolean on) {
        webView.setEnabled(on);
    }
}
