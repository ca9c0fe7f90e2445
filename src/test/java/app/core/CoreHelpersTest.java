/*
 * Robolectric tests of the app.core helpers against the real application context: saving and
 * reading bitmaps, blurring, shifting date text, screen brightness, and colour and strikethrough
 * spans. The colour tests reuse one TextView and check after each call which spans remain.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap square(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test public void bitmapSavedToPicturesAndReadBack() {
        File file = BitmapFiles.saveToPicturesDir(context, square(Color.RED), "a.png", Bitmap.CompressFormat.PNG, 100);
        // The file must land in the app's external "Pictures" directory under the given name.
        assertEquals(new File(context.getExternalFilesDir("Pictures"), "a.png"), file);
        Bitmap back = BitmapFactory.decodeFile(file.getPath());
        assertEquals(8, back.getWidth());
        // PNG is lossless, so the red fill must read back exactly.
        assertEquals(Color.RED, back.getPixel(3, 3));
        assertNull(BitmapFiles.saveToPicturesDir(context, null, "b.png", Bitmap.CompressFormat.PNG, 100));
        // Only the start of the Base64 text is checked, not the full image.
        assertTrue(BitmapFiles.toBase64Png(square(Color.BLUE)).startsWith("iVBORw0KGgo"));
    }

    @Test public void blurKeepsSizeAndColourOfAFlatImage() {
        Bitmap original = square(Color.GREEN);
        assertSame(original, BlurUtils.blurBitmap(context, original, 0));
        Bitmap blurred = BlurUtils.blurBitmap(context, original, 5);
        assertNotSame(original, blurred);
        assertEquals(6, blurred.getHeight());
        // Averaging equal pixels gives the same colour, so a flat green image stays green after
        // blurring.
        assertEquals(Color.GREEN, blurred.getPixel(4, 3));
    }

    @Test public void dateShiftCarriesIntoTheDay() throws Exception {
        // The input day has one digit while the output is padded to two, so parsing accepts
        // unpadded fields.
        assertEquals("2025年10月09日12时15分", DateShiftUtils.shiftDate("2025年10月9日13时15分", Calendar.HOUR, -1));
        // Subtracting 60 minutes from half past midnight on the year's first day must carry back
        // through day, month and year.
        assertEquals("2024年12月31日23时30分", DateShiftUtils.shiftDate("2025年01月01日00时30分", Calendar.MINUTE, -60));
    }

    @Test public void imageStoredUnderFilesImages() {
        File jpg = InternalImageStore.saveImage(context, square(Color.RED), "photo", Bitmap.CompressFormat.JPEG);
        File png = InternalImageStore.saveImage(context, square(Color.RED), "photo", Bitmap.CompressFormat.PNG);
        // Files go under files/images with an extension taken from the format, so two saves with
        // one name give separate .jpg and .png files.
        assertEquals(new File(context.getFilesDir(), "images/photo.jpg"), jpg);
        assertEquals(png, InternalImageStore.getSavedImage(context, "photo.png"));
        assertNull(InternalImageStore.getSavedImage(context, "other.png"));
    }

    @Test public void brightnessIsClampedAndReadBack() {
        ScreenBrightness.setScreenBrightness(context, 100);
        assertEquals(100, ScreenBrightness.getScreenBrightness(context));
        ScreenBrightness.setScreenBrightness(context, 300);
        assertEquals(255, ScreenBrightness.getScreenBrightness(context));
        // The mode is written straight into system settings, so isAutoBrightness must read it from
        // there.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        assertTrue(ScreenBrightness.isAutoBrightness(context));
    }

    private static String coloured(TextView view) {
        Spanned text = (Spanned) view.getText();
        StringBuilder found = new StringBuilder();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            // Each span is written as start-end plus r for red or b for any other colour, in
            // getSpans order.
            found.append(text.getSpanStart(span)).append('-').append(text.getSpanEnd(span))
                    .append(span.getForegroundColor() == Color.RED ? 'r' : 'b').append(' ');
        }
        return found.toString().trim();
    }

    @Test public void colouredSpansFound() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        TextColorSpans.colorEachTarget(view, "泡泡和子弹，泡泡", new String[]{"泡泡", "子弹"}, new int[]{Color.RED, Color.BLUE});
        // 泡泡 is found at 0-2 and again at 6-8, and 子弹 at 3-5; the order shows that every match of
        // one target is coloured before the next target.
        assertEquals("0-2r 6-8r 3-5b", coloured(view));
        TextColorSpans.colorFirstMatch(view, "ab ab", "ab", Color.RED);
        // Colouring again replaces the view's earlier spans, and only the first "ab" is coloured.
        assertEquals("0-2r", coloured(view));
        TextColorSpans.colorAllMatches(view, "ab ab", "b", Color.BLUE);
        assertEquals("1-2b 4-5b", coloured(view));
        // Fewer colours than targets must throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> TextColorSpans.colorEachTarget(view, "a", new String[]{"a"}, new int[0]));
    }

    private static void returnsWithin5s(Runnable call) throws InterruptedException {
        // A daemon thread lets the JVM exit even if the call never returns, and join waits at most
        // 5 s.
        Thread thread = new Thread(call);
        thread.setDaemon(true);
        thread.start();
        thread.join(5000);
        assertFalse("still running", thread.isAlive());
    }

    @Test public void emptyTargetTextColoursNothing() throws Exception {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // An empty target must be skipped rather than loop forever, which leaves only "b"
        // coloured.
        returnsWithin5s(() -> TextColorSpans.colorEachTarget(view, "ab", new String[]{"", "b"}, new int[]{Color.RED, Color.BLUE}));
        assertEquals("1-2b", coloured(view));
        returnsWithin5s(() -> TextColorSpans.colorAllMatches(view, "ab", "", Color.RED));
        // The empty string means the earlier spans are gone and none were added.
        assertEquals("", coloured(view));
    }

    private static boolean struck(Spanned text, int index) {
        for (StrikethroughSpan span : text.getSpans(index, index + 1, StrikethroughSpan.class)) {
            // A span counts only if it covers the character itself, not if it merely touches it.
            if (text.getSpanStart(span) <= index && index < text.getSpanEnd(span)) return true;
        }
        return false;
    }

    @Test public void strikethroughOnCoversNewTypingAndOffClearsIt() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setText("milk");
        StrikethroughHelper helper = new StrikethroughHelper(edit);
        helper.setStrikethrough(true);
        edit.append(" eggs");
        // In "milk eggs", index 0 was there before strikethrough was turned on and index 8 was
        // typed after.
        assertTrue(struck(edit.getText(), 0) && struck(edit.getText(), 8));
        edit.getText().insert(0, "2 ");
        edit.getText().insert(6, "!");
        // In "2 milk! eggs", the text inserted at the front (0 and 1) and in the middle (6) is
        // struck as well.
        assertTrue(struck(edit.getText(), 0) && struck(edit.getText(), 1) && struck(edit.getText(), 6));
        helper.setStrikethrough(false);
        edit.append(" tea");
        // After turning it off, the old text (0, 8) and the newly appended space at 12 are all
        // unstruck.
        assertFalse(struck(edit.getText(), 0) || struck(edit.getText(), 8) || struck(edit.getText(), 12));
    }
}
