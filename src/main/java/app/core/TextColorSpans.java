package app.core;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Every method here replaces the TextView's text with a new SpannableString built from fullText.
 */
public class TextColorSpans {

    /**
     * 给TextView中的多个指定目标文字设置不同颜色
     *
     * @param textView     目标 TextView
     * @param fullText     完整的文本内容
     * @param targetTexts  想要改变颜色的目标文字数组（例如："泡泡","彩色子弹"）
     * @param colors       对应每个目标文字的颜色值（例如：0xFF0000）
     */
    public static void colorEachTarget(TextView textView, String fullText,
                                       String[] targetTexts, int[] colors) {
        // 参数校验：目标文字和颜色数组长度必须一致
        if (targetTexts.length != colors.length) {
            throw new IllegalArgumentException("目标文字和颜色数组长度必须一致");
        }

        // 创建可变的 SpannableString
        SpannableString spannableString = new SpannableString(fullText);

        // 遍历每个目标文字和对应颜色
        for (int i = 0; i < targetTexts.length; i++) {
            String targetText = targetTexts[i];
            int color = colors[i];

            // An empty target text is skipped: it matches at every index, and since endIndex
            // equals startIndex the search would never move forward.
            int startIndex = targetText.isEmpty() ? -1 : 0;

            // 循环查找当前目标文字在完整文本中的所有位置
            while (startIndex != -1) {
                // 从当前起始位置查找目标文字（-1表示找不到）
                startIndex = fullText.indexOf(targetText, startIndex);

                // 如果找不到该目标文字，直接退出循环
                if (startIndex == -1) {
                    break;
                }

                // 计算目标文字的结束位置
                int endIndex = startIndex + targetText.length();

                // 在 SpannableString 中设置前景色 Span
                spannableString.setSpan(
                        new ForegroundColorSpan(color),   // 创建颜色 Span
                        startIndex,                       // 开始位置
                        endIndex,                         // 结束位置
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 不包含边界的模式
                );

                // 从当前目标文字的结束位置继续查找下一个相同的目标文字
                startIndex = endIndex;
            }
        }

        // 将带有颜色 Span 的文本设置到 TextView 上
        textView.setText(spannableString);
    }

    /**
     * 给TextView中的指定文字设置颜色
     *
     * @param textView   目标 TextView
     * @param fullText   完整的文本内容
     * @param targetText 想要改变颜色的目标文字
     * @param color      想要设置的颜色（例如：Color.RED / 0xFF0000）
     */
    public static void colorFirstMatch(TextView textView, String fullText, String targetText, int color) {

        // 创建可变的 SpannableString，用来给文字设置样式
        SpannableString spannableString = new SpannableString(fullText);

        // 只查找目标文字在完整文本中的第一个位置
        int startIndex = fullText.indexOf(targetText);

        // 如果找到了目标文字，就给它设置颜色
        if (startIndex != -1) {

            // 计算目标文字的结束位置
            // endIndex = 开始位置 + 目标文字长度
            int endIndex = startIndex + targetText.length();

            // 给目标文字设置前景色（文字颜色）
            spannableString.setSpan(
                    new ForegroundColorSpan(color),   // 创建颜色Span，指定要变成的颜色
                    startIndex,                       // 开始位置
                    endIndex,                         // 结束位置
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 不包含边界的模式
            );
        }

        // 把设置了颜色的文本显示到 TextView 上
        textView.setText(spannableString);
    }

    /**
     * 给TextView中所有指定的文字设置颜色
     *
     * @param textView   目标TextView
     * @param fullText   完整的文本内容
     * @param targetText 想要改变颜色的目标文字
     * @param color      想要设置的颜色（例如：Color.RED、0xFF0000）
     */
    public static void colorAllMatches(TextView textView, String fullText, String targetText, int color) {

        // 创建可变的 SpannableString，用于给文字设置样式
        SpannableString spannableString = new SpannableString(fullText);

        // 记录查找的起始位置（空的目标文字不查找，否则搜索位置不会前进）
        int startIndex = targetText.isEmpty() ? -1 : 0;

        // 循环查找目标文字在完整文本中的所有位置
        while (startIndex != -1) { // -1 表示找不到了

            // 从当前起始位置开始查找目标文字
            startIndex = fullText.indexOf(targetText, startIndex);

            // 如果没有找到目标文字，直接退出循环
            if (startIndex == -1) {
                break;
            }

            // 计算目标文字的结束位置
            int endIndex = startIndex + targetText.length();

            // 给找到的这一段文字设置颜色
            spannableString.setSpan(
                    new ForegroundColorSpan(color),   // 文字颜色样式
                    startIndex,                       // 颜色开始位置
                    endIndex,                         // 颜色结束位置
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 不包含前后边界
            );

            // 从当前找到的文字之后，继续查找下一个相同文字
            startIndex = endIndex;
        }

        // 将设置好颜色的文字显示到 TextView 上
        textView.setText(spannableString);
    }
}
