/*
 * Tests RichEditText inside the layout_bg_txt layout. Styles set on a selection must cover exactly
 * that range, a style set at a bare cursor must go to the text typed after it, and every style
 * must survive HtmlConverter.toHtml followed by Html.fromHtml. The listener fields selection and
 * reported are overwritten on each callback, so at() moves the cursor and reads whatever the
 * editor reported last.
 */
package com.zy.bj.edit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.zy.bj.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.TextStyle;
import richtext.HtmlConverter;

@RunWith(RobolectricTestRunner.class)
public class RichEditTextTest {
    private static final int RED = 0xFFFF3131;
    private Activity activity;
    /**
     * at() reads this field right after setSelection, so the report must arrive within that call.
     */
    private TextStyle reported;
    private int[] selection;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A text block as BjActivity adds it: layout_bg_txt, text from HTML, then the listener. */
    private RichEditText block(CharSequence text) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_bg_txt, null, false);
        activity.setContentView(view);
        RichEditText editor = view.findViewById(R.id.etContent);
        editor.setText(text);
        editor.setOnSelectChangeListener(new RichEditText.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int selStart, int selEnd) {
                selection = new int[]{selStart, selEnd};
            }

            @Override
            public void onStyleSelected(TextStyle style) {
                reported = style;
            }
        });
        return editor;
    }

    /** The style the editor reports with the cursor just after character i. */
    private TextStyle at(RichEditText editor, int i) {
        // A cursor at i+1 makes the editor report the style of character i, the one just before
        // the cursor.
        editor.setSelection(i + 1);
        return reported;
    }

    private static String flags(TextStyle s) {
        // Gives the style letters, then the size and the colour in hex; an unstyled character
        // reads " 16 0".
        return (s.bold ? "b" : "") + (s.italic ? "i" : "") + (s.underline ? "u" : "") + (s.streak ? "s" : "")
                + " " + s.size + " " + Integer.toHexString(s.color);
    }

    @Test
    public void appliesAndRemovesEachStyleOnTheSelection() {
        RichEditText editor = block("hello world");
        editor.setSelection(0, 5);
        assertEquals(0, selection[0]);
        assertEquals(5, selection[1]);
        editor.setBold(true);
        editor.setItalic(true);
        editor.setUnderline(true);
        editor.setStreak(true);
        editor.setFontSize(18);
        editor.setFontColor(RED);
        assertEquals("bius 18 ffff3131", flags(at(editor, 4)));
        // Index 5 is the space after the selection, so it keeps the default size 16 and colour 0.
        assertEquals(" 16 0", flags(at(editor, 5)));

        editor.setSelection(1, 3);
        editor.setBold(false);
        editor.setItalic(false);
        editor.setUnderline(false);
        editor.setStreak(false);
        editor.setFontSize(16);
        editor.setFontColor(0);
        assertEquals(" 16 0", flags(at(editor, 1)));
        assertEquals(" 16 0", flags(at(editor, 2)));
        // The parts outside the selection keep their styles.
        assertEquals("bius 18 ffff3131", flags(at(editor, 0)));
        assertEquals("bius 18 ffff3131", flags(at(editor, 3)));
    }

    @Test
    public void styleSetAtTheCursorGoesToWhatIsTypedNext() {
        RichEditText editor = block("hello");
        // The cursor sits at the end with nothing selected, so the style waits for the next
        // insert.
        editor.setSelection(5);
        editor.setBold(true);
        editor.setFontColor(RED);
        editor.getText().insert(5, "ab");
        // Inserting at 7 continues the styled run, so character 7 ('c') still reads bold and red.
        editor.getText().insert(7, "c");
        assertEquals("b 16 ffff3131", flags(at(editor, 7)));
        assertEquals(" 16 0", flags(at(editor, 4)));
        // The cursor after plain text types plain text.
        editor.getText().insert(5, "x");
        // The "x" at 5 follows the plain "hello", so it comes out plain and moves "abc" to
        // positions 6 to 8.
        assertEquals(" 16 0", flags(at(editor, 5)));
        assertEquals("hellox" + "abc", editor.getText().toString());
    }

    @Test
    public void stylesSurviveHtmlSaveAndReload() {
        RichEditText editor = block("bold ital under\nstrike red plain");
        // Half-open ranges: "bold" 0 to 4, "ital" 5 to 9, "under" 10 to 15, "strike" 16 to 22
        // after the newline at 15, and "red" 23 to 26.
        int[][] ranges = {{0, 4}, {5, 9}, {10, 15}, {16, 22}, {23, 26}};
        editor.setSelection(0, 4);
        editor.setBold(true);
        editor.setSelection(5, 9);
        editor.setItalic(true);
        editor.setSelection(10, 15);
        editor.setUnderline(true);
        editor.setSelection(16, 22);
        editor.setStreak(true);
        editor.setSelection(23, 26);
        editor.setFontColor(RED);

        // The whole editable text is written to HTML and then parsed back into a fresh block.
        String html = HtmlConverter.toHtml(editor.getEditableText(), 0);
        RichEditText reopened = block(Html.fromHtml(html));
        assertEquals("bold ital under\nstrike red plain", reopened.getText().toString());
        String[] expected = {"b 16 0", "i 16 0", "u 16 0", "s 16 0", " 16 ffff3131"};
        for (int k = 0; k < ranges.length; k++) {
            assertEquals(expected[k], flags(at(reopened, ranges[k][0])));
            // Both the first and the last character of each range are checked, so a span that
            // shrank at either edge fails.
            assertEquals(expected[k], flags(at(reopened, ranges[k][1] - 1)));
        }
        // Character 27, the first of "plain", must carry no style, so no span may run past its
        // range after reloading.
        assertEquals(" 16 0", flags(at(reopened, 27)));
    }
}
