/*
 * Pairs two untyped public values, obj and tag, reassignable after construction.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

/**
 * Ad Observer类
 */
public class AdObserverObject {
    public Object obj;
    public Object tag;

    public AdObserverObject(Object obj, Object tag) {
        this.obj = obj;
        this.tag = tag;
    }
}
