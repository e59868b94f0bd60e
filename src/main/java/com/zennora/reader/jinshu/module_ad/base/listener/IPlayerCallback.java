/*
 * Player events: buffering percent, completion, continue, destroy, error, info, load, pause, play,
 * prepare with position and duration, progress, sound, start, stop and video size.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

public interface IPlayerCallback {
    void onBufferingUpdate(int percent);

    void onCompletion(int position);

    void onContinued(int position);

    void onDestroyed(int type);

    void onError(String msg, int type);

    void onInfo(int what, int extra);

    void onLoaded();

    void onPaused(int position);

    void onPlayed(int progress);

    void onPrepared(int type, int position, int duration);

    void onProgressChanged(int progress, int duration);

    void onSoundChanged(boolean sound);

    void onStart(int position, int duration);

    void onStopped(int position);

    void onVideoSizeChanged(int width, int height);
}
