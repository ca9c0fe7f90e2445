/*
 * Lists the entries of one checklist note, each with a tick box; a ticked entry's text is struck
 * through. Tapping the box updates the shown entry, then loads the whole saved note list through
 * PreferenceStore. It changes the entry at the same position inside the note whose noteId matches,
 * and saves the list back.
 */
package com.zy.bj.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zy.bj.R;
import com.zy.bj.bean.NoteListBean;

import java.util.List;

import app.core.PreferenceStore;
import app.core.StrikeThroughUtils;

public class QdAdapter extends BaseQuickAdapter<NoteListBean.QdBean, BaseViewHolder> {
    public final Activity activity;
    public final String noteId;

    public QdAdapter(int layoutResId, String noteId, @Nullable List<NoteListBean.QdBean> data, Activity activity) {
        super(layoutResId, data);

        this.noteId = noteId;
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, NoteListBean.QdBean item) {
        TextView tvContent = helper.getView(R.id.tvContent);
        ImageView ivSelect = helper.getView(R.id.ivSelect);
        tvContent.setText(item.content);
        ivSelect.setSelected(item.isSelect);
        StrikeThroughUtils.setStrikeThrough(tvContent, ivSelect.isSelected());
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state goes into the in-memory item first, so a later rebind of this row
                // shows it even though the saved copy is loaded separately.
                ivSelect.setSelected(!ivSelect.isSelected());
                item.isSelect = ivSelect.isSelected();
                StrikeThroughUtils.setStrikeThrough(tvContent, ivSelect.isSelected());
                //把勾选状态同步到已保存的笔记中
                List<NoteListBean> noteList = PreferenceStore.getInstance().loadNoteList(PreferenceStore.KEY_NOTE_LIST);
                for (int i = 0; i < noteList.size(); i++) {
                    if (noteList.get(i).noteId.equals(noteId)) {
                        List<NoteListBean.QdBean> list = noteList.get(i).list;
                        // The row's adapter position is used as the index into the saved entries,
                        // so the shown list and the saved list must keep the same order. A
                        // position past the end of the saved list is skipped instead of throwing.
                        if (helper.getAdapterPosition() < list.size()) {
                            list.get(helper.getAdapterPosition()).isSelect = ivSelect.isSelected();
                        }
                        noteList.get(i).list = list;
                    }
                }

                // The list is saved even when no note matches noteId; in that case it is written
                // back unchanged.
                PreferenceStore.getInstance().saveNoteList(PreferenceStore.KEY_NOTE_LIST, noteList);
            }
        });
    }
}
