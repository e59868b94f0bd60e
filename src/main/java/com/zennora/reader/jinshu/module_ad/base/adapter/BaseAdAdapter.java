/*
 * Screens one loaded ad and reports its impression and click, working from the bean held in
 * mTkBean. checkFilter runs the bean through the keyword, package name, image URL, action URL,
 * video URL and cover URL filters, plus an eCPM filter when a subclass opts in. It sets isFilter
 * and sends the first matching reason through the request listener. reportAdShow and reportAdClick
 * each send one report per instance, reading image mode and eCPM from the bean's ad content JSON.
 * When mTkBean is null, each of them returns without doing anything.
 */
package com.zennora.reader.jinshu.module_ad.base.adapter;

import android.text.TextUtils;

import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IAdRequester;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.utils.AdFilterUtils;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import org.json.JSONArray;

public abstract class BaseAdAdapter implements IAdRequester {

    public static final String TAG_AD_ADAPTER = "readerAdSDKOak";
    /**
     * Set on the first reportAdShow call and never cleared here, so later calls only log instead
     * of sending another impression report.
     */
    private boolean isAdShowed = false;
    /**
     * Set on the first reportAdClick call, so one instance sends at most one click report.
     */
    private boolean isClicked = false;
    public TKBean mTkBean;
    /**
     * Outcome of the last checkFilter run: true when any filter gave a reason. It stays false
     * until checkFilter gets past its null checks.
     */
    public boolean isFilter;

    /**
     * 是否需要校验价格
     */
    public boolean isCheckFilterEcpm() {
        // Subclasses return true to turn on the eCPM filter; with this default the eCPM reason is
        // always empty and price never filters.
        return false;
    }

    /**
     * 根据广告后台配置过滤条件，进行过滤
     * @param reqInfo 请求来源信息
     * @param successResult 广告返回信息，用于后台配置 ecpm 进行拦截
     * @param requestListener 回调接口，用于上传过滤信息
     */
    public void checkFilter(ReqInfo reqInfo, AdRequestListener.SuccessResult successResult,
                               AdRequestListener requestListener) {
        String ecpmFilterReason;
        // Returns before isFilter is assigned, so an earlier value is kept.
        if (mTkBean == null || reqInfo == null) {
            return;
        }
        // Each matcher returns a reason string; empty or null, both of which TextUtils.isEmpty
        // accepts, means that filter did not match.
        String keywordFilterReason = AdFilterUtils.matchKeyword(mTkBean);
        // 匹配过包名黑白名单
        String packageNameFilterReason = AdFilterUtils.matchPackageName(mTkBean);
        // 匹配过图片地址黑白名单
        String imageUrlFilterReason = AdFilterUtils.matchImageUrl(mTkBean);
        // 匹配过点击地址黑白名单
        String actionUrlFilterReason = AdFilterUtils.matchActionUrl(mTkBean);
        // 匹配过视频地址黑白名单
        String videoUrlFilterReason = AdFilterUtils.matchVideoUrl(mTkBean);
        // 匹配过封面图地址黑白名单
        String videoCoverFilterReason = AdFilterUtils.matchVideoCoverUrl(mTkBean);
        // The price check needs both the subclass opt-in and a result carrying an ecpm; otherwise
        // the reason is "" and never counts.
        if (isCheckFilterEcpm() && successResult != null) {
            ecpmFilterReason = AdFilterUtils.matchEcpmFilter(mTkBean, successResult.ecpm);
        } else {
            ecpmFilterReason = "";
        }
        // True as soon as any one of the seven reasons is non-empty.
        isFilter = !(TextUtils.isEmpty(packageNameFilterReason)
                && TextUtils.isEmpty(keywordFilterReason)
                && TextUtils.isEmpty(imageUrlFilterReason)
                && TextUtils.isEmpty(actionUrlFilterReason)
                && TextUtils.isEmpty(videoUrlFilterReason)
                && TextUtils.isEmpty(videoCoverFilterReason)
                && TextUtils.isEmpty(ecpmFilterReason)
        );

        // Only a filtered ad is reported, and only when requestListener is non-null: once to
        // uploadFilterCode with type and reason, then to onRequestResultFilter with the CSJ dsp id
        // and code 11040006.
        if (isFilter) {
            String filterContent = null;
            int filterType = -1;
            // Only one reason is reported, by fixed priority: package name before keyword, then
            // image, action, video, cover and eCPM. For example, if both the keyword and the video
            // URL match, type 1 with the keyword reason is sent. Type 4 is never used.
            if (!TextUtils.isEmpty(packageNameFilterReason)) {
                filterContent = packageNameFilterReason;
                // 0 包名黑名单
                filterType = 0;
            } else if (!TextUtils.isEmpty(keywordFilterReason)) {
                filterContent = keywordFilterReason;
                // 1 关键字黑名单
                filterType = 1;
            } else if (!TextUtils.isEmpty(imageUrlFilterReason)) {
                filterContent = imageUrlFilterReason;
                // 2 图片地址黑名单
                filterType = 2;
            } else if (!TextUtils.isEmpty(actionUrlFilterReason)) {
                filterContent = actionUrlFilterReason;
                // 3 点击地址黑名单
                filterType = 3;
            } else if (!TextUtils.isEmpty(videoUrlFilterReason)) {
                filterContent = videoUrlFilterReason;
                // 5 视频地址黑名单
                filterType = 5;
            } else if (!TextUtils.isEmpty(videoCoverFilterReason)) {
                filterContent = videoCoverFilterReason;
                // 6 封面图地址黑名单
                filterType = 6;
            } else if (!TextUtils.isEmpty(ecpmFilterReason)) {
                filterContent = ecpmFilterReason;
                // 7 ecpm 价格黑名单
                filterType = 7;
            }

            // 上传被过滤的广告
            if (requestListener != null) {
                // 上传过滤代码，上传 mTkBean
                requestListener.uploadFilterCode(reqInfo,
                        null,
                        0,
                        true,
                        12010006,
                        mTkBean,
                        filterType,
                        filterContent);

                // 回调广告请求结果被过滤
                requestListener.onRequestResultFilter(reqInfo,
                        AdConstant.DspId.CSJ.getId(),
                        11040006,
                        "ad filter by key or package",
                        successResult);
            }
        }
    }

