/*
 * Network-side handle behind a native ad: gives the ad bean, key, tracking bean, slot id, JSON
 * content and video, and receives clicks (optionally with press and release points), shows (with
 * cache flag, tag and cacheTte), closes, expiry, low price, custom events and video changes, plus
 * app download pause and resume and deeplink or installed-app opening.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

import com.zennora.reader.jinshu.module_ad.data.bean.LianAdBean;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;

import org.json.JSONObject;

public interface INativeAdapter {
    LianAdBean getAdBean();
    String getKey();
    TKBean getTkBean();
    String getAdSpaceId();
    JSONObject getContent();
    String getVideoUrl();
    boolean hasVideo();
    int getCacheType();
    void onAdClick(Activity activity, View view);
    void onAdClosed(int type);
    void onAdExpire();
    void onAdLowPrice();
    void onAdShowed(View view, boolean isCache, int cacheTte);
    void onCustomEvent(String key);
    void onVideoChanged(View view, String adCustomEvent, int progress, int index);
    void onAdClick(Activity activity, View view, Point downPoint, Point upPoint);
    void onAdClosed(int closeType, String closeMsg);
    void onAdShowed(View view, boolean isCache, String cacheTag, int cacheTte);
    void onAdShowed(View view);
    int getDisplayType();
    int getAPPStatus();
    void pauseAppDownload();
    void resumeAppDownload();
    void updateVideoProgress(int progress);
    boolean openDeepLink();
    boolean isPreCache();
    boolean openInstalledApk();
}
