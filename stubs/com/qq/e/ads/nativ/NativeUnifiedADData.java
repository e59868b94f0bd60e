// Stand-in for the GDT (Tencent) ad SDK, which is not served.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.PlaceholderAds;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

/** A placeholder native ad: it comes as media (the placeholder view goes into the app's MediaView) and is exposed once bound. */
public class NativeUnifiedADData extends LiteAbstractAD {
    private final Context context;
    private NativeADEventListener eventListener;

    NativeUnifiedADData(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return null;
    }

    public String getDesc() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public List<String> getImgList() {
        return null;
    }

    /**
     * Every ad here is video. Title, description, icon and image URLs, the image list and the app
     * info are all null, and the picture size is 0, where the SDK fills them per ad.
     */
    public int getAdPatternType() {
        return AdPatternType.NATIVE_VIDEO;
    }

    public int getPictureWidth() {
        return 0;
    }

    public int getPictureHeight() {
        return 0;
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    /**
     * Here clickViews and logoParams are ignored, so no click is ever reported. Binding brings
     * only the one exposure.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        PlaceholderAds.post(() -> {
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        mediaView.removeAllViews();
        mediaView.addView(PlaceholderAds.view(context));
        PlaceholderAds.post(() -> {
            listener.onVideoInit();
            listener.onVideoLoaded(0);
            listener.onVideoReady();
        });
    }

    public int getProgress() {
        return 0;
    }

    public void pauseVideo() {
    }

    public void stopVideo() {
    }

    public void pauseAppDownload() {
    }

    public void resumeAppDownload() {
    }

    public void destroy() {
        eventListener = null;
    }
}
