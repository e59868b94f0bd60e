/*
 * Requests one feed ad through TTAdSdk and turns the result into the module's own native-ad
 * objects. loadNativeAd moves onto the main thread, builds the ad slot and reports the request
 * start under a fresh request id. It then waits for the SDK callback. On success it reports the
 * request end, takes the first non-null ad and builds a TKBean with buildAdBean, which starts from
 * createDefaultBean. It wraps that bean and the raw ad in an adapter and a CSJGroMoreAdNativeAd,
 * then passes the result to the listener. Failures are reported with the same request id and
 * forwarded to the listener's onError.
 */
package com.zennora.reader.jinshu.module_ad.gromore;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.image.ImageLoaderHelper;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdContent;
import com.zennora.reader.jinshu.module_ad.data.bean.AdImage;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.AdUtil;
import com.zennora.reader.jinshu.module_ad.utils.PersistUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stateless singleton: it keeps no fields, so each load call is independent and calls may overlap
 * freely.
 */
public class NativeAdManager {

    private NativeAdManager() {}

    /**
     * The instance is created when ManagerHolder is first initialized, and the JVM's
     * class-initialization locking makes that creation happen once even under concurrent calls.
     */
    public static NativeAdManager getInstance() {
        return NativeAdManager.ManagerHolder.instance;
    }

    public static final class ManagerHolder {
        public static final NativeAdManager instance = new NativeAdManager();
    }

    /**
     * pageId and adId are passed back unchanged from the loadNativeAd call. The code is the SDK's
     * own code, or 11100006 for an empty fill and -101 when every returned entry is null.
     */
    public interface OnNativeAdListener {
        void onNativeAdLoaded(String pageId, LianAdvNativeAd ad);

        void onError(String adId, int code, String message);
    }

