/*
 * Generic Gson-mapped envelope: the SerializedName keys tie the fields to the JSON, and subclasses
 * or service signatures fix T so the payload type is known when parsing.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

import com.google.gson.annotations.SerializedName;

/** The server's reply envelope: code 0 is success, result carries the payload, server_time is in seconds. */
public class BaseResponse<T> {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("result")
    private T result;

    @SerializedName("server_time")
    private long server_time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public long getServer_time() {
        return server_time;
    }

    public boolean isOk() {
        // A reply with no code key keeps the default 0 and so counts as success.
        return code == 0;
    }
}
