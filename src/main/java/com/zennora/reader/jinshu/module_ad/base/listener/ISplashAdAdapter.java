/*
 * Per-network splash adapter for SDK type T: checks that an ad is ready, shows it in a container
 * while reporting to the listener, then destroys it.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.view.ViewGroup;

import com.zennora.reader.jinshu.module_ad.base.callback.SplashAdInteractionListener;

public interface ISplashAdAdapter<T> {
    boolean isReady(T ad);

    void show(ViewGroup container, SplashAdInteractionListener listener);

    void destroy();
}
