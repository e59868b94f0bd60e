/*
 * Maps the mine module's layout resources to their data binding classes, and translates between
 * layout tags, layout ids and binding variable ids. getDataBinder looks a layout id up in
 * layoutIds to get an internal number from 1 to 52, checks that the root view carries a tag, and
 * hands off to one of two group methods. Each group method confirms that the tag names that exact
 * layout before it constructs the matching binding. getLayoutId goes the other way, from a tag
 * string to a layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a variable id
 * into its name through InnerBrLookup. The tables are filled once in static initializers and the
 * shown code only reads them afterwards, so the internal numbers, the case labels and the tag
 * strings must all stay in step.
 */
package com.zennora.reader.jinshu.module_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.databinding.MineActivityCollectionListBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityFollowBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityHistoryBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityJinshuAvatarBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityPersonalBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityProfileEditBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingAboutBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingAccountBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingAccountDeleteBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingAccountDeleteVerifyBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingDarkModeBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingNotificationBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingPermissionBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingProtectBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingSecondSecretBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityTeenagerBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityTeenagerOpenBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityTeenagerPasswordBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityTeenagerPasswordResetBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineAdapterTeenagerContentBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineBookItemListFragmentBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineCollectionListTabItemBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineCollectionTypeAudioBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineCollectionTypeNovelBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineDeleteCollectionPopViewLayoutBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineDeleteFollowPopViewLayoutBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineFeedItemListFragmentBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineFollowListLtemBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineFragmentLoginBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineFragmentPersonaclCenterTabBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineFragmentPersonalBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineHandlePublishFragmentBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineHandlePublishItemLongLayoutBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineHandlePublishItemSmallLayoutBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryAudioBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryHeaderBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryNoMoreBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryNovelAudioBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryNovelBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryPicBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryTextBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryVideoBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemAvatarContentBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemAvatarEmptyBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemAvatarFirstTipBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemAvatarTitleBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineLoginPopViewLayoutBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineMainFragmentBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineManageExamineFragmentBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineManagePublishActivityBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineManageTabItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The framework calls this mapper with a layout id and an inflated root view. It keeps no instance
 * state: every method reads the static tables, so any number of instances behave identically and
 * can share those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Translates an R.layout id into a dense internal number from 1 to 52 that the group switches
   * use. The capacity of 52 equals the number of entries put below. SparseIntArray.get returns 0
   * for a key that is absent, and getDataBinder relies on that 0 to mean "not a layout of this
   * module".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(52);

  static {
    // Numbers are handed out in the alphabetical order of the layout names, which is why
    // mine_activity_setting is 7 while its longer siblings follow it. Each number must equal the
    // case label that builds that layout's binding; if the two drift apart, a view gets the wrong
    // binding class or a tag mismatch exception.
    layoutIds.put(R.layout.mine_activity_collection_list, 1);
    layoutIds.put(R.layout.mine_activity_follow, 2);
    layoutIds.put(R.layout.mine_activity_history, 3);
    layoutIds.put(R.layout.mine_activity_jinshu_avatar, 4);
    layoutIds.put(R.layout.mine_activity_personal, 5);
    layoutIds.put(R.layout.mine_activity_profile_edit, 6);
    layoutIds.put(R.layout.mine_activity_setting, 7);
    layoutIds.put(R.layout.mine_activity_setting_about, 8);
    layoutIds.put(R.layout.mine_activity_setting_account, 9);
    layoutIds.put(R.layout.mine_activity_setting_account_delete, 10);
    layoutIds.put(R.layout.mine_activity_setting_account_delete_verify, 11);
    layoutIds.put(R.layout.mine_activity_setting_dark_mode, 12);
    layoutIds.put(R.layout.mine_activity_setting_notification, 13);
    layoutIds.put(R.layout.mine_activity_setting_permission, 14);
    layoutIds.put(R.layout.mine_activity_setting_protect, 15);
    layoutIds.put(R.layout.mine_activity_setting_second_secret, 16);
    layoutIds.put(R.layout.mine_activity_teenager, 17);
    layoutIds.put(R.layout.mine_activity_teenager_open, 18);
    layoutIds.put(R.layout.mine_activity_teenager_password, 19);
    layoutIds.put(R.layout.mine_activity_teenager_password_reset, 20);
    layoutIds.put(R.layout.mine_adapter_teenager_content, 21);
    layoutIds.put(R.layout.mine_book_item_list_fragment, 22);
    layoutIds.put(R.layout.mine_collection_list_tab_item, 23);
    layoutIds.put(R.layout.mine_collection_type_audio, 24);
    layoutIds.put(R.layout.mine_collection_type_novel, 25);
    layoutIds.put(R.layout.mine_delete_collection_pop_view_layout, 26);
    layoutIds.put(R.layout.mine_delete_follow_pop_view_layout, 27);
    layoutIds.put(R.layout.mine_feed_item_list_fragment, 28);
    layoutIds.put(R.layout.mine_follow_list_ltem, 29);
    layoutIds.put(R.layout.mine_fragment_login, 30);
    layoutIds.put(R.layout.mine_fragment_personacl_center_tab, 31);
    layoutIds.put(R.layout.mine_fragment_personal, 32);
    layoutIds.put(R.layout.mine_handle_publish_fragment, 33);
    layoutIds.put(R.layout.mine_handle_publish_item_long_layout, 34);
    layoutIds.put(R.layout.mine_handle_publish_item_small_layout, 35);
    layoutIds.put(R.layout.mine_history_audio, 36);
    layoutIds.put(R.layout.mine_history_header, 37);
    layoutIds.put(R.layout.mine_history_no_more, 38);
    layoutIds.put(R.layout.mine_history_novel, 39);
    layoutIds.put(R.layout.mine_history_novel_audio, 40);
    layoutIds.put(R.layout.mine_history_pic, 41);
    layoutIds.put(R.layout.mine_history_text, 42);
    layoutIds.put(R.layout.mine_history_video, 43);
    layoutIds.put(R.layout.mine_item_avatar_content, 44);
    layoutIds.put(R.layout.mine_item_avatar_empty, 45);
    layoutIds.put(R.layout.mine_item_avatar_first_tip, 46);
    layoutIds.put(R.layout.mine_item_avatar_title, 47);
    layoutIds.put(R.layout.mine_login_pop_view_layout, 48);
    layoutIds.put(R.layout.mine_main_fragment, 49);
    // Number 50 is the last one the first group handles, because (50 - 1) / 50 is 0.
    layoutIds.put(R.layout.mine_manage_examine_fragment, 50);
    // Numbers 51 and 52 give (51 - 1) / 50 = 1 and (52 - 1) / 50 = 1, so they are dispatched to
    // getBindingSecondGroup instead of the first group.
    layoutIds.put(R.layout.mine_manage_publish_activity, 51);
    layoutIds.put(R.layout.mine_manage_tab_item, 52);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module or library is absent here and yields 0, not an exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive numbers belong to this module. Returning null for the rest tells the caller
    // that this mapper does not handle the layout, so the lookup can continue elsewhere.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so each group method compares against the same
      // object without calling getTag again.
      final Object tag = view.getTag();
      // A known layout whose view has no tag fails here, before any group is chosen, with a
      // RuntimeException rather than the IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 internal ids
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return getBindingFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return getBindingSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids. Known ids always return from one of the two cases above, or
    // throw.
    return null;
  }

  /**
   * Handles internal numbers 1 to 50. Each case compares the tag against the single string that
   * names its layout, then either constructs the binding over the given view with the given
   * component or throws. internalId is the value from layoutIds, not an R.layout id.
   */
  public final ViewDataBinding getBindingFirstGroup(DataBindingComponent component, View view,
       int internalId, Object tag) {
    switch(internalId) {
      case  1:{
        // Calling equals on the string literal means a tag that is not a String, or not exactly
        // this text, simply fails the test without a cast or a NullPointerException.
        if ("layout/mine_activity_collection_list_0".equals(tag)) {
          return new MineActivityCollectionListBindingImpl(component, view);
        }
        // The message names the expected layout and includes the tag actually received, so a view
        // inflated from a different layout, or one whose tag was overwritten, can be told apart in
        // the log.
        throw new IllegalArgumentException("The tag for mine_activity_collection_list is invalid. Received: " + tag);
      }
      case  2:{
        if ("layout/mine_activity_follow_0".equals(tag)) {
          return new MineActivityFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_follow is invalid. Received: " + tag);
      }
      case  3:{
        if ("layout/mine_activity_history_0".equals(tag)) {
          return new MineActivityHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_history is invalid. Received: " + tag);
      }
      case  4:{
        if ("layout/mine_activity_jinshu_avatar_0".equals(tag)) {
          return new MineActivityJinshuAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_jinshu_avatar is invalid. Received: " + tag);
      }
      case  5:{
        if ("layout/mine_activity_personal_0".equals(tag)) {
          return new MineActivityPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_personal is invalid. Received: " + tag);
      }
      case  6:{
        if ("layout/mine_activity_profile_edit_0".equals(tag)) {
          return new MineActivityProfileEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_profile_edit is invalid. Received: " + tag);
      }
      case  7:{
        // The comparison is exact, so a view tagged for mine_activity_setting_about does not pass
        // this check even though its tag begins with the same text. It is rejected here and
        // accepted only by case 8.
        if ("layout/mine_activity_setting_0".equals(tag)) {
          return new MineActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
      }
      case  8:{
        if ("layout/mine_activity_setting_about_0".equals(tag)) {
          return new MineActivitySettingAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_setting_about is invalid. Received: " + tag);
      }
      case  9:{
        if ("layout/mine_activity_setting_account_0".equals(tag)) {
          return new MineActivitySettingAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_setting_account is invalid. Received: " + tag);
      }
      case  10:{
        // This check and the next case differ only by the _verify suffix. Exact equality keeps the
        // two delete screens from being confused with each other.
        if ("layout/mine_activity_setting_account_delete_0".equals(tag)) {
          return new MineActivitySettingAccountDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_setting_account_delete is invalid. Received: " + tag);
      }
      case  11:{
        if ("layout/mine_activity_setting_account_delete_verify_0".equals(tag)) {
          return new MineActivitySettingAccountDeleteVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_setting_account_delete_verify is invalid. Received: " + tag);
      }
      case  12:{
        if ("layout/mine_activity_setting_dark_mode_0".equals(tag)) {
          return new MineActivitySettingDarkModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_setting_dark_mode is invalid. Received: " + tag);
      }
      case  13:{
        if ("layout/mine_activity_setting_notification_0".equals(tag)) {
          return new MineActivitySettingNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_setting_notification is invalid. Received: " + tag);
      }
      case  14:{
        if ("layout/mine_activity_setting_permission_0".equals(tag)) {
          return new MineActivitySettingPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_setting_permission is invalid. Received: " + tag);
      }
      case  15:{
        if ("layout/mine_activity_setting_protect_0".equals(tag)) {
          return new MineActivitySettingProtectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_setting_protect is invalid. Received: " + tag);
      }
      case  16:{
        if ("layout/mine_activity_setting_second_secret_0".equals(tag)) {
          return new MineActivitySettingSecondSecretBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_setting_second_secret is invalid. Received: " + tag);
      }
      case  17:{
        if ("layout/mine_activity_teenager_0".equals(tag)) {
          return new MineActivityTeenagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_teenager is invalid. Received: " + tag);
      }
      case  18:{
        if ("layout/mine_activity_teenager_open_0".equals(tag)) {
          return new MineActivityTeenagerOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_teenager_open is invalid. Received: " + tag);
      }
      case  19:{
        if ("layout/mine_activity_teenager_password_0".equals(tag)) {
          return new MineActivityTeenagerPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_teenager_password is invalid. Received: " + tag);
      }
      case  20:{
        if ("layout/mine_activity_teenager_password_reset_0".equals(tag)) {
          return new MineActivityTeenagerPasswordResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_teenager_password_reset is invalid. Received: " + tag);
      }
      case  21:{
        if ("layout/mine_adapter_teenager_content_0".equals(tag)) {
          return new MineAdapterTeenagerContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_adapter_teenager_content is invalid. Received: " + tag);
      }
      case  22:{
        if ("layout/mine_book_item_list_fragment_0".equals(tag)) {
          return new MineBookItemListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_book_item_list_fragment is invalid. Received: " + tag);
      }
      case  23:{
        if ("layout/mine_collection_list_tab_item_0".equals(tag)) {
          return new MineCollectionListTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_collection_list_tab_item is invalid. Received: " + tag);
      }
      case  24:{
        if ("layout/mine_collection_type_audio_0".equals(tag)) {
          return new MineCollectionTypeAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_collection_type_audio is invalid. Received: " + tag);
      }
      case  25:{
        if ("layout/mine_collection_type_novel_0".equals(tag)) {
          return new MineCollectionTypeNovelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_collection_type_novel is invalid. Received: " + tag);
      }
      case  26:{
        if ("layout/mine_delete_collection_pop_view_layout_0".equals(tag)) {
          return new MineDeleteCollectionPopViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_delete_collection_pop_view_layout is invalid. Received: " + tag);
      }
      case  27:{
        if ("layout/mine_delete_follow_pop_view_layout_0".equals(tag)) {
          return new MineDeleteFollowPopViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_delete_follow_pop_view_layout is invalid. Received: " + tag);
      }
      case  28:{
        if ("layout/mine_feed_item_list_fragment_0".equals(tag)) {
          return new MineFeedItemListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_feed_item_list_fragment is invalid. Received: " + tag);
      }
      case  29:{
        // The tag string and the binding class must match the resource name character for
        // character as it is spelled. Correcting the spelling in one place alone would make every
        // inflation of this layout throw.
        if ("layout/mine_follow_list_ltem_0".equals(tag)) {
          return new MineFollowListLtemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_follow_list_ltem is invalid. Received: " + tag);
      }
      case  30:{
        if ("layout/mine_fragment_login_0".equals(tag)) {
          return new MineFragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_fragment_login is invalid. Received: " + tag);
      }
      case  31:{
        if ("layout/mine_fragment_personacl_center_tab_0".equals(tag)) {
          return new MineFragmentPersonaclCenterTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_fragment_personacl_center_tab is invalid. Received: " + tag);
      }
      case  32:{
        if ("layout/mine_fragment_personal_0".equals(tag)) {
          return new MineFragmentPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_fragment_personal is invalid. Received: " + tag);
      }
      case  33:{
        if ("layout/mine_handle_publish_fragment_0".equals(tag)) {
          return new MineHandlePublishFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_handle_publish_fragment is invalid. Received: " + tag);
      }
      case  34:{
        if ("layout/mine_handle_publish_item_long_layout_0".equals(tag)) {
          return new MineHandlePublishItemLongLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_handle_publish_item_long_layout is invalid. Received: " + tag);
      }
      case  35:{
        if ("layout/mine_handle_publish_item_small_layout_0".equals(tag)) {
          return new MineHandlePublishItemSmallLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_handle_publish_item_small_layout is invalid. Received: " + tag);
      }
      case  36:{
        if ("layout/mine_history_audio_0".equals(tag)) {
          return new MineHistoryAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_history_audio is invalid. Received: " + tag);
      }
      case  37:{
        if ("layout/mine_history_header_0".equals(tag)) {
          return new MineHistoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_history_header is invalid. Received: " + tag);
      }
      case  38:{
        if ("layout/mine_history_no_more_0".equals(tag)) {
          return new MineHistoryNoMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_history_no_more is invalid. Received: " + tag);
      }
      case  39:{
        // The mine_history_novel tag is checked before the longer mine_history_novel_audio tag in
        // case 40. Each case tests only its own string, so the order of the cases does not affect
        // which one matches.
        if ("layout/mine_history_novel_0".equals(tag)) {
          return new MineHistoryNovelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_history_novel is invalid. Received: " + tag);
      }
      case  40:{
        if ("layout/mine_history_novel_audio_0".equals(tag)) {
          return new MineHistoryNovelAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_history_novel_audio is invalid. Received: " + tag);
      }
      case  41:{
        if ("layout/mine_history_pic_0".equals(tag)) {
          return new MineHistoryPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_history_pic is invalid. Received: " + tag);
      }
      case  42:{
        if ("layout/mine_history_text_0".equals(tag)) {
          return new MineHistoryTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_history_text is invalid. Received: " + tag);
      }
      case  43:{
        if ("layout/mine_history_video_0".equals(tag)) {
          return new MineHistoryVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_history_video is invalid. Received: " + tag);
      }
      case  44:{
        if ("layout/mine_item_avatar_content_0".equals(tag)) {
          return new MineItemAvatarContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_item_avatar_content is invalid. Received: " + tag);
      }
      case  45:{
        if ("layout/mine_item_avatar_empty_0".equals(tag)) {
          return new MineItemAvatarEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_item_avatar_empty is invalid. Received: " + tag);
      }
      case  46:{
        if ("layout/mine_item_avatar_first_tip_0".equals(tag)) {
          return new MineItemAvatarFirstTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_item_avatar_first_tip is invalid. Received: " + tag);
      }
      case  47:{
        if ("layout/mine_item_avatar_title_0".equals(tag)) {
          return new MineItemAvatarTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_item_avatar_title is invalid. Received: " + tag);
      }
      case  48:{
        if ("layout/mine_login_pop_view_layout_0".equals(tag)) {
          return new MineLoginPopViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_login_pop_view_layout is invalid. Received: " + tag);
      }
      case  49:{
        if ("layout/mine_main_fragment_0".equals(tag)) {
          return new MineMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_main_fragment is invalid. Received: " + tag);
      }
      // The last case of the first group. A new layout that sorts into a position of 50 or lower
      // shifts every later number, so the case labels in both groups have to be renumbered
      // together.
      case  50:{
        if ("layout/mine_manage_examine_fragment_0".equals(tag)) {
          return new MineManageExamineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_manage_examine_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1..50. getDataBinder never passes such a value here,
    // but a direct caller would receive null instead of an exception.
    return null;
  }

  /**
   * Handles internal numbers 51 and 52, in the same way as the first group: an exact tag match
   * constructs the binding, and any other tag throws with the received value.
   */
  public final ViewDataBinding getBindingSecondGroup(DataBindingComponent component, View view,
       int internalId, Object tag) {
    switch(internalId) {
      case  51:{
        // Although this is the second group, the tag format is unchanged. It is the layout path,
        // the resource name and the _0 suffix.
        if ("layout/mine_manage_publish_activity_0".equals(tag)) {
          return new MineManagePublishActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_manage_publish_activity is invalid. Received: " + tag);
      }
      case  52:{
        if ("layout/mine_manage_tab_item_0".equals(tag)) {
          return new MineManageTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_manage_tab_item is invalid. Received: " + tag);
      }
    }
    // Any internalId other than 51 or 52 ends here with null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below cannot
    // go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same layoutIds lookup as the single view variant, with 0 for ids that are not in this
    // module.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose first view has no tag throws, just as in the single view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this variant returns null for all of this
    // module's layouts as well as unknown ones.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The null check comes first. A null tag therefore yields 0 directly instead of being looked
    // up in the map.
    if (tag == null) {
      return 0;
    }
    // The key is the full tag text. For example, "layout/mine_history_pic_0" gives
    // R.layout.mine_history_pic, while "mine_history_pic" without the prefix and suffix finds
    // nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing key is turned into 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * This returns the mappers of the libraries and modules whose layouts or BR ids this module
   * uses. The capacity of 6 equals the number of entries added. A new instance is created on each
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_login.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_video.DataBinderMapperImpl());
    // The list is built fresh and has no links to this mapper, so a caller can keep or modify it
    // without affecting later calls.
    return result;
  }

  /**
   * Binding variable ids for this module, mapped to their names. There are 28 entries with the ids
   * 0 to 27 and no gaps, matching the declared capacity.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 maps to the reserved name "_all" rather than a declared variable. Every other id maps
      // to a named variable.
      sKeys.put(0, "_all");
      // From id 1 onward the names are numbered in alphabetical order. Inserting a new name in the
      // middle shifts the ids of all names after it, so these ids are not stable across changes to
      // the variable set.
      sKeys.put(1, "activity");
      sKeys.put(2, "adapter");
      sKeys.put(3, "bean");
      sKeys.put(4, "changeProxy");
      sKeys.put(5, "checkChange");
      sKeys.put(6, "click");
      sKeys.put(7, "defaultPageClickCallback");
      sKeys.put(8, "editChange");
      sKeys.put(9, "fragment");
      sKeys.put(10, "introduceProxy");
      sKeys.put(11, "item");
      sKeys.put(12, "itemDecoration");
      sKeys.put(13, "layoutManager");
      sKeys.put(14, "listener");
      sKeys.put(15, "loadMoreListener");
      sKeys.put(16, "nickNameProxy");
      sKeys.put(17, "offsetChangedListener");
      sKeys.put(18, "pageCallback");
      sKeys.put(19, "pageFragment");
      sKeys.put(20, "parentFragment");
      sKeys.put(21, "refreshListener");
      sKeys.put(22, "tabLayoutListenerHandler");
      sKeys.put(23, "textChange");
      sKeys.put(24, "textWatcherFirst");
      sKeys.put(25, "textWatcherReInput");
      sKeys.put(26, "textWatcherSecond");
      // "vm" sorts last and so gets the highest id, 27. convertBrIdToString returns null for 28
      // and above.
      sKeys.put(27, "vm");
    }
  }

  /**
   * The reverse of the tag checks in the group methods: each tag string maps to the R.layout id of
   * its layout. It holds the same 52 layouts as layoutIds, and getLayoutId reads from it.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Every key has the form "layout/" plus the resource name plus "_0", and must be the same
      // text as the string tested in that layout's case. Adding a layout means adding it here, to
      // layoutIds and to a group switch.
      sKeys.put("layout/mine_activity_collection_list_0", R.layout.mine_activity_collection_list);
      sKeys.put("layout/mine_activity_follow_0", R.layout.mine_activity_follow);
      sKeys.put("layout/mine_activity_history_0", R.layout.mine_activity_history);
      sKeys.put("layout/mine_activity_jinshu_avatar_0", R.layout.mine_activity_jinshu_avatar);
      sKeys.put("layout/mine_activity_personal_0", R.layout.mine_activity_personal);
      sKeys.put("layout/mine_activity_profile_edit_0", R.layout.mine_activity_profile_edit);
      sKeys.put("layout/mine_activity_setting_0", R.layout.mine_activity_setting);
      sKeys.put("layout/mine_activity_setting_about_0", R.layout.mine_activity_setting_about);
      sKeys.put("layout/mine_activity_setting_account_0", R.layout.mine_activity_setting_account);
      sKeys.put("layout/mine_activity_setting_account_delete_0", R.layout.mine_activity_setting_account_delete);
      sKeys.put("layout/mine_activity_setting_account_delete_verify_0", R.layout.mine_activity_setting_account_delete_verify);
      sKeys.put("layout/mine_activity_setting_dark_mode_0", R.layout.mine_activity_setting_dark_mode);
      sKeys.put("layout/mine_activity_setting_notification_0", R.layout.mine_activity_setting_notification);
      sKeys.put("layout/mine_activity_setting_permission_0", R.layout.mine_activity_setting_permission);
      sKeys.put("layout/mine_activity_setting_protect_0", R.layout.mine_activity_setting_protect);
      sKeys.put("layout/mine_activity_setting_second_secret_0", R.layout.mine_activity_setting_second_secret);
      sKeys.put("layout/mine_activity_teenager_0", R.layout.mine_activity_teenager);
      sKeys.put("layout/mine_activity_teenager_open_0", R.layout.mine_activity_teenager_open);
      sKeys.put("layout/mine_activity_teenager_password_0", R.layout.mine_activity_teenager_password);
      sKeys.put("layout/mine_activity_teenager_password_reset_0", R.layout.mine_activity_teenager_password_reset);
      sKeys.put("layout/mine_adapter_teenager_content_0", R.layout.mine_adapter_teenager_content);
      sKeys.put("layout/mine_book_item_list_fragment_0", R.layout.mine_book_item_list_fragment);
      sKeys.put("layout/mine_collection_list_tab_item_0", R.layout.mine_collection_list_tab_item);
      sKeys.put("layout/mine_collection_type_audio_0", R.layout.mine_collection_type_audio);
      sKeys.put("layout/mine_collection_type_novel_0", R.layout.mine_collection_type_novel);
      sKeys.put("layout/mine_delete_collection_pop_view_layout_0", R.layout.mine_delete_collection_pop_view_layout);
      sKeys.put("layout/mine_delete_follow_pop_view_layout_0", R.layout.mine_delete_follow_pop_view_layout);
      sKeys.put("layout/mine_feed_item_list_fragment_0", R.layout.mine_feed_item_list_fragment);
      sKeys.put("layout/mine_follow_list_ltem_0", R.layout.mine_follow_list_ltem);
      sKeys.put("layout/mine_fragment_login_0", R.layout.mine_fragment_login);
      // The key keeps the resource name exactly as spelled, and must agree with the string tested
      // in case 31.
      sKeys.put("layout/mine_fragment_personacl_center_tab_0", R.layout.mine_fragment_personacl_center_tab);
      sKeys.put("layout/mine_fragment_personal_0", R.layout.mine_fragment_personal);
      sKeys.put("layout/mine_handle_publish_fragment_0", R.layout.mine_handle_publish_fragment);
      sKeys.put("layout/mine_handle_publish_item_long_layout_0", R.layout.mine_handle_publish_item_long_layout);
      sKeys.put("layout/mine_handle_publish_item_small_layout_0", R.layout.mine_handle_publish_item_small_layout);
      sKeys.put("layout/mine_history_audio_0", R.layout.mine_history_audio);
      sKeys.put("layout/mine_history_header_0", R.layout.mine_history_header);
      sKeys.put("layout/mine_history_no_more_0", R.layout.mine_history_no_more);
      sKeys.put("layout/mine_history_novel_0", R.layout.mine_history_novel);
      sKeys.put("layout/mine_history_novel_audio_0", R.layout.mine_history_novel_audio);
      sKeys.put("layout/mine_history_pic_0", R.layout.mine_history_pic);
      sKeys.put("layout/mine_history_text_0", R.layout.mine_history_text);
      sKeys.put("layout/mine_history_video_0", R.layout.mine_history_video);
      sKeys.put("layout/mine_item_avatar_content_0", R.layout.mine_item_avatar_content);
      sKeys.put("layout/mine_item_avatar_empty_0", R.layout.mine_item_avatar_empty);
      sKeys.put("layout/mine_item_avatar_first_tip_0", R.layout.mine_item_avatar_first_tip);
      sKeys.put("layout/mine_item_avatar_title_0", R.layout.mine_item_avatar_title);
      sKeys.put("layout/mine_login_pop_view_layout_0", R.layout.mine_login_pop_view_layout);
      sKeys.put("layout/mine_main_fragment_0", R.layout.mine_main_fragment);
      sKeys.put("layout/mine_manage_examine_fragment_0", R.layout.mine_manage_examine_fragment);
      // These two tags lead to layouts numbered 51 and 52, the ones built by
      // getBindingSecondGroup. The order of insertion does not matter for a HashMap lookup.
      sKeys.put("layout/mine_manage_publish_activity_0", R.layout.mine_manage_publish_activity);
      sKeys.put("layout/mine_manage_tab_item_0", R.layout.mine_manage_tab_item);
    }
  }
}
