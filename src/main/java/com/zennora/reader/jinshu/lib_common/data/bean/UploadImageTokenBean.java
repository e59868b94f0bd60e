/*
 * Gson target for the upload-token reply; the fields map by name to the JSON keys uptoken and key.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

/**
 * Qiniu upload token and the key prefix to store under.
 */
public class UploadImageTokenBean {
    private String uptoken;
    private String key;

    public String getUptoken() {
        return uptoken;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
