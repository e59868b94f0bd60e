// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}
