/*
 * Supplies the analytics SDK with app-side identifiers through IAppParams. The Android ID and MAC
 * come from DeviceUtils using the application instance, and the IMEI and MEID come from
 * DeviceUtils' cached values. The login id is the current user id, and the third-party id is the
 * Umeng id. Every other getter returns null.
 */
package com.zennora.reader.jinshu.lib_common.zmdata;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.DeviceUtils;
import com.zennora.reader.jinshu.lib_common.utils.UmengUtil;
import com.jaltabex.sdk.api.IAppParams;

/**
 * MyZMDataSDKManager.initSdk passes a new instance of this class to ZMDataSDKManager.init, and the
 * SDK reads the values through these getters.
 */
public class ZMDataAppParams implements IAppParams {
    @Override
    public String getAndroidId() {
        // Uses the ReaderApplication instance as the Context, so the getter needs no Context from
        // whoever calls it.
        return DeviceUtils.getAndroidId(ReaderApplication.getInstance());
    }

    @Override
    public String getIMEI() {
        // Returns DeviceUtils' cached IMEI; this getter does no device lookup of its own.
        return DeviceUtils.getCachedImei();
    }

    @Override
    public String getIMSI() {
        // Returning null means the app supplies no value for this field.
        return null;
    }

    @Override
    public String getMAC() {
        return DeviceUtils.getMacAddress(ReaderApplication.getInstance());
    }

    @Override
    public String getICCID() {
        return null;
    }

    @Override
    public String getMEID() {
        // Like the IMEI, the MEID comes from DeviceUtils' cached value.
        return DeviceUtils.getCachedMeid();
    }

    @Override
    public String getSN() {
        return null;
    }

    @Override
    public String getDHID() {
        return null;
    }

    @Override
    public String getOAID() {
        return null;
    }

    @Override
    public String getLoginId() {
        // Reflects the current account, so the value follows login and logout as UserAccountUtils
        // stores them.
        return UserAccountUtils.getUserId();
    }

    @Override
    public String getThirdID() {
        // The Umeng id is given to the SDK as its third-party id.
        return UmengUtil.getUmengId();
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getLatitude() {
        return null;
    }

    @Override
    public String getLongitude() {
        return null;
    }

    @Override
    public String getInstallApp() {
        return null;
    }

    /**
     * These device fields match the flags that MyZMDataSDKManager.enableDeviceInfo turns on, yet
     * each getter from here down returns null, so the app itself supplies none of them.
     */
    @Override
    public String getManufacturer() {
        return null;
    }

    @Override
    public String getModel() {
        return null;
    }

    @Override
    public String getCpuAbi() {
        return null;
    }

    @Override
    public String getTags() {
        return null;
    }

    @Override
    public String getUser() {
        return null;
    }

    @Override
    public String getDisplay() {
        return null;
    }

    @Override
    public String getHost() {
        return null;
    }

    @Override
    public String getProduct() {
        return null;
    }

    @Override
    public String getBrand() {
        return null;
    }

    @Override
    public String getDevice() {
        return null;
    }

    @Override
    public String getBoard() {
        return null;
    }

    @Override
    public String getOS() {
        return null;
    }

    @Override
    public String getOSVersion() {
        return null;
    }

    @Override
    public String getNetWorkType() {
        return null;
    }

    @Override
    public String getCarrier() {
        return null;
    }

    @Override
    public String getRadio() {
        return null;
    }

    @Override
    public String getHardware() {
        return null;
    }

    @Override
    public String getFingerPrint() {
        return null;
    }

    @Override
    public String getMemorySize() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getResolution() {
        return null;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public String getIncremental() {
        return null;
    }

    @Override
    public String getTimeZone() {
        return null;
    }

    @Override
    public String getCpuCore() {
        return null;
    }

    @Override
    public String getMaxCpuHZ() {
        return null;
    }
}
