/*
 * Keeps six kinds of character spans (bold, italic, underline, strike, size, colour) in an
 * editable text, driven by a "typing" TextStyle. Setters change typing and restyle the selection.
 * The TextWatcher notes the range each edit inserts and paints it with typing afterwards. Cursor
 * moves outside an edit reload typing from the spans under the cursor and tell the listener.
 * restyle is the one place spans change: it cuts old spans of a kind out of a range, keeping their
 * outer parts, and merges the new span with equal neighbours.
 */
package com.zy.bj.edit;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import model.TextStyle;

/**
 * EditText with bold, italic, underline, strike, size (sp) and colour. Each setter styles the
 * selection and sets the style of what is typed next; moving the cursor takes the style under it,
 * which goes to the OnSelectChangeListener.
 */
public class RichEditText extends AppCompatEditText {

    public interface OnSelectChangeListener {
        void onSelectChanged(int selStart, int selEnd);

        void onStyleSelected(TextStyle style);
    }

    /**
     * Kind codes read by isKind. COLOR is its default branch, so any code other than 0 to 4 means
     * a ForegroundColorSpan.
     */
    private static final int BOLD = 0, ITALIC = 1, UNDERLINE = 2, STREAK = 3, SIZE = 4, COLOR = 5;

    private OnSelectChangeListener listener;
    // The style of what is typed next; null while the super constructor runs.
    private TextStyle typing;
    /**
     * True from beforeTextChanged to afterTextChanged of each edit.
     */
    private boolean editing;
    /**
     * True only inside setText, so text loaded there keeps its own spans instead of being painted
     * with typing.
     */
    private boolean loading;
    /**
     * The range the last edit inserted, from onTextChanged. Typing "c" after "ab" gives [2, 3); a
     * pure deletion has count 0, so the two are equal and nothing is styled.
     */
    private int typedStart, typedEnd;

