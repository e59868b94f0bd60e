/*
 * Finds the root ConstraintLayout and twelve child views by id, and tracks whether a rebind is
 * pending. mapBindings fills a thirteen-slot array: slots 1 to 12 go to the parent fields, slot 0
 * becomes rootLayout, and the binding then starts dirty. The layout has no variables or observed
 * fields, so setVariable stores nothing and executeBindings only resets the flag.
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

public class WsLayoutCollectionLockPopV2BindingImpl extends WsLayoutCollectionLockPopV2Binding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers start at 1 because slot 0 is the root, and the two Groups take late slots, 8
    // and 12.
    sViewsWithIds.put(R.id.iv_lock_close, 1);
    sViewsWithIds.put(R.id.tv_lock_title, 2);
    sViewsWithIds.put(R.id.tv_lock_desc, 3);
    sViewsWithIds.put(R.id.iv_lock_icon, 4);
    sViewsWithIds.put(R.id.view_lock_button_bg, 5);
    sViewsWithIds.put(R.id.iv_lock_button, 6);
    sViewsWithIds.put(R.id.tv_lock_button, 7);
    sViewsWithIds.put(R.id.group_button, 8);
    sViewsWithIds.put(R.id.view_lock_button_bg_member, 9);
    sViewsWithIds.put(R.id.tv_lock_button_member, 10);
    sViewsWithIds.put(R.id.view_lock_button_bg_member_hot, 11);
    sViewsWithIds.put(R.id.group_button_member, 12);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // runtime
  public long dirtyFlags = -1L;

  public WsLayoutCollectionLockPopV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots: the root plus the twelve ids above, so the count is the highest slot, 12,
    // plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public WsLayoutCollectionLockPopV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, so slots are read out of sequence: the Groups
    // from slots 8 and 12 come first, and the three plain Views from slots 5, 9 and 11 come last.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Group) bindings[8], (androidx.constraintlayout.widget.Group) bindings[12], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (android.widget.ImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[2], (android.view.View) bindings[5], (android.view.View) bindings[9], (android.view.View) bindings[11]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);

    // Marks the binding dirty and asks the base to schedule a pass, so hasPendingBindings is true
    // from construction on.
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
