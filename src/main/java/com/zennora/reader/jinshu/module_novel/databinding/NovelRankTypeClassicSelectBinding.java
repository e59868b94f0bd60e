/*
 * Exposes the four views of the classic rank selection layout and two bindable values, an adapter
 * and a tag list. The concrete binding pushes these values into the pager. The setters are
 * abstract, and the getters return the fields those setters write. The inflate methods build the
 * binding from the layout resource.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.NovelRankClassicSelectAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagBean;

import java.util.List;

public abstract class NovelRankTypeClassicSelectBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewMore;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Adapter last given to setAdapter, or null until one is set.
   */
  @Bindable
  protected NovelRankClassicSelectAdapter mAdapter;

  /**
   * Tag list last given to setTags. The setter stores the reference it is given, so later changes
   * to that list are visible here.
   */
  @Bindable
  protected List<NovelTagBean> mTags;

  /**
   * Stores the four views, which the concrete binding casts out of the mapBindings result before
   * passing them in.
   */
  public NovelRankTypeClassicSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TextView titleText, TextView viewMore, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewMore = viewMore;
    this.viewPager = viewPager;
  }

  public abstract void setAdapter(@Nullable NovelRankClassicSelectAdapter adapter);

  @Nullable
  public NovelRankClassicSelectAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setTags(@Nullable List<NovelTagBean> tags);

  @Nullable
  public List<NovelTagBean> getTags() {
    return mTags;
  }

  @NonNull
  public static NovelRankTypeClassicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, as the other three-argument inflate methods
    // do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelRankTypeClassicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates novel_rank_type_classic_select, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<NovelRankTypeClassicSelectBinding>inflateInternal(inflater, R.layout.novel_rank_type_classic_select, root, attachToRoot, component);
  }
}
