/*
 * Shows a paged feed of DiscoverItemBean rows and sends taps on parts of each row to other screens
 * through RouterHelper. getDataBindingConfig creates a FeedTypeAdapter, registers a child click
 * handler for each view id, and binds the adapter, divider and refresh listener together with
 * FeedItemStates. onViewCreated then observes the FeedListRequester results and starts the first
 * load. Refresh results replace the list and reset loadedCount, load-more results append and add
 * to it, and that count is sent with the next load-more. Follow actions change isFollow on every
 * row by the same user, and feed ids posted on "ui_feedback_delete" remove the matching row.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleItemChildClickListener;
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean;
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.domain.request.FeedListRequester;
import com.zennora.reader.jinshu.module_mine.ui.adapter.FeedTypeAdapter;

import java.util.List;
import java.util.Objects;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class FeedItemFragment extends BaseFragment implements CommonDefaultView.OnDefaultPageClickCallback {

    public FeedItemStates states;
    public FeedListRequester requester;
    public BaseMultiItemAdapter adapter;
    public DividerItemDecoration divider;
    /**
     * Counts the rows received since the last refresh: the refresh page size plus each successful
     * load-more. For example, 15 and then 15 give 30, the value triggerLoadMore sends.
     */
    public int loadedCount = 0;


    @Override
    public DataBindingConfig getDataBindingConfig() {

        // Draws a vertical divider between rows, with the hosting activity as context.
        divider = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);

        // Every child click handler below casts its row to DiscoverItemBean, using the position
        // the adapter passes in.
        adapter = new FeedTypeAdapter();

        // Runs each time a row's view is attached, including views reused from recycled holders,
        // so every reuse gets the zero width and zero end margins again. Rows without more_btn are
        // left as they are.
        adapter.addOnViewAttachStateChangeListener(new BaseQuickAdapter.OnViewAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
                // 隐藏更多按钮，并去掉关注按钮的结束边距
                View moreBtn = (Button) holder.itemView.findViewById(R.id.more_btn);
                View btnFollow = (Button) holder.itemView.findViewById(R.id.btn_follow);
                View btnFollowed = (Button) holder.itemView.findViewById(R.id.btn_followed);
                // Only moreBtn is null-checked. Any layout that has more_btn must also have
                // btn_follow and btn_followed, or the calls below fail.
                if (moreBtn != null) {
                    moreBtn.getLayoutParams().width = 0;

                    ViewGroup.MarginLayoutParams btnFollowLayoutParams = (ViewGroup.MarginLayoutParams) btnFollow.getLayoutParams();
                    btnFollowLayoutParams.setMarginEnd(0);

                    ViewGroup.MarginLayoutParams btnFollowedLayoutParams = (ViewGroup.MarginLayoutParams) btnFollowed.getLayoutParams();
                    btnFollowedLayoutParams.setMarginEnd(0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            }
        });

        // Opens the feed detail screen for the tapped row, sending its feedId converted to a
        // string along with its userId.
        adapter.addOnItemChildClickListener(R.id.discover_item_root, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                RouterHelper.getInstance().build("/discoverDetail/container")
                        .withString("param_feed_id", String.valueOf(((DiscoverItemBean) baseQuickAdapter.getItems().get(position)).feedId))
                        .withString("param_user_id",((DiscoverItemBean) baseQuickAdapter.getItems().get(position)).userId)
                        .navigation(getActivity());

            }
        });

        adapter.addOnItemChildLongClickListener(R.id.discover_item_root, new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Long-pressing a row only shows a toast and returns false.
                ToastUtils.show("长按");
                return false;
            }
        });

        // A tap on the avatar, or on the user name in the next handler, opens the same personal
        // page for the row's userId.
        adapter.addOnItemChildClickListener(R.id.avatar, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                RouterHelper.getInstance().build("/mine/container/personal")
                        .withString("userId", ((DiscoverItemBean) baseQuickAdapter.getItems().get(position)).userId)
                        .navigation(mActivity);
            }
        });

        adapter.addOnItemChildClickListener(R.id.user_name, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                RouterHelper.getInstance().build("/mine/container/personal")
                        .withString("userId", ((DiscoverItemBean) baseQuickAdapter.getItems().get(position)).userId)
                        .navigation(mActivity);
            }
        });

        // Opens the share screen with from_source 2 and the row's mBaseShareBean as a Parcelable
        // extra.
        adapter.addOnItemChildClickListener(R.id.icon_share_area, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                RouterHelper.getInstance().build("/share/main/activity")
                        .withInt("from_source", 2)
                        .withParcelable("share_bean", ((DiscoverItemBean) baseQuickAdapter.getItems().get(position)).mBaseShareBean)
                        .navigation(getActivity());
            }
        });
        // Opens the comment screen with the row's feed, user, book and chapter ids and its book
        // name. The numeric feedId and bookId are sent as strings.
        adapter.addOnItemChildClickListener(R.id.comment_button, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                RouterHelper.getInstance().build("/comment/main/container")
                        .withInt("from_source",2)
                        .withString("feed_id", String.valueOf(((DiscoverItemBean) baseQuickAdapter.getItems().get(position)).feedId))
                        .withString("user_id",((DiscoverItemBean) baseQuickAdapter.getItems().get(position)).userId)
                        .withString("book_name", ((DiscoverItemBean) baseQuickAdapter.getItems().get(position)).bookName)
                        .withString("book_id", String.valueOf(((DiscoverItemBean) baseQuickAdapter.getItems().get(position)).bookId))
                        .withString("chapter_id", ((DiscoverItemBean) baseQuickAdapter.getItems().get(position)).chapterId)
                        .navigation(getActivity());
            }
        });
        // Reads the feed id and user id from the row's share object instead of from the row
        // itself, so the detail screen opens for that shared entry.
        adapter.addOnItemChildClickListener(R.id.discover_item_root_forward, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                RouterHelper.getInstance().build("/discoverDetail/container")
                        .withString("param_feed_id", String.valueOf(((DiscoverItemBean) adapter.getItems().get(position)).share.feedId))
                        .withString("param_user_id",((DiscoverItemBean) adapter.getItems().get(position)).share.userId)
                        .navigation(getActivity());
            }
        });

        // Sends a follow request for the row's user, parsing userId with Long.valueOf; a userId
        // that is not a decimal number throws NumberFormatException before any request is made.
        // When the call succeeds and returns 1, isFollow becomes 1 on every row by that user, not
        // just the tapped one, and the list is redrawn.
        adapter.addOnItemChildClickListener(R.id.btn_follow,new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                DiscoverActionRepository.getInstance().follow(Long.valueOf(((DiscoverItemBean) adapter.getItem(position)).userId),new DataResult.Result<Integer>() {
                    @Override
                    public void onResult(DataResult<Integer> result) {
                        if (result.getStatus().isSuccess()) {
                            if (result.getData() == 1){
                                for (Object t : adapter.getItems()) {
                                    if (t instanceof DiscoverItemBean) {
                                        DiscoverItemBean bean = (DiscoverItemBean) t;
                                        if (bean.userId.equals(((DiscoverItemBean) adapter.getItem(position)).userId)) {
                                            bean.isFollow = 1;
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });
        // Calls the same follow method as btn_follow. When that succeeds with a result of 1, it
        // sets isFollow to 0 on every row whose userId equals the tapped row's.
        adapter.addOnItemChildClickListener(R.id.btn_followed,new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                DiscoverActionRepository.getInstance().follow(Long.valueOf(((DiscoverItemBean) adapter.getItem(position)).userId),new DataResult.Result<Integer>() {
                    @Override
                    public void onResult(DataResult<Integer> result) {
                        if (result.getStatus().isSuccess()) {
                            if (result.getData() == 1){
                                for (Object t : adapter.getItems()) {
                                    if (t instanceof DiscoverItemBean) {
                                        DiscoverItemBean bean = (DiscoverItemBean) t;
                                        if (bean.userId.equals(((DiscoverItemBean) adapter.getItem(position)).userId)) {
                                            bean.isFollow = 0;
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });

        // Opens the reader for the book in the row's mAdBookBean, with param_from 3.
        adapter.addOnItemChildClickListener(R.id.book_widget, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                RouterHelper.getInstance().build("/reader/main/container")
                        .withInt("param_from", 3)
                        .withInt("book_id", ((DiscoverItemBean) baseQuickAdapter.getItems().get(position)).mAdBookBean.bookId)
                        .navigation(getActivity());
            }
        });
        /**
         * 跳转音频播放器
         */
        adapter.addOnItemChildClickListener(R.id.book_jump_area, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {

                // 如果是音频则跳转音频播放器，否则跳转阅读器
                if (((DiscoverItemBean)baseQuickAdapter.getItems().get(position)).itemType == 3) {
                    RouterHelper.getInstance().build("/reader/audio/container")
                            .withInt("param_from", 3)
                            .withInt("book_id", ((DiscoverItemBean) baseQuickAdapter.getItems().get(position)).mAdBookBean.bookId)
                            .navigation(getActivity());
                } else {
                    RouterHelper.getInstance().build("/reader/main/container")
                            .withInt("param_from", 3)
                            .withInt("book_id", ((DiscoverItemBean) baseQuickAdapter.getItems().get(position)).mAdBookBean.bookId)
                            .navigation(getActivity());
                }
            }
        });

        // Takes the book id from the row's share object instead of from the row's own mAdBookBean.
        adapter.addOnItemChildClickListener(R.id.book_widget_forward, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                RouterHelper.getInstance().build("/reader/main/container")
                        .withInt("param_from", 3)
                        .withInt("book_id", ((DiscoverItemBean) baseQuickAdapter.getItems().get(position)).share.mAdBookBean.bookId)
                        .navigation(getActivity());
            }
        });


        // states must already be set by initViewModel when this runs, because it is bound as the
        // vm variable. The pull-to-refresh and load-more gestures both go through triggerRefresh
        // and triggerLoadMore.
        return new DataBindingConfig(R.layout.mine_feed_item_list_fragment, BR.vm, states)
                .addBindingParam(BR.pageCallback, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.itemDecoration, divider)
                .addBindingParam(BR.layoutManager, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false))
                .addBindingParam(BR.refreshListener, new OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        triggerRefresh();
                    }

                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        triggerLoadMore();
                    }
                });
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(FeedItemStates.class);

        requester = getFragmentScopeViewModel(FeedListRequester.class);
    }

    public final void observeData() {
        // Observed with the view lifecycle owner, so the handlers stop when the view is destroyed
        // and are registered again on the next onViewCreated.
        requester.getFeedListResult().observe(getViewLifecycleOwner(),result -> {
            handleRefreshResult(result);
        });

        requester.getMoreFeedListResult().observe(getViewLifecycleOwner(),result -> {
            handleLoadMoreResult(result);
        });
    }

    public final void observeFeedDelete() {
        // Removes the first row whose feedId equals the posted id. Objects.equals compares the
        // values rather than the boxed references, and the cast assumes every row is a
        // DiscoverItemBean. If removal throws, the search moves on to the next row.
        LiveDataBus.getInstance().getTypedLiveData("ui_feedback_delete", Long.class).observe(
                getViewLifecycleOwner(), new Observer<Long>() {
                    @Override
                    public void onChanged(Long feedId) {

                        for (Object t : adapter.getItems()) {
                            if(Objects.equals(((DiscoverItemBean) t).feedId, feedId)) {
                                try {
                                    adapter.remove(t);
                                    break;
                                } catch (Exception e){
                                    continue;
                                }
                            }
                        }

                    }
                }
        );

    }

    private void handleRefreshResult(DataResult<List<DiscoverItemBean>> result) {
        // The list is cleared before the status check, so a failed refresh shows the TYPE_ENTRY
        // default view over an empty list and leaves loadedCount unchanged.
        adapter.submitList(null);
        if(!result.getStatus().isSuccess()){
            states.pageState.set(CommonDefaultView.CommonShowType.TYPE_ENTRY);
            states.showLoadingView.set(true);
            states.refreshDone.set(true);
            return;
        }
        adapter.addAll(result.getData());
        states.refreshDone.set(true);
        loadedCount = result.getData().size();
        // A successful refresh that returns zero rows switches the page to TYPE_EMPTY and hides
        // the content.
        if(adapter.getItemCount() > 0) {
            states.showLoadingView.set(false);
            states.showContent.set(true);
        } else {
            states.pageState.set(CommonDefaultView.CommonShowType.TYPE_EMPTY);
            states.showContent.set(false);
        }
    }

    private void handleLoadMoreResult(DataResult<List<DiscoverItemBean>> result) {
        // A failed load-more only ends the loading gesture, so the next attempt sends the same
        // loadedCount.
        if(!result.getStatus().isSuccess()){
            states.loadMoreDone.set(true);
            return;
        }
        adapter.addAll(result.getData());
        states.loadMoreDone.set(true);
        loadedCount += result.getData().size();
    }

    public final void triggerRefresh() {
        // The refresh request carries no count; loadedCount is reset in handleRefreshResult when
        // the result arrives.
        requester.loadFeedList();
    }

    public final void triggerLoadMore() {
        // Sends the number of rows received so far, e.g. 30 after a 15-row refresh and one 15-row
        // load-more.
        requester.loadMoreFeedList(loadedCount);
    }

    @Override
    public void onRetry() {
        triggerRefresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are attached before the first request. getViewLifecycleOwner is only available
        // once the view exists, so this cannot move to onCreate.
        observeData();
        triggerRefresh();
        observeFeedDelete();
    }

    /**
     * Binding state used both by this fragment and by BookItemFragment. showLoadingView stays true
     * after a failed refresh and turns false only when a refresh returns at least one row;
     * pageState starts at TYPE_LOADING_MANUAL.
     */
    public static class FeedItemStates extends StateHolder {

        /**
         * Both flags are set to true after every refresh or load-more result, whether it succeeded
         * or not, and neither fragment ever sets them back to false.
         */
        public final State<Boolean> refreshDone = new State<>(false);
        public final State<Boolean> loadMoreDone = new State<>(false);

        /**
         * 第一次加载时显示一页占位图
         */
        public final State<Boolean> showLoadingView = new State<>(true);

        /**
         * 页面状态
         */
        public final State<Integer> pageState = new State<>(CommonDefaultView.CommonShowType.TYPE_LOADING_MANUAL);
        /**
         * 显示当前Content 内容
         */
        public final State<Boolean> showContent = new State<>(false);

        /**
         * 占位图默认显示内容
         */
        public final State<String> emptyText = new State<>("暂无收藏内容");

    }
}
