/*
 * Holds typed references to a catalog title text view, a TabLayout and a ViewPager2, which the
 * constructor stores in final fields. The static bind methods wrap a view of the
 * ws_layout_collection_page_bottom layout that has already been inflated.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.wangshu.R;

/**
 * @see WsLayoutCollectionPageBottomBindingImpl
 */
public abstract class WsLayoutCollectionPageBottomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView collectionCatalogTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  public WsLayoutCollectionPageBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView collectionCatalogTitle, TabLayout tabLayout,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionCatalogTitle = collectionCatalogTitle;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  /**
   * Hands off to the two-argument form, passing the component that DataBindingUtil holds as its
   * default.
   */
  public static WsLayoutCollectionPageBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WsLayoutCollectionPageBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base looks up the binding for this layout id, so the cast holds only for views of that
    // layout.
    return (WsLayoutCollectionPageBottomBinding)bind(component, view, R.layout.ws_layout_collection_page_bottom);
  }
}
