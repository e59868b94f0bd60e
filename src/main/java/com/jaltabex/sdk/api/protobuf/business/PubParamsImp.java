/*
 * Gathers app and device values from an Android Context. The version code and name are read once,
 * in the constructor. The network type and timestamp are computed anew on each getter call.
 */
package com.jaltabex.sdk.api.protobuf.business;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;

public class PubParamsImp {

    private Context mContext;

    /** 版本号 */
    private int verCode;

    /** 版本名称 */
    private String verName;

    /** 多语言 */
    private String language;

    /** 网络类型 */
    private String netModel;

    public PubParamsImp(Context context) {

        mContext = context;
        String packageName = mContext.getPackageName();
        try {

            // Flag 0 asks for no extra package data. If the lookup fails, the exception is
            // printed, verCode stays 0 and verName stays null, and getVerName turns that null into
            // "".
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            this.verCode = packageInfo.versionCode;
            this.verName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        // Language is always empty here, so the null check in getLanguage never fires after
        // construction.
        this.language = "";

    }

    public String getLanguage() {

        return this.language == null ? "" : language;
    }

    public String getNetModel() {

        // The network type is queried on every call and turned into text. The netModel field only
        // keeps the latest result.
        this.netModel = String.valueOf(NetworkUtils.getNetworkType(mContext));
        return this.netModel;
    }

    public long getTs() {

        return System.currentTimeMillis();
    }

    public int getVerCode() {

        return this.verCode;
    }

    public String getVerName() {

        return this.verName == null ? "" : verName;
    }

}
