/*
 * Wraps one TKBean native ad and turns its lifecycle events into AdReportAssemble reports. Fields
 * such as ecpm, video_url and image_urls are read from the bean's content JSON, and getImageMode
 * and getEcpm derive values attached to impression and click reports. The public flags isAdShowed
 * and isClicked, which this class only ever sets to true, limit impression and click reporting to
 * their first call. The first impression also stamps the show time and notifies the DSP
 * controller. Shorter onAdShowed and onAdClick overloads delegate to the fullest one, and the
 * download, deep-link and app-status methods are no-ops or fixed values.
 */
package com.zennora.reader.jinshu.module_ad.base.adapter;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.BaseOptionsConfig;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdapter;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdBean;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import org.json.JSONObject;

public class DefNativeAdAdapterImpl implements INativeAdapter {

    public TKBean mAd;
    /**
     * Passed through unchanged into impression, click and again reports.
     */
    public int mCacheType;

    /**
     * Set on the first impression; later onAdShowed calls only log.
     */
    public boolean isAdShowed = false;

    public boolean isClicked = false;

    public DefNativeAdAdapterImpl(TKBean tkBean, int cacheTag) {
        this.mAd = tkBean;
        this.mCacheType = cacheTag;
    }

    @Override
    public LianAdBean getAdBean() {
        // Returns null here, so the cache-status branches in the reports add 0 unless a subclass
        // overrides this.
        return null;
    }

    @Override
    public String getKey() {
        return mAd.getKey();
    }

    @Override
    public TKBean getTkBean() {
        return mAd;
    }

    /**
     * Codes: 3 for a non-empty video_url, 0 for exactly one image URL, 2 for more than one, and -1
     * for no image array or an empty one. For example, three image URLs and no video give 2.
     */
    private int getImageMode() {
        //大图模式，视频模式，左右模式或上下模式
        if (hasVideo() && !TextUtils.isEmpty(getVideoUrl())) {
            return 3;
        } else {
            if (getContent().optJSONArray("image_urls") != null) {
                if (getContent().optJSONArray("image_urls").length() == 1) {
                    //大图
                    return 0;
                } else if (getContent().optJSONArray("image_urls").length() > 1) {
                    //左右或者上下模式
                    return 2;
                }
            }
        }
        return -1;
    }

    @Override
    public String getAdSpaceId() {
        return mAd.getPlSlotId();
    }

    @Override
    public JSONObject getContent() {
        return mAd.getAdContentInfo();
    }

    @Override
    public String getVideoUrl() {
        return mAd.getAdContentInfo().optString("video_url", "");
    }

    @Override
    public boolean hasVideo() {
        return !TextUtils.isEmpty(mAd.getAdContentInfo().optString("video_url", ""));
    }

    @Override
    public int getCacheType() {
        return mCacheType;
    }

    /**
     * Builds the report from reqInfo rather than mAd and swaps in the again pl slot id. Any
     * exception, such as a null reqInfo or slot info, is swallowed and the report is skipped.
     */
    public void onAdAgainEvent(ReqInfo reqInfo, String cacheTag, String eventKey) {
        try {
            String slotId = mAd.getSlotId();
            // Falls back to the slot id when the bean's show scene is null or empty.
            String showScene =
                    getTkBean() != null && getTkBean().getShowScene() != null && getTkBean().getShowScene().length() > 0 ?
                            getTkBean().getShowScene() : slotId;
            AdReportAssemble assemble = new AdReportAssemble(reqInfo, eventKey);
            String againPlSlotId = reqInfo.getDspSlotInfo().getAgainPlSlotId();
            assemble.addAdScenes(cacheTag)
                    .addAdImageMode(getImageMode())
                    .addShowScene(showScene)
                    .addAdEcpm(getEcpm())
                    .addCacheType(mCacheType)
                    .changePlSlotId(againPlSlotId);
            if (getAdBean() != null && getAdBean().getExt() != null) {
                assemble.addAdCacheStatus(getAdBean().getExt().getCacheStatus());
            } else {
                assemble.addAdCacheStatus(0);
            }
            assemble.send();
        } catch (Exception e) {
        }
    }


    @Override
    public void onAdClick(Activity activity, View view) {
        onAdClick(activity, view, null, null);
    }

    @Override
    public void onAdClosed(int type) {
        // The type argument is ignored; this overload always reports close type 4.
        AdReportAssemble assembleUtil = new AdReportAssemble(mAd, "sdk_ad_close");
        assembleUtil.addCloseType(4, "关闭按钮").send();
    }

    @Override
    public void onAdExpire() {
        // Expiry and low price are both reported as flags on the request-end event.
        new AdReportAssemble(mAd, "sdk_ad_dsp_request_end").addExpire(1).send();

    }

    @Override
    public void onAdLowPrice() {
        new AdReportAssemble(mAd, "sdk_ad_dsp_request_end").addLowPrice(1).send();

    }

    @Override
    public void onAdShowed(View view, boolean isCache, int cacheTte) {
        AdLogUtils.logDebug("onAdShowed-----22222");
        onAdShowed(view, isCache, "", cacheTte);
    }

