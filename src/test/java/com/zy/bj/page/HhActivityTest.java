/*
 * Drives the sketch editor the way a user would and checks the pixels it produces. open() starts
 * the activity, optionally with a note. drag() sends a down, move, up gesture to the drawing view,
 * and click() presses toolbar and dialog views. Results are read from the drawing view's bitmap,
 * or from the saved PNG and the note list in preference storage. Native graphics mode makes
 * strokes actually rasterise, so pixel values are real.
 */
package com.zy.bj.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.zy.bj.R;
import com.zy.bj.TestSupport;
import com.zy.bj.bean.NoteListBean;
import com.zy.bj.view.CenterColorDialog;
import com.zy.bj.view.CenterSizeDialog;
import com.zy.bj.view.DrawingView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.PreferenceStore;

/** The sketch editor (job 10): every check reads the pixels the drawing view renders. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HhActivityTest {
    /**
     * Opaque ARGB values, compared directly with getPixel results.
     */
    private static final int BLACK = Color.BLACK, WHITE = Color.WHITE;

    private static HhActivity open(NoteListBean note) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HhActivity.class);
        // With no note the canvas starts blank. A note goes in the "bean" extra, and its saved
        // picture then becomes the canvas, as the reopen test shows.
        if (note != null) intent.putExtra("bean", note);
        return Robolectric.buildActivity(HhActivity.class, intent).setup().get();
    }

    /** A finger stroke from (x0, y0) to (x1, y1). */
    private static void drag(HhActivity a, float x0, float y0, float x1, float y1) {
        DrawingView v = a.viewBinding.drawing;
        // All three events share one down time, as one gesture requires. The single move sits at
        // the midpoint, so a stroke from (20,100) to (180,100) passes through (100,100).
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static int pixel(HhActivity a, int x, int y) {
        // Coordinates are bitmap pixels, the same space as the touch events above.
        return a.viewBinding.drawing.getBitmap().getPixel(x, y);
    }

    private static void click(View v) {
        // Asserting the return value fails the test at once when a view has no click listener,
        // rather than leaving a later pixel check to fail without a clear cause.
        assertTrue(v.performClick());
    }

    @Test
    public void penIsHighlightedAndDrawsInTheColourPickedInTheDialog() {
        HhActivity a = open(null);
        click(a.viewBinding.sketchStroke);
        // The selected tool is the one with a background; the other has none.
        assertNotNull(a.viewBinding.sketchStroke.getBackground());
        assertNull(a.viewBinding.sketchEraser.getBackground());
        CenterColorDialog dialog = (CenterColorDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Picks the sixth swatch, and tvQ confirms and closes the dialog. The expected colour is
        // read from the colour resource, so the check follows that resource.
        click(dialog.findViewById(R.id.llColor6));
        click(dialog.findViewById(R.id.tvQ));
        assertFalse(dialog.isShowing());
        drag(a, 20, 100, 180, 100);
        assertEquals(a.getColor(R.color.color_ff3131), pixel(a, 100, 100));
        // A point 30 px below the horizontal line stays white, so the default stroke is narrower
        // than 60 px.
        assertEquals(WHITE, pixel(a, 100, 130));
    }

    @Test
    public void sizeDialogSetsPenAndEraserSizes() {
        HhActivity a = open(null);
        click(a.viewBinding.llSize);
        CenterSizeDialog dialog = (CenterSizeDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(50); // 45 dp wide
        click(dialog.findViewById(R.id.tvQ));
        drag(a, 20, 100, 180, 100);
        // A point 18 px off the centre line is painted by the wider pen.
        assertEquals(BLACK, pixel(a, 100, 118));
        click(a.viewBinding.sketchEraser);
        drag(a, 100, 40, 100, 160);
        // The eraser takes the same size: its vertical pass at x=100 clears x=118 on the black
        // band, while x=150 lies beyond its reach and stays black.
        assertEquals(WHITE, pixel(a, 118, 100));
        assertEquals(BLACK, pixel(a, 150, 100));
    }

    @Test
    public void eraserIsHighlightedAndErasesStrokes() {
        HhActivity a = open(null);
        drag(a, 20, 100, 180, 100);
        click(a.viewBinding.sketchEraser);
        assertNotNull(a.viewBinding.sketchEraser.getBackground());
        assertNull(a.viewBinding.sketchStroke.getBackground());
        drag(a, 100, 40, 100, 160);
        // Only the crossing point is cleared; (40,100), far from the eraser stroke, keeps its
        // black.
        assertEquals(WHITE, pixel(a, 100, 100));
        assertEquals(BLACK, pixel(a, 40, 100));
    }

    @Test
    public void undoAndRedoStepThroughStrokes() {
        HhActivity a = open(null);
        drag(a, 20, 100, 180, 100);
        drag(a, 20, 150, 180, 150);
        // Each undo removes the newest remaining stroke, and redo restores the last one undone.
        // After two undos and one redo, only the y=100 line is back.
        click(a.viewBinding.sketchUndo);
        assertEquals(WHITE, pixel(a, 100, 150));
        click(a.viewBinding.sketchUndo);
        assertEquals(WHITE, pixel(a, 100, 100));
        click(a.viewBinding.sketchRedo);
        assertEquals(BLACK, pixel(a, 100, 100));
        assertEquals(WHITE, pixel(a, 100, 150));
    }

    @Test
    public void saveWritesThePngStoresASketchNoteAndCloses() {
        HhActivity a = open(null);
        drag(a, 20, 100, 180, 100);
        click(a.viewBinding.ivSave);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The save should store exactly one note, of type 1, with its PNG in the app's external
        // Pictures directory.
        List<NoteListBean> notes = TestSupport.stored(PreferenceStore.KEY_NOTE_LIST);
        assertEquals(1, notes.size());
        assertEquals(1, notes.get(0).noteType);
        File png = new File(notes.get(0).path);
        assertEquals(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), png.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        // The file holds the canvas pixels, so the same coordinates apply.
        assertEquals(BLACK, saved.getPixel(100, 100));
        assertEquals(WHITE, saved.getPixel(100, 150));
    }

    @Test
    public void reopenedSketchShowsThePictureToDrawOnAndSavesOverTheNote() {
        HhActivity first = open(null);
        drag(first, 20, 100, 180, 100);
        click(first.viewBinding.ivSave);
        NoteListBean note = TestSupport.stored(PreferenceStore.KEY_NOTE_LIST).get(0);

        HhActivity a = open(note);
        // Reopening with the note puts its saved picture on the canvas before any new stroke.
        assertEquals(BLACK, pixel(a, 100, 100));
        drag(a, 20, 150, 180, 150);
        click(a.viewBinding.ivSave);
        List<NoteListBean> notes = TestSupport.stored(PreferenceStore.KEY_NOTE_LIST);
        assertEquals(1, notes.size());
        assertEquals(note.noteId, notes.get(0).noteId);
        // Saving again keeps the noteId, so the list still has one entry, but the PNG goes to a
        // new path. The saved image holds both the old and the new line.
        assertNotEquals(note.path, notes.get(0).path);
        Bitmap saved = BitmapFactory.decodeFile(notes.get(0).path);
        assertEquals(BLACK, saved.getPixel(100, 100));
        assertEquals(BLACK, saved.getPixel(100, 150));

        // A file URI under "base" also seeds the canvas, without a note.
        Intent base = new Intent(a, HhActivity.class).putExtra("base", Uri.fromFile(new File(note.path)));
        HhActivity onBase = Robolectric.buildActivity(HhActivity.class, base).setup().get();
        assertEquals(BLACK, pixel(onBase, 100, 100)); // a picture handed in as "base" is drawn on
    }
}
