/*
 * Receives the life of a native ad's video, from init through loading and playback to completion
 * or stop, plus clicks and errors with a code and message.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

public interface NativeAdMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoLoaded();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoStop();

    void onVideoClicked();

    void onVideoError(int errorCode, String errorMsg);
}