    @Override
    public void onCustomEvent(String key) {
        new AdReportAssemble(mAd, key).send();
    }

    /**
     * Status 0 marks success; status 1 marks failure and also carries dspId and key.
     */
    public void onMaterialLoaded(boolean success, int dspId, String key) {
        if (success) {
            new AdReportAssemble(mAd, "sdk_ad_res_load_end").addStatusType(0).send();
        } else {
            new AdReportAssemble(mAd, "sdk_ad_res_load_end").addStatusType(1).addErrorMsg(dspId, key).send();
        }
    }

    public void onMaterialStart(boolean success, int dspId, String key) {
        if (success) {
            new AdReportAssemble(mAd, "sdk_ad_res_load_start").addStatusType(0).send();
        } else {
            new AdReportAssemble(mAd, "sdk_ad_res_load_start").addStatusType(1).addErrorMsg(dspId, key).send();
        }
    }

    @Override
    public void onVideoChanged(View view, String adCustomEvent, int progress, int index) {
        new AdReportAssemble(mAd, adCustomEvent).addVideoProgress(progress).send();
    }

    /**
     * A missing ecpm reads as 0 and negatives clamp to 0, so -5 becomes 0.
     */
    public int getEcpm() {
        int ecpmValue = getContent().optInt("ecpm", 0);
        if (ecpmValue < 0) {
            ecpmValue = 0;
        }
        return ecpmValue;
    }

    @Override
    public void onAdClick(Activity activity, View view, Point downPoint, Point upPoint) {
        // Only the first click is reported.
        if (!isClicked) {
            isClicked = true;
            LogUtils.d("tagReaderAdBannerConf", "on click==========");
            new AdReportAssemble(mAd, "sdk_ad_click").addClick(view, downPoint, upPoint)
                    .addAdEcpm(getEcpm())
                    .addCacheType(mCacheType)
                    .send();
        }
    }

    @Override
    public void onAdClosed(int closeType, String closeMsg) {
        AdReportAssemble assembleUtil = new AdReportAssemble(mAd, "sdk_ad_close");
        assembleUtil.addCloseType(closeType, closeMsg).send();
    }

    @Override
    public void onAdShowed(View view, boolean isCache, String cacheTag, int cacheTte) {
        AdLogUtils.logDebug("onAdShowed-----33333:" + isAdShowed);
        if (isAdShowed) {
            AdLogUtils.logInfo(
                    "DspId: " + mAd.getDspId() + " 非首次曝光:" + mAd.getPlSlotId() + " sid: " + mAd.getSessionId());
            return;
        }
        isAdShowed = true;
        // The show timestamp is stamped only on the first impression, before the report is sent.
        mAd.setShowTimeStamp(System.currentTimeMillis());
        AdLogUtils.logInfo("DspId: " + mAd.getDspId() + " 首次曝光:" + mAd.getPlSlotId() + " sid: " + mAd.getSessionId());
        String slotId = mAd.getSlotId();
        String showScene =
                getTkBean() != null && getTkBean().getShowScene() != null && getTkBean().getShowScene().length() > 0 ?
                        getTkBean().getShowScene() : slotId;
        AdReportAssemble assemble = new AdReportAssemble(mAd, "sdk_ad_impl").addAdScenes(cacheTag)
                .addAdImageMode(getImageMode())
                .addShowScene(showScene)
                .addAdEcpm(getEcpm())
                .addCacheType(mCacheType);
        if (getAdBean() != null && getAdBean().getExt() != null) {
            assemble.addAdCacheStatus(getAdBean().getExt().getCacheStatus());
        } else {
            assemble.addAdCacheStatus(0);
        }
        assemble.send();
        // Runs after the impression report is sent; any failure reaching the DSP controller is
        // ignored, so the report still stands.
        try {
            BaseOptionsConfig.getBaseOptions().getDspController().adShow(mAd.getSlotId(), mAd.getDspId(),mAd.getPlSlotId());
        } catch (Exception e) {
        }

    }

    /**
     * onAdShowed(view) calls onAdShowed(view, false, 0), which reaches this chain's full form with
     * an empty cache tag.
     */
    @Override
    public void onAdShowed(View view) {
        AdLogUtils.logDebug("onAdShowed-----44444");
        onAdShowed(view, false, 0);
    }

    /**
     * Fixed defaults: display type and app status are 0, and the deep-link, pre-cache and
     * installed-apk checks report false.
     */
    @Override
    public int getDisplayType() {
        return 0;
    }


    @Override
    public int getAPPStatus() {
        return 0;
    }

    @Override
    public void pauseAppDownload() {

    }

    @Override
    public void resumeAppDownload() {

    }

    @Override
    public void updateVideoProgress(int progress) {

    }

    @Override
    public boolean openDeepLink() {
        return false;
    }

    @Override
    public boolean isPreCache() {
        return false;
    }

    @Override
    public boolean openInstalledApk() {
        return false;
    }

}
