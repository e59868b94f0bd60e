/*
 * Binds a layout with no variables. It maps five views by id, passes cancel, confirm and both
 * dividers to the base fields, keeps the root RelativeLayout itself, and tracks one dirty bit that
 * executeBindings only clears. Slot layout and flag handling are the same as in
 * MineDeleteCollectionPopViewLayoutBindingImpl.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

public class MineDeleteFollowPopViewLayoutBindingImpl extends MineDeleteFollowPopViewLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 becomes middleDivider, 2 cancelText, 3 downDivider and 4 confirmText in the
    // constructor's super call; changing a number here means changing that cast too.
    sViewsWithIds.put(R.id.middle_divider, 1);
    sViewsWithIds.put(R.id.cancel, 2);
    sViewsWithIds.put(R.id.down_divider, 3);
    sViewsWithIds.put(R.id.confirm, 4);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * -1L has every bit set; the constructor's invalidateAll then narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public MineDeleteFollowPopViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public MineDeleteFollowPopViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[4], (View)bindings[3], (View)bindings[1]);
    this.rootLayout = (RelativeLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
