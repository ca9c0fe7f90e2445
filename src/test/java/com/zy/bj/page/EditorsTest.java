/*
 * Robolectric tests for the checklist (QdActivity), link (UrlActivity), bank card (BankActivity)
 * and account (ZhActivity) editors. Each test opens an editor new or with a stored note as "bean",
 * fills fields, and saves through ivSave. It then checks the toast, the stored note's noteType (2
 * to 5) and fields, and what a reopened editor shows. Updates must replace the stored note in
 * place, keeping its noteId, and each editor's required fields are refused in a fixed order.
 */
package com.zy.bj.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zy.bj.R;
import com.zy.bj.TestSupport;
import com.zy.bj.bean.NoteListBean;
import com.zy.bj.databinding.ActivityQdBinding;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.PreferenceStore;

/** The checklist, link, bank card and account editors (jobs 11-14). */
@RunWith(RobolectricTestRunner.class)
public class EditorsTest {
    @Before
    public void started() {
        TestSupport.startedBefore();
    }

    /** Opens the editor as Home does: no extra for a new note, the stored note as "bean" to edit. */
    private static <A extends Activity> A open(Class<A> editor, NoteListBean note) {
        Intent intent = new Intent();
        if (note != null) intent.putExtra("bean", note);
        return Robolectric.buildActivity(editor, intent).setup().get();
    }

    private static List<NoteListBean> notes() {
        return TestSupport.stored(PreferenceStore.KEY_NOTE_LIST);
    }

    /** Clicks save and returns the toast it shows. */
    private static String save(Activity editor) {
        // A refused save returns its prompt, and a successful one returns "保存成功".
        editor.findViewById(R.id.ivSave).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity editor, int id, String text) {
        ((EditText) editor.findViewById(id)).setText(text);
    }

