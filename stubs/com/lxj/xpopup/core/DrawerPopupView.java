// Stand-in for XPopup's DrawerPopupView, which is not served: a popup whose content fills the height
// at the left or right edge (the builder's popupPosition).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return (options.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START) | Gravity.FILL_VERTICAL;
    }
}
