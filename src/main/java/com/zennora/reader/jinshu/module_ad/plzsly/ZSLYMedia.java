/*
 * Adapts one FusionAdSDK NativeAd to the app's media interface, supplying either the SDK's video
 * view or an ImageView for its picture. The constructor chooses between the two by creative type 4
 * and, for images, picks the URL. loadMedia then fills the ImageView, and getMediaView sets its
 * scale mode. registerViewForInteraction builds the clickable view list and passes it, with the
 * root FrameLayout, to the native adapter. setListener relays the SDK's video events to a
 * NativeAdMediaListener, while autoplay, mute, resume and pause calls do nothing.
 */
package com.zennora.reader.jinshu.module_ad.plzsly;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.model.VideoOption;
import com.zennora.reader.jinshu.module_ad.base.adv.AbstractMediaListener;
import com.zennora.reader.jinshu.module_ad.base.image.ImageLoaderHelper;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.base.listener.NativeAdMediaListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.ArrayList;
import java.util.List;

public class ZSLYMedia extends AbstractMediaListener {

    /**
     * Created lazily by getRootView and passed to the adapter in registerViewForInteraction, where
     * it is null unless getRootView ran first.
     */
    public FrameLayout rootFrameLayout = null;
    private Context mContext;
    private NativeAd nativeAd;
    /**
     * Set only for creative type 4; mImageView and imageUrl are set only for other types.
     */
    private View mMediaView;
    private ImageView mImageView;
    private String imageUrl;
    private ZSLYAdvNativeAdapterImpl mAdapter;


    public ZSLYMedia(Context context, NativeAd nativeAd, ZSLYAdvNativeAdapterImpl adapter) {
        super(context, adapter);
        // With a null ad every field stays unset. isVideo then returns false, getMediaView returns
        // null, and registerViewForInteraction and setListener return at once.
        if (nativeAd == null) {
            return;
        }
        this.nativeAd = nativeAd;
        this.mAdapter = adapter;
        this.mContext = context;
        //视频
        if (nativeAd.getCreativeType() == 4) {
            mMediaView = nativeAd.getVideoView();
        } else {
            mImageView = new ImageView(context);
            String textImage = "";
            // The single image URL wins; otherwise the first entry of the URL list is used. For
            // example, no single URL and a list of two URLs gives the first one. With neither,
            // imageUrl stays null and loadMedia skips loading.
            if (nativeAd.getImageUrl() != null && nativeAd.getImageUrl().length() > 0) {
                textImage = nativeAd.getImageUrl();
            }
            if (TextUtils.isEmpty(textImage)) {
                if (nativeAd.getImageUrls() != null && nativeAd.getImageUrls().size() > 0) {
                    String imgurl = nativeAd.getImageUrls().get(0);
                    textImage = imgurl;
                }
            }
            if (textImage != null && textImage.length() > 0) {
                this.imageUrl = textImage;
            } else {
                AdLogUtils.logErrorMessage("广告没有获取到图片:" + nativeAd.getCreativeType());
            }
        }
    }

    @Override
    public ViewGroup getRootView() {
        if (rootFrameLayout == null) {
            rootFrameLayout = new FrameLayout(mContext);
        }
        return rootFrameLayout;
    }

