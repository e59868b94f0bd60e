/*
 * Base binding for the main screen, exposing its ViewPager2 and the bindable states, adapter and
 * page-change listener that the concrete binding stores and applies.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zennora.reader.wangshu.ui.activity.MainActivity;

public abstract class WsActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable public MainActivity.MainActivityStates mStates;
    @Bindable public RecyclerView.Adapter mAdapter;
    @Bindable public MainActivity.OnPageChangeCallbackListener mPageListener;

    public WsActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);

        this.viewPager = viewPager;
    }

    /**
     * Declared abstract so callers can set the listener through this base type; the concrete
     * binding marks it dirty and rebinds.
     */
    public abstract void setPageListener(@Nullable MainActivity.OnPageChangeCallbackListener PageListener);
}
