// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bykv.vk.openvk.api.proto;

public interface EventListener {
    ValueSet onEvent(int code, Result result);
}
