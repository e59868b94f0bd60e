/*
 * Tells which of several branded reader apps is running by matching the application's package
 * name, and maps that to an app key and a platform string. getCurrentApp reads the package name
 * from the ReaderApplication singleton. getAppKey and getAppPlatform call it again for each
 * comparison in their chains. A package name that matches none of the branches counts as WANGSHU.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;

/**
 * App工具类
 */
public class AppUtils {

    public static APP getCurrentApp() {
        // Needs ReaderApplication.getInstance() to return the running application, so this must
        // not be called before that instance is set.
        String packageName = ReaderApplication.getInstance().getPackageName();
        if ("com.zennora.reader.jinshu".equals(packageName)) {
            return APP.JINSHU;
        } else if ("com.zennora.reader.wangshu".equals(packageName)) {
            return APP.WANGSHU;
        } else if ("com.zennora.reader.fanyue".equals(packageName)) {
            return APP.FANYUE;
        } else if ("com.zennora.reader.tianman".equals(packageName)) {
            return APP.TIANMAN;
        } else if ("com.zennora.reader.yueyin".equals(packageName)) {
            return APP.YUEYIN;
        } else if ("com.zennora.reader.zhuixiang".equals(packageName)) {
            return APP.ZHUIXIANG;
        } else if ("com.zennora.reader.qinghui".equals(packageName)) {
            return APP.QINGHUI;
        } else if ("com.zennora.reader.qiezi".equals(packageName)) {
            return APP.QIEZI;
        } else if ("com.zennora.reader.xiangting".equals(packageName)) {
            return APP.XIANGTING;
        } else if ("com.kong.app.book".equals(packageName)) {
            return APP.KOUDAISHUWO;
        } else {
            return APP.WANGSHU;
        }
    }

    public static String getAppKey() {
        // Each branch calls getCurrentApp again and re-reads the package name. JINSHU has no
        // branch of its own, so it falls to the else and gets "wangshu", as WANGSHU does.
        if (getCurrentApp() == APP.FANYUE) {
            return "fanyue";
        } else if (getCurrentApp() == APP.TIANMAN) {
            return "tianman";
        } else if (getCurrentApp() == APP.YUEYIN) {
            return "yueyin";
        } else if (getCurrentApp() == APP.ZHUIXIANG) {
            return "zhuixiang";
        } else if (getCurrentApp() == APP.QINGHUI) {
            return "qinghui";
        } else if (getCurrentApp() == APP.QIEZI) {
            return "qiezi";
        } else if (getCurrentApp() == APP.XIANGTING) {
            return "xiangting";
        } else if (getCurrentApp() == APP.KOUDAISHUWO) {
            return "book";
        } else {
            return "wangshu";
        }
    }

    public static String getAppPlatform() {
        // Only JINSHU and WANGSHU get their own strings; every other app, KOUDAISHUWO included,
        // returns "android_fanyue".
        if (getCurrentApp() == APP.JINSHU) {
            return "android_jinshu";
        } else if (getCurrentApp() == APP.WANGSHU) {
            return "android_wangshu";
        } else {
            return "android_fanyue";
        }
    }

    // 当前App
    public enum APP {
        /**
         * Each constant carries a display name, stored in app_name.
         */
        JINSHU("锦书"),
        WANGSHU("网书"),
        FANYUE("泛阅"),
        TIANMAN("小甜漫"),
        YUEYIN("阅吟"),
        ZHUIXIANG("追享"),
        QINGHUI("青荟"),
        QIEZI("茄子小说"),
        XIANGTING("享听听书"),
        KOUDAISHUWO("口袋书屋");

        APP(String app_name) {
            this.app_name = app_name;
        }

        /**
         * Builds a new array on each call with all ten constants in declaration order, so callers
         * may change it freely.
         */
        public static APP[] getAllApps() {
            return new APP[]{
                    JINSHU, WANGSHU, FANYUE, TIANMAN, YUEYIN, ZHUIXIANG, QINGHUI, QIEZI, XIANGTING, KOUDAISHUWO};
        }

        private final String app_name;
    }

}
