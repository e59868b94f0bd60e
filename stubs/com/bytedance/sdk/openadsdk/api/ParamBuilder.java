// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk.api;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

public final class ParamBuilder {
    private final Map<Integer, Object> map = new HashMap<>();

    public static ParamBuilder create() {
        return new ParamBuilder();
    }

    public ParamBuilder add(int key, Object value) {
        map.put(key, value);
        return this;
    }

    public ValueSet build() {
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object value = map.get(key);
                return type.isInstance(value) ? type.cast(value) : null;
            }

            private Number number(int key) {
                Object value = map.get(key);
                return value instanceof Number ? (Number) value : 0;
            }

            @Override
            public int intValue(int key) {
                return number(key).intValue();
            }

            @Override
            public long longValue(int key) {
                return number(key).longValue();
            }

            @Override
            public double doubleValue(int key) {
                return number(key).doubleValue();
            }

            @Override
            public String stringValue(int key) {
                return objectValue(key, String.class);
            }
        };
    }
}
