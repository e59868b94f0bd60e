/*
 * Event carrying only an integer code, forwarded unchanged by CommonMessenger.
 */
package com.zennora.reader.jinshu.lib_common.domain.event;

/**
 * 存放通用消息事件
 */
public class CommonMessage {
    public final int what;


    public CommonMessage(int what) {
        this.what = what;
    }


}
