/*
 * Wraps a NativeUnifiedADData in views the host layout can place: a NativeAdContainer as the root,
 * plus either a MediaView for video ads or an ImageView for other pattern types, chosen once in
 * the constructor. getMediaView returns that child and, for images, sets its scale type.
 * registerViewForInteraction binds the ad to the container with the clickable views, then either
 * binds the video with the stored mute and autoplay settings or loads the image. setMute and
 * setAutoPlay must be called before registerViewForInteraction to have any effect, because they
 * are read only there. recycle() pauses and destroys the ad data.
 */
package com.zennora.reader.jinshu.module_ad.plgdt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;
import com.zennora.reader.jinshu.module_ad.base.adv.AbstractMediaListener;
import com.zennora.reader.jinshu.module_ad.base.image.ImageLoaderHelper;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.base.listener.NativeAdMediaListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.utils.AdInsertViewUtil;

import java.util.ArrayList;
import java.util.List;

public class GdtMedia extends AbstractMediaListener{
    private NativeUnifiedADData adData;
    private GdtAdvNativeAdapterImpl mAdapter;
    private NativeAdContainer  nativeAdContainer;
    private MediaView mMediaView;
    private ImageView mImageView;
    /**
     * 都封装了一层，避免改变内部UI
     * @param context 上下文
     * @param adData 数据源
     * @param adapter 适配器
     */
    public GdtMedia(Context context, final NativeUnifiedADData adData, GdtAdvNativeAdapterImpl adapter) {
        // With null ad data, the constructor returns after super, and every view stays null. In
        // that case getMediaView and getRootView return null and registerViewForInteraction
        // returns at once.
        super(context,adapter);
        if (adData == null) {
            return;
        }
        this.adData = adData;
        this.mAdapter = adapter;
        nativeAdContainer = new NativeAdContainer(context);
        nativeAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Exactly one of mMediaView or mImageView is created. Code that uses the other must check
        // the pattern type or null first.
        if(adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO){
            mMediaView = new MediaView(context);
            mMediaView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }else{
            mImageView = new ImageView(context);
            mImageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 1 FIT_XY
     * 2 FIT_START
     * 3 FIT_CENTER
     * 4 FIT_END
     * 5 CENTER
     * 6 CENTER_CROP
     * @param type 类型
     * @return view
     */
    @Override
    public View getMediaView(int type) {
        // Video ads return the MediaView regardless of type. The image path also needs mAdapter,
        // because type -1 reads its content.
        if (adData!=null&&adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            mMediaView.setVisibility(View.VISIBLE);
            return mMediaView;
        } else if (mImageView != null && mAdapter!=null) {
            // Explicit types follow the table above: 1, 5 and any unknown value (for example 7
            // falls to default, giving FIT_CENTER) also get a black background.
            if(type!=-1){
                switch (type){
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
                    default:
                        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        mImageView.setBackgroundColor(Color.parseColor("#000000"));
                        break;
                }
            }else{
                // Type -1 derives scaling from the adapter's "render_type". A value of 1 gives
                // FIT_CENTER on black; anything else, including a missing key (defaulting to 0),
                // gives FIT_XY.
                if(mAdapter.getContent().optInt("render_type",0)==1){
                    mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    mImageView.setBackgroundColor(Color.parseColor("#000000"));
                }else{
                    mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }
            return mImageView;
        }
        return null;
    }

    @Override
    public void registerViewForInteraction(ViewGroup adContainer, boolean isEmptySpaceClick, boolean isIconActivation, List<View> clickViews, View emptyView, final OnNativeAdListener listener, ViewGroup logoView, View title, View desc, View icon, View cta, View clickableView, View extraView1, View extraView2, View... dislike) {
        if (adData == null) {
            return;
        }
        try {
           // In icon-activation mode with a description view, only the description is clickable
           // and the caller's clickViews are ignored.
           if(isIconActivation && desc!=null){
               List<View> clickViewList = new ArrayList<>();
               clickViewList.add(desc);
               // logoView supplies the context, so it must be non-null; otherwise the throw is
               // caught and nothing is bound.
               adData.bindAdToView(logoView.getContext(),nativeAdContainer,new AdInsertViewUtil.GdtSdkLogoLayoutParams(), clickViewList);
           }else{
               // When empty-space clicks are off, the inherited imageViewList entries and
               // clickableView are appended to the caller's clickViews list itself. When they are
               // on, the list is passed unchanged.
               if(!isEmptySpaceClick){
                   if(imageViewList!=null && imageViewList.size()>0 && clickViews!=null){
                       for (int i=0; i<imageViewList.size(); i++){
                           if(imageViewList.get(i)!=null){
                               clickViews.add(imageViewList.get(i));
                           }
                       }
                   }
               }
               if(!isEmptySpaceClick && clickableView!=null && clickViews!=null){
                   clickViews.add(clickableView);
               }
               adData.bindAdToView(logoView.getContext(),nativeAdContainer,new AdInsertViewUtil.GdtSdkLogoLayoutParams(), clickViews);
           }
            // The listener is handed to the adapter only after binding succeeds; an exception
            // earlier in the try skips it.
            mAdapter.setOnNativeAdListener(listener);
            if (adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO && mMediaView!=null) {
                // Video is bound with a cover image and with the progress bar, detail page and
                // user controls turned off. Autoplay and mute come from the fields set beforehand.
                VideoOption.Builder builder = new VideoOption.Builder();
                builder.setAutoPlayPolicy(mAutoPlayPolicy);
                builder.setAutoPlayMuted(mIsMute).setNeedCoverImage(true);
                builder.setNeedProgressBar(false).setEnableDetailPage(false);
                builder.setEnableUserControl(false);
                // Each media event is forwarded to mListener, which is read when the event fires,
                // so a listener set after binding still receives later events.
                adData.bindMediaView(mMediaView, builder.build(), new NativeADMediaListener() {
                    @Override
                    public void onVideoClicked() {
                        if (mListener != null) {
                            mListener.onVideoClicked();
                        }
                    }

                    @Override
                    public void onVideoCompleted() {
                        if (mListener != null) {
                            mListener.onVideoCompleted();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        if (mListener != null) {
                            // Only the SDK error code is passed on, paired with a fixed message.
                            mListener.onVideoError(adError.getErrorCode(), "GDT video error");
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        if (mListener != null) {
                            mListener.onVideoInit();
                        }
                    }

                    @Override
                    public void onVideoLoaded(int videoDuration) {
                        if (mListener != null) {
                            mListener.onVideoLoaded();
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        if (mListener != null) {
                            mListener.onVideoLoading();
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        if (mListener != null) {
                            mListener.onVideoPause();
                        }
                    }

                    @Override
                    public void onVideoReady() {
                        if (mListener != null) {
                            mListener.onVideoReady();
                        }
                    }

                    @Override
                    public void onVideoResume() {
                        if (mListener != null) {
                            mListener.onVideoResume();
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        if (mListener != null) {
                            mListener.onVideoStart();
                        }
                    }

                    @Override
                    public void onVideoStop() {
                        if (mListener != null) {
                            mListener.onVideoStop();
                        }
                    }
                });
            } else {
                // Non-video ads load their image URL into mImageView at bind time, not in
                // getMediaView.
                ImageLoaderHelper.get().loadImage(adData.getImgUrl(), mImageView);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public ViewGroup getRootView() {
        return nativeAdContainer;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public boolean isVideo() {
        return adData != null && adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO;
    }

    @Override
    public void loadMedia() {

    }

    @Override
    public void recycle() {
        // The video is paused before the data is destroyed. A wrapper built with null data does
        // nothing here.
        if (adData != null) {
            adData.pauseVideo();
            adData.destroy();
        }
    }

    /**
     * Defaults are muted playback with autoplay on Wi-Fi only, until setMute or setAutoPlay
     * changes them.
     */
    private boolean mIsMute = true;
    private int mAutoPlayPolicy = VideoOption.AutoPlayPolicy.WIFI;
    private NativeAdMediaListener mListener = null;
    @Override
    public void setAutoPlay(IMedia.AutoPlayPolicy autoPlay) {
        // Only ALWAYS and NEVER map directly; every other value falls back to the Wi-Fi policy.
        switch (autoPlay){
            case ALWAYS:
                mAutoPlayPolicy = VideoOption.AutoPlayPolicy.ALWAYS;
                break;
            case NEVER:
                mAutoPlayPolicy = VideoOption.AutoPlayPolicy.NEVER;
                break;
            default:
                mAutoPlayPolicy = VideoOption.AutoPlayPolicy.WIFI;
                break;
        }
    }

    @Override
    public void setListener(NativeAdMediaListener listener) {
        mListener = listener;
    }

    @Override
    public void setMute(boolean isMute) {
        mIsMute  = isMute;
    }
}
