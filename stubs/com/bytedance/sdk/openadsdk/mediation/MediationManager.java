// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk.mediation;

import android.content.Context;

import java.util.List;

/** Stand-in ads load at once, so there is nothing to preload. */
public class MediationManager {
    public void preload(Context context, List<MediationPreloadRequestInfo> requests, int parallelNum, int requestIntervalS) {
    }
}
