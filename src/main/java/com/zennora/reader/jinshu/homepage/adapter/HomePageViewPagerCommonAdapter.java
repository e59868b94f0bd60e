/*
 * Serves a caller-supplied list of ready-made fragments to a ViewPager2. createFragment hands back
 * the stored instances rather than building new ones. Item ids are fragment hash codes, and
 * containsItem matches them the same way, so after setData FragmentStateAdapter can drop pages
 * whose fragments are no longer in the list.
 */
package com.zennora.reader.jinshu.homepage.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePageViewPagerCommonAdapter extends FragmentStateAdapter {
    /**
     * Each index is the page position, and the fragments are used exactly as given.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public HomePageViewPagerCommonAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // No bounds check here, so position must be within fragments.
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragments) {
            // Linear scan over the same hash codes that getItemId returns.
            if (fragment.hashCode() == itemId) return true;
        }
        return false;
    }

    /**
     * Replaces the whole list. fragmentList must not be null; page ids are the fragments' hash codes,
     * so the new ones are shown.
     */
    public void setData(List<Fragment> fragmentList) {
        // Clearing first makes the list equal to fragmentList rather than growing it.
        if (!CollectionUtils.isEmpty(fragments)) {
            fragments.clear();
        }
        fragments.addAll(fragmentList);
        // Every page may have changed, so the whole pager is refreshed.
        notifyDataSetChanged();
    }
}
