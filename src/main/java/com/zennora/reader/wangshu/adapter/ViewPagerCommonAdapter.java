/*
 * Serves a ViewPager2 from a list of ready-made Fragment instances and returns the stored fragment
 * for each position rather than building a new one. getItemId and containsItem both work from
 * those instances, so after setData the pager can tell which pages are gone.
 */
package com.zennora.reader.wangshu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerCommonAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments = new ArrayList<>();

    public ViewPagerCommonAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public ViewPagerCommonAdapter(@NonNull Fragment fragment) {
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
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan against the same hash codes that getItemId returns.
        for (Fragment fragment : fragments) {
            if (fragment.hashCode() == itemId) return true;
        }
        return false;
    }

    /**
     * Copies the given fragment references into the adapter's own list, so later edits to the
     * caller's list are not seen.
     */
    public void setData(List<Fragment> fragments) {
        if (!CollectionUtils.isEmpty(this.fragments))
            this.fragments.clear();
        this.fragments.addAll(fragments);
        // Page ids are the fragments' hash codes, so the pager drops the old pages and shows the new.
        notifyDataSetChanged();
    }
}
