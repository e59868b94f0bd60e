/*
 * Wraps a GroMore feed ad from the ad SDK as the app's native ad adapter. The constructor hooks
 * download tracking for some ads. registerInteractionViews then stores the app listener, shows the
 * ad network name, installs a video listener and registers the click views with the SDK. The SDK's
 * click and show callbacks are routed back into this adapter, which notifies the listener and
 * sends one click report and one show report through AdGroMoreHelper. Download callbacks keep
 * appStatus current for getAPPStatus, and pause/resume go through the SDK's status controller.
 */
package com.zennora.reader.jinshu.module_ad.gromore;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.WxAdvNativeRootView;
import com.zennora.reader.jinshu.module_ad.base.adapter.DefNativeAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.AdUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description 穿山甲GroMore信息流适配器
 */
public class CSJGroMoreNativeAdvAdapterImpl extends DefNativeAdAdapterImpl implements TTAppDownloadListener, TTNativeAd.AdInteractionListener {
    /**
     * 可能有多个key
     */
    public Set<String> keySet;

    /**
     * Each flag is latched true by the first matching download callback and is not cleared
     * anywhere here, onIdle included.
     */
    public boolean downloadActive;
    public boolean downloadFinished;
    public boolean downloadFailed;
    public boolean installed;
    public boolean downloadPaused;
    /**
     * Stays null unless the constructor took the interaction-type-4 branch, in which case
     * pauseAppDownload and resumeAppDownload do nothing.
     */
    public DownloadStatusController downloadStatusController;
    public final int displayType;
    public OnNativeAdListener listener;
    /**
     * Codes written by the download callbacks: -1 idle, 1 active, 2 paused, 3 finished, 4 failed,
     * 6 installed.
     */
    public int appStatus = -1;

    public String adUnitId = "";
    public String placementId = "";
    public String adSourceName = "";
    /**
     * One flag serves both onAdClicked and onAdCreativeClick, so an instance reports at most one
     * click even if both callbacks fire.
     */
    public boolean clickReported = false;
    public boolean showReported = false;
    public String groMoreAdnName = "";
    /**
     * 外部来源的data
     */
    public TTFeedAd feedAd;
    /**
     * The media's video listener (set by CSJGroMoreMedia.setListener); the ad holds one video listener
     */
    public TTFeedAd.VideoAdListener videoAdListener;

    /**
     * Seeds keySet with the TKBean's own key.
     */
    public CSJGroMoreNativeAdvAdapterImpl(TKBean tKBean, int key, TTFeedAd feedAd, int imageType) {
        super(tKBean, key);
        this.keySet = new HashSet<>();
        keySet.add(tKBean.getKey());

        downloadStatusController = null;
        // Only ads with interaction type 4 get this adapter as download listener and a status
        // controller. For other ads the download callbacks are not hooked here and appStatus stays
        // -1.
        if (feedAd.getInteractionType()==4)
        {
            feedAd.setDownloadListener(this);
            this.downloadStatusController = feedAd.getDownloadStatusController();
        }

        this.displayType = imageType;

        this.feedAd = feedAd;
    }


    /**
     * Resolves the network name from the show eCPM's SDK name via AdGroMoreHelper.parseDspId and
     * AdUtils.getAdnName. When that data is missing, groMoreAdnName keeps its previous value
     * (initially ""), so an earlier name is still pushed to the root view's label and to the
     * TKBean ad content.
     */
    public final void bindAdnName(View view, TTNativeAd ad)
    {
        if (ad != null ) {
            if (ad.getMediationManager() != null
                    && ad.getMediationManager().getShowEcpm() != null) {
                groMoreAdnName = AdUtils.getAdnName(
                        AdGroMoreHelper.parseDspId(ad.getMediationManager().getShowEcpm().getSdkName()).id);
            }
        }

        if (!TextUtils.isEmpty(groMoreAdnName)) {
            if (view instanceof WxAdvNativeRootView) {
                ((WxAdvNativeRootView) view).getAdnNameView().setText(groMoreAdnName);
            }

            TKBean tKBean = this.getTkBean();
            if (tKBean != null) {
                if (tKBean.getAdContent() != null) {
                    tKBean.getAdContent().setGroMoreAdnName(groMoreAdnName);
                }
            }
        }

    }


