/*
 * Lets the user create or edit a link note holding a title and a URL, kept in the note list that
 * PreferenceStore stores. initData fills both fields from an optional "bean" extra, and that same
 * bean later decides whether saving updates an existing entry or adds a new one. Saving runs only
 * inside the RewardHelper callback, so the fields are read when onReward fires, not when the save
 * icon is tapped.
 */
package com.zy.bj.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zy.bj.base.BasicBaseActivity;
import com.zy.bj.bean.NoteListBean;
import com.zy.bj.databinding.ActivityUrlBinding;

import java.util.List;

import app.core.NoteImageStore;
import app.core.PreferenceStore;

import ad.RewardHelper;

import callback.RewardCallback;

public class UrlActivity extends BasicBaseActivity<ActivityUrlBinding> {


    @Override
    public void initData() {
        // The extra is absent when creating a new note, so bean stays null and both fields start
        // empty.
        bean = (NoteListBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            viewBinding.etContent.setText(bean.url);
            viewBinding.etTitle.setText(bean.urlTitle);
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
                // Validation sits inside onReward, so an empty title or URL is reported only after
                // the reward flow calls back, and the screen stays open for another try.
                RewardHelper.showReward(UrlActivity.this, "url_reward", new RewardCallback() {
                    @Override
                    public void onReward() {
                        if (TextUtils.isEmpty(viewBinding.etTitle.getText().toString())) {
                            Toast.makeText(UrlActivity.this, "请输入链接标题", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (TextUtils.isEmpty(viewBinding.etContent.getText().toString())) {
                            Toast.makeText(UrlActivity.this, "请输入网页链接", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The whole list is loaded, changed and written back under KEY_NOTE_LIST,
                        // so all note types share this one list.
                        List<NoteListBean> list = PreferenceStore.getInstance().loadNoteList(PreferenceStore.KEY_NOTE_LIST);
                        if (bean != null) {
                            // Every entry whose noteId equals the bean's is updated, with no
                            // break; if none matches, the list is saved unchanged but the success
                            // toast still shows.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).noteId.equals(bean.noteId)) {
                                    list.get(i).urlTitle = viewBinding.etTitle.getText().toString();
                                    list.get(i).url = viewBinding.etContent.getText().toString();
                                    list.get(i).noteType = 3;
                                    list.get(i).time = NoteImageStore.today();
                                }
                            }
                        } else {
                            NoteListBean newNote = new NoteListBean();
                            newNote.urlTitle = viewBinding.etTitle.getText().toString();
                            newNote.url = viewBinding.etContent.getText().toString();
                            // The id is the current time in milliseconds as a decimal string,
                            // which the edit path later compares with equals.
                            newNote.noteId = System.currentTimeMillis() + "";
                            newNote.noteType = 3;
                            newNote.time = NoteImageStore.today();
                            // Inserting at index 0 keeps the newest note first in the stored list.
                            list.add(0, newNote);
                        }

                        PreferenceStore.getInstance().saveNoteList(PreferenceStore.KEY_NOTE_LIST, list);
                        Toast.makeText(UrlActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();

                    }
                });

            }
        });

    }

    //接收编辑传递过来的对象
    public NoteListBean bean;
}
