/*
 * Parses the app details attached to an ad from a JSON object, along with a nested permission
 * block. The constructor stores the JSON and runs parseBaseInfo, which fills the public fields
 * with optString. It then builds a PermissionOptionsBean from the permission object, and that bean
 * builds one PermissionBean per object entry of its display_kvs array. Callers read the public
 * fields directly and use hasPermissions and isValidAppInfo to check the parsed permission data.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import com.zennora.reader.jinshu.module_ad.utils.AdJSONUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * APP 信息
 */
public class AppInfoBean {
    private static final String SOURCE_app_name = "app_name";
    private static final String SOURCE_pkg_name = "pkg_name";
    private static final String SOURCE_desc = "desc";
    private static final String SOURCE_display_style = "display_style";
    private static final String SOURCE_display_kvs = "display_kvs";
    private static final String SOURCE_name = "name";
    private static final String SOURCE_display_url = "display_url";
    private static final String SOURCE_btntext = "btntext";

    private static final String SOURCE_app_icon = "app_icon";
    private static final String SOURCE_app_size = "app_size";
    private static final String SOURCE_app_version = "app_version";

    private static final String SOURCE_app_dev_info = "app_dev_info";
    private static final String SOURCE_app_privacy_info = "app_privacy_info";
    private static final String SOURCE_app_permission = "app_permission";

    private JSONObject adContent;

    public String app_name;     //APP 名称
    public String pkg_name;     //APP 包名
    public String app_icon;     //APP Icon地址
    public String app_version;  //APP 版本
    public String app_size;     //APP 大小
    public String app_dev_info; //APP 开发者
    public String app_privacy_info; //APP 隐私协议地址
    public String btntext; //btn 文字
    public PermissionOptionsBean app_permission;    //APP 权限信息

    /**
     * A null JSON object leaves every field null; the object is kept in adContent either way.
     */
    public AppInfoBean(JSONObject jsonObject) {
        this.adContent = jsonObject;
        parseBaseInfo(jsonObject);
    }

    /**
     * 获取权限信息样式，无权限信息时为0
     */
    private int getPermissionStyle() {
        // Returns 0 both when there is no permission bean and when its style key was missing,
        // since optInt yields 0 for absent keys.
        if (app_permission == null) {
            return 0;
        }
        return app_permission.display_style;
    }

    /**
     * 解析APP 基本信息
     */
    private void parseBaseInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns an empty string for absent keys, so after parsing a non-null object
        // these fields are empty strings rather than null.
        app_name = jsonObject.optString(SOURCE_app_name);
        pkg_name = jsonObject.optString(SOURCE_pkg_name);
        app_icon = jsonObject.optString(SOURCE_app_icon);
        app_size = jsonObject.optString(SOURCE_app_size);
        app_version = jsonObject.optString(SOURCE_app_version);
        app_size = jsonObject.optString(SOURCE_app_size);
        app_dev_info = jsonObject.optString(SOURCE_app_dev_info);
        app_privacy_info = jsonObject.optString(SOURCE_app_privacy_info);
        btntext = jsonObject.optString(SOURCE_btntext);

        // Whether app_permission ends up null depends on what AdJSONUtil.getJsonObjectOrEmpty
        // returns; parsePermissions yields null only for a null object.
        JSONObject permission = AdJSONUtil.getJsonObjectOrEmpty(jsonObject, SOURCE_app_permission);
        app_permission = parsePermissions(permission);

    }

    /**
     * 解析权限信息
     */
    private PermissionOptionsBean parsePermissions(JSONObject jsonObject) {
        if (jsonObject != null) {
            return new PermissionOptionsBean(jsonObject);
        }

        return null;
    }

    /**
     * 是否含有权限信息
     */
    public boolean hasPermissions() {

        // display_kvs is null when the source array was missing or empty, so both the null check
        // and the size check are needed.
        if (app_permission != null) {
            if (app_permission.display_kvs != null && app_permission.display_kvs.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是一个合法的APP信息
     */
    public boolean isValidAppInfo() {
        // Valid means a non-zero permission style. Style 3 still counts as valid, while a missing
        // permission block or a missing style does not.
        return getPermissionStyle() != 0;
    }

    /**
     * 获取APP权限信息
     */
    public static class PermissionOptionsBean {

        public int display_style; //1为样式值1,2为样式值2,3为不显示
        public String display_url;//权限详情链接地址
        public List<PermissionBean> display_kvs; // 权限列表

        public PermissionOptionsBean(JSONObject jsonObject) {
            // optInt gives 0 when display_style is absent, which isValidAppInfo treats as invalid.
            display_style = jsonObject.optInt(SOURCE_display_style);
            display_url = jsonObject.optString(SOURCE_display_url);
            JSONArray jsonArray = AdJSONUtil.getJsonArrayOrEmpty(jsonObject, SOURCE_display_kvs);
            display_kvs = parsePermissionItemsList(jsonArray);
        }

        /**
         * 解析权限项列表
         */
        private List<PermissionBean> parsePermissionItemsList(JSONArray array) {
            // Returns null rather than an empty list for a null or empty array. Entries that are
            // not JSON objects are skipped, so the result can be shorter than the array.
            List<PermissionBean> permissionBeans = null;
            if (array != null && array.length() > 0) {
                permissionBeans = new ArrayList<>();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    if (jsonObject != null) {
                        permissionBeans.add(new PermissionBean(jsonObject));
                    }
                }
            }
            return permissionBeans;
        }
    }


    /**
     * 具体权限信息
     */
    public static class PermissionBean {

        public String name; // 权限key
        public String desc; // 权限描述

        public PermissionBean(JSONObject jsonObject) {
            // Missing name or desc keys become empty strings.
            name = jsonObject.optString(SOURCE_name);
            desc = jsonObject.optString(SOURCE_desc);
        }
    }

}
