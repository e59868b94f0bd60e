/*
 * Declares the view references and bindable variables shared by bindings of the handle-publish
 * screen layout: a title, a refresh layout with header and footer, and a list. It passes the
 * binding component, root and local field count to ViewDataBinding, and leaves executeBindings to
 * a concrete subclass.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.nightmodel.attr.thirdpart.SkinClassicsHeader;
import com.zennora.reader.jinshu.module_mine.ui.fragment.MineHandlePublishFragment;

public abstract class MineHandlePublishFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final SkinClassicsHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  public MineHandlePublishFragment mFragment;

  @Bindable
  public ClickProxy mClickProxy;

  @Bindable
  public MineHandlePublishFragment mParentFragment;

  @Bindable
  public MineHandlePublishFragment mPageFragment;

  @Bindable
  public MineHandlePublishFragment.MineHandlePublishState mViewModel;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  /**
   * _localFieldCount must equal the number of observables the subclass registers; the views are
   * stored exactly as passed, with no null checks.
   */
  public MineHandlePublishFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ClassicsFooter footer, SkinClassicsHeader header,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.footer = footer;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
