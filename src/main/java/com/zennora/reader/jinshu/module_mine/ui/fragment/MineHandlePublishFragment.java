/*
 * Shows the user's own published posts as a paged list and lets them delete, share, collect, like
 * or open each one. initViewModel fetches the state holder and MineRequester, and initData
 * requests the first page. initObserver routes each requester result into a handle* method, which
 * updates state.dataList and the adapter together so their indexes stay aligned. Paging is keyed
 * on state.lastId: "0" means the first page, and after each non-empty page it becomes the id of
 * the last item, which onLoadMore sends next. Refresh and retry reset lastId to "0" before
 * loading.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.CommonDialogUtils;
import com.zennora.reader.jinshu.lib_common.view.CommonBottomDialogConfirm;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.ManagePublishResponseBean;
import com.zennora.reader.jinshu.module_mine.domain.request.MineRequester;
import com.zennora.reader.jinshu.module_mine.ui.adapter.MineHandlePublishAdapter;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MineHandlePublishFragment extends BaseFragment implements OnRefreshLoadMoreListener, CommonDefaultView.OnDefaultPageClickCallback {
    /**
     * Assigned in initViewModel, so it is null until that runs. It holds the row list, the paging
     * cursor and the flags the layout binds to.
     */
    public MineHandlePublishState state;
    public MineRequester requester;

    public ClickProxy clickProxy;
    /**
     * Created inside getDataBindingConfig rather than here, so initListener and every handler rely
     * on that method having run first.
     */
    public MineHandlePublishAdapter adapter;

    /**
     * Fed by getHideResult, which onLikeClick triggers for an item not yet liked. On success the
     * returned bean replaces the row that indexOf finds, so matching depends on DataBean equality.
     * The same index is written in both dataList and the adapter, and the item-count check skips
     * the write if the adapter holds fewer rows. When no row matches (-1) nothing changes. Any
     * failure only shows a toast.
     */
    private void handleLikeResult(DataResult<ManagePublishResponseBean.DataBean> result) {
        if (result != null && result.getStatus() != null && result.getStatus().isSuccess()) {
            if (result.getData() != null && state.dataList != null) {
                int index = state.dataList.indexOf(result.getData());
                if (index >= 0 && adapter.getItemCount() > index) {
                    state.dataList.set(index, result.getData());
                    adapter.set(index, result.getData());
                }
            }
        } else {
            ToastUtils.show("点赞失败");
        }
    }

    /**
     * Fed by getTakeOfflineResult, which onLikeClick triggers for an already-liked item. It
     * patches the row the same way handleLikeResult does.
     */
    private void handleCancelLikeResult(DataResult<ManagePublishResponseBean.DataBean> result) {
        if (result != null && result.getStatus() != null && result.getStatus().isSuccess()) {
            if (result.getData() != null && state.dataList != null) {
                int index = state.dataList.indexOf(result.getData());
                if (index >= 0 && adapter.getItemCount() > index) {
                    state.dataList.set(index, result.getData());
                    adapter.set(index, result.getData());
                }
            }
        } else {
            ToastUtils.show("取消点赞失败");
        }
    }

    private void handleListResult(DataResult<ManagePublishResponseBean> result) {
        // Both finish flags are set before the outcome is checked, so the refresh layout stops its
        // header and footer on success, empty and error alike.
        state.loadFinished.set(true);
        state.refreshFinished.set(true);
        if (result != null && result.getStatus() != null && result.getStatus().isSuccess()) {
            if (result.getData() != null && !CollectionUtils.isEmpty(result.getData().getItems())) {
                List<ManagePublishResponseBean.DataBean> items = result.getData().getItems();
                // Clearing only on the first page makes a refresh replace the rows, while a later
                // page appends to them.
                if ("0".equals(state.lastId)) {
                    if (state.dataList != null) {
                        state.dataList.clear();
                    }
                }
                if (state.dataList == null) {
                    state.dataList = new ArrayList<>(items);
                } else {
                    state.dataList.addAll(items);
                }
                // Any non-empty page sets hasMore to false.
                state.hasMore.set(false);
                // Example: rows A,B are loaded and lastId is B's id. Pull to refresh sets lastId
                // to "0", and the response [C] clears dataList to [C]. submitList then replaces
                // the adapter with [C] and lastId becomes C's id. A later page [D] would go
                // through addAll instead.
                if ("0".equals(state.lastId)) {
                    adapter.submitList(result.getData().getItems());
                } else {
                    adapter.addAll(result.getData().getItems());
                }
                // The cursor only advances when the last item exists and has a non-empty id.
                // Otherwise lastId keeps its old value and the next onLoadMore repeats the same
                // request.
                if (items.size() > 0 && items.get(items.size() - 1) != null && !TextUtils.isEmpty(items.get(items.size() - 1).getId())) {
                    state.lastId = items.get(items.size() - 1).getId();
                }
            } else {
                // An empty first page drops any old rows, then an empty list shows the empty page
                // (pageState 1). An empty later page only raises emptyVisible and keeps the rows.
                if ("0".equals(state.lastId) && state.dataList != null) {
                    state.dataList.clear();
                    adapter.submitList(null);
                }
                if (isListEmpty()) {
                    state.pageState.set(CommonDefaultView.CommonShowType.TYPE_EMPTY);
                    state.hasMore.set(true);
                    state.showEmptyView.set(true);
                } else {
                    state.emptyVisible.set(true);
                }
            }
        } else {
            // A failed request only changes the screen when nothing is loaded and the cursor is on
            // the first page. In that case it shows the TYPE_ENTRY page with showEmptyView off. A
            // failure while rows are shown leaves them in place with no message.
            if (isListEmpty()) {
                state.dataList = new ArrayList<>();
                adapter.submitList(null);
                state.pageState.set(CommonDefaultView.CommonShowType.TYPE_ENTRY);
                state.hasMore.set(true);
                state.showEmptyView.set(false);
            }
        }
    }

    /**
     * Fed by getEditResult, which confirmDelete's editItem call produces. Removal from both lists
     * relies on DataBean equality. Removing the last row switches the screen to the empty page.
     */
    private void handleDeleteResult(DataResult<ManagePublishResponseBean.DataBean> result) {
        if (result != null && result.getStatus() != null && result.getStatus().isSuccess()) {
            if (result.getData() != null && state.dataList != null) {
                state.dataList.remove(result.getData());
                adapter.remove(result.getData());
            }
            ToastUtils.show("删除成功");
            if (state.dataList.size() == 0) {
                state.hasMore.set(true);
                state.pageState.set(CommonDefaultView.CommonShowType.TYPE_EMPTY);
            }
        } else {
            ToastUtils.show("删除失败");
        }
    }

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static MineHandlePublishFragment newInstance() {
        Bundle args = new Bundle();
        MineHandlePublishFragment fragment = new MineHandlePublishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public com.kunminx.architecture.ui.page.DataBindingConfig getDataBindingConfig() {
        // The fragment is bound under three names so the layout can reach it as parentFragment,
        // pageFragment or fragment. clickProxy and adapter are created here as a side effect.
        return new com.kunminx.architecture.ui.page.DataBindingConfig(R.layout.mine_handle_publish_fragment, BR.vm, state)
                .addBindingParam(BR.parentFragment, this)
                .addBindingParam(BR.pageFragment, this)
                .addBindingParam(BR.fragment, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, adapter = new MineHandlePublishAdapter(false));
    }

    @Override
    public void initViewModel() {
        state = getFragmentScopeViewModel(MineHandlePublishState.class);
        requester = getFragmentScopeViewModel(MineRequester.class);
    }

    @Override
    public void initData() {
        // Uses state.lastId, which starts at "0", so the first request is treated as the first
        // page.
        requester.loadPublishList(state.lastId, 1);
    }

    @Override
    public void initListener() {
        clickProxy.setOnClickListener(v -> {
            if (v.getId() == R.id.btn_write) {
                RouterHelper.getInstance().build("/write/main/container").navigation();
            }
        });
        // Returning false leaves long presses unconsumed.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            return false;
        });
        adapter.addOnItemChildClickListener(R.id.iv_delete, this::onDeleteClick);
        adapter.addOnItemChildClickListener(R.id.iv_share, this::onShareClick);
        adapter.addOnItemChildClickListener(R.id.iv_collect, this::onCollectClick);
        adapter.addOnItemChildClickListener(R.id.iv_like, this::onLikeClick);
        adapter.setOnItemClickListener(this::onForwardClick);
        adapter.addOnItemChildClickListener(R.id.iv_comment, this::onCommentClick);
    }

    @Override
    public void initObserver() {
        // Wiring by result: edit goes to delete handling, top to collect, delete to
        // cancel-collect, hide to like and take-offline to cancel-like. These pair with the
        // requester calls made by confirmDelete, onCollectClick and onLikeClick.
        requester.getPublishListResult().observe(this, this::handleListResult);
        requester.getEditResult().observe(this, this::handleDeleteResult);
        requester.getTopResult().observe(this, this::handleCollectResult);
        requester.getDeleteResult().observe(this, this::handleCancelCollectResult);
        requester.getHideResult().observe(this, this::handleLikeResult);
        requester.getTakeOfflineResult().observe(this, this::handleCancelLikeResult);
    }

    private void onDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        // The row must exist and carry a non-empty id before the confirmation dialog is shown. No
        // request is sent until the user confirms.
        if (state.dataList != null && position >= 0 && state.dataList.size() > position && state.dataList.get(position) != null && !TextUtils.isEmpty(state.dataList.get(position).getId())) {
            confirmDelete(state.dataList.get(position));
        }
    }

    private void onShareClick(BaseQuickAdapter adapter, View view, int position) {
        if (CollectionUtils.isEmpty(state.dataList) || state.dataList.size() <= position || position < 0) {
            return;
        }
        // Opens the share screen with from_source 5 and the item's forward object. Unlike the
        // other row actions, this path does not check for a null item or id.
        RouterHelper.getInstance().build("/share/main/activity")
                .withInt("from_source", 5)
                .withParcelable("share_bean", state.dataList.get(position).getForward())
                .navigation(getActivity());
    }

    private void onCollectClick(BaseQuickAdapter adapter, View view, int position) {
        if (state.dataList != null && position >= 0 && state.dataList.size() > position && state.dataList.get(position) != null && !TextUtils.isEmpty(state.dataList.get(position).getId())) {
            // The current collect flag picks the call: deleteItem for a collected item (handled by
            // handleCancelCollectResult), otherwise topItem (handled by handleCollectResult).
            if (state.dataList.get(position).isCollect()) {
                requester.deleteItem(state.dataList.get(position));
            } else {
                requester.topItem(state.dataList.get(position));
            }
        }
    }

    private void onLikeClick(BaseQuickAdapter adapter, View view, int position) {
        if (state.dataList != null && position >= 0 && state.dataList.size() > position && state.dataList.get(position) != null && !TextUtils.isEmpty(state.dataList.get(position).getId())) {
            // The current like flag picks the call: takeOfflineItem for a liked item, otherwise
            // hideItem.
            if (state.dataList.get(position).isLike()) {
                requester.takeOfflineItem(state.dataList.get(position));
            } else {
                requester.hideItem(state.dataList.get(position));
            }
        }
    }

    /**
     * Tapping the row opens the detail page without the share flag. The comment icon opens the
     * same page with it set.
     */
    private void onForwardClick(BaseQuickAdapter adapter, View view, int position) {
        openDetail(false, position);
    }

    private void onCommentClick(BaseQuickAdapter adapter, View view, int position) {
        openDetail(true, position);
    }

    /**
     * Fed by getTopResult. It replaces the matching row in both lists on success and shows a toast
     * on failure.
     */
    private void handleCollectResult(DataResult<ManagePublishResponseBean.DataBean> result) {
        if (result != null && result.getStatus() != null && result.getStatus().isSuccess()) {
            if (result.getData() != null && state.dataList != null) {
                int index = state.dataList.indexOf(result.getData());
                if (index >= 0 && adapter.getItemCount() > index) {
                    state.dataList.set(index, result.getData());
                    adapter.set(index, result.getData());
                }
            }
        } else {
            ToastUtils.show("收藏失败");
        }
    }

    /**
     * Fed by getDeleteResult and handled the same way as handleCollectResult.
     */
    private void handleCancelCollectResult(DataResult<ManagePublishResponseBean.DataBean> result) {
        if (result != null && result.getStatus() != null && result.getStatus().isSuccess()) {
            if (result.getData() != null && state.dataList != null) {
                int index = state.dataList.indexOf(result.getData());
                if (index >= 0 && adapter.getItemCount() > index) {
                    state.dataList.set(index, result.getData());
                    adapter.set(index, result.getData());
                }
            }
        } else {
            ToastUtils.show("取消收藏失败");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Sends the current cursor, so the response is treated as a later page and appended.
        requester.loadPublishList(state.lastId, 1);
    }

    @Override
    public void onRetry() {
        // Retry from the default page resets the cursor, so handleListResult takes the first-page
        // path and replaces any rows.
        state.lastId = "0";
        requester.loadPublishList("0", 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state.lastId = "0";
        requester.loadPublishList("0", 1);
    }

    public final void openDetail(boolean isShowShare, int position) {
        // A missing list, an out-of-range position or a null item makes this a no-op.
        if (CollectionUtils.isEmpty(state.dataList) || state.dataList.size() <= position || state.dataList.get(position) == null) {
            return;
        }
        ManagePublishResponseBean.DataBean dataBean = state.dataList.get(position);
        // The detail route gets param_from 4, the post and author ids, the long-text marker from
        // getIs_long_text, and whether to show sharing.
        RouterHelper.getInstance().build("/discoverDetail/container")
                .withInt("param_from", 4)
                .withString("param_feed_id", dataBean.getId())
                .withString("param_user_id", dataBean.getUser_id())
                .withInt("is_long", dataBean.getIs_long_text())
                .withBoolean("is_show_share", isShowShare)
                .navigation(getActivity());
    }

    public final void confirmDelete(ManagePublishResponseBean.DataBean dataBean) {
        // A detached fragment has no context to host the dialog, so the request is skipped
        // entirely.
        if (!isAdded() || getContext() == null) {
            return;
        }
        CommonDialogUtils.showBottomDialog(getContext(), "是否删除？", "删除后所有人将不可见", "确定", "取消", new CommonBottomDialogConfirm.OnConfirmListener() {
            @Override
            public void onConfirm(CommonBottomDialogConfirm dialog) {
                dialog.dismiss();
                // The bean captured when the dialog opened is the one sent, even if the list
                // changed meanwhile.
                requester.editItem(dataBean);
            }

            @Override
            public void onCancel(CommonBottomDialogConfirm dialog) {
                dialog.dismiss();
            }
        });
    }

    // Nothing loaded yet and still on the first page
    public final boolean isListEmpty() {
        return CollectionUtils.isEmpty(state.dataList) && "0".equals(state.lastId);
    }

    /**
     * Initial values: cursor "0", an empty list, hasMore true and pageState TYPE_LOADING_MANUAL
     * until the first response arrives.
     */
    public static class MineHandlePublishState extends StateHolder {
        public String lastId = "0";
        public List<ManagePublishResponseBean.DataBean> dataList = new ArrayList<>();
        public final State<Boolean> loadFinished = new State<>(false);
        public final State<Boolean> refreshFinished = new State<>(false);
        public final State<Boolean> emptyVisible = new State<>(false);
        public final State<Boolean> hasMore = new State<>(true);
        public final State<Integer> pageState = new State<>(CommonDefaultView.CommonShowType.TYPE_LOADING_MANUAL);
        public final State<Boolean> showEmptyView = new State<>(false);
        public final State<String> emptyText = new State<>("发布一条动态，也许会被有缘人关注到~");

    }
}
