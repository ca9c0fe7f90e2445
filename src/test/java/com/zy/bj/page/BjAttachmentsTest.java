/*
 * Drives BjActivity's attachment features end to end under Robolectric. It picks an image through
 * PictureSelector's gallery, takes a photo through a registered camera activity, records, picks a
 * document, deletes a block, saves to the "notList" store and reopens a saved note, and it also
 * checks the permission explanations and refusals. FakeMediaStore supplies the media rows. Each
 * test opens the activity through open(), taps toolbar items and the dialog shown last, and reads
 * the blocks added to llContent by their id.
 */
package com.zy.bj.page;

import static com.zy.bj.TestSupport.pump;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.utils.DoubleUtils;
import com.zy.bj.R;
import com.zy.bj.TestSupport;
import com.zy.bj.bean.NoteListBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The note's attachments (job 8): image from gallery or camera, recording, file, delete, save, reopen. */
@RunWith(RobolectricTestRunner.class)
public class BjAttachmentsTest {
    /**
     * The per-test Application; permissions, the package manager and the file directories are all
     * taken from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDownGlide() {
        Glide.tearDown(); // a process singleton, while each test has a new Application
    }

    private BjActivity open(NoteListBean note) {
        // Runs before every launch; the recording test calls it directly because it keeps the
        // ActivityController.
        TestSupport.startedBefore();
        Intent intent = new Intent(app, BjActivity.class);
        // Without a note the activity starts empty; with one, the "bean" extra carries the saved
        // note.
        if (note != null) intent.putExtra("bean", note);
        return Robolectric.buildActivity(BjActivity.class, intent).setup().get();
    }

    /**
     * Collects the direct children of llContent whose id marks the block kind, in order, so index
     * 0 is the first block of that kind.
     */
    private static List<View> blocks(BjActivity a, int id) {
        List<View> found = new ArrayList<>();
        for (int i = 0; i < a.viewBinding.llContent.getChildCount(); i++) {
            if (a.viewBinding.llContent.getChildAt(i).getId() == id) found.add(a.viewBinding.llContent.getChildAt(i));
        }
        return found;
    }

    private static String text(View block, int id) {
        return ((TextView) block.findViewById(id)).getText().toString();
    }

