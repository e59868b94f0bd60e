/*
 * Shows the user's bookshelf as a three-column grid with pull-to-refresh and load-more. Bookshelf
 * results from NovelRequester arrive through two LiveData streams, one replacing the list and one
 * appending to it, and both go through handleResult. handleResult sets the shared State flags that
 * drive the refresh layout and the empty view. A reload starts whenever the fragment is both
 * resumed and not hidden, and a "login_ready" bus event clears the list and reloads it. Tapping a
 * book opens either the reader route or the audio route, depending on the book's audio_flag.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelRequester;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.adapter.BookMineCollectionAdapter;

import java.util.ArrayList;
import java.util.List;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Implements the refresh layout's listener and the empty view's retry callback; `this` is also
 * bound into the layout as the listener.
 */
public class BookMineCollectionFragment extends BaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {
    public BookMineCollectionAdapter adapter;
    public NovelRequester requester;
    public BookMineCollectionStates states;
    /**
     * Together with isResumed, this decides whether the fragment is currently visible. A refresh
     * runs only when the fragment is resumed and not hidden.
     */
    public boolean isHidden = false;
    public boolean isResumed = false;

    public RecyclerViewItemShowListener itemShowListener;

    public static BookMineCollectionFragment newInstance() {
        Bundle args = new Bundle();
        BookMineCollectionFragment fragment = new BookMineCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Observable flags read by the bound layout. emptyVisible starts true and emptyType starts at
     * 3, so the empty view shows before the first result arrives.
     */
    public static class BookMineCollectionStates extends StateHolder {
        public final State<Boolean> loadMoreFinished = new State<>(false);
        public final State<Boolean> refreshFinished = new State<>(false);
        public final State<Boolean> refreshEnabled = new State<>(true);
        public final State<Boolean> loadMoreEnabled = new State<>(true);
        public final State<Boolean> initialLoad = new State<>(true);
        public final State<Boolean> emptyVisible = new State<>(true);
        public final State<Integer> emptyType = new State<>(3);
        public final State<String> emptyText = new State<>("您还没有在追书哦～");
    }

    /**
     * Builds the grid: 3 columns with 10dp spacing both ways. Each item show event from the
     * RecyclerView listener is routed to logItemCount.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(ScreenUtils.dpToPx(10f),ScreenUtils.dpToPx(10f));
        adapter = new BookMineCollectionAdapter(3, 10,0);
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onItemClick(baseQuickAdapter, view, i);
        });
        itemShowListener = new RecyclerViewItemShowListener(postion -> {
            logItemCount(postion);
        });
        return new DataBindingConfig(R.layout.ws_fragment_mine_book_collection, BR.vm, states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.layoutManager, gridLayoutManager)
                .addBindingParam(BR.itemDecoration, gridItemDecoration)
                .addBindingParam(BR.mRecyclerViewItemShowListener, itemShowListener);
    }

    @Override
    public void initViewModel() {
        // The states must be created here, before getDataBindingConfig passes them to DataBindingConfig, or the
        // layout would be bound to null.
        states = getFragmentScopeViewModel(BookMineCollectionStates.class);
        requester = getFragmentScopeViewModel(NovelRequester.class);
        getLifecycle().addObserver(requester);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Called from onViewCreated and tied to getViewLifecycleOwner(), so the observers go away with
     * the view and are registered again for each new view.
     */
    public final void observeData() {
        requester.getBookshelfBooks().observe(getViewLifecycleOwner(), new Observer<DataResult<List<NovelBookDetailEntity>>>() {
            @Override
            public void onChanged(DataResult<List<NovelBookDetailEntity>> result) {
                handleResult(result, true);
            }
        });
        requester.getMoreBooks().observe(getViewLifecycleOwner(), new Observer<DataResult<List<NovelBookDetailEntity>>>() {
            @Override
            public void onChanged(DataResult<List<NovelBookDetailEntity>> result) {
                handleResult(result, false);
            }
        });
        // After a login, the old list is emptied before initBookshelf runs, so the previous
        // account's books don't stay on screen while the new result loads.
        LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if(adapter != null) {
                    adapter.submitList(new ArrayList<>());
                    requester.initBookshelf();
                }
            }
        });
    }

    /**
     * Marks both loads finished first so any running refresh or load-more animation stops. It then
     * calls initBookshelf when the grid is empty and reloadBookshelf when it already has items.
     */
    public final void refreshData() {
        markStatesLoaded();
        if(adapter.getItemCount() == 0) {
            requester.initBookshelf();
        }else if(adapter.getItemCount() > 0) {
            requester.reloadBookshelf();
        }
    }

    /**
     * Asks for the next page starting one past the items already shown; with 12 books loaded it
     * passes 13. Both gestures are then disabled until handleResult turns them back on.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requester.loadMoreBooks(adapter.getItemCount() + 1);
        setLoadFlags(false, false);
    }

    /**
     * Disables both gestures before starting the initial load, so a second pull or a load-more
     * can't start while this request is running.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setLoadFlags(false, false);
        requester.initBookshelf();
    }

    public final void markStatesLoaded() {
        states.refreshFinished.set(true);
        states.loadMoreFinished.set(true);
    }

    public final void setLoadFlags(boolean refreshEnabled, boolean loadMoreEnabled) {
        states.refreshEnabled.set(refreshEnabled);
        states.loadMoreEnabled.set(loadMoreEnabled);
    }

    /**
     * Ends the matching animation first (refresh when isRefresh is true, load-more otherwise),
     * then updates the list and the flags.
     */
    public final void handleResult(DataResult<List<NovelBookDetailEntity>> result, boolean isRefresh) {
        if (isRefresh) {
            states.refreshFinished.set(true);
        } else {
            states.loadMoreFinished.set(true);
        }

        if (result.getStatus().isSuccess()) {
            // A successful refresh replaces the whole list. An empty or null result clears the
            // grid, shows empty type 1 and locks both gestures. A non-empty result hides the empty
            // view and turns both gestures back on.
            if (isRefresh) {
                if (CollectionUtils.isEmpty(result.getData())) {
                    setLoadFlags(false, false);
                    adapter.submitList(new ArrayList<>());
                    states.emptyVisible.set(true);
                    states.emptyType.set(1);
                } else {
                    states.emptyVisible.set(false);
                    adapter.submitList(result.getData());
                    setLoadFlags(true, true);
                }
            } else {
                // A successful page always hides the empty view. An empty page shows a toast and
                // keeps refresh but disables load-more; otherwise the items are appended.
                states.emptyVisible.set(false);
                if (CollectionUtils.isEmpty(result.getData())) {
                    ToastUtils.show("暂时没有更多数据...");
                    setLoadFlags(true, false);
                } else {
                    adapter.addAll(result.getData());
                    setLoadFlags(true, true);
                }
            }
        } else {
            // On failure with an empty grid, the empty view shows type 2 when the network is
            // connected and type 4 when it is not. In that case the gestures keep whatever state
            // onRefresh or onLoadMore left them in.
            if (adapter.getItemCount() > 0) {
                // 保持已有数据，不显示空状态
                setLoadFlags(true, true);
            } else {
                int emptyType = NetworkUtils.isNetworkConnected() ?
                        2 :
                        4;
                states.emptyType.set(emptyType);
                states.emptyVisible.set(true);
            }
        }
    }

    /**
     * Puts the empty view back to type 3, the type it starts with, before loading again.
     */
    @Override
    public void onRetry() {
        states.emptyType.set(3);
        requester.initBookshelf();
    }

    private void onItemClick(BaseQuickAdapter<NovelBookDetailEntity, ?> baseVbAdapter, View view, int position) {
        NovelBookDetailEntity novelDetailBean = adapter.getItems().get(position);
        if (!isFragmentAlive() || novelDetailBean == null) {
            return;
        }
        // audio_flag 0 opens the reader at the stored chapter_id with param_from 4, and any
        // navigation exception is swallowed. audio_flag 1 opens the audio player at
        // getCurrentChapterNo() with param_from 1. Any other value does nothing.
        if (novelDetailBean.audio_flag == 0) {
            try {
                ARouter.getInstance().build("/reader/main/container")
                        .withInt("param_from", 4)
                        .withInt("book_id", novelDetailBean.id)
                        .withInt("chapter_id", novelDetailBean.chapter_id)
                        .navigation(getActivity());
            } catch (Exception e) {
            }

        } else if(novelDetailBean.audio_flag == 1){
            ARouter.getInstance().build("/reader/audio/container")
                    .withInt("param_from", 1)
                    .withInt("book_id", novelDetailBean.id)
                    .withInt("chapter_id", novelDetailBean.getCurrentChapterNo())
                    .navigation(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the requester's state when the view is destroyed, so the next view created for
        // this fragment doesn't get old results replayed from the requester.
        requester.clearState();
    }

    /**
     * Showing the fragment again while it is resumed triggers a reload; hiding it only records the
     * flag.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
        if(isResumed && !hidden) {
            refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Covers the case onHiddenChanged misses: coming back to the foreground while the fragment is
     * already visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (isFragmentAlive() && !isHidden) {
            refreshData();
            // 被隐藏时不刷新数据
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeData();
    }

    /**
     * Opens the system wireless settings screen, so the user can turn on a connection from the
     * empty view.
     */
    public void onSettingClick() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        startActivity(intent);
    }

    @Override
    public String getPageCode() {
        return "wkr332";
    }

    private void logItemCount(int position) {
        if(CollectionUtils.isNotEmpty(adapter.getItems())) {
            adapter.getItems().size();
        }
    }
}
