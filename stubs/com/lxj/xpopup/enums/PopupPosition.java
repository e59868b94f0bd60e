// Stand-in for XPopup's PopupPosition, which is not served: the side a drawer popup opens from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    /**
     * XPopup's enum also has Top and Bottom.
     */
    Left, Right
}
