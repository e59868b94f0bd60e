/*
 * Data Binding adapters for the novel module that turn layout attributes into view setup. The tab
 * adapters find a TabLayout by id in the pager's root view and link it to the ViewPager2 through
 * TabLayoutMediator. The mediator then calls a per-position helper that reads the bean list by
 * index, so the list needs at least one entry per pager page. Other adapters fill a GridLayout or
 * RadioGroup from item lists, move a pager to a page, load a cover through Glide, or add a tab
 * listener. The class keeps no state, and each call works only on the views and values passed to
 * it.
 */
package com.zennora.reader.jinshu.module_novel.bind;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.module_novel.data.bean.MainTabBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankClassicSelectFragment;

import java.util.List;

public class NovelBindingAdapter {

    /**
     * Returns early, without attaching anything, when the pager has no adapter yet or
     * CollectionUtils rejects the list. A later binding with the adapter set can still attach.
     */
    @BindingAdapter(value = {"bindNovelTabLayout"}, requireAll = false)
    public static void attachNovelTabs(ViewPager2 viewPager2, List<MainTabBean> tabBeans) {
        if (viewPager2.getAdapter() == null || !CollectionUtils.isNotEmpty(tabBeans)) {
            return;
        }
        // The TabLayout must sit in the same view hierarchy as the pager; the lookup goes through
        // getRootView rather than the pager's parent.
        TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.novel_tab_layout);
        new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) -> configureNovelTab(viewPager2, tabBeans, tab, position)).attach();

        // Runs after attach so that the tabs follow the chosen page. The first bean with
        // isSelected equal to 1 wins: for values [0, 1, 1] the pager jumps to page 1 without
        // animation. If none match, the pager stays where it is.
        for (int i = 0; i < tabBeans.size(); i++) {
            if (tabBeans.get(i).isSelected == 1) {
                viewPager2.setCurrentItem(i, false);
                break;
            }
        }
    }

    /**
     * The mediator calls this once per position. The layout is inflated with a null parent, and
     * the tag stores tabId as a String, so tabId 5 becomes "5".
     */
    private static void configureNovelTab(ViewPager2 viewPager, List<MainTabBean> tabBeans, TabLayout.Tab tab, int position) {
        View tabView = LayoutInflater.from(viewPager.getContext()).inflate(R.layout.novel_layout_tab_item,null);
        TextView tvTabName = tabView.findViewById(R.id.navel_tv_tab_name);
        tvTabName.setText(tabBeans.get(position).tabName);
        tab.setTag(String.valueOf(tabBeans.get(position).tabId));
        tab.setCustomView(tabView);
    }

    /**
     * Works like the novel tabs, but always opens page 0 and adds a listener that restyles tabs as
     * the selection changes.
     */
    @BindingAdapter(value = {"bindRankClassicSelectTabLayout"}, requireAll = false)
    public static void attachRankClassicTabs(ViewPager2 viewPager2, List<NovelTagBean> tabBeans) {
        if (viewPager2.getAdapter() == null || !CollectionUtils.isNotEmpty(tabBeans)) {
            return;
        }
        TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.novel_rank_classic_tab_layout);
        new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) -> configureRankClassicTab(viewPager2, tabBeans, tabLayout, tab, position)).attach();
        viewPager2.setCurrentItem(0, false);
        // Selected tabs get white text and the rank tab image. Unselected tabs get grey text and
        // the rounded shape. Page 0 is styled in configureRankClassicTab, not by this listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Looks inside the tab's view for the TextView from the custom layout set in
                // configureRankClassicTab.
                TextView textView = tab.view.findViewById(R.id.novel_tv_tab_name);
                textView.setTextColor(tab.view.getResources().getColor(R.color.white));
                textView.setBackground(ContextCompat.getDrawable(tabLayout.getContext(),R.mipmap.novel_bg_rank_tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.view.findViewById(R.id.novel_tv_tab_name);
                textView.setTextColor(tab.view.getResources().getColor(R.color.color_999999));
                textView.setBackground(ContextCompat.getDrawable(tabLayout.getContext(),R.drawable.novel_shape_e6f6f6f6_r15));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private static void configureRankClassicTab(ViewPager2 viewPager, List<NovelTagBean> tabBeans,TabLayout tabLayout,  TabLayout.Tab tab, int position) {
        View tabView = LayoutInflater.from(viewPager.getContext()).inflate(R.layout.novel_rank_tab_item,null);
        TextView tvTabName = tabView.findViewById(R.id.novel_tv_tab_name);
        tvTabName.setText(tabBeans.get(position).tagName);
        tab.setTag(String.valueOf(tabBeans.get(position).tagId));
        tab.setCustomView(tabView);
        // Gives the first tab the selected look up front, matching the setCurrentItem(0) call in
        // attachRankClassicTabs.
        if (position == 0) {
            tvTabName.setTextColor(tab.view.getResources().getColor(R.color.white));
            tvTabName.setBackground(ContextCompat.getDrawable(tabLayout.getContext(),R.mipmap.novel_bg_rank_tab));
        }
    }

    /**
     * Both attributes are required here, because requireAll keeps its default. The grid is cleared
     * first, so rebinding replaces the cells instead of adding to them, and a null list leaves the
     * grid empty.
     */
    @BindingAdapter(value = {"bindRankClassicSelectGrid", "bindRankClassicSelectGridOnClick"})
    public static void populateRankClassicGrid(GridLayout gridLayout, List<CommonRankItemBean.BookObject> items, NovelRankClassicSelectFragment.OnGridItemClickListener itemClickListener) {
        gridLayout.removeAllViews();
        if (items == null) {
            return;
        }
        for (CommonRankItemBean.BookObject item : items) {
            View tabView = LayoutInflater.from(gridLayout.getContext()).inflate(R.layout.novel_layout_rank_classic_grid_item,null);
            TextView textView = tabView.findViewById(R.id.novel_rank_classic_grid_item_tv);
            textView.setText(item.name);
            // Each cell asks ImageUrlUtils for a 136 by 200 resized cover before ImageUtils loads
            // it into the cell's image view.
            String imgUrl = new ImageUrlUtils(item.cover).resize(136, 200).build();
            ImageUtils.loadImage(gridLayout.getContext(),imgUrl, (ImageView) tabView.findViewById(R.id.novel_rank_classic_grid_item_iv));
            // A click hands back the same BookObject that filled this cell.
            tabView.setOnClickListener(v ->{
                itemClickListener.onItemClick(item);
            });
            gridLayout.addView(tabView);
        }
    }

    /**
     * All three attributes are required. defaultPos is matched against each item's tabKey, not
     * against its index.
     */
    @BindingAdapter({"bindRadioButtonWithRank", "bindRadioButtonChangeListener", "selectCurrentIndex"})
    public static void populateRankRadioButtons(RadioGroup radioGroup, List<RankCompleteTabBean.RankBean> items, RadioGroup.OnCheckedChangeListener checkedChangeListener,int defaultPos) {
        // With a null group or a list that CollectionUtils rejects, the existing buttons are left
        // untouched.
        if (radioGroup == null || !CollectionUtils.isNotEmpty(items)) {
            return;
        }
        radioGroup.removeAllViews();
        // The listener is set before the buttons are added and checked, so checking the initial
        // button inside the group can already notify it.
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        if (radioGroup.getChildCount() == 0) {
            // The first match wins. With tabKeys [3, 7, 9] and defaultPos 7, initPos becomes 1. A
            // defaultPos of 0 or less, or one with no match, keeps the first button.
            int initPos = 0;
            if (defaultPos > 0) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).tabKey == defaultPos) {
                        initPos = i;
                        break;
                    }
                }
            }
            for (int j = 0; j < items.size(); j++) {
                RadioButton button = (RadioButton) LayoutInflater.from(radioGroup.getContext()).inflate(R.layout.novel_layout_rank_radiobutton,null);
                button.setText(items.get(j).name);
                // Every button gets a fixed size of 72 by 56 dp, converted to pixels by
                // ScreenUtils.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ScreenUtils.dpToPx(72f),ScreenUtils.dpToPx(56f));
                button.setLayoutParams(layoutParams);
                radioGroup.addView(button);
                // Text colours are set only here: dark for the initially checked button and grey
                // for the rest.
                if(j == initPos){
                    button.setChecked(true);
                    button.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(),R.color.color_333333));
                }else {
                    button.setChecked(false);
                    button.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(),R.color.color_999999));
                }

            }

        }
    }

    /**
     * Unlike the other tab adapters, this one leaves the pager on its current page. The helper
     * stores channelId on the TextView rather than on the tab.
     */
    @BindingAdapter("bindRankCompleteTabLayout")
    public static void attachRankCompleteTabs(ViewPager2 viewPager2, List<RankCompleteTabBean> tabBeans) {
        if (viewPager2.getAdapter() == null || !CollectionUtils.isNotEmpty(tabBeans)) {
            return;
        }
        TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.tab_rank_complete);
        new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) -> configureRankCompleteTab(viewPager2, tabBeans, tab, position)).attach();
    }

    private static void configureRankCompleteTab(ViewPager2 viewPager, List<RankCompleteTabBean> tabBeans, TabLayout.Tab tab, int position) {
        View tabView = LayoutInflater.from(viewPager.getContext()).inflate(R.layout.novel_rank_complete_tab_item,null);
        TextView tvTabName = tabView.findViewById(R.id.tv_rank_complete_tab_name);
        tvTabName.setText(tabBeans.get(position).channelName);
        tvTabName.setTag(tabBeans.get(position).channelId);
        tab.setCustomView(tabView);
    }

    /**
     * These tabs show plain text from getName instead of a custom view.
     */
    @BindingAdapter(value = {"bindNovelContentTabLayout"}, requireAll = false)
    public static void attachNovelContentTabs(ViewPager2 viewPager2, List<NovelTagListBean.OptionsDTO.ItemsDTO> itemsDTOS) {
        if (viewPager2.getAdapter() == null || !CollectionUtils.isNotEmpty(itemsDTOS)) {
            return;
        }
        TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.novel_tag_content_tab);
        new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) -> setContentTabText(itemsDTOS, tab, position)).attach();
    }

    private static void setContentTabText(List<NovelTagListBean.OptionsDTO.ItemsDTO> itemsDTOS, TabLayout.Tab tab, int position) {
        tab.setText(itemsDTOS.get(position).getName());
    }

    /**
     * Both attributes are required. A negative index such as -1 is ignored, and the pager keeps
     * its page.
     */
    @BindingAdapter({"currentItem", "smoothScroll"})
    public static void setCurrentItemWithScroll(ViewPager2 viewPager2, int currentItem, boolean smoothScroll) {
        if (currentItem >= 0) {
            viewPager2.setCurrentItem(currentItem, smoothScroll);
        }
    }

    /**
     * A non-empty URL is requested at 208 by 280 with quality 75 and then center-cropped.
     * TextUtils.isEmpty treats null as empty, so a null or empty URL only paints a white
     * background.
     */
    @BindingAdapter("bindCoverImg")
    public static void loadCoverImage(ImageView imageView, String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            String imageUrl = new ImageUrlUtils(imgUrl).resize(208, 280).quality(75).build();
            Glide.with(imageView.getContext()).load(imageUrl).transform(new MultiTransformation<Bitmap>(new CenterCrop())).into(imageView);
        } else {
            imageView.setBackgroundColor(Color.WHITE);
        }

    }

    /**
     * This adds the listener rather than replacing earlier ones, so each binding leaves one more
     * listener registered.
     */
    @BindingAdapter(value = {"tabNovelSelectedListener"}, requireAll = false)
    public static void addTabSelectedListener(TabLayout tabLayout, TabLayout.OnTabSelectedListener onTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

}
