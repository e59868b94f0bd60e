/*
 * Creates one page per MainTabBean, choosing the fragment by tabId. Tab id 7 gives the classify
 * page, 5 gives the rank page, and every other id gives a default page built from its position.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.data.bean.MainTabBean;
import com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment;
import com.zennora.reader.jinshu.module_novel.fragment.NovelDefaultFragment;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment;

import java.util.ArrayList;
import java.util.List;

public class MainTabAdapter extends FragmentStateAdapter {

    public final List<MainTabBean> tabs = new ArrayList<>();

    public MainTabAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int tabId = tabs.get(position).tabId;
        switch (tabId) {
            case 7:
                return new NovelClassifyFragment();
            case 5:
                return new NovelRankFragment();
            default:
                // The default page receives the pager position, not the tab id.
                return NovelDefaultFragment.newInstance(position);
        }
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    /**
     * Replaces the tabs without notifying the pager, so it must be called before the adapter is
     * attached, or the caller must notify afterwards.
     */
    public void setData(List<MainTabBean> data) {
        if (!CollectionUtils.isEmpty(this.tabs)) {
            this.tabs.clear();
        }
        this.tabs.addAll(data);
    }
}
