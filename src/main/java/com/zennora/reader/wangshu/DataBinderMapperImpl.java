/*
 * Maps this module's layout resource ids to their generated binding classes, so the data binding
 * runtime can build the right ViewDataBinding for an inflated view. A static table turns each
 * R.layout id into a local code. getDataBinder switches on that code and checks the root view's
 * tag before it constructs the matching BindingImpl. getLayoutId does the reverse lookup, from a
 * tag string back to the R.layout id, and convertBrIdToString resolves a binding variable id to
 * its name through a second table. Layouts not listed here yield null or 0, and the three tables,
 * filled once at class load, must be kept in step whenever a layout is added or removed.
 */
package com.zennora.reader.wangshu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.databinding.WsActivityHistoryBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemHomeCollectBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutHomeCardItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentHomeBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemUpdataDescBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutUpdataVersionPopBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutMineSettingBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityMineBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentCommonCardBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentAdDrawBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentFavoriteBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentRecommentBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentRecommentVideoPlayBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemFavoriteBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutRecommentBottomViewBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutRecommentBottomViewNewBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCommonCardItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutBookMineCollectionItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutMineFavoriteItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMineBookCollectionBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMineFavoriteBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMineBindingImpl;
import com.zennora.reader.wangshu.databinding.JsLayoutVipPrivilegeBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityVipBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityAccountSettingBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityAccountDeleteVerifyBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivitySettingAccountDeleteBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemOrderBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityOrderHistoryBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityAdSplashBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivityMainBindingImpl;
import com.zennora.reader.wangshu.databinding.WsActivitySplashBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentDefaultBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutMobileNetworkRemidBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutPrivacyPolicyBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentMainContainerBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentSlideMainContainerBindingImpl;

import com.zennora.reader.wangshu.databinding.WsFragmentMainFragmentBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutContinueWatchBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentRankBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeSixCoverBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeFourCoverBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeHotBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeHotItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeRecommendHeaderBindingImpl;
import com.zennora.reader.wangshu.databinding.WsRankTypeRecommendItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutTabItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutTagTabItemBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentTagPageBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentTagListBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutTagCollectItemBindingImpl;

