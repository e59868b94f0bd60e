/*
 * Accessors for an ad's content, id, network id, key and session id.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import com.zennora.reader.jinshu.module_ad.data.bean.AdContent;

public interface IWXAdFun {
    AdContent getAdContent();

    String getAdid();

    int getDspId();

    String getKey();

    String getSessionID();
}
