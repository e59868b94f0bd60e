/*
 * Playback events for a listener: start with position and media type, pause, continue, stop,
 * complete, error and progress against a total.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

public interface IPlayerListener {
    void onStart(int currentPosition, int mediaType);

    void onPause(int mediaType);

    void onContinue(int currentPosition);

    void onStop(int currentPosition);

    void onComplete(int currentPosition);

    void onError(String errorInfo, int errorCode);

    void onProgressChanged(int progress, int total);
}
