// Stand-in for XPopup's CenterPopupView, which is not served: a popup whose content is centred.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
