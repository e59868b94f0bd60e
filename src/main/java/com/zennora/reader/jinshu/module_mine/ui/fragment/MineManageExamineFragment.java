/*
 * Shows the user's publications in a paged list. Pull-to-refresh reloads the list, load-more adds
 * a page, tapping an item opens a detail screen, and a confirmed delete removes the item. Paging
 * uses a cursor, state.lastId, where "0" means the first page. Each list result either replaces
 * the rows (cursor "0") or appends them, then moves the cursor to the last item's id. Refresh and
 * retry reset the cursor before reloading, and row-level results look items up in state.dataList
 * and apply the same change to the adapter so both stay in step.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.CommonDialogUtils;
import com.zennora.reader.jinshu.lib_common.view.BigImageHelper;
import com.zennora.reader.jinshu.lib_common.view.CommonBottomDialogConfirm;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.ManagePublishResponseBean;
import com.zennora.reader.jinshu.module_mine.data.bean.PublishTagBean;
import com.zennora.reader.jinshu.module_mine.domain.request.MineRequester;
import com.zennora.reader.jinshu.module_mine.ui.adapter.MineHandlePublishAdapter;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * The fragment is its own refresh, load-more and default-page retry callback, and it hands itself
 * to the layout through binding parameters.
 */
public class MineManageExamineFragment extends BaseFragment implements OnRefreshLoadMoreListener,
        CommonDefaultView.OnDefaultPageClickCallback {

    public MineManageExamineState state;
    public MineRequester requester;

    /**
     * Created inside getDataBindingConfig, so initView and every observer assume that method has
     * already run.
     */
    public MineHandlePublishAdapter adapter;

    public static MineManageExamineFragment newInstance() {
        // An empty arguments bundle is attached; nothing is put into it.
        Bundle args = new Bundle();
        MineManageExamineFragment fragment = new MineManageExamineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds the state holder as vm, passes this fragment as the three callbacks, and builds
        // the adapter with true while assigning it to the field in the same expression.
        return new DataBindingConfig(R.layout.mine_manage_examine_fragment, com.zennora.reader.jinshu.module_mine.BR.vm, state)
                .addBindingParam(BR.refreshListener, this)
                .addBindingParam(BR.loadMoreListener, this)
                .addBindingParam(BR.defaultPageClickCallback, this)
                .addBindingParam(BR.adapter, adapter = new MineHandlePublishAdapter(true));
    }

    @Override
    public void initViewModel() {
        // Both view models are fragment-scoped, so the cursor and list in state last only as long
        // as this fragment's scope.
        state = getFragmentScopeViewModel(MineManageExamineState.class);
        requester = getFragmentScopeViewModel(MineRequester.class);
    }

    @Override
    public void initView() {
        // Requests the page at the current cursor; on a fresh state lastId is "0", so the list
        // observer treats the reply as a new list.
        requester.loadPublishList(state.lastId, 0);

        // A tap on the row's delete icon goes to onDeleteClick with that row's position.
        adapter.addOnItemChildClickListener(R.id.iv_delete, (adapter, view, position) -> onDeleteClick(adapter, view, position));
        
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ManagePublishResponseBean.DataBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<ManagePublishResponseBean.DataBean, ?> adapter,
                          @NonNull View view, int position) {
                // Reads from state.dataList rather than the adapter, so a stale or out-of-range
                // position just returns.
                if (CollectionUtils.isEmpty(state.dataList) || state.dataList.size() <= position||
                        state.dataList.get(position)==null) {
                    return;
                }

                ManagePublishResponseBean.DataBean dataBean = state.dataList.get(position);

                // A title is sent only for long-text items (is_long_text 1) that have a non-empty
                // title; every other item sends "".
                String title = "";
                if (dataBean.getIs_long_text()==1 && !TextUtils.isEmpty(dataBean.getTitle())) {
                    title = dataBean.getTitle();
                }

                // The tag list stays null unless some tag has a non-empty name; null and blank
                // tags are skipped, so tags [null, "a", ""] give ["a"].
                ArrayList<String> tagList = null;
                if (!CollectionUtils.isEmpty(dataBean.getTags())) {
                    for (PublishTagBean publishTagBean : dataBean.getTags()) {
                        if (publishTagBean == null || TextUtils.isEmpty(publishTagBean.getTag_name())) {
                            continue;
                        }

                        if (tagList == null) {
                            tagList = new ArrayList<>();
                        }

                        tagList.add(publishTagBean.getTag_name());
                    }
                }

                // Image URLs are gathered the same way, and the list is also left null when the
                // item has no pic object.
                ArrayList<String> imgList = null;
                if (dataBean.getPic() != null && !CollectionUtils.isEmpty(dataBean.getPic().getList())) {
                    for (ManagePublishResponseBean.PublishImageInfo publishImageInfo : dataBean.getPic().getList()) {
                        if (publishImageInfo == null || TextUtils.isEmpty(publishImageInfo.getImage_url())) {
                            continue;
                        }

                        if (imgList == null) {
                            imgList = new ArrayList<>();
                        }

                        imgList.add(publishImageInfo.getImage_url());
                    }
                }

                // Opens the detail route with param_from 3 plus the item's id, text, lists and
                // long-text flag, using the host activity as the navigation context.
                ARouter.getInstance().build("/discoverDetail/container")
                        .withInt("param_from", 3)
                        .withString("param_feed_id", dataBean.getId())
                        .withString("title", title)
                        .withString("content", dataBean.getContent())
                        .withStringArrayList("img_list", imgList)
                        .withStringArrayList("tag_list", tagList)
                        .withInt("is_long", dataBean.getIs_long_text())
                        .navigation(MineManageExamineFragment.this.getActivity());
            }
        });
    }

    @Override
    public void initObserver() {
        requester.getPublishListResult().observe(this, new Observer<DataResult<ManagePublishResponseBean>>() {
            @Override
            public void onChanged(DataResult<ManagePublishResponseBean> result) {
                // Both flags are set true at the start of every result, whatever its outcome.
                state.loading.set(true);
                state.refreshing.set(true);

                if (result != null && result.getStatus() != null && result.getStatus().isSuccess()) {
                    if (result.getData() == null || CollectionUtils.isEmpty(result.getData().getItems())) {
                        // An empty page for lastId "0" drops any old rows and shows the empty view;
                        // an empty later page is flagged as an error instead.
                        if ("0".equals(state.lastId)) {
                            state.dataList = new ArrayList<>();
                            adapter.submitList(null);
                            state.pageState.set(CommonDefaultView.CommonShowType.TYPE_EMPTY);
                            state.empty.set(true);
                        } else {
                            state.error.set(true);
                        }

                        return;
                    }

                    List<ManagePublishResponseBean.DataBean> hotDiscoverDataBeanList = result.getData().getItems();

                    // A first-page reply clears the old rows before the items are added, so a
                    // refresh replaces the list rather than appending to it.
                    if ("0".equals(state.lastId) && state.dataList != null) {
                        state.dataList.clear();
                    }

                    if (state.dataList == null) {
                        state.dataList = new ArrayList<>(result.getData().getItems());
                    } else {
                        state.dataList.addAll(result.getData().getItems());
                    }

                    state.empty.set(false);
                    // The adapter mirrors dataList: submitList replaces its rows for the first
                    // page, and addAll appends them for later pages.
                    if ("0".equals(state.lastId)) {
                        adapter.submitList(result.getData().getItems());
                    } else {
                        adapter.addAll(result.getData().getItems());
                    }

                    // The cursor moves only when the page's last item is non-null and has a
                    // non-empty id. For example, a page ending with id "8812" sets lastId to
                    // "8812". Otherwise lastId stays as it was and the next load-more asks for the
                    // same cursor.
                    if (hotDiscoverDataBeanList.size() > 0 && hotDiscoverDataBeanList.get(hotDiscoverDataBeanList.size() - 1) != null
                            && !TextUtils.isEmpty(hotDiscoverDataBeanList.get(hotDiscoverDataBeanList.size() - 1).getId())) {
                        state.lastId = hotDiscoverDataBeanList.get(hotDiscoverDataBeanList.size() - 1).getId();
                    }
                } else {
                    // A failed reply changes the screen only when nothing is loaded and the cursor
                    // is "0", and then it shows TYPE_ENTRY rather than TYPE_EMPTY; a failed later
                    // page leaves the current rows untouched.
                    if (isFirstPageEmpty()) {
                        state.dataList = new ArrayList<>();
                        adapter.submitList(null);
                        state.pageState.set(CommonDefaultView.CommonShowType.TYPE_ENTRY);
                        state.empty.set(true);
                    }
                }
            }
        });

        // The delete dialog calls editItem, so this result carries the deleted item. On success
        // the item is removed from both dataList and the adapter, matched through the bean's
        // equals.
        requester.getEditResult().observe(this, new Observer<DataResult<ManagePublishResponseBean.DataBean>>() {
            @Override
            public void onChanged(DataResult<ManagePublishResponseBean.DataBean> dataBeanDataResult) {
                // On failure a toast is shown and the list is left as it was.
                if (dataBeanDataResult == null || dataBeanDataResult.getStatus() == null || !dataBeanDataResult.getStatus().isSuccess()) {
                    ToastUtils.show("删除失败");
                    return;
                }

                if (dataBeanDataResult.getData() != null && state.dataList != null) {
                    state.dataList.remove(dataBeanDataResult.getData());
                    adapter.remove(dataBeanDataResult.getData());
                }

                ToastUtils.show("删除成功");

                // Removing the last row switches the page to its empty state.
                if (state.dataList.size()==0) {
                    state.empty.set(true);
                    state.pageState.set(CommonDefaultView.CommonShowType.TYPE_EMPTY);
                }
            }
        });

        // Success replaces the matching row in dataList and in the adapter with the returned bean.
        // The index comes from indexOf, so matching relies on the bean's equals, and the adapter
        // item-count check skips the update when the adapter has fewer rows than the index needs.
        requester.getTopResult().observe(this, new Observer<DataResult<ManagePublishResponseBean.DataBean>>() {
            @Override
            public void onChanged(DataResult<ManagePublishResponseBean.DataBean> dataBeanDataResult) {
                if (dataBeanDataResult == null || dataBeanDataResult.getStatus() == null || !dataBeanDataResult.getStatus().isSuccess()) {
                    ToastUtils.show("收藏失败");
                    return;
                }

                if (dataBeanDataResult.getData() != null && state.dataList != null) {
                    int index = state.dataList.indexOf(dataBeanDataResult.getData());
                    if (index >= 0 && adapter.getItemCount() > index) {
                        state.dataList.set(index, dataBeanDataResult.getData());
                        adapter.set(index, dataBeanDataResult.getData());
                    }
                }
            }
        });

        // Same replace-in-place handling as the top result, with its own failure toast.
        requester.getDeleteResult().observe(this, new Observer<DataResult<ManagePublishResponseBean.DataBean>>() {
            @Override
            public void onChanged(DataResult<ManagePublishResponseBean.DataBean> dataBeanDataResult) {
                if (dataBeanDataResult == null || dataBeanDataResult.getStatus() == null || !dataBeanDataResult.getStatus().isSuccess()) {
                    ToastUtils.show("取消收藏失败");
                    return;
                }

                if (dataBeanDataResult.getData() != null && state.dataList != null) {
                    int index = state.dataList.indexOf(dataBeanDataResult.getData());
                    if (index >= 0 && adapter.getItemCount() > index) {
                        state.dataList.set(index, dataBeanDataResult.getData());
                        adapter.set(index, dataBeanDataResult.getData());
                    }
                }
            }
        });

        // Same replace-in-place handling as the top result, with its own failure toast.
        requester.getHideResult().observe(this, new Observer<DataResult<ManagePublishResponseBean.DataBean>>() {
            @Override
            public void onChanged(DataResult<ManagePublishResponseBean.DataBean> dataBeanDataResult) {
                if (dataBeanDataResult == null || dataBeanDataResult.getStatus() == null || !dataBeanDataResult.getStatus().isSuccess()) {
                    ToastUtils.show("点赞失败");
                    return;
                }

                if (dataBeanDataResult.getData() != null && state.dataList != null) {
                    int index = state.dataList.indexOf(dataBeanDataResult.getData());
                    if (index >= 0 && adapter.getItemCount() > index) {
                        state.dataList.set(index, dataBeanDataResult.getData());
                        adapter.set(index, dataBeanDataResult.getData());
                    }
                }
            }
        });

        // Same replace-in-place handling as the top result, with its own failure toast.
        requester.getTakeOfflineResult().observe(this, new Observer<DataResult<ManagePublishResponseBean.DataBean>>() {
            @Override
            public void onChanged(DataResult<ManagePublishResponseBean.DataBean> dataBeanDataResult) {
                if (dataBeanDataResult == null || dataBeanDataResult.getStatus() == null || !dataBeanDataResult.getStatus().isSuccess()) {
                    ToastUtils.show("取消点赞失败");
                    return;
                }

                if (dataBeanDataResult.getData() != null && state.dataList != null) {
                    int index = state.dataList.indexOf(dataBeanDataResult.getData());
                    if (index >= 0 && adapter.getItemCount() > index) {
                        state.dataList.set(index, dataBeanDataResult.getData());
                        adapter.set(index, dataBeanDataResult.getData());
                    }
                }
            }
        });
    }

    // nothing loaded yet and still on the first page
    public final boolean isFirstPageEmpty() {
        return CollectionUtils.isEmpty(state.dataList) && "0".equals(state.lastId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting the cursor before the request makes the observer clear and replace the rows
        // instead of appending.
        state.lastId = "0";
        requester.loadPublishList("0", 0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after the last item received; an empty reply here sets the error flag.
        requester.loadPublishList(state.lastId, 0);
    }

    @Override
    public void onRetry() {
        // Retry from the default page restarts from the first page, exactly like a refresh.
        state.lastId = "0";
        requester.loadPublishList("0", 0);
    }

    private void onDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        // Only an in-range, non-null row with a non-empty id gets a confirmation dialog; any other
        // tap does nothing.
        if (state.dataList != null && position >= 0 &&
                state.dataList.size() > position && state.dataList.get(position) != null &&
                !TextUtils.isEmpty(state.dataList.get(position).getId())) {
            showDeleteConfirm(state.dataList.get(position));
        }
    }

    public final void showDeleteConfirm(final ManagePublishResponseBean.DataBean dataBean) {
        // The dialog needs a context, so nothing is shown once the fragment is detached.
        if (!isAdded() || getContext() == null) {
            return;
        }
        CommonDialogUtils.showBottomDialog(getContext(), "是否删除？", "删除后所有人将不可见", "确定", "取消", new CommonBottomDialogConfirm.OnConfirmListener() {
            @Override
            public void onConfirm(CommonBottomDialogConfirm dialog) {
                // The dialog closes before the request; the row is removed only when the edit
                // result arrives.
                dialog.dismiss();
                requester.editItem(dataBean);
            }

            @Override
            public void onCancel(CommonBottomDialogConfirm dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Closes any big-image dialog that BigImageHelper may still be showing when this view goes
        // away.
        BigImageHelper.getInstance().dismissDialog();
    }

    /**
     * Holds the fragment's page state: lastId is the paging cursor and dataList mirrors the
     * adapter's rows.
     */
    public static class MineManageExamineState extends StateHolder {
        /**
         * "0" marks the first page; every comparison in the fragment uses this literal.
         */
        public String lastId = "0";
        public List<ManagePublishResponseBean.DataBean> dataList = new ArrayList<>();

        public final State<Boolean> loading = new State<>(false);
        public final State<Boolean> refreshing = new State<>(false);
        public final State<Boolean> error = new State<>(false);
        /**
         * The page starts empty and in the manual-loading show type until the first result
         * arrives.
         */
        public final State<Boolean> empty = new State<>(true);
        public final State<Integer> pageState = new State<>(CommonDefaultView.CommonShowType.TYPE_LOADING_MANUAL);
        /**
         * Hint text for the empty page, bound through vm.
         */
        public final State<String> emptyHint = new State<>("暂无审核中的内容哦~");
    }
}
