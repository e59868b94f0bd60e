/*
 * Supplies one episode-list fragment per collection tab to a ViewPager2. Tabs arrive through
 * setData, and the collection details stored by setRecommentContent go to every fragment it
 * creates. That setter must therefore run before the pager asks for its first page. Item ids are
 * the tabs' hash codes, and containsItem checks the same hashes. This lets the pager keep or drop
 * saved fragments when the tab list is replaced.
 */
package com.zennora.reader.wangshu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.bean.CollectionTabBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.ui.fragment.CollectionExpisodesFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionPageBottomAdapter extends FragmentStateAdapter {

    public List<CollectionTabBean> tabs = new ArrayList<>();
    public RecommentContentBean recommentContent;

    public CollectionPageBottomAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }

    public void setRecommentContent(RecommentContentBean recommentContentBean) {
        this.recommentContent = recommentContentBean;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Scans the current tabs in order. An id matches only if it equals the hash code getItemId
        // would now return for some position.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Throws if setRecommentContent has not yet been called. Every page receives the same five
        // fields of recommentContent and differs only in its tab.
        return CollectionExpisodesFragment.newInstance(tabs.get(position),
                recommentContent.collectionCover, recommentContent.unlockMaxSeqid, recommentContent.positionOrder,
                recommentContent.collectionId, recommentContent.feedId);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public long getItemId(int position) {
        // Positions outside the list get -1 instead of throwing.
        if (CollectionUtils.isNotEmpty(tabs) && position < tabs.size()) {
            return tabs.get(position).hashCode();
        }

        return -1;
    }

    public void setData(List<CollectionTabBean> tabBeans) {

        // Null or empty input is ignored, so the previous tabs stay on screen. Otherwise the list
        // is replaced and the pager is notified.
        if (CollectionUtils.isEmpty(tabBeans))
            return;

        if (CollectionUtils.isNotEmpty(tabs)) {
            tabs.clear();
        }

        tabs.addAll(tabBeans);

        notifyDataSetChanged();
    }

}
