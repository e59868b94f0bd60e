/*
 * Shows the user's saved novels in a two-column grid, fed by a NovelRequester and rendered through
 * the bound State fields of NovelBookShelfFragmentStates. Data observers attach in onLazyInit.
 * Each visible resume or unhide calls applyMainPageState, which starts a fresh load when the grid
 * is empty and a reload otherwise. A long press enters edit mode, where selectedBooks collects
 * ticked books and a bottom pop offers select-all and delete; deletedIds carries the removed ids
 * into handleDeleteResult. Outside edit mode, a tap records a click stat and routes to a text or
 * audio reader chosen by the book's audio flag.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.NovelBookShelfAdapter;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelRequester;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Reachable by the route /novel/bookshelf, and it serves as the refresh/load-more listener and the
 * retry callback of the default empty page.
 */
@Route(path = "/novel/bookshelf")
public class NovelBookShelfFragment extends BaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Holds the last value passed to onHiddenChanged and is returned by isFragmentHidden; onResume
     * skips the page refresh while it is true.
     */
    public boolean hiddenPage = false;
    public NovelBookShelfFragmentStates states;
    public NovelRequester requester;
    public NovelBookShelfAdapter adapter;
    public GridLayoutManager layoutManager;
    public ClickProxy clickProxy;
    /**
     * True between onResume and onPause; onHiddenChanged and onBackPressed act on edit mode only
     * while it is set.
     */
    public boolean resumed;
    /**
     * Set in onViewCreated and cleared in onDestroyView; showEditPop anchors the pop to it and
     * does nothing while it is null.
     */
    public View rootView;
    /**
     * Created on the first showEditPop and reused after that; onDestroyView dismisses and drops
     * it.
     */
    public CommonListEditBottomPop editPop;
    public RecyclerViewItemShowListener itemShowListener;
    /**
     * Books ticked in edit mode; the delete dialog sends this list to the requester.
     */
    public final List<NovelBookDetailEntity> selectedBooks = new ArrayList<>();
    /**
     * Ids of books taken out of the grid by the last confirmed delete; exitEditMode clears it, so
     * handleDeleteResult posts it before leaving edit mode.
     */
    public final List<Integer> deletedIds = new ArrayList<>();

    /**
     * Reacts to the server delete result only when the status succeeds and the data is true; any
     * other outcome shows a toast.
     */
    private void handleDeleteResult(DataResult<Boolean> result) {
        if (result.getStatus().isSuccess() && (boolean) result.getData()) {
            if (CollectionUtils.isNotEmpty(deletedIds)) {
                // The ids go out as a JSON array, for example "[12,40]" after deleting books 12
                // and 40.
                LiveDataBus.getInstance().getLiveData("novel_sync_remove_favorite_novel").postValue(new Gson().toJson(deletedIds));
                exitEditMode(true);
                // The deleted books were already taken out of the adapter when the delete was
                // confirmed, so a zero count here means the shelf is now empty.
                if (adapter.getItemCount() == 0) {
                    requester.refreshBookshelf();
                }
            }
        } else {
            ToastUtils.show("网络错误，请稍后再试");
        }
    }

    private void onItemClick(BaseQuickAdapter<NovelBookDetailEntity, ?> adapter, View view, int position) {
        // In edit mode, taps on a card do nothing; selection is toggled only through the edit
        // icon.
        if (this.adapter.isEditMode()) {
            return;
        }
        NovelBookDetailEntity book = this.adapter.getItems().get(position);
        if (!isFragmentAlive()) return;
        if (!isAdded()) return;
        // A flag of 0 opens the text reader at the saved chapter_id, and a flag of 1 opens the
        // audio container; any other value records nothing and navigates nowhere.
        int audioFlag = book.audio_flag;
        if (audioFlag == 0) {
            NewStat.getInstance().recordBookPath("wkr33801");
            JSONObject jsonObject = new JSONObject();
            try {
                // A failed put is ignored, so the click event is still recorded, with an empty
                // payload.
                jsonObject.put("book_id", String.valueOf(book.id));
            } catch (Exception e) {
            }
            NewStat.getInstance().recordClickEvent(null, getPageCode(), "wkr33801", "wkr3380101", null, System.currentTimeMillis(), jsonObject);
            try {
                // Routing errors are swallowed, so a failed navigation leaves the user on the
                // shelf.
                RouterHelper.getInstance()
                        .build("/reader/main/container")
                        .withInt("param_from", 4)
                        .withInt("book_id", book.id)
                        .withInt("chapter_id", book.chapter_id)
                        .navigation(getActivity());
            } catch (Exception e) {
            }
        } else if (audioFlag == 1) {
            NewStat.getInstance().recordBookPath("wkr33801");
            JSONObject jsonObject = new JSONObject();
            try {
                // For audio books, the stat payload carries audio_book_id while the route below
                // receives book.id.
                jsonObject.put("book_id", String.valueOf(book.audio_book_id));
            } catch (Exception e) {
            }
            NewStat.getInstance().recordClickEvent(null, getPageCode(), "wkr33801", "wkr3380101", null, System.currentTimeMillis(), jsonObject);
            RouterHelper.getInstance().build("/reader/audio/container")
                    .withInt("param_from", 1)
                    .withInt("book_id", book.id).navigation(getActivity());
        }
    }

    /**
     * Always returns true, so the long press is consumed even when it is ignored.
     */
    private boolean onItemLongClick(BaseQuickAdapter<NovelBookDetailEntity, ?> adapter, View view, int position) {
        if (!isFragmentAlive()) return true;
        if (!isAdded()) return true;
        if (this.adapter.isEditMode()) {
            return true;
        }
        // Enabling the back callback lets onBackPressed turn the next back press into an exit from
        // edit mode.
        mBackPressedCallback.setEnabled(true);
        this.adapter.setEditMode(true);
        // Refresh and load-more are turned off so the list cannot change while books are being
        // selected; exitEditMode turns them back on.
        setFooterState(false, false);
        // Rebinds every row with EDIT_OPEN_PAYLOAD so the adapter can show the edit icons without
        // a full rebind.
        this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount(), NovelBookShelfAdapter.EDIT_OPEN_PAYLOAD);
        showEditPop();
        return true;
    }

    /**
     * Flips the tapped book's selection, keeps selectedBooks in step, and rebinds only that row.
     * Any exception, such as a stale position, is swallowed and nothing changes.
     */
    private void onEditIconClick(BaseQuickAdapter<NovelBookDetailEntity, ?> adapter, View view, int position) {
        try {
            if (adapter.getItem(position).isSelected()) {
                adapter.getItem(position).setSelected(false);
                selectedBooks.remove(adapter.getItem(position));
            } else {
                adapter.getItem(position).setSelected(true);
                selectedBooks.add(adapter.getItem(position));
            }
            this.adapter.notifyItemChanged(position, NovelBookShelfAdapter.SELECT_STATUS_PAYLOAD);
        } catch (Exception e) {

        }
    }

    /**
     * Called by itemShowListener with the position of a card that became visible. An out-of-range
     * position throws inside the try, so the payload stays empty, and the size check then skips
     * the event.
     */
    private void reportBookShown(int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id", String.valueOf(adapter.getItems().get(position).id));
        } catch (Exception e) {
        }
        if (CollectionUtils.isNotEmpty(adapter.getItems())
                && adapter.getItems().size() > position) {
            NewStat.getInstance().recordShowEvent(null, getPageCode(), "wkr33801", "wkr3380101", null, System.currentTimeMillis(), jsonObject);
        }
    }

    /**
     * The empty-page button switches the parent NovelMainFragment to the tab with id 5; under any
     * other parent it has no effect.
     */
    private void onEmptyButtonClick(View v) {
        if (!isFragmentAlive()) return;
        if (!isAdded()) return;
        if (v.getId() == R.id.tv_favorite_empty_button) {
            if (getParentFragment() != null && getParentFragment() instanceof NovelMainFragment) {
                ((NovelMainFragment) getParentFragment()).selectTabById(5);
            }
        }
    }

    /**
     * loadMore is true for getBookshelfBooks results, which replace the list, and false for
     * getMoreBooks results, which are appended. A true value stops the refresh spinner, and a
     * false value stops the load-more spinner.
     */
    public final void applyBookList(DataResult<List<NovelBookDetailEntity>> result, boolean loadMore) {
        if (loadMore) {
            states.refreshFinished.set(true);
        } else {
            states.loadMoreFinished.set(true);
        }
        if (result.getStatus().isSuccess()) {
            if (loadMore) {
                // An empty first page clears the grid, disables both gestures, hides the empty
                // view and sets noMoreData.
                if (CollectionUtils.isEmpty(result.getData())) {
                    setFooterState(false, false);
                    adapter.submitList(new ArrayList<>());
                    states.emptyVisible.set(false);
                    states.noMoreData.set(true);
                } else {
                    states.noMoreData.set(false);
                    states.emptyVisible.set(false);
                    // A non-empty first page replaces the whole list and turns both gestures back
                    // on.
                    adapter.submitList(result.getData());
                    setFooterState(true, true);
                }
            } else {
                states.noMoreData.set(false);
                // An empty extra page shows a toast and calls setFooterState(true, false), which
                // keeps load-more on and turns refresh off.
                if (CollectionUtils.isEmpty(result.getData())) {
                    ToastUtils.show("暂时没有更多数据...");
                    setFooterState(true, false);
                } else {
                    adapter.addAll(result.getData());
                    setFooterState(true, true);
                }
            }

        } else {
            // A failure shows the empty page only when nothing is listed: type 2 when the device
            // is connected, and type 4 when it is offline. Books already shown stay in place.
            if (adapter.getItemCount() <= 0) {
                if (NetworkUtils.isNetworkConnected()) {
                    states.emptyType.set(2);
                } else {
                    states.emptyType.set(4);
                }
                states.emptyVisible.set(true);
            }
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Creates the adapter, layout manager and show listener first, because the binding
        // parameters below read these fields. clickProxy is also created here, and initListener
        // depends on it. states must already be set by initViewModel.
        initAdapter();
        return new DataBindingConfig(R.layout.novel_fragment_book_shelf, BR.states, states)
                .addBindingParam(BR.clickProxy, clickProxy = new ClickProxy())
                .addBindingParam(BR.fragment, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.layoutManager, layoutManager)
                .addBindingParam(BR.itemShowListener, itemShowListener);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(NovelBookShelfFragmentStates.class);
        requester = getFragmentScopeViewModel(NovelRequester.class);
        // The requester is registered as an observer of the fragment's own lifecycle, not the
        // view's.
        getLifecycle().addObserver(requester);
    }


    @Override
    public void onBackPressed() {
        // In edit mode while resumed, back exits edit mode; otherwise, true is posted on the main
        // back-key bus for the host to handle.
        if (adapter != null && resumed && adapter.isEditMode()) {
            exitEditMode(true);
        } else {
            LiveDataBus.getInstance()
                    .getTypedLiveData("common_sync_sync_main_key_back", Boolean.class)
                    .postValue(true);
        }
    }


    @Override
    public boolean isFragmentHidden() {
        return hiddenPage;
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        // Observers attach at lazy init rather than at view creation.
        observeData();
    }

    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(this::onEmptyButtonClick);
    }

    @Override
    public void onRetry() {
        // Puts the empty page back to type 3, its starting value, before loading the first page
        // again.
        states.emptyType.set(3);
        requester.initBookshelf();
    }

    /**
     * Stops both refresh and load-more spinners.
     */
    public final void setListLoaded() {
        states.refreshFinished.set(true);
        states.loadMoreFinished.set(true);
    }

    public final void observeData() {
        // These three observers are tied to the view lifecycle, so they stop when the view is
        // destroyed.
        requester.getBookshelfBooks().observe(getViewLifecycleOwner(), result -> applyBookList(result, true));
        requester.getMoreBooks().observe(getViewLifecycleOwner(), result -> applyBookList(result, false));
        requester.getRemoveFromShelfResult().observe(getViewLifecycleOwner(), this::handleDeleteResult);
        // login_ready is observed with the fragment as owner, so it outlives the view. On a login
        // event, the grid is emptied and the first page is loaded again.
        LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (adapter != null) {
                    adapter.submitList(new ArrayList<>());
                    requester.initBookshelf();
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passes the current item count plus one; for example, 21 when 20 books are shown. Both
        // gestures stay off until applyBookList turns them back on.
        requester.loadMoreBooks(adapter.getItemCount() + 1);
        setFooterState(false, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both gestures are turned off until the first page arrives through applyBookList.
        setFooterState(false, false);
        requester.initBookshelf();
    }

    @Override
    public boolean isLazyEnabled() {
        return true;
    }


    @Override
    public String getPageCode() {
        return "wkr338";
    }

    public final void initAdapter() {
        // The 2 passed to the adapter matches the two grid columns.
        layoutManager = new GridLayoutManager(getContext(), 2);
        adapter = new NovelBookShelfAdapter(2);
        // Stable ids let partial-payload rebinds, such as SELECT_STATUS_PAYLOAD, keep each view
        // tied to its book.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(this::onItemClick)
                .setOnItemLongClickListener(this::onItemLongClick)
                .addOnItemChildClickListener(R.id.iv_favorite_edit, this::onEditIconClick);
        itemShowListener = new RecyclerViewItemShowListener(this::reportBookShown);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView is dropped so showEditPop cannot anchor to a detached view, and the pop is
        // dismissed so it does not outlive the view.
        rootView = null;
        requester.clearState();
        if (editPop != null) {
            editPop.dismiss();
            editPop = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        hiddenPage = hidden;
        // Acts only while resumed: showing the page refreshes it, and hiding it leaves edit mode.
        if (resumed) {
            if (!hidden) {
                applyMainPageState();
            } else {
                exitEditMode(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Every pause leaves edit mode, so the selection never survives leaving the page.
        exitEditMode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The back callback is turned on at each resume so onBackPressed receives the key.
        // exitEditMode turns it off.
        mBackPressedCallback.setEnabled(true);
        if (isFragmentAlive() && !hiddenPage) {
            applyMainPageState();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    public void openNetworkSettings() {
        startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
    }

    /**
     * Order matters: the pop is closed and both selection lists are cleared before the rows are
     * unselected and redrawn. The rows are touched only when the adapter was in edit mode. Refresh
     * and load-more are always turned back on at the end.
     */
    public final void exitEditMode(boolean notifyResult) {
        mBackPressedCallback.setEnabled(false);
        if (editPop != null) {
            editPop.dismiss();
        }
        if (CollectionUtils.isNotEmpty(selectedBooks)) {
            selectedBooks.clear();
        }
        deletedIds.clear();
        if (adapter.isEditMode()) {
            adapter.setEditMode(false);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getItem(i).setSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
        setFooterState(true, true);
    }

    /**
     * Sets status-bar style 2, posts false on the pager-input and tab-colour buses, and stops any
     * spinners. It then starts a fresh load when the grid is empty and a reload otherwise.
     */
    public final void applyMainPageState() {
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        LiveDataBus.getInstance().getLiveData("common_main_activity_vp_input_enabled").postValue(false);
        LiveDataBus.getInstance().getTypedLiveData("common_main_bottom_tab_change_black", Boolean.class).postValue(false);
        setListLoaded();
        if (adapter.getItemCount() == 0) {
            requester.initBookshelf();
        } else {
            if (adapter.getItemCount() > 0) {
                requester.reloadBookshelf();
            }
        }
    }

    /**
     * The first argument controls load-more and the second controls refresh; callers pass them in
     * that order.
     */
    public final void setFooterState(boolean enableLoadMore, boolean enableRefresh) {
        states.loadMoreEnabled.set(enableLoadMore);
        states.refreshEnabled.set(enableRefresh);
    }

    /**
     * Requires a live, attached view. A reused pop has its select-all toggle reset, so it does not
     * show the previous session's state.
     */
    public final void showEditPop() {
        if (rootView != null && isFragmentAlive() && isAdded()) {
            if (editPop == null) {
                editPop = new CommonListEditBottomPop(mActivity, new CommonListEditBottomPop.OnListEditListener() {
                    @Override
                    public void onSelectAllChanged(boolean selected) {
                        // The list is rebuilt from scratch: selecting all leaves every book in it
                        // once, and deselecting leaves it empty.
                        selectedBooks.clear();
                        if (selected) {
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                adapter.getItem(i).setSelected(true);
                                selectedBooks.add(adapter.getItem(i));
                            }
                        } else {
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                adapter.getItem(i).setSelected(false);
                            }
                        }
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), NovelBookShelfAdapter.SELECT_STATUS_PAYLOAD);
                    }

                    @Override
                    public void onDelete() {
                        // Delete with nothing selected does nothing.
                        if (CollectionUtils.isNotEmpty(selectedBooks)) {
                            showDeleteDialog();
                        }
                    }
                });
            } else {
                editPop.resetSelectAll();
            }
            editPop.showAsDropDown(rootView);
        }
    }

    public final void showDeleteDialog() {
        // Needs an attached fragment with a context, because the dialog is built from
        // getContext().
        if (!isAdded()) return;
        if (getContext() == null) return;
        CommonDialogUtils.showBottomDialog(getContext(), "删除", "是否删除所选内容？", "确定", "取消", new CommonBottomDialogConfirm.OnConfirmListener() {
            @Override
            public void onConfirm(CommonBottomDialogConfirm dialog) {
                dialog.dismiss();
                // removeFromShelf runs whether or not the device is online. The deleteFromShelf
                // request, the collection of ids and the removal from the grid happen only while
                // connected.
                requester.removeFromShelf(selectedBooks);
                if (NetworkUtils.isNetworkConnected()) {
                    requester.deleteFromShelf(selectedBooks);
                    for (NovelBookDetailEntity entity : selectedBooks) {
                        deletedIds.add(entity.id);
                        // The loop walks selectedBooks, not the adapter's list, so removing items
                        // from the adapter here does not disturb the iteration.
                        adapter.remove(entity);
                    }
                } else {
                    ToastUtils.show("当前网络连接异常，请检查网络设置后重试");
                }
            }

            @Override
            public void onCancel(CommonBottomDialogConfirm dialog) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Fields bound to the layout. setFooterState toggles loadMoreEnabled and refreshEnabled,
     * applyBookList and setListLoaded set the finished flags, and emptyVisible and emptyType drive
     * the empty page.
     */
    public static class NovelBookShelfFragmentStates extends StateHolder {
        public final State<Boolean> loadMoreFinished = new State<>(false);
        public final State<Boolean> refreshFinished = new State<>(false);
        public final State<Boolean> loadMoreEnabled = new State<>(true);
        public final State<Boolean> refreshEnabled = new State<>(true);
        public final State<Boolean> editEnabled = new State<>(true);
        public final State<Boolean> deleteEnabled = new State<>(false);
        public final State<Boolean> emptyVisible = new State<>(true);
        public final State<Integer> emptyType = new State<>(3); // loading
        public final State<Boolean> noMoreData = new State<>(false);
    }

}
