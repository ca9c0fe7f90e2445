/*
 * Keeps a stack of activity controllers whose top is the screen in front, and steps the main
 * looper one frame delay at a time. After each step it pushes an activity the app started in its
 * own package, then destroys and pops any that are finishing, resuming the one below if the top
 * went. When time runs out it prints the view texts of the top activity and of each showing
 * dialog, and in native mode composes them into one bitmap.
 */
package com.zy.bj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in Robolectric the way Android does: the Application named in the manifest, then
 * the activity of its MAIN/LAUNCHER filter. It lets the app's clock run for -Dlaunch.seconds of
 * app time (default 8), follows the activities the app starts and finishes, then prints the screen
 * and the dialogs showing, with their texts. With NATIVE graphics it also writes
 * target/launch.png. Not a test (surefire's default includes skip it); run it with
 *   mvn -q test -Dtest=AppLauncher -Drobolectric.graphicsMode=NATIVE
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowChoreographer.setPaused(true); // frames come as the clock runs, as on a phone
        System.out.println("[launcher] application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        stack.push(start(intent));

        Duration frame = ShadowChoreographer.getFrameDelay();
        // t counts app time on the paused clock, not wall time, and the loop also ends early once
        // every activity has finished.
        for (long t = 0; t < Long.getLong("launch.seconds", 8) * 1000 && !stack.isEmpty(); t += frame.toMillis()) {
            shadowOf(Looper.getMainLooper()).idleFor(frame);
            // Roughly once per 100 ms of app time it sleeps 5 ms of real time; with a 10 ms frame
            // that happens at t = 0, 100, 200 and so on.
            if (t % 100 < frame.toMillis()) Thread.sleep(5); // lets the app's background threads make progress
            Intent next = shadowOf(app).getNextStartedActivity();
            // At most one started activity is taken per step, and intents without a component or
            // aimed at another package are not followed.
            if (next != null && next.getComponent() != null
                    && app.getPackageName().equals(next.getComponent().getPackageName())) {
                System.out.println("[launcher] started " + next.getComponent().getShortClassName());
                // The activity underneath is paused and stopped, as when another screen covers it.
                stack.peek().pause().stop();
                stack.push(start(next));
            }
            boolean topFinished = false;
            // Iterates over a copy because finished controllers are removed from the stack inside
            // the loop.
            for (ActivityController<? extends Activity> c : stack.toArray(new ActivityController<?>[0])) {
                if (c.get().isFinishing()) { // Android destroys a finished activity once it is off screen
                    topFinished |= c == stack.peek();
                    if (c == stack.peek()) c.pause().stop();
                    c.destroy();
                    stack.remove(c);
                    System.out.println("[launcher] finished " + c.get().getComponentName().getShortClassName());
                }
            }
            if (topFinished && !stack.isEmpty()) stack.peek().restart().resume(); // back to the one below
        }
        // Runs whatever the last step left due on the main looper before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        if (stack.isEmpty()) {
            System.out.println("[launcher] the app has no screen left (it closed)");
            return;
        }

        Activity activity = stack.peek().get();
        System.out.println("[launcher] screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root, "  ");
        Bitmap png = native_() ? draw(root) : null;
        // The shown-dialogs list may include dialogs since dismissed, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            System.out.println("[launcher] dialog: " + dialog.getClass().getName());
            View dialogRoot = dialog.getWindow().getDecorView();
            printTexts(dialogRoot, "  ");
            // Dialogs are drawn onto the same bitmap in the order they were shown, each over the
            // previous one.
            if (png != null) drawDialog(new Canvas(png), dialog, dialogRoot);
        }
        if (png != null) {
            File out = new File("target/launch.png");
            try (FileOutputStream os = new FileOutputStream(out)) {
                png.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("[launcher] screenshot: " + out.getAbsolutePath());
        }
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() drives the activity through create, start, post-create, resume and becoming
        // visible; the intent must name a class, which the launch intent and the component checks
        // above supply.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static boolean native_() {
        return "NATIVE".equals(System.getProperty("robolectric.graphicsMode"));
    }

    private static Bitmap draw(View root) {
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        return b;
    }

    /** A dialog window where the window manager places it, over the dimmed screen. */
    private static void drawDialog(Canvas canvas, Dialog dialog, View dialogRoot) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            // The dim covers the whole screen in black at the dialog's dim amount, e.g. 0.6 gives
            // alpha round(153) = 153.
            canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
        }
        Rect at = new Rect();
        // A window with no gravity is centred; Gravity.apply places a box of the dialog's size
        // inside the screen, offset by lp.x and lp.y, and writes it into at.
        Gravity.apply(lp.gravity == Gravity.NO_GRAVITY ? Gravity.CENTER : lp.gravity, dialogRoot.getWidth(),
                dialogRoot.getHeight(), new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), lp.x, lp.y, at);
        // save and restore keep this translation from shifting later dialogs drawn on the same
        // canvas.
        canvas.save();
        canvas.translate(at.left, at.top);
        dialogRoot.draw(canvas);
        canvas.restore();
    }

    private static void printTexts(View v, String indent) {
        // A hidden view is skipped along with its whole subtree.
        if (!v.isShown()) return;
        // A determinate progress bar prints as progress/max, e.g. "30/100"; other non-text views
        // print nothing themselves.
        CharSequence t = v instanceof TextView ? ((TextView) v).getText()
                : v instanceof ProgressBar && !((ProgressBar) v).isIndeterminate()
                ? ((ProgressBar) v).getProgress() + "/" + ((ProgressBar) v).getMax() : null;
        if (t != null && t.length() > 0) {
            String id = "";
            try {
                // getResourceEntryName throws for an id with no resource entry, which leaves id
                // empty.
                if (v.getId() != View.NO_ID) id = "#" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException generatedId) { /* ids made in code have no name */ }
            System.out.println(indent + v.getClass().getSimpleName() + id + ": " + t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children keep the same indent, so the output is a flat list in tree order.
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i), indent);
        }
    }
}
