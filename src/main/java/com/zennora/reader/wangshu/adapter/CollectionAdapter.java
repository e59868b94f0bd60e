/*
 * Feeds a ViewPager2 with one fragment per RecommentContentBean: itemType 0 becomes an ad
 * fragment, 4 a video playback fragment and anything else a default page. Items live in one list
 * that callers grow at either end or replace, and each change is reported through the matching
 * notify call. Item ids come from each bean's hashCode, and containsItem checks the same value,
 * which lets FragmentStateAdapter keep or drop fragments as the list shifts. Lookup helpers find
 * indexes by positionOrder or by ad insert index, and read the order values at the two ends.
 */
package com.zennora.reader.wangshu.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.ui.fragment.AdDrawFragment;
import com.zennora.reader.wangshu.ui.fragment.CollectionVideoPlayFragment;
import com.zennora.reader.wangshu.ui.fragment.WsDefaultFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends FragmentStateAdapter {

    public final List<RecommentContentBean> items = new ArrayList<>();
    public String sourceName;
    public String sourceId;

    public CollectionAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Null or empty input is ignored. The new items are reported as inserted at the front.
     */
    public void prependItems(List<RecommentContentBean> newItems) {
        if (CollectionUtils.isEmpty(newItems)) {
            return;
        }
        items.addAll(0, newItems);
        notifyItemRangeInserted(0, newItems.size());
    }

    /**
     * Inserts after the given index: with position 3 the new item lands at index 4, and only that
     * slot is reported.
     */
    public void insertItem(RecommentContentBean recommentContentBean, int position) {
        items.add(position + 1, recommentContentBean);
        notifyItemInserted(position + 1);
    }


    public void appendItems(List<RecommentContentBean> newItems) {
        if (CollectionUtils.isEmpty(newItems)) {
            return;
        }
        // Recorded before adding so the reported range starts at the first new item. With 10 items
        // and 3 new ones, 3 inserts at index 10 are reported.
        int oldSize = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(oldSize, newItems.size());
    }

    @Override
    public boolean containsItem(long itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Read when the fragment is created, so sourceName and sourceId must be set before ad
        // pages are shown for those fragments to receive them.
        int itemType = items.get(position).itemType;

        switch (itemType) {
            case 0:
                return AdDrawFragment.newInstance(position, items.get(position).getAdSceneSource(), items.get(position).getInsertAdDrawIndex(), sourceName, sourceId);
            case 4:
                return CollectionVideoPlayFragment.newInstance(items.get(position), position);
            default:
                return WsDefaultFragment.newInstance(position);
        }
    }

    /**
     * Returns the adapter's own list. Changes made through it are not reported to ViewPager2
     * unless the caller notifies.
     */
    public List<RecommentContentBean> getItems() {
        return items;
    }

    /**
     * Ad items are included here, unlike in getMaxPlayOrder; -1 means the list is empty.
     */
    public int getFirstPositionOrder() {
        if (CollectionUtils.isNotEmpty(items)) {
            return items.get(0).positionOrder;
        }
        return -1;
    }

    public int getLastPositionOrder() {
        if (CollectionUtils.isNotEmpty(items)) {
            return items.get(items.size() - 1).positionOrder;
        }
        return -1;
    }

    /**
     * The highest play order of the episodes, ad items skipped. Returns -1 when there are none.
     */
    public int getMaxPlayOrder() {
        int max = -1;
        for (RecommentContentBean item : items) {
            if (item.itemType != 0 && item.positionOrder > max) {
                max = item.positionOrder;
            }
        }
        return max;
    }

    /**
     * 根据广告的 position 返回其在 item 中的索引
     */
    public int findPositionByInsertIndex(int insetIndex) {
        // Only positive insert indexes can match, so 0 or a negative value always returns -1. The
        // first matching item wins.
        for (int i = 0; i < items.size(); i++) {
            if (insetIndex > 0 && items.get(i).getInsertAdDrawIndex() == insetIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        if (position < 0) {
            return -1;
        }
        // Negative or out-of-range positions get -1 instead of throwing.
        return (CollectionUtils.isNotEmpty(items) && position < items.size()) ? items.get(position).hashCode() : -1;
    }


    /**
     * 获取指定 positionOrder, 的最后一个 item 的 index
     */
    public int lastIndexOfPositionOrder(int positionOrder) {
        // Scans the whole list and keeps the last match: for orders [4, 5, 5, 6], 5 gives 2, while
        // indexOfPositionOrder gives 1.
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (positionOrder == items.get(i).positionOrder) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Returns the same list as getItems.
     */
    public List<RecommentContentBean> getAllItems() {
        return items;
    }

    /**
     * 获取指定positionOrder的item的index，如果items里面没有没有该positionOrder的item，那么返回-1
     */
    public int indexOfPositionOrder(int positionOrder) {

        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).positionOrder == positionOrder) {
                return i;
            }
        }

        return index;
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull FragmentViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<RecommentContentBean> list) {
        // An empty or null list is ignored, so this can replace the items but never clear them. A
        // non-empty list replaces all items and redraws every page.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        if (CollectionUtils.isNotEmpty(items)){
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }
}
