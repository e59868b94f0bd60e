/*
 * Pages ranking tabs in a ViewPager2 by creating one SearchRankFragment per SearchRankTaBean from
 * the tab's id and name. setRankTabs replaces the list contents and notifies the pager. getItemId
 * and containsItem both use the tabs' hash codes, so the pager can tell which fragments are still
 * valid.
 */
package com.zennora.reader.jinshu.module_search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_search.data.SearchRankTaBean;
import com.zennora.reader.jinshu.module_search.ui.fragment.SearchRankFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchRankAdapter extends FragmentStateAdapter {


    /**
     * The list is public and read directly by every callback, so changes made outside setRankTabs
     * are only seen after a notify call.
     */
    public List<SearchRankTaBean> rankTabs = new ArrayList<>();

    public SearchRankAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);

    }

    public void setRankTabs(List<SearchRankTaBean> rankTabs) {
        // The old contents are cleared before the new tabs are added, so the list object stays the
        // same and holds only the latest tabs.
        if (!CollectionUtils.isEmpty(this.rankTabs)) {
            this.rankTabs.clear();
        }
        this.rankTabs.addAll(rankTabs);

        // Page ids are the tabs' hash codes, so the pager drops the old pages and builds the new.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A position past the end of the list, or a null tab, skips creation and falls through to
        // return null.
        if (CollectionUtils.sizeOf(rankTabs) > position) {
            SearchRankTaBean tab = rankTabs.get(position);
            if (tab != null) {
                return SearchRankFragment.newInstance(tab.getTagId(), tab.getTagName());
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(rankTabs);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the tab bean's hashCode; ViewPager2 uses it to key each fragment and
        // its saved state.
        return rankTabs.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan over the current tabs, matching the same hashCode that getItemId returns.
        for (SearchRankTaBean tab : rankTabs) {
            if (tab.hashCode() == itemId) return true;
        }
        return false;
    }


}
