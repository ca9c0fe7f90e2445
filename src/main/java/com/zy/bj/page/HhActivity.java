/*
 * Sketch editor that draws on a drawing view, optionally over a background image, and saves the
 * result as a PNG through NoteImageStore. The background comes from an existing note's image path
 * (the "bean" extra) or from a content Uri (the "base" extra). Toolbar buttons switch between mode
 * 0 for strokes and mode 1 for the eraser, open color and size dialogs whose listener classes call
 * back into this activity's viewBinding, and run undo and redo. Saving starts only after the
 * "note_hh" permission request reports granted.
 */
package com.zy.bj.page;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zy.bj.R;
import com.zy.bj.base.BasicBaseActivity;
import com.zy.bj.bean.NoteListBean;
import com.zy.bj.databinding.ActivityHhBinding;
import com.zy.bj.view.CenterColorDialog;
import com.zy.bj.view.CenterSizeDialog;
import com.zy.bj.view.OnDrawChangedListener;

import java.io.IOException;
import java.io.InputStream;

import app.core.NoteImageStore;

import support.PermissionUtils;

import callback.PermissionCallback;

public class HhActivity extends BasicBaseActivity<ActivityHhBinding>  implements OnDrawChangedListener {

    private CenterColorDialog colorDialog;
    private CenterSizeDialog sizeDialog;

    /**
     * Id of the note whose image is being edited; it stays null for a fresh sketch and is passed
     * to saveImageAndRecord as is.
     */
    private String noteId;



    /**
     * Selects mode 0 and moves the highlight from the eraser to the stroke button, then opens the
     * color dialog, which is created once and reused.
     */
    private void onStrokeClick(View v) {
        viewBinding.drawing.setMode(0);
        viewBinding.sketchStroke.setBackgroundResource(R.drawable.bg_b791ff_c4_1_1);
        viewBinding.sketchEraser.setBackgroundResource(0);
        if (colorDialog == null) {
            colorDialog = new CenterColorDialog(this, new StrokeColorListener(this));
        }
        colorDialog.show();
    }

    /**
     * Selects mode 1 and moves the highlight to the eraser; no dialog is opened.
     */
    private void onEraserClick(View v) {
        viewBinding.sketchEraser.setBackgroundResource(R.drawable.bg_b791ff_c4_1_1);
        viewBinding.sketchStroke.setBackgroundResource(0);
        viewBinding.drawing.setMode(1);
    }

    private void onSizeClick(View v) {
        if (sizeDialog == null) {
            sizeDialog = new CenterSizeDialog(this, new SizeSelectListener(this));
        }
        sizeDialog.show();
    }

    @Override
    public void initData() {
        // When a note is passed, its stored image file becomes the drawing background.
        NoteListBean note = (NoteListBean) getIntent().getSerializableExtra("bean");
        if(note!=null){
            noteId = note.noteId;
            Bitmap bitmap = NoteImageStore.decodeFile(note.path);
            viewBinding.drawing.setBackgroundBitmap(this, bitmap);
        }
    }

    @Override
    public void setListener() {
        viewBinding.ivL.setOnClickListener(view -> {
            finish();
        });
        viewBinding.ivSave.setOnClickListener(view -> {
            PermissionUtils.request(this, "note_hh", new PermissionCallback() {
                @Override
                public void onGranted() {
                    saveSketch();
                }
            });
        });
        viewBinding.drawing.setOnDrawChangedListener(this);
        // A Uri in the "base" extra is decoded as a background too. The stream is closed by
        // try-with-resources, and a read failure leaves the canvas without that background.
        Uri uri = getIntent().getParcelableExtra("base");
        if (uri != null) {
            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream);
                viewBinding.drawing.setBackgroundBitmap(this, originalBitmap);
            } catch (IOException e) {

                // 获取文件失败，也应该继续
            }
        }
        viewBinding.sketchStroke.setOnClickListener(v -> onStrokeClick(v));
        viewBinding.sketchEraser.setOnClickListener(v -> onEraserClick(v));
        viewBinding.llSize.setOnClickListener(v -> onSizeClick(v));
        viewBinding.sketchUndo.setOnClickListener(v -> onUndoClick(v));
        viewBinding.sketchRedo.setOnClickListener(v -> onRedoClick(v));
    }
    /**
     * The bitmap is written under a file name that carries the current time in milliseconds, for
     * example "sketch_1234.png". The screen closes only when a non-empty path comes back;
     * otherwise it stays open with no message.
     */
    public void saveSketch() {
        Bitmap bitmap = viewBinding.drawing.getBitmap();
        if (bitmap == null) return;
        String timestamp = String.valueOf(System.currentTimeMillis());
        String savedPath = NoteImageStore.saveImageAndRecord(
                this,
                noteId,
                bitmap,
                "sketch_" + timestamp + ".png"
        );
        if (!TextUtils.isEmpty(savedPath)) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void onUndoClick(View v) {
        viewBinding.drawing.undo();
    }

    private void onRedoClick(View v) {
        viewBinding.drawing.redo();
    }

    @Override
    public void onDrawChanged() {
    }

}
