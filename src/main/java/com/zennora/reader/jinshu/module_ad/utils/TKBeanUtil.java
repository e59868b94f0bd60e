/*
 * Builds the tracking bean for an ad returned by one of the network SDKs, with one createTkBean
 * overload per ad type. Most overloads go through build(), which starts from
 * TKBean.buildTKBean(reqInfo) and then stamps the network id, a short source tag and, when
 * positive, the price. The feed overload also copies title, description, button text, icon and
 * images into the AdContent. Three types are handed to GdtTkBean or ZslyTkBean instead. The
 * overload is chosen by the static type of the ad object.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.ads.splash.SplashAd2;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.zennora.reader.jinshu.module_ad.base.image.ImageLoaderHelper;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdContent;
import com.zennora.reader.jinshu.module_ad.data.bean.AdImage;
import com.zennora.reader.jinshu.module_ad.data.bean.GdtTkBean;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.data.bean.ZslyTkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the tracking bean of one ad a network returned: the request's fields plus what the ad
 * object tells (network, price, and for self-rendered feeds the creative).
 */
public class TKBeanUtil {

    public static TKBean createTkBean(ReqInfo reqInfo, TTFeedAd ad) {
        // The price passed is 0, so this bean keeps whatever ecpm buildTKBean gave it.
        TKBean tkBean = build(reqInfo, AdConstant.DspId.CSJ, "csj", 0);
        AdContent content = tkBean.getAdContent();
        content.setTitle(ad.getTitle());
        content.setDesc(ad.getDescription());
        content.setBtnText(ad.getButtonText());
        content.setAdSource(ad.getSource());
        if (ad.getIcon() != null) {
            content.setAppIcon(ad.getIcon().getImageUrl());
        }
        List<AdImage> images = new ArrayList<>();
        // Both video modes count as video. A video ad uses only its cover image, and falls back to
        // the image list when it has no cover.
        boolean video = ad.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO || ad.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL;
        List<TTImage> sources = new ArrayList<>();
        if (video && ad.getVideoCoverImage() != null) {
            sources.add(ad.getVideoCoverImage());
        } else if (ad.getImageList() != null) {
            sources.addAll(ad.getImageList());
        }
        for (TTImage image : sources) {
            // Null or invalid images are dropped. Each kept image is also passed to
            // ImageLoaderHelper.loadImageAsync.
            if (image != null && image.isValid()) {
                images.add(new AdImage(image.getWidth(), image.getHeight(), image.getImageUrl()));
                ImageLoaderHelper.get().loadImageAsync(image.getImageUrl());
            }
        }
        content.setAdImages(images);
        // Video gives 3 even with no images. Otherwise three or more kept images give 2 and fewer
        // give 0, so a list of five with three invalid gives 0.
        content.setImageMode(video ? 3 : images.size() >= 3 ? 2 : 0);
        return tkBean.setAdContent(content);
    }

    public static TKBean createTkBean(ReqInfo reqInfo, CSJSplashAd ad) {
        // The splash, express, reward and full-screen overloads of this network all pass 0, so no
        // price is taken from the ad.
        return build(reqInfo, AdConstant.DspId.CSJ, "csj", 0);
    }

    public static TKBean createTkBean(ReqInfo reqInfo, TTNativeExpressAd ad) {
        return build(reqInfo, AdConstant.DspId.CSJ, "csj", 0);
    }

    public static TKBean createTkBean(ReqInfo reqInfo, TTRewardVideoAd ad) {
        return build(reqInfo, AdConstant.DspId.CSJ, "csj", 0);
    }

    public static TKBean createTkBean(ReqInfo reqInfo, TTFullScreenVideoAd ad) {
        return build(reqInfo, AdConstant.DspId.CSJ, "csj", 0);
    }

    public static TKBean createTkBean(ReqInfo reqInfo, NativeUnifiedADData ad) {
        return GdtTkBean.buildGdtNativeTKBean(reqInfo, ad);
    }

    /** GDT splash, reward video and interstitial. */
    public static TKBean createTkBean(ReqInfo reqInfo, LiteAbstractAD ad) {
        // getECPM() is passed as it is; 0 or below leaves the price unset.
        return build(reqInfo, AdConstant.DspId.GDT, "gdt", ad.getECPM());
    }

    public static TKBean createTkBean(ReqInfo reqInfo, NativeExpressAD ad) {
        return build(reqInfo, AdConstant.DspId.GDT, "gdt", 0);
    }

    public static TKBean createTkBean(ReqInfo reqInfo, KsSplashScreenAd ad) {
        return build(reqInfo, AdConstant.DspId.KS, "ks", ad.getECPM());
    }

    public static TKBean createTkBean(ReqInfo reqInfo, KsRewardVideoAd ad) {
        return build(reqInfo, AdConstant.DspId.KS, "ks", ad.getECPM());
    }

    public static TKBean createTkBean(ReqInfo reqInfo, KsInterstitialAd ad) {
        return build(reqInfo, AdConstant.DspId.KS, "ks", ad.getECPM());
    }

    public static TKBean createTkBean(ReqInfo reqInfo, KsDrawAd ad) {
        return build(reqInfo, AdConstant.DspId.KS, "ks", ad.getECPM());
    }

    public static TKBean createTkBean(ReqInfo reqInfo, com.baidu.mobads.sdk.api.SplashAd ad) {
        // The level arrives as text: parse() turns "120" into 120, and turns anything non-numeric
        // into 0, which leaves the price unset.
        return build(reqInfo, AdConstant.DspId.BD, "baidu", parse(ad.getECPMLevel()));
    }

    public static TKBean createTkBean(ReqInfo reqInfo, com.baidu.mobads.sdk.api.RewardVideoAd ad) {
        return build(reqInfo, AdConstant.DspId.BD, "baidu", parse(ad.getECPMLevel()));
    }

    public static TKBean createTkBean(ReqInfo reqInfo, ExpressInterstitialAd ad) {
        return build(reqInfo, AdConstant.DspId.BD, "baidu", parse(ad.getECPMLevel()));
    }

    public static TKBean createTkBean(ReqInfo reqInfo, NativeAd ad) {
        return ZslyTkBean.buildZslyNativeTKBean(reqInfo, ad);
    }

    public static TKBean createTkBean(ReqInfo reqInfo, com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd ad) {
        return ZslyTkBean.buildZslyRewardKBean(reqInfo, ad);
    }

    public static TKBean createTkBean(ReqInfo reqInfo, SplashAd2 ad) {
        return build(reqInfo, AdConstant.DspId.ZSLY, "zsly", ad.getEcpm());
    }

    private static TKBean build(ReqInfo reqInfo, AdConstant.DspId dspId, String sourceAdn, int ecpm) {
        TKBean tkBean = TKBean.buildTKBean(reqInfo);
        // Reuses the AdContent that buildTKBean produced, so the fields it set survive; only the
        // network id, the source and a positive price are overwritten.
        AdContent content = tkBean.getAdContent() != null ? tkBean.getAdContent() : new AdContent();
        content.setDspId(dspId.getId());
        content.setSourceAdn(sourceAdn);
        // A zero or negative price is skipped rather than stored.
        if (ecpm > 0) {
            content.setEcpm(ecpm);
        }
        return tkBean.setAdContent(content);
    }

    private static int parse(String ecpm) {
        try {
            // Null, empty or non-integer text such as "12.5" throws here and yields 0.
            return Integer.parseInt(ecpm);
        } catch (Exception e) {
            return 0;
        }
    }
}