    /**
     * 加载信息流广告
     *
     * @param pageId     页面ID
     * @param adId      广告ID
     * @param adListener 回调
     */
    public void loadNativeAd(final WeakReference<Activity> activityRef, final String pageId, final String adId, final OnNativeAdListener adListener) {

        // Returns at once, and results arrive only through the listener. If the activity reference
        // is null or already cleared when the runnable runs, nothing is requested or reported and
        // the listener is never called.
        LianAdSdk.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (activityRef == null || activityRef.get() == null) {
                    return;
                }

                LogUtils.d("adGroMoreOak", "GroMore信息流广告请求 -> 广告id:" + adId + " 场景id:" + pageId);
                // A new TTAdNative is created for every request and bound to the activity still
                // held by the weak reference.
                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
                //设置广告请求参数
                AdSlot adSlot = new AdSlot.Builder()
                        //广告位id
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(640, 320)
                        .setUserID(LianAdSdk.getUserId())//用户id
                        .setAdCount(1)//请求广告数量
                        .setMediationAdSlot(
                                new MediationAdSlot.Builder()
                                        .setMuted(true)   //设置广告是否静音
                                        .setVolume(0.7f)  //配置广告播放音量
                                        .build())
                        .build();

                //开始请求广告
                final String requestId = AdUtil.generateId();
                // This one requestId links the start, end and error reports. It also becomes the
                // adapter's placement id and the bean's request, session and load ids.
                AdGroMoreHelper.reportDspRequestStart(requestId, pageId, adId, null);
                mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

                    // Reports the failure and then forwards it. The listener is optional, so a
                    // null listener only loses the callback, not the report.
                    @Override
                    public void onError(int code, String message) {
                        LogUtils.d("adGroMoreOak", "GroMore信息流 error -> 广告id:" + adId + " 场景id:" + pageId + " - " + code + " - " + message);
                        AdGroMoreHelper.reportAdError(requestId, pageId, adId, null, code, message);
                        if (adListener != null) {
                            adListener.onError(adId, code, message);
                        }
                    }

                    // The end report is sent before the fill check, so an empty list produces both
                    // an end report and an error report.
                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> ads) {
                        AdGroMoreHelper.reportDspRequestEnd(requestId, pageId, adId, null);
                        LogUtils.d("adGroMoreOak", "GroMore信息流广告 loaded -> 广告id:" + adId + " 场景id:" + pageId + " - " + CollectionUtils.sizeOf(ads));
                        if (CollectionUtils.isEmpty(ads)) {
                            // Calls this callback's own onError, so an empty fill is logged,
                            // reported and forwarded exactly like an SDK failure.
                            onError(11100006, "穿山甲 无广告填充");
                            return;
                        }
                        // The slot asks for one ad; any later entries after the first non-null one
                        // are ignored.
                        TTFeedAd ad = null;
                        for (TTFeedAd feedAd : ads) {
                            if (feedAd != null) {
                                ad = feedAd;
                                break;
                            }
                        }
                        if (ad != null) {
                            LogUtils.d("adGroMoreOak", "模板渲染： " + ad.getMediationManager().isExpress() + " -> 广告id:" + adId + " 场景id:" + pageId);
                            // Pages 66, 67 and 68 use config index 10, and every other page uses
                            // 3. The same index goes into both the bean and the adapter.
                            int imageConfigIndex = 3;
                            if ("66".equals(pageId) || "67".equals(pageId) || "68".equals(pageId)) {
                                imageConfigIndex = 10;
                            }
                            CSJGroMoreNativeAdvAdapterImpl advAdapter = new CSJGroMoreNativeAdvAdapterImpl(buildAdBean(requestId, ad, pageId, imageConfigIndex), 0, ad, imageConfigIndex);
                            // The setters receive requestId, pageId and adId in that order,
                            // matching what the error path reports.
                            advAdapter.setPlacementId(requestId);
                            advAdapter.setAdSourceName(pageId);
                            advAdapter.setAdUnitId(adId);
                            CSJGroMoreAdNativeAd nativeAd = new CSJGroMoreAdNativeAd(advAdapter, ad);
                            nativeAd.setOriginal(ad);
                            if (adListener != null) {
                                adListener.onNativeAdLoaded(pageId, nativeAd);
                            }
                        } else {
                            onError(-101, "广告为空！");
                        }

                    }
                });
            }
        });
    }

    /**
     * Fills a default bean's AdContent from the feed ad, chooses images and an image mode, then
     * replaces the key and request ids. For example, mode 4 with three images gives image mode 2,
     * mode 4 with two images gives 0, and mode 5 gives 3 with one cover image.
     */
    public final TKBean buildAdBean(String requestId, TTFeedAd ad, String placement, int imageConfigIndex) {
        AdConstant.DspId dspId = AdConstant.DspId.CSJ;
        TKBean bean = createDefaultBean(requestId, placement, imageConfigIndex);

        AdContent content = bean.getAdContent();
        // createDefaultBean always attaches a new AdContent, so this branch only guards against a
        // bean without one.
        if (content == null) {
            content = new AdContent();
        }

        content.setGroMoreAdnName("-");
        content.setDspId(dspId.getId());

        LogUtils.d("adGroMoreOak", "穿山甲聚合广告素材：" +
                "\ntitle: " + ad.getTitle() +
                "\ndescription: " + ad.getDescription());
        content.setTitle(ad.getTitle());
        content.setDesc(ad.getDescription());
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the default label.
        content.setBtnText(TextUtils.isEmpty(ad.getButtonText()) ? "查看详情" : ad.getButtonText());
        content.setConfigEcpm(0);

        List<TTImage> imgList = ad.getImageList();
        // 视频类素材取封面图
        if (ad.getImageMode() == 5 || ad.getImageMode() == 15 || ad.getImageMode() == 166) {
            // This list holds at most one image: the cover if it exists and is valid, otherwise
            // the first list image if valid. It may also stay empty.
            List<AdImage> videoImages = new ArrayList<>();
            int width = 0;
            int height = 0;
            if (ad.getVideoCoverImage() != null && ad.getVideoCoverImage().isValid()) {
                String imageUrl = ad.getVideoCoverImage().getImageUrl();
                width = ad.getVideoCoverImage().getWidth();
                height = ad.getVideoCoverImage().getHeight();
                videoImages.add(new AdImage(ad.getVideoCoverImage().getWidth(), ad.getVideoCoverImage().getHeight(), ad.getVideoCoverImage().getImageUrl()));
            }
            // The first list image is used only when no valid cover was added.
            if (videoImages.size() == 0 && imgList != null && imgList.size() > 0) {
                TTImage image = imgList.get(0);
                if (image != null && image.isValid()) {
                    if (width == 0 && height == 0) {
                        width = image.getWidth();
                        height = image.getHeight();
                    }
                    videoImages.add(new AdImage(image.getWidth(), image.getHeight(), image.getImageUrl()));
                    // Each chosen image URL is prefetched so it is cached before display.
                    ImageLoaderHelper.get().loadImageAsync(image.getImageUrl());
                }
            }

            // Image mode 3 is set even when no image was found.
            content.setImageMode(3);

            content.setAdImages(videoImages);

        } else {
            // Every image is kept in SDK order and each one is prefetched.
            List<AdImage> images = new ArrayList<>();
            if (imgList != null && imgList.size() > 0) {
                int width = 0;
                int height = 0;
                for (TTImage image : imgList) {
                    if (width == 0 && height == 0) {
                        width = image.getWidth();
                        height = image.getHeight();
                    }
                    images.add(new AdImage(image.getWidth(), image.getHeight(), image.getImageUrl()));
                    ImageLoaderHelper.get().loadImageAsync(image.getImageUrl());
                }
            }
            content.setAdImages(images);
            // Mode 2 needs both SDK mode 4 and at least three images; anything else falls to 0.
            if (ad.getImageMode() == 4 && images.size() >= 3) {
                content.setImageMode(2);
            } else {
                content.setImageMode(0);
            }
        }
        // Render type depends only on the SDK mode: 15 or 16 gives 1, and any other mode gives 0,
        // whichever image branch ran above.
        content.setRenderType(ad.getImageMode() == 15 || ad.getImageMode() == 16 ? 1 : 0);

        content.setAdSource("穿山甲");
        content.setAdLogo("http://static1.cdn.example/logo/csj_logo.png");
        content.setSourceAdn("csj");
        // The app icon is left unset when the ad has no icon.
        if (ad.getIcon() != null) {
            content.setAppIcon(ad.getIcon().getImageUrl());
        }

        // 合规内容
        ComplianceInfo complianceInfo = ad.getComplianceInfo();
        // Download and compliance fields are copied as returned and stay unset when the ad has no
        // ComplianceInfo.
        if (complianceInfo != null) {
            String appName = complianceInfo.getAppName();
            String appVersion = complianceInfo.getAppVersion();
            String developer = complianceInfo.getDeveloperName();
            String privacyUrl = complianceInfo.getPrivacyUrl();
            Map<String, String> permissions = complianceInfo.getPermissionsMap();

            content.setDownLoadAppName(appName);
            content.setDownLoadAppVersion(appVersion);
            content.setDownLoadAuthorName(developer);
            content.setDownloadPrivacyAgreement(privacyUrl);
            content.setDownloadPermissionList(permissions);
        }

        AdLogUtils.logDebug("穿山甲自渲染广告信息：" + content.getInfo());

        // Replaces the provisional key from createDefaultBean with one built from the images
        // string plus the current time. The setters chain, so content and ids are re-applied in
        // one statement.
        bean.setKey(PersistUtils.buildKey(dspId.id, content.getImages() + System.currentTimeMillis(), 0))
                .setAdContent(content)
                .setReqId(requestId)
                .setSessionId(requestId)
                .setUserId(LianAdSdk.getUserId());

        return bean;
    }

    /**
     * Builds the shared starting bean with fixed constructor values, bid type 2, no shake and zero
     * eCPM. Callers then overwrite the content and key as needed.
     */
    public static TKBean createDefaultBean(String requestId, String placement, int configIndex) {
        AdConstant.DspId dspId = AdConstant.DspId.CSJ;
        TKBean bean = new TKBean(
                8,
                "",
                "",
                placement,
                "",
                "",
                dspId.id,
                2,
                configIndex
        );
        bean.setBidType(2);
        bean.setShake(0);

        AdContent content = new AdContent();
        bean.setAdContent(content);

        // This provisional key uses only the current time; buildAdBean replaces it once the
        // content is known.
        bean.setKey(PersistUtils.buildKey(dspId.id, String.valueOf(System.currentTimeMillis()), 0));

        bean.setReqId(requestId);
        bean.setSessionId(requestId);
        // The load id is set only here, so beans from buildAdBean inherit it from this default.
        bean.setLoadId(requestId);
        bean.setUserId(LianAdSdk.getUserId());
        bean.setAdContentConfigEcpm(0);
        bean.setAdEcpm(0);
        return bean;
    }

}
