/*
 * Maps each bid-binding outcome to a numeric error code, fixed per constant at construction and
 * read back through getErrorCode.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

public enum BindingErrorCode {

    BINDING_TIME_OUT(100), //超时
    BINDING_LOW_PRICE(201), //其它参与竞价胜出
    BINDING_FAILED(203), //绑定失败
    BINDING_FILTER(303), //清屏过滤掉

    BINDING_OTHER(303);  //其他

    private int errorCode;

    BindingErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
