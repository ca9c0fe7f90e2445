/*
 * Lets the user create or edit a bank-card note. Five text fields mirror their text into a card
 * preview, a color dialog tints that preview, and the save button writes the card into the note
 * list held by PreferenceStore. initData reads an optional "bean" extra and keeps it in the note
 * field. When a note is present, saving overwrites that note; when it is absent, saving creates a
 * new one. The chosen color waits in a field until save, and initData must have filled the preview
 * layout before the color callback can tint it.
 */
package com.zy.bj.page;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zy.bj.R;
import com.zy.bj.base.BasicBaseActivity;
import com.zy.bj.bean.NoteListBean;
import com.zy.bj.databinding.ActivityBankBinding;
import com.zy.bj.view.CenterColorDialog;

import java.util.List;

import app.core.NoteImageStore;
import app.core.PreferenceStore;
import app.core.ViewUtils;

import support.PermissionUtils;

import callback.PermissionCallback;

public class BankActivity extends BasicBaseActivity<ActivityBankBinding> {
    /**
     * Built on the first tap of the color button and reused afterwards, so the listener is
     * attached only once.
     */
    private CenterColorDialog colorDialog;                  //背景颜色选择器
    /**
     * Holds the value last returned by the color dialog, or the stored bankColor when editing. It
     * is written to bankColor on save and stays 0 for a new card if no color is picked.
     */
    private int color;                                      //背景颜色

    /**
     * Assigned in initData; the color callback draws the rounded background on it.
     */
    private RelativeLayout layout;                          //银行卡的父控件

    /**
     * The note being edited, taken from the Intent; null means save creates a new card.
     */
    private NoteListBean note;

