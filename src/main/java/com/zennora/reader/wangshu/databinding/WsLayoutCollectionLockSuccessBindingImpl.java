/*
 * Finds the root ConstraintLayout and seven child views by id, and tracks whether a rebind is
 * pending. An eight-slot array from mapBindings hands slots 1 to 7 to the parent fields and slot 0
 * to rootLayout, and then the binding is marked dirty. No variables or observed fields exist, so
 * executeBindings does nothing but reset the flag.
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

public class WsLayoutCollectionLockSuccessBindingImpl extends WsLayoutCollectionLockSuccessBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers start at 1 because slot 0 is the root, and the close image comes last, at slot
    // 7.
    sViewsWithIds.put(R.id.iv_lock_success_top, 1);
    sViewsWithIds.put(R.id.tv_lock_success_desc, 2);
    sViewsWithIds.put(R.id.iv_lock_success_icon, 3);
    sViewsWithIds.put(R.id.tv_success_gold_reward, 4);
    sViewsWithIds.put(R.id.tv_lock_success_button, 5);
    sViewsWithIds.put(R.id.view_bottom_space, 6);
    sViewsWithIds.put(R.id.iv_lock_success_close, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // runtime
  public long dirtyFlags = -1L;

  public WsLayoutCollectionLockSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public WsLayoutCollectionLockSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, so the close image from slot 7 comes first
    // and the plain View from slot 6 comes last.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (android.view.View) bindings[6]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A nonzero flag keeps hasPendingBindings true until executeBindings sets it back to zero.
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
