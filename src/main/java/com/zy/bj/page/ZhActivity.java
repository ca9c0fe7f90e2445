/*
 * Lets the user create or edit an account note holding a name, an account and a password, saved
 * into the same PreferenceStore note list that the link screen uses. An optional "bean" extra
 * prefills the three fields and later selects between updating that entry and adding a new one.
 * The save icon first runs RewardHelper, and only its onReward callback validates the fields,
 * writes the list and closes the screen. The activity also hands its adContainer to the base class
 * through getNativeView.
 */
package com.zy.bj.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zy.bj.base.BasicBaseActivity;
import com.zy.bj.bean.NoteListBean;
import com.zy.bj.databinding.ActivityZhBinding;

import java.util.List;

import app.core.NoteImageStore;
import app.core.PreferenceStore;

import ad.RewardHelper;

import callback.RewardCallback;

public class ZhActivity extends BasicBaseActivity<ActivityZhBinding> {
    public RelativeLayout layout;

    @Override
    public FrameLayout getNativeView() {
        return viewBinding.adContainer;
    }

    @Override
    public void initData() {
        // Null when opening to create a note, in which case the three fields start empty.
        bean = (NoteListBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            viewBinding.etTitle.setText(bean.yhTitle);
            viewBinding.etName.setText(bean.yhName);
            viewBinding.etpass.setText(bean.yhPass);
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
                RewardHelper.showReward(ZhActivity.this, "note_zh", new RewardCallback() {
                    @Override
                    public void onReward() {
                        // Checks run in the order name, account, password; the first empty field
                        // shows its own prompt and ends the callback without saving.
                        if (TextUtils.isEmpty(viewBinding.etTitle.getText().toString())) {
                            Toast.makeText(ZhActivity.this, "请输入名称", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (TextUtils.isEmpty(viewBinding.etName.getText().toString())) {
                            Toast.makeText(ZhActivity.this, "请输入账号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (TextUtils.isEmpty(viewBinding.etpass.getText().toString())) {
                            Toast.makeText(ZhActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        List<NoteListBean> list = PreferenceStore.getInstance().loadNoteList(PreferenceStore.KEY_NOTE_LIST);
                        if (bean != null) {
                            for (int i = 0; i < list.size(); i++) {
                                // Matches on the noteId carried in the extra; every matching entry
                                // is rewritten with type 5 and today's time, and with no match
                                // nothing changes though the success toast still shows.
                                if (list.get(i).noteId.equals(bean.noteId)) {
                                    list.get(i).yhTitle = viewBinding.etTitle.getText().toString();
                                    list.get(i).yhName = viewBinding.etName.getText().toString();
                                    list.get(i).yhPass = viewBinding.etpass.getText().toString();
                                    list.get(i).noteType = 5;
                                    list.get(i).time = NoteImageStore.today();
                                }
                            }
                        } else {
                            NoteListBean newNote = new NoteListBean();
                            newNote.yhTitle = viewBinding.etTitle.getText().toString();
                            newNote.yhName = viewBinding.etName.getText().toString();
                            newNote.yhPass = viewBinding.etpass.getText().toString();
                            // The id is the current milliseconds as a string, and the new note
                            // goes in at index 0 so it is listed first.
                            newNote.noteId = System.currentTimeMillis() + "";
                            newNote.noteType = 5;
                            newNote.time = NoteImageStore.today();
                            list.add(0, newNote);
                        }
                        // The whole list is written back before finish, so the stored list already
                        // holds the change when this screen closes.
                        PreferenceStore.getInstance().saveNoteList(PreferenceStore.KEY_NOTE_LIST, list);
                        Toast.makeText(ZhActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();

                    }
                });

            }
        });

    }

    //接收编辑传递过来的对象
    public NoteListBean bean;
}