    /**
     * 可点击的View
     *
     * @param viewGroup            承载的广告的父View
     * @param clickViews           可点击的View
     * @param onNativeAdListener   监听
     * @param csjGroMoreViewBinder 视图
     */
    public void registerInteractionViews(ViewGroup viewGroup,
                                         List<View> clickViews,
                                         OnNativeAdListener onNativeAdListener,
                                         MediationViewBinder csjGroMoreViewBinder) {
        // Stored before the checks, so the listener is set even when registration is skipped.
        this.listener = onNativeAdListener;
        // Registration needs an Activity context, because the SDK call below casts it. Null or
        // empty click views also stop here, with only a debug log.
        if (clickViews == null || clickViews.size() <= 0 || !(viewGroup.getContext() instanceof  Activity)) {
            AdLogUtils.logDebug("注册穿山甲交互View 不能为空");
            return;
        }

        LogUtils.d("adGroMoreOak", "set click views imgModel: "
                + feedAd.getImageMode() + " - " + adSourceName
                + " - " + feedAd.getSource()
                + " - " + feedAd.getTitle()
                + " - " + feedAd.getDescription());

        //设置穿山甲广告联盟
        bindAdnName(viewGroup, feedAd);

        //设置Manager
        AdGroMoreHelper.setupManager(feedAd.getMediationManager());

        // The media's listener is kept when set; the logging one only stands in for it.
        feedAd.setVideoAdListener(videoAdListener != null ? videoAdListener : new TTFeedAd.VideoAdListener() {
            @Override
            public void onVideoAdStartPlay(TTFeedAd ad) {
                LogUtils.d("adGroMoreOak", "信息流 onVideoAdStartPlay");
            }

            @Override
            public void onVideoAdPaused(TTFeedAd ad) {
                LogUtils.d("adGroMoreOak", "信息流 onVideoAdPaused");
            }

            @Override
            public void onVideoAdContinuePlay(TTFeedAd ad) {
                LogUtils.d("adGroMoreOak", "信息流 onVideoAdContinuePlay");
            }

            @Override
            public void onProgressUpdate(long current, long duration) {

            }

            @Override
            public void onVideoLoad(TTFeedAd ad) {
                LogUtils.d("adGroMoreOak", "信息流 onVideoLoad");
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                LogUtils.d("adGroMoreOak", "信息流 onVideoError: " + errorCode + " - " + extraCode);
            }

            @Override
            public void onVideoAdComplete(TTFeedAd ad) {
                LogUtils.d("adGroMoreOak", "信息流 onVideoAdComplete");
            }
        });

        //注册GroMore
        feedAd.registerViewForInteraction((Activity) viewGroup.getContext(), viewGroup,
                clickViews,
                clickViews,
                null,
                new TTNativeAd.AdInteractionListener() {
                    // Each SDK callback is logged and then routed to this adapter's own handlers,
                    // so SDK clicks and shows take the same reporting path.
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        LogUtils.d("adGroMoreOak", "信息流广告：onAdClicked！");
                        CSJGroMoreNativeAdvAdapterImpl.this.onAdClicked(view, ad);
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        LogUtils.d("adGroMoreOak", "信息流广告：onAdCreativeClick！");
                        CSJGroMoreNativeAdvAdapterImpl.this.onAdCreativeClick(view, ad);
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        // The network name is resolved again from the ad passed at show time,
                        // because the earlier call at registration may have found no show eCPM.
                        LogUtils.d("adGroMoreOak", "信息流广告：onAdShow！" + adSourceName + " - " + (ad.getAdView() != null));
                        //设置广告联盟名称
                        bindAdnName(viewGroup, ad);

                        CSJGroMoreNativeAdvAdapterImpl.this.onAdShow(ad);

                        //设置Manager
                        AdGroMoreHelper.setupManager(ad.getMediationManager());
                    }
                }, csjGroMoreViewBinder);

    }


    /**
     * 后台上报的广告位ID
     */
    public void setAdUnitId(String id) {
        // Passed into both reports, which send only once, so it has to be set before the first
        // show or click to be included.
        this.adUnitId = id;
    }

    /**
     * 填写Gromore声明的广告位ID
     */
    public void setPlacementId(String id) {
        this.placementId = id;
    }

    /**
     * 广告来源
     *
     * @param sourceName
     */
    public void setAdSourceName(String sourceName) {
        this.adSourceName = sourceName;
    }

    /**
     * Reflects the latest download callback, or -1 if none fired or onIdle reset it.
     */
    @Override
    public int getAPPStatus() {
        return appStatus;
    }

    @Override
    public int getDisplayType() {
        return displayType;
    }

    /**
     * The listener hears about every click; the report below goes out only for the first one.
     */
    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        if(listener != null)
        {
            listener.onAdClick(view);
            AdLogUtils.logDebug("GroMore  穿山甲 回调开发者");
        }
        else
        {
            AdLogUtils.logDebug("TT广告点击  穿山甲 未回调开发者");
        }


        //上报点击
        HashMap<String, String> extInfo = new HashMap<>();
        // Only non-empty IDs are added: a bookId of "12" with an empty feedId and collectionId
        // yields {book_id=12}.
        if (getTkBean() != null) {
            TKBean tkBean = getTkBean();
            if (!TextUtils.isEmpty(tkBean.getBookId())) {
                extInfo.put("book_id", tkBean.getBookId());
            }

            if (!TextUtils.isEmpty(tkBean.getFeedId())) {
                extInfo.put("feed_id", tkBean.getFeedId());
            }

            if (!TextUtils.isEmpty(tkBean.getCollectionId())) {
                extInfo.put("collection_id", tkBean.getCollectionId());
            }
        }

        if (!clickReported) {
            clickReported = true;
            // When the ad or its mediation manager is null, the eCPM argument passed is null.
            AdGroMoreHelper.reportAdClick(placementId, adSourceName, adUnitId, extInfo,
                    ad == null || ad.getMediationManager() == null ? null : ad.getMediationManager().getShowEcpm());
        }




    }

    /**
     * Mirrors onAdClicked, with the same listener call, the same extInfo and the shared
     * clickReported flag.
     */
    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        if(listener != null)
        {
            listener.onAdClick(view);
            AdLogUtils.logDebug("TT广告点击  穿山甲 回调开发者");
        }
        else
        {
            AdLogUtils.logDebug("TT广告点击  穿山甲 未回调开发者");
        }

        //上报点击
        HashMap<String, String> extInfo = new HashMap<>();
        if (getTkBean() != null) {
            TKBean tkBean = getTkBean();
            if (!TextUtils.isEmpty(tkBean.getBookId())) {
                extInfo.put("book_id", tkBean.getBookId());
            }

            if (!TextUtils.isEmpty(tkBean.getFeedId())) {
                extInfo.put("feed_id", tkBean.getFeedId());
            }

            if (!TextUtils.isEmpty(tkBean.getCollectionId())) {
                extInfo.put("collection_id", tkBean.getCollectionId());
            }
        }

        if (!clickReported) {
            clickReported = true;
            AdGroMoreHelper.reportAdClick(placementId, adSourceName, adUnitId, extInfo,
                    ad == null || ad.getMediationManager() == null ? null : ad.getMediationManager().getShowEcpm());
        }

    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        if(listener != null) {
            // The listener is called with null rather than a view.
            listener.onAdShow(null);
        }

        //上报曝光
        HashMap<String, String> extInfo = new HashMap<>();
        if (getTkBean() != null) {
            TKBean tkBean = getTkBean();
            if (!TextUtils.isEmpty(tkBean.getBookId())) {
                extInfo.put("book_id", tkBean.getBookId());
            }

            if (!TextUtils.isEmpty(tkBean.getFeedId())) {
                extInfo.put("feed_id", tkBean.getFeedId());
            }

            if (!TextUtils.isEmpty(tkBean.getCollectionId())) {
                extInfo.put("collection_id", tkBean.getCollectionId());
            }
        }

        // An exposure is reported once per adapter instance, no matter how many times the SDK
        // reports a show.
        if (!showReported) {
            showReported = true;
            AdGroMoreHelper.reportAdImpl(placementId, adSourceName, adUnitId, extInfo,
                    ad == null || ad.getMediationManager() == null ? null : ad.getMediationManager().getShowEcpm());
        }

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Only active and paused downloads notify the listener. Failed, finished and installed
        // update just appStatus, visible through getAPPStatus.
        if (!downloadActive) {
            downloadActive = true;
        }
        // Reassigned on every progress callback, so a later active event overwrites an earlier
        // paused or failed code.
        appStatus = 1;

        //状态监听
        if(listener != null) {
            listener.onAdStatus(1);
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (!downloadFailed) {
            downloadFailed = true;
        }
        // No listener call here; a failed download shows up only through getAPPStatus returning 4.
        appStatus = 4;
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!downloadFinished) {
            downloadFinished = true;
        }
        appStatus = 3;
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (!downloadPaused) {
            downloadPaused = true;
        }
        appStatus = 2;

        //状态监听
        if(listener != null) {
            listener.onAdStatus(2);
        }
    }

    @Override
    public void onIdle() {
        // Resets the status to -1 but leaves the latched download flags as they were.
        appStatus = -1;
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (!installed) {
            installed = true;
        }
        appStatus = 6;
    }


    @Override
    public void pauseAppDownload() {
        if (downloadStatusController != null) {
            // Pause and resume both call changeDownloadStatus, so the resulting state is decided
            // by the controller, not by which method was called.
            downloadStatusController.changeDownloadStatus();
        }
    }

    @Override
    public void resumeAppDownload() {
        if (downloadStatusController != null) {
            // Does nothing for ads without a controller, meaning those outside interaction type 4.
            downloadStatusController.changeDownloadStatus();
        }
    }


}
