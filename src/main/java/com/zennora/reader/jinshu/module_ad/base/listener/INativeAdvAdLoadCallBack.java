/*
 * The single answer of a native load: the loaded data, or a code and message.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

public interface INativeAdvAdLoadCallBack<T> {
    void onAdLoadSuccess(T data);

    void onAdLoadFailed(int code, String message);
}
