/*
 * Supplies ViewPager2 with one NovelRankCompleteFragment per tab, each created from its tab bean
 * and the current rankType. Item ids pack a generation counter into the upper 32 bits and the
 * position into the lower 32. When setData replaces a non-empty tab list, the counter moves on,
 * every old id then fails containsItem, and the pager discards the old fragments instead of
 * reusing them for new tabs. rankType is read only when a fragment is created, so it has to be set
 * before the pages are built.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment;

import java.util.ArrayList;
import java.util.List;

public class NovelRankPageAdapter extends FragmentStateAdapter {
    public final List<RankCompleteTabBean> tabs = new ArrayList<>();
    /**
     * Passed to every fragment created after it is set. Changing it does not rebuild pages that
     * already exist.
     */
    public int rankType;
    private int dataGeneration;

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public NovelRankPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        RankCompleteTabBean tabBean = tabs.get(position);
        return NovelRankCompleteFragment.newInstance(tabBean, rankType);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public long getItemId(int position) {
        // Example: generation 2 and position 5 give 0x0000000200000005.
        return ((long) dataGeneration << 32) | position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // The unsigned shift recovers the generation and the int cast recovers the position. Both
        // must match the current data for the id to count as present.
        return (itemId >>> 32) == dataGeneration && (int) itemId >= 0 && (int) itemId < tabs.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<RankCompleteTabBean> mTags) {
        // The generation advances only when tabs were already filled, so the first load keeps
        // generation 0.
        if (!CollectionUtils.isEmpty(tabs)) {
            tabs.clear();
            dataGeneration++;
        }
        tabs.addAll(mTags);
        notifyDataSetChanged();
    }
}
