/*
 * Events the service gives its in-process helpers; AudioProgressPresenter, for one, sums progress
 * ticks and saves the listening position on switching, pause, completion, playlist end and
 * destroy.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.service;

import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;

/** Playback events the service hands to its own helpers (presenters). */
public interface OnServiceInnerCallback {
    void onAudioChanged(AudioInfo oldInfo, AudioInfo newInfo);

    void onAudioSwitching(AudioInfo audioInfo);

    void onCompletion();

    void onDestroy();

    void onPause();

    void onPlaying();

    void onPlaylistEnded();

    void onPreparing();

    void onProgress(int duration);

    void onReachedEnd();

    void onReset();

    void onSeekComplete();
}
