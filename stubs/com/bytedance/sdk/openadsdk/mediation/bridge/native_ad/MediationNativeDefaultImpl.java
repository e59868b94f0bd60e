// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk.mediation.bridge.native_ad;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/** A stand-in ad comes as a ready view (express), is ready at once, and has no eCPM from a mediated network. */
public class MediationNativeDefaultImpl implements MediationNativeManager {
    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        return null;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isExpress() {
        return true;
    }
}
