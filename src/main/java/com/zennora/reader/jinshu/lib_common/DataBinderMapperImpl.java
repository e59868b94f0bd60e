/*
 * Resolves the data-binding layout of lib_common. A layout id goes through a lookup table to a
 * local constant, the view's tag is checked, and the matching binding is built; getLayoutId goes
 * the other way, from a tag to a layout id. Layouts this mapper doesn't know give null or 0.
 * collectDependencies returns the mappers of the binding libraries this module depends on, so
 * their layouts can be resolved too.
 */
package com.zennora.reader.jinshu.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.databinding.CommonItemBottomSelectDialogBindingImpl;

import java.util.ArrayList;
import java.util.List;

/** Maps the one data-bound layout of lib_common to its binding. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMMONITEMBOTTOMSELECTDIALOG = 1;

  /**
   * Capacity 1 matches the single entry put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_bottom_select_dialog, LAYOUT_COMMONITEMBOTTOMSELECTDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it doesn't hold, so any id not put above fails the >
    // 0 test and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The root of a bound layout carries a tag naming the layout variant; with no tag the
        // variant can't be checked, so this fails loudly instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONITEMBOTTOMSELECTDIALOG: {
          // Only the variant whose tag ends in "_0" is accepted; any other tag on this layout
          // throws rather than returning null.
          if ("layout/common_item_bottom_select_dialog_0".equals(tag)) {
            return new CommonItemBottomSelectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_bottom_select_dialog is invalid. Received: " + tag);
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
    // This inverts the lookup above: a known tag string gives the layout resource id, and anything
    // else, null included, gives 0.
    if ("layout/common_item_bottom_select_dialog_0".equals(tag)) {
      return R.layout.common_item_bottom_select_dialog;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }
}
