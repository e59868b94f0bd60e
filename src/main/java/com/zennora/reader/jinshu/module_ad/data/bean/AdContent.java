/*
 * Wraps one JSONObject as a key-value record of an ad's display and download metadata. Setters
 * write fixed keys through a private put that swallows every error, and most of them skip null or
 * empty input so that earlier values survive. Getters read back with JSON opt/get calls, so a
 * missing key gives "" or 0 rather than an exception. getInfo exposes the same live object, so
 * whatever it returns is exactly what the setters built.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdContent {
    /**
     * The single backing store: every setter writes a key here and every getter reads one.
     */
    private JSONObject mInfo;

    public AdContent() {
        mInfo = new JSONObject();
    }

    /**
     * Round-trips the argument through its JSON text into a new JSONObject, so later puts do not
     * affect the caller's object; if parsing fails the record starts empty.
     */
    public AdContent(@NonNull JSONObject obj) {
        try {
            mInfo = new JSONObject(obj.toString());
        } catch (JSONException e) {
            mInfo = new JSONObject();
        }
    }

    @NonNull
    public JSONObject getInfo() {
        // Returns the live backing object, not a copy; changes made through it are visible to
        // every getter.
        return mInfo;
    }

    /**
     * Any Throwable from JSONObject.put is discarded, so setters never throw and a failed write is
     * simply lost. A null value removes the key under Android's JSONObject.put.
     */
    private void put(String key, Object obj) {
        try {
            mInfo.put(key, obj);
        } catch (Throwable e) {
        }
    }

    /**
     * A null or empty list leaves any existing image_urls untouched; otherwise the URLs replace it
     * in list order. Elements must be non-null, because getImageUrl is called outside put's try
     * block.
     */
    public void setAdImages(List<AdImage> images) {
        if (images != null && images.size() > 0) {
            JSONArray urls = new JSONArray();
            for (int i = 0; i < images.size(); i++) {
                urls.put(images.get(i).getImageUrl());
            }
            put("image_urls", urls);
        }
    }

    public JSONArray getAdImages() {
        return mInfo.optJSONArray("image_urls");
    }

    /**
     * Unlike most setters there is no empty check: null removes logo_url and "" is stored as is.
     * setAdSource and setGroMoreAdnName behave the same way.
     */
    public void setAdLogo(String adLogo) {
        put("logo_url", adLogo);
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            put("title", title);
        }
    }

    public void setDesc(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            put("desc", desc);
        }
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        return mInfo.optString("title");
    }

    public void setBtnText(String btnText) {
        if (!TextUtils.isEmpty(btnText)) {
            put("btntext", btnText);
        }
    }

    /**
     * -1 means "leave unchanged", so setW(-1) keeps a previous width; getW returns 0 when no width
     * was ever stored.
     */
    public void setW(int w) {
        if (w != -1) {
            put("w", w);
        }
    }

    public int getW() {
        return mInfo.optInt("w");
    }

    public void setH(int h) {
        if (h != -1) {
            put("h", h);
        }
    }

    public int getH() {
        return mInfo.optInt("h");
    }

    public void setAdSource(String source) {
        put("source", source);
    }

    /**
     * No setter in this class writes video_cover_url, so the value comes only through the
     * JSONObject constructor or getInfo(); it falls back to "".
     */
    public String getSourceVideoCoverUrl() {
        return mInfo.optString("video_cover_url", "");
    }

    public void setAppVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            put("app_version", version);
        }
    }

    public void setAppPkgName(String pkgName) {
        if (!TextUtils.isEmpty(pkgName)) {
            put("pkg_name", pkgName);
        }
    }

    /**
     * Each entry becomes {"name": key, "desc": value}, and entries with an empty key or value are
     * skipped. For example, {"CAMERA":"photos", "":"x"} yields a one-element array. The key is
     * written only if something survives.
     */
    public void setDownloadPermissionList(Map<String, String> privacyPermissions) {
        if (privacyPermissions == null || privacyPermissions.size() <= 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> item : privacyPermissions.entrySet()) {
            if (item == null || TextUtils.isEmpty(item.getKey()) || TextUtils.isEmpty(item.getValue())) {
                continue;
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", item.getKey());
                jsonObject.put("desc", item.getValue());
                jsonArray.put(jsonObject);
            } catch (Exception e) {

            }
        }
        if (jsonArray.length() > 0) {
            put("download_permission_list", jsonArray);
        }
    }

    public void setDownloadPrivacyAgreement(String url) {
        if (!TextUtils.isEmpty(url)) {
            put("download_privacy_agreement", url);
        }
    }

    public void setAppName(String appName) {
        if (!TextUtils.isEmpty(appName)) {
            put("app_name", appName);
        }
    }

    public void setAppIcon(String appIcon) {
        if (!TextUtils.isEmpty(appIcon)) {
            put("app_icon", appIcon);
        }
    }

    public void setDownLoadAuthorName(String adAppDeveloper) {
        if (!TextUtils.isEmpty(adAppDeveloper)) {
            put("download_author_name", adAppDeveloper);
        }
    }

    public void setDownLoadAppName(String appName) {
        if (!TextUtils.isEmpty(appName)) {
            put("download_app_name", appName);
        }
    }

    public void setDownLoadAppVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            put("download_app_version", version);
        }
    }

    public void setEcpm(int ecpm) {
        put("ecpm", ecpm);

    }

    /**
     * getInt throws when config_ecpm is missing or not numeric, and the catch turns that into 0. A
     * numeric string such as "12" is coerced to 12.
     */
    public int getConfigEcpm() {
        int ecpm = 0;
        try {
            ecpm = mInfo.getInt("config_ecpm");
        } catch (Throwable e) {
        }
        return ecpm;
    }

    public void setConfigEcpm(int ecpm) {
        put("config_ecpm", ecpm);
    }

    public void setDspId(int id) {
        put("dspid", id);
    }

    /**
     * optString on the stored array returns its JSON text, e.g. ["a","b"], or "" when image_urls
     * is absent.
     */
    public String getImages() {
        return mInfo.optString("image_urls");
    }

    public void setSourceAdn(String adn) {
        if (!TextUtils.isEmpty(adn)) {
            put("source_adn", adn);
        }
    }

    public String getSourceAdn() {
        return mInfo.optString("source_adn");
    }

    public void setGroMoreAdnName(String adnName) {
        put("gromore_adn_name", adnName);
    }

    public void setRenderType(int renderType) {
        put("render_type", renderType);
    }

    /**
     * 穿山甲的 request_id
     */
    public void setCsjRequestId(String requestId) {
        if (!TextUtils.isEmpty(requestId)) {
            put("csj_request_id", requestId);
        }
    }

    /**
     * 穿山甲的 request_id
     */
    public String getCsjRequestId() {
        return mInfo.optString("csj_request_id");
    }

    /**
     * 图片模式
     */
    public void setImageMode(int imageMode) {
        put("image_mode", imageMode);
    }

    public void setAdActionUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            put("action_url", url);
        }
    }

    public String getAdActionUrl() {
        if (mInfo != null) {
            return mInfo.optString("action_url");
        }
        return "";
    }

    /**
     * Always replaces image_urls with a one-element array; a null adImage throws before put is
     * reached.
     */
    public void setAdImage(AdImage adImage) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(adImage.getImageUrl());
        put("image_urls", jsonArray);
    }

    /**
     * 取得下载应用名称
     */
    public String getDownLoadAppName() {
        return mInfo.optString("download_app_name");
    }

    /**
     * 应用权限地址
     */
    public void setDownloadPermissionUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            put("download_permission_url", url);
        }
    }

    /**
     * 应用权限地址
     */
    public String getDownloadPermissionUrl() {
        return mInfo.optString("download_permission_url");
    }

    /**
     * 取得应用权限列表
     */
    public JSONArray getSourceDownloadPermissionList() {
        return mInfo.optJSONArray("download_permission_list");
    }

    /**
     * 取得开发者信息
     */
    public String getDownLoadAuthorName() {
        return mInfo.optString("download_author_name");
    }

    /**
     * 取得app应用版本号
     */
    public String getDownLoadAppVersion() {
        return mInfo.optString("download_app_version");
    }

    /**
     * 取得隐私协议链接
     */
    public String getDownloadPrivacyAgreement() {
        return mInfo.optString("download_privacy_agreement");
    }
}
