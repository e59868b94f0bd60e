/*
 * Two-step loader contract: start loading with loadAds, release with destroy.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

public interface IAdLoader {
    void loadAds();

    void destroy();
}
