/*
 * Checks that JsqAdapter1 shows the plain key "7" as text and the other five keys as icon
 * backgrounds, and that a row once used for an icon goes back to text when new data arrives. The
 * adapter is attached to a RecyclerView set as the activity's content, and the main looper is
 * idled so layout runs. Each child row is then read in adapter order.
 */
package com.zy.bj.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.bj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsqAdapter1Test {

    @Test
    public void keysShowLabelsAsTextAndPowersAndRootsAsIcons() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> keys = Arrays.asList("7", "X2", "X3", "10X", "根号x", "3根号x");
        JsqAdapter1 adapter = new JsqAdapter1(R.layout.item_jsq1, keys, activity);
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new LinearLayoutManager(activity));
        grid.setAdapter(adapter);
        // The tall frame lets all six rows be laid out at once, which the loop relies on by
        // reading child i as key i.
        activity.setContentView(grid, new FrameLayout.LayoutParams(200, 1000));
        shadowOf(Looper.getMainLooper()).idle();

        // Index 0 is a placeholder for the text key "7" and is never checked; keys 1 to 5 must use
        // icon_jsq1 to icon_jsq5 in that order.
        int[] icons = {0, R.mipmap.icon_jsq1, R.mipmap.icon_jsq2, R.mipmap.icon_jsq3, R.mipmap.icon_jsq4, R.mipmap.icon_jsq5};
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            View row = grid.getChildAt(i);
            TextView title = row.findViewById(R.id.tvTitle);
            View icon = row.findViewById(R.id.ivBg);
            // Each row is recorded as its title text, as "icon" if only the image shows, or as
            // "none" if neither is visible.
            shown.add(title.getVisibility() == View.VISIBLE ? title.getText().toString()
                    : icon.getVisibility() == View.VISIBLE ? "icon" : "none");
            // getCreatedFromResId gives the drawable resource the background was built from, so
            // row 3 ("10X") must come from icon_jsq3.
            if (i > 0) assertEquals(icons[i], shadowOf(icon.getBackground()).getCreatedFromResId());
        }
        assertEquals(Arrays.asList("7", "icon", "icon", "icon", "icon", "icon"), shown);

        // A row that showed an icon shows a plain label as text again.
        adapter.setNewData(Arrays.asList("8", "9"));
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 showed the X2 icon before and is now bound to "9", so a bind that does not reset
        // both visibilities fails here.
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.tvTitle).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.ivBg).getVisibility());
    }
}
