/*
 * Declares a read-only contract through which an implementation exposes device build fields,
 * system, hardware, locale, network, account, identifier and location values. Every member is a
 * no-argument getter returning a String, so numeric values arrive as text whose format the
 * implementation decides. The interface keeps no state and sets no order of calls.
 */
package com.jaltabex.sdk.api;

/**
 * 设备参数信息
 */
public interface IAppParams {
    /******************************设备、系统信息*********************************************/
    public String getDHID();
    public String getBoard();
    public String getBrand();
    public String getDevice();
    public String getDisplay();
    public String getFingerPrint();
    public String getHardware();
    public String getHost();
    public String getIncremental();
    public String getManufacturer();
    public String getModel();
    public String getProduct();
    public String getRadio();
    public String getSN();
    public String getTags();
    public String getType();
    public String getUser();


    public String getOS();
    public String getOSVersion();
    public String getId();

    public String getCarrier();
    /**
     * Memory size and CPU frequency come back as strings, and the interface fixes neither their
     * units nor their formatting.
     */
    public String getMemorySize();
    public String getMaxCpuHZ();

    /** cpu架构 */
    public String getCpuAbi();

    /** cpu核数 */
    public String getCpuCore();

    /** 当前语言 */
    public String getLanguage();

    /** 分辨率 */
    public String getResolution();

    /** 当前时区 */
    public String getTimeZone();

    /** 已安装应用 */
    public String getInstallApp();

    /** 用户账号 */
    public String getLoginId();

    public String getThirdID();

    /** 网络类型 */
    public String getNetWorkType();

    public String getMEID();

    public String getICCID();

    public String getIMSI();

    /** 手机mac地址 */
    public String getMAC();

    /** 手机android id */
    public String getAndroidId();

    /** 手机IMEI号 */
    public String getIMEI();

    /** 纬度 */
    public String getLatitude();

    /** 经度 */
    public String getLongitude();

    public String getOAID();
}
