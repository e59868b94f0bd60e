/*
 * Holds the views of a pull-to-refresh list screen: the refresh layout with its classic header and
 * footer, and the RecyclerView. It also declares bindable slots for the page states, the
 * refresh/load-more listener, layout manager, adapter, item decoration and the fragment. Subclass
 * setters fill those slots and flag them for the next rebind; only setListener is declared
 * abstract here.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.nightmodel.attr.thirdpart.SkinClassicsHeader;
import com.zennora.reader.jinshu.module_mine.ui.fragment.FeedItemFragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class MineFeedItemListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final SkinClassicsHeader classicsHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public FeedItemFragment.FeedItemStates mFeedItemStates;

  @Bindable
  public OnRefreshLoadMoreListener mListener;

  @Bindable
  public RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  public FeedItemFragment mFragment;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public DividerItemDecoration mItemDecoration;

  /**
   * The four views come in already cast from the subclass's mapped slots; the bindable fields
   * start null until their setters run.
   */
  public MineFeedItemListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassicsFooter classicsFooter, SkinClassicsHeader classicsHeader,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classicsFooter = classicsFooter;
    this.classicsHeader = classicsHeader;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setListener(@Nullable OnRefreshLoadMoreListener listener);
}
