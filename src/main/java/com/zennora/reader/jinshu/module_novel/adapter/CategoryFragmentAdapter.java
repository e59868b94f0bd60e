/*
 * Feeds a ViewPager2 with one CategoryListFragment page for each ChannelBean in channels. setData
 * replaces the list and tells the pager to rebuild. getItemId and containsItem both use the
 * channel's hashCode, which lets the pager match the fragments it keeps to the channels now shown.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean;
import com.zennora.reader.jinshu.module_novel.fragment.CategoryListFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragmentAdapter extends FragmentStateAdapter {

    public final List<ChannelBean> channels = new ArrayList<>();

    public CategoryFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return CategoryListFragment.newInstance(channels.get(position));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Must stay in step with containsItem, because the pager uses both to decide which saved
     * fragments are still valid.
     */
    @Override
    public long getItemId(int position) {
        return channels.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan over the current channels, checking the same hashCode id that getItemId
        // hands out.
        for (ChannelBean channel : channels) {
            if (channel.hashCode() == itemId) return true;
        }
        return false;
    }

    /**
     * The argument must be non-null because addAll copies its elements into the adapter's own
     * list. Later changes to the caller's list do not reach the pager.
     */
    public void setData(List<ChannelBean> channels) {
        if (!CollectionUtils.isEmpty(this.channels)) {
            this.channels.clear();
        }
        this.channels.addAll(channels);
        // Page ids are the channels' hash codes, so the pager drops the old pages and builds the new.
        notifyDataSetChanged();
    }
}
