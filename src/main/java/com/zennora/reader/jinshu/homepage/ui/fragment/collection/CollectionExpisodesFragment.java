/*
 * Shows a three-column grid of the episodes of one collection, limited to the start and end
 * numbers of a tab. It loads the grid from HomeContentDataRequester on resume, marks the episode
 * whose positionOrder matches the current one as playing, and smooth-scrolls to it. A tapped
 * episode is posted on the LiveDataBus key "collection_page_item_click". A new position arriving
 * on "homepage_collection_pop_new_position_order" moves the playing mark and scrolls to it.
 * Arguments are read in getDataBindingConfig, and the adapter, layout manager and scroller are
 * also created there, so that method must run before initListener and initObserver use them.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.collection;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionExpisoBean;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionExpisoParentBean;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionItemClickBean;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionTabBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.adapter.CollectionExpisodesAdapter;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.TopLinearSmoothScroller;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class CollectionExpisodesFragment extends BaseFragment {

    public static class CollectionExpisodesStates extends StateHolder {

    }

    private CollectionExpisodesStates states;

    private long collectionId;

    private CollectionTabBean tabBean;

    private CollectionExpisodesAdapter adapter;
    private GridLayoutManager layoutManager;

    /**
     * Cleared in both onPause and onDestroy, so every resume after a pause reloads. It only
     * prevents a second load within a single resumed period.
     */
    private boolean isRequested = false;

    private HomeContentDataRequester requester;

    /**
     * The positionOrder of the episode currently marked as playing; lastPositionOrder keeps the
     * value it had before the latest bus update.
     */
    private int positionOrder;
    private int lastPositionOrder;

    private TopLinearSmoothScroller smoothScroller;

    /**
     * Packs the tab, the current position and the collection id into arguments, so they survive
     * fragment re-creation.
     */
    public static CollectionExpisodesFragment newInstance(CollectionTabBean collectionTabBean, int positionOrder, long collectionId) {
        final Bundle args = new Bundle();
        final CollectionExpisodesFragment fragment = new CollectionExpisodesFragment();
        args.putParcelable("collection_tab_bean", collectionTabBean);
        args.putLong("collection_id", collectionId);
        args.putInt("position_order", positionOrder);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // With no arguments, tabBean stays null and the load in onResume would fail on
        // tabBean.getStartNumber().
        if(getArguments() != null) {
            tabBean = getArguments().getParcelable("collection_tab_bean");
            collectionId = getArguments().getLong("collection_id");
            positionOrder = getArguments().getInt("position_order");
            lastPositionOrder = positionOrder;
        }

        adapter = new CollectionExpisodesAdapter(3,8,0);
        // The three columns here match the first value passed to the adapter above.
        layoutManager = new GridLayoutManager(getContext(),3);
        smoothScroller = new TopLinearSmoothScroller(getActivity());
        GridItemDecoration decoration = new GridItemDecoration(ScreenUtils.dpToPx(8.0f), ScreenUtils.dpToPx(12.0f));

        return new DataBindingConfig(R.layout.homepage_fragment_collection_expisodes, BR.vm, states)
                .addBindingParam(BR.click, this)
                .addBindingParam(BR.itemBinding, adapter)
                .addBindingParam(BR.layoutManager, layoutManager)
                .addBindingParam(BR.itemDecoration, decoration);

    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(CollectionExpisodesStates.class);
        requester = getFragmentScopeViewModel(HomeContentDataRequester.class);
    }


    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CollectionExpisoBean>(){

            @Override
            public void onClick(@NonNull BaseQuickAdapter<CollectionExpisoBean, ?> adapter, @NonNull View view, int position) {

                // Returns early on a null item, so no click event is posted for it.
                CollectionExpisoBean item = adapter.getItem(position);
                if(item == null) {
                    return;
                }
                // Sends the current playing positionOrder together with the tapped episode's own
                // positionOrder. postValue delivers on the main thread, and observers see only the
                // latest value if several are posted before delivery.
                LiveDataBus.getInstance().getLiveData("collection_page_item_click").postValue(
                        new CollectionItemClickBean(positionOrder,item.mContentCollectionBean.positionOrder));
            }
        });
        LiveDataBus.getInstance().getTypedLiveData("homepage_collection_pop_new_position_order", Integer.class)
                .observe(this.getViewLifecycleOwner(), new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer newPositionOrder) {

                        // Example: going from position 5 to position 7 unmarks the item with
                        // positionOrder 5, marks the one with 7, and scrolls to the index of 7. An
                        // update to the same value returns before any change.
                        lastPositionOrder = positionOrder;
                        positionOrder = newPositionOrder;
                        if(adapter == null || lastPositionOrder == positionOrder) {
                            return;
                        }
                        // Stays 0 if no loaded item matches the new position, so the grid then
                        // scrolls to the top.
                        int scrollPosition = 0;
                        for(int i = 0; i < adapter.getItemCount(); i++) {
                            // Skips entries with no content bean, which would otherwise throw when
                            // their positionOrder is read.
                            if(adapter.getItem(i) == null || adapter.getItem(i).mContentCollectionBean == null ) {
                               continue;
                            }
                            // The else-if is safe here because the two values are known to differ
                            // once the early return above has passed.
                            if(adapter.getItem(i).mContentCollectionBean.positionOrder == lastPositionOrder) {
                                adapter.getItem(i).setPlay(false);
                                adapter.notifyItemChanged(i);
                            }else if(adapter.getItem(i).mContentCollectionBean.positionOrder == positionOrder) {
                                adapter.getItem(i).setPlay(true);
                                adapter.notifyItemChanged(i);
                                scrollPosition = i;
                            }
                        }
                        smoothScroller.setTargetPosition(scrollPosition);
                        layoutManager.startSmoothScroll(smoothScroller);
                    }
                });
    }

    @Override
    public void initObserver() {
        super.initObserver();
        requester.getCollectionExpisoParentResult().observe(getViewLifecycleOwner(), new Observer<DataResult<CollectionExpisoParentBean>>() {
            @Override
            public void onChanged(DataResult<CollectionExpisoParentBean> result) {
                // Marks only the first match and stops looking. Other items keep whatever play
                // flag came with the data, and the scroll falls back to index 0 when nothing
                // matches. For example, with items ordered 10, 11, 12 and positionOrder 12, index
                // 2 is marked and scrolled to.
                int scrollPosition = 0;
                for(int i = 0; i < result.getData().mCollectionExpisoBean.size(); i++) {
                    // Matches positionOrder, which always holds the current playing position.
                    if(result.getData().mCollectionExpisoBean.get(i).mContentCollectionBean.positionOrder == positionOrder) {
                        result.getData().mCollectionExpisoBean.get(i).setPlay(true);
                        scrollPosition = i;
                        break;
                    }
                }
                // The list is submitted before scrolling so that the target position exists in the
                // adapter.
                adapter.submitList(result.getData().mCollectionExpisoBean);
                smoothScroller.setTargetPosition(scrollPosition);
                layoutManager.startSmoothScroll(smoothScroller);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRequested = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        isRequested = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isRequested) {
            isRequested = true;
            // Requests only the episodes between the tab's start and end numbers for this
            // collection; the result arrives through the observer set in initObserver.
            requester.loadCollectionExpiso(collectionId,tabBean.getStartNumber(),tabBean.getEndNumber());

        }
    }
}
