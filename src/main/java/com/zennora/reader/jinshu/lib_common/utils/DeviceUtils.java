/*
 * Collects device identifiers and hardware details and packs them into one JSON string for the
 * rest of the app. Most readers keep results in static fields or in MMKV storage, so an expensive
 * or restricted lookup runs only until it yields a non-empty value. Identifier getters first check
 * the stored privacy-consent flag and return an empty string until the user has agreed.
 * getDeviceInfo is the main entry point: it calls the other getters, adds only non-empty optional
 * values, and reads the OAID, VAID and AAID that requestOaid stores once its asynchronous callback
 * succeeds.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.domain.event.AppWholeMessage;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.proxy.AppWholeManage;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class DeviceUtils {

    /**
     * Process-lifetime caches for the identifier getters below; an empty or null value counts as
     * "not read yet", so the lookup is retried on the next call.
     */
    public static String macAddress;
    public static String imei;
    public static String meid;
    public static String androidId;

    /**
     * Ignores any failure from JSONObject.put, such as the JSONException it throws for a NaN or
     * infinite double, so one bad value cannot abort building the whole object.
     */
    public static void putQuietly(JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Null or empty results are not treated as cached, so the secure setting is queried again on
     * each call until it returns a value.
     */
    public static String getAndroidId(Context context) {
        if (!isPrivacyAgreed()) {
            return "";
        }
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        LogUtils.d("隐私权限", "获取到的androidId:" + androidId);
        return androidId;
    }

    /**
     * Reads the battery design capacity through reflection on a hidden platform class. Only a
     * successful read is stored under device_battery_capacity, so after a failure this returns
     * "0.0" and tries again next time; for example, a capacity of 4000.0 is stored and returned as
     * "4000.0". The outer catch covers storage failures and returns "".
     */
    public static String getBatteryInfo() {
        try {
            String local = MMKVUtils.getInstance().getString("device_battery_capacity");
            if (!TextUtils.isEmpty(local)) {
                return local;
            }

            double mCapacity = 0.0d;
            try {
                Object mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
                        .getConstructor(new Class[]{Context.class}).newInstance(new Object[]{ReaderApplication.getInstance()});
                mCapacity = (Double) Class.forName("com.android.internal.os.PowerProfile")
                        .getMethod("getBatteryCapacity", new Class[0]).invoke(mPowerProfile, new Object[0]);
                MMKVUtils.getInstance().putString("device_battery_capacity", String.valueOf(mCapacity));
            } catch (Exception ignored) {
            }
            return String.valueOf(mCapacity);
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Produces a random UUID on first use and keeps it in MMKV, so the same value is returned
     * until app storage is cleared; no consent check applies here.
     */
    public static String getClientUuid() {
        String uuid = MMKVUtils.getInstance().getString("device_client_uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            MMKVUtils.getInstance().putString("device_client_uuid", uuid);
        }
        return uuid;
    }

    /**
     * Builds the identifier once and stores it under device_id, after which the stored value is
     * returned unchanged even if the MAC, IMEI or consent state changes later. Any part that is
     * missing is replaced by a random 32-hex-digit UUID, which is also stored so that rebuilding
     * gives the same result.
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static String buildDeviceId() {
        String deviceId = MMKVUtils.getInstance().getString("device_id");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        String mac = getMacAddress(ReaderApplication.getInstance());
        String mImei = getCachedImei();
        // A null, empty or all-zero-style placeholder MAC counts as missing, and the address is
        // then read directly from the wlan0 interface.
        if (mac == null || mac.isEmpty() || mac.equals("02:00:00:00:00:00")) {
            mac = getWlanMacAddress();
        }
        if (mac.isEmpty()) {
            mac = MMKVUtils.getInstance().getString("mac_uuid");
            if (mac.isEmpty()) {
                mac = UUID.randomUUID().toString().replaceAll("-", "");
                MMKVUtils.getInstance().putString("mac_uuid", mac);
            }
        }
        // getCachedImei returns "" without consent or permission, so in those cases the stored
        // random IMEI substitute is used.
        if (mImei == null || mImei.isEmpty()) {
            mImei = MMKVUtils.getInstance().getString("imei_uuid");
            if (mImei.isEmpty()) {
                mImei = UUID.randomUUID().toString().replaceAll("-", "");
                MMKVUtils.getInstance().putString("imei_uuid", mImei);
            }
        }
        // The "a" prefix makes the result non-empty in every case, so the check below always
        // passes. For example, MAC "0a1b2c3d4e5f" with no IMEI gives "a0a1b2c3d4e5f_" followed by
        // the 32 hex digits of the stored random value.
        deviceId = "a" + mac + "_" + mImei;
        if (!TextUtils.isEmpty(deviceId)) {
            MMKVUtils.getInstance().putString("device_id", deviceId);
        }
        return deviceId;
    }

    /**
     * In-memory copy of the value from buildDeviceId, filled the first time getCachedDeviceId runs
     * after consent.
     */
    public static String deviceId;

    /**
     * Returns "" until privacy consent is stored; after that, the first call builds or loads the
     * identifier and later calls reuse the static field.
     */
    public static String getCachedDeviceId() {
        if (!isPrivacyAgreed()) {
            return "";
        }
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        deviceId = buildDeviceId();
        LogUtils.d("隐私权限", "获取到的deviceId:" + deviceId);
        return deviceId;
    }

    /**
     * The dirPath argument is not read. Each optional value is added only when its getter returns
     * a non-empty string, so a consumer must handle absent keys.
     */
    public static String getDeviceInfo(Context context, String dirPath) {
        JSONObject jSONObject = new JSONObject();
        // Each named public field of Build is read by reflection and stored under its lowercase
        // name; for example, MODEL becomes "model". A field that is missing on the running
        // platform throws and is skipped.
        for (String fieldName : new String[]{"FINGERPRINT", "HARDWARE", "RADIO", "BOARD", "PRODUCT", "DISPLAY", "DEVICE", "MODEL", "CPU_ABI", "CPU_ABI2", "ID", "SERIAL", "MANUFACTURER", "BRAND"}) {
            try {
                Field field = android.os.Build.class.getField(fieldName);
                Object value = field.get(null);
                // Non-string values are kept as they are. String values equal to "unknown" or
                // empty are dropped.
                if (!(value instanceof String) || (!value.equals("unknown") && !((String) value).isEmpty())) {
                    jSONObject.put(fieldName.toLowerCase(), value);
                }
            } catch (Throwable ignored) {
            }
        }
        // SDK_INT is stored as a number and RELEASE as a string, under the keys "sdk_int" and
        // "release".
        for (String fieldName : new String[]{"SDK_INT", "RELEASE"}) {
            try {
                Field field = android.os.Build.VERSION.class.getField(fieldName);
                Object value = field.get(null);
                jSONObject.put(fieldName.toLowerCase(), value);
            } catch (Throwable ignored) {
            }
        }
        // These values exist only after a successful requestOaid callback; before that, whatever
        // the storage returns for a missing key is stored.
        putQuietly(jSONObject, "oaid", MMKVUtils.getInstance().getString("mmkv_common_key_oaid"));
        putQuietly(jSONObject, "aaid", MMKVUtils.getInstance().getString("mmkv_common_key_aaid"));
        putQuietly(jSONObject, "vaid", MMKVUtils.getInstance().getString("mmkv_common_key_vaid"));
        LogUtils.d("请求排查", "getDeviceInfo中的oaid值"+MMKVUtils.getInstance().getString("mmkv_common_key_oaid"));
        // Both key pairs receive the same value from the same getter, and each one is "" until
        // privacy consent has been given.
        putQuietly(jSONObject, "uuid_v1", getCachedDeviceId());
        putQuietly(jSONObject, "uuid_v2", getCachedDeviceId());
        putQuietly(jSONObject, "android_id", getAndroidId(context));
        putQuietly(jSONObject, "android_id_v2", getAndroidId(context));
        String imei1 = getImei1(context);
        if (imei1 != null && !imei1.isEmpty()) {
            putQuietly(jSONObject, "imei1", imei1);
        }
        String imei2 = getImei2(context);
        if (imei2 != null && !imei2.isEmpty()) {
            putQuietly(jSONObject, "imei2", imei2);
        }
        String cachedMeid = getCachedMeid();
        if (cachedMeid != null && !cachedMeid.isEmpty()) {
            putQuietly(jSONObject, "meid", cachedMeid);
        }
        putQuietly(jSONObject, "client_uuid", getClientUuid());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        putQuietly(jSONObject, "screen_width", displayMetrics.widthPixels);
        putQuietly(jSONObject, "screen_height", displayMetrics.heightPixels);
        String screenPpi = getScreenPpi();
        if (!TextUtils.isEmpty(screenPpi)) {
            putQuietly(jSONObject, "device_ppi", screenPpi);
        }
        String storageInfo = getStorageInfo();
        if (!TextUtils.isEmpty(storageInfo)) {
            putQuietly(jSONObject, "rom", storageInfo);
        }
        String memoryInfo = getMemoryInfo();
        if (!TextUtils.isEmpty(memoryInfo)) {
            putQuietly(jSONObject, "ram", memoryInfo);
        }
        String batteryInfo = getBatteryInfo();
        if (!TextUtils.isEmpty(batteryInfo)) {
            putQuietly(jSONObject, "battery_info", batteryInfo);
        }
        String fontScale = getFontScale();
        if (!TextUtils.isEmpty(fontScale)) {
            putQuietly(jSONObject, "fontSizeScale", fontScale);
        }
        String screenInch = getScreenInch();
        if (!TextUtils.isEmpty(screenInch)) {
            putQuietly(jSONObject, "screenInch", screenInch);
        }
        try {
            return jSONObject.toString();
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * Checks only the stored value, so this stays false until a requestOaid callback has stored a
     * non-empty OAID.
     */
    public static boolean hasOaid() {
        String oaid = MMKVUtils.getInstance().getString("mmkv_common_key_oaid");
        return !TextUtils.isEmpty(oaid);
    }

    /**
     * Does nothing without consent or below API 26. Otherwise the IDs arrive later through the
     * callback, so callers must not expect them to be stored when this method returns.
     */
    public static void requestOaid() {
        if (!isPrivacyAgreed()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        try {
            LogUtils.d("请求排查", "调用getOaid");
            new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void onIdsUpdated(boolean success, String oaid, String vaid, String aaid) {
                        LogUtils.d("请求排查", "oaid:"+oaid+"\nvaid:"+vaid+"\naaid:"+aaid);
                    // Each ID is stored only when it is non-empty. Only a new OAID posts the
                    // app-wide message, which tells listeners they can now read it from storage.
                    if (success) {
                        if (!TextUtils.isEmpty(oaid)) {
                            LogUtils.d("请求排查", "发送oaid获取成功的通知");
                            MMKVUtils.getInstance().putString("mmkv_common_key_oaid", oaid);
                            AppWholeManage.getInstance().getMessenger().input(new AppWholeMessage(21));
                        }
                        if (!TextUtils.isEmpty(vaid)) {
                            MMKVUtils.getInstance().putString("mmkv_common_key_vaid", vaid);
                        }
                        if (!TextUtils.isEmpty(aaid)) {
                            MMKVUtils.getInstance().putString("mmkv_common_key_aaid", aaid);
                        }
                    }

                }
            }).getDeviceIds(ReaderApplication.getInstance());
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the system font scale as text, such as "1.0" or "1.15"; the result is never empty,
     * so getDeviceInfo always adds it.
     */
    public static String getFontScale() {
        Context context = ReaderApplication.getInstance();
        return "" + context.getResources().getConfiguration().fontScale;
    }

    /**
     * Callers are expected to check READ_PHONE_STATE first, as getCachedImei does.
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static String readImei() {
        return readImeiOrMeid(true);
    }

    /**
     * Returns "" without consent. Otherwise the stored value is used when present; the platform is
     * queried only on API 23 and later with READ_PHONE_STATE granted, and any failure leaves the
     * stored or empty value.
     */
    public static String getImei1(Context context) {
        if (!isPrivacyAgreed()) {
            return "";
        }
        String imei1 = MMKVUtils.getInstance().getString("device_imei_v1");
        if (TextUtils.isEmpty(imei1)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(ReaderApplication.getInstance(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // getDeviceId(0) is stored as imei1, and getImei2 uses index 1. An empty or
                    // null result is still written to storage, so the lookup is retried on the
                    // next call.
                    imei1 = telephonyManager.getDeviceId(0);
                    try {
                        MMKVUtils.getInstance().putString("device_imei_v1", imei1);
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        if (imei1 == null) {
            imei1 = "";
        }
        LogUtils.d("隐私权限", "获取到的imei1:" + imei1);
        return imei1;
    }

    /**
     * Does the same as getImei1 for SIM slot index 1, stored under device_imei_v2. An empty result
     * is also stored, so the query is retried on later calls.
     */
    public static String getImei2(Context context) {
        if (!isPrivacyAgreed()) {
            return "";
        }
        String imei2 = MMKVUtils.getInstance().getString("device_imei_v2");
        if (TextUtils.isEmpty(imei2)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(ReaderApplication.getInstance(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    imei2 = telephonyManager.getDeviceId(1);
                    try {
                        MMKVUtils.getInstance().putString("device_imei_v2", imei2);
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        if (imei2 == null) {
            imei2 = "";
        }
        LogUtils.d("隐私权限", "获取到的imei2:" + imei2);
        return imei2;
    }

    /**
     * Returns "" on API 29 and later. On API 26 to 28 it asks for slot 0, then slot 1. On older
     * versions it tries a radio system property first, then the legacy device ID calls.
     */
    @SuppressLint("HardwareIds")
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static String readImeiOrMeid(boolean isImei) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        TelephonyManager telephonyManager = getTelephonyManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!isImei) {
                String meid2 = telephonyManager.getMeid(0);
                if (TextUtils.isEmpty(meid2)) {
                    meid2 = telephonyManager.getMeid(1);
                }
                return !TextUtils.isEmpty(meid2) ? meid2 : "";
            }
            String imei2 = telephonyManager.getImei(0);
            if (TextUtils.isEmpty(imei2)) {
                imei2 = telephonyManager.getImei(1);
            }
            return !TextUtils.isEmpty(imei2) ? imei2 : "";
        }
        // The property may hold one value per SIM, separated by a comma. With exactly two parts,
        // the lexicographically smaller non-empty one is chosen, so the result does not depend on
        // slot order; otherwise the first part is returned.
        String systemProperty = getSystemProperty(isImei ? "ril.gsm.imei" : "ril.cdma.meid");
        if (!TextUtils.isEmpty(systemProperty)) {
            String[] split = systemProperty.split(",");
            if (split.length == 2) {
                return minNonEmpty(split[0], split[1]);
            }
            return split[0];
        }
        String defaultDeviceId = telephonyManager.getDeviceId();
        String slotDeviceId = "";
        try {
            Class<?> cls = telephonyManager.getClass();
            Method method = cls.getMethod("getDeviceId", Integer.TYPE);
            Object[] objArr = new Object[1];
            // The reflective getDeviceId(int) call uses slot 1 for IMEI and slot 2 for MEID. If
            // the method is missing or the call fails, slotDeviceId stays "".
            objArr[0] = Integer.valueOf(isImei ? 1 : 2);
            slotDeviceId = (String) method.invoke(telephonyManager, objArr);
        } catch (NoSuchMethodException e2) {
        } catch (IllegalAccessException e3) {
        } catch (InvocationTargetException e4) {
        }
        // In the IMEI case, a value shorter than 15 characters is discarded, because a full IMEI
        // has 15 digits.
        if (isImei) {
            if (defaultDeviceId != null && defaultDeviceId.length() < 15) {
                defaultDeviceId = "";
            }
            if (slotDeviceId != null && slotDeviceId.length() < 15) {
                slotDeviceId = "";
            }
        } else {
            if (defaultDeviceId != null && defaultDeviceId.length() == 14) {
                defaultDeviceId = "";
            }
            if (slotDeviceId != null && slotDeviceId.length() == 14) {
                slotDeviceId = "";
            }
        }
        // Picks the same value whichever lookup found it. For example, ("", "358240051111110")
        // returns the second value.
        return minNonEmpty(defaultDeviceId, slotDeviceId);
    }

    /**
     * The result is cached in the static field, but an empty value leads to a fresh read on every
     * call. Below API 23 the permission is granted at install time, so the read is attempted
     * without a runtime check.
     */
    public static String getCachedImei() {
        if (!isPrivacyAgreed()) {
            return "";
        }
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(ReaderApplication.getInstance(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            imei = "";
        } else {
            imei = readImei();
        }
        LogUtils.d("隐私权限", "获取到的imeiString:" + imei);
        return imei;
    }

    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static String readMeid() {
        return readImeiOrMeid(false);
    }

    /**
     * Uses the same pattern as getCachedImei but reads the MEID into the meid field, and an empty
     * value is likewise re-read on each call.
     */
    public static String getCachedMeid() {
        if (!isPrivacyAgreed()) {
            return "";
        }
        if (!TextUtils.isEmpty(meid)) {
            return meid;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(ReaderApplication.getInstance(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            meid = "";
        } else {
            meid = readMeid();
        }
        LogUtils.d("隐私权限", "获取到的meidString:" + meid);
        return meid;
    }

    /**
     * Gives "" when both are empty and the non-empty one when only one is set. When both are set
     * it returns the smaller by String.compareTo, so ("b", "a") gives "a".
     */
    public static String minNonEmpty(String first, String second) {
        boolean firstEmpty = TextUtils.isEmpty(first);
        boolean secondEmpty = TextUtils.isEmpty(second);
        if (firstEmpty && secondEmpty) {
            return "";
        }
        if (!firstEmpty && !secondEmpty) {
            if (first.compareTo(second) > 0) {
                return second;
            }
            return first;
        } else if (!firstEmpty) {
            return first;
        } else {
            return second;
        }
    }

    /**
     * Uses the resources' display metrics and formats them as, for example,
     * "xppi:440.0-yppi:441.0". The result is never empty.
     */
    public static String getScreenPpi() {
        Context ctx = ReaderApplication.getInstance();
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        return "xppi:" + ((double) displayMetrics.xdpi) + "-yppi:" + ((double) displayMetrics.ydpi);
    }

    /**
     * The string is computed once and stored, so the available-RAM figure is a snapshot from the
     * first call and is not refreshed later. The format is
     * "avail_ram:<bytes>B-total_ram:<bytes>B".
     */
    public static String getMemoryInfo() {
        try {
            String local = MMKVUtils.getInstance().getString("device_rom");
            if (TextUtils.isEmpty(local)) {
                ActivityManager activityManager = (ActivityManager) ReaderApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                String availRam = memoryInfo.availMem + "B-";
                local = "avail_ram:" + availRam + "total_ram:" + memoryInfo.totalMem + "B";
                MMKVUtils.getInstance().putString("device_rom", local);
            }
            return local;
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Sizes of the data partition come from block count times block size, computed in long
     * arithmetic. For example, 1,000,000 available blocks of 4096 bytes give
     * "avail_rom:4096000000B-". The result is stored after the first call and returned unchanged
     * on later calls.
     */
    public static String getStorageInfo() {
        try {
            String local = MMKVUtils.getInstance().getString("device_ram");
            if (TextUtils.isEmpty(local)) {
                StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                long blockCount = statFs.getBlockCountLong();
                long availableBlocksLong = statFs.getAvailableBlocksLong();
                long blockSizeLong = statFs.getBlockSizeLong();
                String availRom = "avail_rom:" + ((availableBlocksLong * blockSizeLong)) + "B-";
                String totalRom = "total_rom:" + ((blockCount * blockSizeLong)) + "B";
                local = availRom + totalRom;
                MMKVUtils.getInstance().putString("device_ram", local);
            }
            return local;
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getScreenInch() {
        try {
            String local = MMKVUtils.getInstance().getString("device_screen_inch");
            if (TextUtils.isEmpty(local)) {
                WindowManager windowManager = (WindowManager) ReaderApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
                Display defaultDisplay = windowManager.getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getRealMetrics(displayMetrics);
                // Pixel counts divided by dpi give the width and height in inches, and the
                // diagonal follows from Pythagoras. For example, 1080/400 = 2.7 and 2400/400 = 6
                // give sqrt(7.29 + 36) ≈ 6.58.
                double diagonalInches = Math.sqrt(Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2.0d) + Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2.0d));
                // ROUND_UP rounds away from zero to one decimal place, so 6.58 and 6.51 both
                // become "6.6". The value is then stored for later calls.
                local = new BigDecimal(diagonalInches).setScale(1, BigDecimal.ROUND_UP).toString();
                MMKVUtils.getInstance().putString("device_screen_inch", local);
            }
            return local;
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Calls the hidden SystemProperties.get(key, default) by reflection with "" as the default.
     * Because the method is static, the receiver passed to invoke is ignored. Any reflection
     * failure also returns "".
     */
    public static String getSystemProperty(String key) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class, String.class);
            return (String) method.invoke(cls, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Obtains the telephony service from the application returned by Utils.getApp(), not from a
     * caller-supplied context.
     */
    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Not gated by consent. A non-empty result is kept for the rest of the process, while null or
     * empty results lead to a new NetworkUtils lookup on the next call.
     */
    public static String getMacAddress(Context context) {
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }
        macAddress = NetworkUtils.getMacAddress(context);
        LogUtils.d("隐私权限", "获取到的macString:" + macAddress);
        return macAddress;
    }

    /**
     * Scans the network interfaces for one named wlan0, ignoring case. The first match decides the
     * result: a null hardware address gives "", and otherwise each byte becomes two lowercase hex
     * digits with no separators, so bytes 0x0A, 0xFF give "0aff". If no interface matches, or any
     * call throws, the result is "".
     */
    public static String getWlanMacAddress() {
        String str = "";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        return "";
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    for (byte b : hardwareAddress) {
                        stringBuilder.append(String.format("%02x", new Object[]{Byte.valueOf(b)}));
                    }
                    return stringBuilder.toString();
                }
            }
            return str;
        } catch (Throwable e) {
            return str;
        }
    }

    /**
     * Reads the stored consent flag, which is false when it was never set. Every consent-gated
     * getter above depends on this, so identifiers stay empty until the consent flow stores true.
     */
    public static boolean isPrivacyAgreed() {
        return MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy", false);
    }

}
