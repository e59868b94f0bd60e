/*
 * Adapts a TTFeedAd to the app's media interface for one native ad. The constructor uses the image
 * mode to decide whether the ad is video or image. For an image ad it creates an ImageView and
 * keeps the first image URL; loadMedia later loads that URL into the view, and getMediaView
 * returns the view after setting its scale. setListener forwards the feed ad's video callbacks to
 * the app listener through the adapter. registerViewForInteraction builds an optional
 * MediationViewBinder from a layout id tag and hands the container and clickable views to the
 * adapter, while autoplay, mute, resume, pause and recycle do nothing.
 */
package com.zennora.reader.jinshu.module_ad.gromore;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.R;
import com.zennora.reader.jinshu.module_ad.base.WxAdvNativeRootView;
import com.zennora.reader.jinshu.module_ad.base.adv.AbstractMediaListener;
import com.zennora.reader.jinshu.module_ad.base.image.ImageLoaderHelper;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.base.listener.NativeAdMediaListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.ArrayList;
import java.util.List;

public class CSJGroMoreMedia extends AbstractMediaListener {
    public ImageView imageView;
    public String imageUrl;
    public TTFeedAd feedAd;
    public CSJGroMoreNativeAdvAdapterImpl adapter;

    public CSJGroMoreMedia(Context context, TTFeedAd feedAd, CSJGroMoreNativeAdvAdapterImpl adapter) {
        super(context, adapter);
        // With a null feed ad the constructor stops before storing feedAd or adapter, so both stay
        // null. In that case isVideo reports false, setListener does nothing and getMediaView
        // returns null.
        if (feedAd == null) {
            return;
        }
        this.feedAd = feedAd;
        this.adapter = adapter;

        AdLogUtils.logDebug("ImageMode: " + feedAd.getImageMode());
        // Only the non-video modes get an ImageView, so for the two video modes imageView and
        // imageUrl stay null, matching getMediaView returning null for video.
        if (feedAd.getImageMode() != TTAdConstant.IMAGE_MODE_VIDEO && feedAd.getImageMode() != TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
            imageView = new ImageView(context);

            //显示第一张图片
            if (feedAd.getImageList() != null && feedAd.getImageList().size() > 0) {
                TTImage image = feedAd.getImageList().get(0);
                imageUrl = image.getImageUrl();
            } else {
                // An image ad with no images keeps a null imageUrl; only an error is logged, and
                // the ImageView is still created and later returned.
                AdLogUtils.logErrorMessage("广告没有获取到图片:" + feedAd.getImageMode());
            }
        }

    }

    @Override
    public ViewGroup getRootView() {
        return null;
    }

    @Override
    public void loadMedia() {
        // Fills the ImageView built by the constructor; for video ads it passes a null URL and a
        // null view to ImageLoaderHelper.
        AdLogUtils.logDebug("loadMedia: " + feedAd);
        ImageLoaderHelper.get().loadImage(imageUrl, imageView);
    }

    @Override
    public View getMediaView(int mediaViewScaleMode) {

        // Video ads return null here before any scale mode is applied.
        if (feedAd != null) {
            if (feedAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO || feedAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
                return null;
            }
        }

        if (imageView != null) {
            // mediaViewScaleMode picks the scale type. Modes 1 and 5, the default, and -1 with
            // render_type 1 also paint a black background. For -1, render_type 1 in the adapter
            // content gives FIT_CENTER on black, while any other value or a missing key gives
            // FIT_XY. An unlisted mode such as 0 or 7 falls to FIT_CENTER on black.
            switch (mediaViewScaleMode) {
                case -1:
                    if (adapter.getContent().optInt("render_type", 0) == 1) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        imageView.setBackgroundColor(Color.parseColor("#000000"));
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    break;
                case 1:
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setBackgroundColor(Color.parseColor("#000000"));
                    break;
                case 2:
                    imageView.setScaleType(ImageView.ScaleType.FIT_START);
                    break;
                case 3:
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    break;
                case 4:
                    imageView.setScaleType(ImageView.ScaleType.FIT_END);
                    break;
                case 5:
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    imageView.setBackgroundColor(Color.parseColor("#000000"));
                    break;
                case 6:
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
                default:
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setBackgroundColor(Color.parseColor("#000000"));
                    break;
            }

            // The same ImageView is returned on every call, so each call re-applies the scale type
            // to a view that may already be shown.
            return imageView;
        }
        return null;
    }

    @Override
    public void setListener(NativeAdMediaListener listener) {
        // A null listener returns early and leaves any video listener from an earlier call in
        // place.
        if (listener == null) {
            return;
        }

        if (feedAd != null) {
            // Forwards the CSJ video callbacks to the listener. Progress updates are dropped, and
            // the extra code is passed on only inside the message text. The adapter keeps it, so
            // registering the views leaves it on the ad.
            adapter.videoAdListener = new TTFeedAd.VideoAdListener() {
                @Override
                public void onVideoLoad(TTFeedAd ttFeedAd) {
                    listener.onVideoLoaded();
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    listener.onVideoError(errorCode, "CSJ video error: " + extraCode);
                }

                @Override
                public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                    listener.onVideoStart();
                }

                @Override
                public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                    listener.onVideoPause();
                }

                @Override
                public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                    listener.onVideoResume();
                }

