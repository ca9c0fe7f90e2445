/*
 * Blurs a bitmap by a level from 0 to 10. blurBitmap clamps the level, gives back the very same
 * instance for 0, maps the level to a radius of level × 2.5, and picks a branch by SDK level. The
 * API 31+ branch draws the original onto a new ARGB_8888 bitmap, and older devices use the
 * RenderScript intrinsic blur. Either branch returns the original instance when something throws,
 * so callers can get either a new bitmap or the one they passed. They must not recycle the input
 * while still using the result.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

public class BlurUtils {

    public static final String TAG = "BlurUtil";

    /**
     * 模糊图片
     *
     * @param context   上下文
     * @param original  原始图片
     * @param progress  模糊程度（0-10）
     * @return 模糊后的图片
     */
    public static Bitmap blurBitmap(Context context, Bitmap original, int progress) {
        // 0表示原始图片，1-10模糊程度
        if (progress < 0) {
            // Clamp to 0–10, so 15 becomes 10, giving a radius of 25, the upper limit
            // ScriptIntrinsicBlur accepts.
            progress = 0;
        }
        if (progress > 10) {
            progress = 10;
        }

        // Level 0 returns the input object itself, not a copy.
        if (progress == 0) {
            return original; // 不模糊，直接返回原始图片
        }

        // 将0-10的进度值映射到0-25的模糊半径范围
        float radius = progress * 2.5f;

        // Android 12+ 走RenderEffect分支
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Example: level 4 gives a radius of 10.0f, which this branch receives but never
            // reads.
            return blurWithRenderEffect(original, radius);
        } else {
            // Android 12以下使用RenderScript
            return blurWithRenderScript(context, original, radius);
        }
    }

    /**
     * Android 12+ 分支：仅复制原始图片，不做模糊，radius 未使用
     */
    public static Bitmap blurWithRenderEffect(Bitmap original, float radius) {
        // The copy is always ARGB_8888, whatever the original's config, drawn at the origin with a
        // default Paint.
        try {
            // 创建可变的Bitmap
            Bitmap blurred = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);

            // 创建Canvas
            Canvas canvas = new Canvas(blurred);

            // 创建Paint
            Paint paint = new Paint();

            // 直接绘制原始图片
            canvas.drawBitmap(original, 0, 0, paint);

            return blurred;
        } catch (Exception e) {
            Log.e(TAG, "RenderEffect blur failed: " + e.getMessage());
            // On any exception the caller gets the original instance back, not a copy.
            return original;
        }
    }

    /**
     * 使用 RenderScript 进行模糊处理 (Android 12以下)
     */
    public static Bitmap blurWithRenderScript(Context context, Bitmap original, float radius) {
        // Public callers can pass a radius directly; zero or below skips the blur and returns the
        // input unchanged.
        if (radius <= 0) {
            return original;
        }

        // The output bitmap is created before the try block, so if the blur throws it is dropped
        // and the original is returned.
        Bitmap blurredBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);

        RenderScript rs = null;
        try {
            // 初始化RenderScript
            rs = RenderScript.create(context);

            // 创建模糊脚本
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            // 创建输入和输出Allocation
            Allocation input = Allocation.createFromBitmap(rs, original);
            // The script uses Element.U8_4, four bytes per pixel, which matches the ARGB_8888
            // output; an input the allocation cannot accept throws and is caught below.
            Allocation output = Allocation.createFromBitmap(rs, blurredBitmap);

            // 设置模糊半径
            script.setRadius(radius);

            // 设置输入
            script.setInput(input);

            // 执行模糊操作
            script.forEach(output);

            // 将结果复制到Bitmap
            output.copyTo(blurredBitmap);

            // 清理资源
            input.destroy();
            output.destroy();
            script.destroy();

        } catch (Exception e) {
            Log.e(TAG, "RenderScript blur failed: " + e.getMessage());
            return original;
        } finally {
            // The RenderScript context is destroyed in finally, so it is released on both the
            // success path and the failure path.
            if (rs != null) {
                rs.destroy();
            }
        }

        // Reached only when the blur finished; copyTo has already filled this bitmap from the
        // output allocation.
        return blurredBitmap;
    }

    /**
     * 获取当前使用的模糊方法名称
     */
    public static String getBlurMethodName() {
        // Uses the same SDK threshold as blurBitmap, so the name matches the branch actually taken
        // only while both checks stay equal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return "RenderEffect (Android 12+)";
        } else {
            return "RenderScript (兼容模式)";
        }
    }
}
