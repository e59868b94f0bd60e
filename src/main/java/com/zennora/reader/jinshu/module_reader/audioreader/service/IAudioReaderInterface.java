/*
 * Declares the playback operations a client may call on the audio service: loading and playing
 * chapters, stepping to the next or previous one, pausing, toggling, seeking, speed and voice
 * changes, plus queries of status, current or pending chapter, position and duration.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.service;

import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;

import java.util.List;

/** What clients of the audio service (AudioApi) may ask of it; status codes as AudioService.dispatchStatus. */
public interface IAudioReaderInterface {
    int getStatus();

    void notifyServiceLoading();

    void notifyServiceStop();

    void playWithInfo(AudioInfo audioInfo);

    void next();

    void previous();

    void pause();

    void onPlayToggle();

    void setAutoPlay(boolean autoPlay);

    boolean isAutoPlay();

    AudioInfo getCurrentAudioInfo();

    void play(List<AudioInfo> audioInfoList, int index);

    void start(int index);

    void changeVoiceType(String voiceType);

    AudioInfo getPendingAudioInfo();

    void seek(long playPosition);

    long getDuration();

    void setServiceCallback(OnServiceCallback serviceCallback);

    long getPlayPosition();

    void setSpeed(int speed);

    void notifyInnerProgress(int duration);
}
