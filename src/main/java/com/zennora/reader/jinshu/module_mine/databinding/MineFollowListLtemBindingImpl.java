/*
 * Binds a layout with no variables or observed fields. It maps seven views into slots, passes them
 * all to the base class, and keeps a single dirty bit that executeBindings just clears. Unlike the
 * pop-up bindings, the root LinearLayout is stored by the base class as rootLayout instead of in a
 * field here.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

public class MineFollowListLtemBindingImpl extends MineFollowListLtemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots are 1 avatar, 2 user name, 3 follower count, 4 follow area, 5 followed button and 6
    // follow button; slot 0 is the root.
    sViewsWithIds.put(R.id.follower_avatar, 1);
    sViewsWithIds.put(R.id.user_name, 2);
    sViewsWithIds.put(R.id.user_follower_count, 3);
    sViewsWithIds.put(R.id.follow_area, 4);
    sViewsWithIds.put(R.id.mine_btn_followed, 5);
    sViewsWithIds.put(R.id.mine_btn_follow, 6);
  }

  public long mDirtyFlags = -1L;

  public MineFollowListLtemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public MineFollowListLtemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The cast order follows the base constructor's parameters, not the slot order: 4, 1, 0, 6, 5,
    // 3, 2.
    super(bindingComponent, root, 0, (RelativeLayout)bindings[4], (ImageView)bindings[1], (LinearLayout)bindings[0], (Button)bindings[6], (Button)bindings[5], (TextView)bindings[3], (TextView)bindings[2]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 only records that a pass is pending; there is nothing to recompute.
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
