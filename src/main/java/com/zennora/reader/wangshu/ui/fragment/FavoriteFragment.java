/*
 * Shows the user's favourite collections in a two-column grid, with pull-to-refresh, paging and a
 * long-press edit mode for removing several items at once. FavoriteRequest does the loading and
 * removal and reports back through three LiveData results that this fragment observes.
 * handlePageResult turns each result into adapter contents and into FavoriteFragmentStates flags,
 * which the layout binds to. The selection lists, the adapter's edit mode and the resumed/hidden
 * flags are shared by the lifecycle callbacks, the edit popup and the delete dialog. initViewModel
 * must run before getDataBindingConfig, which builds the adapter, and observers are attached in
 * onViewCreated.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.CommonDialogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_common.view.CommonBottomDialogConfirm;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonListEditBottomPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.adapter.FavoriteAdapter;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.domain.request.FavoriteRequest;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;

import java.util.ArrayList;
import java.util.List;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Registers itself as the refresh/load-more listener through the BR.listener binding param, and
 * handles the retry and network-settings actions of the default page.
 */
public class FavoriteFragment extends BaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Fragment-scoped holder of the observable flags that the layout binds to as BR.vm.
     */
    public FavoriteFragmentStates states;
    public FavoriteRequest request;
    /**
     * Anchor for the edit popup; set in onViewCreated and cleared in onDestroyView, so
     * showEditPopup does nothing once the view is gone.
     */
    public View rootView;
    public FavoriteAdapter adapter;
    public GridLayoutManager layoutManager;
    public RecyclerViewItemShowListener itemShowListener;
    public ClickProxy emptyClickProxy;
    /**
     * Created on first use and then reused; dismissed and set to null when the view is destroyed.
     */
    public CommonListEditBottomPop editPopup;
    public SmartRefreshLayout refreshLayout;

    /**
     * Items ticked in edit mode, filled by onEditClick and select-all; it is the list passed to
     * the request on delete and is emptied by exitEditMode.
     */
    public final List<CollectionDetailEntity> selectedEntities = new ArrayList<>();
    /**
     * Filled only in onRemoveResult from the removed entities, posted as JSON, then cleared by
     * exitEditMode.
     */
    public final List<Integer> selectedIds = new ArrayList<>();

    /**
     * True between onResume and onPause; gates back handling, hidden-state changes and whether
     * exitEditMode leaves pull-to-refresh enabled.
     */
    public boolean resumed;
    public boolean hidden = false;

    @Override

    public void onBackPressed() {
        // While editing on a resumed page, back only leaves edit mode; otherwise the press is
        // posted on the bus for another observer to handle.
        if (adapter != null && resumed && adapter.isEditMode()) {
            exitEditMode(true);
        } else {
            LiveDataBus.getInstance().getTypedLiveData("common_sync_sync_main_key_back", Boolean.class).postValue(true);
        }
    }

    @Override

    public boolean isFragmentHidden() {
        return hidden;
    }

    public boolean useDefaultStatusBar() {
        return true;
    }

    @Override

    public void initListener() {
        super.initListener();
        // emptyClickProxy is assigned in getDataBindingConfig, so that must have run before this
        // line or the call throws a NullPointerException.
        emptyClickProxy.setOnClickListener(this::onEmptyButtonClick);
    }

    @Override

    public String getPageCode() {
        return "wkr335";
    }

    public void onNetworkSettingClick() {
        Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
        startActivity(intent);
    }

    @Override

    public void onRetry() {
        // Resets emptyType to 3, its initial value in FavoriteFragmentStates, before fetching
        // again from offset 0.
        states.emptyType.set(3);
        request.syncFavorites(0);
    }

    @Override

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // Runs after refreshLayout is found, because result handlers can reach exitEditMode, which
        // uses it.
        observeViewModel();
    }

    public final void observeViewModel() {
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicate handlers.
        request.getRefreshResult().observe(getViewLifecycleOwner(), this::onFirstPageResult);
        request.getLoadMoreResult().observe(getViewLifecycleOwner(), this::onMorePageResult);
        request.getRemoveResult().observe(getViewLifecycleOwner(), this::onRemoveResult);

        // A new login invalidates the list, so it is cleared and fetched again
        LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // The adapter is built during data binding; before that, a login event is ignored.
                if (adapter != null) {
                    adapter.submitList(new ArrayList<>());
                    request.syncFavorites(0);
                }
            }
        });
    }

    @Override

    public void onResume() {
        super.onResume();
        // Re-enables pull-to-refresh, which exitEditMode turned off during onPause.
        refreshLayout.setEnabled(true);
        resumed = true;
        // A hidden fragment does not load here; onHiddenChanged(false) calls enterPage when it
        // becomes visible.
        if (isFragmentAlive() && !isFragmentHidden()) {
            enterPage();
        }
    }

    @Override

    public void onPause() {
        super.onPause();
        resumed = false;
        // resumed is set to false first, so exitEditMode also disables pull-to-refresh while
        // paused.
        exitEditMode(false);
    }

    @Override

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a resumed fragment reacts to the change, because a paused one will act on it in
        // onResume.
        this.hidden = hidden;
        if (resumed) {
            if (!hidden) {
                enterPage();
            } else {
                exitEditMode(false);
            }
        }
    }

    @Override

    public DataBindingConfig getDataBindingConfig() {
        // Must come before the config is built, because the adapter, layout manager and item-show
        // listener are passed as binding params and would otherwise be bound as null.
        initRecycler();

        return new DataBindingConfig(R.layout.ws_fragment_favorite, BR.vm, states)
                .addBindingParam(BR.click, emptyClickProxy = new ClickProxy())
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.layoutManager, layoutManager)
                .addBindingParam(BR.mRecyclerViewItemShowListener, itemShowListener);
    }

    @Override

    public void initViewModel() {
        states = getFragmentScopeViewModel(FavoriteFragmentStates.class);
        request = getFragmentScopeViewModel(FavoriteRequest.class);
        // Lets the request receive this fragment's lifecycle events.
        getLifecycle().addObserver(request);
    }

    @Override

    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears both flags while the first page reloads; handlePageResult sets them again from
        // the result.
        setPageFlags(false, false);
        request.syncFavorites(0);
    }

    @Override

    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (adapter != null && adapter.getItemCount() > 0) {
            // The next page is requested after the id of the last shown collection
            request.loadMore(adapter.getItem(adapter.getItemCount() - 1).collectionId);
            // Flags stay off until onMorePageResult answers, so the result decides whether more
            // pages can be loaded.
            setPageFlags(false, false);
        }
    }

    public final void initRecycler() {
        layoutManager = new GridLayoutManager(getContext(), 2);
        // The adapter takes the same column count as the grid layout manager.
        adapter = new FavoriteAdapter(2);
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        adapter.addOnItemChildClickListener(R.id.iv_favorite_edit, this::onEditClick);

        // Calls reportItemShow with the adapter position of each item that the listener reports as
        // shown.
        itemShowListener = new RecyclerViewItemShowListener(this::reportItemShow);
    }


    @Override

    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Releases the request and drops the popup, so the next view creates a new popup anchored
        // to its own root.
        request.release();

        if (editPopup != null) {
            editPopup.dismiss();
            editPopup = null;
        }
    }


    public final void enterPage() {
        // Applies status bar style 2 and posts bus messages for the bottom tab colour and the main
        // pager's input flag.
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        LiveDataBus.getInstance().getTypedLiveData("common_main_bottom_tab_change_black", Boolean.class).postValue(false);
        LiveDataBus.getInstance().getLiveData("common_main_activity_vp_input_enabled").postValue(false);

        setLoadedFlags();
        // An empty list is fetched from offset 0; otherwise the loaded items are kept and
        // request.refresh is used. The second test is the same as else, since the count is never
        // negative.
        if (adapter.getItemCount() == 0) {
            request.syncFavorites(0);
        } else if (adapter.getItemCount() > 0) {
            request.refresh();
        }
    }

    private void onFirstPageResult(DataResult<List<CollectionDetailEntity>> result) {
        handlePageResult(result, true);
    }

    private void onMorePageResult(DataResult<List<CollectionDetailEntity>> result) {
        handlePageResult(result, false);
    }

    private void onRemoveResult(DataResult<Boolean> result) {
        // Items are removed only when the call succeeds and reports true; any other outcome shows
        // a network error toast and keeps the selection.
        if (result.getStatus().isSuccess()) {
            if (result.getData()) {
                for (CollectionDetailEntity collectionDetailEntity : selectedEntities) {
                    selectedIds.add(collectionDetailEntity.collectionId);
                    adapter.remove(collectionDetailEntity);
                }

                // Example: 3 of 5 items selected and removed posts their 3 ids and leaves edit
                // mode; with 2 items left nothing is reloaded, but removing all 5 leaves 0 and
                // triggers refreshPaged.
                if (CollectionUtils.isNotEmpty(selectedIds)) {
                    // Gson writes the Integer list as a JSON array string, such as [12,34].
                    LiveDataBus.getInstance().getLiveData("ws_sync_remove_favorite_collection").postValue(new Gson().toJson(selectedIds));
                    exitEditMode(true);
                    if (adapter.getItemCount() == 0) {
                        request.refreshPaged();
                    }
                }
            } else {
                ToastUtils.show("网络错误，请稍后再试");
            }
        } else {
            ToastUtils.show("网络错误，请稍后再试");
        }
    }

    /**
     * Updates the adapter and the states for one page result; isFirst says whether it replaces the
     * list (refresh) or appends to it (load more).
     */
    public final void handlePageResult(DataResult<List<CollectionDetailEntity>> result, boolean isFirst) {
        if (isFirst) {
            states.refreshing.set(true);
        } else {
            states.moreLoading.set(true);
        }

        if (result.getStatus().isSuccess()) {
            if (isFirst) {
                // An empty first page clears the list, marks firstPageEmpty and turns off paging
                // and the has-data flag.
                if (CollectionUtils.isEmpty(result.getData())) {
                    setPageFlags(false, false);
                    adapter.submitList(new ArrayList<>());
                    states.firstPageEmpty.set(true);
                } else {
                    states.firstPageEmpty.set(false);
                    states.emptyState.set(false);
                    adapter.submitList(result.getData());
                    setPageFlags(true, true);
                }
            } else {
                states.firstPageEmpty.set(false);
                if (CollectionUtils.isEmpty(result.getData())) {
                    // An empty later page shows a toast and sets hasData false, while load more
                    // stays enabled so the user can try again.
                    ToastUtils.show("暂时没有更多数据...");
                    setPageFlags(true, false);
                } else {
                    adapter.addAll(result.getData());
                    setPageFlags(true, true);
                }
            }
        } else if (adapter.getItemCount() <= 0) {
            if (NetworkUtils.isNetworkConnected()) {
                states.emptyType.set(2);
            } else {
                states.emptyType.set(4);
            }
            states.emptyState.set(true);
        } else {
            setPageFlags(true, true);
        }
    }

    /**
     * Writes both paging flags together; every call site sets them as a pair.
     */
    public final void setPageFlags(boolean canLoadMore, boolean hasData) {
        states.canLoadMore.set(canLoadMore);
        states.hasData.set(hasData);
    }

    /**
     * Enters edit mode only once, marks every item with the edit-mode payload for a partial
     * rebind, and returns true so the long press is consumed.
     */
    private boolean onItemLongClick(BaseQuickAdapter<CollectionDetailEntity, ?> adapter1, View view, int position) {
        if (isFragmentAlive() && isAdded()) {
            if (!this.adapter.isEditMode()) {
                refreshLayout.setEnabled(true);
                adapter.setEditMode(true);
                setPageFlags(false, false);
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), FavoriteAdapter.PAYLOAD_EDIT_MODE);
                showEditPopup();
            }
        }
        return true;
    }

    public final void showEditPopup() {
        if (rootView != null && isFragmentAlive() && isAdded()) {
            // The popup is created on first use; later calls clear its select-all state before it
            // is shown again.
            if (editPopup == null) {
                editPopup = new CommonListEditBottomPop(mActivity, new CommonListEditBottomPop.OnListEditListener() {
                    @Override

                    public void onSelectAllChanged(boolean selectAll) {
                        // The selection is cleared first, so select-all cannot add duplicates and
                        // deselect-all leaves it empty.
                        selectedEntities.clear();
                        if (selectAll) {
                            for (int i = 0; i < FavoriteFragment.this.adapter.getItemCount(); i++) {
                                FavoriteFragment.this.adapter.getItem(i).setSelected(true);
                                FavoriteFragment.this.selectedEntities.add(FavoriteFragment.this.adapter.getItem(i));
                            }
                        } else {
                            for (int i = 0; i < FavoriteFragment.this.adapter.getItemCount(); i++) {
                                FavoriteFragment.this.adapter.getItem(i).setSelected(false);
                            }
                        }
                        FavoriteFragment.this.adapter.notifyItemRangeChanged(0, FavoriteFragment.this.adapter.getItemCount(), FavoriteAdapter.PAYLOAD_SELECTED);
                    }

                    @Override

                    public void onDelete() {
                        // With nothing selected, delete does nothing and no dialog is shown.
                        if (CollectionUtils.isNotEmpty(selectedEntities)) {
                            confirmDelete();
                        }
                    }
                });
            } else {
                editPopup.resetSelectAll();
            }
            editPopup.showAsDropDown(rootView);
        }
    }

    public final void confirmDelete() {
        if (isAdded() && getContext() != null) {
            CommonDialogUtils.showBottomDialog(getContext(), "删除", "是否删除所选内容？",
                    "确定", "取消", new CommonBottomDialogConfirm.OnConfirmListener() {
                        @Override

                        public void onConfirm(CommonBottomDialogConfirm dialog) {
                            dialog.dismiss();
                            // deleteIds runs before the network check, so it runs even offline;
                            // removeFavorites runs only when connected, and its outcome arrives in
                            // onRemoveResult.
                            request.deleteIds(selectedEntities);
                            if (NetworkUtils.isNetworkConnected()) {
                                request.removeFavorites(selectedEntities);
                            } else {
                                ToastUtils.show("当前网络连接异常，请检查网络设置后重试");
                            }
                        }

                        @Override

                        public void onCancel(CommonBottomDialogConfirm dialog) {
                            dialog.dismiss();
                            // Cancelling keeps edit mode and the selection, but fetches the list
                            // again from offset 0.
                            request.syncFavorites(0);
                        }
                    });
        }
    }

    // Leaves edit mode, drops the current selection and restores the page flags
    public final void exitEditMode(boolean switchBasePage) {
        // Pull to refresh stays enabled only while the page is resumed; onResume turns it back on.
        refreshLayout.setEnabled(resumed);
        if (editPopup != null) {
            editPopup.dismiss();
        }
        if (CollectionUtils.isNotEmpty(selectedEntities)) {
            selectedEntities.clear();
        }

        selectedIds.clear();
        // Per-item selected flags are reset only when edit mode was on, and the whole list is
        // rebound because every item's look changes.
        if (adapter != null && adapter.isEditMode()) {
            adapter.setEditMode(false);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getItem(i).setSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
        // Both flags go back to true whether or not any data is loaded.
        setPageFlags(true, true);
    }

    public final void setLoadedFlags() {
        // Both loading flags are set before enterPage starts a request; handlePageResult sets the
        // matching one again on each result.
        states.refreshing.set(true);
        states.moreLoading.set(true);
    }

    private void onItemClick(BaseQuickAdapter<CollectionDetailEntity, ?> adapter, View view, int position) {
        // Any JSON error is swallowed, so the event is sent with whatever fields were added before
        // the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", String.valueOf(this.adapter.getItems().get(position).collectionId));
            if (this.adapter.getItems().get(position).feedId != 0) {
                jsonObject.put("feed_id", String.valueOf(this.adapter.getItems().get(position).feedId));
            }
        } catch (Exception e) {

        }
        // The click is recorded even in edit mode; feed_id is added, both in the JSON and as an
        // argument, only when it is nonzero.
        NewStat.getInstance().recordClickEvent(null, getPageCode(), "wkr33501", "wkr3350101", (this.adapter.getItems().get(position).feedId != 0 ? String.valueOf(this.adapter.getItems().get(position).feedId) : null), System.currentTimeMillis(), jsonObject);

        // In edit mode a tap does not open the collection; only the edit icon changes the
        // selection.
        if (this.adapter.isEditMode()) {
            return;
        }
        NewStat.getInstance().recordSrcPath("wkr33501");

        CollectionDetailEntity detailEntity = this.adapter.getItems().get(position);
        if (isFragmentAlive()) {
            Intent intent = new Intent(mActivity, CollectionActivity.class);
            // CollectionActivity gets the tapped item's collectionId under the key collection_id.
            intent.putExtra("collection_id", Long.valueOf(detailEntity.collectionId));
            startActivity(intent);
        }
    }

    private void onEditClick(BaseQuickAdapter<CollectionDetailEntity, ?> adapter1, View view, int position) {
        try {
            // Toggles the item's selected flag and its membership in selectedEntities together,
            // then rebinds just that item with the selected payload.
            if (adapter1.getItem(position).isSelected()) {
                adapter1.getItem(position).setSelected(false);
                selectedEntities.remove(adapter1.getItem(position));
            } else {
                adapter1.getItem(position).setSelected(true);
                selectedEntities.add(adapter1.getItem(position));
            }
            adapter.notifyItemChanged(position, FavoriteAdapter.PAYLOAD_SELECTED);
        } catch (Exception e) {

        }
    }

    private void reportItemShow(int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", String.valueOf(this.adapter.getItems().get(position).collectionId));
            if (this.adapter.getItems().get(position).feedId != 0) {
                jsonObject.put("feed_id", String.valueOf(this.adapter.getItems().get(position).feedId));
            }
        } catch (Exception e) {

        }
        // The JSON step above is inside try, so a stale position is absorbed there; this bounds
        // check keeps the event call from running with one.
        if (CollectionUtils.isNotEmpty(this.adapter.getItems()) && this.adapter.getItems().size() > position) {
            NewStat.getInstance().recordShowEvent(null, getPageCode(), "wkr33501", "wkr3350101", (this.adapter.getItems().get(position).feedId != 0 ? String.valueOf(this.adapter.getItems().get(position).feedId) : null), System.currentTimeMillis(), jsonObject);

        }

    }

    private void onEmptyButtonClick(View v) {
        if (!isFragmentAlive() || !isAdded()) {
            return;
        }
        int id = v.getId();
        // Only the empty-page button reacts; it switches the parent MainFragment to tab 1 when
        // this fragment is nested in one.
        if (id == R.id.tv_favorite_empty_button) {
            if (getParentFragment() != null && getParentFragment() instanceof MainFragment) {
                ((MainFragment) getParentFragment()).selectTabById(1, null);
            }
        }
    }

    public static FavoriteFragment newInstance() {
        FavoriteFragment fragment = new FavoriteFragment();
        // Attaches an empty arguments Bundle.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Starts with the empty state shown as type 3 and with data and load-more flags on, until the
     * first result updates them.
     */
    public static class FavoriteFragmentStates extends StateHolder {
        public final State<Boolean> editing = new State<>(false);
        public final State<Boolean> loadingState = new State<>(true);
        public final State<Boolean> hasData = new State<>(true);
        public final State<Boolean> emptyState = new State<>(true);
        public final State<Integer> emptyType = new State<>(3);
        public final State<Boolean> refreshing = new State<>(false);
        public final State<Boolean> moreLoading = new State<>(false);
        public final State<Boolean> firstPageEmpty = new State<>(false);
        public final State<Boolean> canLoadMore = new State<>(true);
    }
}
