// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Map;

public interface MediationAdEcpmInfo {
    String getSdkName();

    String getCustomSdkName();

    String getSlotId();

    String getEcpm();

    int getReqBiddingType();

    String getErrorMsg();

    String getRequestId();

    String getRitType();

    String getSegmentId();

    String getChannel();

    String getSubChannel();

    String getAbTestId();

    String getScenarioId();

    String getLevelTag();

    Map<String, String> getCustomData();
}
