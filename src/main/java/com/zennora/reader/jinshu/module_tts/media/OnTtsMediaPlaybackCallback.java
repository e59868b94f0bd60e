/*
 * Player events: ready, finished, buffering percent, and errors that carry a type and a status
 * code.
 */
package com.zennora.reader.jinshu.module_tts.media;

public interface OnTtsMediaPlaybackCallback {

    void onPrepared();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onError(int errorType, int statusCode);


}
