/*
 * Declares the binding for a list layout: four non-null view fields (a ClassicsFooter, a
 * SkinClassicsHeader, a SmartRefreshLayout and a RecyclerView) that the constructor sets once, and
 * six @Bindable variables that a subclass reads when it pushes values into those views. Of the
 * variable setters only setListener is declared here, so code holding this type can install the
 * refresh and load-more listener without knowing the subclass.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.nightmodel.attr.thirdpart.SkinClassicsHeader;
import com.zennora.reader.jinshu.module_mine.ui.fragment.BookItemFragment;
import com.zennora.reader.jinshu.module_mine.ui.fragment.FeedItemFragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class MineBookItemListFragmentBinding extends ViewDataBinding {
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public BookItemFragment mBookItemFragment;
    @NonNull
    public final ClassicsFooter classicsFooter;
    @NonNull
    public final SkinClassicsHeader classicsHeader;
    @Bindable
    public RecyclerView.ItemDecoration mItemDecoration;
    @Bindable
    public FeedItemFragment.FeedItemStates mPageState;
    @Bindable
    public OnRefreshLoadMoreListener mListener;
    @Bindable
    public RecyclerView.LayoutManager mLayoutManager;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView selectRecyclerview;

    /**
     * The base constructor runs first with the binding component, root and observable-field count;
     * the four views arrive already cast by the subclass and are never reassigned.
     */
    public MineBookItemListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClassicsFooter classicsFooter, SkinClassicsHeader classicsHeader, SmartRefreshLayout refreshLayout, RecyclerView selectRecyclerview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classicsFooter = classicsFooter;
        this.classicsHeader = classicsHeader;
        this.refreshLayout = refreshLayout;
        this.selectRecyclerview = selectRecyclerview;
    }

    public abstract void setListener(@Nullable OnRefreshLoadMoreListener listener);

}
