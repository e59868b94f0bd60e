/*
 * Finds the root ConstraintLayout and nine child views by id, and tracks whether a rebind is
 * pending. A ten-slot array from mapBindings supplies slots 1 to 9 to the parent fields and slot 0
 * to rootLayout, and after that the binding is marked dirty. The layout has no variables or
 * observed fields, so executeBindings only resets the flag and sets no view properties.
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

public class WsLayoutCollectionLockPopBindingImpl extends WsLayoutCollectionLockPopBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers start at 1 because slot 0 of the bindings array is the root.
    sViewsWithIds.put(R.id.iv_lock_close, 1);
    sViewsWithIds.put(R.id.tv_lock_title, 2);
    sViewsWithIds.put(R.id.tv_lock_desc, 3);
    sViewsWithIds.put(R.id.iv_lock_icon, 4);
    sViewsWithIds.put(R.id.tv_lock_desc_tips2, 5);
    sViewsWithIds.put(R.id.view_lock_button_bg, 6);
    sViewsWithIds.put(R.id.iv_lock_button, 7);
    sViewsWithIds.put(R.id.tv_lock_button, 8);
    sViewsWithIds.put(R.id.group_button, 9);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // runtime
  public long dirtyFlags = -1L;

  public WsLayoutCollectionLockPopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root plus the nine ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public WsLayoutCollectionLockPopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: the Group from slot 9 comes
    // first and the plain View from slot 6 comes last.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Group) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (android.widget.ImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (android.view.View) bindings[6]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The check runs under the same lock that invalidateAll and executeBindings use when they
      // write the flag.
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
