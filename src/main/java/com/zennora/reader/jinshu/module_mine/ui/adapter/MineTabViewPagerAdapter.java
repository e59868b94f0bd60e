/*
 * Feeds a ViewPager2 hosted by an activity from a caller-supplied list of ready fragments, which
 * setData replaces wholesale. createFragment hands back the stored instance and does not build a
 * new one. getItemId and containsItem both use fragment hash codes, so the pager can tell which
 * saved pages still exist after a swap.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MineTabViewPagerAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments = new ArrayList<>();

    public MineTabViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same instance the caller added, so each fragment in the list can back only
        // one page.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Must agree with getItemId. A linear scan, fine for a handful of tabs; an id that is no
        // longer found makes the pager discard that page's fragment and saved state.
        for (Fragment fragment : fragments) {
            if (fragment.hashCode() == itemId) return true;
        }
        return false;
    }

    public void setData(List<Fragment> collectFragment) {
        if (!CollectionUtils.isEmpty(fragments)) {
            fragments.clear();
        }
        fragments.addAll(collectFragment);
        // Page ids are the fragments' hash codes, so the pager drops the old pages and shows the new.
        notifyDataSetChanged();
    }

}
