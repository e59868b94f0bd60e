/*
 * Pages search results in a ViewPager2 from SearchResultFragment instances built elsewhere and
 * handed in through setData. createFragment returns the stored instance instead of making a new
 * one. Page ids are the fragments' hash codes. The attach and detach overrides only call super.
 */
package com.zennora.reader.jinshu.module_search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_search.ui.fragment.SearchResultFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends FragmentStateAdapter {

    /**
     * The list is final; setData changes its contents in place rather than replacing it.
     */
    public final List<SearchResultFragment> fragments = new ArrayList<>();

    public SearchResultAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull FragmentViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The stored instance is returned as is; a position past the end falls through to null.
        if (CollectionUtils.sizeOf(fragments) > position) {
            return fragments.get(position);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(fragments);
    }

    @Override
    public long getItemId(int position) {
        // Fragment's hashCode is its identity hash, so each new fragment instance gets a new page
        // id.
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // The scan checks the current fragments against the same hash-based ids that getItemId
        // returns.
        for (SearchResultFragment fragment : fragments) {
            if (fragment.hashCode() == itemId) return true;
        }
        return false;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Replaces the contents of the same list object; page ids are the fragments' hash codes, so the
     * new ones are shown.
     */
    public void setData(List<SearchResultFragment> searchResultFragments) {
        // The clear is skipped when the list is already empty; either way, only the new fragments
        // remain afterward.
        if (CollectionUtils.sizeOf(fragments) > 0) {
            fragments.clear();
        }

        fragments.addAll(searchResultFragments);

        notifyDataSetChanged();
    }
}
