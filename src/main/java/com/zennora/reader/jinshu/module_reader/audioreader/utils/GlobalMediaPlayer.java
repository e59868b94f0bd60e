/*
 * Owns at most one MediaPlayer at a time: play releases any earlier player, prepares a new one
 * synchronously and starts it, and every way it ends releases it again. play and stop are
 * synchronized on the instance, so a play from another thread cannot overlap a release.
 * playKeepAliveSound throttles its calls with a timestamp before handing a fixed local file to
 * play.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.utils;

import android.media.MediaPlayer;

import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;

/** One shared MediaPlayer for short local sounds (the keep-alive sound); a new play stops the last. */
public class GlobalMediaPlayer {
    public interface MediaListener {
        void onComplete();

        void onError();
    }

    private static final GlobalMediaPlayer instance = new GlobalMediaPlayer();
    private MediaPlayer player;

    public static GlobalMediaPlayer getInstance() {
        return instance;
    }

    public synchronized void play(String path, final MediaListener listener) {
        // Ends the earlier sound first, so two sounds never play together.
        stop();
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> {
            // Releases before notifying, so a listener that calls play again starts with no player
            // left over.
            stop();
            listener.onComplete();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            stop();
            listener.onError();
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(path);
            // prepare blocks the calling thread until the file is ready to play.
            player.prepare();
            player.start();
        } catch (Exception e) {
            // A bad path or a failed prepare releases the player and reports through the same
            // onError as a playback error.
            stop();
            listener.onError();
        }
    }

    public synchronized void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Time of the last keep-alive sound in ms; at 0 the difference is huge, so the first call
     * always plays.
     */
    public long lastCheckTime = 0L;

    /** Plays the keep-alive sound at most once a minute, and only while an audio is loaded. */
    public void playKeepAliveSound(AudioInfo audioInfo) {
        final long intervalSecond = 1 * 60 * 1000;
        if ((System.currentTimeMillis() - lastCheckTime) < intervalSecond || audioInfo == null) {
            return;
        }
        lastCheckTime = System.currentTimeMillis();
        play(LocalAudio.getPath("k1"), new MediaListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError() {
            }
        });
    }
}
