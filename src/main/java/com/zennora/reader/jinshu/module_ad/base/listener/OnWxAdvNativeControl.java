/*
 * Asks whether a native ad view should stop intercepting touch events.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

public interface OnWxAdvNativeControl {
    boolean isStopInterceptTouchEvent();
}
