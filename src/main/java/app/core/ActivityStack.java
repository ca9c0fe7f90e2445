/*
 * Keeps one process-wide list of live screens. Screens add and remove themselves, and finishOthers
 * uses the list to close every screen but one.
 */
package app.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that are alive, in the order they were created. Each screen adds itself when it is
 * created and removes itself when it is destroyed.
 */
public class ActivityStack {
    private static final List<Activity> activities = new ArrayList<>();

    public static void track(Activity activity) {
        // The contains check keeps each screen in the list at most once, even if track runs twice
        // for it.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void untrack(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every live screen except keep. They leave the stack as they are destroyed.
     */
    public static void finishOthers(Activity keep) {
        // The loop runs over a copy, so an untrack during finishing cannot change the list being
        // walked. isFinishing skips screens that are already closing.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
