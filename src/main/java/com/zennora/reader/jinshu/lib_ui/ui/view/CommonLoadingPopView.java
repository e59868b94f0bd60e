/*
 * Declares a centered XPopup dialog whose content is the common_layout_loading_pop layout, with no
 * behavior beyond the base popup's.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_ui.R;

/**
 * loading弹窗
 */
public class CommonLoadingPopView extends CenterPopupView {

    public CommonLoadingPopView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        // XPopup inflates this layout as the centered content.
        return R.layout.common_layout_loading_pop;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
