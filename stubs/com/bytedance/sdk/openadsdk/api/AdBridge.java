// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk.api;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.api.adapter.listener.InteractionListenerWrapper;

/** The SDK side of one loaded placeholder ad: values hold its view (6081) as video media (6069); register and render calls report back. */
public class AdBridge implements Bridge {
    private final ValueSet values;
    private EventListener renderListener;

    public AdBridge(View view) {
        values = ParamBuilder.create().add(6081, view).add(6069, TTAdConstant.IMAGE_MODE_VIDEO).build();
    }

    @Override
    public ValueSet values() {
        return values;
    }

    @Override
    public <T> T call(int code, ValueSet params, Class<T> type) {
        EventListener listener = params == null ? null : params.objectValue(20034, EventListener.class);
        Result shown = AdNativeImpl.result(true, 0, null, ParamBuilder.create().add(20038, this).build());
        if (code >= 6074 && code <= 6078 && listener != null) {
            AdNativeImpl.post(() -> listener.onEvent(InteractionListenerWrapper.SHOW, shown));
        } else if (code == 6084) {
            renderListener = listener;
        } else if (code == 6083 && renderListener != null) {
            EventListener rendered = renderListener;
            AdNativeImpl.post(() -> {
                rendered.onEvent(InteractionListenerWrapper.RENDERED, AdNativeImpl.result(true, 0, null, values));
                rendered.onEvent(InteractionListenerWrapper.SHOW, shown);
            });
        }
        return null;
    }
}
