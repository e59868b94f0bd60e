/*
 * Holds text-to-speech playback state shared across the process in one lazily created object: a
 * playing flag, the page being read, the current TTS item and an observable that publishes page
 * updates. Callers reach it through getInstance, which checks, locks on the class and checks
 * again, so racing threads still build only one instance.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.hstts.media;

import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.PagePlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.observable.TtsAudioObservable;

public class GlobalPlayerStatus {

    /**
     * Volatile so that a thread doing the unlocked null check in getInstance sees an instance
     * another thread has fully built.
     */
    public static volatile GlobalPlayerStatus instance;

    public volatile boolean ttsPlaying = false;

    public volatile PagePlayBean pagePlayBean;

    public volatile CurrentTtsPlayBean currentTtsPlayBean;

    /**
     * Created once along with the instance, so observers registered on it stay attached for as
     * long as that instance is used.
     */
    public final TtsAudioObservable audioObservable = new TtsAudioObservable();

    public static GlobalPlayerStatus getInstance() {
        if (instance == null) {
            synchronized (GlobalPlayerStatus.class) {
                if (instance == null) {
                    instance = new GlobalPlayerStatus();
                }
            }
        }
        return instance;
    }

    public boolean isTtsPlaying() {
        return ttsPlaying;
    }

    public PagePlayBean getPagePlayBean() {
        return pagePlayBean;
    }

    public CurrentTtsPlayBean getCurrentTtsPlayBean() {
        return currentTtsPlayBean;
    }

    public TtsAudioObservable getAudioObservable() {
        return audioObservable;
    }

    public void setTtsPlaying(boolean ttsPlaying) {
        this.ttsPlaying = ttsPlaying;
    }

    public void setPagePlayBean(PagePlayBean pagePlayBean) {
        this.pagePlayBean = pagePlayBean;
    }

    public void setCurrentTtsPlayBean(CurrentTtsPlayBean currentTtsPlayBean) {
        this.currentTtsPlayBean = currentTtsPlayBean;
    }
}