    private static String text(Activity editor, int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    private static View row(QdActivity qd, int i) {
        return qd.viewBinding.llContent.getChildAt(i);
    }

    /**
     * Checks the whole field for any strikethrough span, not a single character.
     */
    private static boolean struck(View row) {
        EditText et = row.findViewById(R.id.etContent);
        return et.getText().getSpans(0, et.length(), StrikethroughSpan.class).length > 0;
    }

    @Test
    public void checklistRowsAddTickAndClose() {
        QdActivity qd = open(QdActivity.class, null);
        ActivityQdBinding b = qd.viewBinding;
        // A new checklist starts with one empty row.
        assertEquals(1, b.llContent.getChildCount());
        ((EditText) row(qd, 0).findViewById(R.id.etContent)).setText("milk");
        // Ticking selects the icon and strikes the row's text through.
        row(qd, 0).findViewById(R.id.ivSelect).performClick();
        assertTrue(row(qd, 0).findViewById(R.id.ivSelect).isSelected());
        assertTrue(struck(row(qd, 0)));
        b.llAdd.performClick();
        b.llAdd.performClick();
        assertEquals(3, b.llContent.getChildCount());
        row(qd, 0).findViewById(R.id.ivSelect).performClick(); // the second tick, after rows were added
        assertFalse(row(qd, 0).findViewById(R.id.ivSelect).isSelected());
        assertFalse(struck(row(qd, 0)));
        // Closing row 1 removes only that row, and row 0 keeps "milk".
        row(qd, 1).findViewById(R.id.ivClose).performClick();
        assertEquals(2, b.llContent.getChildCount());
        assertEquals("milk", ((EditText) row(qd, 0).findViewById(R.id.etContent)).getText().toString());
    }

    @Test
    public void checklistSavesReopensAndUpdates() {
        QdActivity qd = open(QdActivity.class, null);
        // A second row is added first, so rows 0 and 1 both exist for typing.
        qd.viewBinding.llAdd.performClick();
        type(qd, R.id.etTitle, "Shop");
        ((EditText) row(qd, 0).findViewById(R.id.etContent)).setText("milk");
        ((EditText) row(qd, 1).findViewById(R.id.etContent)).setText("eggs");
        row(qd, 1).findViewById(R.id.ivSelect).performClick();
        assertEquals("保存成功", save(qd));
        assertTrue(qd.isFinishing());
        NoteListBean note = notes().get(0);
        // Each row is stored in list order with its text and tick.
        assertEquals(2, note.noteType);
        assertEquals("milk", note.list.get(0).content);
        assertFalse(note.list.get(0).isSelect);
        assertEquals("eggs", note.list.get(1).content);
        assertTrue(note.list.get(1).isSelect);

        QdActivity again = open(QdActivity.class, note);
        assertEquals("Shop", text(again, R.id.etTitle));
        assertEquals(2, again.viewBinding.llContent.getChildCount());
        assertTrue(row(again, 1).findViewById(R.id.ivSelect).isSelected());
        // Reopening restores both the tick and the strikethrough.
        assertTrue(struck(row(again, 1)));
        row(again, 1).findViewById(R.id.ivSelect).performClick();
        type(again, R.id.etTitle, "Market");
        assertEquals("保存成功", save(again));
        // The update replaces the note rather than adding a second one.
        assertEquals(1, notes().size());
        assertEquals("Market", notes().get(0).title);
        assertFalse(notes().get(0).list.get(1).isSelect);
        // This is the earlier note object, captured before the update, and it still opens with
        // both rows.
        QdActivity fromCopy = open(QdActivity.class, note); // as a favourites or bin copy opens it
        assertEquals(2, fromCopy.viewBinding.llContent.getChildCount());
    }

    @Test
    public void checklistNeedsATitle() {
        QdActivity qd = open(QdActivity.class, null);
        // The title is checked first; nothing is stored and the editor stays open.
        assertEquals("请输入清单标题", save(qd));
        assertFalse(qd.isFinishing());
        assertTrue(notes().isEmpty());
    }

    @Test
    public void linkSavesReopensAndUpdates() {
        UrlActivity url = open(UrlActivity.class, null);
        type(url, R.id.etTitle, "Docs");
        type(url, R.id.etContent, "https://example.org");
        assertEquals("保存成功", save(url));
        NoteListBean note = notes().get(0);
        assertEquals(3, note.noteType);
        assertEquals("Docs", note.urlTitle);
        assertEquals("https://example.org", note.url);

        UrlActivity again = open(UrlActivity.class, note);
        assertEquals("Docs", text(again, R.id.etTitle));
        assertEquals("https://example.org", text(again, R.id.etContent));
        type(again, R.id.etContent, "https://example.com");
        assertEquals("保存成功", save(again));
        assertEquals(1, notes().size());
        assertEquals("https://example.com", notes().get(0).url);
        assertEquals(note.noteId, notes().get(0).noteId); // copies in favourites and the bin still find it
    }

    @Test
    public void linkNeedsTitleAndLink() {
        UrlActivity url = open(UrlActivity.class, null);
        // The title is asked for before the link.
        assertEquals("请输入链接标题", save(url));
        type(url, R.id.etTitle, "Docs");
        assertEquals("请输入网页链接", save(url));
        assertFalse(url.isFinishing());
        assertTrue(notes().isEmpty());
    }

    /**
     * These three arrays run in step: input i mirrors to preview text i with value i, and the
     * order is also the order in which save asks for fields.
     */
    private static final int[] BANK_FIELDS = {R.id.etNum, R.id.etBankName, R.id.etBankkhh, R.id.etBankType, R.id.etName};
    private static final int[] CARD_TEXTS = {R.id.tvNum, R.id.tvName, R.id.tvBankKhh, R.id.tvBankType, R.id.tvUserName};
    private static final String[] CARD = {"6222 0001", "ICBC", "Haidian", "Debit", "Li Lei"};

    private static int cardColour(Activity bank) {
        // The card colour is read from rL's GradientDrawable background; any other background
        // would fail the cast.
        return ((GradientDrawable) bank.findViewById(R.id.rL).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void bankCardPreviewColourSaveReopenAndUpdate() {
        BankActivity bank = open(BankActivity.class, null);
        for (int i = 0; i < 5; i++) {
            type(bank, BANK_FIELDS[i], CARD[i]);
            // Each typed value shows in the card preview at once.
            assertEquals(CARD[i], text(bank, CARD_TEXTS[i]));
        }
        // ivCc opens the colour dialog; llColor4 then tvQ sets the card to color_e38f8f.
        bank.findViewById(R.id.ivCc).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.llColor4).performClick();
        dialog.findViewById(R.id.tvQ).performClick();
        int red = ContextCompat.getColor(bank, R.color.color_e38f8f);
        assertEquals(red, cardColour(bank));
        assertEquals("保存成功", save(bank));
        NoteListBean note = notes().get(0);
        assertEquals(4, note.noteType);
        assertEquals(red, note.bankColor);
        assertEquals("6222 0001", note.bankNum);
        assertEquals("Li Lei", note.uaerName);

        BankActivity again = open(BankActivity.class, note);
        for (int i = 0; i < 5; i++) {
            assertEquals(CARD[i], text(again, BANK_FIELDS[i]));
            assertEquals(CARD[i], text(again, CARD_TEXTS[i]));
        }
        // The stored colour is applied to the preview again on reopen.
        assertEquals(red, cardColour(again));
        type(again, R.id.etBankName, "BOC");
        assertEquals("保存成功", save(again));
        assertEquals(1, notes().size());
        assertEquals("BOC", notes().get(0).bankName);
        assertEquals(note.noteId, notes().get(0).noteId);
        // Editing the name leaves the chosen colour as it was.
        assertEquals(red, notes().get(0).bankColor);
    }

    @Test
    public void bankCardAsksForEachFieldInOrder() {
        BankActivity bank = open(BankActivity.class, null);
        String[] asks = {"请输入卡号", "请输入银行名称", "请输入开户行", "请输入银行卡类型", "持卡人姓名"};
        // Each save reports the first empty field, which is then filled; the last fill is never
        // followed by a save, so nothing is stored.
        for (int i = 0; i < 5; i++) {
            assertEquals(asks[i], save(bank));
            type(bank, BANK_FIELDS[i], CARD[i]);
        }
        assertFalse(bank.isFinishing());
        assertTrue(notes().isEmpty());
    }

    @Test
    public void accountSavesReopensAndUpdates() {
        ZhActivity zh = open(ZhActivity.class, null);
        type(zh, R.id.etTitle, "Mail");
        type(zh, R.id.etName, "lilei");
        type(zh, R.id.etpass, "secret");
        assertEquals("保存成功", save(zh));
        NoteListBean note = notes().get(0);
        // Type 5 marks an account, stored in the yh fields.
        assertEquals(5, note.noteType);
        assertEquals("Mail", note.yhTitle);
        assertEquals("lilei", note.yhName);
        assertEquals("secret", note.yhPass);

        ZhActivity again = open(ZhActivity.class, note);
        assertEquals("Mail", text(again, R.id.etTitle));
        assertEquals("lilei", text(again, R.id.etName));
        assertEquals("secret", text(again, R.id.etpass));
        type(again, R.id.etpass, "better");
        assertEquals("保存成功", save(again));
        assertEquals(1, notes().size());
        assertEquals("better", notes().get(0).yhPass);
        assertEquals(note.noteId, notes().get(0).noteId);
    }

    @Test
    public void accountAsksForNameAccountAndPassword() {
        ZhActivity zh = open(ZhActivity.class, null);
        // Prompts come in the order name, account, then password.
        assertEquals("请输入名称", save(zh));
        type(zh, R.id.etTitle, "Mail");
        assertEquals("请输入账号", save(zh));
        type(zh, R.id.etName, "lilei");
        assertEquals("请输入密码", save(zh));
        assertFalse(zh.isFinishing());
        assertTrue(notes().isEmpty());
    }
}
