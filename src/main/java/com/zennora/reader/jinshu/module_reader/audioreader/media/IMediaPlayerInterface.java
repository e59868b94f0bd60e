/*
 * Contract shared by the playback manager and the concrete players for preparing, controlling and
 * querying playback.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.media;

public interface IMediaPlayerInterface {

    void prepare();

    void pause();

    void start();

    void release();

    long getCurrentPosition();

    long getDuration();

    void seekTo(long position);

    void setSpeed(float speed);

}
