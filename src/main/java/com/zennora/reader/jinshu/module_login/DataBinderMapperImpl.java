/*
 * Maps this module's three data-binding layouts to their binding classes and chains to the mappers
 * of the libraries it depends on. A requested layout resource id is first turned into a small
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against
 * the expected tag string before the matching binding is built. InnerLayoutIdLookup runs the other
 * way, from tag to layout id, and InnerBrLookup turns binding variable ids back into their names.
 */
package com.zennora.reader.jinshu.module_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_login.databinding.BindActivityBindingImpl;
import com.zennora.reader.jinshu.module_login.databinding.GtcActivityBindingImpl;
import com.zennora.reader.jinshu.module_login.databinding.OtherActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_BINDACTIVITY = 1;

  private static final int LAYOUT_GTCACTIVITY = 2;

  private static final int LAYOUT_OTHERACTIVITY = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_activity, LAYOUT_BINDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gtc_activity, LAYOUT_GTCACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_activity, LAYOUT_OTHERACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers are asked about layouts and variables this module does not own; the capacity
    // of 5 matches the five added.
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
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.gtc_activity maps to 2. A root tagged "layout/gtc_activity_0" then
    // yields a GtcActivityBindingImpl, any other tag throws IllegalArgumentException, and a null
    // tag throws RuntimeException. Layout ids from other modules map to 0 and fall through to
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BINDACTIVITY: {
          if ("layout/bind_activity_0".equals(tag)) {
            return new BindActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GTCACTIVITY: {
          if ("layout/gtc_activity_0".equals(tag)) {
            return new GtcActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gtc_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERACTIVITY: {
          if ("layout/other_activity_0".equals(tag)) {
            return new OtherActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root variant only checks that the first view carries a tag; no layout has a case
    // here, so every path that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string: null or unknown tags
    // give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 9 are not in InnerBrLookup, and SparseArray.get returns null for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickProxy");
      sKeys.put(2, "codeWatcher");
      sKeys.put(3, "loginPhoneProxy");
      sKeys.put(4, "loginSecretProxy");
      sKeys.put(5, "newSecretProxy");
      sKeys.put(6, "phoneProxy");
      sKeys.put(7, "smsCodeProxy");
      sKeys.put(8, "smsPhoneProxy");
      sKeys.put(9, "states");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/bind_activity_0", R.layout.bind_activity);
      sKeys.put("layout/gtc_activity_0", R.layout.gtc_activity);
      sKeys.put("layout/other_activity_0", R.layout.other_activity);
    }
  }
}
