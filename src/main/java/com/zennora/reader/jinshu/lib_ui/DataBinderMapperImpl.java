/*
 * Routes Android data binding requests for this module's 44 layouts to their binding classes. A
 * layout resource id is first turned into a small local code through layoutCodes, the switch in
 * getDataBinder picks the binding class for that code, and the root view's tag is compared with
 * the one string that layout expects before the binding is built. getLayoutId works the other way,
 * from a tag string back to a resource id, and convertBrIdToString turns a bindable variable id
 * into its name through InnerBrLookup. collectDependencies hands over mappers of other modules so
 * their layouts can be resolved too. All tables are static and filled once in static initializers,
 * and the methods here only read them.
 */
package com.zennora.reader.jinshu.lib_ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.databinding.CommonDefaultViewLayoutBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.CommonLayoutListEditBottomPopBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.CommonLayoutLoadingPopBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.CommonNoticeGuidePopBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageCommentItemBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverFeedbackPopViewLayoutBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTagBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTagMarqueeBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeAudioBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeBookBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeChapterBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeEmptyBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeForwardPicBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeForwardPicBookBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeGuessFeedBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeGuessPeopleBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePic2BindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePic3BindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicHBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicTextBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicVBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicVideoBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicVideoVBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeTextBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageGuessPeopleItemBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageGuessRecommendHeaderBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageHomeTabItemBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageSquareTypeHotAllBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageSquareTypeHotItemBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageSquareTypeMarqueeBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.FeedTypeAudioBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.FeedTypeTextBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.FeedTypeTextPicBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.GuideCollectPopBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.ReaderPopRecommendBookBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.ReaderPopRecommendBookItemBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.SearchRecommendNovelDetailsBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.SearchRecommendNovelOnlineReadBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.SearchRecommendNovelRelatedBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.UiActivityFeedbackBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.UiItemMobileVerifyBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.UiViewMobileVerifyBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.WsLayoutCustomHeaderBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.WsLayoutDefaultViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since every method reads the static tables declared here, so separate
 * instances return identical results. Three tables must agree for a layout to work end to end:
 * layoutCodes gives its code, the switch in getDataBinder gives its binding class and expected
 * tag, and InnerLayoutIdLookup maps that same tag back to the resource id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id of this module to a dense local code from 1 to 44, which the
   * switch in getDataBinder uses. SparseIntArray.get returns 0 for an absent key, so 0 means "not
   * a layout of this module" and no code here may ever be 0. The initial capacity of 44 equals the
   * number of entries below.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(44);

  static {
    // Codes 1 to 42 follow the sorted order of layout names, and codes 43 and 44 come after, out
    // of that order. Only uniqueness, positivity and agreement with the case labels matter, so the
    // order has no effect on lookups.
    layoutCodes.put(R.layout.common_default_view_layout, 1);
    layoutCodes.put(R.layout.common_layout_list_edit_bottom_pop, 2);
    layoutCodes.put(R.layout.common_layout_loading_pop, 3);
    layoutCodes.put(R.layout.common_notice_guide_pop, 4);
    layoutCodes.put(R.layout.discover_feedback_pop_view_layout, 5);
    layoutCodes.put(R.layout.discoverpage_follow_tag, 6);
    layoutCodes.put(R.layout.discoverpage_follow_tag_marquee, 7);
    layoutCodes.put(R.layout.discoverpage_follow_type_audio, 8);
    layoutCodes.put(R.layout.discoverpage_follow_type_book, 9);
    layoutCodes.put(R.layout.discoverpage_follow_type_chapter, 10);
    layoutCodes.put(R.layout.discoverpage_follow_type_empty, 11);
    layoutCodes.put(R.layout.discoverpage_follow_type_forward_pic, 12);
    layoutCodes.put(R.layout.discoverpage_follow_type_forward_pic_book, 13);
    layoutCodes.put(R.layout.discoverpage_follow_type_guess_feed, 14);
    layoutCodes.put(R.layout.discoverpage_follow_type_guess_people, 15);
    layoutCodes.put(R.layout.discoverpage_follow_type_pic_2, 16);
    layoutCodes.put(R.layout.discoverpage_follow_type_pic_3, 17);
    layoutCodes.put(R.layout.discoverpage_follow_type_pic_h, 18);
    layoutCodes.put(R.layout.discoverpage_follow_type_pic_v, 19);
    layoutCodes.put(R.layout.discoverpage_follow_type_pic_video, 20);
    layoutCodes.put(R.layout.discoverpage_follow_type_pic_video_v, 21);
    layoutCodes.put(R.layout.discoverpage_follow_type_text, 22);
    layoutCodes.put(R.layout.discoverpage_guess_people_item, 23);
    layoutCodes.put(R.layout.discoverpage_guess_recommend_header, 24);
    layoutCodes.put(R.layout.discoverpage_home_tab_item, 25);
    layoutCodes.put(R.layout.discoverpage_square_type_hot_all, 26);
    layoutCodes.put(R.layout.discoverpage_square_type_hot_item, 27);
    layoutCodes.put(R.layout.discoverpage_square_type_marquee, 28);
    layoutCodes.put(R.layout.feed_type_audio, 29);
    layoutCodes.put(R.layout.feed_type_text, 30);
    layoutCodes.put(R.layout.feed_type_text_pic, 31);
    layoutCodes.put(R.layout.guide_collect_pop, 32);
    layoutCodes.put(R.layout.reader_pop_recommend_book, 33);
    layoutCodes.put(R.layout.reader_pop_recommend_book_item, 34);
    layoutCodes.put(R.layout.search_recommend_novel_details, 35);
    layoutCodes.put(R.layout.search_recommend_novel_online_read, 36);
    layoutCodes.put(R.layout.search_recommend_novel_related, 37);
    layoutCodes.put(R.layout.ui_activity_feedback, 38);
    layoutCodes.put(R.layout.ui_item_mobile_verify, 39);
    layoutCodes.put(R.layout.ui_view_mobile_verify, 40);
    layoutCodes.put(R.layout.ws_layout_custom_header, 41);
    layoutCodes.put(R.layout.ws_layout_default_view, 42);
    // A layout added later takes the next free code, here 45, and also needs a case with its tag
    // in getDataBinder and a key in InnerLayoutIdLookup. Without the case, getDataBinder passes
    // the tag check and then returns null for it despite the positive code.
    layoutCodes.put(R.layout.discoverpage_comment_item, 43);
    layoutCodes.put(R.layout.discoverpage_follow_type_pic_text, 44);
  }

  /**
   * Lists the mappers of the modules and libraries this one depends on, so bindings for their
   * layouts are resolved alongside this module's. Each entry is a new instance. The capacity of 4
   * equals the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // No de-duplication is done: the list holds exactly these four mappers, in this order, on
    // every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_video.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a view inflated from layoutId, or returns null when layoutId is not one
   * of this module's layouts. Example: for R.layout.feed_type_text, layoutCodes yields 30, the tag
   * must equal "layout/feed_type_text_0", and a FeedTypeTextBindingImpl wrapping view is returned.
   * The same id with a view tagged "layout/feed_type_audio_0" throws IllegalArgumentException
   * instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, which the next test treats as a foreign layout. The raw resource id
    // is never used in the switch, only its local code.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of foreign layouts are
      // never asked for a tag. A null view throws NullPointerException at this call.
      final Object tag = view.getTag();
      // A missing tag is treated as an error, not as a foreign layout: it throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case labels 1 to 44 match the codes in layoutCodes one to one. Renumbering an entry there
      // without moving its case would send that layout to another layout's tag check and throw. No
      // case falls through, because each branch either returns or throws.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal rather than on tag, so a tag of any other value or
          // type simply compares unequal and ends in the exception below.
          if ("layout/common_default_view_layout_0".equals(tag)) {
            // A new binding object is constructed on every call; this mapper caches nothing.
            return new CommonDefaultViewLayoutBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, which uses toString for tags that are not strings.
          throw new IllegalArgumentException("The tag for common_default_view_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/common_layout_list_edit_bottom_pop_0".equals(tag)) {
            return new CommonLayoutListEditBottomPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_list_edit_bottom_pop is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/common_layout_loading_pop_0".equals(tag)) {
            return new CommonLayoutLoadingPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_loading_pop is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/common_notice_guide_pop_0".equals(tag)) {
            return new CommonNoticeGuidePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_notice_guide_pop is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/discover_feedback_pop_view_layout_0".equals(tag)) {
            return new DiscoverFeedbackPopViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_feedback_pop_view_layout is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/discoverpage_follow_tag_0".equals(tag)) {
            return new DiscoverpageFollowTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_tag is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/discoverpage_follow_tag_marquee_0".equals(tag)) {
            return new DiscoverpageFollowTagMarqueeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_tag_marquee is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/discoverpage_follow_type_audio_0".equals(tag)) {
            return new DiscoverpageFollowTypeAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_audio is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/discoverpage_follow_type_book_0".equals(tag)) {
            return new DiscoverpageFollowTypeBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_book is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/discoverpage_follow_type_chapter_0".equals(tag)) {
            return new DiscoverpageFollowTypeChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_chapter is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/discoverpage_follow_type_empty_0".equals(tag)) {
            return new DiscoverpageFollowTypeEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_empty is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/discoverpage_follow_type_forward_pic_0".equals(tag)) {
            return new DiscoverpageFollowTypeForwardPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_forward_pic is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/discoverpage_follow_type_forward_pic_book_0".equals(tag)) {
            return new DiscoverpageFollowTypeForwardPicBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_forward_pic_book is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/discoverpage_follow_type_guess_feed_0".equals(tag)) {
            return new DiscoverpageFollowTypeGuessFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_guess_feed is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/discoverpage_follow_type_guess_people_0".equals(tag)) {
            return new DiscoverpageFollowTypeGuessPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_guess_people is invalid. Received: " + tag);
        }
        case  16: {
          // The layout name already ends in a digit, so the tag is pic_2 followed by the same _0
          // suffix every other tag here carries.
          if ("layout/discoverpage_follow_type_pic_2_0".equals(tag)) {
            return new DiscoverpageFollowTypePic2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_pic_2 is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/discoverpage_follow_type_pic_3_0".equals(tag)) {
            return new DiscoverpageFollowTypePic3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_pic_3 is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/discoverpage_follow_type_pic_h_0".equals(tag)) {
            return new DiscoverpageFollowTypePicHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_pic_h is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/discoverpage_follow_type_pic_v_0".equals(tag)) {
            return new DiscoverpageFollowTypePicVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_pic_v is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/discoverpage_follow_type_pic_video_0".equals(tag)) {
            return new DiscoverpageFollowTypePicVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_pic_video is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/discoverpage_follow_type_pic_video_v_0".equals(tag)) {
            // Differs from case 20 only by the trailing _v. Because equals compares the whole
            // string, neither case accepts the other's tag.
            return new DiscoverpageFollowTypePicVideoVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_pic_video_v is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/discoverpage_follow_type_text_0".equals(tag)) {
            return new DiscoverpageFollowTypeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_text is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/discoverpage_guess_people_item_0".equals(tag)) {
            return new DiscoverpageGuessPeopleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_guess_people_item is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/discoverpage_guess_recommend_header_0".equals(tag)) {
            return new DiscoverpageGuessRecommendHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_guess_recommend_header is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/discoverpage_home_tab_item_0".equals(tag)) {
            return new DiscoverpageHomeTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_home_tab_item is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/discoverpage_square_type_hot_all_0".equals(tag)) {
            return new DiscoverpageSquareTypeHotAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_square_type_hot_all is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/discoverpage_square_type_hot_item_0".equals(tag)) {
            return new DiscoverpageSquareTypeHotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_square_type_hot_item is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/discoverpage_square_type_marquee_0".equals(tag)) {
            return new DiscoverpageSquareTypeMarqueeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_square_type_marquee is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/feed_type_audio_0".equals(tag)) {
            return new FeedTypeAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_type_audio is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/feed_type_text_0".equals(tag)) {
            return new FeedTypeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_type_text is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/feed_type_text_pic_0".equals(tag)) {
            return new FeedTypeTextPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_type_text_pic is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/guide_collect_pop_0".equals(tag)) {
            return new GuideCollectPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_collect_pop is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/reader_pop_recommend_book_0".equals(tag)) {
            return new ReaderPopRecommendBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reader_pop_recommend_book is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/reader_pop_recommend_book_item_0".equals(tag)) {
            return new ReaderPopRecommendBookItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reader_pop_recommend_book_item is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/search_recommend_novel_details_0".equals(tag)) {
            return new SearchRecommendNovelDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_recommend_novel_details is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/search_recommend_novel_online_read_0".equals(tag)) {
            return new SearchRecommendNovelOnlineReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_recommend_novel_online_read is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/search_recommend_novel_related_0".equals(tag)) {
            return new SearchRecommendNovelRelatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_recommend_novel_related is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/ui_activity_feedback_0".equals(tag)) {
            return new UiActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_activity_feedback is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/ui_item_mobile_verify_0".equals(tag)) {
            return new UiItemMobileVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_item_mobile_verify is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/ui_view_mobile_verify_0".equals(tag)) {
            return new UiViewMobileVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_view_mobile_verify is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/ws_layout_custom_header_0".equals(tag)) {
            // ws_layout_custom_header is the only layout whose binding is built from a View array.
            // The single view is wrapped in a one-element array so both getDataBinder overloads
            // reach the same constructor.
            return new WsLayoutCustomHeaderBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for ws_layout_custom_header is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/ws_layout_default_view_0".equals(tag)) {
            return new WsLayoutDefaultViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_default_view is invalid. Received: " + tag);
        }
        // Cases 43 and 44 sit last because the switch is ordered by code, not by layout name.
        case  43: {
          if ("layout/discoverpage_comment_item_0".equals(tag)) {
            return new DiscoverpageCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_comment_item is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/discoverpage_follow_type_pic_text_0".equals(tag)) {
            return new DiscoverpageFollowTypePicTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_follow_type_pic_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layoutId not in layoutCodes, including 0. Callers get null here, not an
    // exception.
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id, and returns 0 for both null and unknown
   * tags. Example: "layout/guide_collect_pop_0" gives R.layout.guide_collect_pop, while the bare
   * "guide_collect_pop" gives 0, because keys must match exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also return null for a null key and so lead to 0; this branch only returns
    // early.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutNameToId.get(tag);
    // Unboxing happens only on a non-null value. Unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id, e.g. 7 gives "vm" and 0 gives "_all". Any id
   * outside 0 to 7, negative ones included, gives null, since SparseArray.get returns null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Same lookup as the single-view overload, but for bindings that take several root views. Only
   * code 41 is handled; any other code of this module passes the tag check and falls out of the
   * switch to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning null before any lookup for a null or empty array guarantees that views[0] below is
    // in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the remaining views are not examined
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The array is passed on whole, unlike the single-view overload, which builds a
        // one-element array.
        case  41: {
          if ("layout/ws_layout_custom_header_0".equals(tag)) {
            return new WsLayoutCustomHeaderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ws_layout_custom_header is invalid. Received: " + tag);
        }
      }
    }
    // Also reached for codes 1 to 40 and 42 to 44, whose bindings are built only through the
    // single-view overload.
    return null;
  }

  /**
   * Index from bindable variable id to name, read only by convertBrIdToString. Ids run densely
   * from 0 to 7, and the capacity of 8 matches the entry count.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is reserved for "_all", the entry that stands for every variable at once. Real
      // variable names start at 1, with the same values as BR.
      sKeys.put(0, "_all");
      // Names are stored in sorted order with the capitalized "Count" first. If a number here
      // drifted from its BR constant, convertBrIdToString would report the wrong name for that id.
      sKeys.put(1, "Count");
      sKeys.put(2, "editTextChangeProxy");
      sKeys.put(3, "feedbackStates");
      sKeys.put(4, "maxLength");
      sKeys.put(5, "resIdHotIcon");
      sKeys.put(6, "textChangeListener");
      sKeys.put(7, "vm");
    }
  }

  /**
   * Reverse index from a root-view tag string to its layout resource id, used by getLayoutId. Each
   * key must be exactly the string compared in the matching case of getDataBinder. If the two
   * differ, a tag could resolve to an id whose binder then rejects the same tag. The initial
   * capacity of 44 matches the entry count.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, prefix and suffix included, so lookups are exact and
     * case-sensitive.
     */
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<>(44);

    static {
      // Entries follow the same order as layoutCodes, with the two layouts coded 43 and 44 last.
      // Insertion order does not affect HashMap lookups.
      layoutNameToId.put("layout/common_default_view_layout_0", R.layout.common_default_view_layout);
      layoutNameToId.put("layout/common_layout_list_edit_bottom_pop_0", R.layout.common_layout_list_edit_bottom_pop);
      layoutNameToId.put("layout/common_layout_loading_pop_0", R.layout.common_layout_loading_pop);
      layoutNameToId.put("layout/common_notice_guide_pop_0", R.layout.common_notice_guide_pop);
      layoutNameToId.put("layout/discover_feedback_pop_view_layout_0", R.layout.discover_feedback_pop_view_layout);
      layoutNameToId.put("layout/discoverpage_follow_tag_0", R.layout.discoverpage_follow_tag);
      layoutNameToId.put("layout/discoverpage_follow_tag_marquee_0", R.layout.discoverpage_follow_tag_marquee);
      layoutNameToId.put("layout/discoverpage_follow_type_audio_0", R.layout.discoverpage_follow_type_audio);
      layoutNameToId.put("layout/discoverpage_follow_type_book_0", R.layout.discoverpage_follow_type_book);
      layoutNameToId.put("layout/discoverpage_follow_type_chapter_0", R.layout.discoverpage_follow_type_chapter);
      layoutNameToId.put("layout/discoverpage_follow_type_empty_0", R.layout.discoverpage_follow_type_empty);
      layoutNameToId.put("layout/discoverpage_follow_type_forward_pic_0", R.layout.discoverpage_follow_type_forward_pic);
      layoutNameToId.put("layout/discoverpage_follow_type_forward_pic_book_0", R.layout.discoverpage_follow_type_forward_pic_book);
      layoutNameToId.put("layout/discoverpage_follow_type_guess_feed_0", R.layout.discoverpage_follow_type_guess_feed);
      layoutNameToId.put("layout/discoverpage_follow_type_guess_people_0", R.layout.discoverpage_follow_type_guess_people);
      layoutNameToId.put("layout/discoverpage_follow_type_pic_2_0", R.layout.discoverpage_follow_type_pic_2);
      layoutNameToId.put("layout/discoverpage_follow_type_pic_3_0", R.layout.discoverpage_follow_type_pic_3);
      layoutNameToId.put("layout/discoverpage_follow_type_pic_h_0", R.layout.discoverpage_follow_type_pic_h);
      layoutNameToId.put("layout/discoverpage_follow_type_pic_v_0", R.layout.discoverpage_follow_type_pic_v);
      layoutNameToId.put("layout/discoverpage_follow_type_pic_video_0", R.layout.discoverpage_follow_type_pic_video);
      layoutNameToId.put("layout/discoverpage_follow_type_pic_video_v_0", R.layout.discoverpage_follow_type_pic_video_v);
      layoutNameToId.put("layout/discoverpage_follow_type_text_0", R.layout.discoverpage_follow_type_text);
      layoutNameToId.put("layout/discoverpage_guess_people_item_0", R.layout.discoverpage_guess_people_item);
      layoutNameToId.put("layout/discoverpage_guess_recommend_header_0", R.layout.discoverpage_guess_recommend_header);
      layoutNameToId.put("layout/discoverpage_home_tab_item_0", R.layout.discoverpage_home_tab_item);
      layoutNameToId.put("layout/discoverpage_square_type_hot_all_0", R.layout.discoverpage_square_type_hot_all);
      layoutNameToId.put("layout/discoverpage_square_type_hot_item_0", R.layout.discoverpage_square_type_hot_item);
      layoutNameToId.put("layout/discoverpage_square_type_marquee_0", R.layout.discoverpage_square_type_marquee);
      layoutNameToId.put("layout/feed_type_audio_0", R.layout.feed_type_audio);
      layoutNameToId.put("layout/feed_type_text_0", R.layout.feed_type_text);
      layoutNameToId.put("layout/feed_type_text_pic_0", R.layout.feed_type_text_pic);
      layoutNameToId.put("layout/guide_collect_pop_0", R.layout.guide_collect_pop);
      layoutNameToId.put("layout/reader_pop_recommend_book_0", R.layout.reader_pop_recommend_book);
      layoutNameToId.put("layout/reader_pop_recommend_book_item_0", R.layout.reader_pop_recommend_book_item);
      layoutNameToId.put("layout/search_recommend_novel_details_0", R.layout.search_recommend_novel_details);
      layoutNameToId.put("layout/search_recommend_novel_online_read_0", R.layout.search_recommend_novel_online_read);
      layoutNameToId.put("layout/search_recommend_novel_related_0", R.layout.search_recommend_novel_related);
      layoutNameToId.put("layout/ui_activity_feedback_0", R.layout.ui_activity_feedback);
      layoutNameToId.put("layout/ui_item_mobile_verify_0", R.layout.ui_item_mobile_verify);
      layoutNameToId.put("layout/ui_view_mobile_verify_0", R.layout.ui_view_mobile_verify);
      layoutNameToId.put("layout/ws_layout_custom_header_0", R.layout.ws_layout_custom_header);
      layoutNameToId.put("layout/ws_layout_default_view_0", R.layout.ws_layout_default_view);
      // This key equals the tag checked in case 43 of getDataBinder, and the next one equals the
      // tag checked in case 44.
      layoutNameToId.put("layout/discoverpage_comment_item_0", R.layout.discoverpage_comment_item);
      layoutNameToId.put("layout/discoverpage_follow_type_pic_text_0", R.layout.discoverpage_follow_type_pic_text);
    }
  }
}
