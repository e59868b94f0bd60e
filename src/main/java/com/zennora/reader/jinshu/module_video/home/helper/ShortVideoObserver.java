/*
 * Callbacks that ShortVideoView sends to its owner: player events it relays from its inner
 * ShortPlayerObserver, plus single and double taps from its gesture detector.
 */
package com.zennora.reader.jinshu.module_video.home.helper;

public interface ShortVideoObserver {
    void onFirstFrame();

    void onPlayPause();

    void onError(int errorCode, String errorMsg);

    void onPlayResume();

    void onProgress(long progress, long total, int bufferSecond, int playableSecond);

    void onDoubleTap();

    void onPlayStart();

    void onSingleTap();

    void onCompletion();

    void onSeekComplete();

    void onLoading();

}
