/*
 * Reads a small JSON record that pairs a DSP id ("di") with its app key ("ak"); the constructor
 * stores the object and immediately extracts both values.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import org.json.JSONObject;

public class AppKeyInfo {
    private static final String KEY_DSP_ID = "di";
    private static final String KEY_APP_KEY = "ak";
    private JSONObject adResponse;
    private int dspId;
    private String appkey;

    public AppKeyInfo(JSONObject jsonObject){
        setAdResponse(jsonObject);
        convertJSON();
    }

    /**
     * Can be called again after setAdResponse to re-extract the values. With a null response
     * nothing is read, leaving dspId at 0 and appkey null; absent keys give 0 and an empty string.
     */
    public void convertJSON(){
        if(null == getAdResponse()){
            return;
        }

        setDspId(getAdResponse().optInt(KEY_DSP_ID));
        setAppkey(getAdResponse().optString(KEY_APP_KEY));
    }

    public JSONObject getAdResponse() {
        return adResponse;
    }

    public String getAppkey() {
        return appkey;
    }

    public int getDspId() {
        return dspId;
    }

    public void setAdResponse(JSONObject adResponse) {
        this.adResponse = adResponse;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setDspId(int dspId) {
        this.dspId = dspId;
    }
}
