/*
 * Presents a native ad as one static image. The constructor creates the ImageView. getMediaView
 * picks its scale type, and loadMedia loads the ad's first image URL into it.
 * registerViewForInteraction attaches click handlers that send a "clicked_ad_from_user" report
 * before forwarding the click to the caller's listener. The mute, playback, lifecycle and
 * media-listener methods have empty bodies, getRootView and getImageUrl return null, and isVideo
 * reports false.
 */
package com.zennora.reader.jinshu.module_ad.base.adv;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_ad.base.image.ImageLoaderHelper;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.base.listener.NativeAdMediaListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.AppInfoBean;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.List;

public class BaseAdImageMedia extends AbstractMediaListener {

    private ImageView mImageView;

    private LianAdvNativeAd wxNativeAd;

    private AppInfoBean mAppInfoBean;

    public BaseAdImageMedia(Context context, LianAdvNativeAd wxNativeAd) {
        super(context, null);
        this.wxNativeAd = wxNativeAd;
        mImageView = new ImageView(context);
    }

    /**
     * A fresh listener is created per view. On each click, it builds the report from the adapter's
     * current TkBean and sends it before calling listener.onAdClick with the clicked view.
     */
    private View.OnClickListener registerViewClickListener(final OnNativeAdListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TKBean tkBean = wxNativeAd.getINativeAdapter().getTkBean();
                AdReportAssemble adReportAssemble = new AdReportAssemble(tkBean, "clicked_ad_from_user");
                adReportAssemble.send();
                listener.onAdClick(v);
            }
        };
    }

    /**
     * The codes 1 to 6 choose FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER and CENTER_CROP. Code
     * 5 and any other unlisted code also paint a black background behind letterboxed areas; for
     * example, 9 gives FIT_CENTER on black. Only -1 defers to the ad's renderType, where 1 means
     * FIT_CENTER on black and anything else means FIT_XY.
     */
    @Override
    public View getMediaView(int adjustViewBounds) {
        if (mImageView != null) {
            if (adjustViewBounds != -1) {
                switch (adjustViewBounds) {
                    case 1:
                        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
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
            } else if (wxNativeAd.renderType() == 1) {
                mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                mImageView.setBackgroundColor(Color.parseColor("#000000"));
            } else {
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }

        return mImageView;
    }

    @Override
    public void setMute(boolean muted) {

    }

    @Override
    public void loadMedia() {
        // Only the first image is loaded. With a null or empty image list, the error is logged and
        // the view stays blank.
        if (wxNativeAd.getImages() != null && wxNativeAd.getImages().size() > 0) {
            String url = wxNativeAd.getImages().get(0).getImageUrl();
            ImageLoaderHelper.get().loadImage(url, mImageView);

        } else {
            AdLogUtils.logErrorMessage("广告没有获取到图片");
        }

    }

    @Override
    public void setListener(NativeAdMediaListener listener) {

    }

    @Override
    public void recycle() {

    }

    @Override
    public ViewGroup getRootView() {
        return null;
    }

    @Override
    public String getImageUrl(int index) {
        return null;
    }

    @Override
    public boolean isVideo() {
        return false;
    }


    @Override
    public void setAutoPlay(IMedia.AutoPlayPolicy autoPlayPolicy) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void registerViewForInteraction(
            final ViewGroup mainView,
            boolean close,
            boolean downloadNow,
            List<View> needHeightView,
            View adInfoView,
            final OnNativeAdListener listener,
            @Nullable ViewGroup openAppView,
            @Nullable View closeView,
            @Nullable View tvTitle,
            @Nullable View ratingBarView,
            @Nullable View tvInfo,
            @Nullable View downloadNowBtn,
            @Nullable View tvDesc,
            @Nullable View adLogoView,
            View... views) {
        // An empty or null list returns early, before downloadNowBtn and adInfoView are wired, so
        // none of them become clickable.
        if (needHeightView == null || needHeightView.isEmpty()) {
            AdLogUtils.logInfo("没有注册点击行为View，setNativeAd()前是否调用了注册对应的View方法");
            return;
        }

        // Null entries are skipped; each non-null view gets its own reporting click listener.
        for (View view : needHeightView) {
            if (view != null) {
                view.setOnClickListener(registerViewClickListener(listener));
            }

        }
        if (downloadNowBtn != null) {
            downloadNowBtn.setOnClickListener(registerViewClickListener(listener));
        }
        if (adInfoView != null) {
            adInfoView.setOnClickListener(registerViewClickListener(listener));
        }
    }
}