    /**
     * On the first call it stamps the show time and sends an sdk_ad_impl report with the scenes,
     * image mode, show scene, eCPM and request type 0.
     */
    public void reportAdShow(String scenes) {
        AdLogUtils.logDebug("调用曝光打点");
        if (mTkBean == null) {
            AdLogUtils.logDebug("曝光打点，mTkBean对象为空，直接返回");
            return;
        }
        if (isAdShowed) {
            AdLogUtils.logInfo("DspId: " + mTkBean.getDspId()
                    + " 非首次曝光:" + mTkBean.getPlSlotId() + " sid: " + mTkBean.getSessionId());
        } else {
            isAdShowed = true;
            mTkBean.setShowTimeStamp(System.currentTimeMillis());
            AdLogUtils.logInfo("DspId: " + mTkBean.getDspId()
                    + " 首次曝光:" + mTkBean.getPlSlotId() + " sid: " + mTkBean.getSessionId());

            String slotId = mTkBean.getSlotId();
            String showScene = mTkBean.getShowScene();
            // An empty or missing show scene falls back to the slot id, so the report always
            // carries a scene value when the bean has one.
            if (showScene == null || showScene.length() <= 0) {
                // 没有展示场景时，使用展示点位ID
                showScene = slotId;
            }
            new AdReportAssemble(mTkBean, "sdk_ad_impl")
                    .addAdScenes(scenes)
                    .addAdImageMode(getImageMode())
                    .addShowScene(showScene)
                    .addAdEcpm(getEcpm())
                    .addReqType(0)
                    .send();

        }
    }

    /**
     * Unlike the impression report, the request type here comes from the bean's reqMode rather
     * than a fixed 0.
     */
    public void reportAdClick() {
        AdLogUtils.logDebug("调用点击打点");
        if (mTkBean == null) {
            AdLogUtils.logDebug("点击打点，mTkBean对象为空，直接返回");
            return;
        }
        if (!isClicked) {
            isClicked = true;
            new AdReportAssemble(mTkBean, "sdk_ad_click")
                    .addAdEcpm(getEcpm())
                    .addClick()
                    .addReqType(mTkBean.getReqMode())
                    .send();
        }
    }

    /**
     * Returns 3 when a non-empty video_url exists, 0 for one image, 2 for several, and -1
     * otherwise. For example, image_urls with three entries gives 2, and an empty array gives -1.
     */
    private int getImageMode() {
        int imageMode = -1;
        if (mTkBean != null && mTkBean.getAdContentInfo() != null) {
            // Video takes priority, so an ad with both a video and images reports mode 3.
            if (hasVideo() && !TextUtils.isEmpty(getVideoUrl())) {
                return 3;
            }

            // optJSONArray gives null when the key is missing or is not an array, so such content
            // keeps -1.
            if (mTkBean.getAdContentInfo().optJSONArray("image_urls") != null) {
                JSONArray imagesArrayJson = mTkBean.getAdContentInfo().optJSONArray("image_urls");
                if (imagesArrayJson == null || imagesArrayJson.length() == 0) {
                    return imageMode;
                }
                if (imagesArrayJson.length() == 1) {
                    imageMode = 0;
                } else {
                    imageMode = 2;
                }
            }
        }
        return imageMode;
    }

    private String getVideoUrl() {
        if (mTkBean != null && mTkBean.getAdContentInfo() != null) {
            return mTkBean.getAdContentInfo().optString("video_url", "");
        }
        return "";
    }

    private boolean hasVideo() {
        if (mTkBean != null && mTkBean.getAdContentInfo() != null) {
            return !TextUtils.isEmpty(mTkBean.getAdContentInfo().optString("video_url", ""));
        }
        return false;
    }

    /**
     * Reads the int "ecpm" from the content with 0 as default and clamps negatives to 0, so -5
     * becomes 0.
     */
    private int getEcpm() {
        int ecpm = 0;
        if (mTkBean != null && mTkBean.getAdContentInfo() != null) {
            ecpm = mTkBean.getAdContentInfo().optInt("ecpm", 0);
            if (ecpm < 0) {
                ecpm = 0;
            }
        }
        return ecpm;
    }

}
