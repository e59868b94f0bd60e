/*
 * Lists the novels of one collection inside CollectionNovelActivity's popup. When the view is
 * created, it reads the collection id, feed id, user id and title from the arguments, shows the
 * title, binds item clicks and calls loadFeed for the first page. Pull-to-refresh passes the first
 * item's feedId with mode 1, load-more passes the last item's feedId with mode 2, and retry passes
 * the feed id from the arguments with mode 0. Tapping an item stores it in the activity's content
 * field and finishes the activity, which returns it to the caller.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.collection;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.adapter.HomePageCollectionTextAdapter;
import com.zennora.reader.jinshu.homepage.adapter.decoration.LinearItemDecoration;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.ui.CollectionNovelActivity;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class CollectionNovelFragment extends BaseFragment  implements OnRefreshLoadMoreListener, CommonDefaultView.OnDefaultPageClickCallback {

    /**
     * Observable fields bound by the layout through BR.states; they control the title, the
     * loading, failed and empty pages, and the refresh and load-more behaviour of the list.
     */
    public static class CollectionNovelFragmentStates extends StateHolder {
        public final State<String> title = new State<>("");
        public final State<Boolean> showContent = new State<>(true);
        public final State<Boolean> isLoading = new State<>(false);
        public final State<Boolean> isLoadFailed = new State<>(false);
        public final State<Boolean> isEmptyState = new State<>(false);

        public final State<Boolean> isLoadingMore = new State<>(false);

        public final State<Integer> spanCount = new State<>(3);
        public final State<Boolean> finishRefreshState = new State<>(false);
        public final State<Boolean> finishLoadMoreState = new State<>(false);
        public final State<Boolean> enableRefreshState = new State<>(false);
        public final State<Boolean> enableLoadMoreState = new State<>(false);
        public final State<Boolean> defaultVisibleState = new State<>(false);
        public final State<Integer> defaultTypeState = new State<>(0);
    }

    private CollectionNovelFragmentStates states;

    private HomePageCollectionTextAdapter adapter;

    //0-都没有 1-下拉刷新 2-上拉加载
    private int loadMode;

    private long collectionId;

    private long userId;
    private HomeContentDataRequester requester;
    @Override
    public DataBindingConfig getDataBindingConfig() {
        adapter = new HomePageCollectionTextAdapter();
        final LinearItemDecoration decoration = new LinearItemDecoration.Builder(mActivity)
                .setDividerSize(ScreenUtils.dpToPx(0.5f))
                .setOffset(ScreenUtils.dpToPx(20.0f))
                .setColor(ContextCompat.getColor(mActivity,R.color.color_e5e5e5))
                .build();

        // This fragment is bound under both fragment and listFragment, so the layout can reach its
        // refresh, load-more and retry callbacks.
        return new DataBindingConfig(R.layout.homepage_fragment_collection_text, BR.states, states)
                .addBindingParam(BR.fragment, this)
                .addBindingParam(BR.itemBinding, adapter)
                .addBindingParam(BR.itemDecoration, decoration)
                .addBindingParam(BR.listFragment, this);

    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(CollectionNovelFragmentStates.class);
        requester = getFragmentScopeViewModel(HomeContentDataRequester.class);
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, nothing is loaded and item clicks are not bound.
        if(getArguments() != null) {

            // These keys must match the extras the caller puts on the activity intent, since the
            // Bundle is passed through unchanged.
            collectionId = getArguments().getLong("extra_collection_id");
            long feedId = getArguments().getLong("extra_feed_id");
            userId = getArguments().getLong("extra_user_id");
            String title = getArguments().getString("extra_collection_title");
            states.title.set(title);
            bindItemClick();
            // The first load uses mode 0, meaning neither refresh nor load-more, but the loadMode
            // field is left untouched.
            loadFeed(feedId, 0);
        }
    }

    public final void loadFeed(long feedId, int loadMode) {
    }

    public final void bindItemClick() {
        adapter.setOnItemClickListener((itemAdapter, view, position) -> onItemClick(itemAdapter, view, position));
    }


    private void onItemClick(BaseQuickAdapter itemAdapter, View view, int position) {
        // The item is stored only when this fragment is hosted by CollectionNovelActivity, while
        // the host activity is finished in every case. The cast assumes the adapter's items are
        // HomePageContentBean.
        if(mActivity instanceof CollectionNovelActivity) {
            ((CollectionNovelActivity)mActivity).content = (HomePageContentBean) itemAdapter.getItem(position);
        }
        mActivity.finish();
    }
    @Override
    public void onRetry() {
        if(getArguments() != null) {
            long feedId = getArguments().getLong("extra_feed_id");
            loadMode = 0;
            loadFeed(feedId, loadMode);
        }
    }

    //上拉加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMode = 2;
        // Pages onward from the last shown item. For example, with 20 items it passes the feedId
        // at index 19. An empty list skips the load, although loadMode is already set to 2.
        int lastIndex = adapter.getItems().size();
        if(lastIndex > 0) {
            long feedId = adapter.getItems().get(lastIndex - 1).feedId;
            loadFeed(feedId, loadMode);
        }

    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadMode = 1;
        // Refresh is anchored on the first item's feedId; with an empty list nothing is loaded.
        if(CollectionUtils.isNotEmpty(adapter.getItems())) {
            long feedId = adapter.getItems().get(0).feedId;
            loadFeed(feedId, loadMode);
        }
    }

    /**
     * The Bundle is attached as-is, so the caller must supply the extra_ keys read in
     * onViewCreated.
     */
    public static CollectionNovelFragment newInstance(Bundle args) {

        CollectionNovelFragment fragment = new CollectionNovelFragment();

        fragment.setArguments(args);

        return fragment;
    }
}
