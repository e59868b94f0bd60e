/*
 * Same fragment-list pager adapter as the activity version, but hosted by a parent fragment, so
 * the pages are tied to that fragment's lifecycle. setData swaps the whole list, and hash-code ids
 * let ViewPager2 match saved pages to current fragments.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonaclCenterAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments = new ArrayList<>();

    public PersonaclCenterAdapter(@NonNull Fragment fragment) {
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
        // The fragment's hash code is cast to long; containsItem below must compute ids the same
        // way.
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragments) {
            if (fragment.hashCode() == itemId) return true;
        }
        return false;
    }

    public void setData(List<Fragment> info) {
        // Clears the old list before copying the new pages in, so the new list replaces the old
        // one rather than adding to it.
        if (!CollectionUtils.isEmpty(fragments)) {
            fragments.clear();
        }
        fragments.addAll(info);
        // Page ids are the fragments' hash codes, so the pager drops the old pages and shows the new.
        notifyDataSetChanged();
    }
}
