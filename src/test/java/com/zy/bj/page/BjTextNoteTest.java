/*
 * Robolectric tests for BjActivity's text editor. They style text with the font panel, save it to
 * the note list as HTML, reject an empty title, and rebuild a stored note's blocks for editing.
 * open() builds the activity with or without a "bean" extra, and editors() collects the
 * RichEditText of each llTxt block in llContent order. style() reduces the spans covering one
 * character to a short string, so one assertion checks every style at once. save() sets the title
 * and clicks ivSave, and the store is then read back through TestSupport.stored.
 */
package com.zy.bj.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.SeekBar;

import com.zy.bj.R;
import com.zy.bj.TestSupport;
import com.zy.bj.bean.NoteListBean;
import com.zy.bj.edit.RichEditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.NoteImageStore;
import app.core.PreferenceStore;

/** The text note editor (job 7): styled text, the title check, a new save and an edit. */
@RunWith(RobolectricTestRunner.class)
public class BjTextNoteTest {
    private static final String NOTES = PreferenceStore.KEY_NOTE_LIST;

    @Before
    public void setUp() {
        TestSupport.startedBefore();
    }

    /** Opens the editor as Home does: no extra for a new note, the note as "bean" to edit one. */
    private static BjActivity open(NoteListBean note) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BjActivity.class);
        if (note != null) intent.putExtra("bean", note);
        return Robolectric.buildActivity(BjActivity.class, intent).setup().get();
    }

    /**
     * Only blocks whose id is llTxt count, so other block kinds in llContent are skipped.
     */
    private static List<RichEditText> editors(BjActivity activity) {
        List<RichEditText> editors = new ArrayList<>();
        for (int i = 0; i < activity.viewBinding.llContent.getChildCount(); i++) {
            View block = activity.viewBinding.llContent.getChildAt(i);
            if (block.getId() == R.id.llTxt) editors.add(block.findViewById(R.id.etContent));
        }
        return editors;
    }

    private static void tap(BjActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The styles on character i, in the order b, i, u, s, size, colour (hex), each only if set. */
    private static String style(RichEditText editor, int i) {
        Spanned text = editor.getText();
        String[] parts = new String[6];
        // getSpans can also return spans that only touch the range, such as one ending exactly at
        // i.
        for (Object span : text.getSpans(i, i + 1, Object.class)) {
            // Keeps spans with start ≤ i < end; a span over [0,3) is dropped for i = 3.
            if (text.getSpanStart(span) > i || text.getSpanEnd(span) <= i) continue;
            if (span instanceof StyleSpan) {
                // Any StyleSpan that is not BOLD is reported as italic, so a bold-italic span
                // shows only "i".
                if (((StyleSpan) span).getStyle() == Typeface.BOLD) parts[0] = "b"; else parts[1] = "i";
            }
            // An exact class check, so a subclass of UnderlineSpan is not reported as "u".
            if (span.getClass() == UnderlineSpan.class) parts[2] = "u";
            if (span instanceof StrikethroughSpan) parts[3] = "s";
            // Size and colour get a leading space, giving strings like "bius 18 ffff3131" for
            // bold, italic, underline, strike, size 18 and that colour.
            if (span instanceof AbsoluteSizeSpan) parts[4] = " " + ((AbsoluteSizeSpan) span).getSize();
            if (span instanceof ForegroundColorSpan) {
                parts[5] = " " + Integer.toHexString(((ForegroundColorSpan) span).getForegroundColor());
            }
        }
        StringBuilder out = new StringBuilder();
        // The order comes from the array slots, not from span order, so the string is stable.
        for (String part : parts) if (part != null) out.append(part);
        return out.toString();
    }

    private static void save(BjActivity activity, String title) {
        activity.viewBinding.etTitle.setText(title);
        tap(activity, R.id.ivSave);
    }

    @Test
    public void panelStylesTheSelectionAndWhatIsTypedAndTheyAreKeptAcrossSaveAndReopen() {
        BjActivity activity = open(null);
        // A new note starts with one empty text block.
        assertEquals(1, activity.viewBinding.llContent.getChildCount());
        RichEditText editor = editors(activity).get(0);
        assertEquals("", editor.getText().toString());
        // llbj2 shows the font panel; llbj6 later hides it.
        tap(activity, R.id.llbj2);
        assertEquals(View.VISIBLE, activity.viewBinding.llFont.getVisibility());

        editor.getText().append("big plain");
        // Characters 4 to 9 are "plain", which gets only an underline here.
        editor.setSelection(4, 9);
        tap(activity, R.id.btn_underline);
        // Characters 0 to 3 are "big"; the bold, italic and strike taps, the seek bar and the
        // llbj11 and llColor6 taps give the expected "bius 18 ffff3131".
        editor.setSelection(0, 3);
        for (int id : new int[]{R.id.btn_bold, R.id.btn_italic, R.id.btn_streak}) tap(activity, id);
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(4);
        tap(activity, R.id.llbj11);
        tap(activity, R.id.llColor6);
        // The cursor after plain text, bold on: what is typed next is bold.
        editor.setSelection(9);
        tap(activity, R.id.btn_bold);
        editor.getText().append("!");
        // Underlining all keeps the sizes inside.
        editor.setSelection(0, 10);
        tap(activity, R.id.btn_underline);
        tap(activity, R.id.llbj6);
        assertEquals(View.GONE, activity.viewBinding.llFont.getVisibility());
        // Characters 2, 4 and 9 sit in "big", at the start of "plain", and on the appended "!".
        String big = "bius 18 ffff3131", plain = "u", bang = "bu";
        assertEquals(big, style(editor, 2));
        assertEquals(plain, style(editor, 4));
        assertEquals(bang, style(editor, 9));
        save(activity, "styled");

        // Html.fromHtml brings back all but the size.
        RichEditText reopened = editors(open(TestSupport.stored(NOTES).get(0))).get(0);
        assertEquals("big plain!", reopened.getText().toString());
        // The colour survives the HTML round trip and only the size is gone.
        assertEquals("bius ffff3131", style(reopened, 0));
        assertEquals(plain, style(reopened, 8));
        assertEquals(bang, style(reopened, 9));
    }

    @Test
    public void saveWithAnEmptyTitleIsRefusedAndStoresNothing() {
        BjActivity activity = open(null);
        editors(activity).get(0).getText().append("text");
        save(activity, "");
        assertEquals("请输入笔记标题", ShadowToast.getTextOfLatestToast());
        // A refused save stores nothing, and the editor stays open.
        assertTrue(TestSupport.stored(NOTES).isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newNoteIsStoredFirstAsTypeZeroWithItsBlocksAsHtmlAndTheEditorCloses() {
        NoteListBean older = TestSupport.note(2, "older");
        // An older note is stored first, so the test can show the new note goes ahead of it.
        TestSupport.store(NOTES, older);
        BjActivity activity = open(null);
        RichEditText editor = editors(activity).get(0);
        // With "a" bold, the saved HTML is "<b>a</b>", then "<" escaped as "&lt;", then "b", the
        // newline as "<br>", and "c".
        editor.getText().append("a<b\nc");
        editor.setSelection(0, 1);
        tap(activity, R.id.btn_bold);
        save(activity, "new note");

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        List<NoteListBean> notes = TestSupport.stored(NOTES);
        assertEquals(2, notes.size());
        NoteListBean note = notes.get(0);
        // Type 0 marks a text note; its block type 2 marks a text block.
        assertEquals(0, note.noteType);
        assertEquals("new note", note.title);
        assertEquals(NoteImageStore.today(), note.time);
        assertEquals(1, note.noteBeanList.size());
        assertEquals(2, note.noteBeanList.get(0).type);
        assertEquals("<b>a</b>&lt;b<br>c", note.noteBeanList.get(0).txtContent);
        // The older note moves to index 1.
        assertEquals(older.noteId, notes.get(1).noteId);
    }

    @Test
    public void editingAStoredNoteRebuildsItsBlocksInOrderAndUpdatesThatNote() {
        NoteListBean note = TestSupport.note(0, "old title");
        note.noteBeanList = new ArrayList<>();
        for (String html : new String[]{"<i>first</i>", "second"}) {
            NoteListBean.NoteBean block = new NoteListBean.NoteBean();
            block.type = 2;
            block.txtContent = html;
            note.noteBeanList.add(block);
        }
        NoteListBean other = TestSupport.note(0, "other");
        // The edited note is stored second, to show an edit keeps its place instead of moving to
        // the front.
        TestSupport.store(NOTES, other, note);

        BjActivity activity = open(note);
        assertEquals("old title", activity.viewBinding.etTitle.getText().toString());
        List<RichEditText> editors = editors(activity);
        assertEquals(2, editors.size());
        assertEquals("first", editors.get(0).getText().toString());
        // The stored "<i>first</i>" comes back as plain "first" carrying an italic span.
        assertEquals("i", style(editors.get(0), 0));
        editors.get(1).getText().append(" more");
        save(activity, "new title");

        assertTrue(activity.isFinishing());
        List<NoteListBean> notes = TestSupport.stored(NOTES);
        assertEquals(2, notes.size());
        // Unlike a new note, the edited one stays at index 1.
        assertEquals(other.noteId, notes.get(0).noteId);
        assertEquals(note.noteId, notes.get(1).noteId);
        assertEquals("new title", notes.get(1).title);
        // The untouched block serialises back to the same HTML, and the edited one has no markup.
        assertEquals("<i>first</i>", notes.get(1).noteBeanList.get(0).txtContent);
        assertEquals("second more", notes.get(1).noteBeanList.get(1).txtContent);
    }

    @Test
    public void aNoteSavedWithATitleOnlyReopensWithATextBlockToStyle() {
        save(open(null), "title only");
        NoteListBean note = TestSupport.stored(NOTES).get(0);
        // A title-only save stores an empty block list, yet reopening still offers one text block
        // to style.
        assertTrue(note.noteBeanList.isEmpty());
        BjActivity activity = open(note);
        RichEditText editor = editors(activity).get(0);
        editor.getText().append("x");
        editor.setSelection(0, 1);
        tap(activity, R.id.btn_bold);
        assertEquals("b", style(editor, 0));
    }
}
