/*
 * Supplies a fixed set of public parameter values through getters. Only getAppId and getPid read
 * live state: on each call they read the configuration options held by the ZMDataSDKManager
 * singleton. Every other getter returns a constant, which is an empty string, false or 0.
 */
package com.jaltabex.sdk.api.protobuf.business;

import com.jaltabex.sdk.api.ZMDataSDKManager;

public class PubParams {

    public String getUserToken() {

        return "";
    }

    public String getSessionId() {

        return "";
    }

    public String getAppId() {

        // This is read on every call rather than cached, so a later change to the config options
        // shows up here. If zmConfigOptions is null, this throws a NullPointerException.
        return ZMDataSDKManager.getInstance().zmConfigOptions.appId;
    }

    public String getAraCode() {

        return "";
    }

    public String getPid() {

        // Uses the same singleton lookup as getAppId and reads the pid field of the same options
        // object.
        return ZMDataSDKManager.getInstance().zmConfigOptions.pid;
    }

    public String getChanId() {

        return "";

    }

    public String getOrigChanId() {

        return "";
    }

    public String getProcessId() {

        return "";
    }

    /**
     * The boolean getters here and openDbError always report false.
     */
    public boolean isForceground() {

        return false;
    }

    /**
     * The numeric getters from here through getVersionNun all return 0.
     */
    public long getGroupId() {

        return 0;
    }

    public long getBuketId() {

        return 0;
    }

    public long getExpId() {

        return 0;
    }

    public String getMapSp() {

        return "";
    }

    public long getVersionNun() {

        return 0;
    }

    public String getUHID() {

        return "";
    }

    public String getDHID() {

        return "";
    }

    public String getOid() {

        return "";
    }

    public boolean openDbError() {

        return false;
    }

    public String getIMEI() {

        return "";
    }

    public String getMac() {

        return "";
    }

    public String getSR() {

        return "";
    }

    public String getLati() {

        return "";
    }

    public String getLongi() {

        return "";
    }

    public String getAndroidId() {

        return "";
    }

    public String getSN() {

        return "";
    }

    public String getBssid() {

        return "";
    }

    public String getSsid() {

        return "";
    }

}
