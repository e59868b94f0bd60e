/*
 * Gives ViewPager2 one NovelTagPageFragment per selected tag item, passing each item's id together
 * with the shared sortType and columnCount. setItems replaces the list and both settings together
 * but does not notify the adapter, so the caller has to trigger the refresh afterwards.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;
import com.zennora.reader.jinshu.module_novel.fragment.NovelTagPageFragment;

import java.util.ArrayList;
import java.util.List;

public class NovelTagContentPageAdapter extends FragmentStateAdapter {
    public final List<NovelTagListBean.OptionsDTO.ItemsDTO> items = new ArrayList<>();
    public int sortType = 0;
    /**
     * Stays at three columns until setItems supplies another value.
     */
    public int columnCount = 3;

    public NovelTagContentPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setItems(List<NovelTagListBean.OptionsDTO.ItemsDTO> selectItems, int sortType, int columnCount) {
        if (!CollectionUtils.isEmpty(items)) {
            items.clear();
        }
        items.addAll(selectItems);
        this.sortType = sortType;
        this.columnCount = columnCount;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        NovelTagListBean.OptionsDTO.ItemsDTO itemsDTO = items.get(position);
        // sortType and columnCount are read when the fragment is created, so pages created earlier
        // keep the values they were given.
        return NovelTagPageFragment.newInstance(itemsDTO.getId(), sortType, columnCount);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
