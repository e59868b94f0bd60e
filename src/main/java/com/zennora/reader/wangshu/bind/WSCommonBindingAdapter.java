/*
 * Data-binding adapters that connect layout attributes to views. Three adapters link a ViewPager2
 * to a TabLayout found by id under the pager's root view. They label the tabs from bean lists and
 * jump to the first entry flagged isSelected == 1. Other adapters load a cover image with Glide,
 * and request or show a splash ad through SplashCacheManager. One builds the bottom navigation
 * from tab configs and keeps the last tab id in MMKV, while the rest forward values to a
 * RecommentBottomViewNew and skip null or negative inputs.
 */
package com.zennora.reader.wangshu.bind;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.manager.SplashCacheManager;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.data.bean.TagTabBean;
import com.zennora.reader.wangshu.listener.BottomListener;
import com.zennora.reader.wangshu.utils.OnNavigationControllerListener;
import com.zennora.reader.wangshu.view.RecommentBottomViewNew;
import com.zennora.reader.wangshu.view.WsNormalItemView;

import me.majiajie.pagerbottomtabstrip.NavigationController;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * All members are static and are called by the data-binding runtime through their attribute names;
 * the class holds no state of its own.
 */
public class WSCommonBindingAdapter {

    @BindingAdapter(value = {"bindWSTabLayout"}, requireAll = false)
    public static void bindTabLayout(ViewPager2 viewPager2, List<MainTabBean> beanList) {
        // Nothing happens until the pager has an adapter and the list is non-empty. attach()
        // creates one tab per adapter position and calls configureTabItem with that position, so
        // beanList needs an entry for every adapter position.
        if (viewPager2.getAdapter() != null && CollectionUtils.isNotEmpty(beanList)) {
            // The offscreen limit equals the tab count, so with 4 tabs every other page stays
            // created while not visible.
            viewPager2.setOffscreenPageLimit(beanList.size());
            // The lookup starts at the root view rather than a parent, so any view with id
            // tab_layout under the same root is used.
            TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.tab_layout);
            new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> configureTabItem(viewPager2, beanList, tab, position)).attach();
            // Selects the first flagged entry without animation; for flags [0,1,1] page 1 opens,
            // and with no flag the pager keeps its current page.
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).isSelected == 1) {
                    viewPager2.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }

    /**
     * Same flow as bindTabLayout, but for the tab strip with id ws_mine_tab, with plain text
     * labels from setTabText and the offscreen limit left unchanged.
     */
    @BindingAdapter(value = {"bindWSMineTabLayout"}, requireAll = false)
    public static void bindMineTabLayout(ViewPager2 viewPager2, List<MainTabBean> beanList) {
        if (viewPager2.getAdapter() != null && CollectionUtils.isNotEmpty(beanList)) {
            TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.ws_mine_tab);
            new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> setTabText(beanList, tab, position)).attach();
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).isSelected == 1) {
                    viewPager2.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }

    /**
     * requireAll is not set here and defaults to true, so this adapter runs only when a layout
     * sets both the list and the listener.
     */
    @BindingAdapter(value = {"bindWSTagTabLayout", "tagTabSelectedListener"})
    public static void bindTagTabLayout(ViewPager2 viewPager2, List<TagTabBean> beanList, TabLayout.OnTabSelectedListener listener) {
        if (viewPager2.getAdapter() != null && CollectionUtils.isNotEmpty(beanList)) {
            // Swiping is turned off, so pages change only through the tab strip or setCurrentItem.
            viewPager2.setUserInputEnabled(false);
            TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.ws_tab_tag);
            // The listener is added before attach() and before the initial setCurrentItem, so it
            // is already registered when those steps change the selection.
            tabLayout.addOnTabSelectedListener(listener);
            new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> configureTagTabItem(beanList, viewPager2, tab, position)).attach();
            // Resets the tab strip's horizontal scroll to the start before the selected page is
            // applied.
            tabLayout.scrollTo(0, 0);
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).isSelected == 1) {
                    viewPager2.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }

    public static void setTabText(List<MainTabBean> beanList, TabLayout.Tab tab, int position) {
        // position must be within beanList, since get() is called without a bounds check.
        MainTabBean item = beanList.get(position);
        tab.setText(item.tabName);
    }

    public static void configureTabItem(ViewPager2 viewPager2, List<MainTabBean> beanList, TabLayout.Tab tab, int position) {
        // Inflates ws_layout_tab_item without a parent and uses it as the tab's custom view.
        View view = LayoutInflater.from(viewPager2.getContext()).inflate(R.layout.ws_layout_tab_item, null);
        TextView tabName = view.findViewById(R.id.ws_tv_tab_name);
        MainTabBean itemBean = beanList.get(position);
        tabName.setText(beanList.get(position).tabName);
        // The tag holds tabId as a String, e.g. tabId 12 becomes "12", so code reading the tag
        // compares strings, not numbers.
        tab.setTag(String.valueOf(itemBean.tabId));
        tab.setCustomView(view);
    }

    public static void configureTagTabItem(List<TagTabBean> beanList, ViewPager2 viewPager2, TabLayout.Tab tab, int position) {
        // Positions past the list end return early instead of throwing, e.g. five adapter pages
        // with four beans leave tab 4 with its default view.
        if (beanList.size() <= position) {
            return;
        }
        View view = LayoutInflater.from(viewPager2.getContext()).inflate(R.layout.ws_layout_tag_tab_item, null);
        TextView tabName = view.findViewById(R.id.ws_tag_tv_tab_name);
        tabName.setText(beanList.get(position).tabName);
        tab.setCustomView(view);
    }

    @BindingAdapter(value = {"bindCoverImg"})
    public static void loadCoverImg(ImageView imageview, String coverImg) {
        // Null or empty values skip Glide and set the default preview directly.
        if (!TextUtils.isEmpty(coverImg)) {
            // The URL is passed through ImageUrlUtils with 208 by 280 for resize and 75 for
            // quality before it is loaded.
            String imgUrl = new ImageUrlUtils(coverImg).resize(208, 280).quality(75).build();
            // CenterCrop fills the view; placeholder shows the default preview while loading and
            // fallback shows it if the built URL is null.
            Glide.with(imageview.getContext()).load(imgUrl)
                    .transform(new MultiTransformation<>(new CenterCrop()))
                    .fallback(R.mipmap.ws_icon_default_preview)
                    .placeholder(R.mipmap.ws_icon_default_preview).into(imageview);
        } else {
            imageview.setImageResource(R.mipmap.ws_icon_default_preview);
        }
    }

    @BindingAdapter({"wsLoadSplashAd", "isColdSplash", "wsSplashAdListener"})
    public static void loadSplashAd(ViewGroup viewGroup, boolean isLoad, boolean isColdSplash, SplashCacheManager.SplashAdCacheListener listener) {
        LogUtils.d("adGroMoreOak", "请求启动页广告：" + isLoad + " 是否冷启动：" + isColdSplash);
        // Binding false for isLoad skips both the cold and the warm paths, so no ad is requested.
        if (isLoad) {
            if (isColdSplash) {
                // A cold start passes the value from Utils.getTopActivity() together with the container, while
                // a warm start passes only the container. Both go in weak references, so the cache
                // manager does not keep them alive.
                SplashCacheManager.getInstance().loadSplashAd(new WeakReference<>(Utils.getTopActivity()), new WeakReference<>(viewGroup), listener);
            } else {
                SplashCacheManager.getInstance().showCachedSplash(new WeakReference<>(viewGroup), listener);
            }
        }
    }

    @BindingAdapter(value = {"wsBindMainBottomTab", "wsPageNavigationListener", "wsOnNavigationControllerListener"})
    public static void bindMainBottomTab(PageNavigationView pageNavigationView, List<SwitcherConfigBean.BottomTabConfig> tabConfigs,
                                         OnTabItemSelectedListener tabSelectorHost, OnNavigationControllerListener onNavigationControllerListener) {
        // A null or empty config list returns before any tab is built or any MMKV value is
        // written.
        if (CollectionUtils.isEmpty(tabConfigs)) {
            return;
        }
        // The builder collects items in the order of the loop below, which follows tabConfigs
        // order.
        PageNavigationView.CustomBuilder controller = pageNavigationView.custom();
        // Configs that get a tab item, in tab order, so tab indexes map to these entries.
        List<SwitcherConfigBean.BottomTabConfig> shownConfigs = new ArrayList<>();
        for (SwitcherConfigBean.BottomTabConfig config : tabConfigs) {
            if (config.id >= 0 && config.id <= 4) {
                shownConfigs.add(config);
            }
        }

        // The stored value is a tab id, not an index, and is mapped back to an index through
        // shownConfigs; e.g. stored id 3 with shown ids [0,1,3] gives defaultTab 2.
        int currentDefaultTab = MMKVUtils.getInstance().getInt("mmkv_common_key_last_tab");
        int defaultTab = 0;
        boolean needDefaultTab = true;

        // There is no break, so if two shown configs share the stored id, the later index wins.
        for (int i = 0; i < shownConfigs.size(); i++) {
            if (currentDefaultTab == shownConfigs.get(i).id) {
                defaultTab = i;
                needDefaultTab = false;
            }
        }
        // These flags record whether an id 1 tab and an id 2 tab are present; they are written to
        // MMKV after the loop.
        boolean is_show_video = false;
        boolean is_show_novel = false;
        for (int i = 0; i < tabConfigs.size(); i++) {
            // The first shown config with is_select == 1 is used only when the stored id matched
            // nothing, and indexOf turns it into a tab index. If neither rule applies, defaultTab
            // stays 0.
            if (tabConfigs.get(i).is_select == 1 && needDefaultTab && shownConfigs.contains(tabConfigs.get(i))) {
                defaultTab = shownConfigs.indexOf(tabConfigs.get(i));
                needDefaultTab = false;
            }

            // Items are added only for ids 0 to 4. A config with any other id adds no item, so tab
            // indexes match shownConfigs positions, which the index lookups in the listener below
            // read.
            if (tabConfigs.get(i).id == 1) {
                is_show_video = true;
                WsNormalItemView wsMainTabHomeItemView = new WsNormalItemView(pageNavigationView.getContext());
                wsMainTabHomeItemView.setIconAndTitle(R.mipmap.ws_icon_main_tab_homepage_unselect,
                        R.mipmap.ws_icon_main_tab_homepage_selected, tabConfigs.get(i).name);
                wsMainTabHomeItemView.setTextDefaultColor(ContextCompat.getColor(pageNavigationView.getContext(), R.color.color_cccccc));
                wsMainTabHomeItemView.setSelectedColors(ContextCompat.getColor(pageNavigationView.getContext(), R.color.color_ffffa820), ContextCompat.getColor(pageNavigationView.getContext(), R.color.color_ffff6742));
                controller.addItem(wsMainTabHomeItemView);
            } else if (tabConfigs.get(i).id == 2) {
                is_show_novel = true;
                WsNormalItemView wsMainTabHomeItemView = new WsNormalItemView(pageNavigationView.getContext());
                wsMainTabHomeItemView.setIconAndTitle(R.mipmap.ws_icon_main_tab_noval_unselect,
                        R.mipmap.ws_icon_main_tab_noval_selected, tabConfigs.get(i).name);
                wsMainTabHomeItemView.setTextDefaultColor(ContextCompat.getColor(pageNavigationView.getContext(), R.color.color_cccccc));
                wsMainTabHomeItemView.setSelectedColors(ContextCompat.getColor(pageNavigationView.getContext(), R.color.color_ffffa820), ContextCompat.getColor(pageNavigationView.getContext(), R.color.color_ffff6742));
                controller.addItem(wsMainTabHomeItemView);
            } else if (tabConfigs.get(i).id == 3) {
                WsNormalItemView wsMainTabHomeItemView = new WsNormalItemView(pageNavigationView.getContext());
                wsMainTabHomeItemView.setIconAndTitle(R.mipmap.ws_icon_main_tab_mine_unselect,
                        R.mipmap.ws_icon_main_tab_mine_selected, tabConfigs.get(i).name);
                wsMainTabHomeItemView.setTextDefaultColor(ContextCompat.getColor(pageNavigationView.getContext(), R.color.color_cccccc));
                wsMainTabHomeItemView.setSelectedColors(ContextCompat.getColor(pageNavigationView.getContext(), R.color.color_ffffa820), ContextCompat.getColor(pageNavigationView.getContext(), R.color.color_ffff6742));
                controller.addItem(wsMainTabHomeItemView);
            } else if (tabConfigs.get(i).id == 4) {
                WsNormalItemView wsMainTabHomeItemView = new WsNormalItemView(pageNavigationView.getContext());
                wsMainTabHomeItemView.setIconAndTitle(R.mipmap.ws_icon_main_tab_favorite_unselect,
                        R.mipmap.ws_icon_main_tab_favorite_selected, tabConfigs.get(i).name);
                wsMainTabHomeItemView.setTextDefaultColor(ContextCompat.getColor(pageNavigationView.getContext(), R.color.color_cccccc));
                wsMainTabHomeItemView.setSelectedColors(ContextCompat.getColor(pageNavigationView.getContext(), R.color.color_ffffa820), ContextCompat.getColor(pageNavigationView.getContext(), R.color.color_ffff6742));
                controller.addItem(wsMainTabHomeItemView);
            } else if (tabConfigs.get(i).id == 0) {
                WsNormalItemView wsMainTabHomeItemView = new WsNormalItemView(pageNavigationView.getContext());
                wsMainTabHomeItemView.setIconAndTitle(R.mipmap.ws_icon_main_tab_recomment_unselect,
                        R.mipmap.ws_icon_main_tab_recomment_selected, tabConfigs.get(i).name);
                wsMainTabHomeItemView.setTextDefaultColor(ContextCompat.getColor(pageNavigationView.getContext(), R.color.color_cccccc));
                wsMainTabHomeItemView.setSelectedColors(ContextCompat.getColor(pageNavigationView.getContext(), R.color.color_ffffa820), ContextCompat.getColor(pageNavigationView.getContext(), R.color.color_ffff6742));
                controller.addItem(wsMainTabHomeItemView);
            }
        }
        MMKVUtils.getInstance().putBoolean("mmkv_key_tab_video_show", is_show_video);
        MMKVUtils.getInstance().putBoolean("mmkv_key_tab_novel_show", is_show_novel);

        // build() closes the builder, so every item must be added before this call.
        NavigationController tabSelector = controller.build();
        tabSelector.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onTabSelected(int index, int oldIndex) {
                // The id is stored rather than the index. Choosing the id 3 tab leaves the stored
                // id as it was, so the next build reopens the tab chosen before it.
                if (shownConfigs.get(index).id != 3) {
                    MMKVUtils.getInstance().putInt("mmkv_common_key_last_tab", shownConfigs.get(index).id);
                }
                // Indexes are passed through unchanged, so the host maps them using the same
                // shownConfigs order.
                tabSelectorHost.onTabSelected(index, oldIndex);
            }

            @Override
            public void onTabReselected(int index) {
                tabSelectorHost.onTabReselected(index);
            }
        });
        // The controller goes to the listener before the default tab is selected; a null listener
        // is skipped.
        if (onNavigationControllerListener != null) {
            onNavigationControllerListener.onNavigationRequest(tabSelector);
        }
        // The default tab is applied last, after the selection listener has been added.
        tabSelector.setSelect(defaultTab);
    }


    @BindingAdapter(value = {"WsRecommentBottomCollectVisible"})
    public static void bindRecommentCollectVisible(RecommentBottomViewNew recommentBottomView, boolean collect_status) {
        recommentBottomView.setCollectVisibleStatus(collect_status);
    }

    @BindingAdapter(value = {"WsRecommentBottomChangeCollectStatus"})
    public static void bindRecommentCollectStatus(RecommentBottomViewNew recommentBottomView, int collect_status) {
        // A negative status is treated as no update and leaves the view's current collect status.
        if (collect_status < 0) {
            return;
        }
        recommentBottomView.setCollectStatus(collect_status);
    }

    @BindingAdapter(value = {"WsRecommentBottomGuidePopData"})
    public static void bindRecommentGuidePopData(RecommentBottomViewNew recommentBottomView, RecommentContentBean.RecommendExtra guidePop) {
        // A missing pop or one with an empty name hides the guide pop. Otherwise the pop is made
        // visible and then given its data.
        if (guidePop == null || StringUtils.isEmpty(guidePop.name)) {
            recommentBottomView.setGuidePopVisibleStatus(false);
        } else {
            recommentBottomView.setGuidePopVisibleStatus(true);
            recommentBottomView.setGuidePop(guidePop);
        }
    }

    @BindingAdapter("WsRecommentBottomSwitchHide")
    public static void bindRecommentSwitchHide(RecommentBottomViewNew recommentBottomView, boolean infoShown) {
        recommentBottomView.setBottomInfoShown(infoShown);
    }

    @BindingAdapter(value = {"bindWsRecommentBottomViewData"})
    public static void bindRecommentBottomViewData(RecommentBottomViewNew recommentBottomView, RecommentContentBean recommentExtra) {
        // Null content is ignored, so the view keeps whatever bean it was given before.
        if (recommentExtra == null) {
            return;
        }
        recommentBottomView.setContentBean(recommentExtra);
    }

    @BindingAdapter(value = {"bindWsRecommentBottomViewListener"})
    public static void bindRecommentBottomViewListener(RecommentBottomViewNew recommentBottomView, BottomListener bottomListener) {
        recommentBottomView.setBottomListener(bottomListener);
    }

    @BindingAdapter(value = {"bindWsRecommentPointSeekBarChangeListener"})
    public static void bindRecommentPointSeekBarListener(RecommentBottomViewNew recommentBottomView, SeekBar.OnSeekBarChangeListener listener) {
        recommentBottomView.setOnSeekBarChangeListener(listener);
    }

    @BindingAdapter(value = {"WsRecommentPointSeekBarSeekMax"})
    public static void bindRecommentPointSeekBarMax(RecommentBottomViewNew recommentBottomView, int max) {
        // Negative maxima are ignored, as with the progress adapter below, so binding -1 leaves
        // the seek bar unchanged.
        if (max < 0) {
            return;
        }
        recommentBottomView.setPointSeekBarMax(max);
    }

    @BindingAdapter(value = {"WsRecommentPointSeekBarSeekProgress"})
    public static void bindRecommentPointSeekBarProgress(RecommentBottomViewNew recommentBottomView, int progress) {
        // Negative progress is skipped, so binding -1 keeps the current position, while 0 still
        // moves the bar to the start.
        if (progress < 0) {
            return;
        }
        recommentBottomView.setPointSeekBarProgress(progress);
    }


}
