/*
 * Maps this module's two layouts to their binding classes for Android data binding. layoutIds
 * turns a resource layout id into a local index, getDataBinder checks the root view's tag and
 * builds the matching binding, and getLayoutId and convertBrIdToString answer reverse lookups from
 * the two nested tables. Layouts unknown here yield null or 0, leaving them to the mappers listed
 * by collectDependencies.
 */
package com.zennora.reader.jinshu.module_share;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_share.databinding.ShareMainActivityBindingImpl;
import com.zennora.reader.jinshu.module_share.databinding.ShareSquareBottomPopLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, so indexes start at 1 and 0 means the layout
   * is not this module's.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static  {
    layoutIds.put(R.layout.share_main_activity, 1);
    layoutIds.put(R.layout.share_square_bottom_pop_layout, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the libraries this module builds on, consulted for layouts not in layoutIds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must name the layout with the _0 suffix; a missing tag raises RuntimeException and
      // a mismatched one IllegalArgumentException, so a view from another layout is not bound with
      // the wrong class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/share_main_activity_0".equals(tag)) {
            return new ShareMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_main_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/share_square_bottom_pop_layout_0".equals(tag)) {
            return new ShareSquareBottomPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_square_bottom_pop_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns null on every path; for a layout of this module it first requires the first view to
    // carry a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: the tag layout/share_main_activity_0 gives R.layout.share_main_activity; a null or
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id outside 0 to 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/share_main_activity_0", R.layout.share_main_activity);
      sKeys.put("layout/share_square_bottom_pop_layout_0", R.layout.share_square_bottom_pop_layout);
    }
  }
}
