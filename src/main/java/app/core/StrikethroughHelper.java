/*
 * Attaches a TextWatcher in the constructor, so the helper sees every edit from the moment it is
 * created. onTextChanged records the range that each change wrote, and afterTextChanged uses that
 * range to add a span when striking is enabled and the text grew. setStrikethrough strikes or
 * clears all existing text and resets lastLength, so the next growth check starts from the current
 * length.
 */
package app.core;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.widget.EditText;

/**
 * Keeps new typing struck through while enabled: when the text is longer than the length recorded
 * at the last change, the range that the change wrote is struck.
 */
public class StrikethroughHelper {
    public final EditText editText;
    /**
     * Read by afterTextChanged on every edit; changed only through setStrikethrough.
     */
    public boolean strikethroughEnabled = false;
    /**
     * Length after the previous edit or toggle; afterTextChanged compares the new length with it
     * to decide whether text grew.
     */
    public int lastLength = 0;
    // 最近一次改动写入的文字范围
    public int changeStart = 0;
    /**
     * changeEnd is one past the last written character, so an insertion of "ab" at 3 records 3 to
     * 5.
     */
    public int changeEnd = 0;

    public StrikethroughHelper(EditText editText) {
        this.editText = editText;
        addWatcher();
    }

    // 外部调用：切换删除线状态
    public void setStrikethrough(boolean isOn) {
        // Repeating the current state returns early, so turning it on twice does not stack a
        // second span over the whole text.
        if (strikethroughEnabled == isOn) return;
        strikethroughEnabled = isOn;
        Editable edit = editText.getText();

        if (isOn) {
            // 给当前所有文字加删除线
            edit.setSpan(new StrikethroughSpan(), 0, edit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // 清除所有删除线
            StrikethroughSpan[] spans = edit.getSpans(0, edit.length(), StrikethroughSpan.class);
            for (StrikethroughSpan span : spans) {
                edit.removeSpan(span);
            }
        }
        // Resetting the length here means text already present before enabling is never counted as
        // new growth.
        lastLength = edit.length();
    }

    // 监听文字变化：自动对新增文字加删除线
    public final void addWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters written starting at start, so a replacement
                // records only the new text's range.
                changeStart = start;
                changeEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!strikethroughEnabled) {
                    lastLength = s.length();
                    return;
                }

                // Only net growth counts: replacing "abc" with "x" shrinks the text and adds no
                // span, while replacing "a" with "xyz" grows it and strikes the three new
                // characters.
                int newLength = s.length();
                // 文字增加才处理
                if (newLength > lastLength) {
                    // 检查这段区域是否已经有删除线
                    int start = changeStart;
                    int end = changeEnd;
                    // EXCLUSIVE_EXCLUSIVE spans do not stretch over text typed at their edges, so
                    // each growing edit needs its own span over the recorded range.
                    StrikethroughSpan[] existingSpans = s.getSpans(start, end, StrikethroughSpan.class);
                    if (existingSpans.length == 0) {
                        // 没有才加！不会重复
                        s.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // Updated on every edit, including shrinking ones, so the next comparison starts
                // from the real length.
                lastLength = newLength;
            }
        });
    }

    // 判断当前是否开启删除线
    public boolean isStrikethrough() {
        return strikethroughEnabled;
    }
}
