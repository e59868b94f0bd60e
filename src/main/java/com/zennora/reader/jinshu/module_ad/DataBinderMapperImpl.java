/*
 * Data Binding mapper for this module. It maps the ad_banner_view layout id or its root tag to the
 * binding class. collectDependencies names the libraries' mappers so their layouts are resolved
 * there.
 */
package com.zennora.reader.jinshu.module_ad;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_ad.databinding.AdBannerViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

/** Maps the one data-bound layout of module_ad to its binding. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ADBANNERVIEW = 1;

  /**
   * Maps the resource id to the local constant the switch below works on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_banner_view, LAYOUT_ADBANNERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for a missing key, so any layout not from this module falls through
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADBANNERVIEW: {
          // The root tag must be exactly layout/ad_banner_view_0. A view from another layout
          // version is rejected rather than bound.
          if ("layout/ad_banner_view_0".equals(tag)) {
            return new AdBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_banner_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds several root views, so this returns null for every input.
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/ad_banner_view_0".equals(tag)) {
      return R.layout.ad_banner_view;
    }
    // 0 means the tag belongs to none of this module's layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module maps no BR ids, so every id gives null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lookups for layouts outside this module go to these two library mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }
}
