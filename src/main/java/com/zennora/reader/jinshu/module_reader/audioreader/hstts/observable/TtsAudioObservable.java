/*
 * Wraps java.util.Observable so that one call marks the state as changed and pushes a page bean to
 * every registered observer.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.hstts.observable;

import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.PagePlayBean;

import java.util.Observable;

public class TtsAudioObservable extends Observable {

    public void publishPage(PagePlayBean pagePlayBean) {
        setChanged();
        notifyObservers(pagePlayBean);
    }

}
