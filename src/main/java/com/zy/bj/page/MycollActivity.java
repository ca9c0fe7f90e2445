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

/**
 * Shows either favorites (type extra 0 or absent) or the recycle bin (any other value). Both use
 * the same adapter as the home list.
 */
public class MycollActivity extends BasicBaseActivity<ActivityCollBinding> {
    public HomeAdapter adapter;
    public int listType;

    @Override
    public void initData() {
        listType = getIntent().getIntExtra("type", 0);
        if (listType == 0) {
            viewBinding.tvTitle.setText("我的收藏");
        } else {
            viewBinding.tvTitle.setText("回收站");
            viewBinding.llDelete.setVisibility(View.GONE);
        }
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        List<NoteListBean> list = new ArrayList<>();
        adapter = new HomeAdapter(list, this);
        viewBinding.rvList.setAdapter(adapter);
        refreshList(listType);
    }

    /**
     * Same type-to-editor mapping as on the home screen. Unknown types are ignored.
     */
    public final void openNoteDetail(NoteListBean bean) {
        switch (bean.noteType) {
            case 0://笔记
                Intent intentNote = new Intent(MycollActivity.this, BjActivity.class);
                intentNote.putExtra("bean", bean);
                startActivity(intentNote);
                break;

            case 1://绘画
                Intent intent1 = new Intent(MycollActivity.this, HhActivity.class);
                intent1.putExtra("bean", bean);
                startActivity(intent1);
                break;

            case 2://清单
                Intent intent2 = new Intent(MycollActivity.this, QdActivity.class);
                intent2.putExtra("bean", bean);
                startActivity(intent2);
                break;

            case 3://链接
                Intent intent3 = new Intent(MycollActivity.this, UrlActivity.class);
                intent3.putExtra("bean", bean);
                startActivity(intent3);
                break;

            case 4://银行卡
                Intent intent4 = new Intent(MycollActivity.this, BankActivity.class);
                intent4.putExtra("bean", bean);
                startActivity(intent4);
                break;

            case 5://账号
                Intent intent5 = new Intent(MycollActivity.this, ZhActivity.class);
                intent5.putExtra("bean", bean);
                startActivity(intent5);
                break;
        }
    }

    /**
     * Loads the chosen list into the adapter, then picks the list or the empty image from the
     * adapter's data. This keeps the two views from showing at the same time.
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
        // Uses the adapter created in initData, so initData must have run before setListener.
        adapter.setOnMoreClickListener(new HomeAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(NoteListBean bean) {
                BottomSelectDialog dialog = new BottomSelectDialog(MycollActivity.this, new BottomSelectDialog.OnViewClickListener() {
                    @Override
                    public void setData(int index, String data) {
                        if (index == 1) {
                            openNoteDetail(bean);
                        } else if (index == 2) {
                            // The label text decides the action. "取消收藏" removes the entry by
                            // noteId and then reloads whichever list this screen shows.
                            if (data.equals("取消收藏")) {
                                List<NoteListBean> list = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_COLL_NOTE_LIST);
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).noteId.equals(bean.noteId)) {
                                        list.remove(i--);
                                    }
                                }
                                PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_COLL_NOTE_LIST, list);
                                refreshList(listType);
                                Toast.makeText(MycollActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            } else {
                                List<NoteListBean> beanList = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_COLL_NOTE_LIST);
                                // contains() goes through NoteListBean.equals, which compares
                                // noteId like the removal paths.
                                if (!beanList.contains(bean)) {
                                    beanList.add(0, bean);
                                    PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_COLL_NOTE_LIST, beanList);
                                }
                                Toast.makeText(MycollActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // In the favorites view, delete puts the entry at the front of the
                            // recycle bin and removes it from favorites only. KEY_NOTE_LIST is
                            // left unchanged.
                            if (listType == 0) {
                                List<NoteListBean> deleteList = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_DELETE_NOTE_LIST);
                                List<NoteListBean> beanList = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_COLL_NOTE_LIST);
                                for (int i = 0; i < beanList.size(); i++) {
                                    if (beanList.get(i).noteId.equals(bean.noteId)) {
                                        if (!deleteList.contains(bean)) {
                                            deleteList.add(0, bean);
                                        }
                                        beanList.remove(i--);
                                    }
                                }
                                PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_DELETE_NOTE_LIST, deleteList);
                                PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_COLL_NOTE_LIST, beanList);
                            } else {
                                // In the bin view, delete drops the entry from the recycle bin
                                // with no further copy kept.
                                List<NoteListBean> deleteList = PreferenceStore.getInstance().getNoteList(PreferenceStore.KEY_DELETE_NOTE_LIST);
                                for (int i = 0; i < deleteList.size(); i++) {
                                    if (deleteList.get(i).noteId.equals(bean.noteId)) {
                                        deleteList.remove(i--);
                                    }
                                }
                                PreferenceStore.getInstance().putNoteList(PreferenceStore.KEY_DELETE_NOTE_LIST, deleteList);
                            }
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
