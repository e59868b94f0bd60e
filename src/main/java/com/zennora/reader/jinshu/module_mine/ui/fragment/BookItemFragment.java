/*
 * Shows a paged list of collection items. When the userId argument is 2 it uses
 * CollectionNovelAdapter, and otherwise CollectionAudioAdapter. getDataBindingConfig builds the
 * adapter, row spacing and refresh listener and binds them to the layout together with the shared
 * FeedItemFragment.FeedItemStates. onViewCreated then observes the BookListRequester results and
 * starts the first refresh. Refresh results replace the list and reset loadedCount, load-more
 * results append and add to it, and that count is sent with the next load-more. A bean posted on
 * the "collection_book_delete" bus key removes the matching row.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.CollectionItemBean;
import com.zennora.reader.jinshu.module_mine.domain.request.BookListRequester;
import com.zennora.reader.jinshu.module_mine.ui.adapter.CollectionAudioAdapter;
import com.zennora.reader.jinshu.module_mine.ui.adapter.CollectionNovelAdapter;
import com.zennora.reader.jinshu.module_mine.view.CollectionDeletePopView;

import java.util.List;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.lxj.xpopup.XPopup;

public class BookItemFragment extends BaseFragment implements CommonDefaultView.OnDefaultPageClickCallback {

    /**
     * Reuses the state holder nested in FeedItemFragment, so both fragments drive the same binding
     * fields: refreshDone, loadMoreDone, showLoadingView, pageState and showContent.
     */
    public FeedItemFragment.FeedItemStates states;
    public BookListRequester requester;
    public BaseQuickAdapter adapter;
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Counts the items received since the last refresh. It is set to the refresh page size and
     * raised by each successful load-more; for example, 20 and then 10 give 30, which is the value
     * triggerLoadMore sends.
     */
    public int loadedCount = 0;

    /**
     * Stays 2 when no arguments are set. That value selects CollectionNovelAdapter, and this field
     * is passed to both the refresh and the load-more request.
     */
    public int userId = 2;

    /**
     * Builds the fragment with the id stored under "userId", the key read back in
     * getDataBindingConfig.
     */
    public static BookItemFragment newInstance(int uid){
        Bundle bundle = new Bundle();
        bundle.putInt("userId", uid);
        BookItemFragment fragment = new BookItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public DataBindingConfig getDataBindingConfig() {

        // Read here, before the adapter below is chosen, so the adapter type follows the argument;
        // a missing key also falls back to 2.
        if (getArguments() != null) {
            userId = getArguments().getInt("userId", 2);
        }

        // Adds a ui_dp10 gap above every row except adapter position 0, so rows are spaced apart
        // with no gap above the first one.
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) != 0){
                    outRect.top = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp10);
                }
            }
        };

        // 2 为小说收藏，其余为听书收藏
        if (userId == 2){
            adapter = new CollectionNovelAdapter();
        } else {
            adapter = new CollectionAudioAdapter();
        }

        // Long-pressing a row's item_root opens a CollectionDeletePopView for that row's bean, and
        // the popup is destroyed when dismissed. The cast assumes every adapter item is a
        // CollectionItemBean.
        adapter.addOnItemChildLongClickListener(R.id.item_root, new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CollectionDeletePopView popView = new CollectionDeletePopView(getActivity(), (CollectionItemBean) adapter.getItems().get(position));

                new XPopup.Builder(getActivity())
                        .hasShadowBg(true)
                        .enableDrag(false)
                        .offsetY(1000)
                        .isDestroyOnDismiss(true)
                        .asCustom(popView)
                        .show();


                return false;
            }
        });



        // states must already be set by initViewModel when this runs, because it is bound as the
        // vm variable. The pull-to-refresh and load-more gestures both go through triggerRefresh
        // and triggerLoadMore.
        return new DataBindingConfig(R.layout.mine_book_item_list_fragment, BR.vm, states)
                .addBindingParam(BR.pageCallback, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.itemDecoration, itemDecoration)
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
        states = getFragmentScopeViewModel(FeedItemFragment.FeedItemStates.class);

        requester = getFragmentScopeViewModel(BookListRequester.class);
    }

    public final void observeListData() {
        // Bound to the view lifecycle, so these observers stop when the view is destroyed and are
        // registered again on each onViewCreated.
        requester.getBookListResult().observe(getViewLifecycleOwner(),result -> {
            handleRefreshResult(result);
        });

        requester.getMoreBookListResult().observe(getViewLifecycleOwner(),result -> {
            handleLoadMoreResult(result);
        });
    }

    public final void observeBookDelete() {

        // Compares each listed item with the posted bean on both bookId and chapterId, and removes
        // only the first match. If removal throws, the search moves on to the next item.
        LiveDataBus.getInstance().getTypedLiveData("collection_book_delete", CollectionItemBean.class).observe(
                getViewLifecycleOwner(), new Observer<CollectionItemBean>() {
                    @Override
                    public void onChanged(CollectionItemBean bean) {

                        for (Object t : adapter.getItems()){
                            CollectionItemBean current = (CollectionItemBean) t;

                            if (current.bookId == bean.bookId && current.chapterId == bean.chapterId){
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

    private void handleRefreshResult(DataResult<List<CollectionItemBean>> result) {
        // The list is cleared before the status check, so a failed refresh leaves it empty rather
        // than keeping the old rows.
        adapter.submitList(null);
        if(!result.getStatus().isSuccess()){
            // On failure the default view shows TYPE_ENTRY and loadedCount keeps its previous
            // value.
            states.pageState.set(CommonDefaultView.CommonShowType.TYPE_ENTRY);
            states.showLoadingView.set(true);
            states.refreshDone.set(true);
            return;
        }
        adapter.addAll(result.getData());
        states.refreshDone.set(true);
        loadedCount = result.getData().size();
        // A successful refresh with zero items switches the page to TYPE_EMPTY and hides the
        // content.
        if(adapter.getItemCount() > 0) {
            states.showLoadingView.set(false);
            states.showContent.set(true);
        } else {
            states.pageState.set(CommonDefaultView.CommonShowType.TYPE_EMPTY);
            states.showContent.set(false);
        }
    }

    private void handleLoadMoreResult(DataResult<List<CollectionItemBean>> result) {
        // A failed load-more only ends the loading gesture; the items and loadedCount stay
        // unchanged, so the next attempt sends the same count.
        if(!result.getStatus().isSuccess()){
            states.loadMoreDone.set(true);
            return;
        }
        adapter.addAll(result.getData());
        states.loadMoreDone.set(true);
        loadedCount += result.getData().size();
    }

    public final void triggerRefresh() {
        requester.loadBookList(userId);
    }

    public final void triggerLoadMore() {
        // Sends the user id together with the number of items received so far, e.g. 30 after a
        // 20-item refresh and one 10-item load-more.
        requester.loadMoreBookList(userId, loadedCount);
    }

    @Override
    public void onRetry() {
        triggerRefresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are attached before the first request. getViewLifecycleOwner is only available
        // once the view exists, which is why this happens here and not in onCreate.
        observeListData();
        triggerRefresh();
        observeBookDelete();
    }
}
