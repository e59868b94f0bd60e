/*
 * Splash loader contract on top of IAdLoader: cache and expiry checks, a chainable timeout given
 * in milliseconds, and showing into a container.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.view.ViewGroup;

public interface ISplashAdLoader extends IAdLoader {
    boolean hasCache();

    boolean checkAdExpired(int maxTime);

    ISplashAdLoader setAdTimeOut(int maxOverTimeMillis);

    void showSplashAd(ViewGroup adContainer, ISplashAdCallBack listener);
}
