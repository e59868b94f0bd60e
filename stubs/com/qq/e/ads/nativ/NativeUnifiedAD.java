// Stand-in for the GDT (Tencent) ad SDK, which is not served.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.PlaceholderAds;

import java.util.Collections;

public class NativeUnifiedAD {
    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMaxVideoDuration(int seconds) {
    }

    /**
     * Here count is ignored: a fill always brings exactly one ad, whatever number was asked for.
     */
    public void loadData(int count) {
        PlaceholderAds.post(() -> {
            if (PlaceholderAds.fills(posId)) {
                listener.onADLoaded(Collections.singletonList(new NativeUnifiedADData(context)));
            } else {
                listener.onNoAD(PlaceholderAds.NO_FILL);
            }
        });
    }
}
