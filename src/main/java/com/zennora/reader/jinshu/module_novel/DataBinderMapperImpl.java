package com.zennora.reader.jinshu.module_novel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.databinding.NovelClassifyTabItemBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelDefaultFragmentBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemBookShelfBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelTagBottomPopBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelTagBottomPopItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_NOVELCLASSIFYTABITEM = 1;

  private static final int LAYOUT_NOVELDEFAULTFRAGMENT = 2;

  private static final int LAYOUT_NOVELLAYOUTITEMBOOKSHELF = 3;

  private static final int LAYOUT_NOVELTAGBOTTOMPOP = 4;

  private static final int LAYOUT_NOVELTAGBOTTOMPOPITEM = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_classify_tab_item, LAYOUT_NOVELCLASSIFYTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_default_fragment, LAYOUT_NOVELDEFAULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_item_book_shelf, LAYOUT_NOVELLAYOUTITEMBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_tag_bottom_pop, LAYOUT_NOVELTAGBOTTOMPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_tag_bottom_pop_item, LAYOUT_NOVELTAGBOTTOMPOPITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NOVELCLASSIFYTABITEM: {
          if ("layout/novel_classify_tab_item_0".equals(tag)) {
            return new NovelClassifyTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_classify_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELDEFAULTFRAGMENT: {
          if ("layout/novel_default_fragment_0".equals(tag)) {
            return new NovelDefaultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_default_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELLAYOUTITEMBOOKSHELF: {
          if ("layout/novel_layout_item_book_shelf_0".equals(tag)) {
            return new NovelLayoutItemBookShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_item_book_shelf is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELTAGBOTTOMPOP: {
          if ("layout/novel_tag_bottom_pop_0".equals(tag)) {
            return new NovelTagBottomPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_tag_bottom_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELTAGBOTTOMPOPITEM: {
          if ("layout/novel_tag_bottom_pop_item_0".equals(tag)) {
            return new NovelTagBottomPopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_tag_bottom_pop_item is invalid. Received: " + tag);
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/novel_classify_tab_item_0": return R.layout.novel_classify_tab_item;
      case "layout/novel_default_fragment_0": return R.layout.novel_default_fragment;
      case "layout/novel_layout_item_book_shelf_0": return R.layout.novel_layout_item_book_shelf;
      case "layout/novel_tag_bottom_pop_0": return R.layout.novel_tag_bottom_pop;
      case "layout/novel_tag_bottom_pop_item_0": return R.layout.novel_tag_bottom_pop_item;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch(localId) {
      case BR._all: return "_all";
      case BR.adapter: return "adapter";
      case BR.clickProxy: return "clickProxy";
      case BR.fragment: return "fragment";
      case BR.itemShowListener: return "itemShowListener";
      case BR.layoutManager: return "layoutManager";
      case BR.states: return "states";
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
    return result;
  }
}
