/*
 * Holds the wrapped listener of type T for subclasses and supplies a default onEvent that ignores
 * the event and returns null.
 */
package com.bytedance.sdk.openadsdk.api.adapter;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public abstract class BaseListenerWrapper<T> implements EventListener {
    public final T listener;

    public BaseListenerWrapper(T listener) {
        this.listener = listener;
    }

    @Override
    public ValueSet onEvent(int code, Result result) {
        return null;
    }
}
