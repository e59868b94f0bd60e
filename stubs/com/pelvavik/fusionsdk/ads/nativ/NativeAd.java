// Stand-in for the ZSLY (com.pelvavik.fusionsdk) ad SDK, which is not served.
package com.pelvavik.fusionsdk.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.PlaceholderAds;
import com.pelvavik.fusionsdk.model.VideoOption;

import java.util.List;
import java.util.Map;

/** A placeholder native ad: it comes as video media (the placeholder view) and is shown once registered. */
public class NativeAd {
    public static final int CREATIVE_TYPE_VIDEO = 4;
    private final Context context;
    private final NativeAdListener listener;
    private View videoView;

    public static final class UnionType {
        public static final int CSJ = 1;
        public static final int GDT = 2;
        public static final int KS = 3;
        public static final int BAIDU = 4;
    }

    public interface NativeStatusChangeListener {
        void onAdStatusChanged();
    }

    public interface NativeVideoListener {
        void onVideoLoad();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoStop();

        void onVideoComplete();

        void onVideoClicked();

        void onVideoError(int errorCode, int extra, String msg);
    }

    public NativeAd(Context context, NativeAdListener listener) {
        this.context = context;
        this.listener = listener;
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

    public String getImageUrl() {
        return null;
    }

    public List<String> getImageUrls() {
        return null;
    }

    public String getAdLogoUrl() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public String getDeveloperName() {
        return null;
    }

    public Map<String, String> getPermissionsMap() {
        return null;
    }

    public String getPermissionsUrl() {
        return null;
    }

    public String getPrivacyUrl() {
        return null;
    }

    public int getCreativeType() {
        return CREATIVE_TYPE_VIDEO;
    }

    public int getInteractionType() {
        return 0;
    }

    public int getDownloadStatus() {
        return 0;
    }

    public int getEcpm() {
        return -1;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public int getUnionType() {
        return 0;
    }

    public View getVideoView() {
        if (videoView == null) {
            videoView = PlaceholderAds.view(context);
        }
        return videoView;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews) {
        PlaceholderAds.post(() -> listener.onAdShow(this));
    }

    public void setNativeStatusChangeListener(NativeStatusChangeListener statusListener) {
    }

    public void setNativeVideoListener(NativeVideoListener videoListener) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void pauseAppDownload() {
    }

    public void resumeAppDownload() {
    }

    public void destroy() {
        videoView = null;
    }
}
