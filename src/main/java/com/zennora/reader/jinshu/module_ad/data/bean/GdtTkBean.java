/*
 * Builds a TKBean from a request's ReqInfo and a NativeUnifiedADData so that a native feed ad can
 * be shown through the self-rendered path. buildGdtNativeTKBean starts from
 * TKBean.buildTKBean(reqInfo) and fills an AdContent. The render type comes from the picture's
 * aspect ratio. The image mode and images come from the ad pattern type. Text, the configured
 * eCPM, download-app details and a button label from getGdtNativeBtnText are added. It then stamps
 * the key, request, session and user ids onto the bean. Every image URL it collects is handed to
 * ImageLoaderHelper as it is added, so loading begins before the bean is returned.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.image.ImageLoaderHelper;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.PersistUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通信息流渲染成自渲染广告时，获取TkBean
 */
public class GdtTkBean {

    /**
     * 获取广点通数据的TkBean（获取广点通信息流自渲染Ad时手动获取的tkBean）
     */
    public static TKBean buildGdtNativeTKBean(ReqInfo reqInfo, NativeUnifiedADData data ){
        // The base bean carries the request-level fields, but its AdContent may be null, so a
        // fresh one is created in that case.
        TKBean convert = TKBean.buildTKBean(reqInfo);

        AdContent adContent = convert.getAdContent();
        if (adContent == null) {
            adContent = new AdContent();
        }
        int imageWidth =data.getPictureWidth();
        int imageHeight = data.getPictureHeight();
        AdLogUtils.logInfo("builder: imageWidth: "+imageWidth+" imageHeight: "+imageHeight);
        // A landscape or square picture gives render type 0 and a portrait one gives 1, for
        // example 1280x720 gives 0, 500x500 gives 0 and 720x1280 gives 1. If either dimension is
        // zero or negative, the slot's configured render type is used instead.
        if (imageWidth > 0 && imageHeight > 0){
            if (imageWidth >= imageHeight){
                adContent.setRenderType(0);
            }else{
                adContent.setRenderType(1);
            }
        }else {
            adContent.setRenderType(reqInfo.getDspSlotInfo().getRenderType());
        }

        // Pattern types 1 and 4 prefer the single image URL. When that is empty they fall back to
        // the image list, where 3 or more images give mode 2 and fewer give mode 0. If both are
        // empty, no image or image mode is set here.
        if (data.getAdPatternType() == 4  || data.getAdPatternType() == 1){
            String imgUrl = data.getImgUrl();
            if (imgUrl != null && imgUrl.length() > 0){
                //只有图片的情况
                AdImage adImage = new AdImage(imageWidth, imageHeight, data.getImgUrl());
                adContent.setAdImage(adImage);
                ImageLoaderHelper.get().loadImageAsync(data.getImgUrl());
                adContent.setImageMode(0);
            } else if (data.getImgList() != null && data.getImgList().size() > 0){
                List<AdImage> adImages = new ArrayList<>();
                for (String url: data.getImgList()){
                    AdImage adImage = new AdImage(imageWidth, imageHeight, url);
                    adImages.add(adImage);
                    ImageLoaderHelper.get().loadImageAsync(url);
                }
                adContent.setAdImages(adImages);
                if (adImages.size() >= 3){

                    adContent.setImageMode(2);
                }else{
                    adContent.setImageMode(0);
                }
            }
        } else if (data.getAdPatternType() == 3){
            if (data.getImgList() != null && data.getImgList().size() > 0){
                List<AdImage> adImages = new ArrayList<>();
                for (String url: data.getImgList()){
                    AdImage adImage = new AdImage(imageWidth, imageHeight, url);
                    adImages.add(adImage);
                    ImageLoaderHelper.get().loadImageAsync(url);
                }
                adContent.setAdImages(adImages);
            }
            adContent.setImageMode(2);
        } else if (data.getAdPatternType() == 2){
            AdImage adImage = new AdImage(imageWidth, imageHeight, data.getImgUrl());
            adContent.setAdImage(adImage);
            ImageLoaderHelper.get().loadImageAsync(data.getImgUrl());
            adContent.setImageMode(3);

        } else {
            AdImage adImage = new AdImage(imageWidth, imageHeight, data.getImgUrl());
            adContent.setAdImage(adImage);
            ImageLoaderHelper.get().loadImageAsync(data.getImgUrl());
            adContent.setImageMode(0);
        }
        AdLogUtils.logDebug("ECPMLevel: "+data.getECPMLevel());
        adContent.setTitle(data.getTitle());
        adContent.setDesc(data.getDesc());
        adContent.setAppIcon(data.getIconUrl());
        adContent.setAdSource("广点通");
        // The eCPM stored comes from the slot configuration; the ad's own eCPM level is only
        // logged above.
        adContent.setConfigEcpm(reqInfo.getDspSlotInfo().getECPM());
        adContent.setAdLogo("http://static.cdn.example/w001/M00/15/05/ChPAymHyRi-AM7HqAAAIaX9Sp8A856.png");
        adContent.setDspId(AdConstant.DspId.GDT.getId());
        adContent.setSourceAdn("gdt");
        String btn = getGdtNativeBtnText(data);
        adContent.setBtnText(btn);
        //下载类广告的应用信息
        if (data.getAppMiitInfo() != null) {
            if (!TextUtils.isEmpty(data.getAppMiitInfo().getAppName())) {
                adContent.setDownLoadAppName(data.getAppMiitInfo().getAppName());
            }
            if (!TextUtils.isEmpty(data.getAppMiitInfo().getVersionName())) {
                adContent.setDownLoadAppVersion(data.getAppMiitInfo().getVersionName());
            }
            if (!TextUtils.isEmpty(data.getAppMiitInfo().getAuthorName())) {
                adContent.setDownLoadAuthorName(data.getAppMiitInfo().getAuthorName());
            }

            if (!TextUtils.isEmpty(data.getAppMiitInfo().getPermissionsUrl())) {
                adContent.setDownloadPermissionUrl(data.getAppMiitInfo().getPermissionsUrl());
            }
            if (!TextUtils.isEmpty(data.getAppMiitInfo().getPrivacyAgreement())) {
                adContent.setDownloadPrivacyAgreement(data.getAppMiitInfo().getPrivacyAgreement());
            }
        }

        AdLogUtils.logDebug("广点通自渲染广告信息："+adContent.getInfo());
        // The key mixes the DSP id, the images string and the current time, so building the same
        // ad twice yields distinct keys. The session id is set to the request id.
        convert.setKey(PersistUtils.buildKey(reqInfo.getDspId(), adContent.getImages() + System.currentTimeMillis(),0))
                .setAdContent(adContent)
                .setReqId(reqInfo.getReqId())
                .setSessionId(reqInfo.getReqId())
                .setUserId(LianAdSdk.getUserId());
        return convert;
    }
    /**
     * Returns the default label for null data or non-app ads. For app ads, status codes 0, 1, 2,
     * 4, 8, 16 and 32 map to download, launch, update, downloading, install, retry and paused
     * labels. For example, status 8 gives the install label, and any unlisted code falls back to
     * the default.
     */
    private static String getGdtNativeBtnText(NativeUnifiedADData data) {
        String adBtnText = "查看详情";
        if (data == null) {
            return adBtnText;
        }
        boolean isAdDowning = data.isAppAd();
        if (isAdDowning) {
            switch (data.getAppStatus()) {
                case 0:
                    adBtnText = "点击下载";
                    break;
                case 1:
                    adBtnText = "点击启动";
                    break;
                case 2:
                    adBtnText = "点击更新";
                    break;
                case 4:
                    adBtnText = "下载中...";
                    break;
                case 8:
                    adBtnText = "立即安装";
                    break;
                case 16:
                    adBtnText = "下载失败,点击重试";
                    break;
                case 32:
                    adBtnText = "已暂停下载";
                    break;
                default:
                    adBtnText = "查看详情";
                    break;
            }
        }
        return adBtnText;
    }
}
