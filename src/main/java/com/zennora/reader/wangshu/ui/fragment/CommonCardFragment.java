/*
 * Shows a three-column grid of history or collection cards, picking the request, page code and
 * report codes from the card type passed in through newInstance. onViewCreated subscribes to the
 * requester's two result streams and to the network bus, then starts a refresh. Every result goes
 * through onResult, which fills or empties the adapter and writes the flags and page state in
 * CommonCardFragmentStates that the layout binds to. Pull-to-refresh, load-more, retry and network
 * recovery all go back through loadData, with 1 for refresh and 2 for load-more. Item clicks and
 * item exposures are reported with the block and item codes chosen in getDataBindingConfig.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.adapter.CommonCardAdapter;
import com.zennora.reader.wangshu.data.bean.CommonCardBean;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;
import com.zennora.reader.wangshu.domain.request.MineRequester;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.ui.activity.MineActivity;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * 通用卡片Fragment
 * 用于展示历史、收藏等卡片列表
 */
public class CommonCardFragment extends BaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback{

    /**
     * Binding state shared with the layout. onResult, setFinishState, markLoadFinished and the
     * retry paths write to it.
     */
    public CommonCardFragment.CommonCardFragmentStates states;
    public MineRequester requester;
    /**
     * Either "TYPE_HISTORY" or "TYPE_COLLECT" in the branches below. Any other value, or null when
     * no arguments were set, gets the history page code and the fallback report codes, and
     * loadData does nothing for it.
     */
    public String cardType;

    public RecyclerViewItemShowListener itemShowListener;

    /**
     * Created in getDataBindingConfig. onResult, handleItemClick and reportItemExpose all read it,
     * so it must exist before the first result arrives.
     */
    public CommonCardAdapter adapter;

    public interface CardType {
    }

