/*
 * Singleton wrapper over MMKV's default instance. init must run once with the Application before
 * any get or put, and each other method fetches defaultMMKV() afresh and delegates one call to it.
 * Missing keys read back as fixed defaults rather than as an absence marker.
 */
package com.zennora.reader.jinshu.lib_common.mmkv;

import android.app.Application;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.List;

public final class MMKVUtils {

    public static class SingletonHolder {
        public static final MMKVUtils instance = new MMKVUtils();

        public static MMKVUtils getInstance() {
            return instance;
        }
    }

    public static MMKVUtils getInstance() {
        return SingletonHolder.getInstance();
    }

    private MMKVUtils() {

    }

    /**
     * 【第一步】Utils工具的初始化事件
     *
     * @param application
     */
    public void init(@NonNull final Application application) {
        MMKV.initialize(application);
    }

    /**
     * 【第二步】使用Map接口透明编码解码，支持现有大部分TYPE类型
     *
     * @param key   键名
     * @param value 键值
     */
    public void putString(@NonNull final String key, @NonNull final String value) {
        MMKV.defaultMMKV().putString(key, value);
    }

    /**
     * 全局搜索：{@link MMKVConstant}
     *
     * @param key          MMKV配置文件的键名
     * @return
     */
    public String getString(@NonNull final String key) {
        // An unset key returns an empty string, so an empty stored value and no value look the
        // same.
        return MMKV.defaultMMKV().getString(key, "");
    }

    public void putInt(@NonNull final String key, final int value) {
        MMKV.defaultMMKV().putInt(key, value);
    }

    public int getInt(@NonNull final String key) {
        // -1 is returned for an unset key, so a stored -1 cannot be told apart from no value.
        return MMKV.defaultMMKV().getInt(key, -1);
    }

    public void putLong(@NonNull final String key, final long value) {
        MMKV.defaultMMKV().putLong(key, value);
    }

    public long getLong(@NonNull final String key) {
        // Same -1 default as getInt.
        return MMKV.defaultMMKV().getLong(key, -1);
    }

    public void putBoolean(@NonNull final String key, final boolean value) {
        MMKV.defaultMMKV().putBoolean(key, value);
    }

    public boolean getBoolean(@NonNull final String key, boolean defaultValue) {
        return MMKV.defaultMMKV().getBoolean(key, defaultValue);
    }

    public void putParcelable(@NonNull String key, @NonNull Parcelable obj) {
        MMKV.defaultMMKV().encode(key, obj);
    }

    public <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        return MMKV.defaultMMKV().decodeParcelable(key, tClass);
    }

    public List<String> getAllKeys() {
        String[] allKeys = MMKV.defaultMMKV().allKeys();
        // Returns null rather than an empty list when MMKV gives no key array. The list from
        // Arrays.asList is fixed-size and backed by that array, so add and remove throw
        // UnsupportedOperationException.
        if (allKeys != null) {
            return Arrays.asList(allKeys);
        }
        return null;
    }

    /**
     * 删除指定KEY的键值
     *
     * @param key 键名
     */
    public void remove(@NonNull final String key) {
        MMKV.defaultMMKV().removeValueForKey(key);
    }

}
