/*
 * Gson fills message from the JSON key "message"; the constructor sets it directly.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a log-off application; on a refused application it carries the server's message.
 */
public class AccountDeleteBean {

    @SerializedName("message")
    public String message;

    public AccountDeleteBean(String message) {
        this.message = message;
    }
}