    /**
     * The type goes into the arguments under "CARD_TYPE", so it survives fragment recreation.
     * initViewModel reads it back from there.
     */
    public static CommonCardFragment newInstance(String type) {
        CommonCardFragment fragment = new CommonCardFragment();
        Bundle args = new Bundle();
        args.putString("CARD_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewModel() {

        if (getArguments() != null) {
            // A missing key falls back to "TYPE_HISTORY". If there are no arguments at all,
            // cardType stays null.
            cardType = getArguments().getString("CARD_TYPE", "TYPE_HISTORY");
        }
        states = getFragmentScopeViewModel(CommonCardFragmentStates.class);
        requester = getFragmentScopeViewModel(MineRequester.class);
        // Registering the requester as a lifecycle observer lets it follow this fragment's
        // lifecycle. onDestroyView releases it separately.
        getLifecycle().addObserver(requester);
    }

    @Override
    public String getPageCode() {
        // A null or unrecognised type falls through to the history code.
        if ("TYPE_HISTORY".equals(cardType)) {
            return "wkr332";
        } else if ("TYPE_COLLECT".equals(cardType)) {
            return "wkr333";
        }
        return "wkr332";
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are attached before the first load, so the refresh result is not missed.
        observeData();
        loadData(1);
    }

    public final void observeData() {
        // 观察数据请求结果
        requester.getHistoryResult().observe(getViewLifecycleOwner(), this::onResult);
        // Both streams are observed whatever the card type is. loadData only triggers the one
        // matching cardType, so in practice only that stream delivers.
        requester.getCollectResult().observe(getViewLifecycleOwner(),this::onResult);

        // 观察网络变化
        LiveDataBus.getInstance().getTypedLiveData("common_is_net_work_available", Boolean.class)
                .observe(getViewLifecycleOwner(),this::onNetworkChanged);

    }

    /**
     * dataType 1 refreshes and 2 appends the next page. Any other value does nothing.
     */
    public void loadData(int dataType) {
        // 通过标记判断是刷新还是加载更多
        if (dataType == 1) { // 刷新
            if ("TYPE_HISTORY".equals(cardType)) {
                requester.refreshHistory();
            } else if ("TYPE_COLLECT".equals(cardType)) {
                requester.refreshCollect();
            }
        } else if (dataType == 2) { // 加载更多
            if ("TYPE_HISTORY".equals(cardType)) {
                requester.loadMoreHistory();
            } else if ("TYPE_COLLECT".equals(cardType)) {
                requester.loadMoreCollect();
            }
        }
    }

    /**
     * data.first carries the same 1 or 2 flag that loadData was called with, and data.second holds
     * the response.
     */
    public final void onResult(Pair<Integer, DataResult<CommonCardDataBean>> data) {
        // Runs on every result, success or failure, so the first-load flags become true after the
        // first response of any kind.
        markLoadFinished();
        states.emptyOrError.set(false);
        CommonCardDataBean dataBean;
        // A failed status or a null result on load-more keeps the items already shown. On refresh it
        // counts as an error page. The list is cleared, and the page state is 4 when the device is
        // offline, otherwise 2.
        if (!data.second.getStatus().isSuccess() || data.second.getData() == null) {
            setFinishState(true, true);
            if (data.first == 2) {
                return;
            }
            states.emptyOrError.set(true);
            if (!NetworkUtils.isNetworkConnected()) {  // 网络错误
                states.pageState.set(4);
            } else { // 数据错误
                states.pageState.set(2);
            }
            adapter.submitList(new ArrayList<>());
            return;
        }

        dataBean = data.second.getData();

        // On a successful refresh with no items, the list is cleared and the empty page is chosen
        // by type: 5 for history, 6 for collection. Load-more stays disabled.
        if (data.first == 1) {
            if (dataBean == null || dataBean.list == null || dataBean.list.isEmpty()) {
                setFinishState(true, false);
                adapter.submitList(new ArrayList<>());
                states.emptyOrError.set(true);
                if ("TYPE_HISTORY".equals(cardType)) {
                    states.pageState.set(5);
                } else if ("TYPE_COLLECT".equals(cardType)) {
                    states.pageState.set(6);
                }
            } else {
                adapter.submitList(dataBean.list);

                // 用本地记录的播放序号更新卡片
                for (CommonCardBean cardBean : dataBean.list){
                    // The key combines collection id and current user id, so each user keeps their
                    // own play position per collection.
                    String key = "mmvk_key_ws_lastplayorder_" + cardBean.collectionId +"_"+ UserAccountUtils.getUserId();
                    int playOrder = MMKVUtils.getInstance().getInt(key);
                    if (playOrder > cardBean.positionOrder){
                        cardBean.positionOrder = playOrder;
                    }
                }

                setFinishState(true, true);
            }

        } else if (data.first == 2) {
            if (dataBean == null || dataBean.list == null || dataBean.list.isEmpty()) {
                setFinishState(true, false);
            } else {
                // Load-more appends to the existing items instead of replacing them.
                adapter.addAll(dataBean.list);

                // 用本地记录的播放序号更新卡片
                for (CommonCardBean cardBean : dataBean.list){
                    String key = "mmvk_key_ws_lastplayorder_" + cardBean.collectionId +"_"+ UserAccountUtils.getUserId();
                    int playOrder = MMKVUtils.getInstance().getInt(key);
                    if (playOrder > cardBean.positionOrder){
                        cardBean.positionOrder = playOrder;
                    }
                }

                setFinishState(true, true);
            }
        }

        // Runs after either branch and overrides the true set above. For example, a refresh
        // returning 10 items with hasMore false ends with finishLoadMore false.
        if (dataBean != null && !dataBean.hasMore) {
            states.finishLoadMore.set(false);
        }
    }

    public final void setFinishState(boolean isFinishRefresh, boolean isFinishLoadMore) {
        states.finishRefresh.set(isFinishRefresh);
        states.finishLoadMore.set(isFinishLoadMore);
    }

    /**
     * Both flags only ever go from false to true here. Nothing in this class resets them.
     */
    public final void markLoadFinished(){
        states.loadComplete.set(true);
        states.contentReady.set(true);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The request is issued first, then both finish flags are cleared. onResult sets them
        // again when the response arrives.
        loadData(2);
        setFinishState(false, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(1);
        setFinishState(false, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view's observers detach with getViewLifecycleOwner. The requester is released here
        // because this fragment obtained it.
        requester.release();
    }

    @Override
    public void onRetry() {
        // Page state 3 is the same value set by the network-recovery reload, and it is the initial
        // value in CommonCardFragmentStates.
        loadData(1);
        states.pageState.set(3);
    }

    public void onSettingsClick() {
        // Opens the system wireless settings screen from the offline page.
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * Reloads only while the offline page (state 4) is showing an error and the network is now
     * available. Switching the state to 3 before loading stops repeated availability events from
     * starting a second reload.
     */
    private void onNetworkChanged(Boolean isAvailable) {
        // 网络恢复且当前展示无网络缺省页时重新加载
        if (states.pageState.get() != 3 && isAvailable && states.emptyOrError.get() && states.pageState.get() == 4) {
            states.emptyOrError.set(true);
            states.pageState.set(3);
            loadData(1);
        }
    }

    /**
     * The adapter parameter shadows the field, which is why the items are read through
     * this.adapter.
     */
    private void handleItemClick(String blockCode, String itemCode, BaseQuickAdapter adapter, View v, int position) {
        // 点击上报
        JSONObject datajson = new JSONObject();
        try{
            datajson.put("collection_id", String.valueOf(this.adapter.getItems().get(position).collectionId));
            datajson.put("feed_id", String.valueOf(this.adapter.getItems().get(position).feedId));
        }catch (Exception ignored){}
        NewStat.getInstance().recordClickEvent(null, getPageCode(), blockCode, itemCode, String.valueOf(this.adapter.getItems().get(position).feedId), System.currentTimeMillis(), datajson);
        NewStat.getInstance().recordBookPath(blockCode);

        // 处理点击
        CommonCardBean cardBean = this.adapter.getItems().get(position);
        if (isFragmentAlive()) {
            Intent intent = new Intent(mActivity, CollectionActivity.class);
            intent.putExtra("feed_id", cardBean.feedId);
            intent.putExtra("collection_id", cardBean.collectionId);
            if (getActivity() != null) {
                // Routing order: a MineFragment parent launches for a result, then a MineActivity
                // host does, and any other host starts the activity directly.
                if (getParentFragment() instanceof MineFragment) {
                    ((MineFragment) getParentFragment()).launchForResult(intent);
                } else if (getActivity() instanceof MineActivity){
                    ((MineActivity)getActivity()).launchForResult(intent);
                } else {
                    getActivity().startActivity(intent);
                }
            }
        }
    }

    private void reportItemExpose(String blockCode, String itemCode, int position) {
        // Both guards prevent an out-of-range read when an exposure callback arrives after the
        // list shrank. For example, with 5 items, position 5 returns here.
        if (!CollectionUtils.isNotEmpty(adapter.getItems())) return;
        if (adapter.getItems().size() <= position) return;

        JSONObject datajson = new JSONObject();
        try{
            datajson.put("collection_id", String.valueOf(this.adapter.getItems().get(position).collectionId));
            datajson.put("feed_id", String.valueOf(this.adapter.getItems().get(position).feedId));
        }catch (Exception ignored){}
        NewStat.getInstance().recordShowEvent(null, getPageCode(), blockCode, itemCode, String.valueOf(adapter.getItems().get(position).feedId), System.currentTimeMillis(),datajson);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        String blockCode;
        String itemCode;

        // Relies on cardType having been set in initViewModel. The fallback branch pairs the
        // history block code with the collection item code.
        if ("TYPE_HISTORY".equals(cardType)) {
            blockCode = "wkr33201";
            itemCode = "wkr3320101";
        } else if ("TYPE_COLLECT".equals(cardType)) {
            blockCode = "wkr33301";
            itemCode = "wkr3330101";
        } else {
            blockCode = "wkr33201";
            itemCode = "wkr3330101";
        }

        //设置每行3个items
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);

        int spanCount = 3;
        int verticalDp = 0;
        // The decoration gets these sizes converted to pixels, while the adapter gets the raw dp
        // numbers plus the span count.
        int horizontalDp = 8;
        int itemSpacing = 12;
        GridItemDecoration itemDecoration = new GridItemDecoration(ScreenUtils.dpToPx(horizontalDp), ScreenUtils.dpToPx(itemSpacing));

        adapter = new CommonCardAdapter(spanCount, horizontalDp, verticalDp);
        // Stable ids depend on CommonCardAdapter supplying per-item ids.
        adapter.setHasStableIds(true);

        adapter.setOnItemClickListener((adapter, v, position) -> handleItemClick(blockCode, itemCode, adapter,v, position));

        // Exposure positions are reported through reportItemExpose, which checks each one against
        // the current item list.
        itemShowListener = new RecyclerViewItemShowListener(position -> {
            reportItemExpose(blockCode, itemCode, position);
        });

        return new DataBindingConfig(R.layout.ws_fragment_common_card, BR.vm, states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.layoutManager, gridLayoutManager)
                .addBindingParam(BR.itemDecoration, itemDecoration)
                .addBindingParam(BR.mRecyclerViewItemShowListener, itemShowListener);
    }

    /**
     * Starting defaults: both finish flags are true, emptyOrError is true and pageState is 3,
     * until the first onResult replaces them. enableRefresh is never written in this class.
     */
    public static class CommonCardFragmentStates extends StateHolder {

        public final State<Boolean> contentReady = new State<>(false);
        public final State<Boolean> loadComplete = new State<>(false);
        public final State<Boolean> finishRefresh = new State<>(true);
        public final State<Boolean> finishLoadMore = new State<>(true);
        public final State<Boolean> enableRefresh = new State<>(true);
        public final State<Boolean> emptyOrError = new State<>(true);
        public final State<Integer> pageState = new State<>(3);
    }
}
