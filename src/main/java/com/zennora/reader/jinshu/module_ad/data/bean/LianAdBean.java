/*
 * Abstract base that pairs a JSONObject ad source with a WxAdExt and the IWXAdFun a subclass
 * derives through convertJsonToAdFun, then builds a TKBean from both. The (ext, source)
 * constructor writes the ext into the source under "torchext" and uses trigger type 0. The
 * JSON-only constructor reads "torchext" back and uses trigger type 1, so a source produced by the
 * first can be restored by the second.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.module_ad.base.listener.IWXAdFun;
import com.zennora.reader.jinshu.module_ad.utils.AdJSONUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LianAdBean {

    public IWXAdFun mAdFunImpl;

    public WxAdExt mExt;
    public JSONObject mAdSource;
    public TKBean mTKBean;



    public IWXAdFun getAdFun() {
        return mAdFunImpl;
    }

    /**
     * 获取广告数据源
     */
    public JSONObject getAdSource() {
        return mAdSource;
    }

    public WxAdExt getExt() {
        return mExt;
    }

    @NonNull
    public abstract IWXAdFun convertJsonToAdFun(JSONObject adSource) throws JSONException;

    /**
     * Rebuilds lazily with trigger type 0 if the bean was cleared.
     */
    public TKBean getTKBean() {
        if (mTKBean == null) {
            buildTKBean(0);
        }
        return mTKBean;
    }

    public LianAdBean(@NonNull WxAdExt ext, JSONObject adSource) throws JSONException {
        this.mExt = ext;
        this.mAdSource = adSource;
        // Mutates the caller's JSONObject; adSource must be non-null here.
        this.mAdSource.put("torchext", mExt.toJson());
        this.mAdFunImpl = convertJsonToAdFun(this.mAdSource);
        buildTKBean(0);
    }
    /**
     * Requires mExt and mAdFunImpl to be set, since it reads both; both constructors call it last
     * for that reason.
     */
    private void buildTKBean(int triggerType) {
        mTKBean = new TKBean(mExt.getReqMode(),
                mExt.getAbTypeStatus(),
                mExt.getPlAppKey(),
                mExt.getSlotId(),
                mExt.getMapSlotId(),
                mExt.getPlSlotId(),
                mAdFunImpl.getDspId(),
                triggerType,
                mExt.getDisplayType());
        mTKBean .setKey(mAdFunImpl.getKey())
                .setAdContent(mAdFunImpl.getAdContent())
                .setAdId(mAdFunImpl.getAdid())
                .setSessionId(mAdFunImpl.getSessionID())
                .setIndex(mExt.getIndex())
                .setUserId(mExt.getUserId())
                .setReqId(mExt.getReqid());
    }

    public LianAdBean(JSONObject jsonObject) throws JSONException {
        mExt = new WxAdExt(AdJSONUtil.getJsonObjectOrEmpty(jsonObject,"torchext"));
        mAdSource = jsonObject;
        mAdFunImpl = convertJsonToAdFun(jsonObject);
        buildTKBean(1);
    }
}
