/*
 * Data-binding adapters that connect search screen views to bound values: a history label state,
 * tab lists linked to ViewPager2 pagers, a Lottie loading overlay, a relayout trigger, an editor
 * action, focus clearing and tab selection listeners. The two tab binders find their TabLayout by
 * id from the pager's root view. They replace any TabLayoutMediator stored as a tag on the pager
 * with a new one. That mediator calls configureRankTab or configureResultTab for each position to
 * inflate the tab's custom view from the bound list.
 */
package com.zennora.reader.jinshu.module_search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.data.SearchRankTaBean;
import com.zennora.reader.jinshu.module_search.data.SearchResultTabBean;

import java.util.List;

public class SearchBindingAdapter {

    /**
     * State 0 and state 1 each set their own label text and show the view; any other value, such
     * as 2 or -1, hides it with GONE.
     */
    @BindingAdapter("bindHistoryState")
    public static void setHistoryState(@NonNull TextView view, int state) {
        if (state == 0) {
            view.setText("全部搜索记录");
            view.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            view.setText("清除搜索记录");
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"bindSearchRankTabLayout"}, requireAll = false)
    public static void bindRankTabLayout(@NonNull ViewPager2 viewPager, List<SearchRankTaBean> searchRankTabs) {
        // Nothing happens until the pager has an adapter and the list has entries, so a null or
        // empty list leaves the current tabs as they are; TabLayoutMediator.attach also throws if
        // the pager has no adapter yet.
        if (viewPager.getAdapter() != null && CollectionUtils.isNotEmpty(searchRankTabs)) {

            // The TabLayout is looked up from the root view, so a view with this id must sit in
            // the same window hierarchy as the pager.
            TabLayout tabLayout = viewPager.getRootView().findViewById(R.id.rank_tab_layout);
            // Each binding detaches the previous mediator and attaches a new one, so rebinding with
            // a new list rebuilds the tabs from that list.
            attachMediator(viewPager, R.id.rank_tab_layout, new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> configureRankTab(viewPager, searchRankTabs, tab, position)));
            // After the tabs are rebuilt, the pager jumps to the first page without a smooth
            // scroll.
            viewPager.setCurrentItem(0, false);
        }
    }

    @BindingAdapter(value = {"bindSearchResultTabLayout"}, requireAll = false)
    public static void bindResultTabLayout(@NonNull ViewPager2 viewPager, List<SearchResultTabBean> resultTabs) {
        // The guard is the same as for the rank tabs: an adapter must be set and the list must not
        // be empty.
        if (viewPager.getAdapter() != null && CollectionUtils.isNotEmpty(resultTabs)) {

            TabLayout tabLayout = viewPager.getRootView().findViewById(R.id.search_result_tab);
            // The previous mediator is detached, as for the rank tabs.
            attachMediator(viewPager, R.id.search_result_tab, new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> configureResultTab(viewPager, resultTabs, tab, position)));
            viewPager.setCurrentItem(0, false);
        }
    }

    /** Detaches the mediator kept on the pager under tagId, then keeps and attaches this one. */
    private static void attachMediator(ViewPager2 viewPager, int tagId, TabLayoutMediator mediator) {
        // The same id is used as the tag key, so the rank and result mediators are stored under
        // separate keys; on the first binding the tag is null and nothing is detached.
        Object previous = viewPager.getTag(tagId);
        if (previous instanceof TabLayoutMediator) {
            ((TabLayoutMediator) previous).detach();
        }
        viewPager.setTag(tagId, mediator);
        mediator.attach();
    }

    @BindingAdapter(value = {"isShowLoading"})
    public static void setLoadingState(@NonNull ConstraintLayout layout, boolean isShowLoading) {
        // The overlay is driven only when its first child is a LottieAnimationView; otherwise the
        // binding leaves the layout's visibility unchanged.
        if (layout.getChildAt(0) != null && layout.getChildAt(0) instanceof LottieAnimationView) {
            final LottieAnimationView loadingView = (LottieAnimationView) layout.getChildAt(0);
            if (isShowLoading) {
                layout.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                loadingView.playAnimation();

            } else {
                // Hiding also sets progress back to 0, so the animation rests on its first frame
                // until it is shown again.
                layout.setVisibility(View.GONE);
                loadingView.clearAnimation();
                loadingView.setProgress(0f);
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The mediator calls this for each tab position, and position indexes searchRankTabs, so the
     * list needs at least as many entries as the pager has pages. The item view is inflated with
     * no parent.
     */
    public static void configureRankTab(@NonNull ViewPager2 viewPager, List<SearchRankTaBean> searchRankTabs, TabLayout.Tab tab, int position) {
        View tabItemView = LayoutInflater.from(viewPager.getContext()).inflate(R.layout.search_rank_tab_item, null);
        TextView tv_rank_tab_name = tabItemView.findViewById(R.id.tv_rank_tab_name);
        tv_rank_tab_name.setText(searchRankTabs.get(position).getTagName());
        tab.setCustomView(tabItemView);
    }

    /**
     * This works like configureRankTab, but the label comes from getName of the result tab at the
     * same position.
     */
    public static void configureResultTab(@NonNull ViewPager2 viewPager, List<SearchResultTabBean> resultTabList, @NonNull TabLayout.Tab tab, int position) {
        View tabItemView = LayoutInflater.from(viewPager.getContext()).inflate(R.layout.search_result_tab_item, null);
        TextView tv_result_tab_name = tabItemView.findViewById(R.id.tv_result_tab_name);
        tv_result_tab_name.setText(resultTabList.get(position).getName());
        tab.setCustomView(tabItemView);
    }

    /**
     * hotCount is never read: the binding only runs again when the bound count changes, and each
     * run asks the view for a new layout pass.
     */
    @BindingAdapter("bindHotRVCount")
    public static void requestHotLayout(@NonNull View view, int hotCount) {
        view.requestLayout();
    }

    @BindingAdapter("editorAction")
    public static void setEditorActionListener(@NonNull EditText editText, TextView.OnEditorActionListener listener) {
        // The listener is passed straight through, so a null listener removes the one already set
        // on the EditText.
        editText.setOnEditorActionListener(listener);
    }

    @BindingAdapter("clearFocus")
    public static void applyClearFocus(@NonNull final View view, boolean clearFocus) {
        // A false value does nothing; it does not request focus back.
        if (clearFocus) {
            view.clearFocus();
        }
    }

    @BindingAdapter(value = {"bindTabSelectedListener"}, requireAll = false)
    public static void setTabSelectedListener(@NonNull TabLayout tabLayout, TabLayout.OnTabSelectedListener listener) {
        // The listener is added, not swapped: each call registers it alongside the listeners
        // already on the TabLayout.
        tabLayout.addOnTabSelectedListener(listener);
    }
}
