/*
 * Turns a layout resource id and an inflated root view into the matching binding object for this
 * module's thirty layouts, and answers the reverse lookups. getDataBinder maps the global R.layout
 * id to a small local index through a lookup table. It then checks that the root view's tag names
 * that same layout and builds the binding class; ids it does not know yield null. getLayoutId goes
 * from a tag string back to the R.layout id, convertBrIdToString goes from a BR id to its variable
 * name, and collectDependencies lists the mappers of the libraries this module builds on.
 */
package com.zennora.reader.jinshu.module_novel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.databinding.NovelActivityRankCompleteBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelActivityTagContentBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelClassifyFragmentBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelClassifyTabItemBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelDefaultFragmentBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelFragmentBookShelfBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelFragmentCategoryListLayoutBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelFragmentRankBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelFragmentRankClassicSelectBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelFragmentRankCompleteBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelFragmentTagPageBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutContinueReadBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemBookShelfBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutRankItemBookContentBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutRankItemRankTitleBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutTagListItemBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelMainFragmentBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankCompleteTabItemBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeClassicSelectBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeFeedBookBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeFeedHeaderBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeHotBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeHotItemBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeNewShelfBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeRankBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeRecommendHeaderBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeRecommendItemBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeSixCoverBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelTagBottomPopBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelTagBottomPopItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 30 without gaps. 0 is left free because SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_NOVELACTIVITYRANKCOMPLETE = 1;

  private static final int LAYOUT_NOVELACTIVITYTAGCONTENT = 2;

  private static final int LAYOUT_NOVELCLASSIFYFRAGMENT = 3;

  private static final int LAYOUT_NOVELCLASSIFYTABITEM = 4;

  private static final int LAYOUT_NOVELDEFAULTFRAGMENT = 5;

  private static final int LAYOUT_NOVELFRAGMENTBOOKSHELF = 6;

  private static final int LAYOUT_NOVELFRAGMENTCATEGORYLISTLAYOUT = 7;

  private static final int LAYOUT_NOVELFRAGMENTRANK = 8;

  private static final int LAYOUT_NOVELFRAGMENTRANKCLASSICSELECT = 9;

  private static final int LAYOUT_NOVELFRAGMENTRANKCOMPLETE = 10;

  private static final int LAYOUT_NOVELFRAGMENTTAGPAGE = 11;

  private static final int LAYOUT_NOVELLAYOUTCONTINUEREAD = 12;

  private static final int LAYOUT_NOVELLAYOUTITEMBOOKSHELF = 13;

  private static final int LAYOUT_NOVELLAYOUTRANKITEMBOOKCONTENT = 14;

  private static final int LAYOUT_NOVELLAYOUTRANKITEMRANKTITLE = 15;

  private static final int LAYOUT_NOVELLAYOUTTAGLISTITEM = 16;

  private static final int LAYOUT_NOVELMAINFRAGMENT = 17;

  private static final int LAYOUT_NOVELRANKCOMPLETETABITEM = 18;

  private static final int LAYOUT_NOVELRANKTYPECLASSICSELECT = 19;

  private static final int LAYOUT_NOVELRANKTYPEFEEDBOOK = 20;

  private static final int LAYOUT_NOVELRANKTYPEFEEDHEADER = 21;

  private static final int LAYOUT_NOVELRANKTYPEHOT = 22;

  private static final int LAYOUT_NOVELRANKTYPEHOTITEM = 23;

  private static final int LAYOUT_NOVELRANKTYPENEWSHELF = 24;

  private static final int LAYOUT_NOVELRANKTYPERANK = 25;

  private static final int LAYOUT_NOVELRANKTYPERECOMMENDHEADER = 26;

  private static final int LAYOUT_NOVELRANKTYPERECOMMENDITEM = 27;

  private static final int LAYOUT_NOVELRANKTYPESIXCOVER = 28;

  private static final int LAYOUT_NOVELTAGBOTTOMPOP = 29;

  private static final int LAYOUT_NOVELTAGBOTTOMPOPITEM = 30;

  /**
   * Sized for exactly the thirty entries the static block adds; it is filled once when the class
   * loads and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each line pairs one R.layout id with its local index. Every index from 1 to 30 appears once,
    // so the switch in getDataBinder has a case for any hit.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_activity_rank_complete, LAYOUT_NOVELACTIVITYRANKCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_activity_tag_content, LAYOUT_NOVELACTIVITYTAGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_classify_fragment, LAYOUT_NOVELCLASSIFYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_classify_tab_item, LAYOUT_NOVELCLASSIFYTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_default_fragment, LAYOUT_NOVELDEFAULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_fragment_book_shelf, LAYOUT_NOVELFRAGMENTBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_fragment_category_list_layout, LAYOUT_NOVELFRAGMENTCATEGORYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_fragment_rank, LAYOUT_NOVELFRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_fragment_rank_classic_select, LAYOUT_NOVELFRAGMENTRANKCLASSICSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_fragment_rank_complete, LAYOUT_NOVELFRAGMENTRANKCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_fragment_tag_page, LAYOUT_NOVELFRAGMENTTAGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_continue_read, LAYOUT_NOVELLAYOUTCONTINUEREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_item_book_shelf, LAYOUT_NOVELLAYOUTITEMBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_rank_item_book_content, LAYOUT_NOVELLAYOUTRANKITEMBOOKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_rank_item_rank_title, LAYOUT_NOVELLAYOUTRANKITEMRANKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_tag_list_item, LAYOUT_NOVELLAYOUTTAGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_main_fragment, LAYOUT_NOVELMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_rank_complete_tab_item, LAYOUT_NOVELRANKCOMPLETETABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_rank_type_classic_select, LAYOUT_NOVELRANKTYPECLASSICSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_rank_type_feed_book, LAYOUT_NOVELRANKTYPEFEEDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_rank_type_feed_header, LAYOUT_NOVELRANKTYPEFEEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_rank_type_hot, LAYOUT_NOVELRANKTYPEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_rank_type_hot_item, LAYOUT_NOVELRANKTYPEHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_rank_type_new_shelf, LAYOUT_NOVELRANKTYPENEWSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_rank_type_rank, LAYOUT_NOVELRANKTYPERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_rank_type_recommend_header, LAYOUT_NOVELRANKTYPERECOMMENDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_rank_type_recommend_item, LAYOUT_NOVELRANKTYPERECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_rank_type_six_cover, LAYOUT_NOVELRANKTYPESIXCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_tag_bottom_pop, LAYOUT_NOVELTAGBOTTOMPOP);
    // Adding a layout takes matching edits in four places: a constant, a put here and a case in
    // each of the two tag switches. Without them, lookups for that layout fall through to null or
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_tag_bottom_pop_item, LAYOUT_NOVELTAGBOTTOMPOPITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent from the table, so get returns 0, the
    // block below is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indexes belong to this module. The tag is read only after this check, so
    // foreign layouts are never examined here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag cannot be matched to any layout, so it fails outright instead of
        // returning null the way an unknown layout does.
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed: the lookup yields only 1 to 30, each handled below, and every
      // case either returns or throws.
      switch(localizedLayoutId) {
        // Example: layoutId novel_activity_rank_complete gives index 1. A root tagged
        // "layout/novel_activity_rank_complete_0" gets its binding, while a tag for any other
        // layout throws IllegalArgumentException quoting the tag received.
        case  LAYOUT_NOVELACTIVITYRANKCOMPLETE: {
          if ("layout/novel_activity_rank_complete_0".equals(tag)) {
            return new NovelActivityRankCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_activity_rank_complete is invalid. Received: " + tag);
        }
        // Index 2. The indexes follow the alphabetical order of the layout names; they are private
        // to this class, so only the table and this switch depend on them.
        case  LAYOUT_NOVELACTIVITYTAGCONTENT: {
          if ("layout/novel_activity_tag_content_0".equals(tag)) {
            return new NovelActivityTagContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_activity_tag_content is invalid. Received: " + tag);
        }
        // Index 3. equals is called on the string literal, so a tag that is not a String never
        // matches and ends in the IllegalArgumentException rather than a ClassCastException.
        case  LAYOUT_NOVELCLASSIFYFRAGMENT: {
          if ("layout/novel_classify_fragment_0".equals(tag)) {
            return new NovelClassifyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_classify_fragment is invalid. Received: " + tag);
        }
        // Index 4. The exception message carries the received tag, which shows which layout the
        // view really came from.
        case  LAYOUT_NOVELCLASSIFYTABITEM: {
          if ("layout/novel_classify_tab_item_0".equals(tag)) {
            return new NovelClassifyTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_classify_tab_item is invalid. Received: " + tag);
        }
        // Index 5. The component argument is passed straight into the binding constructor, so a
        // custom DataBindingComponent reaches this binding's adapters.
        case  LAYOUT_NOVELDEFAULTFRAGMENT: {
          if ("layout/novel_default_fragment_0".equals(tag)) {
            return new NovelDefaultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_default_fragment is invalid. Received: " + tag);
        }
        // Index 6. Every call builds a new binding object; nothing is cached per view here.
        case  LAYOUT_NOVELFRAGMENTBOOKSHELF: {
          if ("layout/novel_fragment_book_shelf_0".equals(tag)) {
            return new NovelFragmentBookShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_book_shelf is invalid. Received: " + tag);
        }
        // Index 7, the category list page. The tag must agree character for character, including
        // the _0 suffix.
        case  LAYOUT_NOVELFRAGMENTCATEGORYLISTLAYOUT: {
          if ("layout/novel_fragment_category_list_layout_0".equals(tag)) {
            return new NovelFragmentCategoryListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_category_list_layout is invalid. Received: " + tag);
        }
        // Index 8. The tag check compares layout names, while the table lookup above compares
        // resource ids; both must point at the same layout.
        case  LAYOUT_NOVELFRAGMENTRANK: {
          if ("layout/novel_fragment_rank_0".equals(tag)) {
            return new NovelFragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_rank is invalid. Received: " + tag);
        }
        // Index 9, the classic-select rank page. Its item layout novel_rank_type_classic_select is
        // a separate entry at index 19 with its own tag.
        case  LAYOUT_NOVELFRAGMENTRANKCLASSICSELECT: {
          if ("layout/novel_fragment_rank_classic_select_0".equals(tag)) {
            return new NovelFragmentRankClassicSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_rank_classic_select is invalid. Received: " + tag);
        }
        // Index 10, the rank-complete fragment, which is distinct from index 1, the rank-complete
        // activity; their tags differ only in the activity or fragment part.
        case  LAYOUT_NOVELFRAGMENTRANKCOMPLETE: {
          if ("layout/novel_fragment_rank_complete_0".equals(tag)) {
            return new NovelFragmentRankCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_rank_complete is invalid. Received: " + tag);
        }
        // Index 11. A throw here leaves the caller with no binding at all; a known layout with a
        // bad tag never falls back to null.
        case  LAYOUT_NOVELFRAGMENTTAGPAGE: {
          if ("layout/novel_fragment_tag_page_0".equals(tag)) {
            return new NovelFragmentTagPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_tag_page is invalid. Received: " + tag);
        }
        // Index 12. Reaching any case means the view's tag was non-null, which is checked once
        // above for all thirty layouts.
        case  LAYOUT_NOVELLAYOUTCONTINUEREAD: {
          if ("layout/novel_layout_continue_read_0".equals(tag)) {
            return new NovelLayoutContinueReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_continue_read is invalid. Received: " + tag);
        }
        // Index 13, the bookshelf item; its page layout novel_fragment_book_shelf is at index 6.
        case  LAYOUT_NOVELLAYOUTITEMBOOKSHELF: {
          if ("layout/novel_layout_item_book_shelf_0".equals(tag)) {
            return new NovelLayoutItemBookShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_item_book_shelf is invalid. Received: " + tag);
        }
        // Index 14. Names with shared prefixes, like the two novel_layout_rank_item layouts at 14
        // and 15, are told apart only by the full tag string.
        case  LAYOUT_NOVELLAYOUTRANKITEMBOOKCONTENT: {
          if ("layout/novel_layout_rank_item_book_content_0".equals(tag)) {
            return new NovelLayoutRankItemBookContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_rank_item_book_content is invalid. Received: " + tag);
        }
        // Index 15, the rank title row, the neighbour of the book-content row at index 14.
        case  LAYOUT_NOVELLAYOUTRANKITEMRANKTITLE: {
          if ("layout/novel_layout_rank_item_rank_title_0".equals(tag)) {
            return new NovelLayoutRankItemRankTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_rank_item_rank_title is invalid. Received: " + tag);
        }
        // Index 16, the tag list item. A root carrying the tag-page tag
        // "layout/novel_fragment_tag_page_0" would throw here.
        case  LAYOUT_NOVELLAYOUTTAGLISTITEM: {
          if ("layout/novel_layout_tag_list_item_0".equals(tag)) {
            return new NovelLayoutTagListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_tag_list_item is invalid. Received: " + tag);
        }
        // Index 17, the module's main fragment. Like every other layout here, it is accepted only
        // with its single _0 tag.
        case  LAYOUT_NOVELMAINFRAGMENT: {
          if ("layout/novel_main_fragment_0".equals(tag)) {
            return new NovelMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_main_fragment is invalid. Received: " + tag);
        }
        // Index 18, the tab item of the rank-complete screens.
        case  LAYOUT_NOVELRANKCOMPLETETABITEM: {
          if ("layout/novel_rank_complete_tab_item_0".equals(tag)) {
            return new NovelRankCompleteTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_rank_complete_tab_item is invalid. Received: " + tag);
        }
        // Index 19, the classic-select item layout; its page is index 9.
        case  LAYOUT_NOVELRANKTYPECLASSICSELECT: {
          if ("layout/novel_rank_type_classic_select_0".equals(tag)) {
            return new NovelRankTypeClassicSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_rank_type_classic_select is invalid. Received: " + tag);
        }
        // Indexes 20 and 21 are the feed book item and the feed header. Each must carry its own
        // tag, so a header view cannot be bound as a book item.
        case  LAYOUT_NOVELRANKTYPEFEEDBOOK: {
          if ("layout/novel_rank_type_feed_book_0".equals(tag)) {
            return new NovelRankTypeFeedBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_rank_type_feed_book is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELRANKTYPEFEEDHEADER: {
          if ("layout/novel_rank_type_feed_header_0".equals(tag)) {
            return new NovelRankTypeFeedHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_rank_type_feed_header is invalid. Received: " + tag);
        }
        // Index 22, the hot rank container; its item layout is index 23.
        case  LAYOUT_NOVELRANKTYPEHOT: {
          if ("layout/novel_rank_type_hot_0".equals(tag)) {
            return new NovelRankTypeHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_rank_type_hot is invalid. Received: " + tag);
        }
        // Index 23. The hot item and hot container tags differ only by the _item part, and the
        // equality check keeps them from being swapped.
        case  LAYOUT_NOVELRANKTYPEHOTITEM: {
          if ("layout/novel_rank_type_hot_item_0".equals(tag)) {
            return new NovelRankTypeHotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_rank_type_hot_item is invalid. Received: " + tag);
        }
        // Index 24, the new-shelf rank type.
        case  LAYOUT_NOVELRANKTYPENEWSHELF: {
          if ("layout/novel_rank_type_new_shelf_0".equals(tag)) {
            return new NovelRankTypeNewShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_rank_type_new_shelf is invalid. Received: " + tag);
        }
        // Index 25, the plain rank type layout, which is not the rank page at index 8.
        case  LAYOUT_NOVELRANKTYPERANK: {
          if ("layout/novel_rank_type_rank_0".equals(tag)) {
            return new NovelRankTypeRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_rank_type_rank is invalid. Received: " + tag);
        }
        // Indexes 26 and 27 are the recommend header and recommend item, checked separately like
        // the feed pair.
        case  LAYOUT_NOVELRANKTYPERECOMMENDHEADER: {
          if ("layout/novel_rank_type_recommend_header_0".equals(tag)) {
            return new NovelRankTypeRecommendHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_rank_type_recommend_header is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELRANKTYPERECOMMENDITEM: {
          if ("layout/novel_rank_type_recommend_item_0".equals(tag)) {
            return new NovelRankTypeRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_rank_type_recommend_item is invalid. Received: " + tag);
        }
        // Index 28. The exceptions thrown here are unchecked, so callers only see them at runtime,
        // when this layout is inflated with a wrong tag.
        case  LAYOUT_NOVELRANKTYPESIXCOVER: {
          if ("layout/novel_rank_type_six_cover_0".equals(tag)) {
            return new NovelRankTypeSixCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_rank_type_six_cover is invalid. Received: " + tag);
        }
        // Index 29, the tag bottom pop; its item layout follows as the last index, 30.
        case  LAYOUT_NOVELTAGBOTTOMPOP: {
          if ("layout/novel_tag_bottom_pop_0".equals(tag)) {
            return new NovelTagBottomPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_tag_bottom_pop is invalid. Received: " + tag);
        }
        // Index 30, the last entry; the table and both tag switches end here.
        case  LAYOUT_NOVELTAGBOTTOMPOPITEM: {
          if ("layout/novel_tag_bottom_pop_item_0".equals(tag)) {
            return new NovelTagBottomPopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_tag_bottom_pop_item is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids this module does not own end here, and null tells the caller that this mapper has
    // no binding for them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always returns null: this mapper builds no binding from several root views, so an empty
    // array and a filled one get the same answer.
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown tag, so callers can treat 0 as no layout.
    if (tag == null) {
      return 0;
    }
    // The inverse of the tag check in getDataBinder. For example, "layout/novel_fragment_rank_0"
    // returns R.layout.novel_fragment_rank, while "layout/novel_fragment_rank_1" matches no case
    // and returns 0.
    switch(tag) {
      case "layout/novel_activity_rank_complete_0": return R.layout.novel_activity_rank_complete;
      case "layout/novel_activity_tag_content_0": return R.layout.novel_activity_tag_content;
      case "layout/novel_classify_fragment_0": return R.layout.novel_classify_fragment;
      case "layout/novel_classify_tab_item_0": return R.layout.novel_classify_tab_item;
      case "layout/novel_default_fragment_0": return R.layout.novel_default_fragment;
      case "layout/novel_fragment_book_shelf_0": return R.layout.novel_fragment_book_shelf;
      case "layout/novel_fragment_category_list_layout_0": return R.layout.novel_fragment_category_list_layout;
      case "layout/novel_fragment_rank_0": return R.layout.novel_fragment_rank;
      case "layout/novel_fragment_rank_classic_select_0": return R.layout.novel_fragment_rank_classic_select;
      case "layout/novel_fragment_rank_complete_0": return R.layout.novel_fragment_rank_complete;
      case "layout/novel_fragment_tag_page_0": return R.layout.novel_fragment_tag_page;
      case "layout/novel_layout_continue_read_0": return R.layout.novel_layout_continue_read;
      case "layout/novel_layout_item_book_shelf_0": return R.layout.novel_layout_item_book_shelf;
      case "layout/novel_layout_rank_item_book_content_0": return R.layout.novel_layout_rank_item_book_content;
      case "layout/novel_layout_rank_item_rank_title_0": return R.layout.novel_layout_rank_item_rank_title;
      case "layout/novel_layout_tag_list_item_0": return R.layout.novel_layout_tag_list_item;
      case "layout/novel_main_fragment_0": return R.layout.novel_main_fragment;
      case "layout/novel_rank_complete_tab_item_0": return R.layout.novel_rank_complete_tab_item;
      case "layout/novel_rank_type_classic_select_0": return R.layout.novel_rank_type_classic_select;
      case "layout/novel_rank_type_feed_book_0": return R.layout.novel_rank_type_feed_book;
      case "layout/novel_rank_type_feed_header_0": return R.layout.novel_rank_type_feed_header;
      case "layout/novel_rank_type_hot_0": return R.layout.novel_rank_type_hot;
      case "layout/novel_rank_type_hot_item_0": return R.layout.novel_rank_type_hot_item;
      case "layout/novel_rank_type_new_shelf_0": return R.layout.novel_rank_type_new_shelf;
      case "layout/novel_rank_type_rank_0": return R.layout.novel_rank_type_rank;
      case "layout/novel_rank_type_recommend_header_0": return R.layout.novel_rank_type_recommend_header;
      case "layout/novel_rank_type_recommend_item_0": return R.layout.novel_rank_type_recommend_item;
      case "layout/novel_rank_type_six_cover_0": return R.layout.novel_rank_type_six_cover;
      case "layout/novel_tag_bottom_pop_0": return R.layout.novel_tag_bottom_pop;
      case "layout/novel_tag_bottom_pop_item_0": return R.layout.novel_tag_bottom_pop_item;
    }
    // Unknown tags, including those of other modules' layouts, fall through to 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The inverse of BR: for example, 42 returns "vm" and 0 returns "_all".
    switch(localId) {
      case BR._all: return "_all";
      case BR.CHECKED_CHANGE_LISTENER: return "CHECKED_CHANGE_LISTENER";
      case BR.FIRST_ADAPTER: return "FIRST_ADAPTER";
      case BR.FIRST_ITEM_SHOW_LISTENER: return "FIRST_ITEM_SHOW_LISTENER";
      case BR.FIRST_LAYOUT_MANAGER: return "FIRST_LAYOUT_MANAGER";
      case BR.ITEM_BINDING: return "ITEM_BINDING";
      case BR.PAGE: return "PAGE";
      case BR.SECOND_ADAPTER: return "SECOND_ADAPTER";
      case BR.SECOND_LAYOUT_MANAGER: return "SECOND_LAYOUT_MANAGER";
      case BR.SHOW_LISTENER: return "SHOW_LISTENER";
      case BR.VIEW_MODEL: return "VIEW_MODEL";
      case BR.activity: return "activity";
      case BR.adapter: return "adapter";
      case BR.callback: return "callback";
      case BR.clickProxy: return "clickProxy";
      case BR.decoration: return "decoration";
      case BR.defaultPageCallback: return "defaultPageCallback";
      case BR.filterAdapter: return "filterAdapter";
      case BR.filterLayoutManager: return "filterLayoutManager";
      case BR.fragment: return "fragment";
      case BR.handler: return "handler";
      case BR.item: return "item";
      case BR.itemClick: return "itemClick";
      case BR.itemDecoration: return "itemDecoration";
      case BR.itemFragment: return "itemFragment";
      case BR.itemShowListener: return "itemShowListener";
      case BR.layoutManager: return "layoutManager";
      case BR.listener: return "listener";
      case BR.onGridClick: return "onGridClick";
      case BR.ownerFragment: return "ownerFragment";
      case BR.pageChangeCallback: return "pageChangeCallback";
      case BR.pageChangeListener: return "pageChangeListener";
      case BR.pageClickCallback: return "pageClickCallback";
      case BR.pageListener: return "pageListener";
      case BR.proxyClick: return "proxyClick";
      case BR.rVItemShowListener: return "rVItemShowListener";
      case BR.rankActivity: return "rankActivity";
      case BR.state: return "state";
      case BR.states: return "states";
      case BR.tabListener: return "tabListener";
      case BR.tabSelectedListener: return "tabSelectedListener";
      case BR.tags: return "tags";
      case BR.vm: return "vm";
    }
    // Ids outside BR, such as 43 or -1, return null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added. They cover the androidx base adapters, the strict
    // data binding library and the two shared app libraries, so their layouts and BR ids are
    // handled alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each call creates new mapper instances; none are shared between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
    // The list is built fresh on every call, so changing it does not affect later calls.
    return result;
  }
}
