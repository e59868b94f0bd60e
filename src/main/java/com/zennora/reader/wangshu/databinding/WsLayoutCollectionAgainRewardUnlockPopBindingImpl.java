/*
 * Finds the root ConstraintLayout and four child views by id, and tracks whether a rebind is
 * pending. Construction maps the view tree into a five-slot array, gives slots 1 to 4 to the
 * parent fields and keeps slot 0 as the root, then marks the binding dirty. With no variables or
 * observed fields, executeBindings only clears the dirty flag.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

public class WsLayoutCollectionAgainRewardUnlockPopBindingImpl extends WsLayoutCollectionAgainRewardUnlockPopBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot in the bindings array, and slot 0 holds the root, so numbering
    // starts at 1.
    sViewsWithIds.put(R.id.iv_again_reward_top_bg, 1);
    sViewsWithIds.put(R.id.iv_lock_close, 2);
    sViewsWithIds.put(R.id.tv_lock_title, 3);
    sViewsWithIds.put(R.id.tv_lock_button, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // runtime
  public long dirtyFlags = -1L;

  public WsLayoutCollectionAgainRewardUnlockPopBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public WsLayoutCollectionAgainRewardUnlockPopBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots follow the parent constructor's parameter order, so the button takes slot 4 before the
    // title's slot 3.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[3]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings return true until executeBindings resets it.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
