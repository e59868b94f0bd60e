/*
 * Checks an ad's content JSON against filter lists from the customer controller in
 * BaseOptionsConfig. Each method returns what matched, or an empty string when nothing did, so
 * callers treat a non-empty result as a hit. Each match method reads fields of
 * TKBean.getAdContentInfo and tests them against its own list. URLs and keywords are matched by
 * substring, and the package name by exact list membership. matchEcpmFilter instead compares a
 * price with per-scene and per-position floors, keyed by slot id and DSP id. A null bean, null
 * content, null list or empty field never matches.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import android.text.TextUtils;

import com.zennora.reader.jinshu.module_ad.base.BaseOptionsConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.AdFilterByPrice;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;

import java.util.List;

import org.json.JSONObject;

public class AdFilterUtils {

    /**
     * 是否命中过滤的action url
     */
    public static String matchActionUrl(TKBean bean) {
        // The list is read again on every call, so changes in the customer controller apply to the
        // next check.
        List<String> idList = BaseOptionsConfig.getBaseOptions().getCustomerController().getActionUrlList();
        if (bean != null && bean.getAdContentInfo() != null) {
            JSONObject jsonObject = bean.getAdContentInfo();

            // optString returns "" for a missing key, and the isEmpty check below treats that as
            // no match.
            String url = jsonObject.optString("action_url");
            if (idList != null) {
                for (String id : idList) {
                    if (!TextUtils.isEmpty(url) && url.contains(id)){
                        AdLogUtils.logDebug("PPTEST：过滤action url(" + id + ")" + url);
                        return id;
                    }
                }
            }
        }
        return "";
    }

    public static String matchPackageName(TKBean bean) {
        List<String> idList = BaseOptionsConfig.getBaseOptions().getCustomerController().getPackageList();
        if (bean != null && bean.getAdContentInfo() != null) {
            JSONObject jsonObject = bean.getAdContentInfo();

            // Unlike the other filters this needs an exact match: "com.a" in the list does not
            // match a package named "com.a.b".
            String url = jsonObject.optString("pkg_name");

            //匹配包名过滤
            if (!TextUtils.isEmpty(url) && idList != null && idList.contains(url)){
                AdLogUtils.logDebug("PPTEST：过滤包名" + url);
                return url;
            }
        }

        return "";
    }

    public static String matchKeyword(TKBean bean) {
        List<String> idList = BaseOptionsConfig.getBaseOptions().getCustomerController().getKeyList();
        if (bean != null && bean.getAdContentInfo() != null) {
            JSONObject jsonObject = bean.getAdContentInfo();

            String title = jsonObject.optString("title");
            String desc = jsonObject.optString("desc");
            String appName = jsonObject.optString("app_name");

            if (idList != null) {
                for (String key : idList) {
                    // && binds tighter than ||, so each field is tested on its own. A key found in
                    // any one of title, desc or app_name filters the ad.
                    if (!TextUtils.isEmpty(title) && title.contains(key)
                            || !TextUtils.isEmpty(desc) && desc.contains(key)
                            || !TextUtils.isEmpty(appName) && appName.contains(key)) {

                        AdLogUtils.logDebug("PPTEST：过滤关键字(" + key + ")" + title + "~~~~~" + desc + "~~~~~" + appName);
                        return key;
                    }
                }
            }
        }
        return "";
    }

    public static String matchImageUrl(TKBean bean) {
        List<String> idList = BaseOptionsConfig.getBaseOptions().getCustomerController().getImageUrlList();
        if (bean != null && bean.getAdContentInfo() != null) {
            JSONObject jsonObject = bean.getAdContentInfo();

            // The field is read in its string form, so if it holds a JSON array the entries are
            // searched within the array's JSON text.
            String url = jsonObject.optString("image_urls");
            if (idList != null) {
                for (String id : idList) {
                    if (!TextUtils.isEmpty(url) && url.contains(id)){
                        AdLogUtils.logDebug("PPTEST：过滤image url(" + id + ")" + "~~~~~" + url);
                        return id;
                    }
                }
            }
        }
        return "";
    }

    public static String matchVideoUrl(TKBean bean) {
        List<String> idList = BaseOptionsConfig.getBaseOptions().getCustomerController().getVideoUrlList();
        if (bean != null && bean.getAdContentInfo() != null) {
            JSONObject jsonObject = bean.getAdContentInfo();

            String url = jsonObject.optString("video_url");
            if (idList != null) {
                for (String id : idList) {
                    if (!TextUtils.isEmpty(url) && url.contains(id)){
                        AdLogUtils.logDebug("PPTEST：过滤video url(" + id + ")" + url);
                        return id;
                    }
                }
            }
        }

        return "";
    }

    public static String matchVideoCoverUrl(TKBean bean) {
        List<String> idList = BaseOptionsConfig.getBaseOptions().getCustomerController().getVideoCoverUrlList();
        if (bean != null && bean.getAdContentInfo() != null) {
            JSONObject jsonObject = bean.getAdContentInfo();

            String url = jsonObject.optString("video_cover_url");
            if (idList != null) {
                for (String id : idList) {
                    if (!TextUtils.isEmpty(url) && url.contains(id)){
                        AdLogUtils.logDebug("PPTEST：过滤video cover url(" + id + ")" + url);
                        return id;
                    }
                }
            }
        }
        return "";
    }

    /**
     * 是否命中过滤的 ecpm
     */
    public static String matchEcpmFilter(TKBean bean, int adEcpm) {
        // A zero or negative price is never filtered, and no config is read for it.
        if (adEcpm <= 0) {
            AdLogUtils.logDebug("     ecpm<=0   不过滤,  ecpm=" + adEcpm);
            return "";
        }

        List<AdFilterByPrice.SceneList> scenes = BaseOptionsConfig.getBaseOptions()
                .getCustomerController().getAdFilterEcpmList();
        if (bean != null && bean.getAdContentInfo() != null) {
            // Positions are matched by comparing the DSP id, turned into a string, with each
            // configured posid.
            String currentDspId = String.valueOf(bean.getDspId());

            String sceneId = bean.getSlotId();
            AdLogUtils.logDebug("  场景sceneId=" + sceneId + "    广告位currentDspId=" + currentDspId);
            if(scenes != null){
                // Scenes are matched on the bean's slot id. The first scene with that id decides,
                // unless it has positions and none match this DSP id; then the loop goes on to
                // later scenes.
                for(AdFilterByPrice.SceneList info : scenes){
                    if(info.getScene().equals(sceneId)){
                        // The scene floor is checked first: with a scene price of 100, an ecpm of
                        // 80 is filtered here before any position is looked at.
                        if(adEcpm >= info.getPirce()){
                            List<AdFilterByPrice.SceneList.AdPos> ad_poses = info.getAd_pos();
                            // If the scene floor is passed and no positions are configured, the ad
                            // is kept.
                            if(ad_poses != null&&ad_poses.size()>0){
                                for(AdFilterByPrice.SceneList.AdPos pos : ad_poses){
                                    // For a matching DSP id the position floor applies. With a
                                    // scene price of 100 and a position price of 150, ecpm 120 is
                                    // filtered and ecpm 200 is kept.
                                    if(pos.getPosid().equals(currentDspId)){
                                        if(adEcpm >= pos.getPrice()){
                                            AdLogUtils.logDebug("  广告位配置匹配到，但ecpm大于等于底价，不过滤   ad ecpm=" + adEcpm + "   配置ecpm=" + info.getPirce());
                                            return "";
                                        }else{
                                            AdLogUtils.logDebug("PPTEST：过滤 广告位" + pos.getPosid() + "的ecpm (" + info.getPirce() + ")" + adEcpm);
                                            return "低于底价";
                                        }
                                    }
                                }
                            }else{
                                AdLogUtils.logDebug("  ecpm大于底价，不过滤   ad ecpm=" + adEcpm + "   配置ecpm=" + info.getPirce());
                                return "";
                            }
                        }else{
                            AdLogUtils.logDebug("PPTEST：过滤 ecpm (" + info.getPirce() + ")" + adEcpm);
                            return "低于底价";
                        }
                    }
                }
            }
        }else{
            AdLogUtils.logDebug("     获取ecpm配置数据为空，  不过滤");
        }

        // Reached when no scene matches the slot id, or when matching scenes have positions but
        // none with this DSP id.
        return "";
    }

    public static boolean isTargetErrorCode(int errorCode){
        // Compares against one fixed code so that callers can branch on it.
        return 11040006 == errorCode;
    }
}
