/*
 * Read view of one native ad: text, images and icon, price and bid type, download app details and
 * permissions, source and ids, and expiry, plus hooks for the show scene, price change, low price,
 * expiry and close.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import com.zennora.reader.jinshu.module_ad.data.bean.AdImage;

import org.json.JSONArray;

import java.util.List;

public interface INativeAd {
    String getAppName();
    String getTitle();
    String getDesc();
    int getImageMode();
    AdImage getIcon();
    int getECPM();
    String getSourceAdn();
    int getBidType();
    String getGroMoreAdnName();
    String getPlatformAdId();
    String getButtonText();
    String getDownLoadAppName();
    String getDownLoadAppVersion();
    String getDownLoadAuthorName();
    JSONArray getDownloadPermissionList();
    int getShake();
    String getDownloadPermissionUrl();
    String getDownloadPrivacyAgreement();
    String getAdLogo();
    String getSid();
    String getQid();
    String getAdSid();
    String getSource();
    String getAdSource();
    int getDspId();
    /**
     * isExpired and getAdExpireTime describe freshness; onAdExpire is the notice that it has run
     * out.
     */
    boolean isExpired();
    String getKey();
    long getAdExpireTime();
    List<AdImage> getImages();
    void onAdExpire();
    void setShowScene(String showScene);
    int renderType();
    /**
     * Replaces the ad's price with the given eCPM.
     */
    void changeECPM(int eCPM);
    void onAdLowPrice();
    void onAdClosed(int closeType, String closedTag);
    void onAdClosed();
    String buildAdExt();
}
