/*
 * Tests the home screen against six stored notes, one of each type, rebuilt before every test.
 * home() starts the activity. row() lays out the list at a fixed large size so every row has a
 * view holder. text(), listed() and nextStarted() read a row's text, the adapter's note ids and
 * the next activity started on the application. Tests click real rows, popup items and dialog
 * entries. They then check what is shown, which intents were launched, the toasts, and the note
 * lists in preference storage. The tall screen qualifier leaves room for every row.
 */
package com.zy.bj.page;

import static com.zy.bj.TestSupport.note;
import static com.zy.bj.TestSupport.store;
import static com.zy.bj.TestSupport.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.bj.R;
import com.zy.bj.TestSupport;
import com.zy.bj.bean.NoteListBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.NoteImageStore;
import app.core.PreferenceStore;

/** Home: the list, the drawer, the "+" popup, the action sheet and the row actions (jobs 2 to 6). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeActivityTest {
    /**
     * The storage key of the main note list. The favourites and deleted lists have their own keys.
     */
    private static final String ALL = PreferenceStore.KEY_NOTE_LIST;
    /** A colour picked in CenterColorDialog's picker: an ARGB int, not a resource id. */
    private static final int PICKED = 0xFF3366CC;
    /**
     * Used for the clipboard service, for reading started activities from the application shadow,
     * and as the context for saving the sketch bitmap.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private NoteListBean text, sketch, checklist, link, card, account;

    /** One note of each type, newest first, stored as the six editors store them. */
    @Before
    public void sixNotes() {
        // The first argument to note() is the note type, 0 to 5. The drawer test relies on that
        // order when it pairs each entry with its note.
        TestSupport.startedBefore();
        text = note(0, "购物");
        NoteListBean.NoteBean block = new NoteListBean.NoteBean();
        block.type = 2;
        // The text note's body is HTML. Its row shows only the text, "牛奶", without the tags.
        block.txtContent = "<p dir=\"ltr\"><b>牛奶</b></p>";
        text.noteBeanList = new ArrayList<>(List.of(block));
        sketch = note(1, null);
        // A 30x20 bitmap gives the sketch a real PNG. The list test reads width 30 back from the
        // row's image.
        sketch.path = NoteImageStore.saveBitmapPng(app, Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), "s.png");
        checklist = note(2, "今日待办事项");
        checklist.list = new ArrayList<>();
        for (String s : new String[] {"跑步", "看书"}) {
            NoteListBean.QdBean row = new NoteListBean.QdBean();
            row.content = s;
            checklist.list.add(row);
        }
        link = note(3, null);
        link.urlTitle = "网址";
        link.url = "https://example.com/";
        card = note(4, null);
        card.bankName = "xx银行";
        card.bankNum = "6222";
        // The card colour is stored as the ARGB value itself.
        card.bankColor = PICKED;
        account = note(5, null);
        account.yhTitle = "邮箱";
        account.yhName = "zy";
        account.yhPass = "pw1";
        // Stored newest first, so adapter positions 0 to 5 are account, card, link, checklist,
        // sketch and text. The position-based tests depend on this order.
        store(ALL, account, card, link, checklist, sketch, text);
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static View row(HomeActivity home, int position) {
        RecyclerView list = home.viewBinding.rvList;
        // A RecyclerView only builds holders for rows inside its bounds. Measuring and laying it
        // out by hand at 1080x6000 px binds all six rows. Without this,
        // findViewHolderForAdapterPosition returns null for rows off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> listed(HomeActivity home) {
        List<String> ids = new ArrayList<>();
        for (NoteListBean n : home.adapter.getData()) ids.add(n.noteId);
        return ids;
    }

    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // This consumes the started intent, so each call sees the next one. The short class name
        // loses its ".page." prefix, e.g. "BjActivity". Null means nothing was started.
        return next == null ? null : next.getComponent().getShortClassName().replace(".page.", "");
    }

    @Test
    public void listShowsEveryNoteNewestFirstEachInItsOwnRow() {
        HomeActivity home = home();
        assertEquals(List.of(account.noteId, card.noteId, link.noteId, checklist.noteId, sketch.noteId, text.noteId), listed(home));
        assertEquals("邮箱 zy pw1", text(row(home, 0), R.id.tvTitle) + " " + text(row(home, 0), R.id.tvName) + " " + text(row(home, 0), R.id.tvPass));
        View cardRow = row(home, 1);
        assertEquals("xx银行 6222", text(cardRow, R.id.tvName) + " " + text(cardRow, R.id.tvNum));
        // A card with a picked colour gets a GradientDrawable background in exactly that colour.
        assertEquals(PICKED, ((GradientDrawable) cardRow.findViewById(R.id.rL).getBackground()).getColor().getDefaultColor());
        assertEquals("网址 https://example.com/", text(row(home, 2), R.id.tvUrlTitle) + " " + text(row(home, 2), R.id.tvUrl));
        RecyclerView rows = row(home, 3).findViewById(R.id.rvlist);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(30, ((BitmapDrawable) ((ImageView) row(home, 4).findViewById(R.id.ivbg)).getDrawable()).getBitmap().getWidth());
        // trim() drops whitespace around the text taken from the HTML body.
        assertEquals("购物 牛奶", text(row(home, 5), R.id.tvTitle) + " " + text(row(home, 5), R.id.tvContent).trim());
        assertEquals(View.GONE, home.viewBinding.ivEmpty.getVisibility());
    }

    @Test
    public void aReusedRowShowsNoContentTextOrColourOfItsPreviousNote() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Binding the last row first leaves its holder showing the text note's content before the
        // list is replaced with two bare notes.
        row(home, 5);
        store(ALL, note(4, null), note(0, "空白页"));
        // Pausing and resuming makes the screen show the newly stored list, as the assertions
        // below show.
        controller.pause().resume();
        // A reused holder must not keep old values. The untitled text note shows no content, and a
        // card with no picked colour gets the plain resource colour as a ColorDrawable.
        assertEquals("", text(row(home, 1), R.id.tvContent));
        assertEquals(app.getColor(R.color.screen_bank_card), ((ColorDrawable) row(home, 0).findViewById(R.id.rL).getBackground()).getColor());
    }

    @Test
    public void noNotesShowTheEmptyImage() {
        // Storing no notes leaves the list empty.
        store(ALL);
        HomeActivity home = home();
        assertEquals(View.VISIBLE, home.viewBinding.ivEmpty.getVisibility());
        assertEquals(View.GONE, home.viewBinding.rvList.getVisibility());
    }

    @Test
    public void tickingAChecklistRowStrikesItAndStoresTheTick() {
        HomeActivity home = home();
        RecyclerView rows = row(home, 3).findViewById(R.id.rvlist);
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        second.findViewById(R.id.ivSelect).performClick();
        // Rebinding the row, as when it scrolls back into view, shows that the tick comes from the
        // note data and not from the old view state.
        home.adapter.notifyItemChanged(3); // the row drawn again, as when it scrolls back into view
        rows = row(home, 3).findViewById(R.id.rvlist);
        second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(second.findViewById(R.id.ivSelect).isSelected());
        assertTrue((((TextView) second.findViewById(R.id.tvContent)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The tick is also written to storage: index 3 of the stored list is the checklist, and
        // only its second row is selected.
        List<NoteListBean.QdBean> saved = stored(ALL).get(3).list;
        assertFalse(saved.get(0).isSelect);
        assertTrue(saved.get(1).isSelect);
    }

    @Test
    public void drawerEntriesFilterByTypeAndSetTheTitle() {
        HomeActivity home = home();
        // The drawer header shows the date text from NoteImageStore.today().
        assertEquals(NoteImageStore.today(), text(home.viewBinding.navigationView.getHeaderView(0), R.id.tvCuTime));
        int[] entries = {R.id.navigation_item_ganhuo, R.id.navigation_item_blog, R.id.navigation_item_custom_view,
                R.id.navigation_item_snackbar, R.id.navigation_item_snackbar1, R.id.navigation_item_snackbar2};
        String[] titles = {"笔记", "绘画", "清单", "链接", "银行卡", "账户"};
        NoteListBean[] notes = {text, sketch, checklist, link, card, account};
        for (int type = 0; type < 6; type++) {
            // Opened without animation, so each pass starts with the drawer fully open.
            home.viewBinding.drawerLayout.openDrawer(GravityCompat.START, false);
            home.viewBinding.navigationView.getMenu().performIdentifierAction(entries[type], 0);
            assertEquals(titles[type], home.viewBinding.tvTitleType.getText().toString());
            assertEquals(List.of(notes[type].noteId), listed(home));
            for (int frame = 0; frame < 40; frame++) { // frames the drawer's slide draws itself in
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                home.viewBinding.drawerLayout.computeScroll();
            }
            // Picking an entry closes the drawer, but it only counts as shut once the slide frames
            // above have run.
            assertFalse(home.viewBinding.drawerLayout.isDrawerOpen(GravityCompat.START));
        }
        // The home entry removes the filter and restores the full title and list.
        home.viewBinding.navigationView.getMenu().performIdentifierAction(R.id.navigation_item_home, 0);
        assertEquals("所有记事", home.viewBinding.tvTitleType.getText().toString());
        assertEquals(6, listed(home).size());
    }

    @Test
    public void plusPopupOpensEachEditorForANewNote() {
        HomeActivity home = home();
        home.viewBinding.rotateView.performClick();
        // Advancing the main looper 400 ms runs the posted work that shows the popup before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        int[] items = {R.id.llBj, R.id.llHh, R.id.llQd, R.id.llUrl, R.id.llBanK, R.id.llZh};
        String[] editors = {"BjActivity", "HhActivity", "QdActivity", "UrlActivity", "BankActivity", "ZhActivity"};
        for (int i = 0; i < 6; i++) {
            popup.findViewById(items[i]).performClick();
            // Peeking leaves the intent for nextStarted() to consume. A new note is opened with no
            // "bean" extra.
            assertFalse(shadowOf(app).peekNextStartedActivity().hasExtra("bean"));
            assertEquals(editors[i], nextStarted());
        }
    }

    @Test
    public void tappingARowOpensThatNotesEditorWithTheNote() {
        HomeActivity home = home();
        // In list order, each row opens the editor for its note type and passes the note in
        // "bean".
        String[] editors = {"ZhActivity", "BankActivity", "UrlActivity", "QdActivity", "HhActivity", "BjActivity"};
        for (int i = 0; i < 6; i++) {
            row(home, i).performClick();
            Intent next = shadowOf(app).peekNextStartedActivity();
            assertEquals(home.adapter.getData().get(i).noteId, ((NoteListBean) next.getSerializableExtra("bean")).noteId);
            assertEquals(editors[i], nextStarted());
        }
    }

    /**
     * Opens a row's action sheet and presses one item in the newest dialog. tvInfo1 opens the
     * note, tvInfo2 toggles favourite and tvInfo3 deletes.
     */
    private static void sheet(HomeActivity home, int position, int item) {
        row(home, position).findViewById(R.id.llMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    @Test
    public void actionSheetOpensFavouritesUnfavouritesAndDeletes() {
        HomeActivity home = home();
        sheet(home, 2, R.id.tvInfo1);
        assertEquals("UrlActivity", nextStarted());

        sheet(home, 2, R.id.tvInfo2);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(link.noteId, stored(PreferenceStore.KEY_COLL_NOTE_LIST).get(0).noteId);
        row(home, 2).findViewById(R.id.llMore).performClick();
        // The favourite item's label follows the note's state, so the second press unfavourites.
        assertEquals("取消收藏", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvInfo2)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvInfo2).performClick();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(stored(PreferenceStore.KEY_COLL_NOTE_LIST).isEmpty());
        // Unfavouriting leaves the note in the main list.
        assertEquals(6, listed(home).size());

        sheet(home, 2, R.id.tvInfo3);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting moves the note to the deleted list and removes it from both the stored list and
        // the adapter.
        assertEquals(link.noteId, stored(PreferenceStore.KEY_DELETE_NOTE_LIST).get(0).noteId);
        assertEquals(5, stored(ALL).size());
        assertFalse(listed(home).contains(link.noteId));
    }

    @Test
    public void rowActionsCopyTheLinkNameAndPasswordAndOpenTheLink() {
        HomeActivity home = home();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each case gives a row position, the button to press and the text expected on the
        // clipboard.
        Object[][] cases = {{2, R.id.tvCopy, "https://example.com/"}, {0, R.id.tvCopy, "zy"}, {0, R.id.tvCopy1, "pw1"}};
        for (Object[] c : cases) {
            row(home, (int) c[0]).findViewById((int) c[1]).performClick();
            assertEquals(c[2], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
        }
        row(home, 2).findViewById(R.id.tvGo).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The intent is fed to a real WebActivity to check that its title and URL reach the title
        // bar and the web view.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals("网址", web.viewBinding.tvTitle.getText().toString());
        assertEquals("https://example.com/", shadowOf(web.viewBinding.webView).getLastLoadedUrl());
    }
}
