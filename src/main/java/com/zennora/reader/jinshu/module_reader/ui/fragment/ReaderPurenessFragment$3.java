package com.zennora.reader.jinshu.module_reader.ui.fragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Sets the fragment's scroll lock when subscribed. It never emits or completes.
 */
class ReaderPurenessFragment$3 implements ObservableOnSubscribe<Object> {

    public boolean enabled;
    public ReaderPurenessFragment fragment;

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        fragment.setScrollEnabled(fragment, enabled);
    }

}