    @Override
    public void setListener() {
        viewBinding.ivL.setOnClickListener(view -> finish());
        viewBinding.ivCc.setOnClickListener(view -> {
                    if (colorDialog == null) {
                        colorDialog = new CenterColorDialog(this, new CenterColorDialog.OnColorCallBackListener() {
                            @Override
                            public void setOnColorCallBack(int selectedColor) {
                                color = selectedColor;
                                // A positive value is resolved through ContextCompat.getColor as a
                                // color resource id; any other value is passed on as a color
                                // value. Both branches use corner radius 10 and no stroke.
                                if (color > 0) {
                                    ViewUtils.applyRoundedBackground(layout, ContextCompat.getColor(BankActivity.this, selectedColor), 10, 0, 0);
                                } else {
                                    ViewUtils.applyRoundedBackground(layout,selectedColor , 10, 0, 0);
                                }
                            }
                        });
                    }
                    colorDialog.show();
                }
        );
        viewBinding.ivSave.setOnClickListener(view -> {
            // Validation and saving happen only inside onGranted for the "bj_bank" request, so
            // nothing is checked or written until that callback runs.
            PermissionUtils.request(this, "bj_bank", new PermissionCallback() {
                @Override
                public void onGranted() {
                    // Fields are checked in form order. The first empty one shows its toast and
                    // returns, so no partial card is saved.
                    if(TextUtils.isEmpty(viewBinding.etNum.getText().toString())){
                        Toast.makeText(BankActivity.this,"请输入卡号",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(TextUtils.isEmpty(viewBinding.etBankName.getText().toString())){
                        Toast.makeText(BankActivity.this,"请输入银行名称",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(TextUtils.isEmpty(viewBinding.etBankkhh.getText().toString())){
                        Toast.makeText(BankActivity.this,"请输入开户行",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(TextUtils.isEmpty(viewBinding.etBankType.getText().toString())){
                        Toast.makeText(BankActivity.this,"请输入银行卡类型",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(TextUtils.isEmpty(viewBinding.etName.getText().toString())){
                        Toast.makeText(BankActivity.this,"持卡人姓名",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    PreferenceStore prefs = PreferenceStore.getInstance();
                    // The whole list is loaded, changed in memory and written back in one call
                    // below.
                    List<NoteListBean> noteList = prefs.loadNoteList(PreferenceStore.KEY_NOTE_LIST);
                    // In edit mode, every entry whose noteId equals the edited note's id gets the
                    // form values. If no id matches, the list is saved unchanged and the success
                    // toast still shows.
                    if(note!=null){
                        for (int i = 0; i < noteList.size(); i++) {
                            if(noteList.get(i).noteId.equals(note.noteId)){
                                noteList.get(i).bankNum = viewBinding.etNum.getText().toString();
                                noteList.get(i).bankName = viewBinding.etBankName.getText().toString();
                                noteList.get(i).bankKhh = viewBinding.etBankkhh.getText().toString();
                                noteList.get(i).bankType = viewBinding.etBankType.getText().toString();
                                noteList.get(i).uaerName = viewBinding.etName.getText().toString();
                                noteList.get(i).bankColor = color;
                                // noteType 4 is the value this screen gives bank-card notes, and
                                // time is refreshed on every save.
                                noteList.get(i).noteType = 4;
                                noteList.get(i).time= NoteImageStore.today();
                            }
                        }
                    }else{
                        NoteListBean newNote = new NoteListBean();
                        newNote.bankNum = viewBinding.etNum.getText().toString();
                        newNote.bankName = viewBinding.etBankName.getText().toString();
                        newNote.bankKhh = viewBinding.etBankkhh.getText().toString();
                        newNote.bankType = viewBinding.etBankType.getText().toString();
                        newNote.uaerName = viewBinding.etName.getText().toString();
                        // The id is the current time in milliseconds as a decimal string, so two
                        // saves in the same millisecond would share an id.
                        newNote.noteId = "" + System.currentTimeMillis();
                        newNote.bankColor = color;
                        newNote.noteType = 4;
                        newNote.time= NoteImageStore.today();
                        // Inserting at index 0 puts the newest card first in the stored list.
                        noteList.add(0,newNote);
                    }
                    // Save, confirm, then close, so the caller sees the updated list on return.
                    prefs.saveNoteList(PreferenceStore.KEY_NOTE_LIST, noteList);
                    Toast.makeText(BankActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        });
    }

    @Override
    public void initData() {
        // Null when the screen is opened for a new card; every note-dependent step below is
        // skipped then.
        note = (NoteListBean) getIntent().getSerializableExtra("bean");
        TextView tvNum = findViewById(R.id.tvNum);
        TextView tvName = findViewById(R.id.tvName);
        TextView tvBankKhh = findViewById(R.id.tvBankKhh);
        TextView tvBankType = findViewById(R.id.tvBankType);
        TextView tvUserName = findViewById(R.id.tvUserName);
        // The preview views are looked up by id rather than through viewBinding, and the lambdas
        // below capture them.
        layout = findViewById(R.id.rL);
        if(note!=null){
            color = note.bankColor;
            // The stored value is applied directly as a color; 0 means none was saved, so the
            // layout keeps its default background.
            if (color != 0) ViewUtils.applyRoundedBackground(layout, color, 10, 0, 0);
            // Fields and preview are both filled here, because the watchers are attached only
            // afterwards and would not react to these setText calls.
            viewBinding.etNum.setText(note.bankNum);
            viewBinding.etBankName.setText(note.bankName);
            viewBinding.etBankkhh.setText(note.bankKhh);
            viewBinding.etBankType.setText(note.bankType);
            viewBinding.etName.setText(note.uaerName);

            tvNum.setText(note.bankNum);
            tvName.setText(note.bankName);
            tvBankKhh.setText(note.bankKhh);
            tvBankType.setText(note.bankType);
            tvUserName.setText(note.uaerName);
        }
        // Each watcher copies its field into the matching preview TextView. Empty text is skipped,
        // so clearing a field leaves its last non-empty value in the preview.
        viewBinding.etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                if (!TextUtils.isEmpty(data)) {
                    tvNum.setText(data);
                }
            }
        });
        viewBinding.etBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                if (!TextUtils.isEmpty(data)) {
                    tvName.setText(data);
                }
            }
        });
        viewBinding.etBankkhh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                if (!TextUtils.isEmpty(data)) {
                    tvBankKhh.setText(data);
                }
            }
        });
        viewBinding.etBankType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                if (!TextUtils.isEmpty(data)) {
                    tvBankType.setText(data);
                }
            }
        });
        viewBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                if (!TextUtils.isEmpty(data)) {
                    tvUserName.setText(data);
                }
            }
        });
    }
}
