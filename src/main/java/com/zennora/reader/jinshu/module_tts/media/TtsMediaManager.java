/*
 * Fronts one text-to-speech player with a background message thread. Prepare and release run as
 * messages on that thread, while position and pause calls reach the player directly on the
 * caller's thread. The prepare message also applies the stored speed, which is 1.0 unless the
 * field is changed.
 */
package com.zennora.reader.jinshu.module_tts.media;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class TtsMediaManager implements TtsIMediaPlayerInterface {

    public BaseTtsAudioMediaPlayer player;

    public final HandlerThread handlerThread;

    public AudioMediaHandler handler;

    public float speed = 1.0F;

    public TtsMediaManager() {
        handlerThread = new HandlerThread("MediaManager");
        handlerThread.start();
        handler = new AudioMediaHandler(handlerThread.getLooper());
        // The field has no initializer, so it is still null here and a system player is always
        // created.
        if (player == null) {
            player = new TtsMediaPlayerSystem();
        }
    }


    @Override
    public void prepare() {

    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public void setSpeed(float speed) {

    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        // The release message is queued before the quit, and quitSafely still handles messages
        // already queued, so the player is freed before the loop ends.
        Message.obtain(handler, AudioMediaHandler.MEDIA_RELEASE).sendToTarget();
        Message.obtain(handler, AudioMediaHandler.MEDIA_THREAD_QUIT).sendToTarget();
    }


    public class AudioMediaHandler extends Handler {

        public static final int MEDIA_PREPARE = 0;
        public static final int MEDIA_RELEASE = 2;
        public static final int MEDIA_THREAD_QUIT = 3;

        public AudioMediaHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MEDIA_PREPARE) {
                player.prepare();
                player.setSpeed(speed);
            } else if (msg.what == MEDIA_RELEASE) {
                player.release();
            } else if (msg.what == MEDIA_THREAD_QUIT) {
                handlerThread.quitSafely();
            }

        }
    }
}
