/*
 * Events a player sends to its owner. onListenDuration receives whole listened seconds and returns
 * true to stop further listen reports.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.media;

public interface OnMediaPlaybackCallback {

    void onPrepared();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onCompletion();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    boolean onListenDuration(int duration);

}
