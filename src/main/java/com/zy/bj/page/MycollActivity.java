/*
 * Shows either the favourites list or the recycle-bin list from PreferenceStore, chosen by the
 * "type" extra, and offers the same more-button dialog as the home screen. initData reads the
 * mode, builds the adapter and loads the list; setListener then wires the back button and dialog
 * actions to that adapter. Each action edits a stored list in place and calls refreshList, which
 * reloads the current mode's list and switches between the list and the empty image.
 */
package com.zy.bj.page;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zy.bj.adapter.HomeAdapter;
import com.zy.bj.base.BasicBaseActivity;
import com.zy.bj.bean.NoteListBean;
import com.zy.bj.databinding.ActivityCollBinding;
import com.zy.bj.view.BottomSelectDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.PreferenceStore;

public class MycollActivity extends BasicBaseActivity<ActivityCollBinding> {
    public HomeAdapter adapter;
    /**
     * 0 means favourites; any other value means the recycle bin.
     */
    public int listType;

    @Override
    public void initData() {
        listType = getIntent().getIntExtra("type", 0);
        if (listType == 0) {
            viewBinding.tvTitle.setText("我的收藏");
        } else {
            viewBinding.tvTitle.setText("回收站");
            // In recycle-bin mode the title changes and llDelete is hidden.
            viewBinding.llDelete.setVisibility(View.GONE);
        }
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        List<NoteListBean> list = new ArrayList<>();
        adapter = new HomeAdapter(list, this);
        viewBinding.rvList.setAdapter(adapter);
        // Loads the stored list right away, so the screen is filled before setListener runs.
        refreshList(listType);
    }

    /**
     * Same type-to-editor mapping as on the home screen: noteType 0 to 5 each open one editor with
     * the note under "bean", and other types open nothing.
     */
    public final void openNoteDetail(NoteListBean bean) {
        switch (bean.noteType) {
            case 0://笔记
                Intent intentNote = new Intent(MycollActivity.this, BjActivity.class);
                intentNote.putExtra("bean", bean);
                startActivity(intentNote);
                break;

            case 1://绘画
                Intent intentSketch = new Intent(MycollActivity.this, HhActivity.class);
                intentSketch.putExtra("bean", bean);
                startActivity(intentSketch);
                break;

            case 2://清单
                Intent intentChecklist = new Intent(MycollActivity.this, QdActivity.class);
                intentChecklist.putExtra("bean", bean);
                startActivity(intentChecklist);
                break;

            case 3://链接
                Intent intentLink = new Intent(MycollActivity.this, UrlActivity.class);
                intentLink.putExtra("bean", bean);
                startActivity(intentLink);
                break;

            case 4://银行卡
                Intent intentBank = new Intent(MycollActivity.this, BankActivity.class);
                intentBank.putExtra("bean", bean);
                startActivity(intentBank);
                break;

            case 5://账号
                Intent intentAccount = new Intent(MycollActivity.this, ZhActivity.class);
                intentAccount.putExtra("bean", bean);
                startActivity(intentAccount);
                break;
        }
    }

    /**
     * Unlike the home screen's displayNotes, the adapter always gets the new list, even an empty
     * one, and the empty image is chosen from the adapter's size afterwards.
     */
    public final void refreshList(int type) {
        if (type == 0) {
            List<NoteListBean> list = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_COLL_NOTE_LIST);
            adapter.setNewData(list);
        } else {
            List<NoteListBean> deleteList = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_DELETE_NOTE_LIST);
            adapter.setNewData(deleteList);
        }
        if (adapter.getData().size() > 0) {
            viewBinding.ivEmpty.setVisibility(View.GONE);
            viewBinding.rvList.setVisibility(View.VISIBLE);
        } else {
            viewBinding.ivEmpty.setVisibility(View.VISIBLE);
            viewBinding.rvList.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        viewBinding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Uses adapter, so setListener needs initData to have created it first.
        adapter.setOnMoreClickListener(new HomeAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(NoteListBean bean) {
                BottomSelectDialog dialog = new BottomSelectDialog(MycollActivity.this, new BottomSelectDialog.OnViewClickListener() {
                    @Override
                    public void setData(int index, String data) {
                        if (index == 1) {
                            openNoteDetail(bean);
                        } else if (index == 2) {
                            if (data.equals("取消收藏")) {
                                List<NoteListBean> list = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_COLL_NOTE_LIST);
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).noteId.equals(bean.noteId)) {
                                        list.remove(i--);
                                    }
                                }
                                PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_COLL_NOTE_LIST, list);
                                // Reloads the list for the current mode; in favourites mode the
                                // removed note disappears from view.
                                refreshList(listType);
                                Toast.makeText(MycollActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            } else {
                                List<NoteListBean> collList = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_COLL_NOTE_LIST);
                                // contains() goes through NoteListBean.equals, which compares
                                // noteId like the removal paths.
                                if (!collList.contains(bean)) {
                                    collList.add(0, bean);
                                    PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_COLL_NOTE_LIST, collList);
                                }
                                Toast.makeText(MycollActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // In favourites mode, deleting moves the note into the bin at index 0
                            // and out of favourites; only those two lists are written and the main
                            // note list stays as it is.
                            if (listType == 0) {
                                List<NoteListBean> deleteList = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_DELETE_NOTE_LIST);
                                List<NoteListBean> collList = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_COLL_NOTE_LIST);
                                for (int i = 0; i < collList.size(); i++) {
                                    if (collList.get(i).noteId.equals(bean.noteId)) {
                                        if (!deleteList.contains(bean)) {
                                            deleteList.add(0, bean);
                                        }
                                        // i-- makes the loop check the element that shifts into
                                        // slot i, so every entry with this noteId is removed.
                                        collList.remove(i--);
                                    }
                                }
                                PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_DELETE_NOTE_LIST, deleteList);
                                PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_COLL_NOTE_LIST, collList);
                            } else {
                                // In bin mode, deleting drops every entry with this noteId from
                                // the deleted list, and nothing else keeps a copy.
                                List<NoteListBean> deleteList = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_DELETE_NOTE_LIST);
                                for (int i = 0; i < deleteList.size(); i++) {
                                    if (deleteList.get(i).noteId.equals(bean.noteId)) {
                                        deleteList.remove(i--);
                                    }
                                }
                                PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_DELETE_NOTE_LIST, deleteList);
                            }
                            // Runs after either delete path so the list and the empty image match
                            // the stored data.
                            refreshList(listType);
                            Toast.makeText(MycollActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.show();
                dialog.setData(bean);
            }
        });
    }
}
