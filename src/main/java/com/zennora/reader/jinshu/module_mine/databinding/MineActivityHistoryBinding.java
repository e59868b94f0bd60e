/*
 * Declares the history screen binding's view references and bindable variables, which a subclass
 * fills and reads when it rebinds. The constructor stores seven views it is given into final
 * fields, so they stay fixed for the life of the binding.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.nightmodel.attr.thirdpart.SkinClassicsHeader;
import com.zennora.reader.jinshu.module_mine.HistoryAllActivity;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class MineActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ClassicsFooter footerView;

  @NonNull
  public final SkinClassicsHeader headerView;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public HistoryAllActivity.HistoryAllActivityStates mViewStates;

  @Bindable
  public OnRefreshLoadMoreListener mListener;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  public HistoryAllActivity mActivity;

  @Bindable
  public ClickProxy mClickProxy;

  public MineActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, Button actionButton, ClassicsFooter footerView,
      SkinClassicsHeader headerView, TextView feedbackTitle, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    // _localFieldCount tells the superclass how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.footerView = footerView;
    this.headerView = headerView;
    this.feedbackTitle = feedbackTitle;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the listener and schedule a rebind so the refresh layout picks it up.
   */
  public abstract void setListener(@Nullable OnRefreshLoadMoreListener listener);
}
