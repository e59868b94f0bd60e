// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int code, ValueSet params, Class<T> type);

    ValueSet values();
}
