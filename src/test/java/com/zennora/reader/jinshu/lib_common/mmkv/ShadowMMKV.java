/*
 * Replaces MMKV under Robolectric with a static HashMap, so code that stores settings through MMKV
 * can run in JVM tests. defaultMMKV builds one real MMKV object through reflection and caches it.
 * Every shadowed put and get on any instance goes to the same map. The typed getters cast whatever
 * was stored, so reading a key as a different type than it was written with throws a
 * ClassCastException. The Resetter clears both the map and the cached instance, so values do not
 * carry over from one test to the next.
 */
package com.zennora.reader.jinshu.lib_common.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.Map;

/**
 * MMKV 1.3.1 ships only Android (bionic) libmmkv.so, which the JVM under Robolectric cannot load:
 * this shadow keeps the default store in memory for tests.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * This map is shared by all shadowed instances, and its keys have no per-instance namespace.
     */
    private static final Map<String, Object> VALUES = new HashMap<>();
    private static MMKV defaultInstance;

    @RealObject
    private MMKV realObject;

    @Resetter
    public static void reset() {
        VALUES.clear();
        defaultInstance = null;
    }

    @Implementation
    protected static String initialize(Context context) {
        // Only builds the path under the app's files directory; nothing is created on disk.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        if (defaultInstance == null) {
            // The object is built once and then reused, so every caller gets the same instance.
            // The long argument only satisfies the constructor and is never read by the shadow.
            defaultInstance = ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, 1L));
        }
        return defaultInstance;
    }

    private SharedPreferences.Editor put(String key, Object value) {
        VALUES.put(key, value);
        // Returning the real object fits the SharedPreferences.Editor return type, so chained
        // calls keep working.
        return realObject;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(String key, T def) {
        // containsKey is used instead of a null check, so a stored null is returned rather than
        // the default.
        return VALUES.containsKey(key) ? (T) VALUES.get(key) : def;
    }

    @Implementation
    protected SharedPreferences.Editor putString(String key, String value) { return put(key, value); }

    @Implementation
    protected String getString(String key, String def) { return get(key, def); }

    @Implementation
    protected SharedPreferences.Editor putInt(String key, int value) { return put(key, value); }

    @Implementation
    protected int getInt(String key, int def) { return get(key, def); }

    @Implementation
    protected SharedPreferences.Editor putLong(String key, long value) { return put(key, value); }

    @Implementation
    protected long getLong(String key, long def) { return get(key, def); }

    @Implementation
    protected SharedPreferences.Editor putBoolean(String key, boolean value) { return put(key, value); }

    @Implementation
    protected boolean getBoolean(String key, boolean def) { return get(key, def); }

    /**
     * Parcelables go into the same map as the typed values, and encode always reports success.
     */
    @Implementation
    protected boolean encode(String key, Parcelable value) {
        VALUES.put(key, value);
        return true;
    }

    @Implementation
    protected <T extends Parcelable> T decodeParcelable(String key, Class<T> type) {
        // A missing key gives null, because Class.cast passes null through.
        return type.cast(VALUES.get(key));
    }

    @Implementation
    protected String[] allKeys() {
        return VALUES.keySet().toArray(new String[0]);
    }

    @Implementation
    protected void removeValueForKey(String key) {
        VALUES.remove(key);
    }
}
