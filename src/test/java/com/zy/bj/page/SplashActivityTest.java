/*
 * Starts the splash from the manifest's launch intent and runs the main looper one frame at a time
 * with the Choreographer paused, so the bar animation and the delayed privacy dialog follow
 * simulated time. agreeToHome waits out the first bar, agrees, waits out the loading bar and
 * builds Home from the intent the splash started. The other tests try the dialog's two links,
 * disagreeing, leaving during the bar, and a second start. In the second-start test, the agreement
 * given at the first launch has to carry over to the later launch in the same test.
 */
package com.zy.bj.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zy.bj.bean.NoteListBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The start: the splash bar, the first-run privacy dialog, then Home (job 1). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** The splash's first bar and its loading bar, each with a frame to spare. */
    private static final long BAR = 5100, LOADING = 10_100;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true); // frames come as the clock runs, as on a phone
    }

    /** Starts the manifest's launcher activity, as the home screen of the phone does. */
    private SplashActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This fails first if the manifest's launcher entry stops pointing at the splash, before
        // any timing is checked.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Lets the app's clock run frame by frame. */
    private static void run(long millis) {
        Duration frame = ShadowChoreographer.getFrameDelay();
        // The loop steps one frame delay at a time instead of one long idle, so each frame's
        // callbacks fire at their own time; with a 16 ms frame, 5100 ms takes 319 steps, since the
        // loop runs until t reaches millis.
        for (long t = 0; t < millis; t += frame.toMillis()) shadowOf(Looper.getMainLooper()).idleFor(frame);
    }

    private static AlertDialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The result is null both when no dialog was ever made and when the latest one has been
        // dismissed.
        return d != null && d.isShowing() ? (AlertDialog) d : null;
    }

    private static View viewWithText(View v, String text) {
        // contentEquals compares characters, so styled or spanned text still matches. The search
        // is depth-first and returns the first match in child order.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Agrees in the privacy dialog and returns the Home screen the splash then opens. */
    private HomeActivity agreeToHome(SplashActivity splash) {
        // The dialog only appears once the first bar is done, so the positive button must not be
        // clicked earlier.
        run(BAR);
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Home is started only after the loading bar runs out, so the intent is read after
        // LOADING.
        run(LOADING);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash must close itself when it hands over to Home.
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    private static List<Integer> listedTypes(HomeActivity home) {
        List<Integer> types = new ArrayList<>();
        for (NoteListBean note : home.adapter.getData()) types.add(note.noteType);
        // The adapter's data must match the RecyclerView's item count, so the list checked is the
        // list shown.
        assertEquals(types.size(), home.viewBinding.rvList.getAdapter().getItemCount());
        return types;
    }

    @Test
    public void firstStartRunsTheBarAsksThenHomeListsTheThreeSamples() {
        SplashActivity splash = launch();
        run(2500);
        int progress = splash.viewBinding.progressLine.getProgress();
        // At 2500 ms, about half of the 5100 ms bar, progress should be near 49; the 30 to 70
        // range leaves room for frame timing.
        assertTrue("bar at " + progress, progress > 30 && progress < 70);
        assertNull(shownDialog());

        HomeActivity home = agreeToHome(splash);
        assertNull("Home does not ask again", shownDialog());
        assertEquals(List.of(4, 3, 2), listedTypes(home)); // bank card, link, checklist
        assertEquals(View.VISIBLE, home.viewBinding.rvList.getVisibility());
    }

    @Test
    public void theTwoLinksOpenTheAgreementAndThePrivacyPolicy() {
        SplashActivity splash = launch();
        run(BAR);
        View dialog = shownDialog().getWindow().getDecorView();
        // Each row holds the text to tap in the dialog, the title the web page must show, and a
        // part of the address it must load.
        String[][] cases = {{"《用户协议》", "用户协议", "user_policy"}, {"《隐私政策》", "隐私政策", "privacy_policy"}};
        for (String[] c : cases) {
            viewWithText(dialog, c[0]).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
            assertEquals(c[1], web.viewBinding.tvTitle.getText().toString());
            assertTrue(shadowOf(web.viewBinding.webView).getLastLoadedUrl().contains(c[2]));
        }
        // Opening either link must leave the dialog up and the splash running.
        assertNotNull("the links leave the dialog open", shownDialog());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheSplash() {
        SplashActivity splash = launch();
        run(BAR);
        shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run(LOADING);
        assertTrue(splash.isFinishing());
        // After disagreeing, nothing is started, not even once the loading time has passed.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backDuringTheBarLeavesNoDialogAndNoHome() {
        // This build uses no launch intent; the activity is created directly.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        run(2500);
        splash.get().onBackPressed();
        // The activity is destroyed mid-bar, and the whole bar plus loading time is then run, so
        // timers still pending must not raise the dialog or start Home.
        splash.pause().stop().destroy();
        run(BAR + LOADING);
        // getLatestDialog must be null, not just hidden, so no dialog was ever created.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void secondStartGoesHomeWithoutTheDialogAndSeedsNoSecondSamples() {
        agreeToHome(launch());
        // The second launch waits out the same bar, yet no dialog may show, because the agreement
        // from the first launch must still hold.
        launch();
        run(BAR);
        assertNull(shownDialog());
        run(LOADING);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The list still has exactly the three samples, so a second start must not add another
        // set.
        assertEquals(List.of(4, 3, 2), listedTypes(home));
    }
}
