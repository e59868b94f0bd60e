/*
 * Configures and starts the analytics SDK in one call. initSdk builds the options in order: the
 * report URL from the static field, then a CDA app id chosen by the current app variant, then the
 * channel id and a flush interval with debug output off. enableDeviceInfo then switches on the
 * device fields. Finally the SDK is initialised with a ZMDataAppParams that supplies app-side
 * identifiers.
 */
package com.zennora.reader.jinshu.lib_common.zmdata;

import android.content.Context;

import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.utils.AppUtils;
import com.jaltabex.sdk.api.ZMConfigOptions;
import com.jaltabex.sdk.api.ZMDataSDKManager;

public class MyZMDataSDKManager {
    /** 接收日志上报的地址; start code or tests may point it elsewhere before initSdk. */
    public static String reportUrl = "https://report.example/dc/fcompb.pgs";

    /**
     * Every builder setting, including the device flags, must be applied before build(), because
     * the built options are what init receives.
     */
    public static void initSdk(Context context) {
        ZMConfigOptions.Builder builder = new ZMConfigOptions.Builder(context);
        builder.setReportUrl(reportUrl);
        //申请到的CDA appId
        builder.setCdaAppId(AppUtils.APP.WANGSHU == AppUtils.getCurrentApp()?"YOUR_CDA_APP_ID_WS":"YOUR_CDA_APP_ID");
        // 渠道id
        builder.setChannelId(ChannelUtils.getChannelId());
        //设置间隔上报time
        builder.setFlushTime(15 * 1000);
        // true时输出日志。
        builder.enableDebug(Boolean.FALSE);

        // Called on the same builder so the device flags are part of the options built just below.
        enableDeviceInfo(builder);

        // 初始化sdk
        ZMDataSDKManager.getInstance().init(context, builder.build(), new ZMDataAppParams());
    }

    /**
     * Every flag here is set to true and none is turned off. Because the method is public, it can
     * be applied to any ZMConfigOptions.Builder, not only the one in initSdk.
     */
    public static void enableDeviceInfo(ZMConfigOptions.Builder builder) {
        //radio
        builder.enableCarrier(true);
        builder.enableNetWorkTypeEnable(true);

        //device
        builder.enableBrand(true);
        builder.enableModel(true);
        builder.enableProduct(true);
        builder.enableManufactuer(true);
        builder.enableBoard(true);
        builder.enableCpuAbi(true);
        builder.enableDevice(true);
        builder.enableDisplay(true);
        builder.enableHost(true);
        builder.enableId(true);
        builder.enableTags(true);
        builder.enableType(true);
        builder.enableUser(true);
        builder.enableResolution(true);

        //OS
        builder.enableOS(true);
        builder.enableOSVersion(true);
        builder.enableLanguage(true);

        //Hardware
        builder.enableHardware(true);
        builder.enableFingerPrint(true);
        builder.enableTimeZone(true);

        //CPU
        builder.enableCpuCore(true);
        builder.enableMaxCpuHZ(true);

        //Memory

        builder.enableMemorySize(true);

        //Build
        builder.enableIncremental(true);

        //Radio
        builder.enableRadio(true);


    }
}
