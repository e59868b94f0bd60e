// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);

    int intValue(int key);

    long longValue(int key);

    double doubleValue(int key);

    String stringValue(int key);
}
