/*
 * Keeps an ad's request context both as fields and as a JSON extension object. One constructor
 * builds it from request values and writes them into a new JSON object with cache status 0. The
 * other reads such an object back, filling defaults for absent keys and setting cache status 1.
 * toJson hands out the held JSON object, and setSourcefrom writes into that object as well as into
 * the field.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.utils.AdJSONUtil;

import org.json.JSONObject;

public class WxAdExt {
    /**
     * These keys are used by both the writing and the reading constructor, so changing one renames
     * it in the written and the parsed form alike.
     */
    private static final String EXT_KEY_SLOT_ID = "slotid";
    private static final String EXT_KEY_MAP_SLOT_ID = "mapslotid";
    private static final String EXT_KEY_DSP_SLOT_ID = "pl_slotid";
    private static final String EXT_KEY_DSP_APPKEY = "pl_appkey";
    private static final String EXT_KEY_REQ_ID = "reqid";
    private static final String EXT_KEY_CREATE_TIME = "createtime";
    private static final String EXT_KEY_INDEX = "index";
    private static final String EXT_KEY_AD_TYPE = "adtype";
    private static final String EXT_KEY_DISPLAY_TYPE = "displaytype";
    private static final String EXT_KEY_CACHE_STATUS = "cacheType";

    private static final String EXT_KEY_USER_ID = "user_id";

    private static final String EXT_KEY_REQ_MODE = "reqMode";
    private static final String EXT_KEY_AB_TYPE_STATUS = "abTypeStatus";
    private static final String EXT_KEY_SOURCE_FROM = "source_from";

    public static final String KEY_TORCH_EXT = "torchext";

    private String mSlotId;
    private String mapSlotId;
    private String mPlSlotId;
    private String mPlAppKey;
    private String mReqId;
    private long mCreateTime;
    private int mIndex;
    private int mAdType;
    private int mDisplayType;
    private int mCacheStatus;

    private String mUserId;

    private int reqMode;
    private String abTypeStatus;
    private JSONObject mExt;

    private int mSourcefrom = 0;


    public String getAbTypeStatus() {
        return abTypeStatus;
    }

    public int getAdType() {
        return mAdType;
    }

    public int getCacheStatus() {
        return mCacheStatus;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public int getDisplayType() {
        return mDisplayType;
    }

    public int getIndex() {
        return mIndex;
    }

    public String getMapSlotId() {
        return mapSlotId;
    }

    public String getPlAppKey() {
        return mPlAppKey;
    }

    public String getPlSlotId() {
        return mPlSlotId;
    }

    public int getReqMode() {
        return reqMode;
    }

    public String getReqid() {
        return mReqId;
    }

    public String getSlotId() {
        return mSlotId;
    }

    public int getSourcefrom() {
        return mSourcefrom;
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * Needs a non-null adSlotInfo, which supplies only the request mode. The source-from value
     * written below is the field's initial 0, since field initializers run before this body.
     */
    public WxAdExt(AdSlotInfo adSlotInfo, String abTypeStatus, String plAppKey, String pLSlotId, String slotId, String mapSlotId, String reqId, long createTime, int index, int adType, int displayType, String userId) {
        reqMode = adSlotInfo.getReqMode();
        this.abTypeStatus = abTypeStatus;
        mPlAppKey = plAppKey;
        mPlSlotId = pLSlotId;
        mSlotId = slotId;
        this.mapSlotId = mapSlotId;
        mReqId = reqId;
        mCreateTime = createTime;
        mAdType = adType;
        mIndex = index;
        // Zero marks an instance built from request values; the JSON constructor sets 1 instead.
        mCacheStatus = 0;
        mDisplayType = displayType;
        mUserId = userId;

        mExt = new JSONObject();
        AdJSONUtil.putJsonSafely(mExt, EXT_KEY_SLOT_ID, mSlotId);
        AdJSONUtil.putJsonSafely(mExt, EXT_KEY_MAP_SLOT_ID, mapSlotId);
        AdJSONUtil.putJsonSafely(mExt, EXT_KEY_DSP_SLOT_ID, mPlSlotId);
        AdJSONUtil.putJsonSafely(mExt, EXT_KEY_DSP_APPKEY, mPlAppKey);
        AdJSONUtil.putJsonSafely(mExt, EXT_KEY_REQ_ID, mReqId);
        AdJSONUtil.putJsonSafely(mExt, EXT_KEY_CREATE_TIME, mCreateTime);
        AdJSONUtil.putJsonSafely(mExt, EXT_KEY_INDEX, mIndex);
        AdJSONUtil.putJsonSafely(mExt, EXT_KEY_AD_TYPE, mAdType);
        AdJSONUtil.putJsonSafely(mExt, EXT_KEY_DISPLAY_TYPE, mDisplayType);
        // The cache status written here is not read back, because the JSON constructor sets its
        // own value.
        AdJSONUtil.putJsonSafely(mExt, EXT_KEY_CACHE_STATUS, mCacheStatus);
        AdJSONUtil.putJsonSafely(mExt, EXT_KEY_SOURCE_FROM, mSourcefrom);
        AdJSONUtil.putJsonSafely(mExt, EXT_KEY_USER_ID, mUserId);

    }

    public WxAdExt(JSONObject jsonObject) {
        // A null object leaves every field at its default and mExt null, so toJson then returns a
        // new empty object on each call.
        if(jsonObject != null){
            mSlotId = jsonObject.optString(EXT_KEY_SLOT_ID, "");
            mapSlotId = jsonObject.optString(EXT_KEY_MAP_SLOT_ID, "");
            mPlSlotId = jsonObject.optString(EXT_KEY_DSP_SLOT_ID, "");
            mPlAppKey = jsonObject.optString(EXT_KEY_DSP_APPKEY, "");
            mReqId = jsonObject.optString(EXT_KEY_REQ_ID, "");
            mCreateTime = jsonObject.optLong(EXT_KEY_CREATE_TIME, 0);
            mIndex = jsonObject.optInt(EXT_KEY_INDEX, 0);
            // For absent keys, ad type falls back to the native ad id and display type to 1, while
            // the other strings become empty and numbers 0.
            mAdType = jsonObject.optInt(EXT_KEY_AD_TYPE, AdConstant.AdType.NATIVE_AD.getId());
            mDisplayType = jsonObject.optInt(EXT_KEY_DISPLAY_TYPE, 1);
            mCacheStatus = 1;
            mSourcefrom = jsonObject.optInt(EXT_KEY_SOURCE_FROM, 0);
            mUserId = jsonObject.optString(EXT_KEY_USER_ID, "");
            reqMode = jsonObject.optInt(EXT_KEY_REQ_MODE, 0);
            abTypeStatus = jsonObject.optString(EXT_KEY_AB_TYPE_STATUS, "");
            // The given object is kept, not copied, so toJson returns the caller's instance and
            // setSourcefrom writes into it.
            mExt = jsonObject;
        }
    }

    public void setSourcefrom(int sourcefrom) {
        mSourcefrom = sourcefrom;
        // Also puts the value into the JSON object under the "dl_source_from" key.
        AdJSONUtil.putJsonSafely(mExt,"dl_source_from",sourcefrom);
    }

    public JSONObject toJson() {
        // Returns the held object itself, so changes the caller makes to it show up in this
        // instance.
        if (mExt != null) {
            return mExt;
        }
        return new JSONObject();
    }
}
