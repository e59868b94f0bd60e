/*
 * Feeds the home page's ViewPager2, turning each HomePageContentBean into a page fragment chosen
 * by its itemType. contentList is the single data store: setData replaces it, appendData adds to
 * its tail and addItem inserts after a given index, each followed by the matching notify call so
 * the pager stays in step. Page ids are bean hash codes, and getItemId and containsItem use the
 * same rule so FragmentStateAdapter can tell which saved fragments still belong. lastTab is passed
 * into fragments only when they are created, so it must be set before those pages are built.
 */
package com.zennora.reader.jinshu.homepage.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAdDrawFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAudioFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageCartoonFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageDefaultFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageImageTextFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePagePureTextFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageSourceVideoListFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageVideoFragment;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePageContentAdapter extends FragmentStateAdapter {
    /**
     * The list is public and also returned by getContentList; code that edits it directly has to
     * send the notify calls itself.
     */
    public final List<HomePageContentBean> contentList = new ArrayList<>();
    /**
     * Read only in createFragment, so a change affects only pages created afterwards.
     */
    public boolean lastTab;

    public HomePageContentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<HomePageContentBean> contentBeans) {
        // A null or empty list returns early and leaves the current pages as they are, rather than
        // clearing them.
        if (CollectionUtils.isEmpty(contentBeans)) {
            return;
        }
        if (CollectionUtils.isNotEmpty(contentList)) {
            contentList.clear();
        }
        contentList.addAll(contentBeans);
        // The whole list may have changed, so every page is refreshed.
        notifyDataSetChanged();
    }

    public void addItem(HomePageContentBean insertBean, int preInsertPosition) {
        // The bean lands one past preInsertPosition: 2 puts it at index 3 and shifts the old index
        // 3 onward by one. preInsertPosition must be between -1 and size - 1, or add throws
        // IndexOutOfBoundsException.
        contentList.add(preInsertPosition + 1, insertBean);
        notifyItemInserted(preInsertPosition + 1);
    }

    public void appendData(List<HomePageContentBean> contentBeans) {
        if (CollectionUtils.isEmpty(contentBeans)) {
            return;
        }
        // The index is read before addAll, so it is the first new slot: with 10 existing and 5 new
        // beans, the call is notifyItemRangeInserted(10, 5).
        int indexStart = contentList.size();
        contentList.addAll(contentBeans);
        notifyItemRangeInserted(indexStart, contentBeans.size());
    }

    public List<HomePageContentBean> getContentList() {
        return contentList;
    }

    @Override
    public boolean containsItem(long itemId) {
        for (int i = 0; i < contentList.size(); i++) {
            // Matches the ids from getItemId, which are bean hash codes widened to long.
            if (contentList.get(i).hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Types 1, 2, 3, 5 and 0 each map to one fragment class; 4 branches further, and any other
        // value gets the default page.
        switch (contentList.get(position).itemType) {
            case 1:
                return HomePagePureTextFragment.newInstance(contentList.get(position), position, lastTab);
            case 2:
                return HomePageImageTextFragment.newInstance(contentList.get(position), position, lastTab);
            case 4:
                // A video item with no video bean or no short videos falls back to the default
                // page.
                if (contentList.get(position).mVideoBean == null || !CollectionUtils.isNotEmpty(contentList.get(position).mVideoBean.mShortVideoBean)) {
                    return HomePageDefaultFragment.newInstance(position);
                }
                // More than one short video opens a nested pager over them; exactly one opens a
                // single video fragment at index 0.
                if (contentList.get(position).mVideoBean.mShortVideoBean.size() > 1) {
                    return HomePageSourceVideoListFragment.newInstance(contentList.get(position), position, lastTab);
                } else {
                    return HomePageVideoFragment.newInstance(contentList.get(position), 0, position, false, lastTab);
                }
            case 3:
                return HomePageAudioFragment.newInstance(contentList.get(position), position, lastTab);
            case 5:
                return HomePageCartoonFragment.newInstance(contentList.get(position), position, lastTab);
            case 0:
                // Ad pages receive only the position, the ad scene source and the insert index,
                // not the bean itself.
                return HomePageAdDrawFragment.newInstance(position, contentList.get(position).getAdSceneSource(), contentList.get(position).getInsertAdDrawIndex());
            default:
                return HomePageDefaultFragment.newInstance(position);
        }
    }

    public int findPositionByAdDrawIndex(int adDrawIndex) {
        for (int i = 0; i < contentList.size(); i++) {
            // For an adDrawIndex of 0 or less nothing can match, so the result is -1; otherwise
            // the first bean with that index wins.
            if (adDrawIndex > 0 && contentList.get(i).getInsertAdDrawIndex() == adDrawIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public void setLastTab(boolean lastTab) {
        this.lastTab = lastTab;
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    @Override
    public long getItemId(int position) {
        // Negative positions and positions past the end both map to -1.
        if (position < 0) {
            return -1L;
        }
        if (CollectionUtils.isNotEmpty(contentList) && position < contentList.size()) {
            return contentList.get(position).hashCode();
        } else {
            return -1;
        }
    }
}
