/*
 * Saves a bitmap as a PNG in the app-specific external Pictures folder and records its path in the
 * note list stored by PreferenceStore. saveImageAndRecord calls saveBitmapPng first, and calls
 * updateNoteImage only when saving returned a path. updateNoteImage loads the whole list, then
 * either puts a new note at the front or updates every note with the given id, and then writes the
 * whole list back. today provides the date string stored on each touched note.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.zy.bj.bean.NoteListBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class NoteImageStore {

    /**
     * loadNoteList gives a new empty list when nothing is stored, so the list is never null here,
     * and an empty list always leads to insertion.
     */
    public static void updateNoteImage(String imagePath, String noteId) {

        // 获取当前存储列表
        List<NoteListBean> noteListBeans = PreferenceStore.getInstance().loadNoteList(PreferenceStore.KEY_NOTE_LIST);

        // 更新对应 note 的图片路径
        if (TextUtils.isEmpty(noteId) || noteListBeans.isEmpty()) {
            // noteId 为空或列表为空时，插入新项到列表开头
            NoteListBean newNote = new NoteListBean();
            newNote.path = imagePath;
            // The new id is the current epoch time in milliseconds as text, and the new entry goes
            // at index 0 so the newest note comes first.
            newNote.noteId = System.currentTimeMillis() + "";
            newNote.noteType = 1;
            newNote.time = today();
            noteListBeans.add(0, newNote);
        } else {
            // Every entry whose id matches is updated; an id that matches nothing changes no
            // entry, yet the list is still saved.
            for (int i = 0; i < noteListBeans.size(); i++) {
                if (noteListBeans.get(i).noteId.equals(noteId)) {
                    noteListBeans.get(i).path = imagePath;
                    noteListBeans.get(i).noteType = 1;
                    noteListBeans.get(i).time = today();
                }
            }
        }

        // The whole list is serialized and committed again, whether it was changed or not.
        PreferenceStore.getInstance().saveNoteList(PreferenceStore.KEY_NOTE_LIST, noteListBeans);
    }


    public static String today() {
        Calendar cal = Calendar.getInstance();
        // Dates are stored as text such as "2024-03-07", in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(cal.getTime());
    }


    /**
     * 保存图片并记录路径
     *
     * @return 保存的文件绝对路径，失败返回null
     */
    public static String saveImageAndRecord(Context context, String noteId, Bitmap bitmap, String name) {
        String saved = saveBitmapPng(context, bitmap, name);
        // A failed save returns null before the note list is read or written.
        if (saved == null) return null;
        updateNoteImage(saved, noteId);
        return saved;
    }

    /**
     * 以 PNG 格式保存 Bitmap
     */
    public static String saveBitmapPng(Context context, Bitmap bitmap, String name) {
        // getExternalFilesDir(DIRECTORY_PICTURES) 已为每个应用创建图片子目录。
        File imageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when shared storage is unavailable, which returns null
        // without writing.
        if (imageDir == null) return null;
        File file = new File(imageDir, name);
        // An existing file with the same name is overwritten, and try-with-resources closes the
        // stream on every path.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) return null;
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 通过路径读取（或返回）bitmap
     */
    public static Bitmap decodeFile(String path) {
        // BitmapFactory.decodeFile returns null when the path is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }
}
