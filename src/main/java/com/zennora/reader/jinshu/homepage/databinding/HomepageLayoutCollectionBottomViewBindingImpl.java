/*
 * Concrete binding for the collection bottom view: it maps the inflated layout into an array of
 * views, passes nine of them to the superclass and keeps the root itself. The layout has no
 * variables, so the dirty-flag cycle only tracks whether a first pass is pending. Construction
 * invalidates the binding, and executeBindings clears the flag.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomepageLayoutCollectionBottomViewBindingImpl extends HomepageLayoutCollectionBottomViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;


  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public HomepageLayoutCollectionBottomViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: index 0 is the root and 1 to 9 are the child views; with no includes and no id
    // map, mapBindings locates each view by its binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public HomepageLayoutCollectionBottomViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.zennora.reader.jinshu.lib_ui.ui.view.expand.ExpandableTextView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.view.View) bindings[5], (android.widget.SeekBar) bindings[6], (android.widget.TextView) bindings[7], (android.view.View) bindings[8], (android.view.View) bindings[9]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.expandableText.setTag(null);
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.thirdImage.setTag(null);
    this.firstDivider.setTag(null);
    this.seekBar.setTag(null);
    this.infoText.setTag(null);
    this.secondDivider.setTag(null);
    this.thirdDivider.setTag(null);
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id by returning true but stores nothing, since the layout declares no
    // variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to push to the views, executing only resets the flags, so hasPendingBindings
      // then reports false.
      dirtyFlags = 0L;
    }
  }
}
