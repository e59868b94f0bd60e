/*
 * Builds the display media for one SDK feed ad. Video ads expose the SDK's own ad view, while
 * other ads get a plain ImageView filled from the ad's first image URL. The constructor picks
 * between these two branches. getMediaView returns the matching view with a scale type, and
 * loadMedia fills the image. registerViewForInteraction collects the clickable views and passes
 * them to the shared adapter, which registers them with the SDK. setListener forwards the SDK's
 * video events to the host listener.
 */
package com.zennora.reader.jinshu.module_ad.plcsj;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.zennora.reader.jinshu.module_ad.base.adv.AbstractMediaListener;
import com.zennora.reader.jinshu.module_ad.base.image.ImageLoaderHelper;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.base.listener.NativeAdMediaListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体资源
 */
public class CSJMedia extends AbstractMediaListener {


    /**
     * Stays null when the constructor gets no ad, so getMediaView then returns null and isVideo
     * returns false.
     */
    private TTFeedAd ttFeedAd;

    private View mMediaView;

    private String imageUrl;
    private ImageView mImageView;

    private CSJNativeAdvAdapterImpl mAdapter;

    public CSJMedia(Context context, TTFeedAd ttFeedAd, CSJNativeAdvAdapterImpl lianAdapter) {
        super(context, lianAdapter);

        // An absent ad leaves every field unset, including the adapter reference.
        if (ttFeedAd == null) {
            return;
        }

        this.ttFeedAd = ttFeedAd;
        mAdapter = lianAdapter;
        AdLogUtils.logDebug("ImageMode: " + this.ttFeedAd.getImageMode());

        // 5、15 为视频类型
        if (this.ttFeedAd.getImageMode() == 5 || this.ttFeedAd.getImageMode() == 15) {
            mMediaView = this.ttFeedAd.getAdView();
        } else {
            mImageView = new ImageView(context);
            // With no images the URL stays null and the image view stays empty; only an error is
            // logged.
            if (ttFeedAd.getImageList() != null && ttFeedAd.getImageList().size() > 0) {
                imageUrl = ttFeedAd.getImageList().get(0).getImageUrl();
            } else {
                AdLogUtils.logErrorMessage("广告没有获取到图片:" + ttFeedAd.getImageMode());
            }
        }
    }


    @Override
    public View getMediaView(int scaleType) {

        // Video ads ignore the requested scale type and return the SDK view unchanged.
        if (ttFeedAd != null && (ttFeedAd.getImageMode() == 5 || ttFeedAd.getImageMode() == 15)) {
            return mMediaView;
        }

        if (mImageView != null) {
            // Scale codes map to ImageView scale types. Codes 1 and 5 and the default case also
            // paint a black background behind the image.
            switch (scaleType) {
                case 1:
                    mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    mImageView.setBackgroundColor(Color.parseColor("#000000"));
                    break;
                case 2:
                    mImageView.setScaleType(ImageView.ScaleType.FIT_START);
                    break;
                case 3:
                    mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    break;
                case 4:
                    mImageView.setScaleType(ImageView.ScaleType.FIT_END);
                    break;
                case 5:
                    mImageView.setScaleType(ImageView.ScaleType.CENTER);
                    mImageView.setBackgroundColor(Color.parseColor("#000000"));
                    break;
                case 6:
                    mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
                case -1:
                    // 未指定时按广告内容的渲染类型决定
                    int renderType = mAdapter.getContent().optInt("render_type", 0);
                    if (renderType == 1) {
                        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        mImageView.setBackgroundColor(Color.parseColor("#000000"));
                    } else {
                        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    break;
                // An unknown code such as 7 behaves like 3 and also gets a black background.
                default:
                    mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    mImageView.setBackgroundColor(Color.parseColor("#000000"));
                    break;
            }
            return mImageView;
        }

        return null;
    }

    @Override
    public boolean isVideo() {
        return ttFeedAd != null && (ttFeedAd.getImageMode() == 5 || ttFeedAd.getImageMode() == 15);
    }

    /**
     * 加载图片
     */
    @Override
    public void loadMedia() {
        AdLogUtils.logDebug("loadMedia: " + ttFeedAd);
        // imageUrl and mImageView are both null for video ads and for a missing ad, so this load
        // only has something to fill for image ads.
        ImageLoaderHelper.get().loadImage(imageUrl, mImageView);
    }

    @Override
    public void setAutoPlay(IMedia.AutoPlayPolicy policy) {
    }

    @Override
    public void setMute(boolean mute) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void recycle() {

        // Only the reference is dropped here; the SDK ad itself is released by the native ad's
        // destroy.
        if (mMediaView != null) {
            mMediaView = null;
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, boolean eliminateTouchDownUpListener, boolean extendClickZoom, List<View> clickViews, View imageContainer, OnNativeAdListener listener, ViewGroup clickAreaZoomContainer, View subTitleView, View shakeView, View downloadView, View countdownText, View reView, View muteView, View replayView, View... viewsNeedClick) {
        // With an extended click zone, the zoom container is the only clickable view and the
        // caller's list is not used.
        if (extendClickZoom) {
            List<View> list = new ArrayList<>();
            list.add(clickAreaZoomContainer);
            mAdapter.setClickViews(clickAreaZoomContainer, list, listener);
        } else {
            // In this branch the caller's clickViews list is appended to in place, so it must be
            // mutable and will still hold these views afterwards.
            if (imageContainer != null)
                clickViews.add(imageContainer);//当图片存在时候不把图片置于不可点击状态
            // Image views from the inherited list take priority, and the SDK media view is added
            // only when there are none. Setting eliminateTouchDownUpListener skips the images, the
            // media view and reView, leaving only the caller's views and the image container.
            if (!eliminateTouchDownUpListener && imageViewList != null && imageViewList.size() > 0) { //处理多个图片的
                for (int i = 0; i < imageViewList.size(); i++) {
                    if (imageViewList.get(i) != null) {
                        clickViews.add(imageViewList.get(i));
                    }
                }
            } else if (!eliminateTouchDownUpListener && mMediaView != null) {
                clickViews.add(mMediaView);
                if (reView != null) {
                    clickViews.add(reView);
                }
            }
            if (!eliminateTouchDownUpListener && reView != null) {
                clickViews.add(reView);
            }
            // The zoom container is passed as the SDK click area in this branch too.
            mAdapter.setClickViews(clickAreaZoomContainer, clickViews, listener);
        }
    }

    @Override
    public ViewGroup getRootView() {
        return null;
    }

    @Override
    public void setListener(NativeAdMediaListener listener) {

        if (listener != null && ttFeedAd != null) {
            // Each call replaces the ad's video listener. Progress updates are not forwarded, and
            // the SDK's extra error code is folded into the message text.
            ttFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                @Override
                public void onVideoLoad(TTFeedAd ad) {
                    listener.onVideoLoaded();
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    listener.onVideoError(errorCode, "CSJ video error: " + String.valueOf(extraCode));
                }

                @Override
                public void onVideoAdStartPlay(TTFeedAd ad) {
                    listener.onVideoStart();
                }

                @Override
                public void onVideoAdPaused(TTFeedAd ad) {
                    listener.onVideoPause();
                }

                @Override
                public void onVideoAdContinuePlay(TTFeedAd ad) {
                    listener.onVideoResume();
                }

                @Override
                public void onProgressUpdate(long current, long duration) {

                }

                @Override
                public void onVideoAdComplete(TTFeedAd ad) {
                    listener.onVideoCompleted();
                }
            });
        }
    }

}