    @Override
    public View getMediaView(int fit) {
        if (nativeAd != null) {
            if (nativeAd.getCreativeType() == 4) {
                return mMediaView;
            } else if (mImageView != null) {
                // fit picks the scale type. Values 1 and 5, -1 with render_type 1, and any
                // unlisted value also paint a black background, and that background stays on later
                // calls because no branch clears it.
                switch (fit) {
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
                        // -1 defers to the adapter's content: render_type 1 gives FIT_CENTER on
                        // black, while any other value, or a missing key (read as 0), gives
                        // FIT_XY.
                        int render_type = mAdapter.getContent().optInt("render_type", 0);
                        if (render_type == 1) {
                            mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            mImageView.setBackgroundColor(Color.parseColor("#000000"));
                        } else {
                            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        break;
                    default:
                        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        mImageView.setBackgroundColor(Color.parseColor("#000000"));
                        break;
                }
                return mImageView;
            }
        }
        return null;
    }


    @Override
    public boolean isVideo() {
        return nativeAd != null && nativeAd.getCreativeType() == 4;
    }

    @Override
    public void setAutoPlay(IMedia.AutoPlayPolicy autoPlayPolicy) {

    }


    @Override
    public void setMute(boolean isMute) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void loadMedia() {
        AdLogUtils.logDebug("loadMedia: " + nativeAd);
        // Only image creatives with a found URL are loaded; video creatives load nothing here.
        if (mImageView != null && imageUrl != null && imageUrl.length() > 0) {
            ImageLoaderHelper.get().loadImage(imageUrl, mImageView);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void recycle() {
        // Only the video view reference is dropped; the image view and URL stay.
        if (mMediaView != null) {
            mMediaView = null;
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup rootView, boolean isMediaOnly, boolean isSingleClick, List<View> clickViewList, View logoView, OnNativeAdListener nativeAdListener, ViewGroup adContainer, View videoView, View sourceView, View titleView, View descriptionView, View adLogo, View adTagView, View actionView, View... views) {
        if (nativeAd == null) {
            return;
        }
        // 设置视频广告播放控制
        if (nativeAd.getCreativeType() == 4) {
            // Video creatives get autoplay policy 1 on the ad before the click views are
            // registered.
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayPolicy(1)
                    .build();
            nativeAd.setVideoOption(videoOption);
        }
        // Single-click mode makes sourceView the only click view and ignores clickViewList.
        if (isSingleClick) {
            List<View> clickViews = new ArrayList<>();
            clickViews.add(sourceView);
            mAdapter.setClickViews(rootFrameLayout, clickViews, nativeAdListener);
        } else {
            // Otherwise the caller's clickViewList is extended in place with the non-null entries
            // of the inherited imageViewList if it has any, else with the video view, plus adLogo.
            // With isMediaOnly the list is passed on unchanged.
            if (!isMediaOnly && imageViewList != null && imageViewList.size() > 0) {
                for (int i = 0; i < imageViewList.size(); i++) {
                    if (imageViewList.get(i) != null) {
                        clickViewList.add(imageViewList.get(i));
                    }
                }
            } else if (!isMediaOnly) {
                if (mMediaView != null) {
                    clickViewList.add(mMediaView);
                }
            }
            if (!isMediaOnly && adLogo != null) {
                clickViewList.add(adLogo);
            }
            mAdapter.setClickViews(rootFrameLayout, clickViewList, nativeAdListener);
        }
    }

    @Override
    public void setListener(NativeAdMediaListener nativeAdMediaListener) {
        // No SDK listener is set when either the media listener or the ad is null.
        if (nativeAdMediaListener == null) {
            return;
        }
        if (nativeAd == null) {
            return;
        }
        // 设置视频播放监听
        nativeAd.setNativeVideoListener(new NativeAd.NativeVideoListener() {
            @Override
            public void onVideoLoad() {
                nativeAdMediaListener.onVideoLoaded();
            }

            @Override
            public void onVideoError(int errorCode, int extra, String msg) {
                // The SDK's msg is not passed on; the relayed text carries only extra.
                nativeAdMediaListener.onVideoError(errorCode, "ZSLY video error: " + extra);
            }

            @Override
            public void onVideoStart() {
                nativeAdMediaListener.onVideoStart();
            }

            @Override
            public void onVideoResume() {
                nativeAdMediaListener.onVideoResume();
            }

            @Override
            public void onVideoPause() {
                nativeAdMediaListener.onVideoPause();
            }

            @Override
            public void onVideoStop() {
                nativeAdMediaListener.onVideoStop();
            }

            @Override
            public void onVideoComplete() {
                nativeAdMediaListener.onVideoCompleted();
            }

            @Override
            public void onVideoClicked() {
                nativeAdMediaListener.onVideoClicked();
            }
        });
    }
}
