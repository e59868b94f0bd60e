/*
 * Drives the home screen: a horizontal row of collected series and a three-column grid of cards,
 * both filled from HomeRequester results observed in observeData. Pull-to-refresh and load-more
 * call requestPage, which asks the requester for the first or the next page. onCardDataResult then
 * uses the page type carried in the result pair to replace or append the grid, and sets the
 * refresh switches, error flag and page state in HomeFragmentStates that the layout binds to. The
 * collect row is reloaded on each resume, and network recovery or the retry callback restarts from
 * page one. Shown and clicked items are reported through NewStat, and clicks open
 * CollectionActivity.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.NavigationBarUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.adapter.HomeCardAdapter;
import com.zennora.reader.wangshu.adapter.HomeCollectAdapter;
import com.zennora.reader.wangshu.data.bean.CommonCardBean;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;
import com.zennora.reader.wangshu.data.bean.HomeCardDataBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.domain.request.HomeRequester;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.ui.activity.MineActivity;

import java.util.List;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * 首页短剧Fragment
 */
public class HomeFragment extends BaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Obtained in initViewModel, added there as a lifecycle observer, and released in
     * onDestroyView.
     */
    public HomeRequester requester;
    /**
     * Fragment-scoped state bound to the layout as vm; every UI switch in this class is written
     * through it.
     */
    public HomeFragmentStates states;

    /**
     * Grid adapter whose item list the show and click handlers index into by position.
     */
    public HomeCardAdapter cardAdapter;
    public HomeCollectAdapter collectAdapter;

    /**
     * Bound as BR.click; initListener points it at onCollectMoreClick.
     */
    public ClickProxy clickProxy;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both gestures are turned off while the request is in flight; onCardDataResult turns them
        // back on according to the outcome.
        requestPage(1);
        setRefreshState(false,false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Page type 2 makes onCardDataResult append cards instead of replacing them.
        requestPage(2);
        setRefreshState(false,false);
    }

    /**
     * 首页包含横向收藏数据以及卡片数据
     */
    public static class HomeFragmentStates extends StateHolder {
        // 主页loading状态, 初始化,默认, 显示
        public final State<Boolean> isLoading = new State<>(false);
        // 主页loading状态, 初始化,默认, 显示
        public final State<Boolean> isShowLoading = new State<>(false);
        // 主页下拉刷新开关
        public final State<Boolean> refreshEnabled = new State<>(true);
        // 主页加载更多开关
        public final State<Boolean> loadMoreEnabled = new State<>(true);
        // 主页缺省页状态开关
        public final State<Boolean> emptyEnabled = new State<>(true);
        // 主页收藏列表开关
        public final State<Boolean> hasCollectData = new State<>(false);
        // 主页列表数据获取是否存在批次错误
        public final State<Boolean> isError = new State<>(true);

        //页面状态: 2请求失败或数据为空, 3加载中, 4无网络
        public final State<Integer> pageState = new State<>(3);
        // 标题
        public final State<String> title = new State<>("");
    }

    /**
     * The integer keys passed to DataBindingConfig must match the variable ids the ws_fragment_home
     * layout binds; changing one detaches that adapter, manager or listener from its view.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {

        //横向收藏列表
        collectAdapter = new HomeCollectAdapter();
        collectAdapter.setOnItemClickListener((adapter, view, position) -> {
            //上报点击并跳转
            onCollectItemClick(adapter,view,position);
        });
        // Pads only the first item's left edge; see CollectItemDecoration.
        CollectItemDecoration collectItemDecoration = new CollectItemDecoration();
        LinearLayoutManager collectLM = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);

        //卡片列表
        cardAdapter = new HomeCardAdapter(3,8,0);
        // Stable IDs take effect only if the adapter returns a distinct getItemId per card.
        cardAdapter.setHasStableIds(true);
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            //上报点击并跳转
            onCardItemClick(adapter, view, position);
        });
        // Three columns per row.
        GridLayoutManager cardLM = new GridLayoutManager(getContext(), 3);

        // Spacing of 8 dp and 12 dp, converted to pixels once here.
        GridItemDecoration cardDecoration = new GridItemDecoration(
                ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(12));

        // 初始化卡片页面展示上报
        RecyclerViewItemShowListener cardItemShowListener = new RecyclerViewItemShowListener(this::reportCardItemShown);

        // Each show listener forwards an item index to its report method, which checks the index
        // against its own adapter.
        RecyclerViewItemShowListener collectItemShowListener = new RecyclerViewItemShowListener(this::reportCollectItemShown);

        // clickProxy is created inside this chain, so bindListener, which uses it, must run after
        // getDataBindingConfig.
        return new DataBindingConfig(R.layout.ws_fragment_home, BR.vm, states)
                //加载监听
                .addBindingParam(BR.listener, this)
                //卡片数据列表主数据
                .addBindingParam(BR.adapter, cardAdapter)
                //卡片数据列表布局管理
                .addBindingParam(BR.layoutManager, cardLM)
                //卡片数据列表条目分割线
                .addBindingParam(BR.itemDecoration, cardDecoration)
                //横向收藏列表主数据
                .addBindingParam(BR.collectAdapter, collectAdapter)
                //横向收藏列表布局管理
                .addBindingParam(BR.collectLayoutManager, collectLM)
                //横向收藏列表条目分割线
                .addBindingParam(BR.collectDecoration, collectItemDecoration)
                //卡片列表条目展示监听
                .addBindingParam(BR.mRecyclerViewItemShowListener, cardItemShowListener)
                //收藏列表条目展示监听
                .addBindingParam(BR.mCollectRecyclerViewItemShowListener, collectItemShowListener)
                //收藏更多点击监听
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        // states and requester are assigned here and read by getDataBindingConfig and observeData, so
        // this must run before either.
        states = getFragmentScopeViewModel(HomeFragmentStates.class);
        // Registering the requester as an observer lets it receive this fragment's lifecycle
        // events.
        requester = getFragmentScopeViewModel(HomeRequester.class);
        getLifecycle().addObserver(requester);
    }


    @Override
    public void initListener() {
        super.initListener();
        // Every click sent through the proxy goes to onCollectMoreClick, which then filters by
        // view id.
        clickProxy.setOnClickListener(this::onCollectMoreClick);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observers are tied to the view lifecycle, so they are attached again each time the
        // view is recreated.
        observeData();
        requestPage(1);

        //设置标题
        String title = MMKVUtils.getInstance().getString("mmkv_key_ws_home_title");
        // An empty or missing stored title falls back to the ws_home_drama_title string.
        states.title.set(StringUtils.isEmpty(title) ? getString(R.string.ws_home_drama_title) : title);
    }

    /***
     * 加载数据
     * @param refreshType 1刷新, 2加载更多
     */
    public final void requestPage(int refreshType) {
        // Any value other than 1 or 2 sends no request.
        if (refreshType == 1) {
            //获取第一页卡片数据
            requester.reloadFirstPage();
        }else if(refreshType == 2){
            //加载更多
            requester.loadNextPage();
        }
    }

    /**
     * 首页卡片数据观察者
     */
    public final void observeData() {
        //获取收藏数据结果
        requester.getCommonCardResult().observe(getViewLifecycleOwner(), this::onCollectDataResult);
        //获取卡片数据结果
        requester.getHomeCardResult().observe(getViewLifecycleOwner(), this::onCardDataResult);
        //监听网络连接状态变化
        LiveDataBus.getInstance().getTypedLiveData("common_is_net_work_available",Boolean.class).observe(getViewLifecycleOwner(),this::onNetworkAvailable);
    }

    /**
     * 关闭页面加载遮罩
     */
    public final void setLoadingState() {
        //关闭初始化遮罩
        states.isShowLoading.set(true);
        states.isLoading.set(true);
    }

    /**
     * 收藏卡片数据加载后处理逻辑
     * @param dataResult
     */
    private void onCollectDataResult(DataResult<CommonCardDataBean> dataResult) {
        // A failed status, missing data, or a null or empty list all hide the collect row.
        if(dataResult.getStatus().isSuccess() && dataResult.getData()!=null){
            List<CommonCardBean> cardBeanList = dataResult.getData().list;
            if(cardBeanList != null && !cardBeanList.isEmpty()){

                states.hasCollectData.set(true);
                collectAdapter.submitList(cardBeanList);
                //更新收藏播放进度
                for (CommonCardBean cardBean : cardBeanList) {
                    //从本地缓存获取上次播放的剧集序号
                    int playOrder = MMKVUtils.getInstance().getInt("mmvk_key_ws_lastplayorder_" + cardBean.collectionId + "_" + UserAccountUtils.getUserId());
                    // The key joins collection id and user id, so progress is kept per user and
                    // per collection; a stored value of 0 or below leaves positionOrder as
                    // received.
                    if(playOrder>0){
                        cardBean.positionOrder = playOrder;
                    }
                }
            }else{
                states.hasCollectData.set(false);
            }
        }else{
            states.hasCollectData.set(false);
        }
    }

    /**
     * 首页卡片数据加载后逻辑
     * @param pair
     */
    private void onCardDataResult(Pair<Integer,DataResult<HomeCardDataBean>> pair) {
        //加载遮罩处理
        setLoadingState();

        // pair.first is compared against the same 1 and 2 that requestPage uses.
        if(pair.second.getStatus().isSuccess() && pair.second.getData()!=null){
            states.isError.set(false);
            //请求成功
            List<RecommentContentBean> cardDataBeanList = pair.second.getData().cardList;
            // Example: a successful first page with 12 cards replaces the grid and enables both
            // gestures; with 0 cards the grid is left as it was, page state 2 is shown and both
            // gestures stay off.
            if(pair.first == 1){
                //初始化数据， 第一页数据
                if (!(cardDataBeanList != null && !cardDataBeanList.isEmpty())) {
                    //第一页数据为空，上拉下拉都不可用
                    setRefreshState(false,false);
                    //设置列表为空
                    states.isError.set(true);
                    states.pageState.set(2);
                }else{
                    cardAdapter.submitList(cardDataBeanList);
                    setRefreshState(true,true);
                }
            }else if(pair.first == 2){
                //加载更多逻辑
                if(cardDataBeanList!=null && !cardDataBeanList.isEmpty()){
                    // Appends after the existing cards; an empty next page shows a toast and turns
                    // off only load-more, leaving refresh on.
                    cardAdapter.addAll(cardDataBeanList);
                    setRefreshState(true,true);
                }else{
                    ToastUtils.show(getResources().getString(R.string.ws_loadmore_no_data_tips));
                    setRefreshState(true,false);
                }
            }
        }else{
            states.isError.set(true);
            // Re-enables both gestures that onRefresh or onLoadMore turned off.
            setRefreshState(true,true);
            // On failure, page state 2 is used when connected and 4 when offline; only state 4 is
            // picked up by onNetworkAvailable for an automatic reload.
            if (NetworkUtils.isNetworkConnected()) {
                states.pageState.set(2);
            } else {
                states.pageState.set(4);
            }
        }
    }



    /**
     * 网络状态监控逻辑
     * @param networkAvailable
     */
    private void onNetworkAvailable(Boolean networkAvailable) {
        //如果正在加载中则忽略
        if(states.pageState.get()==3){return;}

        // Reloading happens only when the network returns while the last card request failed
        // offline; setting state 3 makes later network events return early at the check above.
        if (networkAvailable && states.isError.get() && states.pageState.get()==4) {
            states.isError.set(true);
            states.pageState.set(3);
            requestPage(1);
            // The collect row is fetched separately from the card pages, so it is requested as
            // well.
            requester.loadCommonCards();
        }
    }

    @Override
    public void onRetry() {
        //重试
        requestPage(1);
        // State 3 marks loading, which also makes onNetworkAvailable ignore network events.
        states.pageState.set(3);
    }

    public void openWirelessSettings() {
        //跳转设置
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * 设置页面刷新状态
     * @param refreshEnabled 刷新开关
     * @param loadMoreEnabled 加载更多开关
     */
    public final void setRefreshState(boolean refreshEnabled, boolean loadMoreEnabled) {
        // Both switches are written on every call, so each caller must give both values.
        states.refreshEnabled.set(refreshEnabled);
        states.loadMoreEnabled.set(loadMoreEnabled);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view, matching the view-scoped observers set in observeData.
        requester.release();
    }

    @Override
    public void onResume() {
        // The collect row is requested on every resume, not only the first, so returning from
        // another screen shows the current collections.
        super.onResume();
        if (isFragmentAlive()) {
            NavigationBarUtils.applyNavigationBarStyle(mActivity);
        }

        // 第一次显示，或者回到首页等是刷新数据
        requester.loadCommonCards();
    }

    /**
     * 上报卡片展示上报
     * @param showIndex
     */
    private void reportCardItemShown(int showIndex) {
        // Indexes outside the adapter or past the items list are dropped, so a show event for an
        // item that is gone reports nothing.
        if(showIndex < 0 || showIndex>=cardAdapter.getItemCount()){return;}
        if (cardAdapter.getItems().isEmpty() || cardAdapter.getItems().size() <= showIndex) {
            return;
        }
        // If a put throws, ext stays partly filled and the show event is still recorded.
        JSONObject ext = new JSONObject();
        try {
            ext.put("collection_id", String.valueOf(cardAdapter.getItems().get(showIndex).collectionId));
            ext.put("feed_id", String.valueOf(cardAdapter.getItems().get(showIndex).feedId));
        }catch (Exception ignore){}

        //调用上报方法，上报对应集合视频
        NewStat.getInstance().recordShowEvent(null, getPageCode(),
                "wkr32601", "wkr3260101", String.valueOf(cardAdapter.getItems().get(showIndex).feedId), System.currentTimeMillis(), ext);
    }

    /**
     * 上报收藏展示上报
     * @param showIndex
     */
    private void reportCollectItemShown(int showIndex) {
        // Same checks and payload as reportCardItemShown, but reading the collect adapter and
        // passing its own event codes.
        if(showIndex < 0 || showIndex>=collectAdapter.getItemCount()){return;}
        if (collectAdapter.getItems().isEmpty() || collectAdapter.getItems().size() <= showIndex) {
            return;
        }
        JSONObject ext = new JSONObject();
        try {
            ext.put("collection_id", String.valueOf(collectAdapter.getItems().get(showIndex).collectionId));
            ext.put("feed_id", String.valueOf(collectAdapter.getItems().get(showIndex).feedId));
        }catch (Exception ignore){}

        //调用上报方法，上报对应集合视频
        NewStat.getInstance().recordShowEvent(null, getPageCode(),
                "wkr32602", "wkr3260201", String.valueOf(collectAdapter.getItems().get(showIndex).feedId), System.currentTimeMillis(), ext);
    }

    /**
     * 点击卡片条目
     * @param adapter
     * @param view
     * @param position
     */
    private void onCardItemClick(BaseQuickAdapter adapter, View view, int position){
        // position must be a valid index into the current card items; it is read for the report,
        // the source path and the intent.
        JSONObject ext = new JSONObject();
        try {
            ext.put("collection_id", String.valueOf(cardAdapter.getItems().get(position).collectionId));
            ext.put("feed_id", String.valueOf(cardAdapter.getItems().get(position).feedId));
        }catch (Exception ignore){}
        //调用上报点击方法
        NewStat.getInstance().recordClickEvent(null, getPageCode(),
                "wkr32601", "wkr3260101", String.valueOf(cardAdapter.getItems().get(position).feedId), System.currentTimeMillis(), ext);
        //记录来源路径
        NewStat.getInstance().recordSrcPath("wkr32601");

        // The click is reported before navigation; CollectionActivity is started only if the
        // fragment is alive, with feed_id and collection_id as extras.
        RecommentContentBean recommentContentBean = cardAdapter.getItems().get(position);
        if(isFragmentAlive()){
            Intent intent = new Intent(mActivity, CollectionActivity.class);
            intent.putExtra("feed_id", recommentContentBean.feedId);
            intent.putExtra("collection_id", recommentContentBean.collectionId);
            startActivity(intent);
        }
    }

    /**
     * 点击收藏条目
     * @param adapter
     * @param view
     * @param position
     */
    private void onCollectItemClick(BaseQuickAdapter adapter, View view, int position){
        // Mirrors onCardItemClick for a collect bean, with the collect event codes.
        JSONObject ext = new JSONObject();
        try {
            ext.put("collection_id", String.valueOf(collectAdapter.getItems().get(position).collectionId));
            ext.put("feed_id", String.valueOf(collectAdapter.getItems().get(position).feedId));
        }catch (Exception ignore){}
        //调用上报点击方法
        NewStat.getInstance().recordClickEvent(null, getPageCode(),
                "wkr32602", "wkr3260201", String.valueOf(collectAdapter.getItems().get(position).feedId), System.currentTimeMillis(), ext);
        //记录来源路径
        NewStat.getInstance().recordSrcPath("wkr32602");

        CommonCardBean commonCardBean = collectAdapter.getItems().get(position);
        if(isFragmentAlive()){
            Intent intent = new Intent(mActivity, CollectionActivity.class);
            intent.putExtra("feed_id", commonCardBean.feedId);
            intent.putExtra("collection_id", commonCardBean.collectionId);
            startActivity(intent);
        }
    }

    /**
     * 收藏更多按钮点击逻辑
     * @param view
     */
    private void onCollectMoreClick(View view) {
        // Clicks from any other view id are ignored.
        if (view.getId() == R.id.ws_home_tv_collect_more) {
            Intent intent = new Intent(getContext(), MineActivity.class);
            intent.putExtra("SHOW_COLLECT", true);
            this.startActivity(intent);
        }
    }

    /**
     * Adds a 6 dp left inset before the first item of the horizontal row only; every other item
     * keeps the zero offsets set by super.
     */
    public static class CollectItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Private, so only HomeFragment creates it.
         */
        private CollectItemDecoration() {}

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // A view being removed can report NO_POSITION (-1), which gets no inset.
            int pos = parent.getChildAdapterPosition(view);
            if (pos == 0) {
                outRect.left = ScreenUtils.dpToPx(6);
            }
        }
    }
}
