/*
 * Callbacks for reaching, showing or hiding, and dismissing a bottom element.
 */
package com.zennora.reader.wangshu.listener;

public interface BottomListener {
    void onBottomReached();

    void onBottomVisibilityChanged(boolean isVisible);

    void onBottomDismissed();
}
