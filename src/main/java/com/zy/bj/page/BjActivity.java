/*
 * Edits one note as a vertical stack of blocks inside llContent: rich-text editors, timestamps,
 * images, voice recordings and attached files. On save, the stack is turned back into a
 * NoteListBean and written through PreferenceStore. initData rebuilds the blocks from the "bean"
 * extra, or starts with one empty editor, and setListener wires the toolbar buttons. Each add*View
 * method appends a block, then calls ensureTrailingTextView and bindTextEditors so that a typing
 * area stays at the end and textEditors matches the screen. Font-panel callbacks reach the text
 * through getFocusedEditor, which depends on the focus listeners setting focusedTextIndex.
 */
package com.zy.bj.page;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.luck.picture.lib.entity.LocalMedia;
import com.zy.bj.R;
import com.zy.bj.base.BasicBaseActivity;
import com.zy.bj.bean.NoteListBean;
import com.zy.bj.databinding.ActivityBjBinding;
import com.zy.bj.edit.FontStylePanel;
import com.zy.bj.edit.RichEditText;
import com.zy.bj.view.BottomSelectDialog1;
import com.zy.bj.view.CenterDateDialog;
import com.zy.bj.view.CenterRecordDialog;
import com.zy.bj.view.GlideEngine;
import com.zy.bj.view.TopPerDialog;

import callback.ActionCallback;

import app.core.AudioPlayer;
import app.core.FileOpener;
import app.core.NoteImageStore;
import app.core.PreferenceStore;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;

import gate.ActionGate;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import richtext.HtmlConverter;
import model.TextStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.permissions.PermissionUtil;

/**
 * Acts as the font panel's listener, so each style change from the panel lands on whichever editor
 * last gained focus. It also listens for selection changes on every editor it binds.
 */
public class BjActivity extends BasicBaseActivity<ActivityBjBinding> implements FontStylePanel.FontPanelListener, RichEditText.OnSelectChangeListener {

    /**
     * Null when a new note is being created. Otherwise it is the stored note being edited, and on
     * save it is matched by noteId against the persisted list.
     */
    public NoteListBean note;
    /**
     * Both dialogs are created on first use and then reused for later clicks, so their listeners
     * are attached only once.
     */
    public CenterDateDialog dateDialog;
    public CenterRecordDialog recordDialog;

    /**
     * Rebuilt from scratch by bindTextEditors in the order the text blocks appear in llContent. A
     * position here is therefore the index of a text block among text blocks only, not among all
     * children.
     */
    public List<RichEditText> textEditors; // 存储文本输入框
    /**
     * Starts at 0, so before any editor has gained focus the style callbacks go to the first
     * editor. It is only ever set to a valid loop index in bindTextEditors.
     */
    public int focusedTextIndex; // 记录所有文本输入框中目前获取焦点的索引
    public AudioPlayer audioPlayer;
    /**
     * Sent with the system chooser from openFilePicker and matched in onActivityResult.
     */
    public static final int REQUEST_PICK_FILE = 1001;
    /**
     * Used when asking for the microphone. onRequestPermissionsResult opens the record dialog once
     * access is granted.
     */
    public static final int REQUEST_RECORD_AUDIO = 200;
    /**
     * Declared request code. None of the handlers here compare against it.
     */
    public static final int REQUEST_CODE_SPARE = 400;

    /**
     * Selection changes are received but need no action in this screen.
     */
    @Override
    public void onSelectChanged(int selStart, int selEnd) {

    }

    /**
     * Each style callback acts only on the focused editor and does nothing when focusedTextIndex
     * points past the end of textEditors.
     */
    @Override
    public void onBoldChanged(boolean isBold) {
        if (getFocusedEditor() != null){
            getFocusedEditor().setBold(isBold);
        }
    }

    @Override
    public void onItalicChanged(boolean isItalic) {
        if (getFocusedEditor() != null){
            getFocusedEditor().setItalic(isItalic);
        }
    }

