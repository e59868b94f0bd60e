/*
 * Assembles one ad tracking event as a JSON object and sends it through NewStat. A constructor
 * picks the context (event only, a ReqInfo request, or a TKBean ad) and writes common device
 * params and ids into the shared ParamsBuilder. Chained add and set calls then add or overwrite
 * keys. Finally, send maps the internal event name to one or two report codes, first adding
 * bean-derived keys when a bean is present. Each report wraps a copy of the builder under ad_ext,
 * and failures are logged or ignored rather than thrown.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.UmengUtil;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.utils.AdJSONUtil;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一打点组装类
 */
public class AdReportAssemble {

    /**
     * Flat key/value map of the report. Every add or set call writes into it, and a later write
     * under the same key replaces the earlier value.
     */
    private ParamsBuilder builder;
    /**
     * Internal event name; send() switches on it to choose the report codes.
     */
    private String mEvent;
    /**
     * Set only by the TKBean constructor. When it is non-null, send() adds bean-derived keys and
     * sendAdReport may add ad_sid.
     */
    private TKBean mAdBean;


    /**
     * Minimal context: device params, event_type and user_id only, with no slot or request ids, so
     * send() later takes its no-bean branch.
     */
    public AdReportAssemble(String event) {
        this.mEvent = event;
        this.builder = new ParamsBuilder();
        try {
            // A JSONException here stops before event_type and user_id are written, leaving only
            // the device params that succeeded.
            builder.addTorchParams();
            AdJSONUtil.putJsonSafely(builder, "event_type", event);
            AdJSONUtil.putJsonSafely(builder, "user_id", LianAdSdk.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 主arg
     */
    public AdReportAssemble(ReqInfo reqInfo, String event) {
        this.mEvent = event;
        this.builder = new ParamsBuilder();
        try {
            String dspPlSlotId = "";
            String plAppKey = "";
            int dspId = 0;
            int reqMode = -1;
            int priority = 0;
            int bidType = 0;
            // Without DSP slot info the defaults stand: empty slot id and app key, dspId 0,
            // reqMode -1, and priority and bidType 0, which are then left out.
            if (reqInfo.getDspSlotInfo() != null) {
                dspPlSlotId = reqInfo.getDspSlotInfo().getPlSlotId();
                plAppKey = reqInfo.getDspSlotInfo().getPlAppKey();
                dspId = reqInfo.getDspSlotInfo().getDspId();
                reqMode = reqInfo.getDspSlotInfo().getReqMode();
                priority = reqInfo.getDspSlotInfo().getPriority();
                bidType = reqInfo.getDspSlotInfo().getBidType();
            }

            // The four optional ids are passed empty, so initBuilder skips csj_request_id,
            // book_id, feed_id and collection_id for request-based reports.
            initBuilder(reqInfo.getSlotId(), reqInfo.getMapSlotId(), dspPlSlotId, plAppKey, dspId,
                    reqInfo.getReqId(), null, LianAdSdk.getUserId(), event,
                    reqInfo.getDisplayType(), reqInfo.getAdSlot().getAbTypeStatus(), reqMode, reqInfo.getLoadId(), "", "", "", "");
            if (builder != null) {
                // Zero means unset here, so a priority or bid_type of 0 is never written.
                if (priority != 0) {
                    AdJSONUtil.putJsonSafely(builder, "priority", priority);
                }
                if (bidType != 0) {
                    AdJSONUtil.putJsonSafely(builder, "bid_type", bidType);
                }
            }
        } catch (Throwable t) {
            // Any failure, such as a null reqInfo or a null getAdSlot(), is only logged, and the
            // builder keeps whatever keys were already written.
            AdLogUtils.logDebugException(t);
        }
    }

    /**
     * TKBean arg
     */
    public AdReportAssemble(TKBean tkBean, String event) {
        // With a null bean the constructor returns early, leaving builder, mEvent and mAdBean
        // null, and buildString then yields an empty string.
        if (tkBean == null) return;
        this.mAdBean = tkBean;
        this.mEvent = event;
        this.builder = new ParamsBuilder();

        try {
            // Unlike the ReqInfo path, the bean supplies the session id and the four optional ids,
            // so those keys appear whenever they are non-empty.
            initBuilder(tkBean.getSlotId(), tkBean.getMapSlotId(), tkBean.getPlSlotId(), tkBean.getPlAppKey(), tkBean.getDspId(), tkBean.getReqId(),
                    tkBean.getSessionId(), tkBean.getUserId(), event, tkBean.getDisplayType(), tkBean.getAbTypeStatus(), tkBean.getReqMode(), tkBean.getLoadId(),
                    tkBean.getCsjRequestId(), tkBean.getBookId(), tkBean.getFeedId(), tkBean.getCollectionId());
        } catch (Throwable t) {
            AdLogUtils.logDebugException(t);
        }
    }

    /**
     * Writes device params and then the id set. Note the key mapping: mapSlotId goes under slotid,
     * slotId under sceneid, and plSdkId under dsp_id. The four trailing ids are written only when
     * TextUtils.isEmpty is false, so both null and "" are skipped.
     */
    private ParamsBuilder initBuilder(String slotId, String mapSlotId, String plSlotId, String plAppKey, int plSdkId, String reqId, String sessionId, String userId, String event, int displayType,
                                      String abType, int reqMode, String loadId, String csjRequestId, String bookId, String feedId, String collectionId) {
        try {
            builder.addTorchParams();
            AdJSONUtil.putJsonSafely(builder, "slotid", mapSlotId);
            AdJSONUtil.putJsonSafely(builder, "sceneid", slotId);
            AdJSONUtil.putJsonSafely(builder, "dsp_id", plSdkId);
            AdJSONUtil.putJsonSafely(builder, "pl_slotid", plSlotId);
            AdJSONUtil.putJsonSafely(builder, "pl_appkey", plAppKey);
            AdJSONUtil.putJsonSafely(builder, "qid", reqId);
            AdJSONUtil.putJsonSafely(builder, "sid", sessionId);
            AdJSONUtil.putJsonSafely(builder, "event_type", event);
            AdJSONUtil.putJsonSafely(builder, "user_id", userId);
            AdJSONUtil.putJsonSafely(builder, "displaytype", displayType);
            AdJSONUtil.putJsonSafely(builder, "req_mode", reqMode);
            AdJSONUtil.putJsonSafely(builder, "ab_type_status", abType);
            AdJSONUtil.putJsonSafely(builder, "loadid", loadId);
            if (!TextUtils.isEmpty(csjRequestId)) {
                AdJSONUtil.putJsonSafely(builder, "csj_request_id", csjRequestId);
            }
            if (!TextUtils.isEmpty(bookId)) {
                AdJSONUtil.putJsonSafely(builder, "book_id", bookId);
            }
            if (!TextUtils.isEmpty(feedId)) {
                AdJSONUtil.putJsonSafely(builder, "feed_id", feedId);
            }
            if (!TextUtils.isEmpty(collectionId)) {
                AdJSONUtil.putJsonSafely(builder, "collection_id", collectionId);
            }
        } catch (Throwable t) {
            // A failure part-way through keeps the keys written before it and is only logged.
            AdLogUtils.logDebugException(t);
        }
        return builder;
    }

    public AdReportAssemble addAdCacheStatus(int cacheStatus) {
        AdJSONUtil.putJsonSafely(builder, "cachestatus", cacheStatus);
        return this;
    }

    /**
     * A null adContent throws inside the try and is swallowed, leaving json empty so nothing is
     * written. An empty object still serializes to {} and is written.
     */
    public AdReportAssemble addAdContent(JSONObject adContent) {
        String json = "";
        try {
            json = adContent.toString();
        } catch (Exception e) {
        }

        if (json != null && json.length() > 0) {
            AdJSONUtil.putJsonSafely(builder, "ad_content", json);
        }
        return this;
    }

    public AdReportAssemble addAdEcpm(int ecpm) {
        AdJSONUtil.putJsonSafely(builder, "ecpm", ecpm);
        return this;
    }

    public AdReportAssemble addAdImageMode(int imageMode) {
        AdJSONUtil.putJsonSafely(builder, "image_mode", imageMode);
        return this;
    }

    public AdReportAssemble addAdScenes(String scenes) {
        AdJSONUtil.putJsonSafely(builder, "scenes", scenes);
        return this;
    }

    public AdReportAssemble addCacheType(int cacheType) {
        AdJSONUtil.putJsonSafely(builder, "cachetype", cacheType);
        return this;
    }

    /**
     * Each part is optional: a null view, down point or up point just omits its pair of keys, so
     * passing only a down point writes downx and downy.
     */
    public AdReportAssemble addClick(View view, Point downPoint, Point upPoint) {
        if (view != null) {
            AdJSONUtil.putJsonSafely(builder, "touchablex", view.getWidth());
            AdJSONUtil.putJsonSafely(builder, "touchabley", view.getHeight());
        }

        if (downPoint != null) {
            AdJSONUtil.putJsonSafely(builder, "downx", downPoint.x);
            AdJSONUtil.putJsonSafely(builder, "downy", downPoint.y);
        }

        if (upPoint != null) {
            AdJSONUtil.putJsonSafely(builder, "upx", upPoint.x);
            AdJSONUtil.putJsonSafely(builder, "upy", upPoint.y);
        }
        return this;
    }

    /**
     * Writes errmsg just as addErrorMsg does, so whichever of these runs last decides the reported
     * errmsg.
     */
    public AdReportAssemble addCloseType(int closeType, String err) {
        AdJSONUtil.putJsonSafely(builder, "close_type", closeType);
        AdJSONUtil.putJsonSafely(builder, "errmsg", err);
        return this;
    }

    /**
     * Stores an int under csj_request_id, replacing any string value initBuilder wrote from the
     * bean.
     */
    public AdReportAssemble addCsjRequestId(int response) {
        AdJSONUtil.putJsonSafely(builder, "csj_request_id", response);
        return this;
    }

    public AdReportAssemble addDuration(long duration) {
        AdJSONUtil.putJsonSafely(builder, "duration", duration);
        return this;
    }

    /**
     * Fixes errType at 0; addErrorMsgWithType writes another type under the same keys.
     */
    public AdReportAssemble addErrorMsg(int errorCode, String errorMsg) {
        AdJSONUtil.putJsonSafely(builder, "errType", 0);
        AdJSONUtil.putJsonSafely(builder, "errcode", errorCode);
        AdJSONUtil.putJsonSafely(builder, "errmsg", errorMsg);
        return this;
    }

    public AdReportAssemble addErrorMsgWithType(int errorType, int errorCode, String errorMsg) {
        AdJSONUtil.putJsonSafely(builder, "errType", errorType);
        AdJSONUtil.putJsonSafely(builder, "errcode", errorCode);
        AdJSONUtil.putJsonSafely(builder, "errmsg", errorMsg);
        return this;
    }

    public AdReportAssemble addExpire(int expire) {
        AdJSONUtil.putJsonSafely(builder, "expire", expire);
        return this;
    }

    public AdReportAssemble addLevel(long level) {
        AdJSONUtil.putJsonSafely(builder, "level", level);
        return this;
    }

    public AdReportAssemble addLoadId(String loadId) {
        AdJSONUtil.putJsonSafely(builder, "loadid", loadId);
        return this;
    }

    public AdReportAssemble addLowPrice(int lowPrice) {
        AdJSONUtil.putJsonSafely(builder, "low_price", lowPrice);
        return this;
    }

    public AdReportAssemble addNoResponse(long durationMis) {
        AdJSONUtil.putJsonSafely(builder, "noresponse", durationMis);
        return this;
    }

    public AdReportAssemble addOverTime(int isTimeOut) {
        AdJSONUtil.putJsonSafely(builder, "overtime", isTimeOut);
        return this;
    }

    public AdReportAssemble addReqType(int reqType) {
        AdJSONUtil.putJsonSafely(builder, "reqtype", reqType);
        return this;
    }

    /**
     * Replaces the qid written by initBuilder.
     */
    public AdReportAssemble addReqid(String reqid) {
        AdJSONUtil.putJsonSafely(builder, "qid", reqid);
        return this;
    }

    /**
     * Re-writes reqtype and loadid, overriding earlier addReqType, addLoadId or constructor
     * values. reqTime is stored as a string, so 1500 becomes "1500".
     */
    public AdReportAssemble addRequestEvent(int reqType, int reqNum, int resNum, int status, int errCode, String errMsg,
                                            long reqTime, String loadId) {

        AdJSONUtil.putJsonSafely(builder, "reqtype", reqType);
        AdJSONUtil.putJsonSafely(builder, "reqnum", reqNum);
        AdJSONUtil.putJsonSafely(builder, "resnum", resNum);
        AdJSONUtil.putJsonSafely(builder, "status", status);
        // 失败时附带错误码与错误信息
        if (status == 1) {
            AdJSONUtil.putJsonSafely(builder, "errcode", errCode);
            AdJSONUtil.putJsonSafely(builder, "errmsg", errMsg);
        }
        AdJSONUtil.putJsonSafely(builder, "reqtime", reqTime + "");
        AdJSONUtil.putJsonSafely(builder, "loadid", loadId);
        return this;
    }

    public AdReportAssemble addShowScene(String showScene) {
        AdJSONUtil.putJsonSafely(builder, "show_scene", showScene);
        return this;
    }

    /**
     * Replaces sid, which the ReqInfo constructor passes as null.
     */
    public AdReportAssemble addSid(String sid) {
        AdJSONUtil.putJsonSafely(builder, "sid", sid);
        return this;
    }

    public AdReportAssemble addSplash(boolean isCache, long d) {
        // isCache true records 0, and false records 1.
        AdJSONUtil.putJsonSafely(builder, "splash_status", (isCache ? 0 : 1));
        AdJSONUtil.putJsonSafely(builder, "splash_cost", d);
        return this;
    }

    public AdReportAssemble addStatusType(int status) {
        AdJSONUtil.putJsonSafely(builder, "status", status);
        return this;
    }

    public AdReportAssemble addSupportS(String userStrategy, String dspStrategy) {
        AdJSONUtil.putJsonSafely(builder, "userDsps", userStrategy);
        AdJSONUtil.putJsonSafely(builder, "supportDsps", dspStrategy);
        return this;
    }

    public AdReportAssemble addVideoProgress(int progress) {
        // Integer division truncates: progress 2500 gives 2 and 999 gives 0, and the result is
        // stored as a long.
        long time = progress / 1000l;
        AdJSONUtil.putJsonSafely(builder, "v_time", time);
        return this;
    }

    public String buildString() {
        return builder != null ? builder.toString() : "";
    }

    public AdReportAssemble setFilterCode(int filterCode) {
        AdJSONUtil.putJsonSafely(builder, "filterCode", filterCode);
        return this;
    }

    public AdReportAssemble setFilterMsg(String filterMsg) {
        AdJSONUtil.putJsonSafely(builder, "filterMsg", filterMsg);
        return this;
    }


    public AdReportAssemble setFilterType(int filterType) {
        AdJSONUtil.putJsonSafely(builder, "filterType", filterType);
        return this;
    }

    /**
     * Overwrites only the pl_slotid written by initBuilder and leaves every other key unchanged.
     */
    public AdReportAssemble changePlSlotId(String plSlotId) {
        try {
            AdJSONUtil.putJsonSafely(builder, "pl_slotid", plSlotId);
        } catch (Exception e) {

        }
        return this;
    }

    /**
     * Builds the payload from a fresh copy parsed from builder's string form, so ad_sid, added to
     * the copy, never lands in builder, and buildString and later reports do not see it. Any
     * exception, including a parse error or a null builder, is swallowed and the report is
     * dropped.
     */
    private void sendAdReport(String event) {
        try {
            JSONObject json = new JSONObject();
            JSONObject adExt = new JSONObject(builder.toString());
            // ad_sid is added only when the bean has a non-empty session ad id.
            if (mAdBean != null && mAdBean.getSessionAdId() != null && mAdBean.getSessionAdId().length() > 0) {
                adExt.put("ad_sid", mAdBean.getSessionAdId());
            }

            // All params travel nested under the single key ad_ext.
            json.put("ad_ext", adExt);
            if (LianAdSdk.getAdOptions().isDebugModel()) {
                AdLogUtils.logDebug("itemcode:" + event + " " + adExt.toString());
            }

            NewStat.getInstance().recordCustomEvent(null, "", null, event, System.currentTimeMillis(), json);
            if ("wkr27010818".equals(event) || "wkr27010816".equals(event) || "wkr27010821".equals(event) || "wkr27010819".equals(event)) {  // 这几个事件同时上报友盟
                // UmengUtil receives the bare adExt rather than the ad_ext wrapper, with its own
                // timestamp.
                UmengUtil.statCustomEvent(event, null, "", null, System.currentTimeMillis(), adExt);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Adds the final keys and dispatches. With a bean, the identity id, ad id and optional book,
     * feed, collection and source ids are read from the bean at this moment, so bean changes made
     * after construction are what get reported. Events with no matching case send nothing but
     * still reach the closing debug log.
     */
    public void send() {
        if (mAdBean != null) {
            if (!this.mEvent.equals("splash_cont")) { // splash_cont 不上报 indentity_id
                AdJSONUtil.putJsonSafely(builder, "indentity_id", mAdBean.getKey());
            }
            AdJSONUtil.putJsonSafely(builder, "adid", mAdBean.getAdId());
            LogUtils.d("adExtState", "send extra map: " + mAdBean.getBookId() + " - " + mAdBean.getFeedId() + " - " + mAdBean.getCollectionId());

            if (!TextUtils.isEmpty(mAdBean.getBookId())) {
                AdJSONUtil.putJsonSafely(builder, "book_id", mAdBean.getBookId());
            }
            if (!TextUtils.isEmpty(mAdBean.getFeedId())) {
                AdJSONUtil.putJsonSafely(builder, "feed_id", mAdBean.getFeedId());
            }
            if (!TextUtils.isEmpty(mAdBean.getCollectionId())) {
                AdJSONUtil.putJsonSafely(builder, "collection_id", mAdBean.getCollectionId());
            }

            if (!TextUtils.isEmpty(mAdBean.getAdSourceAdn())) {
                AdJSONUtil.putJsonSafely(builder, "source_adn", mAdBean.getAdSourceAdn());
            }

            // Download and video cases are accepted but send no report. sdk_ad_dsp_request_end
            // sends two reports from the same builder, each carrying adres.
            switch (mEvent) {
                case "sdk_ad_request_beign":
                    sendAdReport("wkr27010822");
                    break;
                case "sdk_ad_dsp_request_start":
                    sendAdReport("wkr27010818");
                    break;
                case "sdk_ad_dsp_request_end":
                    AdJSONUtil.putJsonSafely(builder, "adres", mAdBean.getAdRes());
                    sendAdReport("wkr27010816");
                    AdJSONUtil.putJsonSafely(builder, "adres", mAdBean.getAdRes());
                    sendAdReport("wkr27010823");
                    break;
                case "sdk_ad_dsp_result_filter":
                    AdJSONUtil.putJsonSafely(builder, "adres", mAdBean.getAdRes());
                    sendAdReport("wkr27010823");
                    break;
                case "sdk_ad_impl":
                    // Only a non-null, non-empty thirdAdInfo is written.
                    if (mAdBean.getThirdAdInfo() != null && mAdBean.getThirdAdInfo().length() > 0) { //原始json
                        AdJSONUtil.putJsonSafely(builder, "third_ad_info", mAdBean.getThirdAdInfo());
                    }
                    sendAdReport("wkr27010821");
                    break;
                case "sdk_ad_click":
                    if (mAdBean.getThirdAdInfo() != null && mAdBean.getThirdAdInfo().length() > 0) {
                        AdJSONUtil.putJsonSafely(builder, "third_ad_info", mAdBean.getThirdAdInfo());
                    }
                    // A show time of 0 or less skips click_duration. Otherwise it is the gap to
                    // currentTimeMillis, so shown at 1000 and clicked at 4000 gives 3000.
                    if (mAdBean.getShowTimeStamp() > 0) {
                        AdJSONUtil.putJsonSafely(builder, "click_duration", (System.currentTimeMillis() - mAdBean.getShowTimeStamp()));
                    }
                    AdJSONUtil.putJsonSafely(builder, "adlink", mAdBean.getActionUrl());
                    sendAdReport("wkr27010819");
                    break;
                case "sdk_ad_download_start": // app下载
                    break;
                case "sdk_ad_download_finish": // app安装
                    break;
                case "sdk_ad_download_pause": // app暂停
                    break;
                case "sdk_ad_download_continus": // app继续
                    break;
                case "sdk_ad_download_cancle": // app取消
                    break;
                case "sdk_ad_close":
                    sendAdReport("wkr27010843");
                    break;
                case "sdk_ad_video_start": // 视频开始
                    break;
                case "sdk_ad_video_pause": // 视频暂停
                    break;
                case "sdk_ad_video_continue": // 视频继续
                    break;
                case "sdk_ad_video_exit": // 视频关闭
                    break;
                case "sdk_ad_video_complete": // 视频完成
                    break;
                case "sdk_ad_request_un_show":
                    sendAdReport("wkr27010853");
                    break;
            }
        } else {
            // Without a bean the same events map to the same codes, but no bean keys or adres are
            // added, and sdk_ad_dsp_request_end sends only its first report.
            if (mEvent != null) {
                if (mEvent.equals("sdk_ad_request_beign")) {
                    sendAdReport("wkr27010822");
                } else if (mEvent.equals("sdk_ad_dsp_request_start")) {
                    sendAdReport("wkr27010818");
                } else if (mEvent.equals("sdk_ad_dsp_result_filter")) {
                    sendAdReport("wkr27010823");
                } else if (mEvent.equals("sdk_ad_dsp_request_end")) {
                    sendAdReport("wkr27010816");
                } else if (mEvent.equals("sdk_ad_impl")) {
                    sendAdReport("wkr27010821");
                } else if (mEvent.equals("sdk_ad_click")) {
                    sendAdReport("wkr27010819");
                } else if (mEvent.equals("sdk_ad_close")) {
                    sendAdReport("wkr27010843");
                } else if (mEvent.equals("sdk_ad_request_un_show")) {
                    sendAdReport("wkr27010853");
                }
            }
        }
        // Runs for every event, including ones that sent nothing, and prints builder without the
        // ad_ext wrapper or ad_sid.
        AdLogUtils.logDebug("Trackings type:" + mEvent + " >>: " + builder);
    }

    public AdReportAssemble addClick() {
        return this;
    }


    /**
     * The builder is itself the JSON object, so its toString is the report body that sendAdReport
     * parses again.
     */
    public static class ParamsBuilder extends JSONObject {

        public ParamsBuilder() {
            super();
        }

        /**
         * Reads each device and app value from LianAdSdk.getAdOptions() at call time. A
         * JSONException from any put propagates to the caller, where the constructors catch it and
         * the remaining keys are not written.
         */
        public void addLogCommonEntry() throws JSONException {
            put("imeimd5", LianAdSdk.getAdOptions().getImei());
            put("aidmd5", LianAdSdk.getAdOptions().getAndroid_id());
            put("oaid", LianAdSdk.getAdOptions().getDeviceOaid());
            put("app_pkg", LianAdSdk.getAdOptions().getPkgName());
            put("version_code", LianAdSdk.getAdOptions().getVersionCode());
            put("app_name", LianAdSdk.getAdOptions().getAppVersion());
            put("channel", LianAdSdk.getAdOptions().getChannel());
        }

        /**
         * Only delegates to addLogCommonEntry; every constructor path that writes params starts
         * here.
         */
        public void addTorchParams() throws JSONException {
            addLogCommonEntry();
        }
    }
}
