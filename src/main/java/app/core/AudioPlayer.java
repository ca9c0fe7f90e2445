/*
 * Holds at most one MediaPlayer. play releases the old player, then prepares the new file
 * asynchronously and starts it once it is ready. Every outcome is reported to the single
 * PlayerListener. The player stays held until release or the next play.
 */
package app.core;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one sound file at a time. Starting another file stops the one playing.
 */
public class AudioPlayer {
    /**
     * Null when nothing is loaded. Only play and release write it.
     */
    private MediaPlayer mediaPlayer;
    private PlayerListener playerListener;

    public interface PlayerListener {
        void onPrepared();

        void onCompletion();

        /**
         * May arrive off the main thread.
         */
        void onError(String errorMessage);
    }

    public void setPlayerListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    public void play(Context context, String path) {
        // Releasing first stops and frees any earlier file before the new player is built.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            if (playerListener != null) playerListener.onPrepared();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (playerListener != null) playerListener.onCompletion();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (playerListener != null) playerListener.onError("播放失败");
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // On a setup failure the half-built player is released, leaving mediaPlayer null. The
            // listener gets the same message as for a playback error.
            release();
            if (playerListener != null) playerListener.onError("播放失败");
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field makes later release calls do nothing.
            mediaPlayer = null;
        }
    }
}
