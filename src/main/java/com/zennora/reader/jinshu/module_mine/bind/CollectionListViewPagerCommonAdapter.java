/*
 * A FragmentStateAdapter backed by a caller-filled list of ready-made fragments, looked up by
 * position. Each page's id is its fragment's hashCode. getItemId and containsItem must agree on
 * that id so ViewPager2 can tell which old pages to drop after setData.
 */
package com.zennora.reader.jinshu.module_mine.bind;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionListViewPagerCommonAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments = new ArrayList<>();

    public CollectionListViewPagerCommonAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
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
        // Example: if a fragment's hashCode is 12345, its page id is 12345, and
        // containsItem(12345) is true only while that fragment is still in the list.
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragments) {
            if (fragment.hashCode() == itemId) return true;
        }
        return false;
    }

    /**
     * Replaces the whole fragment list; page ids are the fragments' hash codes, so the new ones are shown.
     */
    public void setData(List<Fragment> newFragments) {
        // The old fragments are removed before the new ones are appended. notifyDataSetChanged
        // then makes every page rebind.
        if (!CollectionUtils.isEmpty(fragments)) {
            fragments.clear();
        }
        fragments.addAll(newFragments);
        notifyDataSetChanged();
    }
}
