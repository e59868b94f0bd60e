/*
 * UI side of a video ad's playback: once attached to a VideoView, it draws a cover of a given type
 * from a url or a frame at a set size. It then follows playback through start, buffering,
 * progress, pause, continue, completion, stop, error and sound changes, most of them carrying the
 * position at which they happened.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.graphics.Bitmap;

import com.zennora.reader.jinshu.module_ad.base.media.VideoView;

public interface PlayerController {
    void setVideoView(VideoView videoView);

    void setCover(int type, String url, Bitmap frame);

    void setCoverSize(int width, int height);

    void onStart(int position, int duration);

    void onBufferingUpdate(int percent);

    void onCompletion(int position);

    void onContinued(int position);

    void onError(String msg, int type);

    void onLoaded();

    void onPaused(int position);

    void onPlayed(int progress);

    void onPrepared(int type);

    void onProgressChanged(int progress, int duration);

    void onSoundChanged(boolean sound);

    void onStopped(int position);
}
