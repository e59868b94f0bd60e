/*
 * Shows one paged list on a personal-center tab and keeps its bound UI flags in step with what the
 * requester returns. The fragment reads a user id from its arguments and asks the requester for
 * the first page. Each result comes back through one observer, which branches on whether it
 * answers a first-page load or a load-more. A first page replaces the adapter contents, or
 * switches to an empty or error page. A load-more page is appended, and an empty one hides the
 * list. The adapter is created while the data-binding config is built, and the requester state
 * lives in fragment-scoped view models.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.domain.request.PersonalCenterRequester;
import com.zennora.reader.jinshu.module_mine.ui.adapter.PersonalCenterTypeAdapter;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class PersonalCenterTabFragment extends BaseFragment implements CommonDefaultView.OnDefaultPageClickCallback, OnLoadMoreListener {

    public PersonalCenterRequester requester;

    public PersonalCenterTabFragmentStates states;

    public PersonalCenterTypeAdapter adapter;

    /**
     * Set from the "userId" argument in initData; stays 0 when there are no arguments or the id
     * could not be parsed.
     */
    public long userId;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passes the current item count as the second argument, so with 20 rows shown it sends 20;
        // the true flag asks for a load-more, whose results are appended in the observer.
        requester.requestData(userId, adapter.getItemCount(), true);
    }

    /**
     * Bound state for the layout; each field is an observable State that the binding reads.
     */
    public static class PersonalCenterTabFragmentStates extends StateHolder {

        /**
         * Starts true and is turned off by the first successful non-empty result; an empty or
         * failed first page sets it back to true.
         */
        public final State<Boolean> loading = new State<>(true);

        public final State<Integer> pageState = new State<>(CommonDefaultView.CommonShowType.TYPE_LOADING_MANUAL);

        /**
         * Set only when the parent fragment is a PersonalCenterFragment.
         */
        public final State<Boolean> parentLoaded = new State<>(false);

        public final State<Boolean> listVisible = new State<>(true);

    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is created here, so the observer and the follow helpers need this to have
        // run first; states must already come from initViewModel.
        adapter = new PersonalCenterTypeAdapter();
        return new DataBindingConfig(R.layout.mine_fragment_personacl_center_tab, BR.vm, states)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.fragment, this)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.layoutManager, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(PersonalCenterTabFragmentStates.class);
        requester = getFragmentScopeViewModel(PersonalCenterRequester.class);
    }

    /**
     * A userId that Long.parseLong rejects, including null, is stored as 0, so "42" gives 42 and
     * "abc" gives 0.
     */
    public static PersonalCenterTabFragment newInstance(String userId) {
        PersonalCenterTabFragment fragment = new PersonalCenterTabFragment();
        // 传递参数到Fragment
        Bundle args = new Bundle();
        try{
            args.putLong("userId", Long.parseLong(userId)); // 添加userId参数
        }catch (Exception e){
            args.putLong("userId", 0); // 添加userId参数
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // 获取传递的参数，并执行相应逻辑
        if(getArguments() != null) {
            userId = getArguments().getLong("userId", 0); // 获取userId参数
        }
        // Always asks for the first page, from 0 with no load-more flag.
        requester.requestData(userId, 0, false);
    }

    @Override
    public void initObserver() {
        super.initObserver();

        // resultPair.first tells whether the result answers a load-more (true) or a first-page
        // load (false).
        requester.getResultLiveData().observe(getViewLifecycleOwner(), resultPair -> {
            if (resultPair.first) {
                states.loading.set(false);
                if (getParentFragment() instanceof PersonalCenterFragment) {
                    states.parentLoaded.set(true);
                }
                if (resultPair.second.getStatus().isSuccess()) {
                    // 没更多了
                    if (CollectionUtils.isEmpty(resultPair.second.getData().list)) {
                        // A load-more with no items hides the list instead of appending nothing.
                        states.listVisible.set(false);
                    } else {
                        adapter.addAll(resultPair.second.getData().list);
                        if (getParentFragment() instanceof PersonalCenterFragment) {
                            states.parentLoaded.set(true);
                            states.listVisible.set(true);
                        }
                    }
                } else {
                    // A failed load-more keeps the rows already shown and only shows a toast.
                    ToastUtils.show("网络错误，请稍后再试...");
                }
            } else {
                // A first-page result replaces the list through submitList, or shows a default
                // page when it is empty or failed.
                if (resultPair.second.getStatus().isSuccess()) {
                    // 数据为空
                    if (CollectionUtils.isEmpty(resultPair.second.getData().list)) {
                        states.pageState.set(CommonDefaultView.CommonShowType.TYPE_EMPTY);
                        states.loading.set(true);
                    } else { // 数据不为空
                        states.loading.set(false);
                        adapter.submitList(resultPair.second.getData().list);
                        states.listVisible.set(true);
                    }
                } else { // 加载失败
                    // A failed first page shows the TYPE_ENTRY default page, from which onRetry
                    // can reload.
                    states.pageState.set(CommonDefaultView.CommonShowType.TYPE_ENTRY);
                    states.loading.set(true);
                }
            }
        });
    }

    public void loadMore() {
        // Does the same request as onLoadMore, for callers that have no RefreshLayout.
        requester.requestData(userId, adapter.getItemCount(), true);
    }

    @Override
    public void onRetry() {
        // Reloads from the first page, so a success goes through submitList and replaces any old
        // rows.
        requester.requestData(userId, 0, false);
    }

    /**
     * Only the first item's type is checked; when it is a DiscoverItemBean, every item is cast and
     * updated, and the whole list is redrawn. An empty adapter returns at once.
     */
    public void setAllFollow(boolean isFollow) {
        if (adapter.getItemCount() <= 0) {
            return;
        }
        if (adapter.getItem(0) instanceof DiscoverItemBean) {
            adapter.getItems().forEach(feedItem -> setItemFollow(isFollow, feedItem));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores 1 for followed and 0 otherwise; the item must be a DiscoverItemBean, or the cast
     * throws ClassCastException.
     */
    public static void setItemFollow(boolean isFollow, Object item) {
        ((DiscoverItemBean) item).isFollow = isFollow ? 1 : 0;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
