/*
 * Helpers the screen tests use to set up state and drive time: mark the first start as done, build
 * and store notes through the app's preference store, and run the main looper until a condition
 * holds.
 */
package com.zy.bj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zy.bj.bean.NoteListBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.NoteImageStore;
import app.core.PreferenceStore;

/** Shared by the screen tests: notes kept as the editors keep them, a started app, the clock run. */
public final class TestSupport {
    private TestSupport() {}

    /** An app past its first start: the privacy agreement recorded and the samples already seeded. */
    public static void startedBefore() {
        ads.AppManager.onPrivacyAgreed();
        PreferenceStore.getInstance().putUserInt(PreferenceStore.KEY_FIRST, 1);
    }

    /** A note of the given type, dated today, as an editor stores it. */
    public static NoteListBean note(int noteType, String title) {
        NoteListBean note = new NoteListBean();
        // The id comes from the nanosecond clock, so notes made one after another normally get
        // different ids.
        note.noteId = String.valueOf(System.nanoTime());
        note.noteType = noteType;
        note.title = title;
        note.time = NoteImageStore.today();
        return note;
    }

    public static void store(String key, NoteListBean... notes) {
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list.
        PreferenceStore.getInstance().saveNoteList(key, new ArrayList<>(Arrays.asList(notes)));
    }

    public static List<NoteListBean> stored(String key) {
        return PreferenceStore.getInstance().loadNoteList(key);
    }

    /**
     * Runs the main looper until {@code done} (at most ~2 s), letting background threads (Glide,
     * PictureSelector, MediaPlayer) work between 10 ms steps of the clock.
     */
    public static void pump(BooleanSupplier done) throws InterruptedException {
        // done is checked before each step, so a condition that already holds runs no steps; 200
        // steps of 10 ms give at most 2 s of clock.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // A final idle runs tasks already due, even when the step limit was reached with done
        // still false.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
