/*
 * Shows one search ranking as a vertical list of fixed entries. newInstance stores the rank id and
 * name in the arguments, and initArguments reads them back into rankId and the fragment-scoped
 * states. getDataBindingConfig binds states, a linear layout manager and a new adapter to
 * search_rank_layout, and initData submits the list that buildItems picks for the rank. onResume
 * then copies the adapter's item count into states.itemCount, so each method that reads states or
 * adapter depends on the callback that sets it having run first.
 */
package com.zennora.reader.jinshu.module_search.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_search.BR;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.adapter.SearchRankListAdapter;
import com.zennora.reader.jinshu.module_search.data.SearchRankItemBean;
import com.zennora.reader.jinshu.module_search.domain.states.SearchRankStates;

import java.util.ArrayList;
import java.util.List;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class SearchRankFragment extends BaseFragment {
    /**
     * Rank read from the arguments; 0 selects the first fixed list in buildItems, any other value
     * the second.
     */
    public int rankId;
    public SearchRankListAdapter adapter;
    public SearchRankStates states;

    /**
     * Both keys must match the ones initArguments reads. Example: newInstance(0, name) yields
     * rankId 0 and the first list; a fragment with no arguments also keeps rankId 0, the int
     * field's default.
     */
    public static SearchRankFragment newInstance(int rankId, String rankName){
        SearchRankFragment fragment = new SearchRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("keyRankId", rankId);
        bundle.putString("keyRankName", rankName);
        fragment.setArguments(bundle);
        return fragment;

    }
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is created here and kept in the field, so loadData and onResume depend on
        // getDataBindingConfig having run first; states must already be set by initViewModel.
        return new DataBindingConfig(R.layout.search_rank_layout, BR.vm, states)
                .addBindingParam(BR.layoutManager, new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false))
                .addBindingParam(BR.adapter, adapter = new SearchRankListAdapter());
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(SearchRankStates.class);
    }

    @Override
    public void initArguments() {
        // initArguments dereferences states, so initViewModel must already have run; an absent
        // name key sets the title to the empty string.
        if (getArguments() != null) {
            rankId = getArguments().getInt("keyRankId");
            states.rankName.set(getArguments().getString("keyRankName", ""));
        }
    }

    @Override
    public void initData() {
        // Relies on the adapter created in getDataBindingConfig.
        adapter.submitList(buildItems());
    }

    public final List<? extends SearchRankItemBean> buildItems() {
        // Fixed entries: rank 0 gets the first list, every other rank the second
        List<SearchRankItemBean> items = new ArrayList<>();
        if (rankId == 0){
            // Only the first three entries of rank 0 pass a nonzero second argument (1, 2, 3);
            // every other entry passes 0.
            items.add(new SearchRankItemBean("如果问是《流浪地球2》主角如果问是《流浪地球2》主角如果问是《流浪地球2》主角",1, rankId));
            items.add(new SearchRankItemBean("速成高富帅", 2,rankId));
            items.add(new SearchRankItemBean("《盗墓笔记》细思极恐的情节", 3,rankId));
            items.add(new SearchRankItemBean("说说的我渣男前任", 0,rankId));
            items.add(new SearchRankItemBean("穿越成电视剧女主", 0,rankId));
            items.add(new SearchRankItemBean("《两不疑》动漫第2季", 0,rankId));
            items.add(new SearchRankItemBean("《满江红》烂片PK好片", 0,rankId));
            items.add(new SearchRankItemBean("同人比正文好看系列", 0,rankId));
            items.add(new SearchRankItemBean("2023最强王者", 0,rankId));
            items.add(new SearchRankItemBean("总在修仙路上的女主", 0,rankId));
        }else {
            items.add(new SearchRankItemBean("阮小姐的前夫又来求婚", 0,rankId));
            items.add(new SearchRankItemBean("大叔好好宠我", 0,rankId));
            items.add(new SearchRankItemBean("赘婿当道", 0,rankId));
            items.add(new SearchRankItemBean("上门女婿", 0,rankId));
            items.add(new SearchRankItemBean("我的七个姐姐绝色倾城", 0,rankId));
            items.add(new SearchRankItemBean("民间禁忌", 0,rankId));
            items.add(new SearchRankItemBean("民间禁忌", 0,rankId));
            items.add(new SearchRankItemBean("民间禁忌", 0,rankId));
            items.add(new SearchRankItemBean("民间禁忌", 0,rankId));
            items.add(new SearchRankItemBean("民间禁忌", 0,rankId));
        }
        return items;
    }
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("tagSRFOak", "onResume");
        // Refreshed on each resume from whatever the adapter holds at that moment, ten entries for
        // either rank once initData's list is in.
        states.itemCount.set(adapter.getItemCount());
    }
}
