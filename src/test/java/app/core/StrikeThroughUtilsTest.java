/*
 * Checks that setStrikeThrough toggles only the strikethrough paint flag: an underline flag set
 * beforehand survives both turning it on and turning it off.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StrikeThroughUtilsTest {
    @Test
    public void strikeThroughOnAndOffKeepsOtherFlags() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        StrikeThroughUtils.setStrikeThrough(view, true);
        // Masking to the two flags ignores whatever other paint flags the view carries by default.
        assertEquals(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG,
                view.getPaintFlags() & (Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
        StrikeThroughUtils.setStrikeThrough(view, false);
        assertEquals(Paint.UNDERLINE_TEXT_FLAG,
                view.getPaintFlags() & (Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
    }
}