    @Override
    public void onUnderlineChanged(boolean isUnderlined) {
        if (getFocusedEditor() != null){
            getFocusedEditor().setUnderline(isUnderlined);
        }
    }

    @Override
    public void onStreakChanged(boolean isStreak) {
        if (getFocusedEditor() != null){
            getFocusedEditor().setStreak(isStreak);
        }
    }

    @Override
    public void onSizeChanged(int textSize) {
        if (getFocusedEditor() != null){
            getFocusedEditor().setFontSize(textSize);
        }
    }

    @Override
    public void onColorChanged(int colorValue) {
        if (getFocusedEditor() != null){
            getFocusedEditor().setFontColor(colorValue);
        }
    }

    /**
     * Reattaching the listener only after applyStyle has finished is what keeps the panel's own
     * control updates from coming back as bold, size or color calls on the editor.
     */
    @Override
    public void onStyleSelected(TextStyle style) {
        viewBinding.fontStylePanel.setOnFontPanelListener(null); // showing the style changes no text
        viewBinding.fontStylePanel.applyStyle(style);
        viewBinding.fontStylePanel.setOnFontPanelListener(this);
    }

    /**
     * Required by an implemented interface; image taps need no handling here.
     */
    @Override
    public void onImageClick() {
    }

    @Override
    public void initData() {
        // Created before any record block is built, because each record block's click handler
        // plays through this player.
        audioPlayer = new AudioPlayer();

        // Absent for a new note, in which case the editor starts with a single empty text block.
        note = (NoteListBean) getIntent().getSerializableExtra("bean");
        audioPlayer.setPlayerListener(new AudioPlayer.PlayerListener() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onCompletion() {
            }

            // runOnUiThread makes the Toast run on the main thread, whichever thread reports the
            // playback error.
            @Override
            public void onError(String errorMessage) {
                // 播放失败，显示错误
                runOnUiThread(() -> showToast(errorMessage));
            }

            private void showToast(String message) {
                Toast.makeText(BjActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        if (note != null) {
            viewBinding.etTitle.setText(note.title);
            List<NoteListBean.NoteBean> list = note.noteBeanList;
            // Blocks are rebuilt in stored order. Type codes: 1 timestamp, 2 HTML text, 3 image, 4
            // recording, 5 file. Any other code is skipped.
            for (int i = 0; i < list.size(); i++) {
                NoteListBean.NoteBean noteBean = list.get(i);
                if (noteBean.type == 1) {//时间戳
                    addTimeView(noteBean.time, noteBean.timeType);
                } else if (noteBean.type == 2) {//文字
                    addTextView(noteBean.txtContent);
                } else if (noteBean.type == 3) {//图片
                    addImageView(noteBean.filePath);
                } else if (noteBean.type == 4) {//录音
                    addRecordView(noteBean.filePath, noteBean.fileSize);
                } else if (noteBean.type == 5) {//文件
                    addFileView(noteBean.filePath, noteBean.fileName, noteBean.fileSize);
                }
            }
            if (list.isEmpty()) addTextView(""); // saved with a title only: somewhere to type again
        }else{
            addTextView("");
        }
    }

    /**
     * Connects the font panel and the toolbar buttons. The panel listener is set here, so style
     * changes before this call reach nothing.
     */
    @Override
    public void setListener() {
        viewBinding.fontStylePanel.setOnFontPanelListener(this);

        viewBinding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewBinding.ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save logic runs inside the callback, only when ActionGate invokes onAction
                // for the "bj" action.
                ActionGate.run(BjActivity.this, "bj", new ActionCallback() {
                    @Override
                    public void onAction() {
                        // A blank title stops the save with a toast, and the screen stays open.
                        if (TextUtils.isEmpty(viewBinding.etTitle.getText().toString())) {
                            Toast.makeText(BjActivity.this, "请输入笔记标题", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The whole stored list is loaded, changed in memory, and then written
                        // back in one saveNoteList call below.
                        List<NoteListBean> noteList = PreferenceStore.getInstance().loadNoteList(PreferenceStore.KEY_NOTE_LIST);
                        if (note != null) {
                            //本地缓存处理
                            for (int j = 0; j < noteList.size(); j++) {
                                if (noteList.get(j).noteId.equals(note.noteId)) {
                                    noteList.get(j).title = viewBinding.etTitle.getText().toString();
                                    noteList.get(j).noteBeanList = collectNoteBeans();
                                }
                            }
                        }else{
                            // New note: the id is the current time in milliseconds as a string,
                            // noteType is 0, and the date comes from NoteImageStore.today().
                            // Inserting at index 0 keeps the newest note first.
                            NoteListBean noteListBean = new NoteListBean();
                            noteListBean.title = viewBinding.etTitle.getText().toString();
                            noteListBean.noteId = System.currentTimeMillis() + "";
                            noteListBean.noteType = 0;
                            noteListBean.time = NoteImageStore.today();
                            noteListBean.noteBeanList = collectNoteBeans();
                            noteList.add(0, noteListBean);
                        }
                        PreferenceStore.getInstance().saveNoteList(PreferenceStore.KEY_NOTE_LIST, noteList);
                        Toast.makeText(BjActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        });

        // llbj2 toggles the font panel between shown and gone; llbj6 only hides it.
        viewBinding.llbj2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewBinding.llFont.getVisibility() == View.VISIBLE) {
                    viewBinding.llFont.setVisibility(View.GONE);
                } else {
                    viewBinding.llFont.setVisibility(View.VISIBLE);
                }
            }
        });
        viewBinding.llbj6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.llFont.setVisibility(View.GONE);
            }
        });

        // Opens a bottom chooser. flg 1 means the album; any other value means the camera. Each
        // path first checks its permission and otherwise shows an explanation dialog.
        viewBinding.llbj1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建对话框
                BottomSelectDialog1 dialog = new BottomSelectDialog1(BjActivity.this, new BottomSelectDialog1.OnViewClickListener() {
                    @Override
                    public void setData(int flg) {
                        if (flg == 1) {
                            if (PermissionUtil.hasPermissions(BjActivity.this, getMediaPermissions())) {
                                pickImage();
                            } else {
                                TopPerDialog topPerDialog = new TopPerDialog(BjActivity.this, "读取权限说明",
                                        "将获取您的读取权限，以便使用访问相册功能", new TopPerDialog.OnViewClickListener() {

                                    @Override
                                    public void setOnCancel() {
                                    }

                                    @Override
                                    public void setOnSure() {
                                        // Request code 2222 is picked up in
                                        // onRequestPermissionsResult, which calls pickImage once
                                        // access is present.
                                        ActivityCompat.requestPermissions(BjActivity.this,
                                                getMediaPermissions(), 2222);
                                    }
                                });
                                topPerDialog.show();
                            }
                        } else {
                            if (PermissionUtil.hasPermissions(BjActivity.this, Manifest.permission.CAMERA)) {
                                capturePhoto();
                            } else {
                                TopPerDialog topPerDialog = new TopPerDialog(BjActivity.this, "拍照权限说明",
                                        "将获取您的拍照权限，以便使用拍照功能", new TopPerDialog.OnViewClickListener() {

                                    @Override
                                    public void setOnCancel() {
                                    }

                                    @Override
                                    public void setOnSure() {
                                        // 请求CAMERA权限
                                        ActivityCompat.requestPermissions(BjActivity.this,
                                                new String[]{Manifest.permission.CAMERA},
                                                3333);
                                    }
                                });
                                topPerDialog.show();
                            }
                        }
                    }
                });
                dialog.show();
            }
        });

        // Recording needs the microphone permission. When it is missing, the explanation dialog
        // asks with REQUEST_RECORD_AUDIO and the result handler opens the recorder.
        viewBinding.llbj3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtil.hasPermissions(BjActivity.this, Manifest.permission.RECORD_AUDIO)) {
                    showRecordDialog();
                } else {
                    TopPerDialog topPerDialog = new TopPerDialog(BjActivity.this, "录音权限说明",
                            "将获取您的录音权限，以便使用音频录制功能", new TopPerDialog.OnViewClickListener() {

                        @Override
                        public void setOnCancel() {
                        }

                        @Override
                        public void setOnSure() {
                            // 请求RECORD_AUDIO权限
                            ActivityCompat.requestPermissions(BjActivity.this,
                                    new String[]{Manifest.permission.RECORD_AUDIO},
                                    REQUEST_RECORD_AUDIO);
                        }
                    });
                    topPerDialog.show();
                }
            }
        });
        // File attachments need no runtime permission here, because the system picker grants
        // access to the chosen item.
        viewBinding.llbj4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilePicker();
            }
        });

        viewBinding.llbj5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date dialog's chosen time and its type label become a timestamp block
                // through addTimeView.
                if (dateDialog == null) {
                    dateDialog = new CenterDateDialog(BjActivity.this, new CenterDateDialog.OnViewClickListener() {
                        @Override
                        public void setTime(String time, String timeType) {
                            addTimeView(time, timeType);
                        }
                    });
                }
                dateDialog.show();
            }
        });
    }

    /**
     * Only the upper bound is checked; the index cannot be negative because it always comes from a
     * loop counter. Example: with 3 editors and index 2 the third editor is returned; if
     * textEditors is rebuilt with 2 entries, null is returned.
     */
    @Nullable
    public final RichEditText getFocusedEditor() {
        if (focusedTextIndex < textEditors.size()) {
            return textEditors.get(focusedTextIndex);
        }
        return null;
    }

    /**
     * Returns {name, size in KB}, with defaults "未知文件" and "0.00" for any column that is missing
     * or a query that fails. The size is bytes/1024 with two decimals in the default locale, e.g.
     * 1536 bytes gives "1.50".
     */
    public final String[] getFileInfo(Uri uri) {
        String fileName = "未知文件";
        String fileSize = "0.00";

        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // 获取文件名
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex != -1) {
                    fileName = cursor.getString(nameIndex);
                }

                // 获取文件大小
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (sizeIndex != -1) {
                    long sizeBytes = cursor.getLong(sizeIndex);
                    double sizeKB = sizeBytes / 1024.0;
                    fileSize = String.format("%.2f", sizeKB);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "获取文件信息失败", Toast.LENGTH_SHORT).show();
        }

        return new String[]{fileName, fileSize};
    }

    /**
     * 将Uri文件复制到缓存目录
     */
    public final File copyUriToFile(Context context, Uri uri) {
        // 1. 处理普通文件路径（直接返回）
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return new File(uri.getPath());
        }

        // 2. 初始化变量
        InputStream is = null;

        try {
            // 3. 获取原始文件名
            String fileName = getDisplayName(context, uri);

            // 4. 创建目标文件（原始文件名去掉目录部分，前加唯一编号，同名附件互不覆盖）
            File destFile = File.createTempFile("file_", "_" + new File(fileName).getName(), context.getExternalCacheDir());

            // 5. 执行文件复制
            is = context.getContentResolver().openInputStream(uri);
            try (FileOutputStream os = new FileOutputStream(destFile)) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
            }
            return destFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // 6. 确保关闭输入流
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 辅助方法：获取文件显示名称
     */
    public final String getDisplayName(Context context, Uri uri) {
        String displayName = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex != -1) {
                    displayName = cursor.getString(nameIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 兜底处理（当无法获取文件名时）
        return displayName != null ? displayName : "temp_file_" + System.currentTimeMillis();
    }

    /**
     * Only a successful REQUEST_PICK_FILE result is handled. The block's path is the cached copy,
     * while its name and size are read from the original Uri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PICK_FILE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // 复制到缓存目录
                    File file = copyUriToFile(this, uri);
                    if (file != null) {
                        String[] info = getFileInfo(uri);
                        addFileView(file.getAbsolutePath(), info[0], info[1]);
                    }
                }
            }
        }
    }

    /**
     * 实时收集当前页面的笔记内容转为 NoteBean 列表
     */
    public final List<NoteListBean.NoteBean> collectNoteBeans() {
        List<NoteListBean.NoteBean> noteBeans = new ArrayList<>();

        if (viewBinding.llContent.getChildCount() > 0) {
            for (int i = 0; i < viewBinding.llContent.getChildCount(); i++) {
                View view = viewBinding.llContent.getChildAt(i);
                NoteListBean.NoteBean noteBean = new NoteListBean.NoteBean();

                if (view.getId() == R.id.lllayoutTime) { // 时间部分
                    TextView tvName = view.findViewById(R.id.tvName);
                    TextView tvSize = view.findViewById(R.id.tvSize);
                    noteBean.time = tvName.getText().toString();
                    noteBean.timeType = tvSize.getText().toString();
                    noteBean.type = 1; // 标识为时间类型
                    noteBeans.add(noteBean);
                } else if (view.getId() == R.id.llTxt) { // 文本部分
                    RichEditText etContent = view.findViewById(R.id.etContent);
                    Editable editable = etContent.getEditableText();
                    // Empty editors, such as the trailing one kept by ensureTrailingTextView, are
                    // left out so they are not saved as blank text entries.
                    if (!TextUtils.isEmpty(editable)) {
                        // Text is stored as HTML and read back through Html.fromHtml in
                        // addTextView, so bold, size and color spans survive a save and reload.
                        noteBean.txtContent = HtmlConverter.toHtml(editable, 0);
                        noteBean.type = 2; // 标识为文本类型
                        noteBeans.add(noteBean);
                    }
                } else if (view.getId() == R.id.llImg) { // 图片部分
                    ImageView ivBg = view.findViewById(R.id.ivBg);
                    // Image paths live in the ImageView's tag (set in addImageView), while record
                    // and file paths live in the block's root tag.
                    noteBean.filePath = (String) ivBg.getTag();
                    noteBean.type = 3; // 标识为图片类型
                    noteBeans.add(noteBean);
                } else if (view.getId() == R.id.llRecord) { // 录音部分
                    TextView tvTime = view.findViewById(R.id.tvTime);
                    noteBean.filePath = (String) view.getTag();
                    // The displayed duration, e.g. "15s", is stored as fileSize. On reload,
                    // addRecordView shows it unchanged because it already contains "s".
                    noteBean.fileSize = tvTime.getText().toString();
                    noteBean.type = 4; // 标识为录音类型
                    noteBeans.add(noteBean);
                } else if (view.getId() == R.id.llFile) { // 文件部分
                    TextView tvName = view.findViewById(R.id.tvName);
                    TextView tvSize = view.findViewById(R.id.tvSize);
                    String path = (String) view.getTag();
                    noteBean.fileName = tvName.getText().toString();
                    noteBean.filePath = path;
                    // Stored with its "KB" suffix. addFileView sees "KB" on reload and does not
                    // append it again.
                    noteBean.fileSize = tvSize.getText().toString();
                    noteBean.type = 5; // 标识为文件类型
                    noteBeans.add(noteBean);
                }
            }
        }

        return noteBeans;
    }

    /**
     * Must run after every block insertion, because it rebuilds textEditors and focus indexes from
     * the current children. Each editor's focus listener captures its own position, so listeners
     * from an earlier call are replaced.
     */
    public final void bindTextEditors() {
        textEditors = new ArrayList<>();
        if (viewBinding.llContent.getChildCount() > 0) {
            for (int i = 0; i < viewBinding.llContent.getChildCount(); i++) {
                View view = viewBinding.llContent.getChildAt(i);

                if (view.getId() == R.id.llTxt) { // 文本部分
                    RichEditText etContent = view.findViewById(R.id.etContent);
                    etContent.setOnSelectChangeListener(this);
                    textEditors.add(etContent);
                }
            }
        }

        for (int i = 0; i < textEditors.size(); i++) {
            final int index = i;
            textEditors.get(i).setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(index, v, hasFocus));
        }
    }

    /**
     * Losing focus does not clear the index, so style changes keep going to the last focused
     * editor.
     */
    private void onFocusChanged(int index, View view, boolean hasFocus) {
        if (hasFocus) {
            // 更新当前活动索引
            focusedTextIndex = index;
        }
    }

    /**
     * Keeps a typing area after any non-text block, or after a text block that already has
     * content. An empty container is left alone. The new editor is not bound here; callers run
     * bindTextEditors right after.
     */
    public final void ensureTrailingTextView() {
        if (viewBinding.llContent.getChildCount() > 0) {
            View lastView = viewBinding.llContent.getChildAt(viewBinding.llContent.getChildCount() - 1);
            View view;
            if (lastView.getId() == R.id.llTxt) { // 确保这是文本部分的视图
                RichEditText etContent = lastView.findViewById(R.id.etContent);
                if (!TextUtils.isEmpty(etContent.getText())) {
                    // 创建新的文本视图并添加到容器的最后
                    view = LayoutInflater.from(this).inflate(R.layout.layout_bg_txt, null, false);
                    viewBinding.llContent.addView(view);
                }
            } else {
                view = LayoutInflater.from(this).inflate(R.layout.layout_bg_txt, null, false);
                viewBinding.llContent.addView(view);
            }
        }
    }

    // 显示录音弹框
    public final void showRecordDialog() {
        if (recordDialog == null) {
            recordDialog = new CenterRecordDialog(this, new CenterRecordDialog.OnViewClickListener() {
                @Override
                public void setStop(String path, String time) {
                    addRecordView(path, time);
                }
            });
        }
        recordDialog.show();
    }
    // 相册读取所需的权限
    public final String[] getMediaPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * 从相册选择图片
     */
    public final void pickImage() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())  // 使用Glide加载引擎
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            String path = result.get(0).getRealPath();
                            addImageView(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 从相机拍摄照片
     */
    public final void capturePhoto() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            String path = result.get(0).getRealPath();
                            addImageView(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Asks for any openable file through a system chooser. If starting it throws, e.g. when no app
     * can handle the request, a toast is shown instead.
     */
    public final void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*"); // 允许任意文件类型
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        Intent chooser = Intent.createChooser(intent, "选择文件");

        // 添加安全处理
        try {
            startActivityForResult(chooser, REQUEST_PICK_FILE);
        } catch (Exception e) {
            Toast.makeText(this, "未找到文件管理器应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty time adds nothing. The delete icon removes only this block from llContent.
     */
    public void addTimeView(String time, String timeType) {
        if (!TextUtils.isEmpty(time)) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_bg_time, null, false);
            TextView tvName = view.findViewById(R.id.tvName);
            TextView tvSize = view.findViewById(R.id.tvSize);
            ImageView ivDel = view.findViewById(R.id.ivDel);
            tvName.setText(time);
            tvSize.setText(timeType);
            viewBinding.llContent.addView(view);
            ensureTrailingTextView();
            bindTextEditors();
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewBinding.llContent.removeView(view);
                }
            });
        }
    }

    /**
     * A name is required. Sizes without "KB" get it appended, e.g. "12.50" shows as "12.50KB",
     * while a reloaded "12.50KB" stays as is. Tapping the block opens the path through FileOpener.
     */
    public void addFileView(String path, String name, String size) {
        if (!TextUtils.isEmpty(name)) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_bg_file, null, false);
            TextView tvName = view.findViewById(R.id.tvName);
            TextView tvSize = view.findViewById(R.id.tvSize);
            ImageView ivDel = view.findViewById(R.id.ivDel);
            if (size.contains("KB")) {
                tvSize.setText(size);
            } else {
                tvSize.setText(size + "KB");
            }
            view.setTag(path);
            tvName.setText(name);
            viewBinding.llContent.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileOpener.openFile(BjActivity.this, path);
                }
            });
            ensureTrailingTextView();
            bindTextEditors();
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewBinding.llContent.removeView(view);
                }
            });
        }
    }

    /**
     * The text is parsed as HTML, so "" yields an empty editor. No trailing-editor check is needed
     * because this block is itself a text block.
     */
    public void addTextView(String text) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bg_txt, null, false);
        RichEditText etContent = view.findViewById(R.id.etContent);
        etContent.setText(Html.fromHtml(text));
        viewBinding.llContent.addView(view);
        bindTextEditors();
    }

    /**
     * A time that already contains "s" is stored display text and is shown as-is. Otherwise it is
     * taken as seconds left on the recorder's countdown and shown as LIMIT minus that value, e.g.
     * LIMIT minus 15 displays "15s".
     */
    public void addRecordView(String path, String time) {
        if (!TextUtils.isEmpty(path)) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_bg_record, null, false);
            TextView tvTime = view.findViewById(R.id.tvTime);
            ImageView ivDel = view.findViewById(R.id.ivDel);
            if (time.contains("s")) {
                tvTime.setText(time);
            } else {
                tvTime.setText((CenterRecordDialog.LIMIT - Integer.parseInt(time)) + "s");
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playback uses the one shared AudioPlayer created in initData; onDestroy
                    // releases it.
                    audioPlayer.play(BjActivity.this, path);
                }
            });
            view.setTag(path);
            viewBinding.llContent.addView(view);
            ensureTrailingTextView();
            bindTextEditors();
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewBinding.llContent.removeView(view);
                }
            });
        }
    }

    public void addImageView(String path) {
        if (!TextUtils.isEmpty(path)) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_bg_img, null, false);
            ImageView ivBg = view.findViewById(R.id.ivBg);
            ImageView ivDel = view.findViewById(R.id.ivDel);
            // The tag is where collectNoteBeans reads the path back, since Glide only renders the
            // image.
            ivBg.setTag(path);
            com.bumptech.glide.Glide.with(this).load(path).into(ivBg);
            viewBinding.llContent.addView(view);
            ensureTrailingTextView();
            bindTextEditors();
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewBinding.llContent.removeView(view);
                }
            });
        }
    }

    /**
     * Results for 2222 and 3333 are checked again with hasPermissions rather than trusting
     * grantResults alone. An empty grantResults array, as when the request is interrupted, shows
     * no toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_RECORD_AUDIO) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // ✅ 权限已授予
                showRecordDialog();
            } else {
                // ❌ 权限被拒绝
                Toast.makeText(this, "需要录音权限才能录音", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == 1111) {//通知
            // 1111 concerns notifications. It is not requested in this class, but a denial here
            // still explains why reminders need it.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // ❌ 权限被拒绝
                Toast.makeText(this, "需要通知权限才能发送提醒", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == 2222) {//相册
            if (PermissionUtil.hasPermissions(this, getMediaPermissions())) {
                // ✅ 已获得权限
                pickImage();
            } else if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // ❌ 权限被拒绝
                Toast.makeText(this, "需要读取权限", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == 3333) {//相机
            if (PermissionUtil.hasPermissions(this, Manifest.permission.CAMERA)) {
                // ✅ 已获得权限
                capturePhoto();
            } else if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // ❌ 权限被拒绝
                Toast.makeText(this, "需要拍照权限", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Releases the shared player when the screen is destroyed, after which record blocks can no
     * longer play.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭页面时释放资源
        audioPlayer.release();

    }
}
