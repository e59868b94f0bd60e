/*
 * Converts a fusion SDK native ad or reward video ad into the module's TKBean, starting from the
 * TKBean that TKBean.buildTKBean derives from the request. The native path copies title,
 * description, images, logos, download details and button text into AdContent, and derives an
 * image mode and render type. The reward path sets only the DSP id, source network tag and eCPM.
 * Both paths set a time-based key, reuse the request id as the session id, and attach the SDK user
 * id.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.text.TextUtils;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.PersistUtils;

import java.util.ArrayList;
import java.util.List;

public class ZslyTkBean {

    /**
     * Fills the request's existing AdContent or a new one, so fields the request already set
     * survive unless overwritten here.
     */
    public static TKBean buildZslyNativeTKBean(ReqInfo reqInfo, NativeAd nativeAd) {
        TKBean tkBean = TKBean.buildTKBean(reqInfo);

        AdContent adContent = tkBean.getAdContent();
        if (adContent == null) {
            adContent = new AdContent();
        }

        adContent.setDspId(AdConstant.DspId.ZSLY.getId());
        adContent.setTitle(nativeAd.getTitle());
        adContent.setDesc(nativeAd.getDesc());
        // The eCPM comes from the slot configuration, not from the ad object.
        adContent.setConfigEcpm(reqInfo.getDspSlotInfo().getECPM());

        int adWidth = nativeAd.getWidth();
        int adHeight = nativeAd.getHeight();

        List<AdImage> imageList = new ArrayList<>();
        // A non-empty URL list wins over the single image URL, and every image gets the ad's
        // overall width and height. With no list and an empty single URL, the image list stays
        // empty.
        if (nativeAd.getImageUrls() != null && nativeAd.getImageUrls().size() > 0) {
            for (int i = 0; i < nativeAd.getImageUrls().size(); i++) {
                imageList.add(new AdImage(adWidth, adHeight, nativeAd.getImageUrls().get(i)));
            }
        } else {
            if (nativeAd.getImageUrl() != null && nativeAd.getImageUrl().length() > 0) {
                String srcImgUrl = nativeAd.getImageUrl();
                imageList.add(new AdImage(adWidth, adHeight, srcImgUrl));
            }
        }
        adContent.setAdImages(imageList);

        // Creative type 4 forces mode 3 whatever the image count. Otherwise, for example, three
        // URLs give mode 2, and one or zero give mode 0.
        if (nativeAd.getCreativeType() == 4) {
            adContent.setImageMode(3);
        } else {
            if (imageList.size() >= 3) {
                adContent.setImageMode(2);
            } else {
                adContent.setImageMode(0);
            }
        }

        // Landscape or square sizes such as 1280x720 give render type 0, and portrait sizes such
        // as 720x1280 give 1. If either dimension is zero or negative, the slot's configured
        // render type is used instead.
        if (adWidth > 0 && adHeight > 0) {
            if (adWidth >= adHeight) {
                adContent.setRenderType(0);
            } else {
                adContent.setRenderType(1);
            }
        } else {
            adContent.setRenderType(reqInfo.getDspSlotInfo().getRenderType());
        }

        // GDT-sourced ads get their own source label, and every other union type shares the plain
        // label.
        if (nativeAd.getUnionType() == NativeAd.UnionType.GDT) {
            adContent.setAdSource("掌上乐游广点通");
        } else {
            adContent.setAdSource("掌上乐游");
        }
        adContent.setAdLogo(nativeAd.getAdLogoUrl());
        adContent.setAppIcon(nativeAd.getIconUrl());

        // An exception from any getter here is swallowed, so the remaining download fields stay
        // unset and the build continues.
        try {
            if (!TextUtils.isEmpty(nativeAd.getAppName())) {
                adContent.setDownLoadAppName(nativeAd.getAppName());
            }
            if (!TextUtils.isEmpty(nativeAd.getAppName())) {
                adContent.setDownLoadAppVersion(nativeAd.getAppVersion());
            }
            if (!TextUtils.isEmpty(nativeAd.getAppName())) {
                adContent.setDownLoadAuthorName(nativeAd.getDeveloperName());
            }
            if (!TextUtils.isEmpty(nativeAd.getAppName())) {
                adContent.setDownloadPrivacyAgreement(nativeAd.getPrivacyUrl());
            }
            // CSJ supplies a permissions map, while GDT, KS and BAIDU supply a permissions URL.
            // Any other union type gets neither.
            if (nativeAd.getUnionType() == NativeAd.UnionType.CSJ) {
                adContent.setDownloadPermissionList(nativeAd.getPermissionsMap());
            } else if (nativeAd.getUnionType() == NativeAd.UnionType.GDT
                    || nativeAd.getUnionType() == NativeAd.UnionType.KS
                    || nativeAd.getUnionType() == NativeAd.UnionType.BAIDU
            ) {
                adContent.setDownloadPermissionUrl(nativeAd.getPermissionsUrl());
            }
        } catch (Exception e) {

        }

        // The button text is chosen from the interaction type and download status; see
        // getZslyNativeBtnText.
        try {
            String btnTitle = getZslyNativeBtnText(nativeAd);
            adContent.setBtnText(btnTitle);
            AdLogUtils.logDebug("nativeAd.getInteractionType()=" + nativeAd.getInteractionType() + " nativeAd.getDownloadStatus() =" + nativeAd.getDownloadStatus() + " btntitle=" + btnTitle);
            AdLogUtils.logDebug("广告召回，标题：" + nativeAd.getTitle() + " dsp:" + nativeAd.getUnionType());
            // Union types other than the four listed leave the source network tag as an empty
            // string.
            String sourceAdn = "";
            if (nativeAd.getUnionType() == NativeAd.UnionType.GDT) {
                sourceAdn = "gdt";
            } else if (nativeAd.getUnionType() == NativeAd.UnionType.CSJ) {
                sourceAdn = "csj";
            } else if (nativeAd.getUnionType() == NativeAd.UnionType.BAIDU) {
                sourceAdn = "baidu";
            } else if (nativeAd.getUnionType() == NativeAd.UnionType.KS) {
                sourceAdn = "ks";
            }
            adContent.setSourceAdn(sourceAdn);
        } catch (Exception e) {
        }

        // The key mixes the DSP id with the images string and the current milliseconds, so builds
        // in different milliseconds get distinct keys.
        tkBean.setKey(PersistUtils.buildKey(reqInfo.getDspId(), adContent.getImages() + System.currentTimeMillis(), 0))
                .setAdContent(adContent)
                .setReqId(reqInfo.getReqId())
                .setSessionId(reqInfo.getReqId())
                .setUserId(LianAdSdk.getUserId());

        return tkBean;
    }

    /**
     * Leaves title, images and download fields untouched. The eCPM is set only when the request
     * carries slot info.
     */
    public static TKBean buildZslyRewardKBean(ReqInfo reqInfo, RewardVideoAd zslyRewardVideoAd) {
        TKBean tkBean = TKBean.buildTKBean(reqInfo);

        // Unlike the native key, this one depends only on the DSP id and the current time.
        String tk = PersistUtils.buildKey(tkBean.getDspId(), String.valueOf(System.currentTimeMillis()), 0);

        AdContent adContent = tkBean.getAdContent();
        if (adContent == null) {
            adContent = new AdContent();
        }
        adContent.setDspId(AdConstant.DspId.ZSLY.getId());
        String sourceAdn = "";
        if (zslyRewardVideoAd.getUnionType() == NativeAd.UnionType.GDT) {
            sourceAdn = "gdt";
        } else if (zslyRewardVideoAd.getUnionType() == NativeAd.UnionType.CSJ) {
            sourceAdn = "csj";
        } else if (zslyRewardVideoAd.getUnionType() == NativeAd.UnionType.BAIDU) {
            sourceAdn = "baidu";
        } else if (zslyRewardVideoAd.getUnionType() == NativeAd.UnionType.KS) {
            sourceAdn = "ks";
        }
        adContent.setSourceAdn(sourceAdn);

        tkBean.setKey(tk)
                .setAdContent(adContent)
                .setReqId(reqInfo.getReqId())
                .setSessionId(reqInfo.getReqId())
                .setUserId(LianAdSdk.getUserId());

        if (reqInfo.getDspSlotInfo() != null) {
            tkBean.setAdContentConfigEcpm(reqInfo.getDspSlotInfo().getECPM());
        }

        return tkBean;
    }

    /**
     * Returns the "view details" label for a null ad or any interaction type other than 2.
     */
    private static String getZslyNativeBtnText(NativeAd mNativeAd) {
        if (mNativeAd == null) {
            return "查看详情";
        }

        if (mNativeAd.getInteractionType() != 2) {
            //非下载类广告
            return "查看详情";
        }
        // Maps download status to a label: 0 gives "click to download" and 8 gives "install now".
        // Statuses not listed fall back to "view details".
        switch (mNativeAd.getDownloadStatus()) {
            case 0:
                return "点击下载";
            case 1:
                return "点击启动";
            case 4:
                return "下载中...";
            case 8:
                return "立即安装";
            case 16:
                return "下载失败,点击重试";
            case 32:
                return "已暂停下载";
            default:
                return "查看详情";
        }
    }
}
