// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk.api.adapter.download;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.api.adapter.BaseListenerWrapper;

public class DownloadListenerWrapper extends BaseListenerWrapper<TTAppDownloadListener> {
    public DownloadListenerWrapper(TTAppDownloadListener listener) {
        super(listener);
    }
}
