/*
 * Wraps one native ad's video so the ad layer can show it and report on it. The constructor builds
 * a BaseAdVideoView sized by the adapter's display type, and loadMedia hands that view the video
 * URL, the first cover image and this object as its player listener. Player callbacks come back
 * here: start, pause, continue, exit and complete are logged and forwarded to the adapter as named
 * video events with a position, and progress goes to updateVideoProgress. Lifecycle pause and
 * resume reach the video view only while it exists and the ad has video.
 * registerViewForInteraction wires click views so that each user click is reported before the
 * caller's listener hears of it.
 */
package com.zennora.reader.jinshu.module_ad.base.adv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.base.listener.IPlayerListener;
import com.zennora.reader.jinshu.module_ad.base.listener.NativeAdMediaListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.data.bean.AdImage;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.AppInfoBean;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.List;

public class BaseAdNativeMedia extends AbstractMediaListener implements IPlayerListener {

    private AppInfoBean mAppInfoBean;
    /**
     * Created once in the constructor; recycle clears it, and onPause and onResume check for that
     * before touching it.
     */
    private BaseAdVideoView videoView;
    private LianAdvNativeAd nativeAd;

    public BaseAdNativeMedia(Context context, LianAdvNativeAd nativeAd) {
        super(context, null);
        this.nativeAd = nativeAd;
        // 根据展示类型设置视频控件的布局参数
        int renderType = nativeAd.getINativeAdapter().getDisplayType();
        videoView = new BaseAdVideoView(context, nativeAd);
        if (renderType == 10) {
            videoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (renderType == 3) {
            videoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Builds a new listener for each view. The TKBean is read when the click happens, not at
     * registration, and the clicked_ad_from_user report is sent before the caller's onAdClick
     * runs.
     */
    private View.OnClickListener registerViewClickListener(final OnNativeAdListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TKBean tkBean = nativeAd.getINativeAdapter().getTkBean();
                new AdReportAssemble(tkBean, "clicked_ad_from_user").send();
                listener.onAdClick(v);
            }
        };
    }

    @Override
    public View getMediaView(int width) {
        // The width argument is ignored; the player is returned only when the adapter reports
        // video, otherwise null.
        if (!nativeAd.mNativeAdapter.hasVideo()) {
            return null;
        }
        return videoView;
    }



    @Override
    public boolean isVideo() {
        return nativeAd.mNativeAdapter.hasVideo();
    }

    @Override
    public void loadMedia() {
        // The first image, if any, becomes the cover; with no images the cover is null.
        // setVideoConfig returns early on an empty URL, so an ad without a video URL gets no
        // configured player.
        if (nativeAd.getImages() != null && nativeAd.getImages().size() > 0) {
            videoView.setVideoConfig(
                    nativeAd.mNativeAdapter.getVideoUrl(),
                    nativeAd.getImages().get(0).getImageUrl(),
                    this);
        } else {
            videoView.setVideoConfig(nativeAd.mNativeAdapter.getVideoUrl(), null, this);
            AdLogUtils.logDebug("没有图片素材！！");
        }
    }

    @Override
    public void onComplete(int currentPosition) {
        AdLogUtils.logDebug("广告播放 onComplete");
        // The event names passed here match the VIDEO_* constants in BaseNativeAds; the last
        // argument is always 0.
        nativeAd.getINativeAdapter().onVideoChanged(videoView, "sdk_ad_video_complete", currentPosition, 0);
    }

    @Override
    public void onContinue(int currentPosition) {
        AdLogUtils.logDebug("广告播放 onContinue");
        nativeAd.getINativeAdapter().onVideoChanged(videoView, "sdk_ad_video_continue", currentPosition, 0);
    }

    @Override
    public void onError(String errorInfo, int errorCode) {
        // Failures are only logged and are not forwarded to the adapter.
        AdLogUtils.logErrorMessage("广告播放失败：errorInfo： " + errorInfo);
    }

    @Override
    public void onPause() {
        // The guard makes pause a no-op after recycle or for an ad without video.
        if (videoView == null || !nativeAd.hasVideo()) {
            return;
        }
        videoView.pause();
    }

    @Override
    public void onProgressChanged(int progress, int total) {
        AdLogUtils.logDebug("广告播放中：onProgressChanged");
        // Only the progress value is forwarded; total is dropped.
        nativeAd.getINativeAdapter().updateVideoProgress(progress);
    }

    @Override
    public void onResume() {
        if (videoView == null || !nativeAd.hasVideo()) {
            return;
        }
        videoView.resume();
    }

    @Override
    public void onStart(int currentPosition, int mediaType) {
        AdLogUtils.logDebug("广告播放 onStart");
        nativeAd.getINativeAdapter().onVideoChanged(videoView, "sdk_ad_video_start", currentPosition, 0);
    }

    @Override
    public void onStop(int currentPosition) {
        AdLogUtils.logDebug("广告播放暂停：onStop");
        // A stop is reported to the adapter as the exit event.
        nativeAd.getINativeAdapter().onVideoChanged(videoView, "sdk_ad_video_exit", currentPosition, 0);
    }

    @Override
    public void recycle() {
        if (videoView != null) {
            videoView = null;
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup container,
                                           boolean topBuyBook, boolean bottomBuyBook,
                                           List<View> clickViews,
                                           View logoLayout,
                                           OnNativeAdListener listener,
                                           ViewGroup imgPoster,
                                           View imgPosterBg, View imgBomb,
                                           View imgPosterErrorBg, View iconLogo,
                                           View adLogo,
                                           View buyChapter, View adLabel, View... views) {
        // With no click views, only a hint is logged, and adLogo and logoLayout stay without
        // listeners because they are wired only in the else branch.
        if (clickViews == null || clickViews.isEmpty()) {
            AdLogUtils.logInfo("没有注册点击行为View，setNativeAd()前是否调用了注册对应的View方法");
        } else {
            for (View clickView : clickViews) {
                if (clickView != null) {
                    // Null entries in the list are skipped rather than failing the whole
                    // registration.
                    clickView.setOnClickListener(registerViewClickListener(listener));
                }
            }
            if (adLogo != null) {
                adLogo.setOnClickListener(registerViewClickListener(listener));
            }
            if (logoLayout != null) {
                logoLayout.setOnClickListener(registerViewClickListener(listener));
            }
        }
    }

    @Override
    public void onPause(int mediaType) {
        AdLogUtils.logDebug("广告播放 onPause");
        nativeAd.getINativeAdapter().onVideoChanged(videoView, "sdk_ad_video_pause", mediaType, 0);
    }

    /**
     * The listener passed in is not stored.
     */
    @Override
    public void setListener(NativeAdMediaListener l) {
    }

    @Override
    public void setAutoPlay(IMedia.AutoPlayPolicy policy) {
    }

    @Override
    public void setMute(boolean isMute) {

    }

    @Override
    public String getImageUrl(int width) {
        // Returns null for every width; images for this ad are read through the ad's getImages
        // instead.
        return null;
    }


    @Override
    public ViewGroup getRootView() {
        return null;
    }


}
