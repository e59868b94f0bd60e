/*
 * Feeds a ViewPager2 with one page fragment per RecommentContentBean in contentList, and chooses
 * an ad, video or default fragment by the bean's itemType. Callers fill the list through setData,
 * addData or insertItem, and each of these tells the pager about the change. Page ids are the
 * beans' hash codes, and containsItem checks the same codes, so the pager keeps fragments whose
 * beans remain and drops the rest.
 */
package com.zennora.reader.wangshu.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.ui.fragment.AdDrawFragment;
import com.zennora.reader.wangshu.ui.fragment.VideoPlayFragment;
import com.zennora.reader.wangshu.ui.fragment.WsDefaultFragment;

import java.util.ArrayList;
import java.util.List;

public class RecommentAdapter extends FragmentStateAdapter {

    /**
     * Read only when a video page is created, so setMuted affects video fragments created after
     * the call, not ones already shown.
     */
    public boolean muted;

    public final List<RecommentContentBean> contentList = new ArrayList<>();


    /**
     * Inserts after the given position, not at it: with position 2 the bean becomes item 3.
     * position must not exceed the list size minus one, or add throws.
     */
    public void insertItem(RecommentContentBean bean, int position) {
        contentList.add(position + 1, bean);
        notifyItemInserted(position + 1);
    }

    public void addData(List<RecommentContentBean> data) {
        if (CollectionUtils.isEmpty(data)) return;
        // The old size is the first new index: 5 existing items plus 3 added notifies positions 5
        // to 7.
        int startPosition = contentList.size();
        contentList.addAll(data);
        notifyItemRangeInserted(startPosition, data.size());
    }

    /**
     * 根据广告的位置找到对应的item处理
     */
    public int findIndexByInsertAdDrawIndex(int adPosition) {

        // Stays -1 when adPosition is zero or negative, or when no bean carries it; otherwise the
        // first match wins.
        int index = -1;

        for (int i = 0; i < contentList.size(); i++) {
            if (adPosition > 0 && contentList.get(i).getInsertAdDrawIndex() == adPosition) {
                index = i;
                break;
            }
        }

        return index;
    }

    @Override
    public boolean containsItem(long itemId) {

        for (int i = 0; i < contentList.size(); i++) {

            // Matches the ids getItemId hands out, so a fragment is kept only while its bean is
            // still in the list.
            if (contentList.get(i).hashCode() == itemId) {
                return true;
            }
        }



        return false;
    }

    public RecommentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // itemType 0 gives an ad page, 4 gives a video page that takes the current muted flag, and
        // any other value gives a default page.
        switch (contentList.get(position).itemType) {
            case 0:
                return AdDrawFragment.newInstance(
                        position,
                        contentList.get(position).getAdSceneSource(),
                        contentList.get(position).getInsertAdDrawIndex(),
                        "",
                        "");
            case 4:
                return VideoPlayFragment.newInstance(contentList.get(position), position, muted);
            default:
                return WsDefaultFragment.newInstance(position);
        }
    }

    /**
     * Returns the live list, so changes made through it are not announced to the pager.
     */
    public List<RecommentContentBean> getData() {
        return contentList;
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions get -1 instead of throwing.
        if (CollectionUtils.isNotEmpty(contentList) && position < contentList.size()) {
            return contentList.get(position).hashCode();
        }
        return -1;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<RecommentContentBean> datas) {
        // An empty list is ignored, leaving the current pages in place.
        if (CollectionUtils.isEmpty(datas)) return;
        if (CollectionUtils.isNotEmpty(contentList))
            contentList.clear();
        contentList.addAll(datas);
        notifyDataSetChanged();
    }

    public void setMuted(boolean mute) {
        this.muted = mute;
    }
}
