package com.zennora.reader.wangshu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.databinding.JsLayoutVipPrivilegeBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityAccountDeleteVerifyBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityAccountSettingBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityAdSplashBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityCollectionBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityHistoryBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityMainBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityMineBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityOrderHistoryBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivitySettingAccountDeleteBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivitySplashBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityVipBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentAdDrawBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentCollectionBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentCollectionExpisodesBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentCollectionPlayBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentCommonCardBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentDefaultBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentFavoriteBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentHomeBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMainContainerBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMainFragmentBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMineBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMineBookCollectionBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMineFavoriteBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentRankBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentRecommentBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentRecommentVideoPlayBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentSlideMainContainerBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentTagListBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentTagPageBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutBookMineCollectionItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionAgainRewardUnlockPopBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionLockPopBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionLockPopV2BindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionLockSuccessBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionPageBottomBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCommonCardItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutContinueWatchBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutGoCollectionGuideViewBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutHomeCardItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemCollectionExposodesBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemFavoriteBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemHomeCollectBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemOrderBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemUpdataDescBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutLoadingPopBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutMineFavoriteItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutMineSettingBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutMobileNetworkRemidBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutPrivacyPolicyBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutRecommentBottomViewBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutRecommentBottomViewNewBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutTabItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutTagCollectItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutTagTabItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutUpdataVersionPopBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutVipPageBottomBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeFourCoverBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeHotBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeHotItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeRecommendHeaderBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeRecommendItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeSixCoverBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This resolves this module's data binding layouts. A resource id is first mapped to a dense
 * internal id from 1 to 64. That internal id then chooses one of two switch methods, and each
 * switch builds the binding class for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids must stay at 1 or above and must be unique. 0 is the lookup miss value, and the
   * value minus 1, divided by 50, chooses the switch method.
   */
  private static final int LAYOUT_JSLAYOUTVIPPRIVILEGE = 1;

  private static final int LAYOUT_WSACTIVITYACCOUNTDELETEVERIFY = 2;

  private static final int LAYOUT_WSACTIVITYACCOUNTSETTING = 3;

  private static final int LAYOUT_WSACTIVITYADSPLASH = 4;

  private static final int LAYOUT_WSACTIVITYCOLLECTION = 5;

  private static final int LAYOUT_WSACTIVITYHISTORY = 6;

  private static final int LAYOUT_WSACTIVITYMAIN = 7;

  private static final int LAYOUT_WSACTIVITYMINE = 8;

  private static final int LAYOUT_WSACTIVITYORDERHISTORY = 9;

  private static final int LAYOUT_WSACTIVITYSETTINGACCOUNTDELETE = 10;

  private static final int LAYOUT_WSACTIVITYSPLASH = 11;

  private static final int LAYOUT_WSACTIVITYVIP = 12;

  private static final int LAYOUT_WSFRAGMENTADDRAW = 13;

  private static final int LAYOUT_WSFRAGMENTCOLLECTION = 14;

  private static final int LAYOUT_WSFRAGMENTCOLLECTIONEXPISODES = 15;

  private static final int LAYOUT_WSFRAGMENTCOLLECTIONPLAY = 16;

  private static final int LAYOUT_WSFRAGMENTCOMMONCARD = 17;

  private static final int LAYOUT_WSFRAGMENTDEFAULT = 18;

  private static final int LAYOUT_WSFRAGMENTFAVORITE = 19;

  private static final int LAYOUT_WSFRAGMENTHOME = 20;

  private static final int LAYOUT_WSFRAGMENTMAINCONTAINER = 21;

  private static final int LAYOUT_WSFRAGMENTMAINFRAGMENT = 22;

  private static final int LAYOUT_WSFRAGMENTMINE = 23;

  private static final int LAYOUT_WSFRAGMENTMINEBOOKCOLLECTION = 24;

  private static final int LAYOUT_WSFRAGMENTMINEFAVORITE = 25;

  private static final int LAYOUT_WSFRAGMENTRANK = 26;

  private static final int LAYOUT_WSFRAGMENTRECOMMENT = 27;

  private static final int LAYOUT_WSFRAGMENTRECOMMENTVIDEOPLAY = 28;

  private static final int LAYOUT_WSFRAGMENTSLIDEMAINCONTAINER = 29;

  private static final int LAYOUT_WSFRAGMENTTAGLIST = 30;

  private static final int LAYOUT_WSFRAGMENTTAGPAGE = 31;

  private static final int LAYOUT_WSLAYOUTBOOKMINECOLLECTIONITEM = 32;

  private static final int LAYOUT_WSLAYOUTCOLLECTIONAGAINREWARDUNLOCKPOP = 33;

  private static final int LAYOUT_WSLAYOUTCOLLECTIONLOCKPOP = 34;

  private static final int LAYOUT_WSLAYOUTCOLLECTIONLOCKPOPV2 = 35;

  private static final int LAYOUT_WSLAYOUTCOLLECTIONLOCKSUCCESS = 36;

  private static final int LAYOUT_WSLAYOUTCOLLECTIONPAGEBOTTOM = 37;

  private static final int LAYOUT_WSLAYOUTCOMMONCARDITEM = 38;

  private static final int LAYOUT_WSLAYOUTCONTINUEWATCH = 39;

  private static final int LAYOUT_WSLAYOUTGOCOLLECTIONGUIDEVIEW = 40;

  private static final int LAYOUT_WSLAYOUTHOMECARDITEM = 41;

  private static final int LAYOUT_WSLAYOUTITEMCOLLECTIONEXPOSODES = 42;

  private static final int LAYOUT_WSLAYOUTITEMFAVORITE = 43;

  private static final int LAYOUT_WSLAYOUTITEMHOMECOLLECT = 44;

  private static final int LAYOUT_WSLAYOUTITEMORDER = 45;

  private static final int LAYOUT_WSLAYOUTITEMUPDATADESC = 46;

  private static final int LAYOUT_WSLAYOUTLOADINGPOP = 47;

  private static final int LAYOUT_WSLAYOUTMINEFAVORITEITEM = 48;

  private static final int LAYOUT_WSLAYOUTMINESETTING = 49;

  private static final int LAYOUT_WSLAYOUTMOBILENETWORKREMID = 50;

  private static final int LAYOUT_WSLAYOUTPRIVACYPOLICY = 51;

  private static final int LAYOUT_WSLAYOUTRECOMMENTBOTTOMVIEW = 52;

  private static final int LAYOUT_WSLAYOUTRECOMMENTBOTTOMVIEWNEW = 53;

  private static final int LAYOUT_WSLAYOUTTABITEM = 54;

  private static final int LAYOUT_WSLAYOUTTAGCOLLECTITEM = 55;

  private static final int LAYOUT_WSLAYOUTTAGTABITEM = 56;

  private static final int LAYOUT_WSLAYOUTUPDATAVERSIONPOP = 57;

  private static final int LAYOUT_WSLAYOUTVIPPAGEBOTTOM = 58;

  private static final int LAYOUT_WSRANKTYPEFOURCOVER = 59;

  private static final int LAYOUT_WSRANKTYPEHOT = 60;

  private static final int LAYOUT_WSRANKTYPEHOTITEM = 61;

  private static final int LAYOUT_WSRANKTYPERECOMMENDHEADER = 62;

  private static final int LAYOUT_WSRANKTYPERECOMMENDITEM = 63;

  private static final int LAYOUT_WSRANKTYPESIXCOVER = 64;

  /**
   * Keys are R.layout resource ids and values are the internal ids defined above. The capacity of
   * 64 matches the number of puts in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Each resource id must be put once. A second put for the same key replaces the first, which
    // would silently send that layout to a different case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.js_layout_vip_privilege, LAYOUT_JSLAYOUTVIPPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_account_delete_verify, LAYOUT_WSACTIVITYACCOUNTDELETEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_account_setting, LAYOUT_WSACTIVITYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_ad_splash, LAYOUT_WSACTIVITYADSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_collection, LAYOUT_WSACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_history, LAYOUT_WSACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_main, LAYOUT_WSACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_mine, LAYOUT_WSACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_order_history, LAYOUT_WSACTIVITYORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_setting_account_delete, LAYOUT_WSACTIVITYSETTINGACCOUNTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_splash, LAYOUT_WSACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_vip, LAYOUT_WSACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_ad_draw, LAYOUT_WSFRAGMENTADDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_collection, LAYOUT_WSFRAGMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_collection_expisodes, LAYOUT_WSFRAGMENTCOLLECTIONEXPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_collection_play, LAYOUT_WSFRAGMENTCOLLECTIONPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_common_card, LAYOUT_WSFRAGMENTCOMMONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_default, LAYOUT_WSFRAGMENTDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_favorite, LAYOUT_WSFRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_home, LAYOUT_WSFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_main_container, LAYOUT_WSFRAGMENTMAINCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_main_fragment, LAYOUT_WSFRAGMENTMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_mine, LAYOUT_WSFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_mine_book_collection, LAYOUT_WSFRAGMENTMINEBOOKCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_mine_favorite, LAYOUT_WSFRAGMENTMINEFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_rank, LAYOUT_WSFRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_recomment, LAYOUT_WSFRAGMENTRECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_recomment_video_play, LAYOUT_WSFRAGMENTRECOMMENTVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_slide_main_container, LAYOUT_WSFRAGMENTSLIDEMAINCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_tag_list, LAYOUT_WSFRAGMENTTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_tag_page, LAYOUT_WSFRAGMENTTAGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_book_mine_collection_item, LAYOUT_WSLAYOUTBOOKMINECOLLECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_collection_again_reward_unlock_pop, LAYOUT_WSLAYOUTCOLLECTIONAGAINREWARDUNLOCKPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_collection_lock_pop, LAYOUT_WSLAYOUTCOLLECTIONLOCKPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_collection_lock_pop_v2, LAYOUT_WSLAYOUTCOLLECTIONLOCKPOPV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_collection_lock_success, LAYOUT_WSLAYOUTCOLLECTIONLOCKSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_collection_page_bottom, LAYOUT_WSLAYOUTCOLLECTIONPAGEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_common_card_item, LAYOUT_WSLAYOUTCOMMONCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_continue_watch, LAYOUT_WSLAYOUTCONTINUEWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_go_collection_guide_view, LAYOUT_WSLAYOUTGOCOLLECTIONGUIDEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_home_card_item, LAYOUT_WSLAYOUTHOMECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_item_collection_exposodes, LAYOUT_WSLAYOUTITEMCOLLECTIONEXPOSODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_item_favorite, LAYOUT_WSLAYOUTITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_item_home_collect, LAYOUT_WSLAYOUTITEMHOMECOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_item_order, LAYOUT_WSLAYOUTITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_item_updata_desc, LAYOUT_WSLAYOUTITEMUPDATADESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_loading_pop, LAYOUT_WSLAYOUTLOADINGPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_mine_favorite_item, LAYOUT_WSLAYOUTMINEFAVORITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_mine_setting, LAYOUT_WSLAYOUTMINESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_mobile_network_remid, LAYOUT_WSLAYOUTMOBILENETWORKREMID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_privacy_policy, LAYOUT_WSLAYOUTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_recomment_bottom_view, LAYOUT_WSLAYOUTRECOMMENTBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_recomment_bottom_view_new, LAYOUT_WSLAYOUTRECOMMENTBOTTOMVIEWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_tab_item, LAYOUT_WSLAYOUTTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_tag_collect_item, LAYOUT_WSLAYOUTTAGCOLLECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_tag_tab_item, LAYOUT_WSLAYOUTTAGTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_updata_version_pop, LAYOUT_WSLAYOUTUPDATAVERSIONPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_vip_page_bottom, LAYOUT_WSLAYOUTVIPPAGEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_rank_type_four_cover, LAYOUT_WSRANKTYPEFOURCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_rank_type_hot, LAYOUT_WSRANKTYPEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_rank_type_hot_item, LAYOUT_WSRANKTYPEHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_rank_type_recommend_header, LAYOUT_WSRANKTYPERECOMMENDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_rank_type_recommend_item, LAYOUT_WSRANKTYPERECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_rank_type_six_cover, LAYOUT_WSRANKTYPESIXCOVER);
  }

  /**
   * This covers internal ids 1 to 50, which is the first group chosen by getDataBinder. Each case
   * accepts only the single root tag "layout/<name>_0" and throws on any other tag. An id with no
   * case here returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_JSLAYOUTVIPPRIVILEGE: {
        // The tag is the string the layout's root view carries, and it must match exactly. A view
        // inflated from a different layout, or one whose tag was overwritten, throws below rather
        // than being bound with the wrong class. The equals call is made on the literal, so it
        // cannot throw on the tag itself.
        if ("layout/js_layout_vip_privilege_0".equals(tag)) {
          return new JsLayoutVipPrivilegeBindingImpl(component, view);
        }
        // This throws instead of returning null. A layout id that maps here is claimed by this
        // module, so no other mapper should be tried for a mismatched tag. The received tag is put
        // in the message to show what the view actually carried.
        throw new IllegalArgumentException("The tag for js_layout_vip_privilege is invalid. Received: " + tag);
      }
      case  LAYOUT_WSACTIVITYACCOUNTDELETEVERIFY: {
        if ("layout/ws_activity_account_delete_verify_0".equals(tag)) {
          return new WsActivityAccountDeleteVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_activity_account_delete_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_WSACTIVITYACCOUNTSETTING: {
        if ("layout/ws_activity_account_setting_0".equals(tag)) {
          return new WsActivityAccountSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_activity_account_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_WSACTIVITYADSPLASH: {
        if ("layout/ws_activity_ad_splash_0".equals(tag)) {
          return new WsActivityAdSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_activity_ad_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_WSACTIVITYCOLLECTION: {
        if ("layout/ws_activity_collection_0".equals(tag)) {
          return new WsActivityCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_activity_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_WSACTIVITYHISTORY: {
        if ("layout/ws_activity_history_0".equals(tag)) {
          return new WsActivityHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_activity_history is invalid. Received: " + tag);
      }
      case  LAYOUT_WSACTIVITYMAIN: {
        if ("layout/ws_activity_main_0".equals(tag)) {
          return new WsActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_WSACTIVITYMINE: {
        if ("layout/ws_activity_mine_0".equals(tag)) {
          return new WsActivityMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_activity_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_WSACTIVITYORDERHISTORY: {
        if ("layout/ws_activity_order_history_0".equals(tag)) {
          return new WsActivityOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_activity_order_history is invalid. Received: " + tag);
      }
      case  LAYOUT_WSACTIVITYSETTINGACCOUNTDELETE: {
        if ("layout/ws_activity_setting_account_delete_0".equals(tag)) {
          return new WsActivitySettingAccountDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_activity_setting_account_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_WSACTIVITYSPLASH: {
        if ("layout/ws_activity_splash_0".equals(tag)) {
          return new WsActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_WSACTIVITYVIP: {
        if ("layout/ws_activity_vip_0".equals(tag)) {
          return new WsActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTADDRAW: {
        if ("layout/ws_fragment_ad_draw_0".equals(tag)) {
          return new WsFragmentAdDrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_ad_draw is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTCOLLECTION: {
        if ("layout/ws_fragment_collection_0".equals(tag)) {
          return new WsFragmentCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTCOLLECTIONEXPISODES: {
        if ("layout/ws_fragment_collection_expisodes_0".equals(tag)) {
          return new WsFragmentCollectionExpisodesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_collection_expisodes is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTCOLLECTIONPLAY: {
        if ("layout/ws_fragment_collection_play_0".equals(tag)) {
          return new WsFragmentCollectionPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_collection_play is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTCOMMONCARD: {
        if ("layout/ws_fragment_common_card_0".equals(tag)) {
          return new WsFragmentCommonCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_common_card is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTDEFAULT: {
        if ("layout/ws_fragment_default_0".equals(tag)) {
          return new WsFragmentDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_default is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTFAVORITE: {
        if ("layout/ws_fragment_favorite_0".equals(tag)) {
          return new WsFragmentFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTHOME: {
        if ("layout/ws_fragment_home_0".equals(tag)) {
          return new WsFragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTMAINCONTAINER: {
        if ("layout/ws_fragment_main_container_0".equals(tag)) {
          return new WsFragmentMainContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_main_container is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTMAINFRAGMENT: {
        if ("layout/ws_fragment_main_fragment_0".equals(tag)) {
          return new WsFragmentMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_main_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTMINE: {
        if ("layout/ws_fragment_mine_0".equals(tag)) {
          return new WsFragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTMINEBOOKCOLLECTION: {
        if ("layout/ws_fragment_mine_book_collection_0".equals(tag)) {
          return new WsFragmentMineBookCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_mine_book_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTMINEFAVORITE: {
        if ("layout/ws_fragment_mine_favorite_0".equals(tag)) {
          return new WsFragmentMineFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_mine_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTRANK: {
        if ("layout/ws_fragment_rank_0".equals(tag)) {
          return new WsFragmentRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTRECOMMENT: {
        if ("layout/ws_fragment_recomment_0".equals(tag)) {
          return new WsFragmentRecommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_recomment is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTRECOMMENTVIDEOPLAY: {
        if ("layout/ws_fragment_recomment_video_play_0".equals(tag)) {
          return new WsFragmentRecommentVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_recomment_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTSLIDEMAINCONTAINER: {
        if ("layout/ws_fragment_slide_main_container_0".equals(tag)) {
          return new WsFragmentSlideMainContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_slide_main_container is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTTAGLIST: {
        if ("layout/ws_fragment_tag_list_0".equals(tag)) {
          return new WsFragmentTagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_tag_list is invalid. Received: " + tag);
      }
      case  LAYOUT_WSFRAGMENTTAGPAGE: {
        if ("layout/ws_fragment_tag_page_0".equals(tag)) {
          return new WsFragmentTagPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_fragment_tag_page is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTBOOKMINECOLLECTIONITEM: {
        if ("layout/ws_layout_book_mine_collection_item_0".equals(tag)) {
          return new WsLayoutBookMineCollectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_book_mine_collection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTCOLLECTIONAGAINREWARDUNLOCKPOP: {
        if ("layout/ws_layout_collection_again_reward_unlock_pop_0".equals(tag)) {
          return new WsLayoutCollectionAgainRewardUnlockPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_collection_again_reward_unlock_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTCOLLECTIONLOCKPOP: {
        if ("layout/ws_layout_collection_lock_pop_0".equals(tag)) {
          return new WsLayoutCollectionLockPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_collection_lock_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTCOLLECTIONLOCKPOPV2: {
        if ("layout/ws_layout_collection_lock_pop_v2_0".equals(tag)) {
          return new WsLayoutCollectionLockPopV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_collection_lock_pop_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTCOLLECTIONLOCKSUCCESS: {
        if ("layout/ws_layout_collection_lock_success_0".equals(tag)) {
          return new WsLayoutCollectionLockSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_collection_lock_success is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTCOLLECTIONPAGEBOTTOM: {
        if ("layout/ws_layout_collection_page_bottom_0".equals(tag)) {
          return new WsLayoutCollectionPageBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_collection_page_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTCOMMONCARDITEM: {
        if ("layout/ws_layout_common_card_item_0".equals(tag)) {
          return new WsLayoutCommonCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_common_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTCONTINUEWATCH: {
        if ("layout/ws_layout_continue_watch_0".equals(tag)) {
          return new WsLayoutContinueWatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_continue_watch is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTGOCOLLECTIONGUIDEVIEW: {
        if ("layout/ws_layout_go_collection_guide_view_0".equals(tag)) {
          return new WsLayoutGoCollectionGuideViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_go_collection_guide_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTHOMECARDITEM: {
        if ("layout/ws_layout_home_card_item_0".equals(tag)) {
          return new WsLayoutHomeCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_home_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTITEMCOLLECTIONEXPOSODES: {
        if ("layout/ws_layout_item_collection_exposodes_0".equals(tag)) {
          return new WsLayoutItemCollectionExposodesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_item_collection_exposodes is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTITEMFAVORITE: {
        if ("layout/ws_layout_item_favorite_0".equals(tag)) {
          return new WsLayoutItemFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_item_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTITEMHOMECOLLECT: {
        if ("layout/ws_layout_item_home_collect_0".equals(tag)) {
          return new WsLayoutItemHomeCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_item_home_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTITEMORDER: {
        if ("layout/ws_layout_item_order_0".equals(tag)) {
          return new WsLayoutItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTITEMUPDATADESC: {
        if ("layout/ws_layout_item_updata_desc_0".equals(tag)) {
          return new WsLayoutItemUpdataDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_item_updata_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTLOADINGPOP: {
        if ("layout/ws_layout_loading_pop_0".equals(tag)) {
          return new WsLayoutLoadingPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_loading_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTMINEFAVORITEITEM: {
        if ("layout/ws_layout_mine_favorite_item_0".equals(tag)) {
          return new WsLayoutMineFavoriteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_mine_favorite_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTMINESETTING: {
        if ("layout/ws_layout_mine_setting_0".equals(tag)) {
          return new WsLayoutMineSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_mine_setting is invalid. Received: " + tag);
      }
      // This is the last case of the first group. LAYOUT_WSLAYOUTMOBILENETWORKREMID is 50, and (50
      // - 1) / 50 = 0, so it must stay in this method.
      case  LAYOUT_WSLAYOUTMOBILENETWORKREMID: {
        if ("layout/ws_layout_mobile_network_remid_0".equals(tag)) {
          return new WsLayoutMobileNetworkRemidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_mobile_network_remid is invalid. Received: " + tag);
      }
    }
    // An id with no case in this group returns null. That only happens if a constant is numbered 1
    // to 50 but was never given a case.
    return null;
  }

  /**
   * This covers internal ids 51 to 64, which is the second group of 50. A new layout constant
   * above 50 must get its case here. If the case is put in internalGetViewDataBinding0 instead,
   * getDataBinder never reaches it.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // This is the first id of the second group. LAYOUT_WSLAYOUTPRIVACYPOLICY is 51, and (51 - 1)
      // / 50 = 1.
      case  LAYOUT_WSLAYOUTPRIVACYPOLICY: {
        if ("layout/ws_layout_privacy_policy_0".equals(tag)) {
          return new WsLayoutPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTRECOMMENTBOTTOMVIEW: {
        if ("layout/ws_layout_recomment_bottom_view_0".equals(tag)) {
          return new WsLayoutRecommentBottomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_recomment_bottom_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTRECOMMENTBOTTOMVIEWNEW: {
        if ("layout/ws_layout_recomment_bottom_view_new_0".equals(tag)) {
          return new WsLayoutRecommentBottomViewNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_recomment_bottom_view_new is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTTABITEM: {
        if ("layout/ws_layout_tab_item_0".equals(tag)) {
          return new WsLayoutTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTTAGCOLLECTITEM: {
        if ("layout/ws_layout_tag_collect_item_0".equals(tag)) {
          return new WsLayoutTagCollectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_tag_collect_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTTAGTABITEM: {
        if ("layout/ws_layout_tag_tab_item_0".equals(tag)) {
          return new WsLayoutTagTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_tag_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTUPDATAVERSIONPOP: {
        if ("layout/ws_layout_updata_version_pop_0".equals(tag)) {
          return new WsLayoutUpdataVersionPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_updata_version_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_WSLAYOUTVIPPAGEBOTTOM: {
        if ("layout/ws_layout_vip_page_bottom_0".equals(tag)) {
          return new WsLayoutVipPageBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_layout_vip_page_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_WSRANKTYPEFOURCOVER: {
        if ("layout/ws_rank_type_four_cover_0".equals(tag)) {
          return new WsRankTypeFourCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_rank_type_four_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_WSRANKTYPEHOT: {
        if ("layout/ws_rank_type_hot_0".equals(tag)) {
          return new WsRankTypeHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_rank_type_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_WSRANKTYPEHOTITEM: {
        if ("layout/ws_rank_type_hot_item_0".equals(tag)) {
          return new WsRankTypeHotItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_rank_type_hot_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WSRANKTYPERECOMMENDHEADER: {
        if ("layout/ws_rank_type_recommend_header_0".equals(tag)) {
          return new WsRankTypeRecommendHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_rank_type_recommend_header is invalid. Received: " + tag);
      }
      case  LAYOUT_WSRANKTYPERECOMMENDITEM: {
        if ("layout/ws_rank_type_recommend_item_0".equals(tag)) {
          return new WsRankTypeRecommendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_rank_type_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WSRANKTYPESIXCOVER: {
        if ("layout/ws_rank_type_six_cover_0".equals(tag)) {
          return new WsRankTypeSixCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ws_rank_type_six_cover is invalid. Received: " + tag);
      }
    }
    // An id with no case in this group returns null. This covers only ids 51 to 64 that were never
    // given a case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This translates the resource id into this module's internal id, or 0 if the id is not in the
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold. That is why internal ids start at
    // 1: a layout that belongs to another module, or to no binding, fails this check and gets
    // null, so the caller can try the next mapper.
    if(localizedLayoutId > 0) {
      // A bound layout's root always carries its tag. A missing tag means the view was not
      // inflated from a data binding layout, or its tag was cleared, and that is reported as an
      // error rather than as "not mine".
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      if(methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup. Because of this, views[0] below is
    // never read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view path. Layouts that are not in the table skip
    // the tag check and return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on the first root throws, just as in the single-view path. This happens only
      // for layouts this module owns.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, but null is treated as unknown here. It returns 0 without doing
    // the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 is the "not found" value that callers test for, so an unknown tag returns 0 rather than
    // null. This also avoids the unboxing error a null Integer would cause.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.homepage.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_ad.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_comment.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_login.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_mine.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_novel.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_reader.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_search.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_share.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_video.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holds binding variable ids and their names. Id 0, "_all", is the catch-all entry, and the
   * other names are in alphabetical order. The ids must match the ones the binding classes use, so
   * inserting a name renumbers everything after it.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 92 matches the entries 0 to 91 that are put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(92);

    static {
      // Id 0 is reserved for "_all". Named variables start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "adBannerListener");
      sKeys.put(2, "adInsertListener");
      sKeys.put(3, "adapter");
      sKeys.put(4, "appbarOffsetListener");
      sKeys.put(5, "bean");
      sKeys.put(6, "bgAdapter");
      sKeys.put(7, "bgColor");
      sKeys.put(8, "bgLM");
      sKeys.put(9, "bottomlistener");
      sKeys.put(10, "chapterSBCListener");
      sKeys.put(11, "checkChange");
      sKeys.put(12, "click");
      sKeys.put(13, "collect");
      sKeys.put(14, "collectAdapter");
      sKeys.put(15, "collectDecoration");
      sKeys.put(16, "collectLayoutManager");
      sKeys.put(17, "commonCard");
      sKeys.put(18, "cs");
      sKeys.put(19, "data");
      sKeys.put(20, "decoration");
      sKeys.put(21, "defaultPageClickListener");
      sKeys.put(22, "editChanged");
      sKeys.put(23, "editorActionListener");
      sKeys.put(24, "filterAdapter");
      sKeys.put(25, "filterLayoutManager");
      sKeys.put(26, "guessAdapter");
      sKeys.put(27, "guessLM");
      sKeys.put(28, "historyAdapter");
      sKeys.put(29, "historyLM");
      sKeys.put(30, "homeCard");
      sKeys.put(31, "introduceChangeListener");
      sKeys.put(32, "itemData");
      sKeys.put(33, "itemDecoration");
      sKeys.put(34, "itemPresenter");
      sKeys.put(35, "itemShowListener");
      sKeys.put(36, "keywordAdapter");
      sKeys.put(37, "keywordLM");
      sKeys.put(38, "layoutManager");
      sKeys.put(39, "lightSBCListener");
      sKeys.put(40, "listAdapter");
      sKeys.put(41, "listLayoutManager");
      sKeys.put(42, "listener");
      sKeys.put(43, "lm");
      sKeys.put(44, "loadMoreListener");
      sKeys.put(45, "mCollectRecyclerViewItemShowListener");
      sKeys.put(46, "mRecyclerViewItemShowListener");
      sKeys.put(47, "maxLength");
      sKeys.put(48, "nameChangeListener");
      sKeys.put(49, "onGridClick");
      sKeys.put(50, "onLoadMoreListener");
      sKeys.put(51, "onScrollListener");
      sKeys.put(52, "onViewAttachStateChangeListener");
      sKeys.put(53, "pageChangeListener");
      sKeys.put(54, "pageListener");
      sKeys.put(55, "pageNavigationListener");
      sKeys.put(56, "rMenuListener");
      sKeys.put(57, "radioButtonListener");
      sKeys.put(58, "rankAdapter");
      sKeys.put(59, "rankLM");
      sKeys.put(60, "rankTabSL");
      sKeys.put(61, "readerHelper");
      sKeys.put(62, "recyclerHelper");
      sKeys.put(63, "refreshListener");
      sKeys.put(64, "refreshLoadListener");
      sKeys.put(65, "resIdHotIcon");
      sKeys.put(66, "resultAdapter");
      sKeys.put(67, "resultLM");
      sKeys.put(68, "resultTabListener");
      sKeys.put(69, "resultVPListener");
      sKeys.put(70, "scrollListener");
      sKeys.put(71, "searchEdtChangeListener");
      sKeys.put(72, "seekBarChangeListener");
      sKeys.put(73, "showVideo");
      sKeys.put(74, "tabList");
      sKeys.put(75, "tabSelectListener");
      sKeys.put(76, "tabSelectedListener");
      sKeys.put(77, "tagTabLayoutMediator");
      sKeys.put(78, "textChangeListener");
      sKeys.put(79, "textChanged");
      sKeys.put(80, "textSearchChangeListener");
      sKeys.put(81, "textSecretNewChangeListener");
      sKeys.put(82, "textSecretPhoneChangeListener");
      sKeys.put(83, "textSecretSecretChangeListener");
      sKeys.put(84, "textSmsCodeChangeListener");
      sKeys.put(85, "textSmsCodeChangeListener2");
      sKeys.put(86, "textSmsCodeChangeListener3");
      sKeys.put(87, "textSmsPhoneChangeListener");
      sKeys.put(88, "tlListener");
      sKeys.put(89, "tllistener");
      sKeys.put(90, "userId");
      sKeys.put(91, "vm");
    }
  }

  /**
   * This is the reverse of the tag check in the switch methods. Every tag string here must equal
   * the one tested in the matching case, or getLayoutId and the binding dispatch will disagree.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 64 matches the 64 layouts. This only sizes the table; it does not cap it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // These keys must follow the same "layout/<name>_0" pattern as the literals in the switch
      // cases. The value is the R.layout id, not the internal id.
      sKeys.put("layout/js_layout_vip_privilege_0", R.layout.js_layout_vip_privilege);
      sKeys.put("layout/ws_activity_account_delete_verify_0", R.layout.ws_activity_account_delete_verify);
      sKeys.put("layout/ws_activity_account_setting_0", R.layout.ws_activity_account_setting);
      sKeys.put("layout/ws_activity_ad_splash_0", R.layout.ws_activity_ad_splash);
      sKeys.put("layout/ws_activity_collection_0", R.layout.ws_activity_collection);
      sKeys.put("layout/ws_activity_history_0", R.layout.ws_activity_history);
      sKeys.put("layout/ws_activity_main_0", R.layout.ws_activity_main);
      sKeys.put("layout/ws_activity_mine_0", R.layout.ws_activity_mine);
      sKeys.put("layout/ws_activity_order_history_0", R.layout.ws_activity_order_history);
      sKeys.put("layout/ws_activity_setting_account_delete_0", R.layout.ws_activity_setting_account_delete);
      sKeys.put("layout/ws_activity_splash_0", R.layout.ws_activity_splash);
      sKeys.put("layout/ws_activity_vip_0", R.layout.ws_activity_vip);
      sKeys.put("layout/ws_fragment_ad_draw_0", R.layout.ws_fragment_ad_draw);
      sKeys.put("layout/ws_fragment_collection_0", R.layout.ws_fragment_collection);
      sKeys.put("layout/ws_fragment_collection_expisodes_0", R.layout.ws_fragment_collection_expisodes);
      sKeys.put("layout/ws_fragment_collection_play_0", R.layout.ws_fragment_collection_play);
      sKeys.put("layout/ws_fragment_common_card_0", R.layout.ws_fragment_common_card);
      sKeys.put("layout/ws_fragment_default_0", R.layout.ws_fragment_default);
      sKeys.put("layout/ws_fragment_favorite_0", R.layout.ws_fragment_favorite);
      sKeys.put("layout/ws_fragment_home_0", R.layout.ws_fragment_home);
      sKeys.put("layout/ws_fragment_main_container_0", R.layout.ws_fragment_main_container);
      sKeys.put("layout/ws_fragment_main_fragment_0", R.layout.ws_fragment_main_fragment);
      sKeys.put("layout/ws_fragment_mine_0", R.layout.ws_fragment_mine);
      sKeys.put("layout/ws_fragment_mine_book_collection_0", R.layout.ws_fragment_mine_book_collection);
      sKeys.put("layout/ws_fragment_mine_favorite_0", R.layout.ws_fragment_mine_favorite);
      sKeys.put("layout/ws_fragment_rank_0", R.layout.ws_fragment_rank);
      sKeys.put("layout/ws_fragment_recomment_0", R.layout.ws_fragment_recomment);
      sKeys.put("layout/ws_fragment_recomment_video_play_0", R.layout.ws_fragment_recomment_video_play);
      sKeys.put("layout/ws_fragment_slide_main_container_0", R.layout.ws_fragment_slide_main_container);
      sKeys.put("layout/ws_fragment_tag_list_0", R.layout.ws_fragment_tag_list);
      sKeys.put("layout/ws_fragment_tag_page_0", R.layout.ws_fragment_tag_page);
      sKeys.put("layout/ws_layout_book_mine_collection_item_0", R.layout.ws_layout_book_mine_collection_item);
      sKeys.put("layout/ws_layout_collection_again_reward_unlock_pop_0", R.layout.ws_layout_collection_again_reward_unlock_pop);
      sKeys.put("layout/ws_layout_collection_lock_pop_0", R.layout.ws_layout_collection_lock_pop);
      sKeys.put("layout/ws_layout_collection_lock_pop_v2_0", R.layout.ws_layout_collection_lock_pop_v2);
      sKeys.put("layout/ws_layout_collection_lock_success_0", R.layout.ws_layout_collection_lock_success);
      sKeys.put("layout/ws_layout_collection_page_bottom_0", R.layout.ws_layout_collection_page_bottom);
      sKeys.put("layout/ws_layout_common_card_item_0", R.layout.ws_layout_common_card_item);
      sKeys.put("layout/ws_layout_continue_watch_0", R.layout.ws_layout_continue_watch);
      sKeys.put("layout/ws_layout_go_collection_guide_view_0", R.layout.ws_layout_go_collection_guide_view);
      sKeys.put("layout/ws_layout_home_card_item_0", R.layout.ws_layout_home_card_item);
      sKeys.put("layout/ws_layout_item_collection_exposodes_0", R.layout.ws_layout_item_collection_exposodes);
      sKeys.put("layout/ws_layout_item_favorite_0", R.layout.ws_layout_item_favorite);
      sKeys.put("layout/ws_layout_item_home_collect_0", R.layout.ws_layout_item_home_collect);
      sKeys.put("layout/ws_layout_item_order_0", R.layout.ws_layout_item_order);
      sKeys.put("layout/ws_layout_item_updata_desc_0", R.layout.ws_layout_item_updata_desc);
      sKeys.put("layout/ws_layout_loading_pop_0", R.layout.ws_layout_loading_pop);
      sKeys.put("layout/ws_layout_mine_favorite_item_0", R.layout.ws_layout_mine_favorite_item);
      sKeys.put("layout/ws_layout_mine_setting_0", R.layout.ws_layout_mine_setting);
      sKeys.put("layout/ws_layout_mobile_network_remid_0", R.layout.ws_layout_mobile_network_remid);
      sKeys.put("layout/ws_layout_privacy_policy_0", R.layout.ws_layout_privacy_policy);
      sKeys.put("layout/ws_layout_recomment_bottom_view_0", R.layout.ws_layout_recomment_bottom_view);
      sKeys.put("layout/ws_layout_recomment_bottom_view_new_0", R.layout.ws_layout_recomment_bottom_view_new);
      sKeys.put("layout/ws_layout_tab_item_0", R.layout.ws_layout_tab_item);
      sKeys.put("layout/ws_layout_tag_collect_item_0", R.layout.ws_layout_tag_collect_item);
      sKeys.put("layout/ws_layout_tag_tab_item_0", R.layout.ws_layout_tag_tab_item);
      sKeys.put("layout/ws_layout_updata_version_pop_0", R.layout.ws_layout_updata_version_pop);
      sKeys.put("layout/ws_layout_vip_page_bottom_0", R.layout.ws_layout_vip_page_bottom);
      sKeys.put("layout/ws_rank_type_four_cover_0", R.layout.ws_rank_type_four_cover);
      sKeys.put("layout/ws_rank_type_hot_0", R.layout.ws_rank_type_hot);
      sKeys.put("layout/ws_rank_type_hot_item_0", R.layout.ws_rank_type_hot_item);
      sKeys.put("layout/ws_rank_type_recommend_header_0", R.layout.ws_rank_type_recommend_header);
      sKeys.put("layout/ws_rank_type_recommend_item_0", R.layout.ws_rank_type_recommend_item);
      sKeys.put("layout/ws_rank_type_six_cover_0", R.layout.ws_rank_type_six_cover);
    }
  }
}
