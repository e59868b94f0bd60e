package com.zennora.reader.jinshu.module_reader.audioreader.utils;

import android.media.MediaPlayer;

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
        stop();
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> {
            stop();
            listener.onComplete();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            stop();
            listener.onError();
            return true;
        });
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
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
}
