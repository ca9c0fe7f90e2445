/*
 * Tests the screen that lists favourites (type extra 0) or the recycle bin (type 1), plus the
 * shared action sheet as it behaves there and on home. Each test starts with a text note and a
 * checklist in the main list. It then copies notes into the favourites or bin list before opening
 * the screen. The helpers sheet(), choose() and titles() are package-visible and also used by
 * RlActivityTest. They open a row's sheet and return its favourite label, press an item, and list
 * the titles stored under a key.
 */
package com.zy.bj.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zy.bj.R;
import com.zy.bj.TestSupport;
import com.zy.bj.bean.NoteListBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.PreferenceStore;

/** Favourites and the recycle bin (job 15) and their action sheet (job 5). */
@RunWith(RobolectricTestRunner.class)
public class MycollActivityTest {
    /**
     * Built fresh per test. Types 0 and 2 make the two notes open different editors.
     */
    private final NoteListBean text = TestSupport.note(0, "日记"), list = TestSupport.note(2, "购物");

    @Before
    public void started() {
        TestSupport.startedBefore();
        TestSupport.store(PreferenceStore.KEY_NOTE_LIST, text, list);
    }

    private static MycollActivity open(int type) {
        return Robolectric.buildActivity(MycollActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    /** Opens the action sheet of a listed row and returns its label for favourites. */
    static String sheet(RecyclerView rv, int row) {
        shadowOf(Looper.getMainLooper()).idle(); // the list lays out its new rows
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.llMore).performClick();
        // The favourite label shows whether the note is already a favourite: "收藏" when not, "取消收藏"
        // when it is.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvInfo2)).getText().toString();
    }

    static void choose(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    static List<String> titles(String key) {
        List<String> titles = new ArrayList<>();
        // Titles follow the stored order of the list.
        for (NoteListBean note : TestSupport.stored(key)) titles.add(note.title);
        return titles;
    }

    @Test
    public void favouritesListOpensUnfavouritesAndMovesToTheBin() {
        TestSupport.store(PreferenceStore.KEY_COLL_NOTE_LIST, text, list);
        MycollActivity coll = open(0);
        assertEquals("我的收藏", coll.viewBinding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, coll.viewBinding.rvList.getVisibility());
        assertEquals(2, coll.viewBinding.rvList.getAdapter().getItemCount());

        // Row 1 is the checklist, already a favourite. tvInfo1 opens its editor, QdActivity, with
        // the same note.
        assertEquals("取消收藏", sheet(coll.viewBinding.rvList, 1));
        choose(R.id.tvInfo1);
        Intent editor = shadowOf(coll).getNextStartedActivity();
        assertEquals(QdActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(list.noteId, ((NoteListBean) editor.getSerializableExtra("bean")).noteId);

        sheet(coll.viewBinding.rvList, 1);
        choose(R.id.tvInfo2);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // Unfavouriting removes the note from favourites only.
        assertEquals(List.of("日记"), titles(PreferenceStore.KEY_COLL_NOTE_LIST));

        sheet(coll.viewBinding.rvList, 0);
        // Deleting from favourites puts the note in the bin and takes it out of favourites. With
        // none left, the empty image replaces the list.
        choose(R.id.tvInfo3);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), titles(PreferenceStore.KEY_COLL_NOTE_LIST));
        assertEquals(List.of("日记"), titles(PreferenceStore.KEY_DELETE_NOTE_LIST));
        assertEquals(View.VISIBLE, coll.viewBinding.ivEmpty.getVisibility());
        assertEquals(View.GONE, coll.viewBinding.rvList.getVisibility());
    }

    @Test
    public void binListFavouritesAndDeletesForGood() {
        TestSupport.store(PreferenceStore.KEY_DELETE_NOTE_LIST, text);
        MycollActivity bin = open(1);
        assertEquals("回收站", bin.viewBinding.tvTitle.getText().toString());
        // The bin screen hides llDelete.
        assertEquals(View.GONE, bin.viewBinding.llDelete.getVisibility());

        // Favouriting works from the bin too, and the label flips afterwards.
        assertEquals("收藏", sheet(bin.viewBinding.rvList, 0));
        choose(R.id.tvInfo2);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("日记"), titles(PreferenceStore.KEY_COLL_NOTE_LIST));

        assertEquals("取消收藏", sheet(bin.viewBinding.rvList, 0));
        // Deleting in the bin removes the note for good: the bin empties, and the main list still
        // holds both notes.
        choose(R.id.tvInfo3);
        assertEquals(List.of(), titles(PreferenceStore.KEY_DELETE_NOTE_LIST));
        assertEquals(List.of("日记", "购物"), titles(PreferenceStore.KEY_NOTE_LIST));
        assertEquals(View.VISIBLE, bin.viewBinding.ivEmpty.getVisibility());
    }

    @Test
    public void aFavouriteDeletedOnHomeAndInFavouritesIsBinnedOnceAndLeavesTheBin() {
        // Replaces the main list with two type-0 notes so row positions are predictable.
        TestSupport.store(PreferenceStore.KEY_NOTE_LIST, TestSupport.note(0, "网盘乙"), TestSupport.note(0, "论坛丙"));
        RecyclerView home = Robolectric.buildActivity(HomeActivity.class).setup().get().viewBinding.rvList;
        // Both notes are favourited, then row 0 is deleted twice. Each delete removes the current
        // top row, so both reach the bin in that order.
        int[][] rowAndChoice = {{0, R.id.tvInfo2}, {1, R.id.tvInfo2}, {0, R.id.tvInfo3}, {0, R.id.tvInfo3}};
        for (int[] step : rowAndChoice) {
            sheet(home, step[0]);
            choose(step[1]);
        }
        assertEquals(List.of("网盘乙", "论坛丙"), titles(PreferenceStore.KEY_DELETE_NOTE_LIST));
        // Deleting a note from favourites after it is already in the bin does not add a second
        // copy.
        sheet(open(0).viewBinding.rvList, 1);
        choose(R.id.tvInfo3);
        assertEquals(List.of("网盘乙", "论坛丙"), titles(PreferenceStore.KEY_DELETE_NOTE_LIST));
        // In the bin, row 0 is 网盘乙, and deleting it there removes only that note.
        sheet(open(1).viewBinding.rvList, 0);
        choose(R.id.tvInfo3);
        assertEquals(List.of("论坛丙"), titles(PreferenceStore.KEY_DELETE_NOTE_LIST));
    }
}
