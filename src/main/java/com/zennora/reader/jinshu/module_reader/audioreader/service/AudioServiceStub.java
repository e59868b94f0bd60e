/*
 * Exposes the audio service to bound clients as a Binder that also implements the client
 * interface, so a client in the same process can cast it and call it directly. Every method
 * forwards unchanged to the one service given at construction and returns its result; the stub
 * keeps no state of its own. Calls run on the caller's thread, so any threading rules are the
 * service's.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.service;

import android.os.Binder;

import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;

import java.util.List;

/** The binder AudioService hands to its (in-process) clients: every call goes to the service. */
public class AudioServiceStub extends Binder implements IAudioReaderInterface {
    /**
     * Every call goes through this reference, so a null service makes every method throw
     * NullPointerException.
     */
    private final AudioService service;

    public AudioServiceStub(AudioService service) {
        this.service = service;
    }

    /**
     * The status code is returned unchanged, as the service defines it.
     */
    @Override public int getStatus() { return service.getStatus(); }
    @Override public void notifyServiceLoading() { service.notifyServiceLoading(); }
    @Override public void notifyServiceStop() { service.notifyServiceStop(); }
    @Override public void playWithInfo(AudioInfo audioInfo) { service.playWithInfo(audioInfo); }
    @Override public void next() { service.next(); }
    @Override public void previous() { service.previous(); }
    @Override public void pause() { service.pause(); }
    @Override public void onPlayToggle() { service.onPlayToggle(); }
    @Override public void setAutoPlay(boolean autoPlay) { service.setAutoPlay(autoPlay); }
    @Override public boolean isAutoPlay() { return service.isAutoPlay(); }
    @Override public AudioInfo getCurrentAudioInfo() { return service.getCurrentAudioInfo(); }
    @Override public void play(List<AudioInfo> audioInfoList, int index) { service.play(audioInfoList, index); }
    @Override public void start(int index) { service.start(index); }
    @Override public void changeVoiceType(String voiceType) { service.changeVoiceType(voiceType); }
    @Override public AudioInfo getPendingAudioInfo() { return service.getPendingAudioInfo(); }
    @Override public void seek(long playPosition) { service.seek(playPosition); }
    @Override public long getDuration() { return service.getDuration(); }
    @Override public void setServiceCallback(OnServiceCallback serviceCallback) { service.setServiceCallback(serviceCallback); }
    @Override public long getPlayPosition() { return service.getPlayPosition(); }
    @Override public void setSpeed(int speed) { service.setSpeed(speed); }
    /**
     * Elapsed time a client reports goes straight to the service; nothing is summed or checked
     * here.
     */
    @Override public void notifyInnerProgress(int duration) { service.notifyInnerProgress(duration); }
}
