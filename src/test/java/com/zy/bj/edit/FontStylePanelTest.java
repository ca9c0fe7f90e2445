/*
 * Drives FontStylePanel by clicking its buttons and moving its seek bar, records every listener
 * callback as a string, and checks the whole event list at the end. It also checks that applyStyle
 * puts a given TextStyle back into the controls, and that the next bold tap toggles from the state
 * it was given.
 */
package com.zy.bj.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import com.zy.bj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.TextStyle;

@RunWith(RobolectricTestRunner.class)
public class FontStylePanelTest {

    @Test
    public void panelPassesTogglesSizeColourAndImageToItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FontStylePanel panel = new FontStylePanel(activity);
        activity.setContentView(panel);
        List<String> events = new ArrayList<>();
        panel.setOnFontPanelListener(new FontStylePanel.FontPanelListener() {
            public void onUnderlineChanged(boolean on) { events.add("underline " + on); }
            public void onStreakChanged(boolean on) { events.add("streak " + on); }
            public void onBoldChanged(boolean on) { events.add("bold " + on); }
            public void onItalicChanged(boolean on) { events.add("italic " + on); }
            public void onSizeChanged(int size) { events.add("size " + size); }
            public void onColorChanged(int color) { events.add("color " + Integer.toHexString(color)); }
            public void onImageClick() { events.add("image"); }
        });

        // Bold is tapped twice, so the list shows "bold true" first and "bold false" after the
        // other toggles.
        for (int id : new int[]{R.id.btn_bold, R.id.btn_italic, R.id.btn_underline, R.id.btn_streak, R.id.btn_bold}) {
            panel.findViewById(id).performClick();
        }
        SeekBar seekBar = panel.findViewById(R.id.seekBar);
        // Progress 4 reports size 18 and progress 1 later reports size 12, which is a step of 2
        // per notch starting from 10.
        seekBar.setProgress(4);
        View sizeView = panel.findViewById(R.id.fontSizeSelectView);
        View colorView = panel.findViewById(R.id.fontColorSelectView);
        // llbj11 switches the panel from the size picker to the colour picker.
        panel.findViewById(R.id.llbj11).performClick();
        assertEquals(View.VISIBLE, colorView.getVisibility());
        assertEquals(View.GONE, sizeView.getVisibility());
        // llColor6 reports ffff3131, and the checks below expect it to gain a background while
        // llColor5 has none.
        panel.findViewById(R.id.llColor6).performClick();
        panel.findViewById(R.id.btn_img).performClick();
        assertNotNull(panel.findViewById(R.id.llColor6).getBackground());
        assertNull(panel.findViewById(R.id.llColor5).getBackground());

        // The style at the cursor is shown again; the next tap toggles from it.
        TextStyle atCursor = new TextStyle();
        atCursor.bold = true;
        atCursor.size = 12;
        panel.applyStyle(atCursor);
        // Size 12 is shown as progress 1.
        assertEquals(1, seekBar.getProgress());
        panel.findViewById(R.id.btn_bold).performClick();

        // The order matters: applyStyle adds "size 12", and the following tap reports "bold false"
        // because the panel took bold = true from atCursor.
        assertEquals(Arrays.asList("bold true", "italic true", "underline true", "streak true", "bold false",
                "size 18", "color ffff3131", "image", "size 12", "bold false"), events);
    }
}
