/*
 * Shows the books of one rank on a completed-books ranking tab. newInstance packs the tab bean
 * into the arguments as JSON, and initData unpacks it and publishes its rank list and tab key
 * through states for the layout to bind. When a radio button is checked, onCheckedChanged turns
 * that button's child index into a rank, saves the query, clears the list and asks request to load
 * it. The observer in initObserver then fills the adapter or sets the empty-page state. onRetry
 * reissues the last saved query.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.NovelRankCompleteContentAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.RankBookDetailBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelRankCompleteRequest;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class NovelRankCompleteFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, WsDefaultView.OnDefaultPageClickCallback {

    public NovelRankCompleteFragmentStates states;
    public NovelRankCompleteRequest request;
    public RankCompleteTabBean tabBean;
    public NovelRankCompleteContentAdapter adapter;
    /**
     * The last checked rank's query, kept so onRetry can send it again; until a button is checked
     * these stay null, 0 and 0.
     */
    public String rankTitle;
    public int channelId;
    public int rankId;

    /**
     * A Bundle cannot hold the bean itself, so it travels as a Gson JSON string that initData
     * parses back; key is read back into states.tabKey.
     */
    public static NovelRankCompleteFragment newInstance(RankCompleteTabBean tabBean, int key) {
        NovelRankCompleteFragment fragment = new NovelRankCompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rank_complete_tab_item_info", new Gson().toJson(tabBean));
        bundle.putInt("novel_tab_key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The child index i is used directly as an index into tabBean.mRanks, so the group's
        // children have to match the ranks one to one and in the same order.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton rb = (RadioButton) group.getChildAt(i);
            if (rb.getId() == checkedId) {
                rb.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_333333));
                // The old rank's books are cleared and the page is set to state 3 before the
                // request, the same steps onRetry takes before a reload.
                adapter.submitList(new ArrayList<>());
                states.emptyVisible.set(true);
                states.pageState.set(3);
                rankTitle = tabBean.mRanks.get(i).rankTitle;
                // channelId comes from the tab, so it is the same for every rank on this page;
                // only rankTitle and rankId change per button.
                channelId = tabBean.channelId;
                rankId = tabBean.mRanks.get(i).rankId;
                request.loadRankBooks(rankTitle, channelId, rankId);
            } else {
                rb.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_999999));
            }
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is created here, so it exists once the binding is built; onCheckedChanged
        // and the observer both rely on it.
        adapter = new NovelRankCompleteContentAdapter(new ArrayList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<RankBookDetailBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<RankBookDetailBean, ?> adapter, @NonNull View view, int position) {
                // items of type 1 are not clickable
                if (adapter.getItem(position).getItemType()==1){
                    return;
                }
                // audioFlag 0 opens the reader with param_from 4, and 1 opens the audio player
                // with param_from 1. Any other value does nothing. Exceptions from the reader
                // route are caught and dropped.
                if (adapter.getItem(position).audioFlag == 0) {
                    //电子书
                    try {
                        RouterHelper.getInstance().build("/reader/main/container")
                                .withInt("param_from", 4)
                                .withInt("book_id", adapter.getItem(position).id).navigation(getActivity());
                    } catch (Exception e) {
                    }
                } else if (adapter.getItem(position).audioFlag == 1) {
                    //有声
                    RouterHelper.getInstance().build("/reader/audio/container").withInt("param_from", 1)
                            .withInt("book_id", adapter.getItem(position).id).navigation(getActivity());
                }
            }
        });

        return new DataBindingConfig(R.layout.novel_fragment_rank_complete, BR.states, states)
                .addBindingParam(BR.itemFragment, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.fragment, this);
    }

    @Override
    public void initViewModel() {
        // getDataBindingConfig hands states to the binding and initData writes to it, so both need
        // this method to have run first.
        states = getFragmentScopeViewModel(NovelRankCompleteFragmentStates.class);
        request = getFragmentScopeViewModel(NovelRankCompleteRequest.class);
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            String itemInfo = getArguments().getString("rank_complete_tab_item_info");
            // Gson returns null for a null string, so a missing argument ends in the same branch
            // as an empty rank list: emptyVisible is set, pageState becomes 2 and no ranks are
            // published.
            tabBean = new Gson().fromJson(itemInfo, RankCompleteTabBean.class);
            if (tabBean == null || !CollectionUtils.isNotEmpty(tabBean.mRanks)) {
                states.emptyVisible.set(true);
                states.pageState.set(2);
                return;
            }
            states.tabKey.set(getArguments() == null ? 0 : getArguments().getInt("novel_tab_key"));
            states.ranks.set(tabBean.mRanks);
        } else {
            states.emptyVisible.set(true);
            states.pageState.set(2);
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        request.getBooks().observe(getViewLifecycleOwner(), new Observer<DataResult<List<RankBookDetailBean>>>() {
            @Override
            public void onChanged(DataResult<List<RankBookDetailBean>> dataResult) {
                // A success with a null or empty list sets pageState 1. A success with books hides
                // the empty view and shows them without touching pageState. A failure sets
                // pageState 2.
                if (dataResult.getStatus().isSuccess()) {
                    if (CollectionUtils.isEmpty(dataResult.getData())){
                        states.emptyVisible.set(true);
                        states.pageState.set(1);
                    }else {
                        states.emptyVisible.set(false);
                        adapter.submitList(dataResult.getData());
                    }
                } else {
                    states.emptyVisible.set(true);
                    states.pageState.set(2);
                }
            }
        });
    }

    public void onNetworkSettingClick() {

    }

    @Override
    public void onRetry() {
        // This reuses the fields saved by the last onCheckedChanged rather than re-reading the
        // checked button.
        states.emptyVisible.set(true);
        states.pageState.set(3);
        request.loadRankBooks(rankTitle, channelId, rankId);
    }

    public static class NovelRankCompleteFragmentStates extends StateHolder {
        public final State<List<RankCompleteTabBean.RankBean>> ranks = new State<>(new ArrayList<>());
        public final State<Integer> tabKey = new State<>(0);
        public final State<Boolean> emptyVisible = new State<>(false);
        /**
         * The page starts in state 3 with the empty view hidden.
         */
        public final State<Integer> pageState = new State<>(3);
    }
}
