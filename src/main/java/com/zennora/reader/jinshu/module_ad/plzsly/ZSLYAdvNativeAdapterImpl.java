/*
 * Bridges an SDK native ad to the shared native-ad adapter. On construction it registers itself as
 * the ad's status listener. It translates the SDK's download state into the app-status codes the
 * shared layer uses, and forwards show and click events to an OnNativeAdListener. That listener is
 * only stored by setClickViews, so status, show and click events reach the UI only after views
 * have been registered.
 */
package com.zennora.reader.jinshu.module_ad.plzsly;

import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.zennora.reader.jinshu.module_ad.base.adapter.DefNativeAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.List;

public class ZSLYAdvNativeAdapterImpl extends DefNativeAdAdapterImpl implements NativeAd.NativeStatusChangeListener {

    private OnNativeAdListener mListener;
    public NativeAd nativeAd;
    public ZSLYAdvNativeAdapterImpl(TKBean tkBean, int templateType, NativeAd nativeAd){
        super(tkBean,templateType);
        this.nativeAd = nativeAd;
        // Because the listener is registered here, onAdStatusChanged can fire as soon as the
        // adapter exists, before any listener is set; those early events are dropped by the null
        // check.
        nativeAd.setNativeStatusChangeListener(this);
    }

    @Override
    public int getAPPStatus() {
        // 2: download-type ad
        if (nativeAd.getInteractionType() != 2) {
            return -1;
        }
        // Maps SDK download states to the shared codes; for example, state 32 gives 2 and state 16
        // gives 4. Any unlisted state gives 0, while non-download ads already returned -1 above.
        switch (nativeAd.getDownloadStatus()) {
            case 4:// 下载中
                return 1;
            case 32:// 暂停下载
                return 2;
            case 8:// 下载完成
                return 3;
            case 16:
                return 4;
            case 1:
                return 6;
            default:
                return 0;
        }
    }

    @Override
    public void onAdStatusChanged() {
        AdLogUtils.logDebug("onAdStatusChanged, nativeAd.getInteractionType():" + nativeAd.getInteractionType()
                + " nativeAd.getDownloadStatus():" + nativeAd.getDownloadStatus());
        if (nativeAd.getInteractionType() != 2) {
            return;
        }
        if (mListener != null) {
            int appStatus = getAPPStatus();
            mListener.onAdStatus(appStatus);
            // Only codes 1 to 3 rewrite the button text in the inherited ad's content info, and
            // other codes leave the existing text. A failure while writing the text is caught
            // after the listener has already been told.
            try {
                if (mAd != null && mAd.getAdContentInfo() != null) {
                    if(appStatus == 1){
                        mAd.getAdContentInfo().put("btntext", "下载中...");
                    }else if(appStatus == 2){
                        mAd.getAdContentInfo().put("btntext", "已暂停下载");
                    }else if(appStatus == 3){
                        mAd.getAdContentInfo().put("btntext", "立即安装");
                    }
                }
            }catch (Exception e){

            }

        }

    }

    @Override
    public void pauseAppDownload() {
        if (nativeAd.getInteractionType() != 2) {
            return;
        }
        nativeAd.pauseAppDownload();
    }

    @Override
    public void resumeAppDownload() {
        if (nativeAd.getInteractionType() != 2) {
            return;
        }
        nativeAd.resumeAppDownload();
    }

    public void sendClick(NativeAd nativeAd) {
        onAdShowed(null);
        if (mListener != null) {
            mListener.onAdClick(null);
        }
    }


    public void sendShow(NativeAd nativeAd) {
        onAdShowed(null);
        if (mListener != null) {
            mListener.onAdShow(null);
        }
    }

    public void setClickViews(ViewGroup viewGroup, List<View> clickViews, OnNativeAdListener onNativeAdListener){
        mListener = onNativeAdListener;
        // With a null or empty list the listener is still stored, but no view is registered with
        // the SDK and only a debug line is logged.
        if (clickViews != null && clickViews.size() > 0){
            nativeAd.registerViewForInteraction(viewGroup, clickViews);
        }else {
            AdLogUtils.logDebug("注册掌上乐游交互View 不能为空");
        }
    }


}
