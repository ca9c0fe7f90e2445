/*
 * Turns the strike-through paint flag of a TextView on or off with bit operations, so the other
 * paint flags stay as they were and setting the same state twice changes nothing.
 */
package app.core;

import android.graphics.Paint;
import android.widget.TextView;

public class StrikeThroughUtils {

    public static void setStrikeThrough(TextView textView, boolean strikeThrough) {
        if (textView == null) {
            return; // 空值检查
        }

        int currentFlags = textView.getPaintFlags(); // 获取当前标志集

        if (strikeThrough) {
            // 添加删除线标志
            textView.setPaintFlags(currentFlags | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // 移除删除线标志
            textView.setPaintFlags(currentFlags & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