    /** Taps a view of the dialog shown last. */
    private static void tapInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails at once if the last dialog is already closed, instead of clicking a hidden view.
        assertTrue(d.isShowing());
        d.findViewById(id).performClick();
    }

    /** A picture above PictureSelector's 1 KB floor: red and blue halves with a little noise. */
    private static File png(File dir, String name) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same bytes on every run, and the noise keeps PNG compression from
        // shrinking the file below the floor.
        Random noise = new Random(7);
        for (int x = 0; x < 40; x++)
            for (int y = 0; y < 30; y++) {
                int n = noise.nextInt(8);
                // The left half is near red and the right half near blue, with each channel off by
                // up to 7.
                bmp.setPixel(x, y, x < 20 ? Color.rgb(255 - n, n, n) : Color.rgb(n, n, 255 - n));
            }
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** PictureSelector drops a forResult or click within 600 ms of its last one: move the clock past it. */
    private static void passDoubleClickGuard() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The time still to wait is last click + 601 ms − now; for example, a last click at 1000
        // with now at 1200 gives 401 ms to advance.
        long wait = last.getLong(null) + 601 - SystemClock.elapsedRealtime();
        // The clock moves forward only when the guard would still reject the next step.
        if (wait > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(wait));
    }

    /** Waits for the image block's picture from Glide and returns its kept path. */
    private static String shownImage(BjActivity a) throws Exception {
        ImageView iv = blocks(a, R.id.llImg).get(0).findViewById(R.id.ivBg);
        // pump waits for Glide to set a drawable; the assert below fails if it never did.
        pump(() -> iv.getDrawable() != null);
        assertNotNull(iv.getDrawable());
        // The image view's tag holds the file path that the block saves.
        return (String) iv.getTag();
    }

    @Test
    public void galleryPickBecomesImageBlockKeptOnSave() throws Exception {
        // The gallery's media rows come from FakeMediaStore, with pic1.png added as image 1 of 40
        // by 30 pixels.
        FakeMediaStore.install(new File(app.getExternalFilesDir(null), "camera"));
        File pic = png(app.getExternalFilesDir(null), "pic1.png");
        FakeMediaStore.addImage(1, pic, 40, 30);
        // Granting READ_MEDIA_IMAGES first skips the permission dialog, so the next dialog is the
        // choice of source.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        BjActivity a = open(null);

        a.viewBinding.llbj1.performClick();
        // Every PictureSelector step is preceded by a skip of the guard, because the taps follow
        // each other within 600 ms of fake time.
        passDoubleClickGuard();
        tapInDialog(R.id.tvInfo1); // 相册
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), next.getComponent().getClassName());
        // The picker is built from the intent BjActivity started, because Robolectric records
        // started activities and does not launch them.
        PictureSelectorSupporterActivity picker = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, next).setup().get();
        Fragment f = picker.getSupportFragmentManager().findFragmentByTag(PictureSelectorFragment.TAG);
        RecyclerView grid = f.requireView().findViewById(com.luck.picture.lib.R.id.recycler);
        // The grid fills after a load, so the test waits until at least one cell exists.
        pump(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        passDoubleClickGuard();
        grid.getChildAt(0).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        View complete = f.requireView().findViewById(com.luck.picture.lib.R.id.ps_complete_select);
        // The complete button becomes enabled only once a picture is checked.
        pump(complete::isEnabled);
        passDoubleClickGuard();
        complete.performClick();
        // The result returns to BjActivity, which appends an image block.
        pump(() -> !blocks(a, R.id.llImg).isEmpty());

        assertEquals(pic.getAbsolutePath(), shownImage(a));
        a.viewBinding.etTitle.setText("相册");
        a.viewBinding.ivSave.performClick();
        NoteListBean.NoteBean kept = TestSupport.stored("notList").get(0).noteBeanList.get(0);
        // An image block is saved as type 3 with the path of the picked file.
        assertEquals(3, kept.type);
        assertEquals(pic.getAbsolutePath(), kept.filePath);
    }

    @Test
    public void cameraShotBecomesImageBlock() throws Exception {
        FakeMediaStore.install(new File(app.getExternalFilesDir(null), "camera"));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Capture");
        // A camera activity and its ACTION_IMAGE_CAPTURE filter are registered so that the capture
        // intent resolves.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        BjActivity a = open(null);

        a.viewBinding.llbj1.performClick();
        passDoubleClickGuard();
        tapInDialog(R.id.tvInfo2); // 拍照
        pump(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        // The output Uri that BjActivity put in the intent is where the camera app writes its
        // photo.
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream os = app.getContentResolver().openOutputStream(out)) { // the camera app's photo
            Files.copy(png(app.getCacheDir(), "shot.png").toPath(), os);
        }
        // Returning RESULT_OK for the same request makes BjActivity read the photo at that Uri.
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        pump(() -> !blocks(a, R.id.llImg).isEmpty());

        String path = shownImage(a);
        // The block keeps the _data path of the row FakeMediaStore recorded for the shot, not the
        // content Uri.
        assertEquals(FakeMediaStore.images.get(0).get("_data"), path);
    }

    @Test
    public void recordingBlockShowsItsLengthPlaysAndIsReleasedOnClose() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on is captured so that its state can be checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        TestSupport.startedBefore();
        // The controller is kept so the activity can be paused, stopped and destroyed at the end.
        ActivityController<BjActivity> c = Robolectric.buildActivity(BjActivity.class).setup();
        BjActivity a = c.get();

        a.viewBinding.llbj3.performClick();
        // Five seconds of looper time pass while recording, and the block must show them as "5s".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tapInDialog(R.id.tvQ); // 完成
        View block = blocks(a, R.id.llRecord).get(0);
        assertEquals("5s", text(block, R.id.tvTime));

        // The record block's tag holds the path of the recorded file.
        String path = (String) block.getTag();
        wav(new File(path), 5); // what the microphone would have left there
        // The shadow player is given media info for this path with a duration of 5000 ms, so that
        // it can prepare and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        block.performClick();
        pump(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        c.pause().stop().destroy();
        // Destroying the activity must release the player, which leaves it in END.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    /** A silent 8 kHz 8-bit mono WAV file of the given length. */
    private static void wav(File f, int seconds) throws Exception {
        // 8000 one-byte samples per second, so 5 s is 40000 data bytes after the 44-byte header.
        int n = 8000 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // A standard WAV header: the RIFF size is 36 + n (the file less its first 8 bytes), then a
        // 16-byte fmt chunk for PCM with one channel, 8000 Hz, 8000 bytes per second, block align
        // 1 and 8 bits, then the data size n. The fill value 128 is silence for unsigned 8-bit
        // samples.
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) b.put((byte) 128);
        Files.write(f.toPath(), b.array());
    }

    @Test
    public void pickedFileBecomesBlockWithNameAndSizeAndOpens() throws Exception {
        File doc = new File(app.getFilesDir(), "docs/报告.pdf");
        doc.getParentFile().mkdirs();
        // 3 KB of zeros, so the block must show "3.00KB".
        Files.write(doc.toPath(), new byte[3 * 1024]);
        BjActivity a = open(null);

        a.viewBinding.llbj4.performClick();
        // The started intent carries the GET_CONTENT request as its EXTRA_INTENT.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, inner.getAction());
        // The document app hands back a content Uri with its name and size (OpenableColumns).
        Uri uri = FileProvider.getUriForFile(app, "com.zy.bj.fileprovider", doc);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        View block = blocks(a, R.id.llFile).get(0);
        assertEquals("报告.pdf", text(block, R.id.tvName));
        assertEquals("3.00KB", text(block, R.id.tvSize));
        File copy = new File((String) block.getTag());
        // The picked file is copied into the external cache directory, and the block's tag holds
        // the path of the copy.
        assertEquals(app.getExternalCacheDir(), copy.getParentFile());
        assertEquals(3 * 1024, copy.length());

        block.performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The type follows from the .pdf name, and the data Uri must read back all 3072 bytes of
        // the copy.
        assertEquals("application/pdf", view.getType());
        assertEquals(3 * 1024, app.getContentResolver().openInputStream(view.getData()).readAllBytes().length);

        File other = new File(app.getFilesDir(), "other/报告.pdf"); // another file of the same name
        other.getParentFile().mkdirs();
        Files.write(other.toPath(), new byte[1024]);
        a.viewBinding.llbj4.performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(app, "com.zy.bj.fileprovider", other)));
        assertEquals(2, blocks(a, R.id.llFile).size());
        // Picking a second file with the same name must not overwrite the first copy, which still
        // holds 3072 bytes.
        assertEquals(3 * 1024, copy.length());
    }

    @Test
    public void savedBlocksComeBackAndDeleteRemovesOne() throws Exception {
        File pic = png(app.getCacheDir(), "kept.png");
        NoteListBean note = TestSupport.note(0, "附件");
        note.noteBeanList = new ArrayList<>();
        // Each row is type, path, name and size; types 3, 4 and 5 come back as image, recording
        // and file blocks.
        String[][] rows = {{"3", pic.getAbsolutePath(), null, null}, {"4", "/r.m4a", null, "5s"},
                {"5", "/c/报告.pdf", "报告.pdf", "3.00KB"}};
        for (String[] r : rows) {
            NoteListBean.NoteBean b = new NoteListBean.NoteBean();
            b.type = Integer.parseInt(r[0]); b.filePath = r[1]; b.fileName = r[2]; b.fileSize = r[3];
            note.noteBeanList.add(b);
        }
        // The note is stored before opening so that it already exists in "notList" when it is
        // saved again.
        TestSupport.store("notList", note);
        BjActivity a = open(note);

        assertEquals(pic.getAbsolutePath(), shownImage(a));
        assertEquals("5s", text(blocks(a, R.id.llRecord).get(0), R.id.tvTime));
        assertEquals("3.00KB", text(blocks(a, R.id.llFile).get(0), R.id.tvSize));
        // The image block's delete button removes the block from llContent at once.
        blocks(a, R.id.llImg).get(0).findViewById(R.id.ivDel).performClick();
        assertTrue(blocks(a, R.id.llImg).isEmpty());
        a.viewBinding.ivSave.performClick();

        List<NoteListBean.NoteBean> kept = TestSupport.stored("notList").get(0).noteBeanList;
        // Only the recording and the file remain, in their original order, with every field kept.
        assertEquals(2, kept.size());
        assertEquals("/r.m4a 5s", kept.get(0).filePath + " " + kept.get(0).fileSize);
        assertEquals("/c/报告.pdf 报告.pdf 3.00KB", kept.get(1).filePath + " " + kept.get(1).fileName + " " + kept.get(1).fileSize);
    }

    @Test
    public void permissionsAreExplainedAskedAndRefusalsTold() throws Exception {
        BjActivity a = open(null);
        // The same refusal is fed back for every case.
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // Each case holds the toolbar item, the source option to tap (0 for none, because
        // recording has no choice dialog), the explanation title, the permission asked for and the
        // toast shown on refusal.
        Object[][] cases = {{a.viewBinding.llbj1, R.id.tvInfo1, "读取权限说明", Manifest.permission.READ_MEDIA_IMAGES, "需要读取权限"},
                {a.viewBinding.llbj1, R.id.tvInfo2, "拍照权限说明", Manifest.permission.CAMERA, "需要拍照权限"},
                {a.viewBinding.llbj3, 0, "录音权限说明", Manifest.permission.RECORD_AUDIO, "需要录音权限才能录音"}};
        for (Object[] c : cases) {
            ((View) c[0]).performClick();
            if ((int) c[1] != 0) tapInDialog((int) c[1]);
            // Before the system request, an explanation dialog must show the expected title.
            assertEquals(c[2], ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
            tapInDialog(R.id.tvQ); // 确定: the system asks
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            assertArrayEquals(new String[] {(String) c[3]}, asked.requestedPermissions);
            // Results are handed straight to the activity, because Robolectric does not answer
            // permission requests on its own.
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // Allowed: the recording starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Reuses the last request, the recording one, now answered with GRANTED.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog now showing has a tvTime view, which marks it as the recording dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvTime));
    }
}
