/*
 * Serializable carrier for one report: a target URL, an optional body, and a type. ReportType
 * restricts the type to WX_ADX (1) or TT_CSJ (2) through lint checks only, since it has source
 * retention. The no-argument constructor leaves the type 0 and both strings null.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import androidx.annotation.IntDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 上报数据载体
 */
public class ReportEvent implements Serializable {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value ={TT_CSJ,WX_ADX})
    public @interface ReportType{}
    public static final int WX_ADX = 1;
    public static final int TT_CSJ = 2;


    private int type;
    private String url;
    private String body;

    public ReportEvent() {
    }

    public String getBody() {
        return body;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setType(@ReportType int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }



    /**
     * Leaves the body null; use the three-argument form when a payload is sent.
     */
    public ReportEvent(String url, @ReportType int type) {
        this.url = url;
        this.type = type;
    }

    public ReportEvent(String url, @ReportType int type, String body) {
        this.url = url;
        this.body = body;
        this.type = type;
    }
}
