// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk.api.dislike;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.FilterWord;

public class FilterWordImpl implements FilterWord {
    public FilterWordImpl(Bridge bridge) {
    }
}
