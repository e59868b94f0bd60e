/*
 * Declares the abstract binding for a recommend screen layout. It holds the refresh layout and
 * view pager handed in by a subclass, plus five bindable variable fields for the states, two
 * fragment references, an adapter and a page listener. Only the page-listener setter is declared
 * here, so each concrete subclass must supply it.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.wangshu.ui.fragment.RecommentFragment;

public abstract class WsFragmentRecommentBinding extends ViewDataBinding {
    @Bindable
    public RecommentFragment.RecommentFragmentStates mStates;

    @Bindable
    public RecommentFragment mFragment;

    @Bindable
    public RecommentFragment mPageFragment;

    @Bindable
    public RecyclerView.Adapter mAdapter;

    @Bindable
    public RecommentFragment.OnPageChangeCallbackListener mPageListener;

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Called from a subclass constructor, which supplies the local observable count and the two
     * views already found in the inflated root.
     */
    public WsFragmentRecommentBinding(Object _bindingComponent, View _root, int
            _localFieldCount, SmartRefreshLayout srl,
                                         ViewPager2 vp2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = srl;
        this.viewPager = vp2;
    }

    /**
     * Abstract so that the concrete binding can record its own dirty bit and request a rebind.
     */
    public abstract void setPageListener(
            @Nullable RecommentFragment.OnPageChangeCallbackListener pageListener);
}