                @Override
                public void onProgressUpdate(long current, long duration) {

                }

                @Override
                public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                    listener.onVideoCompleted();
                }
            };
            // Setting it on the feed ad replaces the listener from any earlier setListener call;
            // CSJGroMoreAdNativeAd.destroy clears it again.
            feedAd.setVideoAdListener(adapter.videoAdListener);
        }
    }

    @Override
    public boolean isVideo() {
        // Uses the same two video modes as the constructor and getMediaView, so all three agree on
        // whether an ad is video.
        return feedAd != null && (feedAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO || feedAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL);
    }

    @Override
    public void setAutoPlay(IMedia.AutoPlayPolicy policy) {
    }

    @Override
    public void setMute(boolean silent) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void recycle() {

    }

    @Override
    public void registerViewForInteraction(ViewGroup container, boolean disableDownloadDialog, boolean usingOptions,
                                           List<View> clickableViews, View titleView, OnNativeAdListener listener,
                                           ViewGroup viewContainer, View btnCall, View btnClose, View mediaView,
                                           View mediaWrapperView, View mediaWrapperV2View, View iconImgWrapperView,
                                           View closeAndLogoWrapperView, View... excludeViews) {
        // The tag stored under this id on the container decides below whether a view binder is
        // built; the logs show the tags, ids and classes of both containers.
        int jinshu_module_ad_nativeAdRootLayoutId = R.id.adNativeAdRootLayoutId;
        LogUtils.d("adGroMoreOak", "viewGroup注册： " + container.getTag(jinshu_module_ad_nativeAdRootLayoutId));
        LogUtils.d("adGroMoreOak", "viewContainer： " + viewContainer.getTag(jinshu_module_ad_nativeAdRootLayoutId));
        LogUtils.d("adGroMoreOak", "viewGroup-id： " + container.getId());
        LogUtils.d("adGroMoreOak", "viewContainer-id： " + viewContainer.getId());
        LogUtils.d("adGroMoreOak", "viewContainer-class： " + container.getClass().getName() + " - " + viewContainer.getClass().getName());

        // Marks the app's root view as holding a GroMore ad; other container types are left
        // unchanged.
        if (viewContainer instanceof WxAdvNativeRootView) {
            ((WxAdvNativeRootView) viewContainer).setGroMoreAd(true);
        }

        // binder stays null unless the container's tag is a positive layout id. When it is, each
        // non-null view argument adds its id to the builder.
        MediationViewBinder binder = null;
        // the root view carries the layout id of the native ad as a tag
        Object rootTagObject = container.getTag(jinshu_module_ad_nativeAdRootLayoutId);
        if (rootTagObject != null) {
            // The tag must be an Integer, because any other type makes this cast throw.
            int layoutId = (int) rootTagObject;
            if (layoutId > 0) {
                MediationViewBinder.Builder builder = new MediationViewBinder.Builder(layoutId);
                if (btnCall != null) {
                    builder.titleId(btnCall.getId());
                }
                if (btnClose != null) {
                    builder.descriptionTextId(btnClose.getId());
                }
                if (mediaView != null) {
                    builder.logoLayoutId(mediaView.getId());
                }
                if (iconImgWrapperView != null) {
                    builder.callToActionId(iconImgWrapperView.getId());
                }
                if (mediaWrapperView != null) {
                    builder.mediaViewIdId(mediaWrapperView.getId());
                }
                if (mediaView != null) {
                    builder.iconImageId(mediaView.getId());
                }
                binder = builder.build();
            }
        }

        // With options on, only viewContainer is made clickable, and the caller's clickableViews
        // and titleView are ignored.
        if (usingOptions) {
            List<View> dives = new ArrayList<>();
            dives.add(viewContainer);
            adapter.registerInteractionViews(viewContainer, dives, listener, binder);
        } else {
            // Otherwise the caller's clickableViews list is modified in place, so it must be
            // mutable; the title view is added first when present.
            if (titleView != null) {
                clickableViews.add(titleView);
            }

            // When download dialogs are allowed, image views from the inherited imageViewList take
            // precedence, and the media wrappers are added only if that list is null or empty.
            // With dialogs disabled, no media views are added.
            if (!disableDownloadDialog && imageViewList != null && imageViewList.size() > 0) {
                for (int i = 0; i < this.imageViewList.size(); i++) {
                    if (this.imageViewList.get(i) != null) {
                        clickableViews.add(this.imageViewList.get(i));
                    }
                }
            } else if (!disableDownloadDialog && mediaWrapperView != null) {
                clickableViews.add(mediaWrapperView);
                if (mediaWrapperV2View != null) {
                    clickableViews.add(mediaWrapperV2View);
                }
            }

            if (!disableDownloadDialog && mediaWrapperV2View != null) {
                clickableViews.add(mediaWrapperV2View);
            }

            // The adapter receives the binder built above in both branches, whether or not it is
            // null.
            adapter.registerInteractionViews(viewContainer, clickableViews, listener, binder);
        }
    }
}