import com.zennora.reader.wangshu.databinding.WsActivityCollectionBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentCollectionBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentCollectionExpisodesBindingImpl;
import com.zennora.reader.wangshu.databinding.WsFragmentCollectionPlayBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionAgainRewardUnlockPopBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionLockPopBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionLockPopV2BindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionLockSuccessBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionPageBottomBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutItemCollectionExposodesBindingImpl;
import com.zennora.reader.wangshu.databinding.WsLayoutVipPageBottomBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. Each override answers one kind of lookup and
 * returns null or 0 when a layout, tag or id is simply not known here. It throws only when a
 * layout it does list arrives with a missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are local codes whose only use is to drive the switch in
   * getDataBinder. SparseIntArray.get returns 0 for an absent key, so every code must be positive
   * and unique. A code of 0 would make its layout look unknown, and getDataBinder would return
   * null for it. The static block below fills the field once, and no method in this class writes
   * to it.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray();

  static {
    // Codes come in blocks (1–8, 201–214, 301–311, 401–420, 481–489), and the put order is not the
    // switch order; neither order matters, because lookup is by key and the switch matches by
    // value. What must hold is that each code here has a case whose tag literal and BindingImpl
    // belong to the same layout. For example, ws_activity_ad_splash maps to 1, and case 1 checks
    // for "layout/ws_activity_ad_splash_0".
    layoutCodes.put(R.layout.ws_activity_ad_splash, 1);
    layoutCodes.put(R.layout.ws_activity_main, 2);
    layoutCodes.put(R.layout.ws_activity_splash, 3);
    layoutCodes.put(R.layout.ws_fragment_default, 4);
    layoutCodes.put(R.layout.ws_layout_mobile_network_remid, 5);
    layoutCodes.put(R.layout.ws_layout_privacy_policy, 6);
    layoutCodes.put(R.layout.ws_fragment_main_container, 7);
    layoutCodes.put(R.layout.ws_fragment_slide_main_container, 8);
    // Codes 201–214 form one unbroken run, and each one has a case of the same number in
    // getDataBinder.
    layoutCodes.put(R.layout.ws_fragment_main_fragment, 201);
    layoutCodes.put(R.layout.ws_layout_continue_watch, 202);
    layoutCodes.put(R.layout.ws_fragment_rank, 203);
    layoutCodes.put(R.layout.ws_rank_type_six_cover, 204);
    layoutCodes.put(R.layout.ws_rank_type_four_cover, 205);
    layoutCodes.put(R.layout.ws_rank_type_hot, 206);
    layoutCodes.put(R.layout.ws_rank_type_hot_item, 207);
    layoutCodes.put(R.layout.ws_rank_type_recommend_header, 208);
    layoutCodes.put(R.layout.ws_rank_type_recommend_item, 209);
    layoutCodes.put(R.layout.ws_layout_tab_item, 210);
    layoutCodes.put(R.layout.ws_layout_tag_tab_item, 211);
    layoutCodes.put(R.layout.ws_fragment_tag_page, 212);
    layoutCodes.put(R.layout.ws_fragment_tag_list, 213);
    layoutCodes.put(R.layout.ws_layout_tag_collect_item, 214);
    // The 401 block is split: 401–407 are put here and 408–420 further down, after the 301 block.
    // A new code must not reuse a value from either run.
    layoutCodes.put(R.layout.ws_activity_order_history, 401);
    layoutCodes.put(R.layout.ws_layout_item_order, 402);
    layoutCodes.put(R.layout.ws_activity_setting_account_delete, 403);
    layoutCodes.put(R.layout.ws_activity_account_delete_verify, 404);
    layoutCodes.put(R.layout.ws_activity_account_setting, 405);
    layoutCodes.put(R.layout.ws_activity_vip, 406);
    layoutCodes.put(R.layout.js_layout_vip_privilege, 407);
    // Codes 301–311 sit between the two halves of the 401 block. The switch lists these cases
    // first, which has no effect on which case runs.
    layoutCodes.put(R.layout.ws_activity_collection, 301);
    layoutCodes.put(R.layout.ws_fragment_collection, 302);
    layoutCodes.put(R.layout.ws_fragment_collection_expisodes, 303);
    layoutCodes.put(R.layout.ws_fragment_collection_play, 304);
    layoutCodes.put(R.layout.ws_layout_collection_again_reward_unlock_pop, 305);
    layoutCodes.put(R.layout.ws_layout_collection_lock_pop, 306);
    layoutCodes.put(R.layout.ws_layout_collection_lock_pop_v2, 307);
    layoutCodes.put(R.layout.ws_layout_collection_lock_success, 308);
    layoutCodes.put(R.layout.ws_layout_collection_page_bottom, 309);
    layoutCodes.put(R.layout.ws_layout_item_collection_exposodes, 310);
    layoutCodes.put(R.layout.ws_layout_vip_page_bottom, 311);
    // Picks up the 401 block again at 408, so together with 401–407 above it forms one run from
    // 401 to 420.
    layoutCodes.put(R.layout.ws_fragment_mine, 408);
    layoutCodes.put(R.layout.ws_fragment_mine_favorite, 409);
    layoutCodes.put(R.layout.ws_fragment_mine_book_collection, 410);
    layoutCodes.put(R.layout.ws_layout_mine_favorite_item, 411);
    layoutCodes.put(R.layout.ws_layout_book_mine_collection_item, 412);
    layoutCodes.put(R.layout.ws_layout_common_card_item, 413);
    layoutCodes.put(R.layout.ws_fragment_ad_draw, 414);
    layoutCodes.put(R.layout.ws_fragment_favorite, 415);
    layoutCodes.put(R.layout.ws_fragment_recomment, 416);
    layoutCodes.put(R.layout.ws_fragment_recomment_video_play, 417);
    layoutCodes.put(R.layout.ws_layout_item_favorite, 418);
    layoutCodes.put(R.layout.ws_layout_recomment_bottom_view, 419);
    layoutCodes.put(R.layout.ws_layout_recomment_bottom_view_new, 420);
    // The last block starts at 481 and leaves 421–480 unused. Gaps are harmless, because only
    // exact values are matched.
    layoutCodes.put(R.layout.ws_fragment_common_card, 481);
    layoutCodes.put(R.layout.ws_activity_mine, 482);
    layoutCodes.put(R.layout.ws_layout_mine_setting, 483);
    layoutCodes.put(R.layout.ws_layout_updata_version_pop, 484);
    layoutCodes.put(R.layout.ws_layout_item_updata_desc, 485);
    layoutCodes.put(R.layout.ws_fragment_home, 486);
    layoutCodes.put(R.layout.ws_layout_home_card_item, 487);
    layoutCodes.put(R.layout.ws_layout_item_home_collect, 488);
    // At 489, ws_activity_history holds the highest code. A new layout can take any unused
    // positive value, as long as a case and an InnerLayoutIdLookup entry are added with it.
    layoutCodes.put(R.layout.ws_activity_history, 489);
  }

  /**
   * Returns mappers from other libraries and module packages, so that layouts and binding
   * variables this class does not list can still be resolved through them. A new ArrayList with
   * new mapper instances is built on each call, so a caller can keep or change the returned list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
    // Each entry is referenced by its fully qualified name because every one of these classes
    // shares the simple name DataBinderMapperImpl with this class, so none can be imported.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    // There is one mapper per dependent com.zennora.reader.jinshu package. If a layout moves into
    // one of those packages, its entries belong in that mapper and must be taken out of all three
    // tables here.
    result.add(new com.zennora.reader.jinshu.homepage.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_ad.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_video.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout whose inflated root is a single view. The R.layout id is first
   * turned into a local code. An unknown id gives null, while a known id requires the root view to
   * carry exactly the tag expected for that layout. Trace: layoutId = R.layout.ws_fragment_rank
   * gives code 203, the tag must equal "layout/ws_fragment_rank_0", and a new
   * WsFragmentRankBindingImpl built from component and view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 when layoutId is not a key. Since every stored code is positive,
    // that is the only way the next check fails.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // view is dereferenced only after the layout is known to be listed here, so a null view with
      // an unlisted layoutId returns null rather than throwing.
      final Object tag = view.getTag();
      // Once the layout is known, a null tag is treated as an error, not a miss. The method throws
      // instead of returning null, so the exception reaches the caller.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with String.equals on the literal, so the tag object must be a String
      // with exactly that text. Any other object, or a different suffix such as "_1" in place of
      // "_0", falls through to the throw.
      switch(localizedLayoutId) {
        // Every case has the same shape: one tag test, one constructor call, and an
        // IllegalArgumentException that names the layout and the received tag when the test fails.
        // No case falls through into the next.
        case  301: {
          // This literal must equal the key for ws_activity_collection in InnerLayoutIdLookup, so
          // that getLayoutId and this check agree on which tag means which layout.
          if ("layout/ws_activity_collection_0".equals(tag)) {
            return new WsActivityCollectionBindingImpl(component, view);
          }
          // Reached when the code matched but the tag did not, for instance when a view inflated
          // from a different layout is passed with this layout's id.
          throw new IllegalArgumentException("The tag for ws_activity_collection is invalid. Received: " + tag);
        }
        case  302: {
          if ("layout/ws_fragment_collection_0".equals(tag)) {
            return new WsFragmentCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_collection is invalid. Received: " + tag);
        }
        case  303: {
          if ("layout/ws_fragment_collection_expisodes_0".equals(tag)) {
            return new WsFragmentCollectionExpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_collection_expisodes is invalid. Received: " + tag);
        }
        case  304: {
          if ("layout/ws_fragment_collection_play_0".equals(tag)) {
            return new WsFragmentCollectionPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_collection_play is invalid. Received: " + tag);
        }
        case  305: {
          if ("layout/ws_layout_collection_again_reward_unlock_pop_0".equals(tag)) {
            return new WsLayoutCollectionAgainRewardUnlockPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_collection_again_reward_unlock_pop is invalid. Received: " + tag);
        }
        case  306: {
          if ("layout/ws_layout_collection_lock_pop_0".equals(tag)) {
            return new WsLayoutCollectionLockPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_collection_lock_pop is invalid. Received: " + tag);
        }
        case  307: {
          if ("layout/ws_layout_collection_lock_pop_v2_0".equals(tag)) {
            return new WsLayoutCollectionLockPopV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_collection_lock_pop_v2 is invalid. Received: " + tag);
        }
        case  308: {
          if ("layout/ws_layout_collection_lock_success_0".equals(tag)) {
            return new WsLayoutCollectionLockSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_collection_lock_success is invalid. Received: " + tag);
        }
        case  309: {
          if ("layout/ws_layout_collection_page_bottom_0".equals(tag)) {
            return new WsLayoutCollectionPageBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_collection_page_bottom is invalid. Received: " + tag);
        }
        case  310: {
          if ("layout/ws_layout_item_collection_exposodes_0".equals(tag)) {
            return new WsLayoutItemCollectionExposodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_item_collection_exposodes is invalid. Received: " + tag);
        }
        case  311: {
          if ("layout/ws_layout_vip_page_bottom_0".equals(tag)) {
            return new WsLayoutVipPageBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_vip_page_bottom is invalid. Received: " + tag);
        }
        // Codes 1–8 come first in layoutCodes but after the 301 cases here; switch order has no
        // bearing on the result.
        case  1: {
          if ("layout/ws_activity_ad_splash_0".equals(tag)) {
            return new WsActivityAdSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_ad_splash is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/ws_activity_main_0".equals(tag)) {
            return new WsActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/ws_activity_splash_0".equals(tag)) {
            return new WsActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_splash is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/ws_fragment_default_0".equals(tag)) {
            return new WsFragmentDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_default is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/ws_layout_mobile_network_remid_0".equals(tag)) {
            return new WsLayoutMobileNetworkRemidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_mobile_network_remid is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/ws_layout_privacy_policy_0".equals(tag)) {
            return new WsLayoutPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_privacy_policy is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/ws_fragment_main_container_0".equals(tag)) {
            return new WsFragmentMainContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_main_container is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/ws_fragment_slide_main_container_0".equals(tag)) {
            return new WsFragmentSlideMainContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_slide_main_container is invalid. Received: " + tag);
        }
        // Cases 201–214 follow in numeric order, one for each layout in the 201 block of
        // layoutCodes.
        case  201: {
          if ("layout/ws_fragment_main_fragment_0".equals(tag)) {
            return new WsFragmentMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_main_fragment is invalid. Received: " + tag);
        }
        case  202: {
          if ("layout/ws_layout_continue_watch_0".equals(tag)) {
            return new WsLayoutContinueWatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_continue_watch is invalid. Received: " + tag);
        }
        case  203: {
          if ("layout/ws_fragment_rank_0".equals(tag)) {
            return new WsFragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_rank is invalid. Received: " + tag);
        }
        case  204: {
          if ("layout/ws_rank_type_six_cover_0".equals(tag)) {
            return new WsRankTypeSixCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_rank_type_six_cover is invalid. Received: " + tag);
        }
        case  205: {
          if ("layout/ws_rank_type_four_cover_0".equals(tag)) {
            return new WsRankTypeFourCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_rank_type_four_cover is invalid. Received: " + tag);
        }
        case  206: {
          if ("layout/ws_rank_type_hot_0".equals(tag)) {
            return new WsRankTypeHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_rank_type_hot is invalid. Received: " + tag);
        }
        case  207: {
          if ("layout/ws_rank_type_hot_item_0".equals(tag)) {
            return new WsRankTypeHotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_rank_type_hot_item is invalid. Received: " + tag);
        }
        case  208: {
          if ("layout/ws_rank_type_recommend_header_0".equals(tag)) {
            return new WsRankTypeRecommendHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_rank_type_recommend_header is invalid. Received: " + tag);
        }
        case  209: {
          if ("layout/ws_rank_type_recommend_item_0".equals(tag)) {
            return new WsRankTypeRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_rank_type_recommend_item is invalid. Received: " + tag);
        }
        case  210: {
          if ("layout/ws_layout_tab_item_0".equals(tag)) {
            return new WsLayoutTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_tab_item is invalid. Received: " + tag);
        }
        case  211: {
          if ("layout/ws_layout_tag_tab_item_0".equals(tag)) {
            return new WsLayoutTagTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_tag_tab_item is invalid. Received: " + tag);
        }
        case  212: {
          if ("layout/ws_fragment_tag_page_0".equals(tag)) {
            return new WsFragmentTagPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_tag_page is invalid. Received: " + tag);
        }
        case  213: {
          if ("layout/ws_fragment_tag_list_0".equals(tag)) {
            return new WsFragmentTagListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_tag_list is invalid. Received: " + tag);
        }
        case  214: {
          if ("layout/ws_layout_tag_collect_item_0".equals(tag)) {
            return new WsLayoutTagCollectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_tag_collect_item is invalid. Received: " + tag);
        }
        // Cases 401–420 run in numeric order here, even though layoutCodes puts them in two runs
        // around the 301 block.
        case  401: {
          if ("layout/ws_activity_order_history_0".equals(tag)) {
            return new WsActivityOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_order_history is invalid. Received: " + tag);
        }
        case  402: {
          if ("layout/ws_layout_item_order_0".equals(tag)) {
            return new WsLayoutItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_item_order is invalid. Received: " + tag);
        }
        case  403: {
          if ("layout/ws_activity_setting_account_delete_0".equals(tag)) {
            return new WsActivitySettingAccountDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_setting_account_delete is invalid. Received: " + tag);
        }
        case  404: {
          if ("layout/ws_activity_account_delete_verify_0".equals(tag)) {
            return new WsActivityAccountDeleteVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_account_delete_verify is invalid. Received: " + tag);
        }
        case  405: {
          if ("layout/ws_activity_account_setting_0".equals(tag)) {
            return new WsActivityAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_account_setting is invalid. Received: " + tag);
        }
        case  406: {
          if ("layout/ws_activity_vip_0".equals(tag)) {
            return new WsActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_vip is invalid. Received: " + tag);
        }
        // Case 407 is the only tag that begins with "layout/js_" instead of "layout/ws_". It must
        // still match the key in InnerLayoutIdLookup character for character.
        case  407: {
          if ("layout/js_layout_vip_privilege_0".equals(tag)) {
            return new JsLayoutVipPrivilegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for js_layout_vip_privilege is invalid. Received: " + tag);
        }
        case  408: {
          if ("layout/ws_fragment_mine_0".equals(tag)) {
            return new WsFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_mine is invalid. Received: " + tag);
        }
        case  409: {
          if ("layout/ws_fragment_mine_favorite_0".equals(tag)) {
            return new WsFragmentMineFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_mine_favorite is invalid. Received: " + tag);
        }
        case  410: {
          if ("layout/ws_fragment_mine_book_collection_0".equals(tag)) {
            return new WsFragmentMineBookCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_mine_book_collection is invalid. Received: " + tag);
        }
        case  411: {
          if ("layout/ws_layout_mine_favorite_item_0".equals(tag)) {
            return new WsLayoutMineFavoriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_mine_favorite_item is invalid. Received: " + tag);
        }
        case  412: {
          if ("layout/ws_layout_book_mine_collection_item_0".equals(tag)) {
            return new WsLayoutBookMineCollectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_book_mine_collection_item is invalid. Received: " + tag);
        }
        case  413: {
          if ("layout/ws_layout_common_card_item_0".equals(tag)) {
            return new WsLayoutCommonCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_common_card_item is invalid. Received: " + tag);
        }
        case 414: {
          if ("layout/ws_fragment_ad_draw_0".equals(tag)) {
            return new WsFragmentAdDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_ad_draw is invalid. Received: " + tag);
        }
        case 415: {
          if ("layout/ws_fragment_favorite_0".equals(tag)) {
            return new WsFragmentFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_favorite is invalid. Received: " + tag);
        }
        case 416: {
          if ("layout/ws_fragment_recomment_0".equals(tag)) {
            return new WsFragmentRecommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_recomment is invalid. Received: " + tag);
        }
        case 417: {
          if ("layout/ws_fragment_recomment_video_play_0".equals(tag)) {
            return new WsFragmentRecommentVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_recomment_video_play is invalid. Received: " + tag);
        }
        case 418: {
          if ("layout/ws_layout_item_favorite_0".equals(tag)) {
            return new WsLayoutItemFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_item_favorite is invalid. Received: " + tag);
        }
        case 419: {
          if ("layout/ws_layout_recomment_bottom_view_0".equals(tag)) {
            return new WsLayoutRecommentBottomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_recomment_bottom_view is invalid. Received: " + tag);
        }
        case 420: {
          if ("layout/ws_layout_recomment_bottom_view_new_0".equals(tag)) {
            return new WsLayoutRecommentBottomViewNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_recomment_bottom_view_new is invalid. Received: " + tag);
        }
        // Cases 481–489 close the switch. A positive code in layoutCodes with no case here would
        // skip the switch entirely and reach the final return null, so a correctly tagged view
        // would get no binding and no error.
        case  481: {
          if ("layout/ws_fragment_common_card_0".equals(tag)) {
            return new WsFragmentCommonCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_common_card is invalid. Received: " + tag);
        }
        case  482: {
          if ("layout/ws_activity_mine_0".equals(tag)) {
            return new WsActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_mine is invalid. Received: " + tag);
        }
        case  483: {
          if ("layout/ws_layout_mine_setting_0".equals(tag)) {
            return new WsLayoutMineSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_mine_setting is invalid. Received: " + tag);
        }
        case  484: {
          if ("layout/ws_layout_updata_version_pop_0".equals(tag)) {
            return new WsLayoutUpdataVersionPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_updata_version_pop is invalid. Received: " + tag);
        }
        case  485: {
          if ("layout/ws_layout_item_updata_desc_0".equals(tag)) {
            return new WsLayoutItemUpdataDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_item_updata_desc is invalid. Received: " + tag);
        }
        case  486: {
          if ("layout/ws_fragment_home_0".equals(tag)) {
            return new WsFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_home is invalid. Received: " + tag);
        }
        case  487: {
          if ("layout/ws_layout_home_card_item_0".equals(tag)) {
            return new WsLayoutHomeCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_home_card_item is invalid. Received: " + tag);
        }
        case  488: {
          if ("layout/ws_layout_item_home_collect_0".equals(tag)) {
            return new WsLayoutItemHomeCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_item_home_collect is invalid. Received: " + tag);
        }
        case  489: {
          if ("layout/ws_activity_history_0".equals(tag)) {
            return new WsActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from layoutCodes, and for any positive code without a matching
    // case. null tells the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views. A null or empty array returns
   * null at once, so views[0] below can never be out of bounds. For a listed layout it requires
   * views[0] to carry a tag, then returns null in every case, because no switch follows. No layout
   * in this module gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 means the layout is not listed here, and the
    // tag is never read.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view is inspected, and the remaining array entries are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unlisted layouts and for listed ones whose first view does carry a tag.
    return null;
  }

  /**
   * Reverses the tag test in getDataBinder: a tag such as "layout/ws_fragment_home_0" gives
   * R.layout.ws_fragment_home, read from InnerLayoutIdLookup. A null tag and a tag not in the map
   * both give 0, which serves as the not-found result here just as it does in layoutCodes.
   */
  @Override
  public int getLayoutId(String tag) {
    // This check runs before the map lookup. Since no null key is ever stored, the result would be
    // 0 either way, and the early return skips the hash lookup.
    if (tag == null) {
      return 0;
    }
    // The key is the full tag text, so the "layout/" prefix and the "_0" suffix must both be
    // present for a hit.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the HashMap, and it is turned into 0 here, so unboxing never
    // meets a null and never throws NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable for its id by reading InnerBrLookup; for example, 91
   * gives "vm" and 5 gives "bean". An id outside 0–91 is not a key, so SparseArray.get returns
   * null, and that null is passed straight back with no default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table for binding variables, with every id from 0 through 91 used exactly
   * once. convertBrIdToString reads this table and nothing else.
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 92 equals the number of entries put below, so filling the array
     * needs no growth. Adding a variable means adding a put, and keeping that property means
     * raising the capacity too.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(92);

    static {
      // The names run in plain character-code order, so uppercase sorts before lowercase:
      // "adBannerListener" comes before "adapter", and "_all" takes 0 because an underscore sorts
      // before every lowercase letter.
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
      // Three names differ only by the trailing digit or its absence, and each gets its own id,
      // 84, 85 and 86. A lookup returns exactly one of them.
      sKeys.put(85, "textSmsCodeChangeListener2");
      sKeys.put(86, "textSmsCodeChangeListener3");
      sKeys.put(87, "textSmsPhoneChangeListener");
      // "tlListener" and "tllistener" differ only in case and get separate ids, 88 and 89. Lookups
      // are exact, so neither id stands in for the other.
      sKeys.put(88, "tlListener");
      sKeys.put(89, "tllistener");
      sKeys.put(90, "userId");
      // 91 is the highest id, so convertBrIdToString returns null for 92 and above, and also for
      // any negative id.
      sKeys.put(91, "vm");
    }
  }

  /**
   * Maps each tag string back to its R.layout id for getLayoutId. Each key is "layout/" plus the
   * layout name plus "_0", the same literal that getDataBinder compares against. Each value is the
   * R.layout id that layoutCodes sends to the matching case.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap with default capacity that the static block below fills once; getLayoutId only
     * reads it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>();

    static {
      // Entries follow the switch order, not the layoutCodes order, and order does not matter in a
      // HashMap. Every layout in layoutCodes does need one entry here with identical tag text, or
      // getLayoutId will return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/ws_activity_collection_0", R.layout.ws_activity_collection);
      sKeys.put("layout/ws_fragment_collection_0", R.layout.ws_fragment_collection);
      sKeys.put("layout/ws_fragment_collection_expisodes_0", R.layout.ws_fragment_collection_expisodes);
      sKeys.put("layout/ws_fragment_collection_play_0", R.layout.ws_fragment_collection_play);
      sKeys.put("layout/ws_layout_collection_again_reward_unlock_pop_0", R.layout.ws_layout_collection_again_reward_unlock_pop);
      sKeys.put("layout/ws_layout_collection_lock_pop_0", R.layout.ws_layout_collection_lock_pop);
      sKeys.put("layout/ws_layout_collection_lock_pop_v2_0", R.layout.ws_layout_collection_lock_pop_v2);
      sKeys.put("layout/ws_layout_collection_lock_success_0", R.layout.ws_layout_collection_lock_success);
      sKeys.put("layout/ws_layout_collection_page_bottom_0", R.layout.ws_layout_collection_page_bottom);
      sKeys.put("layout/ws_layout_item_collection_exposodes_0", R.layout.ws_layout_item_collection_exposodes);
      sKeys.put("layout/ws_layout_vip_page_bottom_0", R.layout.ws_layout_vip_page_bottom);
      sKeys.put("layout/ws_activity_ad_splash_0", R.layout.ws_activity_ad_splash);
      sKeys.put("layout/ws_activity_main_0", R.layout.ws_activity_main);
      sKeys.put("layout/ws_activity_splash_0", R.layout.ws_activity_splash);
      sKeys.put("layout/ws_fragment_default_0", R.layout.ws_fragment_default);
      sKeys.put("layout/ws_layout_mobile_network_remid_0", R.layout.ws_layout_mobile_network_remid);
      sKeys.put("layout/ws_layout_privacy_policy_0", R.layout.ws_layout_privacy_policy);
      sKeys.put("layout/ws_fragment_main_container_0", R.layout.ws_fragment_main_container);
      sKeys.put("layout/ws_fragment_slide_main_container_0", R.layout.ws_fragment_slide_main_container);
      sKeys.put("layout/ws_fragment_main_fragment_0", R.layout.ws_fragment_main_fragment);
      sKeys.put("layout/ws_layout_continue_watch_0", R.layout.ws_layout_continue_watch);
      sKeys.put("layout/ws_fragment_rank_0", R.layout.ws_fragment_rank);
      sKeys.put("layout/ws_rank_type_six_cover_0", R.layout.ws_rank_type_six_cover);
      sKeys.put("layout/ws_rank_type_four_cover_0", R.layout.ws_rank_type_four_cover);
      sKeys.put("layout/ws_rank_type_hot_0", R.layout.ws_rank_type_hot);
      sKeys.put("layout/ws_rank_type_hot_item_0", R.layout.ws_rank_type_hot_item);
      sKeys.put("layout/ws_rank_type_recommend_header_0", R.layout.ws_rank_type_recommend_header);
      sKeys.put("layout/ws_rank_type_recommend_item_0", R.layout.ws_rank_type_recommend_item);
      sKeys.put("layout/ws_layout_tab_item_0", R.layout.ws_layout_tab_item);
      sKeys.put("layout/ws_layout_tag_tab_item_0", R.layout.ws_layout_tag_tab_item);
      sKeys.put("layout/ws_fragment_tag_page_0", R.layout.ws_fragment_tag_page);
      sKeys.put("layout/ws_fragment_tag_list_0", R.layout.ws_fragment_tag_list);
      sKeys.put("layout/ws_layout_tag_collect_item_0", R.layout.ws_layout_tag_collect_item);
      sKeys.put("layout/ws_activity_order_history_0", R.layout.ws_activity_order_history);
      sKeys.put("layout/ws_layout_item_order_0", R.layout.ws_layout_item_order);
      sKeys.put("layout/ws_activity_setting_account_delete_0", R.layout.ws_activity_setting_account_delete);
      sKeys.put("layout/ws_activity_account_delete_verify_0", R.layout.ws_activity_account_delete_verify);
      sKeys.put("layout/ws_activity_account_setting_0", R.layout.ws_activity_account_setting);
      sKeys.put("layout/ws_activity_vip_0", R.layout.ws_activity_vip);
      // This key repeats the "layout/js_" literal from case 407. If the two strings ever differed,
      // only one direction of the lookup would still work.
      sKeys.put("layout/js_layout_vip_privilege_0", R.layout.js_layout_vip_privilege);
      sKeys.put("layout/ws_fragment_mine_0", R.layout.ws_fragment_mine);
      sKeys.put("layout/ws_fragment_mine_favorite_0", R.layout.ws_fragment_mine_favorite);
      sKeys.put("layout/ws_fragment_mine_book_collection_0", R.layout.ws_fragment_mine_book_collection);
      sKeys.put("layout/ws_layout_mine_favorite_item_0", R.layout.ws_layout_mine_favorite_item);
      sKeys.put("layout/ws_layout_book_mine_collection_item_0", R.layout.ws_layout_book_mine_collection_item);
      sKeys.put("layout/ws_layout_common_card_item_0", R.layout.ws_layout_common_card_item);
      sKeys.put("layout/ws_fragment_ad_draw_0", R.layout.ws_fragment_ad_draw);
      sKeys.put("layout/ws_fragment_favorite_0", R.layout.ws_fragment_favorite);
      sKeys.put("layout/ws_fragment_recomment_0", R.layout.ws_fragment_recomment);
      sKeys.put("layout/ws_fragment_recomment_video_play_0", R.layout.ws_fragment_recomment_video_play);
      sKeys.put("layout/ws_layout_item_favorite_0", R.layout.ws_layout_item_favorite);
      sKeys.put("layout/ws_layout_recomment_bottom_view_0", R.layout.ws_layout_recomment_bottom_view);
      sKeys.put("layout/ws_layout_recomment_bottom_view_new_0", R.layout.ws_layout_recomment_bottom_view_new);
      sKeys.put("layout/ws_fragment_common_card_0", R.layout.ws_fragment_common_card);
      sKeys.put("layout/ws_activity_mine_0", R.layout.ws_activity_mine);
      sKeys.put("layout/ws_layout_mine_setting_0", R.layout.ws_layout_mine_setting);
      sKeys.put("layout/ws_layout_updata_version_pop_0", R.layout.ws_layout_updata_version_pop);
      sKeys.put("layout/ws_layout_item_updata_desc_0", R.layout.ws_layout_item_updata_desc);
      sKeys.put("layout/ws_fragment_home_0", R.layout.ws_fragment_home);
      sKeys.put("layout/ws_layout_home_card_item_0", R.layout.ws_layout_home_card_item);
      sKeys.put("layout/ws_layout_item_home_collect_0", R.layout.ws_layout_item_home_collect);
      // This is the last entry, which completes one key for each of the 62 layouts put into
      // layoutCodes.
      sKeys.put("layout/ws_activity_history_0", R.layout.ws_activity_history);
    }
  }
}
