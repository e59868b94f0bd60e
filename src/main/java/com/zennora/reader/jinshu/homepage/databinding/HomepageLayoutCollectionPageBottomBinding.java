/*
 * Abstract binding for the collection page bottom layout, exposing its title, tab strip and pager;
 * the static bind methods attach an already inflated view to this binding type.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.homepage.R;

public abstract class HomepageLayoutCollectionPageBottomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public HomepageLayoutCollectionPageBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component from DataBindingUtil, so callers that do not supply one bind the
   * same way.
   */
  public static HomepageLayoutCollectionPageBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageLayoutCollectionPageBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding through ViewDataBinding with this layout's id and casts the result, so
    // the view must have been inflated from that layout.
    return (HomepageLayoutCollectionPageBottomBinding)bind(component, view, R.layout.homepage_layout_collection_page_bottom);
  }
}
