/*
 * Checks two small dialogs shown over a plain FragmentActivity. The permission dialog shows the
 * title it is given, stays open on back, and reports its two buttons to the listener in click
 * order. The bottom sheet reports one code per row for its first two rows.
 */
package com.zy.bj.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zy.bj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ButtonDialogsTest {
    /**
     * JUnit makes a new instance for every test, so each test gets a fresh activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void permissionDialogReportsItsButtonsAndIgnoresBack() {
        List<String> got = new ArrayList<>();
        TopPerDialog dialog = new TopPerDialog(activity, "相机权限", "", new TopPerDialog.OnViewClickListener() {
            @Override
            public void setOnCancel() {
                got.add("cancel");
            }

            @Override
            public void setOnSure() {
                got.add("sure");
            }
        });
        dialog.show();
        assertEquals("相机权限", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // Back is ignored, so only a button can close the dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // tvQ reports sure and closes the dialog; it is then shown again so tvC can report cancel.
        dialog.findViewById(R.id.tvQ).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.tvC).performClick();
        assertEquals(Arrays.asList("sure", "cancel"), got);
    }

    @Test
    public void imageSourceSheetReportsGalleryAndCamera() {
        List<Integer> got = new ArrayList<>();
        BottomSelectDialog1 dialog = new BottomSelectDialog1(activity, got::add);
        // Each row is tapped on a freshly shown sheet, and every row closes it; the third row
        // reports nothing, so only 1 and 2 arrive.
        for (int id : new int[]{R.id.tvInfo1, R.id.tvInfo2, R.id.tvInfo3}) {
            dialog.show();
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(Arrays.asList(1, 2), got);
    }
}
