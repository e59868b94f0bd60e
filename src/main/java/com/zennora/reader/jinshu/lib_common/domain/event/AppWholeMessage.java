/*
 * App-wide event with an integer code and optional text; the one-argument constructor leaves the
 * text null.
 */
package com.zennora.reader.jinshu.lib_common.domain.event;

/***
 * 存放App整体的消息事件
 */
public class AppWholeMessage {
    public final int what;
    public String text;

    public String getText() {
        return text;
    }

    public AppWholeMessage(int what) {
        this.what = what;
    }

    public AppWholeMessage(int what,String text) {
        this.what = what;
        this.text = text;

    }

}
