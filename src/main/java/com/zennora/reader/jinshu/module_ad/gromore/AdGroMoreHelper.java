/*
 * Builds and sends GroMore ad analytics events and holds a few small mediation helpers. Each
 * report method fills a fresh JSON object with device and app fields from addCommonParams. It then
 * adds slot, scene and load ids and an event type; for impressions and clicks this happens only
 * when ecpm info is present. Caller extras are merged last, and the object is sent twice under the
 * same event id: wrapped under "ad_ext" to NewStat and unwrapped to UmengUtil. parseDspId and
 * ecpmInfoToString turn the mediation ecpm info into the dsp id and a log string for the
 * impression and click reports. A shared volatile flag lets reInitKsGdtIfNeeded force KsSDKModule
 * and GdtSDKModule to initialize again.
 */
package com.zennora.reader.jinshu.module_ad.gromore;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.UmengUtil;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.plgdt.GdtSDKModule;
import com.zennora.reader.jinshu.module_ad.plks.KsSDKModule;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdGroMoreHelper {
    /**
     * No method here sets this to true; reInitKsGdtIfNeeded only reads and clears it, and volatile
     * makes a write from another thread visible to that check.
     */
    public static volatile boolean needReInit = false;

    public static void setupManager(MediationBaseManager manager) {
    }

    /**
     * Writes the seven device and app fields that every report shares, each read from
     * LianAdSdk.getAdOptions(). A null option removes its key, as org.json put does with null
     * values. A JSONException from put goes to the caller, and the report methods swallow it.
     */
    public static void addCommonParams(JSONObject json) throws JSONException {
        json.put("imeimd5", LianAdSdk.getAdOptions().getImei());
        json.put("aidmd5", LianAdSdk.getAdOptions().getAndroid_id());
        json.put("oaid", LianAdSdk.getAdOptions().getDeviceOaid());
        json.put("app_pkg", LianAdSdk.getAdOptions().getPkgName());
        json.put("version_code", LianAdSdk.getAdOptions().getVersionCode());
        json.put("app_name", LianAdSdk.getAdOptions().getAppVersion());
        json.put("channel", LianAdSdk.getAdOptions().getChannel());
    }

    /**
     * Does work only when AdConfigHelper says GroMore is open and the flag is set; otherwise it
     * returns without touching either module.
     */
    public static void reInitKsGdtIfNeeded() {
        if (AdConfigHelper.getInstance().isGroMoreOpen() && needReInit) {
            // The flag is cleared before the two forced inits, so later calls skip the work until
            // something sets it again, even if an init throws.
            needReInit = false;
            LogUtils.d("adGroMoreOak", "checkIsReInitKsGdt!!!");
            KsSDKModule.initSDKForce();
            GdtSDKModule.initSDKForce();
        }
    }

    /**
     * Maps a mediation sdk name to the app's DspId by exact, case-sensitive string match. Null,
     * empty or unrecognized names fall back to CSJ, as does "pangle". For example "ks" gives KS,
     * "1718" gives GDT, and "Baidu" with a capital letter gives CSJ.
     */
    public static AdConstant.DspId parseDspId(String dspId) {

        AdConstant.DspId id = AdConstant.DspId.CSJ;

        // The guard is needed because a switch on a null String throws NullPointerException.
        if (!TextUtils.isEmpty(dspId)) {
            switch (dspId) {
                case "baidu":
                case "bd":
                    id = AdConstant.DspId.BD;
                    break;
                case "kuaishou":
                case "ks":
                    id = AdConstant.DspId.KS;
                    break;
                case "guangdiantong":
                case "1718":
                case "gdt":
                    id = AdConstant.DspId.GDT;
                    break;
                case "pangle":
                    id = AdConstant.DspId.CSJ;
                    break;
                default:
                    break;
            }
        }

        return id;
    }

    /**
     * Builds a one-line, brace-wrapped dump of the ecpm info for the mediation_ad_ecpm_info report
     * field, and a null argument yields the literal text "null". Getter results are concatenated
     * as returned, so a null field prints as null. customData is serialized by Gson, giving for
     * example {"k":"v"} for a one-entry map.
     */
    public static String ecpmInfoToString(MediationAdEcpmInfo ecpmInfo) {
        if (ecpmInfo == null) {
            return "null";
        }
        return "{" +
                "channel=" + ecpmInfo.getChannel() +
                ",subChannel=" + ecpmInfo.getSubChannel() +
                ",ecpm=" + ecpmInfo.getEcpm() +
                ",abTestId=" + ecpmInfo.getAbTestId() +
                ",errorMsg=" + ecpmInfo.getErrorMsg() +
                ",customSdkName=" + ecpmInfo.getCustomSdkName() +
                ",levelTag=" + ecpmInfo.getLevelTag() +
                ",requestId=" + ecpmInfo.getRequestId() +
                ",ritType=" + ecpmInfo.getRitType() +
                ",scenarioId=" + ecpmInfo.getScenarioId() +
                ",sdkName=" + ecpmInfo.getSdkName() +
                ",segmentId=" + ecpmInfo.getSegmentId() +
                ",slotId=" + ecpmInfo.getSlotId() +
                ",customData=" + new Gson().toJson(ecpmInfo.getCustomData()) +
                ",reqBiddingType=" + ecpmInfo.getReqBiddingType() +
                "}";
    }

    /**
     * Reports an impression. With ecpmInfo null the event carries only the common fields,
     * gro_more_code_id and the extras, with no event_type, ids or ecpm. Otherwise dsp_id comes
     * from parseDspId on the sdk name, and a null slot id, ecpm or sdk name is sent as an empty
     * string.
     */
    public static void reportAdImpl(String loadId, String sceneId, String codeId, HashMap<String, String> extra, MediationAdEcpmInfo ecpmInfo) {
        // Any failure, such as a JSONException or a throw from NewStat or UmengUtil, is swallowed
        // so it never reaches the caller. If the NewStat call throws, the Umeng event is not sent
        // either.
        try {
            JSONObject json = new JSONObject();
            JSONObject adExt = new JSONObject();
            addCommonParams(adExt);
            adExt.put("gro_more_code_id", codeId);
            if (ecpmInfo != null) {
                adExt.put("slotid", codeId);
                adExt.put("sceneid", sceneId);
                adExt.put("dsp_id", parseDspId(ecpmInfo.getSdkName()).id);
                adExt.put("pl_slotid", ecpmInfo.getSlotId() == null ? "" : ecpmInfo.getSlotId());
                adExt.put("qid", loadId);
                adExt.put("sid", loadId);
                adExt.put("event_type", "sdk_ad_impl");
                adExt.put("user_id", UserAccountUtils.getUserId());
                adExt.put("loadid", loadId);
                adExt.put("ecpm", ecpmInfo.getEcpm() == null ? "" : ecpmInfo.getEcpm());
                adExt.put("source_adn", ecpmInfo.getSdkName() == null ? "" : ecpmInfo.getSdkName());
                adExt.put("mediation_ad_ecpm_info", ecpmInfoToString(ecpmInfo));
            }
            // Extras go in last, so a non-empty extra value replaces any field above with the same
            // key. Entries whose key or value is null or empty are skipped.
            if (extra != null && CollectionUtils.isNotEmpty(extra.entrySet())) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        adExt.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            // NewStat gets the fields nested under ad_ext, while UmengUtil gets the same adExt
            // object flat. Each call reads its own timestamp, so the two times can differ.
            json.put("ad_ext", adExt);
            NewStat.getInstance().recordCustomEvent(null, "", null, "wkr27010821", System.currentTimeMillis(), json);
            UmengUtil.statCustomEvent("wkr27010821", null, "", null, System.currentTimeMillis(), adExt);
        } catch (Throwable th) {
            //ignore;
        }
    }

    /**
     * Reports the start of a dsp request. Since no ecpm info is involved, the ids and event type
     * are added unconditionally; otherwise the payload follows the same build-and-send path as the
     * other reports.
     */
    public static void reportDspRequestStart(String loadId, String sceneId, String codeId, HashMap<String, String> extra) {
        try {
            JSONObject json = new JSONObject();
            JSONObject adExt = new JSONObject();
            addCommonParams(adExt);
            adExt.put("gro_more_code_id", codeId);
            adExt.put("slotid", codeId);
            adExt.put("sceneid", sceneId);
            adExt.put("qid", loadId);
            adExt.put("sid", loadId);
            adExt.put("event_type", "sdk_ad_dsp_request_start");
            adExt.put("user_id", UserAccountUtils.getUserId());
            adExt.put("loadid", loadId);
            if (extra != null && CollectionUtils.isNotEmpty(extra.entrySet())) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        adExt.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            json.put("ad_ext", adExt);
            NewStat.getInstance().recordCustomEvent(null, "", null, "wkr27010818", System.currentTimeMillis(), json);
            UmengUtil.statCustomEvent("wkr27010818", null, "", null, System.currentTimeMillis(), adExt);
        } catch (Throwable th) {
            //ignore;
        }
    }

    /**
     * Same payload as reportDspRequestStart except for the event type and event id, marking the
     * end of the dsp request.
     */
    public static void reportDspRequestEnd(String loadId, String sceneId, String codeId, HashMap<String, String> extra) {
        try {
            JSONObject json = new JSONObject();
            JSONObject adExt = new JSONObject();
            addCommonParams(adExt);
            adExt.put("gro_more_code_id", codeId);
            adExt.put("slotid", codeId);
            adExt.put("sceneid", sceneId);
            adExt.put("qid", loadId);
            adExt.put("sid", loadId);
            adExt.put("event_type", "sdk_ad_dsp_request_end");
            adExt.put("user_id", UserAccountUtils.getUserId());
            adExt.put("loadid", loadId);
            if (extra != null && CollectionUtils.isNotEmpty(extra.entrySet())) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        adExt.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            json.put("ad_ext", adExt);
            NewStat.getInstance().recordCustomEvent(null, "", null, "wkr27010816", System.currentTimeMillis(), json);
            UmengUtil.statCustomEvent("wkr27010816", null, "", null, System.currentTimeMillis(), adExt);
        } catch (Throwable th) {
            //ignore;
        }
    }

    /**
     * Reports an error with its numeric code and message added to the common fields. A null msg
     * leaves error_msg out, because put removes a key given a null value.
     */
    public static void reportAdError(String loadId, String sceneId, String codeId, HashMap<String, String> extra, int code, String msg) {
        try {
            JSONObject json = new JSONObject();
            JSONObject adExt = new JSONObject();
            addCommonParams(adExt);
            adExt.put("gro_more_code_id", codeId);
            adExt.put("slotid", codeId);
            adExt.put("sceneid", sceneId);
            adExt.put("qid", loadId);
            adExt.put("sid", loadId);
            adExt.put("event_type", "sdk_ad_error");
            adExt.put("user_id", UserAccountUtils.getUserId());
            adExt.put("loadid", loadId);
            adExt.put("error_code", code);
            adExt.put("error_msg", msg);
            if (extra != null && CollectionUtils.isNotEmpty(extra.entrySet())) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        adExt.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            json.put("ad_ext", adExt);
            NewStat.getInstance().recordCustomEvent(null, "", null, "wkr27010858", System.currentTimeMillis(), json);
            UmengUtil.statCustomEvent("wkr27010858", null, "", null, System.currentTimeMillis(), adExt);
        } catch (Throwable th) {
            //ignore;
        }
    }

    /**
     * Reports a click. It is built exactly like reportAdImpl, including the reduced payload when
     * ecpmInfo is null, but with event_type sdk_ad_click and its own event id.
     */
    public static void reportAdClick(String loadId, String sceneId, String codeId, HashMap<String, String> extra, MediationAdEcpmInfo ecpmInfo) {
        try {
            JSONObject json = new JSONObject();
            JSONObject adExt = new JSONObject();
            addCommonParams(adExt);
            adExt.put("gro_more_code_id", codeId);
            if (ecpmInfo != null) {
                adExt.put("slotid", codeId);
                adExt.put("sceneid", sceneId);
                adExt.put("dsp_id", parseDspId(ecpmInfo.getSdkName()).id);
                adExt.put("pl_slotid", ecpmInfo.getSlotId() == null ? "" : ecpmInfo.getSlotId());
                adExt.put("qid", loadId);
                adExt.put("sid", loadId);
                adExt.put("event_type", "sdk_ad_click");
                adExt.put("user_id", UserAccountUtils.getUserId());
                adExt.put("loadid", loadId);
                adExt.put("ecpm", ecpmInfo.getEcpm() == null ? "" : ecpmInfo.getEcpm());
                adExt.put("source_adn", ecpmInfo.getSdkName() == null ? "" : ecpmInfo.getSdkName());
                adExt.put("mediation_ad_ecpm_info", ecpmInfoToString(ecpmInfo));
            }
            if (extra != null && CollectionUtils.isNotEmpty(extra.entrySet())) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        adExt.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            json.put("ad_ext", adExt);
            NewStat.getInstance().recordCustomEvent(null, "", null, "wkr27010819", System.currentTimeMillis(), json);
            UmengUtil.statCustomEvent("wkr27010819", null, "", null, System.currentTimeMillis(), adExt);
        } catch (Throwable th) {
            //ignore;
        }
    }
}
