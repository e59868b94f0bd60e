/*
 * Resolves homepage layouts to their binding classes for the androidx data-binding runtime. A
 * layout resource id is first turned into a local code from 1 to 28 through layoutCodes. The root
 * view's tag is then checked against the one tag valid for that layout before the matching binding
 * is built. getLayoutId does the reverse lookup from tag to resource id, and convertBrIdToString
 * turns BR variable ids into names. collectDependencies supplies the mappers of the modules this
 * one builds on, so their layouts and ids resolve there. The three tables must list the same
 * layouts and names.
 */
package com.zennora.reader.jinshu.homepage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.databinding.HomepageActivityCollectionBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageActivityCollectionNovelPopBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentAudioCdLayoutBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentAudioFragmentBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentCartoonFragmentBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentCommonBottomViewLayoutBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentCommonInteractLayoutBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentContainerFragmentBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentDefaultFragmentBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentGuideViewLayoutBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentImageTextFragmentBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentPopViewLayoutBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentPuretextFragmentBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentVideoFragmentBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentVideoListFragmentBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageFragmentAdDrawBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageFragmentCollectionExpisodesBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageFragmentCollectionPageBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageFragmentCollectionPlayBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageFragmentCollectionTextBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageHomeContainerFragmentBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageHomeTabItemBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageItemCollectionMediaBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageItemCollectionTextBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageLayoutCollectionBottomViewBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageLayoutCollectionPageBottomBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageLayoutItemCollectionExposodesBindingImpl;
import com.zennora.reader.jinshu.homepage.databinding.HomepageViewExpandBubbleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to its local code; SparseIntArray.get gives 0 for a layout missing here,
   * which every lookup below treats as not handled by this module. Capacity 28 matches the entry
   * count.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(28);

  static {
    // Filled once when the class loads, before any lookup can read it; codes are consecutive and
    // must match the case labels in getDataBinder.
    layoutCodes.put(R.layout.homepage_activity_collection, 1);
    layoutCodes.put(R.layout.homepage_activity_collection_novel_pop, 2);
    layoutCodes.put(R.layout.homepage_content_audio_cd_layout, 3);
    layoutCodes.put(R.layout.homepage_content_audio_fragment, 4);
    layoutCodes.put(R.layout.homepage_content_cartoon_fragment, 5);
    layoutCodes.put(R.layout.homepage_content_common_bottom_view_layout, 6);
    layoutCodes.put(R.layout.homepage_content_common_interact_layout, 7);
    layoutCodes.put(R.layout.homepage_content_container_fragment, 8);
    layoutCodes.put(R.layout.homepage_content_default_fragment, 9);
    layoutCodes.put(R.layout.homepage_content_guide_view_layout, 10);
    layoutCodes.put(R.layout.homepage_content_image_text_fragment, 11);
    layoutCodes.put(R.layout.homepage_content_pop_view_layout, 12);
    layoutCodes.put(R.layout.homepage_content_puretext_fragment, 13);
    layoutCodes.put(R.layout.homepage_content_video_fragment, 14);
    layoutCodes.put(R.layout.homepage_content_video_list_fragment, 15);
    layoutCodes.put(R.layout.homepage_fragment_ad_draw, 16);
    layoutCodes.put(R.layout.homepage_fragment_collection_expisodes, 17);
    layoutCodes.put(R.layout.homepage_fragment_collection_page, 18);
    layoutCodes.put(R.layout.homepage_fragment_collection_play, 19);
    layoutCodes.put(R.layout.homepage_fragment_collection_text, 20);
    layoutCodes.put(R.layout.homepage_home_container_fragment, 21);
    layoutCodes.put(R.layout.homepage_home_tab_item, 22);
    layoutCodes.put(R.layout.homepage_item_collection_media, 23);
    layoutCodes.put(R.layout.homepage_item_collection_text, 24);
    layoutCodes.put(R.layout.homepage_layout_collection_bottom_view, 25);
    layoutCodes.put(R.layout.homepage_layout_collection_page_bottom, 26);
    layoutCodes.put(R.layout.homepage_layout_item_collection_exposodes, 27);
    // Last code; adding a layout needs a new entry here, a new switch case and a new tag in
    // InnerLayoutIdLookup.
    layoutCodes.put(R.layout.homepage_view_expand_bubble, 28);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on every call; capacity 5 equals the mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each entry is the same-named mapper class of another module, created new each time; the
    // runtime consults them for layouts and ids outside this module's tables.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_video.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when layoutId is not one of this module's layouts, leaving it to another mapper;
   * for a known layout it either returns the binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: homepage_home_tab_item yields 22 and reaches that case; an id absent from
    // layoutCodes yields 0 and falls through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only known layouts read the tag; a root with no tag is an error, not a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag string; a root tagged for any other layout throws
      // IllegalArgumentException, naming the expected layout and the tag received, instead of
      // building a mismatched binding.
      switch(localizedLayoutId) {
        case  1: {
          // Tags take the form "layout/<name>_0", the same strings that InnerLayoutIdLookup maps
          // back to resource ids.
          if ("layout/homepage_activity_collection_0".equals(tag)) {
            return new HomepageActivityCollectionBindingImpl(component, view);
          }
          // The exception propagates out of this mapper, so a wrong tag on a known layout is never
          // passed on to another mapper.
          throw new IllegalArgumentException("The tag for homepage_activity_collection is invalid. Received: " + tag);
        }
        case  2: {
          // Example: a root tagged "layout/homepage_activity_collection_0" but passed with this
          // layout's id fails here, though that tag is valid for code 1.
          if ("layout/homepage_activity_collection_novel_pop_0".equals(tag)) {
            return new HomepageActivityCollectionNovelPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_activity_collection_novel_pop is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/homepage_content_audio_cd_layout_0".equals(tag)) {
            return new HomepageContentAudioCdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_content_audio_cd_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/homepage_content_audio_fragment_0".equals(tag)) {
            return new HomepageContentAudioFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_content_audio_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/homepage_content_cartoon_fragment_0".equals(tag)) {
            return new HomepageContentCartoonFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_content_cartoon_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/homepage_content_common_bottom_view_layout_0".equals(tag)) {
            return new HomepageContentCommonBottomViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_content_common_bottom_view_layout is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/homepage_content_common_interact_layout_0".equals(tag)) {
            return new HomepageContentCommonInteractLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_content_common_interact_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/homepage_content_container_fragment_0".equals(tag)) {
            return new HomepageContentContainerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_content_container_fragment is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/homepage_content_default_fragment_0".equals(tag)) {
            return new HomepageContentDefaultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_content_default_fragment is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/homepage_content_guide_view_layout_0".equals(tag)) {
            return new HomepageContentGuideViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_content_guide_view_layout is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/homepage_content_image_text_fragment_0".equals(tag)) {
            return new HomepageContentImageTextFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_content_image_text_fragment is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/homepage_content_pop_view_layout_0".equals(tag)) {
            return new HomepageContentPopViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_content_pop_view_layout is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/homepage_content_puretext_fragment_0".equals(tag)) {
            return new HomepageContentPuretextFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_content_puretext_fragment is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/homepage_content_video_fragment_0".equals(tag)) {
            return new HomepageContentVideoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_content_video_fragment is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/homepage_content_video_list_fragment_0".equals(tag)) {
            return new HomepageContentVideoListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_content_video_list_fragment is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/homepage_fragment_ad_draw_0".equals(tag)) {
            return new HomepageFragmentAdDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_fragment_ad_draw is invalid. Received: " + tag);
        }
        case  17: {
          // Resource, tag and class all spell this layout "expisodes"; all three must keep that
          // spelling for the lookup to succeed.
          if ("layout/homepage_fragment_collection_expisodes_0".equals(tag)) {
            return new HomepageFragmentCollectionExpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_fragment_collection_expisodes is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/homepage_fragment_collection_page_0".equals(tag)) {
            return new HomepageFragmentCollectionPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_fragment_collection_page is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/homepage_fragment_collection_play_0".equals(tag)) {
            return new HomepageFragmentCollectionPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_fragment_collection_play is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/homepage_fragment_collection_text_0".equals(tag)) {
            return new HomepageFragmentCollectionTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_fragment_collection_text is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/homepage_home_container_fragment_0".equals(tag)) {
            return new HomepageHomeContainerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_home_container_fragment is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/homepage_home_tab_item_0".equals(tag)) {
            return new HomepageHomeTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_home_tab_item is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/homepage_item_collection_media_0".equals(tag)) {
            return new HomepageItemCollectionMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_item_collection_media is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/homepage_item_collection_text_0".equals(tag)) {
            return new HomepageItemCollectionTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_item_collection_text is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/homepage_layout_collection_bottom_view_0".equals(tag)) {
            return new HomepageLayoutCollectionBottomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_layout_collection_bottom_view is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/homepage_layout_collection_page_bottom_0".equals(tag)) {
            return new HomepageLayoutCollectionPageBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_layout_collection_page_bottom is invalid. Received: " + tag);
        }
        case  27: {
          // Spelled "exposodes" in resource, tag and class alike; this is a separate layout from
          // code 17 despite the similar name.
          if ("layout/homepage_layout_item_collection_exposodes_0".equals(tag)) {
            return new HomepageLayoutItemCollectionExposodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_layout_item_collection_exposodes is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/homepage_view_expand_bubble_0".equals(tag)) {
            return new HomepageViewExpandBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_view_expand_bubble is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside layoutCodes, since every known code returns or throws
    // inside the switch.
    return null;
  }

  /**
   * Multi-root form. It checks the first view's tag for a known layout, but no layout here is
   * built from several roots, so it always returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is treated as a miss, not an error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from a root tag to its layout resource id; 0 means the tag is null or belongs
    // to no layout here.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed value separates a miss (null, returned as 0) from a hit; e.g.
    // "layout/homepage_home_tab_item_0" gives R.layout.homepage_home_tab_item.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get defaults to null, so ids outside 0 to 24 return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Variable names by BR id; entries must mirror the constants in BR exactly, in both number and
   * spelling.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 25 covers ids 0 through 24.
     */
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
      // vm and viewModel are distinct ids (24 and 23), so a layout binding one does not set the
      // other.
      sKeys.put(24, "vm");
    }
  }

  /**
   * Tag to resource id, the inverse of the tag checks in getDataBinder, over the same 28 layouts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // A tag found here leads to a resource id that layoutCodes maps to the case checking that
      // same tag.
      sKeys.put("layout/homepage_activity_collection_0", R.layout.homepage_activity_collection);
      sKeys.put("layout/homepage_activity_collection_novel_pop_0", R.layout.homepage_activity_collection_novel_pop);
      sKeys.put("layout/homepage_content_audio_cd_layout_0", R.layout.homepage_content_audio_cd_layout);
      sKeys.put("layout/homepage_content_audio_fragment_0", R.layout.homepage_content_audio_fragment);
      sKeys.put("layout/homepage_content_cartoon_fragment_0", R.layout.homepage_content_cartoon_fragment);
      sKeys.put("layout/homepage_content_common_bottom_view_layout_0", R.layout.homepage_content_common_bottom_view_layout);
      sKeys.put("layout/homepage_content_common_interact_layout_0", R.layout.homepage_content_common_interact_layout);
      sKeys.put("layout/homepage_content_container_fragment_0", R.layout.homepage_content_container_fragment);
      sKeys.put("layout/homepage_content_default_fragment_0", R.layout.homepage_content_default_fragment);
      sKeys.put("layout/homepage_content_guide_view_layout_0", R.layout.homepage_content_guide_view_layout);
      sKeys.put("layout/homepage_content_image_text_fragment_0", R.layout.homepage_content_image_text_fragment);
      sKeys.put("layout/homepage_content_pop_view_layout_0", R.layout.homepage_content_pop_view_layout);
      sKeys.put("layout/homepage_content_puretext_fragment_0", R.layout.homepage_content_puretext_fragment);
      sKeys.put("layout/homepage_content_video_fragment_0", R.layout.homepage_content_video_fragment);
      sKeys.put("layout/homepage_content_video_list_fragment_0", R.layout.homepage_content_video_list_fragment);
      sKeys.put("layout/homepage_fragment_ad_draw_0", R.layout.homepage_fragment_ad_draw);
      sKeys.put("layout/homepage_fragment_collection_expisodes_0", R.layout.homepage_fragment_collection_expisodes);
      sKeys.put("layout/homepage_fragment_collection_page_0", R.layout.homepage_fragment_collection_page);
      sKeys.put("layout/homepage_fragment_collection_play_0", R.layout.homepage_fragment_collection_play);
      sKeys.put("layout/homepage_fragment_collection_text_0", R.layout.homepage_fragment_collection_text);
      sKeys.put("layout/homepage_home_container_fragment_0", R.layout.homepage_home_container_fragment);
      sKeys.put("layout/homepage_home_tab_item_0", R.layout.homepage_home_tab_item);
      sKeys.put("layout/homepage_item_collection_media_0", R.layout.homepage_item_collection_media);
      sKeys.put("layout/homepage_item_collection_text_0", R.layout.homepage_item_collection_text);
      sKeys.put("layout/homepage_layout_collection_bottom_view_0", R.layout.homepage_layout_collection_bottom_view);
      sKeys.put("layout/homepage_layout_collection_page_bottom_0", R.layout.homepage_layout_collection_page_bottom);
      sKeys.put("layout/homepage_layout_item_collection_exposodes_0", R.layout.homepage_layout_item_collection_exposodes);
      // Last entry; keep it in step with layoutCodes and the final switch case.
      sKeys.put("layout/homepage_view_expand_bubble_0", R.layout.homepage_view_expand_bubble);
    }
  }
}
