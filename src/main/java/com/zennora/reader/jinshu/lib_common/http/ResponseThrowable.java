/*
 * Wraps a cause with a numeric code and a separately settable public message.
 */
package com.zennora.reader.jinshu.lib_common.http;

public class ResponseThrowable extends Exception {

    public int code;
    public String message;

    public ResponseThrowable(Throwable t, int code) {
        super(t);
        this.code = code;
    }

}
