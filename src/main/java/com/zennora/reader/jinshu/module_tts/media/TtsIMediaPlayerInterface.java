/*
 * Playback operations implemented by both the media manager and each player.
 */
package com.zennora.reader.jinshu.module_tts.media;

public interface TtsIMediaPlayerInterface {

    void prepare();

    long getCurrentPosition();

    void setSpeed(float speed);

    void pause();

    void release();


}
