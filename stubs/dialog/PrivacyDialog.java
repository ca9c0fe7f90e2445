/* Stand-in: the ad module's privacy dialog (not served): a plain dialog with its four choices. */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import agreement.AgreementListener;

public final class PrivacyDialog {
    public static void show(Activity activity, AgreementListener listener) {
        showChoices(activity, listener::onUserAgreement, listener::onPrivacyPolicy,
                listener::onAgree, listener::onDisagree);
    }

    /** The two links keep the dialog open; agree and disagree close it. */
    public static AlertDialog showChoices(Activity activity, Runnable userAgreement, Runnable privacyPolicy,
                                          Runnable agree, Runnable disagree) {
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad / 2, pad, 0);
        TextView message = new TextView(activity);
        message.setText("请阅读并同意《用户协议》和《隐私政策》后开始使用。");
        content.addView(message);
        content.addView(link(activity, "《用户协议》", userAgreement, pad));
        content.addView(link(activity, "《隐私政策》", privacyPolicy, pad));
        return new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(content)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> agree.run())
                .setNegativeButton("不同意", (d, which) -> disagree.run())
                .show();
    }

    private static TextView link(Activity activity, String text, Runnable onClick, int pad) {
        TextView link = new TextView(activity);
        link.setText(text);
        link.setTextColor(Color.rgb(0x3F, 0x7C, 0xF6));
        link.setPadding(0, pad / 2, 0, 0);
        link.setOnClickListener(v -> onClick.run());
        return link;
    }
}
