/*
 * Presents a native ad's data through INativeAd by reading fields from the adapter's content JSON,
 * with tracking ids taken from the adapter's TKBean. Most getters go through getContent, which
 * substitutes an empty JSONObject when the adapter returns null. Missing fields therefore give
 * optString's empty string, optInt's 0, or the default passed in. Calls for expiry, close, low
 * price and app download go straight to the adapter. Local state holds the creation time, an
 * opaque original object, mute and auto-play settings, a policy type, and an extra-parameter map
 * whose book, feed and collection ids are also copied into the TKBean.
 */
package com.zennora.reader.jinshu.module_ad.base.adv;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAd;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdapter;
import com.zennora.reader.jinshu.module_ad.data.bean.AdImage;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseNativeAds implements INativeAd {
    /*
     *        原生参数
     */
    private static final int MIN_X_OR_Y = 1;
    
    /**
     * BaseAdNativeMedia passes the same literal strings to the adapter's onVideoChanged.
     */
    public static final String VIDEO_START = "sdk_ad_video_start";//广告视频开始播放
    public static final String VIDEO_PAUSE = "sdk_ad_video_pause";//广告视频暂停播放
    public static final String VIDEO_CONTINUE = "sdk_ad_video_continue";//广告视频继续播放
    public static final String VIDEO_EXIT = "sdk_ad_video_exit";//广告视频完成之前退出
    public static final String VIDEO_COMPLETE = "sdk_ad_video_complete";//广告视频播放完成
    /*
     *           公共参数
     */
    private long createTime;
    /**
     * Public and used directly by BaseAdNativeMedia; most methods here dereference it without a
     * null check.
     */
    public INativeAdapter mNativeAdapter;
    private Object mOriginal;

    /**
     * Defaults to WIFI until setAutoPlay changes it.
     */
    private IMedia.AutoPlayPolicy mAutoPlayPolicy = IMedia.AutoPlayPolicy.WIFI;

    public BaseNativeAds(INativeAdapter nativeAdapter) {
        mNativeAdapter = nativeAdapter;
        // Stamped once, in wall-clock milliseconds, when the wrapper is built.
        createTime = System.currentTimeMillis();
    }

    /**
     * Starts muted.
     */
    private boolean mIsMute = true;
    private int policyType;

    /**
     * Unchecked cast: returns value if it is non-null, otherwise defaultValue, typed as whatever T
     * the caller expects. A type mismatch shows up only as a ClassCastException at the call site.
     */
    public <T> T check(Object value, Object defaultValue){
        return value == null ? (T) defaultValue : (T) value;
    }
    public BaseNativeAds getAd() {
        return this;
    }

    @Override
    public String getAppName() {
        return getContent().optString("app_name");
    }


    @Override
    public String getTitle() {
        return getContent().optString("title");
    }

    @Override
    public String getDesc() {
        return getContent().optString("desc");
    }

    @Override
    public int getImageMode() {
        return getContent().optInt("image_mode");
    }

    @Override
    public AdImage getIcon() {
        // The icon carries no size; width and height are both 0.
        return new AdImage(0, 0, getContent().optString("app_icon"));
    }


    @Override
    public int getECPM() {
        // Defaults to 0; changeECPM writes to this same key.
        return getContent().optInt("ecpm", 0);
    }

    @Override
    public String getSourceAdn() {
        return getContent().optString("source_adn");
    }

    public boolean hasVideo() {
        // Falls back to false if the adapter's result is null.
        return (Boolean) check(mNativeAdapter.hasVideo(), false);
    }

    @Override
    public int getBidType() {
        // Returns 0 when either the adapter or its TKBean is missing.
        if (mNativeAdapter != null && mNativeAdapter.getTkBean() != null){
            return mNativeAdapter.getTkBean().getBidType();
        }
        return 0;
    }

    @Override
    public String getGroMoreAdnName() {
        return getContent().optString("gromore_adn_name", "");
    }


    public String getAdSlotId() {
        // 这里的返回值是自己的广告位id
        return (String) check(mNativeAdapter.getAdSpaceId(), "");
    }

    @Override
    public String getPlatformAdId() {
        if (mNativeAdapter != null && mNativeAdapter.getTkBean() != null) {
            return mNativeAdapter.getTkBean().getPlSlotId();
        }
        return "";
    }

    @Override
    public String getButtonText() {
        return getContent().optString("btntext");
    }

    @Override
    public String getDownLoadAppName() {
        return getContent().optString("download_app_name");
    }

    @Override
    public String getDownLoadAppVersion() {
        return getContent().optString("download_app_version");
    }

    @Override
    public String getDownLoadAuthorName() {
        return getContent().optString("download_author_name");
    }

    @Override
    public JSONArray getDownloadPermissionList() {
        return getContent().optJSONArray("download_permission_list");
    }

    @Override
    public int getShake() {
        if (mNativeAdapter != null && mNativeAdapter.getTkBean() != null) {
            return mNativeAdapter.getTkBean().getShake();
        }
        return 0;
    }

    @Override
    public String getDownloadPermissionUrl() {
        return getContent().optString("download_permission_url");
    }

    @Override
    public String getDownloadPrivacyAgreement() {
        return getContent().optString("download_privacy_agreement");
    }


    @Override
    public String getAdLogo() {
        return getContent().optString("logo_url");
    }

    @Override
    public String getSid(){
        // Unlike getBidType, these three require the adapter and its TKBean to be non-null.
        return mNativeAdapter.getTkBean().getSessionId();
    }
    @Override
    public String getQid(){
        return mNativeAdapter.getTkBean().getReqId();
    }
    @Override
    public String getAdSid(){
        return mNativeAdapter.getTkBean().getSessionAdId();
    }

    @Override
    public String getSource() {
        return getContent().optString("source");
    }

    @Override
    public String getAdSource() {
        // Reads the same source key as getSource.
        return getContent().optString("source");
    }


    @Override
    public int getDspId() {
        // Returns -1 when dspid is absent.
        return getContent().optInt("dspid", -1);
    }

    @Override
    public boolean isExpired() {
        // Always false here; expiry is left to callers that compare getCreateTime with
        // getAdExpireTime.
        return false;
    }
    public JSONObject getContent(){

        // The fallback is a fresh object on each call, so writes such as changeECPM are lost when
        // the adapter has no content.
        return (JSONObject) check(mNativeAdapter.getContent(), new JSONObject());
    }

    @Override
    public String getKey(){
        // Returns "-1" when the adapter has no key.
        return (String) check(mNativeAdapter.getKey(), "-1");
    }
    @Override
    public long getAdExpireTime(){
        // 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes.
        return 30*60*1000;
    }
    /**
     * Builds a new list on each call. Non-empty string entries become AdImage objects of size 0×0
     * and empty entries are skipped. Any exception, such as a non-string entry failing the cast,
     * silently ends the loop and returns the images collected so far.
     */
    @Override
    public List<AdImage> getImages() {
        List<AdImage> list = new ArrayList<>();
        try {
            JSONArray array = getContent().optJSONArray("image_urls");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    String url = (String) getContent().optJSONArray("image_urls").get(i);
                    if (url != null && url.length() > 0) {
                        list.add(new AdImage(0, 0, url));
                    }
                }
            }else {
                AdLogUtils.logDebug("没有获取到图片素材");
            }
        }catch (Exception e){

        }
        return list;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Object getOriginalObj() {
        return mOriginal;
    }

    public void setOriginal(Object original) {
        mOriginal = original;
    }

    public TKBean getTKBean() {
        if (mNativeAdapter != null) {
            // Returns null when no adapter is set.
            return mNativeAdapter.getTkBean();
        }
        return null;
    }

    @Override
    public void onAdExpire(){
        mNativeAdapter.onAdExpire();
    }

    @Override
    public void setShowScene(String showScene){
        // The scene is silently dropped when there is no TKBean.
        if (mNativeAdapter.getTkBean() != null){
            mNativeAdapter.getTkBean().setShowScene(showScene);
        }
    }

    public boolean isMute() {
        return mIsMute;
    }

    public void setMute(boolean muted) {
        this.mIsMute = muted;
    }

    @Override
    public int renderType(){
        return getContent().optInt("render_type", 0);
    }

    public void setAutoPlay(IMedia.AutoPlayPolicy policy) {
        this.mAutoPlayPolicy = policy;
    }

    public IMedia.AutoPlayPolicy getAutoPlayPolicy() {
        return mAutoPlayPolicy;
    }

    public int getPolicyType() {
        return policyType;
    }

    public void setPolicyType(int policyType) {
        this.policyType = policyType;
    }

    public int getAPPStatus() {
        // Returns -1 when the adapter reports no status.
        return (Integer) check(mNativeAdapter.getAPPStatus(), -1);
    }

    public void pauseAppDownload() {
        mNativeAdapter.pauseAppDownload();
    }

    public void resumeAppDownload() {
        mNativeAdapter.resumeAppDownload();
    }

    @Override
    public void changeECPM(int eCPM) {
        try {
            // Changes the adapter's content in place when it exists, so later calls to getECPM and
            // buildAdExt see the new value.
            getContent().put("ecpm", eCPM);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAdLowPrice() {
        mNativeAdapter.onAdLowPrice();
    }

    @Override
    public void onAdClosed(int closeType,String closedTag) {
        mNativeAdapter.onAdClosed(closeType, closedTag);
    }
    @Override
    public void onAdClosed() {
        // The no-argument close passes close type 1 to the adapter.
        mNativeAdapter.onAdClosed(1);
    }

    @Override
    public String buildAdExt() {
        // Builds a sdk_ad_quit_app_ad report with the current ECPM and returns it through
        // buildString rather than send.
        return new AdReportAssemble(mNativeAdapter.getTkBean(), "sdk_ad_quit_app_ad")
                .addAdEcpm(this.getECPM())
                .buildString();
    }




    /**
     * Public and mutable; getExtraMap returns this same instance.
     */
    public HashMap<String, String> extraMap = new HashMap<>();

    // 添加额外参数。
    public void addExtraMap(String key, String value) {
        if (extraMap == null) {
            extraMap = new HashMap<>();
        }
        // An empty key or value is ignored entirely, so neither the map nor the TKBean changes.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) return;
        LogUtils.d("adExtState", "add extra map: " + key + " " + value);
        // Only these three keys are also mirrored into the TKBean, and only when one exists.
        if ("book_id".equals(key)) {
            if (mNativeAdapter != null && mNativeAdapter.getTkBean() != null) {
                mNativeAdapter.getTkBean().setBookId(value);
            }
        }
        if ("feed_id".equals(key)) {
            if (mNativeAdapter != null && mNativeAdapter.getTkBean() != null) {
                mNativeAdapter.getTkBean().setFeedId(value);
            }
        }
        if ("collection_id".equals(key)) {
            if (mNativeAdapter != null && mNativeAdapter.getTkBean() != null) {
                mNativeAdapter.getTkBean().setCollectionId(value);
            }
        }
        // A repeated key overwrites the earlier value.
        extraMap.put(key, value);
    }


    public HashMap<String, String> getExtraMap() {
        return extraMap;
    }


    //检查广告点和按下点是否正常
    public void checkArgs(View touchView, Point downP, Point upP) {
        // A null view gives a size of 0, which stops the method before any point is checked.
        int touchableX = touchView == null ? 0 : touchView.getWidth();
        int touchableY = touchView == null ? 0 : touchView.getHeight();
        AdLogUtils.logInfo("click area: \n"
                + "touchableX:" + touchableX + "\n"
                + "touchableY:" + touchableY);
        if (touchableX == 0 || touchableY == 0) {
            AdLogUtils.logInfo("Ad click: Can't get click area");
            return;
        }
        AdLogUtils.logInfo("Ad click：position\ndownP:" + downP + "\nupP:" + upP);
        if (downP == null || upP == null) {
            AdLogUtils.logInfo("Ad clicks: Can't get location");
            return;
        }
        AdLogUtils.logInfo("Ad click：location\ndownP:" + downP.x + " " + downP.y + "\nupP:" + upP.x + " " + upP.y);
        // Both points must lie within 1..width and 1..height. For example, in a 300×200 view,
        // downP (0, 50) fails because x is below 1. Each outcome is only logged.
        if (downP.x < MIN_X_OR_Y || downP.y < MIN_X_OR_Y
                || downP.x > touchableX || downP.y > touchableY
                || upP.x < MIN_X_OR_Y || upP.y < MIN_X_OR_Y
                || upP.x > touchableX || upP.y > touchableY) {
            AdLogUtils.logInfo("Ad click: Get click coordinate error");
            return;
        }
    }
}
