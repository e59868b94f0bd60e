/*
 * Gives ViewPager2 one CollectionExpisodesFragment page per tab, using each tab's hashCode as its
 * stable ID. The tabPosition and collectionId fields are shared by every page. They are read only
 * when a fragment is created, so setTabSelection has to run before the pages it should affect are
 * built.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.collection.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.zennora.reader.jinshu.homepage.data.bean.CollectionTabBean;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionExpisodesFragment;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionPageBottomAdapter extends FragmentStateAdapter {
    public final List<CollectionTabBean> tabs = new ArrayList<>();
    /**
     * Both values are passed to every fragment created afterwards. Fragments that already exist
     * keep the values they received.
     */
    public int tabPosition;
    public long collectionId;

    public CollectionPageBottomAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Only stores the values and sends no notify, so pages already on screen are not rebuilt with
     * them.
     */
    public void setTabSelection(int tabPosition, long collectionId) {
        this.tabPosition = tabPosition;
        this.collectionId = collectionId;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    @Override
    public boolean containsItem(long itemId) {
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
        // Every page receives the same stored tabPosition and collectionId, not its own position.
        return CollectionExpisodesFragment.newInstance(tabs.get(position), tabPosition, collectionId);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public long getItemId(int position) {
        // Same hashCode scheme as containsItem. Returns NO_ID when the list is empty or the
        // position is out of range.
        return CollectionUtils.isNotEmpty(tabs) && position < tabs.size() ? tabs.get(position).hashCode() : RecyclerView.NO_ID;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<CollectionTabBean> newData) {
        // Null or empty input leaves the current tabs untouched.
        if (CollectionUtils.isEmpty(newData)) {
            return;
        }
        if (CollectionUtils.isNotEmpty(tabs)) {
            tabs.clear();
        }
        tabs.addAll(newData);
        notifyDataSetChanged();
    }
}
