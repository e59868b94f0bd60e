/*
 * One method that starts a prepared ad request.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

public interface IAdRequester {
    void request();
}
