/*
 * Gives typed access to the test activity's layout, which holds one RecyclerView, plus two
 * bindable variables, the adapter and the layout manager. The concrete subclass applies both to
 * the RecyclerView whenever either is set.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReaderTestActivityModuleReaderMainBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;
  @Bindable
  public RecyclerView.Adapter mAdapter;
  @Bindable
  public RecyclerView.LayoutManager mLayoutManager;

  /**
   * Only the RecyclerView is passed up; the subclass keeps the LinearLayout root itself.
   */
  public ReaderTestActivityModuleReaderMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);
}
