/*
 * Drives the settings screen, the saved-link list and the feedback screen, and checks where each
 * tap leads and what it writes. tap clicks a row and takes the next activity that the settings
 * activity started. assertWeb builds a WebActivity from that intent and checks its title, the
 * address it loaded and its mixed-content mode. Every test starts from the state
 * TestSupport.startedBefore sets up. The link test stores a note first so the list has a row to
 * tap.
 */
package com.zy.bj.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;

import com.zy.bj.R;
import com.zy.bj.TestSupport;
import com.zy.bj.bean.NoteListBean;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.PreferenceStore;

/** Settings, feedback and the web page (jobs 17, 18, 19). */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void started() {
        TestSupport.startedBefore();
    }

    private Intent tap(SettActivity sett, View row) {
        row.performClick();
        // getNextStartedActivity removes the intent it returns, so each tap reads only its own
        // intent; it gives null if the row started nothing.
        return shadowOf(sett).getNextStartedActivity();
    }

    private static void assertWeb(Intent intent, String title, String url) {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(title, web.viewBinding.tvTitle.getText().toString());
        assertEquals(url, shadowOf(web.viewBinding.webView).getLastLoadedUrl());
        // Every page opened this way must also refuse mixed content, whichever row or list opened
        // it.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.viewBinding.webView.getSettings().getMixedContentMode());
    }

    @Test
    public void theRowsOpenFavouritesBinAgreementPrivacyFeedbackAndTheIcpPage() {
        SettActivity sett = Robolectric.buildActivity(SettActivity.class).setup().get();
        // Both taps run before any check; because each tap takes its own intent, coll and bin hold
        // the two intents in tap order.
        Intent coll = tap(sett, sett.viewBinding.llColl), bin = tap(sett, sett.viewBinding.llDelete);
        assertEquals(MycollActivity.class.getName(), coll.getComponent().getClassName());
        // Favourites and the bin open the same activity and differ only by the type extra (0 or
        // 1); the default of -1 exposes a missing extra.
        assertEquals(0, coll.getIntExtra("type", -1));
        assertEquals(MycollActivity.class.getName(), bin.getComponent().getClassName());
        assertEquals(1, bin.getIntExtra("type", -1));
        assertWeb(tap(sett, sett.viewBinding.llxy), "用户协议", "http://admin.policy.example/xy/user_policy.html?p=APP_ID");
        assertWeb(tap(sett, sett.viewBinding.llYs), "隐私政策", "http://admin.policy.example/xy/privacy_policy.html?p=APP_ID");
        assertEquals(FkActivity.class.getName(), tap(sett, sett.viewBinding.llFk).getComponent().getClassName());
        Intent icp = tap(sett, sett.viewBinding.btnIcp);
        assertEquals(Intent.ACTION_VIEW, icp.getAction());
        assertEquals("https://beian.miit.gov.cn", icp.getDataString());
        // The bitwise test passes if other flags are also set, as long as NEW_TASK is among them.
        assertTrue((icp.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aStoredLinkOpensItsAddressWithItsTitle() {
        NoteListBean link = TestSupport.note(3, "");
        link.urlTitle = "百度";
        link.url = "www.baidu.com"; // as the sample link is stored
        TestSupport.store(PreferenceStore.KEY_COLL_NOTE_LIST, link);
        MycollActivity coll = Robolectric.buildActivity(MycollActivity.class).setup().get();
        // Position 0 must hold the stored link, and its holder exists only because setup() has
        // already laid out the list.
        coll.viewBinding.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvGo).performClick();
        // The note stores a bare host with no scheme, so the page must add http in front and a
        // closing slash before it loads.
        assertWeb(shadowOf(coll).getNextStartedActivity(), "百度", "http://www.baidu.com/");
    }

    @Test
    public void feedbackAsksForTheFirstFieldThenSendsBothAsOneText() throws Exception {
        FkActivity fk = Robolectric.buildActivity(FkActivity.class).setup().get();
        File sent = new File(app.getFilesDir(), "feedback.txt");
        fk.viewBinding.et2.setText("13800000000");
        // Sending with only the second field filled must show the prompt and must not create the
        // file.
        fk.viewBinding.tvB.performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(sent.exists());

        fk.viewBinding.et1.setText("字太小");
        fk.viewBinding.tvB.performClick();
        // Both fields are joined with no separator and end with one newline; the file is read as
        // UTF-8 so the Chinese text compares whole.
        assertEquals("字太小13800000000\n", new String(Files.readAllBytes(sent.toPath()), "UTF-8"));
    }
}
