/*
 * Receives playback callbacks from ShortVideoPlayer. Every method has an empty body, so a subclass
 * overrides only the events it needs.
 */
package com.zennora.reader.jinshu.module_video.home.helper;

public abstract class ShortPlayerObserver {
    public void onCompletion(){};
    public void onError(int errorCode, String errorMsg){};
    public void onFirstFrame(){};
    public void onLoading(){};
    public void onLoadingEnd(){};
    public void onPause(){};
    /**
     * ShortVideoPlayer passes progress and duration in milliseconds in the last two slots,
     * whatever their names say.
     */
    public void onProgress(long progress, long total, int bufferSecond, int playableSecond){};
    public void onResume(String url){};
    public void onPlayStart(String moduleName){};
    public void onStop(){};
    public void onSeek(int ms){};
    public void onSeekComplete(){};
}
