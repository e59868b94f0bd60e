package com.zennora.reader.jinshu.homepage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.databinding.HomepageContentDefaultFragmentBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageHomeContainerFragmentBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageHomeTabItemBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageItemCollectionTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutCodes = new SparseIntArray(4);

  static {
    layoutCodes.put(R.layout.homepage_content_default_fragment, 1);
    layoutCodes.put(R.layout.homepage_home_container_fragment, 2);
    layoutCodes.put(R.layout.homepage_home_tab_item, 3);
    layoutCodes.put(R.layout.homepage_item_collection_text, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_video.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/homepage_content_default_fragment_0".equals(tag)) {
            return new HomepageContentDefaultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_content_default_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/homepage_home_container_fragment_0".equals(tag)) {
            return new HomepageHomeContainerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_home_container_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/homepage_home_tab_item_0".equals(tag)) {
            return new HomepageHomeTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_home_tab_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/homepage_item_collection_text_0".equals(tag)) {
            return new HomepageItemCollectionTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_item_collection_text is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "bottomListener");
      sKeys.put(3, "cartoonFragment");
      sKeys.put(4, "click");
      sKeys.put(5, "clickProxy");
      sKeys.put(6, "contentStates");
      sKeys.put(7, "defaultPageCallback");
      sKeys.put(8, "fragment");
      sKeys.put(9, "interactListener");
      sKeys.put(10, "itemBinding");
      sKeys.put(11, "itemDecoration");
      sKeys.put(12, "layoutManager");
      sKeys.put(13, "listFragment");
      sKeys.put(14, "listener");
      sKeys.put(15, "pageChangeCallback");
      sKeys.put(16, "pageChangeListener");
      sKeys.put(17, "pageFragment");
      sKeys.put(18, "pageListener");
      sKeys.put(19, "refreshListener");
      sKeys.put(20, "states");
      sKeys.put(21, "tabListener");
      sKeys.put(22, "viewAction");
      sKeys.put(23, "viewModel");
      sKeys.put(24, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/homepage_content_default_fragment_0", R.layout.homepage_content_default_fragment);
      sKeys.put("layout/homepage_home_container_fragment_0", R.layout.homepage_home_container_fragment);
      sKeys.put("layout/homepage_home_tab_item_0", R.layout.homepage_home_tab_item);
      sKeys.put("layout/homepage_item_collection_text_0", R.layout.homepage_item_collection_text);
    }
  }
}
