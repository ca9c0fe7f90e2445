/*
 * Records microphone audio to an AAC .m4a file for one showing of the dialog. show starts the
 * recorder and a one-second countdown on the main looper. Either button or the end of the
 * countdown goes through finish, which stops and frees the recorder and then reports the file or
 * deletes it. If the recorder can't start, the dialog closes at once and reports nothing.
 */
package com.zy.bj.view;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zy.bj.R;

import java.io.File;
import java.io.IOException;

/**
 * Voice recording, at most 60 s. Each show starts a new recording in the app's cache folder.
 * tvQ (or the end of the 60 s) stops it and reports the file and the seconds that were still
 * left, which BjActivity.addRecordView turns into the length (60 - left); tvC throws it away.
 */
public class CenterRecordDialog extends Dialog {
    public static final int LIMIT = 60;
    private final Activity activity;
    private final OnViewClickListener onViewClickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private String path;
    /**
     * Seconds left, counting down from LIMIT; reported as text when the recording is kept.
     */
    private int left;
    private TextView tvTime;

    public CenterRecordDialog(Activity context, OnViewClickListener onViewClickListener) {
        super(context, R.style.pop_product_detail_pop);
        this.activity = context;
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void setStop(String path, String time);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Runs once a second after start. After 60 runs left reaches 0 and the recording is
            // kept, reported as "0".
            left--;
            tvTime.setText(left + "s");
            if (left <= 0) {
                finish(true);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_dialog_record);
        setCanceledOnTouchOutside(false);
        // Back and outside touches can't close it, so the recorder is only stopped through finish
        // or a failed start.
        setCancelable(false);
        tvTime = findViewById(R.id.tvTime);
        findViewById(R.id.tvC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(false);
            }
        });
        findViewById(R.id.tvQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(true);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Assigned rather than added, so this replaces every flag the window had with only the
        // dim.
        wl.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wl.dimAmount = 0.5f;
        window.setAttributes(wl);
        start();
    }

    private void start() {
        // External cache when there is one, else internal cache; the time in the name gives each
        // show its own file.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        path = new File(dir, "record_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        // The Context constructor exists from Android 12 on; older versions use the no-argument
        // one.
        recorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new MediaRecorder(activity) : new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(path);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            dismiss();
            return;
        }
        // Set only after recording starts, so tvTime shows 60s at the start.
        left = LIMIT;
        tvTime.setText(left + "s");
        handler.postDelayed(tick, 1000);
    }

    private void finish(boolean keep) {
        // Removed first so a pending tick can't call finish a second time.
        handler.removeCallbacks(tick);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopped at once after start: nothing was recorded.
                keep = false;
            }
            recorder.release();
            recorder = null;
        }
        if (keep && onViewClickListener != null) {
            // Tapping tvQ after 15 s sends "45".
            onViewClickListener.setStop(path, String.valueOf(left));
        } else {
            new File(path).delete();
        }
        dismiss();
    }
}
