/*
 * Turns bitmaps into Base64 text or image files, and turns a file into a content URI. toBase64Png
 * calls toBase64 with PNG at quality 100, and toBase64 compresses into an in-memory buffer before
 * encoding. The two save methods follow the same steps: check the bitmap, resolve a directory,
 * create it if it is missing, compress straight into a FileOutputStream, and return the File only
 * when compress reports success. saveToPublicPictures writes under the shared Pictures folder plus
 * a subdirectory, while saveToPicturesDir writes into the app-specific external Pictures folder.
 * Every failure in the save methods gives null rather than an exception.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFiles {

    /*
     * Bitmap转Base64字符串
     * @param bitmap 要转换的Bitmap对象
     * @param format 压缩格式 (CompressFormat.PNG, CompressFormat.JPEG, CompressFormat.WEBP)
     * @param quality 压缩质量 (0-100)
     * @return Base64字符串
     */
    public static String toBase64(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        // Unlike the save methods, which return null, a null or recycled bitmap throws here, so
        // callers must pass a live bitmap.
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IllegalArgumentException("Bitmap is null or recycled");
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // For PNG the quality argument has no effect because the format is lossless; for JPEG and
        // WEBP it trades size for detail.
        bitmap.compress(format, quality, byteArrayOutputStream);

        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT breaks the output into lines, so the returned string contains newline
        // characters.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * 保存Bitmap到公共Pictures目录
     * 与文件管理器的Pictures目录产生联系
     * @param bitmap 要保存的Bitmap
     * @param subDir 子目录名
     * @param fileName 文件名
     * @param format 压缩格式
     * @param quality 压缩质量 (0-100)
     * @return 保存成功的文件，失败返回null
     */
    public static File saveToPublicPictures(Bitmap bitmap, String subDir,
                                            String fileName, Bitmap.CompressFormat format, int quality) {
        // A null or recycled bitmap is reported by returning null before any directory or file is
        // touched.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        // 检查外部存储是否可用
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }

        // Files here go into the shared Pictures folder that other apps and file managers can see,
        // unlike the app-specific folder used by saveToPicturesDir.
        File picturesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);

        // 创建子目录（如果需要）
        File targetDir = new File(picturesDir, subDir);
        // mkdirs also creates missing parents, and a false result stops the method before any file
        // is opened.
        if (!targetDir.exists()) {
            if (!targetDir.mkdirs()) {
                return null;
            }
        }

        // An existing file with the same name is truncated and overwritten when the stream opens.
        File imageFile = new File(targetDir, fileName);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(imageFile);
            boolean success = bitmap.compress(format, quality, fos);
            // Flush and return the file only when compress succeeds; a false result gives null.
            if (success) {
                fos.flush();
                return imageFile;
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on every path, including the early return inside try, and a
            // failed close is only logged, so a file already returned stays returned.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 转为PNG格式的Base64字符串（无损）
     */
    public static String toBase64Png(Bitmap bitmap) {
        // Lossless PNG output, so the quality of 100 has no effect.
        return toBase64(bitmap, Bitmap.CompressFormat.PNG, 100);
    }

    /**
     * 保存到应用私有Pictures目录（不产生系统联系）
     * 路径: Android/data/包名/files/Pictures
     * 这个目录：不会出现在系统相册中
     * 卸载应用时会被删除
     * 不需要存储权限
     */
    public static File saveToPicturesDir(Context context, Bitmap bitmap,
                                         String fileName, Bitmap.CompressFormat format, int quality) {
        // The same bitmap check as the public save: null instead of an exception.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        // 获取应用私有的图片目录
        File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when shared storage is unavailable, and that case returns
        // null.
        if (picturesDir == null) {
            return null;
        }

        // 确保目录存在
        if (!picturesDir.exists()) {
            // The directory normally exists once getExternalFilesDir returns, so this only matters
            // if it was deleted; a failed mkdirs returns null.
            if (!picturesDir.mkdirs()) {
                return null;
            }
        }

        // 创建文件
        File imageFile = new File(picturesDir, fileName);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(imageFile);
            boolean success = bitmap.compress(format, quality, fos);
            if (success) {
                fos.flush();
                return imageFile;
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取文件的URI，用于必须使用URI的场景
     */
    public static Uri getUriForFile(Context context, File file, String authority) {
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority, so the file must come from a configured directory.
        return FileProvider.getUriForFile(context,
                authority,
                file);
    }
}
