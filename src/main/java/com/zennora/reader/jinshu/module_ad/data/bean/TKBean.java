/*
 * Holds the tracking data for one ad: request and slot identifiers, the ad content, session ids
 * and reporting context such as scene, book, collection and feed ids. buildTKBean fills it from a
 * ReqInfo, attaches an empty AdContent and sets the eCPM values on that content. Several getters
 * derive or default their value lazily. These include the hashed ad id, the load id, the source
 * value and empty strings in place of null ids.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.text.TextUtils;

import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.utils.AdMD5Utils;
import com.zennora.reader.jinshu.module_ad.utils.AdUtil;
import com.zennora.reader.jinshu.module_ad.utils.PersistUtils;

import org.json.JSONObject;

public class TKBean {
    private String mSlotId;
    private String mPlAppKey;
    private String mPlAdSlotId;
    private int mDspId;

    private String mReqId;
    private String mLoadId;
    private String mKey;
    private String mAdId;
    private int mIndex = 0;

    private AdContent mAdContent;
    private JSONObject mAdInfo;
    private int mCacheType;
    private int mDisplayType;
    private String sessionId;
    private String sessionAdId;

    private String actionUrl; //deeplink参数
    private String userId;

    private long showTimeStamp;
    private String mapSlotId;
    private int reqMode;
    private String abTypeStatus;
    private int bidType;

    private String showScene; //当前打点场景
    private String thirdAdInfo; //第三方回传信息

    private int shake;

    private String bookId;
    private String collectionId;
    private String feedId;
    private String mSourceAdn;

    public static TKBean buildTKBean(ReqInfo reqInfo) {
        String slotId = reqInfo.getSlotId();
        String plAppKey = reqInfo.getDspSlotInfo().getPlAppKey();
        String plSlotId = reqInfo.getDspSlotInfo().getPlSlotId();
        String mapSlotId = reqInfo.getMapSlotId();

        TKBean tkBean = new TKBean(
                reqInfo.getDspSlotInfo().getReqMode(),
                reqInfo.getDspSlotInfo().getAbTypeStatus(),
                plAppKey, slotId, mapSlotId, plSlotId,
                reqInfo.getDspId(), reqInfo.getReqType(), reqInfo.getDisplayType());

        tkBean.setBidType(reqInfo.getDspSlotInfo().getBidType());
        tkBean.setShake(reqInfo.getDspSlotInfo().getShake());
        AdContent adContent = new AdContent();
        // The AdContent must be attached before the eCPM setters further down, because
        // setAdContentConfigEcpm and setAdEcpm do nothing while mAdContent is null. The key
        // combines the DSP id, the current time in milliseconds and index 0.
        tkBean.setAdContent(adContent)
                .setKey(PersistUtils.buildKey(reqInfo.getDspId(), String.valueOf(System.currentTimeMillis()), 0))
                .setReqId(reqInfo.getReqId())
                .setSessionId(reqInfo.getReqId());
        tkBean.setLoadId(reqInfo.getLoadId());
        tkBean.setUserId(LianAdSdk.getUserId());

        if (reqInfo.getDspSlotInfo() != null) {
            int adConfigEcpm = reqInfo.getDspSlotInfo().getECPM();//广告位码位配置价格
            // Bid type 3 keeps the configured price but sets the ad eCPM to zero, while any other
            // bid type uses the configured price for both. Example: a configured 500 with bid type
            // 3 gives config 500 and eCPM 0. With bid type 1 it gives 500 and 500.
            if (reqInfo.getDspSlotInfo().getBidType() == 3) {
                tkBean.setAdContentConfigEcpm(adConfigEcpm);
                tkBean.setAdEcpm(0);
            } else {
                tkBean.setAdContentConfigEcpm(adConfigEcpm);
                tkBean.setAdEcpm(adConfigEcpm);
            }
        }
        return tkBean;
    }

    /**
     * Only stores the given values; content, key, request, session, load and user ids are set
     * afterwards, as buildTKBean does.
     */
    public TKBean(int reqMode, String abTypeStatus, String plAppKey, String slotId, String mapSlotId, String plAdSlotId, int dspId, int cacheType, int displayType) {
        this.reqMode = reqMode;
        this.abTypeStatus = abTypeStatus;
        mPlAppKey = plAppKey;
        mSlotId = slotId;
        mPlAdSlotId = plAdSlotId;
        mDspId = dspId;
        mCacheType = cacheType;
        mDisplayType = displayType;
        this.mapSlotId = mapSlotId;
    }

    public String getAbTypeStatus() {
        return abTypeStatus;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public AdContent getAdContent() {
        return mAdContent;
    }

    public int getAdContentConfigEcpm() {
        // Returns 0 when no content is attached.
        int ecpm = 0;
        if(mAdContent != null)
            ecpm = mAdContent.getConfigEcpm();
        return ecpm;
    }

    public JSONObject getAdContentInfo() {
        JSONObject adInfo = null;
        if(mAdContent != null)
            adInfo = mAdContent.getInfo();
        return adInfo;
    }
    public String getAdId() {
        // Computed once and cached: the content title is preferred, then the images string, and
        // the chosen text is hashed with MD5. With neither present, the empty string is cached and
        // never recomputed, and a value from setAdId is returned as is. This path reads mAdContent
        // directly, so content must be attached before the first call.
        if (mAdId == null) {
            if (!TextUtils.isEmpty(mAdContent.getTitle())) {
                mAdId = mAdContent.getTitle();
            } else if (!TextUtils.isEmpty(mAdContent.getImages())) {
                mAdId = mAdContent.getImages();
            }
            if (mAdId == null) {
                mAdId = "";
            } else {
                mAdId = AdMD5Utils.md5(mAdId);
            }
        }
        return mAdId;
    }

    public JSONObject getAdInfo() {
        // Creates and keeps an empty object on first access, so values put into the returned
        // instance stay in this bean.
        if (mAdInfo == null) {
            mAdInfo = new JSONObject();
        }
        return mAdInfo;
    }

    public JSONObject getAdRes() {
            // Only these keys are copied from the content info into the result; keys the info
            // lacks are left out.
            String[] allow = new String[]{"app_icon", "dspid","title","desc","btntext","image_urls","app_icon","source"
                    ,"video_url","video_cover_url","image_mode","render_type","app_name","app_version","pkg_name","action_url"
                        };
        // Any exception from the copy is printed, and an empty object is returned instead.
        try {
            return new JSONObject(getAdContentInfo(), allow);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    public String getAdSourceAdn() {
        // Caches the first non-empty source value read from the content; while it stays null, the
        // content is read again on each call.
        if (mSourceAdn == null && mAdContent != null && !TextUtils.isEmpty(mAdContent.getSourceAdn())) {
            mSourceAdn = mAdContent.getSourceAdn();
        }
        return mSourceAdn;
    }

    public int getBidType() {
        return bidType;
    }

    public String getBookId() {
        // Returns "" instead of null, as do the collection, feed, map slot, request and user id
        // getters.
        return bookId == null ? "" : bookId;
    }

    public int getCacheType() {
        return mCacheType;
    }

    public String getCollectionId() {
        return collectionId == null ? "" : collectionId;
    }

    public String getCsjRequestId() {
        if (mAdContent != null) {
            return mAdContent.getCsjRequestId();
        }
        return "";
    }

    public int getDisplayType() {
        return mDisplayType;
    }

    public int getDspId() {
        return mDspId;
    }

    public String getFeedId() {
        return feedId == null ? "" : feedId;
    }

    public int getIndex() {
        return mIndex;
    }

    public String getKey() {
        return mKey;
    }

    public String getLoadId() {
        // A null or empty load id is replaced by a generated one on first read and kept, so the id
        // stays the same across later calls.
        if (TextUtils.isEmpty(mLoadId)) {
            mLoadId = AdUtil.generateId();
        }
        return mLoadId;
    }

    public String getMapSlotId() {
        return mapSlotId == null ? "" : mapSlotId;
    }

    public String getPlAppKey() {
        return mPlAppKey;
    }

    public String getPlSlotId() {
        return mPlAdSlotId;
    }

    public String getReqId() {
        return mReqId == null ? "" : mReqId;
    }

    public int getReqMode() {
        return reqMode;
    }

    public String getSessionAdId() {
        return sessionAdId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getShake() {
        return shake;
    }

    public String getShowScene() {
        return showScene;
    }

    public long getShowTimeStamp() {
        return showTimeStamp;
    }

    public String getSlotId() {
        return mSlotId;
    }

    public String getThirdAdInfo() {
        return thirdAdInfo;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setAbTypeStatus(String abTypeStatus) {
        this.abTypeStatus = abTypeStatus;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public TKBean setAdContent(AdContent content) {
        mAdContent = content;
        return this;
    }

    public void setAdContentConfigEcpm(int ecpm) {
        // Does nothing until content is attached; setAdEcpm below behaves the same.
        if (mAdContent != null)
            mAdContent.setConfigEcpm(ecpm);
    }

    public void setAdEcpm(int ecpm) {
        if (mAdContent != null)
            mAdContent.setEcpm(ecpm);
    }

    public TKBean setAdId(String adId) {
        mAdId = adId;
        return this;
    }

    public TKBean setAdInfo(JSONObject adInfo) {
        mAdInfo = adInfo;
        return this;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setBookId(String bookId) {
        // Empty values are ignored, so an id once set cannot be cleared to empty here; the
        // collection and feed id setters work the same way.
        if(TextUtils.isEmpty(bookId))
            return;
        this.bookId = bookId;
    }

    public void setCollectionId(String collectionId) {
        if(TextUtils.isEmpty(collectionId))
            return;
        this.collectionId = collectionId;
    }

    public void setDisplayType(int displayType) {
        mDisplayType = displayType;
    }

    public void setFeedId(String feedId) {
        if(TextUtils.isEmpty(feedId))
            return;
        this.feedId = feedId;
    }

    public TKBean setIndex(int index) {
        mIndex = index;
        return this;
    }

    public TKBean setKey(String key) {
        mKey = key;
        return this;
    }

    public void setLoadId(String loadId) {
        mLoadId = loadId;
    }

    public TKBean setReqId(String reqId) {
        mReqId = reqId;
        return this;
    }

    public void setReqMode(int reqMode) {
        this.reqMode = reqMode;
    }

    public TKBean setSessionId(String sessionId) {
        this.sessionId = sessionId;
        // Each call appends a newly generated id, so two calls with the same session id give
        // different session ad ids.
        sessionAdId = sessionId + "-" + AdUtil.generateId();
        return this;
    }

    public void setShake(int shake) {
        this.shake = shake;
    }

    public void setShowScene(String showScene) {
        this.showScene = showScene;
    }

    public void setShowTimeStamp(long showTimeStamp) {
        this.showTimeStamp = showTimeStamp;
    }

    public void setThirdAdInfo(String thirdAdInfo) {
        this.thirdAdInfo = thirdAdInfo;
    }

    public TKBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an ad id or load id not yet read through its lazy getter shows
        // as null.
        return "TKBean{" +
                "mSlotId='" + mSlotId + '\'' +
                ", mPlAppKey='" + mPlAppKey + '\'' +
                ", mPlAdSlotId='" + mPlAdSlotId + '\'' +
                ", mDspId=" + mDspId +
                ", mReqId='" + mReqId + '\'' +
                ", mLoadId='" + mLoadId + '\'' +
                ", mKey='" + mKey + '\'' +
                ", mAdId='" + mAdId + '\'' +
                ", mIndex=" + mIndex +
                ", mAdContent=" + mAdContent +
                ", mAdInfo=" + mAdInfo +
                ", mCacheType=" + mCacheType +
                ", mDisplayType=" + mDisplayType +
                ", sessionId='" + sessionId + '\'' +
                ", sessionAdId='" + sessionAdId + '\'' +
                ", actionUrl='" + actionUrl + '\'' +
                ", userId='" + userId + '\'' +
                ", showTimeStamp=" + showTimeStamp +
                ", mapSlotId='" + mapSlotId + '\'' +
                ", reqMode=" + reqMode +
                ", abTypeStatus='" + abTypeStatus + '\'' +
                ", bidType=" + bidType +
                ", showScene='" + showScene + '\'' +
                ", thirdAdInfo='" + thirdAdInfo + '\'' +
                ", shake=" + shake +
                '}';
    }
}
