/*
 * Gives a ViewPager2 one TagListFragment page per TagTabBean in tabs, built from that tab's id and
 * name.
 */
package com.zennora.reader.wangshu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.bean.TagTabBean;
import com.zennora.reader.wangshu.ui.fragment.TagListFragment;

import java.util.ArrayList;
import java.util.List;

public class TagPageAdapter extends FragmentStateAdapter {

    public final List<TagTabBean> tabs = new ArrayList<>();

    public TagPageAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return  TagListFragment.newInstance(tabs.get(position).tabId, tabs.get(position).tabName);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    /**
     * Replaces the tabs without telling the pager, so this call does not rebuild pages that
     * already exist; a null list makes addAll throw.
     */
    public void setData(List<TagTabBean> datas) {
        if (!CollectionUtils.isEmpty(tabs))
            tabs.clear();
        tabs.addAll(datas);
    }
}