    public RichEditText(Context context) {
        super(context);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Reads the style at the cursor of whatever text the super constructor set; until this
        // line the null checks in setText and onSelectionChanged skip their work.
        typing = styleAt(getSelectionStart(), getSelectionEnd());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                editing = true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                typedStart = start;
                typedEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                editing = false;
                // Replacing the selected "abc" with "x" at 0 gives [0, 1), which is styled. The
                // style is applied after the edit because spans can't change inside onTextChanged.
                if (!loading && typedEnd > typedStart) {
                    applyStyle(typing, typedStart, typedEnd);
                }
            }
        });
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    /**
     * With an empty selection restyleSelection does nothing, so only text typed next picks up the
     * change; the other setters work the same way.
     */
    public void setBold(boolean bold) {
        typing.bold = bold;
        restyleSelection(BOLD, bold ? new StyleSpan(Typeface.BOLD) : null);
    }

    public void setItalic(boolean italic) {
        typing.italic = italic;
        restyleSelection(ITALIC, italic ? new StyleSpan(Typeface.ITALIC) : null);
    }

    public void setUnderline(boolean underline) {
        typing.underline = underline;
        restyleSelection(UNDERLINE, underline ? new UnderlineSpan() : null);
    }

    public void setStreak(boolean streak) {
        typing.streak = streak;
        restyleSelection(STREAK, streak ? new StrikethroughSpan() : null);
    }

    public void setFontSize(int size) {
        typing.size = size;
        // sizeSpan gives null for the default size, so choosing it removes size spans. With a 16
        // dp default, setFontSize(16) clears sizes and setFontSize(20) sets AbsoluteSizeSpan(20,
        // dip).
        restyleSelection(SIZE, sizeSpan(size));
    }

    public void setFontColor(int color) {
        typing.color = color;
        // 0 means no colour span, leaving the view's own text colour.
        restyleSelection(COLOR, color != 0 ? new ForegroundColorSpan(color) : null);
    }

    /** Text set here keeps its own spans; the cursor's style is taken from it. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        loading = true;
        // super.setText fires the TextWatcher, whose afterTextChanged would otherwise paint the
        // whole new text with typing.
        super.setText(text, type);
        loading = false;
        if (typing != null) {
            typing = styleAt(getSelectionStart(), getSelectionEnd());
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // While text changes the cursor moves with it, and the typed text takes the typing style.
        if (typing == null || editing) return;
        // The listener gets the range and the style so a toolbar can show what lies under the
        // cursor.
        typing = styleAt(selStart, selEnd);
        if (listener != null) {
            listener.onSelectChanged(selStart, selEnd);
            listener.onStyleSelected(typing);
        }
    }

    private int defaultSize() {
        // The view's text size in pixels turned into whole dp: 48 px at density 3 gives 16.
        return Math.round(getTextSize() / getResources().getDisplayMetrics().density);
    }

    private Object sizeSpan(int size) {
        // dip is true, so the number is scaled by density like defaultSize. 0, negatives and the
        // default size give no span.
        return size > 0 && size != defaultSize() ? new AbsoluteSizeSpan(size, true) : null;
    }

    /** The style of the selection's first character, or of the character before the cursor. */
    private TextStyle styleAt(int selStart, int selEnd) {
        TextStyle style = new TextStyle();
        style.size = defaultSize();
        Editable text = getText();
        int at = Math.min(selStart, selEnd);
        // With a bare cursor at 5 it reads character 4, which is the one the next character would
        // follow. At 0 it reads character 0. A selection [2, 6) reads character 2.
        if (selStart == selEnd && at > 0) at--;
        // Empty text, no cursor (-1) or an index past the end give the defaults: the default size,
        // nothing else set.
        if (text == null || at < 0 || at >= text.length()) return style;
        for (CharacterStyle span : text.getSpans(at, at + 1, CharacterStyle.class)) {
            // getSpans can also return spans that only touch the index, so this keeps spans that
            // really cover it. For example, a span [0, 4) is skipped for index 4.
            if (text.getSpanStart(span) > at || text.getSpanEnd(span) <= at) continue;
            if (isKind(span, BOLD)) style.bold = true;
            if (isKind(span, ITALIC)) style.italic = true;
            if (isKind(span, UNDERLINE)) style.underline = true;
            if (isKind(span, STREAK)) style.streak = true;
            if (isKind(span, SIZE)) style.size = ((AbsoluteSizeSpan) span).getSize();
            if (isKind(span, COLOR)) style.color = ((ForegroundColorSpan) span).getForegroundColor();
        }
        return style;
    }

    private void applyStyle(TextStyle style, int start, int end) {
        // All six kinds are redone because inserted text inside an exclusive span grows that span.
        // With bold [0, 5) and typing not bold, "x" typed at 2 makes bold [0, 6); restyle then
        // leaves bold [0, 2) and [3, 6).
        restyle(BOLD, start, end, style.bold ? new StyleSpan(Typeface.BOLD) : null);
        restyle(ITALIC, start, end, style.italic ? new StyleSpan(Typeface.ITALIC) : null);
        restyle(UNDERLINE, start, end, style.underline ? new UnderlineSpan() : null);
        restyle(STREAK, start, end, style.streak ? new StrikethroughSpan() : null);
        restyle(SIZE, start, end, sizeSpan(style.size));
        restyle(COLOR, start, end, style.color != 0 ? new ForegroundColorSpan(style.color) : null);
    }

    private void restyleSelection(int kind, Object span) {
        // min and max because a selection dragged backwards has start after end.
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        // No selection (-1) or an empty one changes nothing.
        if (start >= 0 && start < end) {
            restyle(kind, start, end, span);
        }
    }

    /**
     * Takes spans of this kind off [start, end), keeping their parts outside it, then sets span
     * (if any) there, joined with equal spans that touch it.
     */
    private void restyle(int kind, int start, int end, Object span) {
        Editable text = getText();
        // getSpans lists spans of every kind; isKind filters, and spans only touching the range
        // are skipped.
        for (CharacterStyle old : text.getSpans(start, end, CharacterStyle.class)) {
            int s = text.getSpanStart(old), e = text.getSpanEnd(old);
            if (!isKind(old, kind) || e <= start || s >= end) continue;
            text.removeSpan(old);
            // A span object can sit in the text only once, so each kept piece needs its own copy.
            // Bold [0, 10) restyled over [3, 6) becomes bold [0, 3) and [6, 10).
            if (s < start) text.setSpan(copy(old), s, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (e > end) text.setSpan(copy(old), end, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (span == null) return;
        // Widened by one on each side, clamped to the text, so neighbours ending at start or
        // starting at end are found.
        int from = Math.max(start - 1, 0), to = Math.min(end + 1, text.length());
        for (CharacterStyle old : text.getSpans(from, to, CharacterStyle.class)) {
            int s = text.getSpanStart(old), e = text.getSpanEnd(old);
            // Red [0, 3) next to red set on [3, 5) is taken off, and one red span [0, 5) is set. A
            // blue neighbour stays separate. For the four on/off kinds any neighbour of the kind
            // counts as equal.
            if (isKind(old, kind) && sameValue(old, span) && (e == start || s == end)) {
                text.removeSpan(old);
                start = Math.min(start, s);
                end = Math.max(end, e);
            }
        }
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static boolean isKind(Object span, int kind) {
        switch (kind) {
            case BOLD:
                // A BOLD_ITALIC StyleSpan matches neither BOLD nor ITALIC, so it is never read or
                // cut.
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case ITALIC:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            case UNDERLINE:
                // Exact class here and for strike, so subclasses of these spans are left alone.
                return span.getClass() == UnderlineSpan.class;
            case STREAK:
                return span.getClass() == StrikethroughSpan.class;
            case SIZE:
                return span instanceof AbsoluteSizeSpan;
            default:
                return span instanceof ForegroundColorSpan;
        }
    }

    private static boolean sameValue(Object a, Object b) {
        // Only called with both spans of the same kind, so casting b is sound.
        if (a instanceof AbsoluteSizeSpan) {
            return ((AbsoluteSizeSpan) a).getSize() == ((AbsoluteSizeSpan) b).getSize()
                    && ((AbsoluteSizeSpan) a).getDip() == ((AbsoluteSizeSpan) b).getDip();
        }
        if (a instanceof ForegroundColorSpan) {
            return ((ForegroundColorSpan) a).getForegroundColor() == ((ForegroundColorSpan) b).getForegroundColor();
        }
        return true;
    }

    private static Object copy(Object span) {
        if (span instanceof StyleSpan) return new StyleSpan(((StyleSpan) span).getStyle());
        if (span instanceof AbsoluteSizeSpan) {
            return new AbsoluteSizeSpan(((AbsoluteSizeSpan) span).getSize(), ((AbsoluteSizeSpan) span).getDip());
        }
        if (span instanceof ForegroundColorSpan) return new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
        if (span instanceof StrikethroughSpan) return new StrikethroughSpan();
        // Reached only for spans isKind already matched, so the last case is an exact
        // UnderlineSpan.
        return new UnderlineSpan();
    }
}
