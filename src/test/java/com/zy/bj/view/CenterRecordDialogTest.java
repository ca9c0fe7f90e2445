/*
 * Runs one CenterRecordDialog through three sessions. A session confirmed after five seconds
 * reports its file path and 55 seconds left. A cancelled session reports nothing. A session left
 * to run past the limit closes itself and reports 0. Each session gets its own file in the
 * external cache directory.
 */
package com.zy.bj.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.zy.bj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CenterRecordDialogTest {

    /** BjActivity.addRecordView shows 60 - time seconds: the dialog reports the seconds left. */
    @Test
    public void reportsPathAndSecondsLeftAndStopsAtTheLimit() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> paths = new ArrayList<>(), times = new ArrayList<>();
        CenterRecordDialog dialog = new CenterRecordDialog(activity, (path, time) -> {
            paths.add(path);
            times.add(time);
        });
        dialog.show();
        // Five simulated seconds pass before confirming, so the reported seconds left are 60 - 5 =
        // 55.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        dialog.findViewById(R.id.tvQ).performClick();

        dialog.show();
        dialog.findViewById(R.id.tvC).performClick();   // thrown away

        dialog.show();
        // 61 seconds passes the 60 second limit, so the dialog closes without a tap and reports
        // "0".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("55", "0"), times);
        // The two reported sessions must have written to different paths.
        assertNotEquals(paths.get(0), paths.get(1));
        assertEquals(activity.getExternalCacheDir().getPath(), new java.io.File(paths.get(0)).getParent());
    }
}
