/*
 * Adapts one SDK feed ad's interaction and download callbacks to the app's native ad listener and
 * its event reporting. setClickViews stores the listener and registers the views with the SDK;
 * after that, clicks and impressions arrive here and are forwarded. Download callbacks update a
 * status code, read through getAPPStatus, and send each download report event once per adapter.
 */
package com.zennora.reader.jinshu.module_ad.plcsj;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.zennora.reader.jinshu.module_ad.base.adapter.DefNativeAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CSJNativeAdvAdapterImpl extends DefNativeAdAdapterImpl implements TTNativeAd.AdInteractionListener, TTAppDownloadListener {

    private OnNativeAdListener mListener;
    private TTFeedAd mFeedAd;
    /**
     * The status codes are -1 idle, 1 downloading, 2 paused, 3 finished, 4 failed and 6 installed,
     * as set by the callbacks below.
     */
    private int mDownLoadStatus = -1;

    private Set<String> key = new HashSet<>();

    private final int mDisplayType;

    /**
     * Each flag allows its download report event to be sent only once per adapter. For example,
     * pausing twice sends one pause event, while the status is set both times.
     */
    private boolean hasStarted;
    private boolean hasCallFailed;
    private boolean hasCallPaused;
    private boolean hasCallInstalled;
    private boolean hasCallFinished;

    /**
     * Null unless the ad is a download ad, in which case pauseAppDownload and resumeAppDownload do
     * nothing.
     */
    public DownloadStatusController csjDownloadStatusController;

    public CSJNativeAdvAdapterImpl(final TKBean tkBean, final int AdType, TTFeedAd feedAd, int displayType) {
        super(tkBean, AdType);
        key.add(tkBean.getKey());
        csjDownloadStatusController = null;
        // 4 为下载类广告
        if (feedAd.getInteractionType() == 4) {
            feedAd.setDownloadListener(this);
            csjDownloadStatusController = feedAd.getDownloadStatusController();
        }
        this.mDisplayType = displayType;
        this.mFeedAd = feedAd;

    }

    @Override
    public int getAPPStatus() {
        return mDownLoadStatus;
    }

    @Override
    public int getDisplayType() {
        return mDisplayType;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // A click that arrives before setClickViews has stored a listener is only logged.
        if (mListener != null) {
            mListener.onAdClick(view);
            AdLogUtils.logDebug( "TT广告点击  穿山甲 回调开发者");
        } else {

            AdLogUtils.logDebug( "TT广告点击  穿山甲 未回调开发者");
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        if (mListener != null) {
            mListener.onAdClick(view);
            AdLogUtils.logDebug( "TT广告点击  穿山甲 回调开发者");
        } else {
            AdLogUtils.logDebug( "TT广告点击  穿山甲 未回调开发者");
        }
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        // The base class records the impression before the host listener is told of it.
        onAdShowed(null);
        if (mListener != null) {
            mListener.onAdShow(null);
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        if (!hasStarted) {
            hasStarted = true;
            new AdReportAssemble(mAd, "sdk_ad_download_start").send();
        }
        mDownLoadStatus = 1;
        // Only the active and paused states are pushed to the listener. Finished, failed and
        // installed states are just stored for getAPPStatus.
        if (mListener != null) {
            mListener.onAdStatus(1);
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        if (!hasCallFailed) {
            hasCallFailed = true;
            new AdReportAssemble(mAd, "sdk_ad_download_error").send();
        }
        mDownLoadStatus = 4;
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!hasCallFinished) {
            hasCallFinished = true;
            new AdReportAssemble(mAd, "sdk_ad_download_finish").send();
        }
        mDownLoadStatus = 3;
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        if (!hasCallPaused) {
            hasCallPaused = true;
            new AdReportAssemble(mAd, "sdk_ad_download_pause").send();
        }
        mDownLoadStatus = 2;
        if (mListener != null) {
            mListener.onAdStatus(2);
        }
    }

    @Override
    public void onIdle() {
        mDownLoadStatus = -1;
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (!hasCallInstalled) {
            hasCallInstalled = true;
            new AdReportAssemble(mAd, "sdk_ad_download_installed").send();
        }
        mDownLoadStatus = 6;
    }

    @Override
    public void pauseAppDownload() {
        if (csjDownloadStatusController != null) {
            // Pause and resume make the same controller call, so its effect depends on the SDK's
            // current download state.
            csjDownloadStatusController.changeDownloadStatus();
        }
    }

    @Override
    public void resumeAppDownload() {
        if (csjDownloadStatusController != null) {
            csjDownloadStatusController.changeDownloadStatus();
        }
    }

    /**
     * 原生广告关联
     *
     * @param clickArea         点击域
     * @param listener          原生点击监听
     */
    public void setClickViews(ViewGroup clickArea, List<View> nativeAdStubList, OnNativeAdListener listener) {
        // The listener is stored before registration, so any SDK callback from then on is
        // forwarded.
        mListener = listener;

        if (nativeAdStubList != null && nativeAdStubList.size() > 0) {
            // The same list is passed as both click views and creative views, and both click
            // callbacks forward to onAdClick in the same way.
            mFeedAd.registerViewForInteraction(clickArea, nativeAdStubList, nativeAdStubList, this);
        } else {

            AdLogUtils.logDebug( "注册穿山甲交互View 不能为空");
        }
    }


}
