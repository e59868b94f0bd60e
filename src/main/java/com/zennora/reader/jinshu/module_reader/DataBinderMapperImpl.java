/*
 * Connects this module's layout resources to the binding classes that wrap them, for the androidx
 * DataBinding framework. The layout-based getDataBinder turns a layout resource id into a local
 * code from 1 to 22 through layoutIdCodes. It then checks the root view's tag against the one tag
 * expected for that layout and only then builds the binding. getLayoutId goes the other way, from
 * a tag string to a resource id, and convertBrIdToString turns a binding-variable id into its
 * name. collectDependencies returns six mappers of other libraries and modules. All lookup tables
 * are static, filled once by static initializers when a class loads, and only read by the methods.
 */
package com.zennora.reader.jinshu.module_reader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.databinding.ReaderActivityAudioReaderBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderAdViewLayoutBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderAudioPhonographViewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookActivityBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookFragmentBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookMenuBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBottomPopReaderCoverBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBottomProgressBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterListAdapterBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDialogBookChapterListBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgItemBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgLayoutBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderPlayThisPageBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderProtectEyeBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderPullMarkBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderPurenessFragmentBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderRightMenuViewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderRightMenuViewNewBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderSettingMoreLayoutBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderStepChapterTipBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderTestActivityModuleReaderMainBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderTestBookShelfItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own, since every method reads only the static tables or builds
 * new objects. Any number of instances therefore give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes run from 1 to 22 with no gaps and never use 0, because SparseIntArray.get
   * returns 0 for a key it does not hold. A layout id missing from layoutIdCodes thus reads as 0,
   * and the "> 0" test in getDataBinder can tell it apart from every real code.
   */
  private static final int LAYOUT_READERACTIVITYAUDIOREADER = 1;

  private static final int LAYOUT_READERADVIEWLAYOUT = 2;

  private static final int LAYOUT_READERAUDIOPHONOGRAPHVIEW = 3;

  private static final int LAYOUT_READERBOOKACTIVITY = 4;

  private static final int LAYOUT_READERBOOKFRAGMENT = 5;

  private static final int LAYOUT_READERBOOKMENU = 6;

  private static final int LAYOUT_READERBOTTOMPOPREADERCOVER = 7;

  private static final int LAYOUT_READERBOTTOMPROGRESS = 8;

  private static final int LAYOUT_READERCHAPTERLISTADAPTER = 9;

  private static final int LAYOUT_READERDIALOGBOOKCHAPTERLIST = 10;

  private static final int LAYOUT_READERMOREBGITEM = 11;

  private static final int LAYOUT_READERMOREBGLAYOUT = 12;

  private static final int LAYOUT_READERPLAYTHISPAGE = 13;

  private static final int LAYOUT_READERPROTECTEYE = 14;

  private static final int LAYOUT_READERPULLMARK = 15;

  private static final int LAYOUT_READERPURENESSFRAGMENT = 16;

  private static final int LAYOUT_READERRIGHTMENUVIEW = 17;

  private static final int LAYOUT_READERRIGHTMENUVIEWNEW = 18;

  private static final int LAYOUT_READERSETTINGMORELAYOUT = 19;

  private static final int LAYOUT_READERSTEPCHAPTERTIP = 20;

  private static final int LAYOUT_READERTESTACTIVITYMODULEREADERMAIN = 21;

  private static final int LAYOUT_READERTESTBOOKSHELFITEM = 22;

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // For a resource id that was never put into layoutIdCodes, such as a layout owned by another
      // module, get yields 0. The method then skips every check and returns null.
      int localizedLayoutId = layoutIdCodes.get(layoutId);
      // Only the 22 layouts registered in the static block below pass this test, so each later
      // check applies just to this module's own layouts.
      if(localizedLayoutId > 0) {
          final Object tag = view.getTag();
          // For a known layout, a missing tag is an error, not a reason to return null. The tag is
          // the only proof of which layout the view came from.
          if(tag == null) {
              throw new RuntimeException("view must have a tag");
          }
          // Every local code has its own case, so any code above 0 either builds a binding or
          // throws inside the switch. Each case accepts exactly one tag: the layout name with
          // "layout/" in front and "_0" at the end. For example, id R.layout.reader_book_menu maps
          // to code 6, and its case accepts only "layout/reader_book_menu_0".
          switch(localizedLayoutId) {
              case  LAYOUT_READERACTIVITYAUDIOREADER: {
                  // The string literal is the receiver of equals, so the tag may be any Object. A
                  // tag that is not a String, or a different string, just compares false and falls
                  // through to the throw.
                  if("layout/reader_activity_audio_reader_0".equals(tag)) {
                      return new ReaderActivityAudioReaderBindingImpl(component, view);
                  }
                  // The message names the expected layout and the tag actually received, so a view
                  // inflated from one layout but passed with another layout's id is easy to spot.
                  throw new IllegalArgumentException("The tag for reader_activity_audio_reader is invalid. Received: " + tag);
              }
              case  LAYOUT_READERADVIEWLAYOUT: {
                  if("layout/reader_ad_view_layout_0".equals(tag)) {
                      return new ReaderAdViewLayoutBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_ad_view_layout is invalid. Received: " + tag);
              }
              case  LAYOUT_READERAUDIOPHONOGRAPHVIEW: {
                  if("layout/reader_audio_phonograph_view_0".equals(tag)) {
                      return new ReaderAudioPhonographViewBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_audio_phonograph_view is invalid. Received: " + tag);
              }
              case  LAYOUT_READERBOOKACTIVITY: {
                  if("layout/reader_book_activity_0".equals(tag)) {
                      return new ReaderBookActivityBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_book_activity is invalid. Received: " + tag);
              }
              case  LAYOUT_READERBOOKFRAGMENT: {
                  if("layout/reader_book_fragment_0".equals(tag)) {
                      return new ReaderBookFragmentBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_book_fragment is invalid. Received: " + tag);
              }
              // Same pattern as every case: a matching tag builds ReaderBookMenuBindingImpl with
              // the given component and view, and any other tag throws.
              case  LAYOUT_READERBOOKMENU: {
                  if("layout/reader_book_menu_0".equals(tag)) {
                      return new ReaderBookMenuBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_book_menu is invalid. Received: " + tag);
              }
              case  LAYOUT_READERBOTTOMPOPREADERCOVER: {
                  if("layout/reader_bottom_pop_reader_cover_0".equals(tag)) {
                      return new ReaderBottomPopReaderCoverBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_bottom_pop_reader_cover is invalid. Received: " + tag);
              }
              case  LAYOUT_READERBOTTOMPROGRESS: {
                  if("layout/reader_bottom_progress_0".equals(tag)) {
                      return new ReaderBottomProgressBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_bottom_progress is invalid. Received: " + tag);
              }
              case  LAYOUT_READERCHAPTERLISTADAPTER: {
                  if("layout/reader_chapter_list_adapter_0".equals(tag)) {
                      return new ReaderChapterListAdapterBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_chapter_list_adapter is invalid. Received: " + tag);
              }
              case  LAYOUT_READERDIALOGBOOKCHAPTERLIST: {
                  if("layout/reader_dialog_book_chapter_list_0".equals(tag)) {
                      return new ReaderDialogBookChapterListBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_dialog_book_chapter_list is invalid. Received: " + tag);
              }
              case  LAYOUT_READERMOREBGITEM: {
                  if("layout/reader_more_bg_item_0".equals(tag)) {
                      return new ReaderMoreBgItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_more_bg_item is invalid. Received: " + tag);
              }
              // The more_bg item and the more_bg layout have separate codes and tags, so a view
              // from one is rejected if it is passed with the other's id.
              case  LAYOUT_READERMOREBGLAYOUT: {
                  if("layout/reader_more_bg_layout_0".equals(tag)) {
                      return new ReaderMoreBgLayoutBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_more_bg_layout is invalid. Received: " + tag);
              }
              case  LAYOUT_READERPLAYTHISPAGE: {
                  if("layout/reader_play_this_page_0".equals(tag)) {
                      return new ReaderPlayThisPageBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_play_this_page is invalid. Received: " + tag);
              }
              case  LAYOUT_READERPROTECTEYE: {
                  if("layout/reader_protect_eye_0".equals(tag)) {
                      return new ReaderProtectEyeBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_protect_eye is invalid. Received: " + tag);
              }
              case  LAYOUT_READERPULLMARK: {
                  if("layout/reader_pull_mark_0".equals(tag)) {
                      return new ReaderPullMarkBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_pull_mark is invalid. Received: " + tag);
              }
              case  LAYOUT_READERPURENESSFRAGMENT: {
                  if("layout/reader_pureness_fragment_0".equals(tag)) {
                      return new ReaderPurenessFragmentBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_pureness_fragment is invalid. Received: " + tag);
              }
              case  LAYOUT_READERRIGHTMENUVIEW: {
                  if("layout/reader_right_menu_view_0".equals(tag)) {
                      return new ReaderRightMenuViewBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_right_menu_view is invalid. Received: " + tag);
              }
              // reader_right_menu_view and reader_right_menu_view_new are separate layouts with
              // separate codes 17 and 18. Each accepts only its own tag, so the two are never
              // interchangeable here.
              case  LAYOUT_READERRIGHTMENUVIEWNEW: {
                  if("layout/reader_right_menu_view_new_0".equals(tag)) {
                      return new ReaderRightMenuViewNewBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_right_menu_view_new is invalid. Received: " + tag);
              }
              case  LAYOUT_READERSETTINGMORELAYOUT: {
                  if("layout/reader_setting_more_layout_0".equals(tag)) {
                      return new ReaderSettingMoreLayoutBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_setting_more_layout is invalid. Received: " + tag);
              }
              case  LAYOUT_READERSTEPCHAPTERTIP: {
                  if("layout/reader_step_chapter_tip_0".equals(tag)) {
                      return new ReaderStepChapterTipBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_step_chapter_tip is invalid. Received: " + tag);
              }
              case  LAYOUT_READERTESTACTIVITYMODULEREADERMAIN: {
                  if("layout/reader_test_activity_module_reader_main_0".equals(tag)) {
                      return new ReaderTestActivityModuleReaderMainBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_test_activity_module_reader_main is invalid. Received: " + tag);
              }
              // This is the last of the 22 cases. Adding a layout needs a new constant, a new
              // case, a layoutIdCodes entry and an InnerLayoutIdLookup entry that all agree.
              case  LAYOUT_READERTESTBOOKSHELFITEM: {
                  if("layout/reader_test_book_shelf_item_0".equals(tag)) {
                      return new ReaderTestBookShelfItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for reader_test_book_shelf_item is invalid. Received: " + tag);
              }
          }
      }
      // This is reached only when the local code was 0, because every case in the switch returns
      // or throws.
      return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
      // A null or empty array returns null before views[0] is read, which keeps the index access
      // below from failing.
      if(views == null || views.length == 0) {
          return null;
      }
      // Only the first view's tag is checked. No path in this method builds a binding, so it
      // either throws on a missing tag or returns null.
      int localizedLayoutId = layoutIdCodes.get(layoutId);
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
      // A null tag gives 0, the same result as a tag absent from the table.
      if (tag == null) {
          return 0;
      }
      // HashMap.get returns null for an unknown tag. Returning tmpVal directly would unbox null
      // and throw NullPointerException, so the conditional maps that case to 0.
      Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
      return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
      // SparseArray.get returns null for any id outside 0 to 16, so callers can receive null here.
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of mappers added below; adding a dependency only grows
    // the list, it does not break it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The list keeps the order of these adds. Every call builds six new mapper instances rather
    // than reusing earlier ones.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_ad.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_video.DataBinderMapperImpl());
    return result;
  }

  /**
   * The keys are layout resource ids and the values are the local codes 1 to 22. The map is public
   * and mutable, but only the static block below writes to it.
   */
  public static final SparseIntArray layoutIdCodes = new SparseIntArray(22);

  static {
      // This block runs once when the class is loaded, before any method can read the map. Each
      // put must pair a layout with the constant whose case in getDataBinder checks that same
      // layout's tag.
      layoutIdCodes.put(R.layout.reader_activity_audio_reader, LAYOUT_READERACTIVITYAUDIOREADER);
      layoutIdCodes.put(R.layout.reader_ad_view_layout, LAYOUT_READERADVIEWLAYOUT);
      layoutIdCodes.put(R.layout.reader_audio_phonograph_view, LAYOUT_READERAUDIOPHONOGRAPHVIEW);
      layoutIdCodes.put(R.layout.reader_book_activity, LAYOUT_READERBOOKACTIVITY);
      layoutIdCodes.put(R.layout.reader_book_fragment, LAYOUT_READERBOOKFRAGMENT);
      layoutIdCodes.put(R.layout.reader_book_menu, LAYOUT_READERBOOKMENU);
      layoutIdCodes.put(R.layout.reader_bottom_pop_reader_cover, LAYOUT_READERBOTTOMPOPREADERCOVER);
      layoutIdCodes.put(R.layout.reader_bottom_progress, LAYOUT_READERBOTTOMPROGRESS);
      layoutIdCodes.put(R.layout.reader_chapter_list_adapter, LAYOUT_READERCHAPTERLISTADAPTER);
      layoutIdCodes.put(R.layout.reader_dialog_book_chapter_list, LAYOUT_READERDIALOGBOOKCHAPTERLIST);
      layoutIdCodes.put(R.layout.reader_more_bg_item, LAYOUT_READERMOREBGITEM);
      layoutIdCodes.put(R.layout.reader_more_bg_layout, LAYOUT_READERMOREBGLAYOUT);
      layoutIdCodes.put(R.layout.reader_play_this_page, LAYOUT_READERPLAYTHISPAGE);
      layoutIdCodes.put(R.layout.reader_protect_eye, LAYOUT_READERPROTECTEYE);
      layoutIdCodes.put(R.layout.reader_pull_mark, LAYOUT_READERPULLMARK);
      layoutIdCodes.put(R.layout.reader_pureness_fragment, LAYOUT_READERPURENESSFRAGMENT);
      layoutIdCodes.put(R.layout.reader_right_menu_view, LAYOUT_READERRIGHTMENUVIEW);
      layoutIdCodes.put(R.layout.reader_right_menu_view_new, LAYOUT_READERRIGHTMENUVIEWNEW);
      layoutIdCodes.put(R.layout.reader_setting_more_layout, LAYOUT_READERSETTINGMORELAYOUT);
      layoutIdCodes.put(R.layout.reader_step_chapter_tip, LAYOUT_READERSTEPCHAPTERTIP);
      layoutIdCodes.put(R.layout.reader_test_activity_module_reader_main, LAYOUT_READERTESTACTIVITYMODULEREADERMAIN);
      // There are 22 entries here, matching the capacity given above and the 22 constants.
      layoutIdCodes.put(R.layout.reader_test_book_shelf_item, LAYOUT_READERTESTBOOKSHELFITEM);
  }

  /**
   * Maps binding-variable ids to their names for convertBrIdToString. The table is filled once
   * when this nested class is first used.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 17 covers ids 0 to 16.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
        // After "_all" at id 0, the names run in order of character code, with capitals before
        // lowercase. That is why "adBannerListener" and "adViewListener" come before "adapter".
        sKeys.put(0, "_all");
        sKeys.put(1, "adBannerListener");
        sKeys.put(2, "adViewListener");
        sKeys.put(3, "adapter");
        sKeys.put(4, "bean");
        sKeys.put(5, "bgAdapter");
        sKeys.put(6, "chapterLayoutManager");
        sKeys.put(7, "chapterSeekBarListener");
        sKeys.put(8, "click");
        sKeys.put(9, "helper");
        sKeys.put(10, "layoutManager");
        sKeys.put(11, "lightSeekBarListener");
        sKeys.put(12, "presenter");
        sKeys.put(13, "readViewHelper");
        sKeys.put(14, "rightMenuListener");
        sKeys.put(15, "sortState");
        sKeys.put(16, "vm");
    }
  }

  /**
   * Maps each root-view tag to its layout resource id, the reverse of the tag checks in
   * getDataBinder. An initial capacity of 22 is rounded up by HashMap to 32 with a resize
   * threshold of 24. All 22 entries therefore fit without rehashing.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
        // Worked trace: getLayoutId("layout/reader_book_menu_0") returns
        // R.layout.reader_book_menu. layoutIdCodes turns that id into 6, and getDataBinder then
        // builds ReaderBookMenuBindingImpl for a view carrying this same tag.
        sKeys.put("layout/reader_activity_audio_reader_0", R.layout.reader_activity_audio_reader);
        sKeys.put("layout/reader_ad_view_layout_0", R.layout.reader_ad_view_layout);
        sKeys.put("layout/reader_audio_phonograph_view_0", R.layout.reader_audio_phonograph_view);
        sKeys.put("layout/reader_book_activity_0", R.layout.reader_book_activity);
        sKeys.put("layout/reader_book_fragment_0", R.layout.reader_book_fragment);
        sKeys.put("layout/reader_book_menu_0", R.layout.reader_book_menu);
        sKeys.put("layout/reader_bottom_pop_reader_cover_0", R.layout.reader_bottom_pop_reader_cover);
        sKeys.put("layout/reader_bottom_progress_0", R.layout.reader_bottom_progress);
        sKeys.put("layout/reader_chapter_list_adapter_0", R.layout.reader_chapter_list_adapter);
        sKeys.put("layout/reader_dialog_book_chapter_list_0", R.layout.reader_dialog_book_chapter_list);
        sKeys.put("layout/reader_more_bg_item_0", R.layout.reader_more_bg_item);
        sKeys.put("layout/reader_more_bg_layout_0", R.layout.reader_more_bg_layout);
        sKeys.put("layout/reader_play_this_page_0", R.layout.reader_play_this_page);
        sKeys.put("layout/reader_protect_eye_0", R.layout.reader_protect_eye);
        sKeys.put("layout/reader_pull_mark_0", R.layout.reader_pull_mark);
        sKeys.put("layout/reader_pureness_fragment_0", R.layout.reader_pureness_fragment);
        sKeys.put("layout/reader_right_menu_view_0", R.layout.reader_right_menu_view);
        sKeys.put("layout/reader_right_menu_view_new_0", R.layout.reader_right_menu_view_new);
        sKeys.put("layout/reader_setting_more_layout_0", R.layout.reader_setting_more_layout);
        sKeys.put("layout/reader_step_chapter_tip_0", R.layout.reader_step_chapter_tip);
        sKeys.put("layout/reader_test_activity_module_reader_main_0", R.layout.reader_test_activity_module_reader_main);
        // Each tag here must match the literal in its getDataBinder case character for character.
        // A mismatch makes getLayoutId return 0 or makes getDataBinder throw.
        sKeys.put("layout/reader_test_book_shelf_item_0", R.layout.reader_test_book_shelf_item);
    }
  }
}
