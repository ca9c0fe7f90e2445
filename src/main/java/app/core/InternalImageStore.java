/*
 * Saves bitmaps into an images folder under the app's internal files directory and finds them
 * there again. saveImage creates the folder if needed, adds an extension chosen from the format,
 * writes at quality 100, and on failure deletes the partial file and returns null. getSavedImage
 * resolves a name in the same folder, so callers must pass the name with the extension that
 * saveImage added.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class InternalImageStore {
    public static final String TAG = "BitmapUtils";
    /**
     * Both methods build paths from this folder name, so changing it leaves earlier saved images
     * where lookups no longer reach them.
     */
    public static final String IMAGES_DIR = "images";

    /**
     * 保存Bitmap到内部存储
     *
     * @param context   上下文
     * @param bitmap    要保存的Bitmap
     * @param imageName 图片文件名（不含扩展名）
     * @param format    图片格式，JPEG或PNG
     * @return 保存成功的文件，失败返回null
     */
    public static File saveImage(Context context, Bitmap bitmap,
                                 String imageName, Bitmap.CompressFormat format) {

        // 创建图片存储目录
        File imagesDir = new File(context.getFilesDir(), IMAGES_DIR);

        // 检查目录是否存在，不存在则创建
        if (!imagesDir.exists()) {
            // mkdirs also creates missing parents, and a false result is logged and ends the
            // method with null.
            boolean created = imagesDir.mkdirs();
            if (!created) {
                Log.e(TAG, "无法创建目录: " + imagesDir.getAbsolutePath());
                return null;
            }
        }

        // 根据格式确定文件扩展名
        String extension;
        // Example: name "a" with JPEG becomes "a.jpg"; with PNG or WEBP it becomes "a.png", even
        // when the bytes are WEBP.
        if (format == Bitmap.CompressFormat.JPEG) {
            extension = ".jpg";
        } else {
            extension = ".png"; // PNG或其他格式统一使用.png
        }

        // 创建文件对象
        File imageFile = new File(imagesDir, imageName + extension);

        FileOutputStream fileOutputStream = null;

        // Both a failed stream open and the compress failure thrown below end in the same catch
        // block.
        try {
            // 创建文件输出流
            fileOutputStream = new FileOutputStream(imageFile);

            // 压缩并保存Bitmap；压缩失败与写入失败一样删除文件并返回null
            if (!bitmap.compress(format, 100, fileOutputStream)) throw new IOException("compress failed");

            Log.d(TAG, "图片已保存: " + imageFile.getAbsolutePath());
            return imageFile;

        } catch (IOException e) {
            // 如果失败，删除不完整的文件
            if (imageFile.exists()) {
                // The catch runs before finally, so deletion happens while the stream may still be
                // open; a failed delete is only logged.
                boolean deleted = imageFile.delete();
                if (!deleted) {
                    Log.e(TAG, "无法删除空文件: " + imageFile.getAbsolutePath());
                }
            }
            return null;

        } finally {
            // 确保关闭流
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    // 忽略关闭异常
                }
            }
        }
    }

    /**
     * imagePath is taken relative to the images folder and must include the extension; a missing
     * file gives null, not a File object.
     */
    public static File getSavedImage(Context context, String imagePath) {
        File imagesDir = new File(context.getFilesDir(), IMAGES_DIR);
        File imageFile = new File(imagesDir, imagePath);
        if (!imageFile.exists()) {
            return null;
        }
        return imageFile;
    }
}
