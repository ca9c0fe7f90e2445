/*
 * A checklist note editor in which each row is a tick image plus a text field inflated from
 * layout_bg_qd into llContent. When an intent extra "bean" is present, initData rebuilds the rows
 * from the stored note with the same noteId and takes the title from the extra; otherwise it
 * starts with one blank row. bindRowListeners is re-run after every row is added and wires each
 * row's tick, strikethrough and close button. The save button, run through LoginGuard.checkAndRun,
 * reads the rows back in screen order. It then either rewrites the matching stored note or
 * prepends a new note of type 2, persists the whole list and finishes.
 */
package com.zy.bj.page;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.zy.bj.R;
import com.zy.bj.base.BasicBaseActivity;
import com.zy.bj.bean.NoteListBean;
import com.zy.bj.databinding.ActivityQdBinding;

import java.util.ArrayList;
import java.util.List;

import app.core.NoteImageStore;
import app.core.PreferenceStore;
import app.core.StrikethroughHelper;

import util.LoginGuard;

import callback.ActionCallback;

public class QdActivity extends BasicBaseActivity<ActivityQdBinding> {

    /**
     * Null when a new list is being created. Save matches stored notes by its noteId, while its
     * own list field is never read here.
     */
    public NoteListBean editingNote;

    @Override
    public void initData() {
        // Rows are rebuilt from the stored copy found by noteId, not from the extra's list, so
        // they reflect the last saved state.
        editingNote = (NoteListBean) getIntent().getSerializableExtra("bean");
        if (editingNote != null) {
            List<NoteListBean> noteListBeans = PreferenceStore.getInstance().loadNoteList(PreferenceStore.KEY_NOTE_LIST);
            for (int i = 0; i < noteListBeans.size(); i++) {
                // If no stored note has this id, no rows are inflated and no blank row is added,
                // so the screen starts with an empty list.
                if (editingNote.noteId.equals(noteListBeans.get(i).noteId)) {
                    List<NoteListBean.QdBean> qdBeans = noteListBeans.get(i).list;
                    for (int j = 0; j < qdBeans.size(); j++) {
                        NoteListBean.QdBean qdBean = qdBeans.get(j);
                        
                        // The row is attached by the addView call below rather than by the
                        // inflater, hence the null parent.
                        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_bg_qd, null, false);
                        ImageView ivSelect = itemView.findViewById(R.id.ivSelect);
                        EditText etContent = itemView.findViewById(R.id.etContent);

                        // The saved tick is applied before bindRowListeners, which reads it to set
                        // the row's initial strikethrough.
                        ivSelect.setSelected(qdBean.isSelect);
                        etContent.setText(qdBean.content);

                        viewBinding.llContent.addView(itemView);
                        // Each call rewires every row present so far, so loading n rows runs n
                        // passes; the tag check keeps one helper per row.
                        bindRowListeners();
                    }
                }
            }
            viewBinding.etTitle.setText(editingNote.title);
        } else {
            // A new checklist opens with one blank row.
            addRow();
        }
    }
    
    public final void addRow() {
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_bg_qd, null, false);
        viewBinding.llContent.addView(itemView);
        bindRowListeners();
    }
    
    /**
     * Walks all rows and replaces their listeners, so calling it after every addView is enough.
     * Each row keeps one StrikethroughHelper (its tag), which follows the row's tick.
     */
    public final void bindRowListeners() {
        for (int i = 0; i < viewBinding.llContent.getChildCount(); i++) {
            View childView = viewBinding.llContent.getChildAt(i);

            View ivClose = childView.findViewById(R.id.ivClose);
            ImageView ivSelect = childView.findViewById(R.id.ivSelect);
            EditText etContent = childView.findViewById(R.id.etContent);
            
            // The helper is created only on the first pass over a row, so repeated calls reuse it
            // instead of making new ones.
            if (childView.getTag() == null) childView.setTag(new StrikethroughHelper(etContent));
            StrikethroughHelper strikethroughHelper = (StrikethroughHelper) childView.getTag();
            // Re-applies the strike from the current tick, so a row loaded as ticked shows
            // struck-through text.
            strikethroughHelper.setStrikethrough(ivSelect.isSelected());
            
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivSelect.setSelected(!ivSelect.isSelected());
                    strikethroughHelper.setStrikethrough(ivSelect.isSelected());
                }
            });
            
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Save reads rows straight from llContent, so a removed row is simply left out
                    // of the next save.
                    viewBinding.llContent.removeView(childView);
                }
            });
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
        
        viewBinding.ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginGuard.checkAndRun(QdActivity.this, "QD", new ActionCallback() {
                    @Override
                    public void onAction() {
                        // Only a zero-length title is refused; a title of spaces passes, and rows
                        // with empty text are saved as empty entries.
                        if (TextUtils.isEmpty(viewBinding.etTitle.getText().toString())) {
                            Toast.makeText(QdActivity.this, "请输入清单标题", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Rows are read in on-screen order, so the saved list keeps the order the
                        // user sees.
                        List<NoteListBean.QdBean> resultQdBeans = new ArrayList<>();
                        for (int i = 0; i < viewBinding.llContent.getChildCount(); i++) {
                            View childView = viewBinding.llContent.getChildAt(i);

                            ImageView ivSelect = childView.findViewById(R.id.ivSelect);
                            EditText etContent = childView.findViewById(R.id.etContent);

                            NoteListBean.QdBean bean = new NoteListBean.QdBean();
                            bean.content = etContent.getText().toString();
                            bean.isSelect = ivSelect.isSelected();

                            resultQdBeans.add(bean);
                        }

                        // The list is reloaded here rather than reused from initData, so changes
                        // made elsewhere since opening are kept.
                        List<NoteListBean> noteListBeans = PreferenceStore.getInstance().loadNoteList(PreferenceStore.KEY_NOTE_LIST);

                        if (editingNote != null) {
                            // The edited note keeps its id, so copies in favourites and the bin
                            // still find it, and gets today's date.
                            for (int i = 0; i < noteListBeans.size(); i++) {
                                // Every stored entry with this id is updated. If none matches,
                                // nothing changes, but the list is still saved and the success
                                // toast still shows.
                                if (noteListBeans.get(i).noteId.equals(editingNote.noteId)) {
                                    noteListBeans.get(i).title = viewBinding.etTitle.getText().toString();
                                    noteListBeans.get(i).list = resultQdBeans;
                                    noteListBeans.get(i).time = NoteImageStore.today();
                                }
                            }
                        } else {
                            NoteListBean newNote = new NoteListBean();
                            newNote.title = viewBinding.etTitle.getText().toString();
                            newNote.list = resultQdBeans;
                            // The id is the current millisecond clock as a decimal string.
                            newNote.noteId = System.currentTimeMillis() + "";
                            newNote.time = NoteImageStore.today();
                            // Type 2 is the value RlActivity.openNote routes back to this
                            // activity.
                            newNote.noteType = 2;
                            // Inserted at index 0, so the newest note heads the stored list.
                            noteListBeans.add(0, newNote);
                        }

                        // The whole list is written back under KEY_NOTE_LIST.
                        PreferenceStore.getInstance().saveNoteList(PreferenceStore.KEY_NOTE_LIST, noteListBeans);

                        Toast.makeText(QdActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        });
        
        // Appends a blank row at the end.
        viewBinding.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRow();
            }
        });
    }
}
