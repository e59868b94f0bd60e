/*
 * Immutable holder of one client's audio, progress and timer listeners. Each getter returns
 * exactly the object given to the constructor, so the same three listeners can be matched again
 * later.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.model;

import com.zennora.reader.jinshu.module_reader.audioreader.OnReaderAudioInterface;
import com.zennora.reader.jinshu.module_reader.audioreader.OnReaderProgressInterface;
import com.zennora.reader.jinshu.module_reader.audioreader.OnReaderTimerInterface;

/** The listeners one client registered with AudioApi.bindService, handed back to unbindService. */
public class ServiceToken {
    private final OnReaderAudioInterface audioInterface;
    private final OnReaderProgressInterface progressInterface;
    private final OnReaderTimerInterface timerInterface;

    /**
     * No argument is checked; whatever is passed, null included, comes back unchanged from the
     * matching getter.
     */
    public ServiceToken(OnReaderAudioInterface audioInterface, OnReaderProgressInterface progressInterface, OnReaderTimerInterface timerInterface) {
        this.audioInterface = audioInterface;
        this.progressInterface = progressInterface;
        this.timerInterface = timerInterface;
    }

    public OnReaderAudioInterface getOnReaderAudioInterface() { return audioInterface; }
    public OnReaderProgressInterface getOnReaderProgressInterface() { return progressInterface; }
    public OnReaderTimerInterface getOnReadTimerInterface() { return timerInterface; }
}
