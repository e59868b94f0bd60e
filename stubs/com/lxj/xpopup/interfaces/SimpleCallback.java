// Stand-in for XPopup's SimpleCallback, which is not served: told when a popup is shown, dismissed,
// dragged, and when the keyboard under it opens or closes.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void onShow(BasePopupView popupView) {
    }

    public void onDismiss(BasePopupView popupView) {
    }

    /** height is the keyboard's height in pixels, 0 once it has closed. */
    public void onKeyboardStateChanged(BasePopupView popupView, int height) {
    }

    /** value: pixels dragged; fraction: of the content's height; upOrLeft: dragged back toward open. */
    public void onDrag(BasePopupView popupView, int value, float fraction, boolean upOrLeft) {
    }
}
