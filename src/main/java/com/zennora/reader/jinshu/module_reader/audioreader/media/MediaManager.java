/*
 * Fronts the active player and moves its lifecycle work onto a dedicated background thread.
 * Prepare, release, thread shutdown and TTS refresh are posted as messages with codes 0, 2, 3 and
 * 6 to a handler on that thread, which runs them while holding the manager's lock. Pause, start,
 * seek, speed and the getters call the player directly on the caller's thread. The player can be
 * swapped between the system media player and the TTS player; each swap releases the old player
 * and hands the stored callback to the new one.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.media;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.MediaPlayerTtsSystem;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.PlayDataSource;

public class MediaManager implements IMediaPlayerInterface {

    public final HandlerThread handlerThread;

    public AudioMediaHandler handler;

    public BaseAudioMediaPlayer player;

    public float speed = 1.0f;

    public OnMediaPlaybackCallback playbackCallback;

    public MediaManager() {
        // The thread is started before the handler is built, so that getLooper returns a live
        // looper for the handler to bind to.
        handlerThread = new HandlerThread("MediaManager");
        handlerThread.start();
        handler = new AudioMediaHandler(handlerThread.getLooper());
        if (player == null) {
            player = new MediaPlayerSystem();
        }
    }

    // 退出后台线程
    public void quitHandlerThread() {
        Message.obtain(handler, 3).sendToTarget();
    }

    public PlayDataSource getDataSource() {
        return player.getDataSource();
    }

    /**
     * Re-runs prepare on the TTS player from the background thread. It does nothing while the
     * system player is active.
     */
    public void sendTtsUpdate() {
        Message.obtain(handler, 6).sendToTarget();
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        player.setAudioInfo(audioInfo);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    public void setDataSource(PlayDataSource dataSource) {
        player.setDataSource(dataSource);
    }

    public void setPlaybackCallback(OnMediaPlaybackCallback callback) {
        // The callback is stored here so that either switch method can pass the same callback to a
        // newly created player.
        this.playbackCallback = callback;
        player.setPlaybackCallback(callback);
    }

    /**
     * Synchronized with handleMessage, so a swap cannot replace the player while a queued prepare
     * or release is running on it.
     */
    public synchronized void switchToSystemPlayer() {
        if (player != null && !(player instanceof MediaPlayerSystem)) {
            player.release();
            player = new MediaPlayerSystem();
            player.setPlaybackCallback(playbackCallback);
        }
    }

    public synchronized void switchToTtsPlayer() {
        if (player != null && !(player instanceof MediaPlayerTtsSystem)) {
            player.release();
            player = new MediaPlayerTtsSystem();
            player.setPlaybackCallback(playbackCallback);
        }
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void prepare() {
        // release clears all pending messages and then queues a release. The prepare queued next
        // (code 0) therefore runs after the old player is released, in that order, on the single
        // background thread.
        release();
        Message.obtain(handler, 0).sendToTarget();
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        Message.obtain(handler, 2).sendToTarget();
    }

    @Override
    public void seekTo(long position) {
        player.seekTo(position);
    }

    @Override
    public void setSpeed(float speed) {
        player.setSpeed(speed);
        // Stored so that every later prepare reapplies it, because MediaPlayerSystem.prepare
        // builds a new MediaPlayer that starts at default speed.
        this.speed = speed;
    }

    @Override
    public void start() {
        player.start();
    }

    public class AudioMediaHandler extends Handler {

        public AudioMediaHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            synchronized (MediaManager.this) {
                if (what == 0) {
                    player.prepare();
                    // Applies the stored speed to the player that prepare has just set up.
                    player.setSpeed(speed);
                } else if (what == 2) {
                    player.release();
                } else if (what == 3) {
                    handlerThread.quitSafely();
                } else if (what == 6) {
                    if (player instanceof MediaPlayerTtsSystem) {
                        MediaPlayerTtsSystem playerTtsSystem = (MediaPlayerTtsSystem) player;
                        playerTtsSystem.prepare();
                    }
                }
            }
        }
    }
}
