/*
 * Feeds ViewPager2 one fragment per content item, picking the fragment class from the item's
 * itemType. The items list is the shared state that setData replaces, prependData inserts at the
 * front and appendData extends. Each item's hashCode serves as its stable ID, which getItemId and
 * containsItem agree on. This lets FragmentStateAdapter keep existing fragments when pages are
 * inserted before them. Position-order helpers map a collection episode order to a page index or
 * report the edges of the loaded range.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.collection.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionVideoPlayFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAudioFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageCartoonFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageDefaultFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageImageTextFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePagePureTextFragment;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionPageAdapter extends FragmentStateAdapter {
    /**
     * The list is public and mutable. Any change made to it outside the data methods here needs a
     * matching notify call, or the pager goes out of sync.
     */
    public final List<HomePageContentBean> items = new ArrayList<>();

    public CollectionPageAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Types 1, 2, 3 and 5 map to the pure text, image text, audio and cartoon fragments. Type
        // 4 maps to video, and any other value gets the default fragment built from the position
        // alone.
        switch (items.get(position).itemType) {
            case 1:
                return HomePagePureTextFragment.newInstance(items.get(position), position, false);
            case 2:
                return HomePageImageTextFragment.newInstance(items.get(position), position, false);
            case 3:
                return HomePageAudioFragment.newInstance(items.get(position), position, false);
            case 4:
                // A video item with no video bean or an empty short-video list cannot be played,
                // so it falls back to the default fragment.
                if (items.get(position).mVideoBean == null ||
                        !CollectionUtils.isNotEmpty(items.get(position).mVideoBean.mShortVideoBean)) {
                    return HomePageDefaultFragment.newInstance(position);
                }
                return CollectionVideoPlayFragment.newInstance(items.get(position), position);
            case 5:
                return HomePageCartoonFragment.newInstance(items.get(position), position, false);
            default:
                return HomePageDefaultFragment.newInstance(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the item's hashCode as its ID, or NO_ID when the list is empty or the position
        // is past the end.
        return CollectionUtils.isNotEmpty(items) && position < items.size() ? items.get(position).hashCode() : RecyclerView.NO_ID;
    }

    @Override
    public boolean containsItem(long itemId) {
        // FragmentStateAdapter asks this when deciding which saved fragments to keep. It scans
        // linearly using the same hashCode rule as getItemId.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<HomePageContentBean> getItems() {
        return items;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<HomePageContentBean> newData) {
        // A null or empty list is ignored, so setData can never clear the pages already shown.
        if (CollectionUtils.isEmpty(newData)) {
            return;
        }
        if (CollectionUtils.isNotEmpty(items)) {
            items.clear();
        }
        items.addAll(newData);
        notifyDataSetChanged();
    }

    public void prependData(List<HomePageContentBean> newData) {
        if (CollectionUtils.isEmpty(newData)) {
            return;
        }
        // Notifies an insertion at index 0 so existing pages shift instead of rebinding. With 5
        // items, prepending 3 moves the old index 0 to index 3.
        items.addAll(0, newData);
        notifyItemRangeInserted(0, newData.size());
    }

    public void appendData(List<HomePageContentBean> newData) {
        if (CollectionUtils.isEmpty(newData)) {
            return;
        }
        // Captured before addAll so it marks where the new items begin. With 4 items and 2
        // appended, it notifies range (4, 2).
        int start = items.size();
        items.addAll(newData);
        // Notifies an insertion from start with a count of the newly added items.
        notifyItemRangeInserted(start, newData.size());
    }

    public int getFirstPositionOrder() {
        if (CollectionUtils.isNotEmpty(items)) {
            // Reads mContentCollectionBean of the first item, so every item needs a non-null
            // collection bean. Returns -1 for an empty list.
            return items.get(0).mContentCollectionBean.positionOrder;
        }
        return -1;
    }

    public int getLastPositionOrder() {
        if (CollectionUtils.isNotEmpty(items)) {
            return items.get(items.size() - 1).mContentCollectionBean.positionOrder;
        }
        return -1;
    }

    /**
     * Returns the first index whose collection bean has the given positionOrder, or -1 when no
     * item matches.
     */
    public int findIndexByPositionOrder(int positionOrder) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).mContentCollectionBean.positionOrder == positionOrder) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull FragmentViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
