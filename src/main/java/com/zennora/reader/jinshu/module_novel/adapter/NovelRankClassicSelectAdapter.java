package com.zennora.reader.jinshu.module_novel.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagBean;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankClassicSelectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a ViewPager2 one NovelRankClassicSelectFragment per NovelTagBean. The first page also
 * receives the stored rank items, and every page receives the current filterKey. The setters do
 * not notify the pager, and these values are read only when a fragment is created, so pages that
 * already exist keep the values they were built with.
 */
public class NovelRankClassicSelectAdapter extends FragmentStateAdapter {

    public final List<NovelTagBean> tags = new ArrayList<>();
    public final List<CommonRankItemBean> rankItems = new ArrayList<>();
    public String filterKey;

    public NovelRankClassicSelectAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        filterKey = "";
    }

    /**
     * Replaces the stored items instead of appending, despite its name.
     */
    public void addRankItems(List<CommonRankItemBean> items) {
        if (!CollectionUtils.isEmpty(this.rankItems)) {
            this.rankItems.clear();
        }
        this.rankItems.addAll(items);
    }

    public void setFilterKey(String key) {
        this.filterKey = key;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only page 0 gets the preloaded rank items. The other pages are built from their tag and
        // the filter key alone.
        if (position == 0) {
            return NovelRankClassicSelectFragment.newInstanceWithBooks(tags.get(position), rankItems, filterKey);
        } else {
            return NovelRankClassicSelectFragment.newInstance(tags.get(position), filterKey);
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Must run before the pager first asks for its item count, or be followed by a notify from the
     * caller.
     */
    public void setData(List<NovelTagBean> data) {
        if (!CollectionUtils.isEmpty(tags)) {
            tags.clear();
        }
        tags.addAll(data);
    }

}
