/*
 * Base binding for the browsing-history layout. It holds the frame and back image, plus the
 * bindable click proxy and states object that the concrete binding assigns.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.wangshu.ui.activity.BrowsingHistoryActivity;

public abstract class WsActivityHistoryBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flHistory;
    @NonNull
    public final ImageView backImage;

    @Bindable public ClickProxy mClickProxy;
    @Bindable public BrowsingHistoryActivity.HistoryActivityStates mStates;

    /**
     * The imgBack argument is stored as backImage.
     */
    public WsActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flHistory, ImageView imgBack) {
        super(_bindingComponent, _root, _localFieldCount);

        this.flHistory = flHistory;
        this.backImage = imgBack;
    }
}
