/*
 * Maps this search module's layout resources to their binding classes and back. A layout resource
 * id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then checks the root view's tag against the expected "layout/<name>_0" string before building
 * the matching binding. getLayoutId works the other way, from such a tag back to the resource id,
 * and convertBrIdToString turns a binding variable id into its name. collectDependencies returns
 * the mappers of the other libraries and modules this module's bindings rely on.
 */
package com.zennora.reader.jinshu.module_search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_search.databinding.SearchActivityBindingImpl;
import com.zennora.reader.jinshu.module_search.databinding.SearchGuessItemBindingImpl;
import com.zennora.reader.jinshu.module_search.databinding.SearchHistoryItemBindingImpl;
import com.zennora.reader.jinshu.module_search.databinding.SearchKeywordItemBindingImpl;
import com.zennora.reader.jinshu.module_search.databinding.SearchLayoutTagBindingImpl;
import com.zennora.reader.jinshu.module_search.databinding.SearchRankItemBindingImpl;
import com.zennora.reader.jinshu.module_search.databinding.SearchRankLayoutBindingImpl;
import com.zennora.reader.jinshu.module_search.databinding.SearchRecommendLayoutBindingImpl;
import com.zennora.reader.jinshu.module_search.databinding.SearchResultBookBigCardBindingImpl;
import com.zennora.reader.jinshu.module_search.databinding.SearchResultBookSmallCardBindingImpl;
import com.zennora.reader.jinshu.module_search.databinding.SearchResultEmptyBindingImpl;
import com.zennora.reader.jinshu.module_search.databinding.SearchResultFragmentBindingImpl;
import com.zennora.reader.jinshu.module_search.databinding.SearchResultVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean the layout is not one of this module's.
   */
  private static final int LAYOUT_SEARCHACTIVITY = 1;

  private static final int LAYOUT_SEARCHGUESSITEM = 2;

  private static final int LAYOUT_SEARCHHISTORYITEM = 3;

  private static final int LAYOUT_SEARCHKEYWORDITEM = 4;

  private static final int LAYOUT_SEARCHLAYOUTTAG = 5;

  private static final int LAYOUT_SEARCHRANKITEM = 6;

  private static final int LAYOUT_SEARCHRANKLAYOUT = 7;

  private static final int LAYOUT_SEARCHRECOMMENDLAYOUT = 8;

  private static final int LAYOUT_SEARCHRESULTBOOKBIGCARD = 9;

  private static final int LAYOUT_SEARCHRESULTBOOKSMALLCARD = 10;

  private static final int LAYOUT_SEARCHRESULTEMPTY = 11;

  private static final int LAYOUT_SEARCHRESULTFRAGMENT = 12;

  private static final int LAYOUT_SEARCHRESULTVIDEO = 13;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; it is sized for the 13
   * layouts entered in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each entry pairs one layout resource with one local number; a layout without an entry here
    // can never reach its case in getDataBinder and ends in the null return instead.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_guess_item, LAYOUT_SEARCHGUESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_item, LAYOUT_SEARCHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_keyword_item, LAYOUT_SEARCHKEYWORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_layout_tag, LAYOUT_SEARCHLAYOUTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_rank_item, LAYOUT_SEARCHRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_rank_layout, LAYOUT_SEARCHRANKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_recommend_layout, LAYOUT_SEARCHRECOMMENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_book_big_card, LAYOUT_SEARCHRESULTBOOKBIGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_book_small_card, LAYOUT_SEARCHRESULTBOOKSMALLCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_empty, LAYOUT_SEARCHRESULTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_fragment, LAYOUT_SEARCHRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_video, LAYOUT_SEARCHRESULTVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads as 0 here and skips straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout file inflated it, and each known layout requires
      // it.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is treated as an error rather than a miss, so
        // it throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string: a view for search_result_video must carry
      // "layout/search_result_video_0", and any other value throws IllegalArgumentException with
      // the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_SEARCHACTIVITY: {
          if ("layout/search_activity_0".equals(tag)) {
            return new SearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHGUESSITEM: {
          if ("layout/search_guess_item_0".equals(tag)) {
            return new SearchGuessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_guess_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHISTORYITEM: {
          if ("layout/search_history_item_0".equals(tag)) {
            return new SearchHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHKEYWORDITEM: {
          if ("layout/search_keyword_item_0".equals(tag)) {
            return new SearchKeywordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_keyword_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLAYOUTTAG: {
          if ("layout/search_layout_tag_0".equals(tag)) {
            return new SearchLayoutTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_layout_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRANKITEM: {
          if ("layout/search_rank_item_0".equals(tag)) {
            return new SearchRankItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_rank_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRANKLAYOUT: {
          if ("layout/search_rank_layout_0".equals(tag)) {
            return new SearchRankLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_rank_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRECOMMENDLAYOUT: {
          if ("layout/search_recommend_layout_0".equals(tag)) {
            return new SearchRecommendLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_recommend_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTBOOKBIGCARD: {
          if ("layout/search_result_book_big_card_0".equals(tag)) {
            return new SearchResultBookBigCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_book_big_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTBOOKSMALLCARD: {
          if ("layout/search_result_book_small_card_0".equals(tag)) {
            return new SearchResultBookSmallCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_book_small_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTEMPTY: {
          if ("layout/search_result_empty_0".equals(tag)) {
            return new SearchResultEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTFRAGMENT: {
          if ("layout/search_result_fragment_0".equals(tag)) {
            return new SearchResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTVIDEO: {
          if ("layout/search_result_video_0".equals(tag)) {
            return new SearchResultVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every local
    // number has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // being read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is required. Every path then returns null, so
    // no binding is built from an array here.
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
    // A null tag maps to 0, the same value returned for a tag with no entry.
    if (tag == null) {
      return 0;
    }
    // Looks the tag up in InnerLayoutIdLookup, so "layout/search_rank_item_0" gives
    // R.layout.search_rank_item. The null check on tmpVal keeps a missing entry from being unboxed
    // into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id outside 0 to 20, so an unknown id comes back as null
    // rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Added in this order: the data binding base adapters, the strict data binding library, then
    // the lib_common, lib_ui and module_video mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_video.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 20 and their names, read by convertBrIdToString. Id 0 is "_all", and
   * the ids follow the names in character order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "click");
      sKeys.put(3, "clickCallback");
      sKeys.put(4, "editTextChangeProxy");
      sKeys.put(5, "editorActionListener");
      sKeys.put(6, "guessAdapter");
      sKeys.put(7, "guessLayoutManager");
      sKeys.put(8, "historyAdapter");
      sKeys.put(9, "historyLayoutManager");
      sKeys.put(10, "keywordAdapter");
      sKeys.put(11, "keywordLayoutManager");
      sKeys.put(12, "layoutManager");
      sKeys.put(13, "pageChangeCallback");
      sKeys.put(14, "rankAdapter");
      sKeys.put(15, "rankTabSelectedListener");
      sKeys.put(16, "refreshListener");
      sKeys.put(17, "resultAdapter");
      sKeys.put(18, "resultTabSelectedListener");
      sKeys.put(19, "scrollListener");
      sKeys.put(20, "vm");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: each tag string accepted there maps back to
   * its layout resource id, and getLayoutId reads it.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/search_activity_0", R.layout.search_activity);
      sKeys.put("layout/search_guess_item_0", R.layout.search_guess_item);
      sKeys.put("layout/search_history_item_0", R.layout.search_history_item);
      sKeys.put("layout/search_keyword_item_0", R.layout.search_keyword_item);
      sKeys.put("layout/search_layout_tag_0", R.layout.search_layout_tag);
      sKeys.put("layout/search_rank_item_0", R.layout.search_rank_item);
      sKeys.put("layout/search_rank_layout_0", R.layout.search_rank_layout);
      sKeys.put("layout/search_recommend_layout_0", R.layout.search_recommend_layout);
      sKeys.put("layout/search_result_book_big_card_0", R.layout.search_result_book_big_card);
      sKeys.put("layout/search_result_book_small_card_0", R.layout.search_result_book_small_card);
      sKeys.put("layout/search_result_empty_0", R.layout.search_result_empty);
      sKeys.put("layout/search_result_fragment_0", R.layout.search_result_fragment);
      sKeys.put("layout/search_result_video_0", R.layout.search_result_video);
    }
  }
}
