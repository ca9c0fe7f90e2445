/*
 * Walks the text in runs over which the set of character spans stays the same, opens a tag for
 * each span covering the whole run, writes the run's characters escaped, then closes that run's
 * tags. Each run is closed before the next opens, so a span crossing several runs is reopened in
 * each of them.
 */
package richtext;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Writes styled text as HTML that Html.fromHtml reads back with its bold, italic, underline,
 * strikethrough and colour. Lines are joined with br rather than wrapped in paragraphs, so text
 * read back and saved again gains no blank lines. flags is accepted in Html.toHtml's form; its
 * paragraph options do not apply here.
 */
public final class HtmlConverter {

    private HtmlConverter() {
    }

    public static String toHtml(Spanned text, int flags) {
        StringBuilder out = new StringBuilder();
        int len = text.length();
        int next;
        // nextSpanTransition returns the next index where any CharacterStyle starts or ends, so
        // every span covers either all of [i, next) or none of it; bold over "ab" with underline
        // over "b" gives <b>a</b><b><u>b</u></b>.
        for (int i = 0; i < len; i = next) {
            next = text.nextSpanTransition(i, len, CharacterStyle.class);
            StringBuilder close = new StringBuilder();
            for (CharacterStyle span : text.getSpans(i, next, CharacterStyle.class)) {
                // getSpans also returns spans that only touch this run.
                if (text.getSpanStart(span) > i || text.getSpanEnd(span) < next) continue;
                String tag = null;
                String open = null;
                if (span instanceof StyleSpan) {
                    int style = ((StyleSpan) span).getStyle();
                    if ((style & Typeface.BOLD) != 0) {
                        out.append("<b>");
                        // Closing tags are inserted at the front so they come out in reverse of
                        // opening order and nest; a BOLD_ITALIC style gives <b><i> and then
                        // </i></b>.
                        close.insert(0, "</b>");
                    }
                    if ((style & Typeface.ITALIC) != 0) {
                        out.append("<i>");
                        close.insert(0, "</i>");
                    }
                } else if (span instanceof UnderlineSpan) {
                    tag = "u";
                } else if (span instanceof StrikethroughSpan) {
                    tag = "strike";
                } else if (span instanceof ForegroundColorSpan) {
                    tag = "font";
                    // The alpha byte is masked off because the tag takes six hex digits, so
                    // 0xFF336699 is written as #336699.
                    open = String.format("<font color=\"#%06X\">",
                            ((ForegroundColorSpan) span).getForegroundColor() & 0xFFFFFF);
                }
                if (tag != null) {
                    out.append(open != null ? open : "<" + tag + ">");
                    close.insert(0, "</" + tag + ">");
                }
            }
            escape(out, text, i, next);
            out.append(close);
        }
        return out.toString();
    }

    /** Html.fromHtml drops a space at a line start or after a space, so those are written as nbsp. */
    private static void escape(StringBuilder out, CharSequence text, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '&') {
                out.append("&amp;");
            } else if (c == '\n') {
                out.append("<br>");
            } else if (c == ' ' && (i == 0 || text.charAt(i - 1) == ' ' || text.charAt(i - 1) == '\n')) {
                out.append("&nbsp;");
            } else {
                out.append(c);
            }
        }
    }
}
