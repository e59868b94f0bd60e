/*
 * Lists the events the service reports to a client callback: status changes, start, pause, resume,
 * stop and completion, buffering, errors, info and chapter changes. It also lets the service ask
 * the client for the current sleep-timer choice and have it start or cancel its timers.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.service;

import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.CountDownModel;

/** Playback events the service sends to its clients (AudioApi's OnServiceCallbackImpl). */
public interface OnServiceCallback {
    boolean onStatusChanged(int newStatus);

    void onPlayStart();

    void onPlayComplete();

    void onPlayResume();

    void onPlayStop();

    void onPlayPrepared();

    void onAudioChanged(AudioInfo oldInfo, AudioInfo currentAudioInfo);

    void onPlayBuffered();

    void onPlayEnd();

    void cancelTimers();

    void startProgressTimer();

    void onAudioLoaded(AudioInfo audio);

    void onBufferingUpdate(int percent);

    void onError(int errorType, int errorCode);

    void onInfo(int type, int code);

    void onPause();

    CountDownModel getCountDownModel();

    void onAudioSwitched(AudioInfo audioInfo);
}
