/*
 * Bottom popup that shows a collection's episodes split into numbered range tabs over a
 * ViewPager2. Once onCreate binds the layout, buildTabs turns contentBean.episodeTotalNumber into
 * the shared tabs list, and setupContent hands that same list to the pager adapter and lets a
 * TabLayoutMediator label each tab from it by position. setRecommentContentBean repeats both
 * steps. contentBean must be set before the popup is created, because onCreate reads it as soon as
 * the binding exists.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.CollectionPageBottomAdapter;
import com.zennora.reader.wangshu.data.bean.CollectionTabBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionPageBottomBinding;

import java.util.ArrayList;
import java.util.List;

public class CollectionPageBottomView extends BottomPopupView{

    public WsLayoutCollectionPageBottomBinding binding;

    public RecommentContentBean contentBean;

    /**
     * Range tabs in display order. setTabText reads this list by pager position, so it must stay
     * the same list, in the same order, that setupContent passes to the adapter.
     */
    public final List<CollectionTabBean> tabs = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        binding = WsLayoutCollectionPageBottomBinding.bind(getPopupImplView());
        buildTabs();
        setupContent();
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
    }


    @Override
    public void onShow() {
        super.onShow();
    }

    // One tab per 30 episodes; a leftover range gets its own tab
    public final void buildTabs(){
        if(binding == null){
            return;
        }
        // Example: 75 episodes gives showPageCount 2 and remain 15, so the loop adds 1-30 and
        // 31-60 and the tail branch adds 61-75. Exactly 60 episodes gives two tabs and no tail.
        int pageCount = 30;
        int showPageCount = contentBean.episodeTotalNumber / pageCount;
        int remain = contentBean.episodeTotalNumber % pageCount;
        // The list is cleared so that a second call, such as one from setRecommentContentBean,
        // rebuilds the tabs rather than appending to them.
        if(CollectionUtils.isNotEmpty(tabs)){
            tabs.clear();
        }
        for(int i = 0;i < showPageCount;i++){
            CollectionTabBean tabBean = new CollectionTabBean();
            int start = i * 30 + 1;
            int end = (i + 1) * 30;
            String name = start + "-" + end;
            tabBean.setTabName(name);
            tabBean.setStartNumber(start);
            tabBean.setEndNumber(end);
            tabs.add(tabBean);
        }
        // With fewer than 30 episodes the loop adds nothing, so one tab covers 1 up to the total.
        // It is named just 1 when there is a single episode.
        if(showPageCount == 0){
            CollectionTabBean tabBean = new CollectionTabBean();
            String name = "";
            if(contentBean.episodeTotalNumber == 1){
                name = "1";
            }else {
                name = "1-" + contentBean.episodeTotalNumber;
            }
            tabBean.setTabName(name);
            tabBean.setStartNumber(1);
            tabBean.setEndNumber(contentBean.episodeTotalNumber);
            tabs.add(tabBean);
        }else if(remain != 0){
            CollectionTabBean tabBean = new CollectionTabBean();
            int start = showPageCount * 30 + 1;
            String name = start + "-" + contentBean.episodeTotalNumber;
            tabBean.setTabName(name);
            tabBean.setStartNumber(start);
            tabBean.setEndNumber(contentBean.episodeTotalNumber);
            tabs.add(tabBean);
        }
    }

    public final void setupContent(){
        // Before onCreate the binding is null, so this path dismisses the popup instead of filling
        // it. A context that is not a FragmentActivity also ends here, because the adapter needs
        // one.
        if(!(getContext() instanceof FragmentActivity) || binding == null){
            dismiss();
            return;
        }
        binding.collectionCatalogTitle.setText(getResources().getString(R.string.ws_collection_page_bottom_title_tips, contentBean.collectionTitle, contentBean.episodeTotalNumber));
        CollectionPageBottomAdapter bottomAdapter = new CollectionPageBottomAdapter((FragmentActivity) getContext());
        binding.viewPager2.setAdapter(bottomAdapter);
        // The adapter receives the bean and the tab list before the mediator is attached, because
        // attach() creates its tabs from the adapter's item count.
        bottomAdapter.setRecommentContent(contentBean);

        bottomAdapter.setData(tabs);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Clears tabs left by an earlier call so that the mediator starts from an empty TabLayout.
        binding.tabLayout.removeAllTabs();

        new TabLayoutMediator(binding.tabLayout, binding.viewPager2, (tab, position) -> {
            setTabText(tab, position);
        }).attach();
        binding.viewPager2.registerOnPageChangeCallback(pageChangeCallback);
        // Opens on the first range without a scroll animation.
        binding.viewPager2.setCurrentItem(0,false);
    }

    private void setTabText(TabLayout.Tab tab, int position) {
        tab.setText(tabs.get(position).getTabName());
    }

    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        }
    };

    public CollectionPageBottomView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_collection_page_bottom;
    }

    @Override
    public int getMaxHeight() {
        // Caps the height at 76% of the screen, for example 1520 px on a 2000 px screen.
        return (int)(ScreenUtils.getScreenHeight() * 0.76f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback was registered in setupContent, so it is removed here while the binding
        // still exists.
        if(binding != null){
            binding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
        }
    }

    public void setRecommentContentBean(RecommentContentBean contentBean) {
        this.contentBean = contentBean;
        buildTabs();
        setupContent();
    }
}
