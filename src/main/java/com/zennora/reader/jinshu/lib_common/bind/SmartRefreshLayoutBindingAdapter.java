/*
 * Data-binding adapters that drive a SmartRefreshLayout from view-model state: whether refresh and
 * load-more are enabled, whether more data exists, starting or finishing refresh and load-more,
 * the listeners to call, and a fixed header and footer setup. The start and finish adapters act
 * only on true. A view model sets such a flag to true to fire the action, and false does nothing.
 */
package com.zennora.reader.jinshu.lib_common.bind;

import androidx.databinding.BindingAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.view.CustomFooter;
import com.zennora.reader.jinshu.lib_common.view.CustomHeader;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * SmartRefreshLayout的 Data Binding 依赖绑定属性
 *
 */
public class SmartRefreshLayoutBindingAdapter {

    /**
     * 设置是否有更多数据
     */
    @BindingAdapter(requireAll = false, value = {"onSetNoMoreData"})
    public static void setNoMoreData(SmartRefreshLayout refreshLayout, boolean noMoreData) {
        // true tells the layout that no further pages exist, and false lets loading more resume.
        refreshLayout.setNoMoreData(noMoreData);
    }

    /**
     * 自动触发上拉加载更多
     */
    @BindingAdapter(requireAll = false, value = {"onSmartAutoLoadMore"})
    public static void autoLoadMore(SmartRefreshLayout refreshLayout, boolean autoLoadMore) {
        if (autoLoadMore) {
            // Runs the load-more animation and calls the bound load-more listener as if the user
            // had pulled up.
            refreshLayout.autoLoadMore();
        }
    }

    /**
     * 自动触发下拉刷新
     */
    @BindingAdapter(requireAll = false, value = {"onSmartAutoRefresh"})
    public static void autoRefresh(SmartRefreshLayout refreshLayout, boolean autoRefresh) {
        if(autoRefresh){
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 上拉加载更多是否有效
     */
    @BindingAdapter(value = {"onSmartEnableLoadMore"})
    public static void setEnableLoadMore(SmartRefreshLayout refreshLayout, boolean enableLoadMore) {
        refreshLayout.setEnableLoadMore(enableLoadMore);
    }

    /**
     * 下拉刷新是否有效
     */
    @BindingAdapter(value = {"onSmartEnableRefresh"})
    public static void setEnableRefresh(SmartRefreshLayout refreshLayout, boolean enableRefresh) {
        refreshLayout.setEnableRefresh(enableRefresh);
    }

    /**
     * 结束加载更多
     */
    @BindingAdapter(requireAll = false, value = {"onSmartFinishLoadMore"})
    public static void finishLoadMore(SmartRefreshLayout refreshLayout, boolean finishLoadMore) {
        if (finishLoadMore) {
            // Ends the loading state after the view model has received its page.
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 结束刷新
     */
    @BindingAdapter(requireAll = false, value = {"onSmartFinishRefresh"})
    public static void finishRefresh(SmartRefreshLayout refreshLayout, boolean finishRefresh) {
        if(finishRefresh){
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 绑定监听事件
     */
    @BindingAdapter(requireAll = false, value = {"onSmartLoadMore"})
    public static void bindLoadMoreListener(SmartRefreshLayout refreshLayout, OnLoadMoreListener loadMoreListener) {
        // setOnRefreshLoadMoreListener below sets both the refresh and the load-more listener. If
        // both attributes are bound, whichever adapter runs later handles load-more.
        refreshLayout.setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * 绑定监听事件
     */
    @BindingAdapter(requireAll = false, value = {"onSmartRefreshLoadMore"})
    public static void bindRefreshLoadMoreListener(SmartRefreshLayout refreshLayout, OnRefreshLoadMoreListener listener) {
        refreshLayout.setOnRefreshLoadMoreListener(listener);
    }

    /**
     * 设置头部跟尾部
     */
    @BindingAdapter(value = {"onSmartAddHeaderAndFooter"})
    public static void addHeaderAndFooter(SmartRefreshLayout refreshLayout, boolean addHeaderAndFooter) {
        // The boolean is ignored: binding true or false installs the custom header and footer and
        // the drag settings. Heights are in dp. A trigger rate of 1.0 fires at the full 30 dp
        // pull, a max drag rate of 2.0 lets the pull stretch to 60 dp, and a drag rate of 0.5
        // moves content half the finger distance.
        refreshLayout.setRefreshHeader(new CustomHeader(refreshLayout.getContext()));
        refreshLayout.setRefreshFooter(new CustomFooter(refreshLayout.getContext()));
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setHeaderHeight(30f);
        refreshLayout.setFooterHeight(30f);
        refreshLayout.setHeaderMaxDragRate(2.0f);
        refreshLayout.setFooterMaxDragRate(2.0f);
        refreshLayout.setHeaderTriggerRate(1.0f);
        refreshLayout.setFooterTriggerRate(1.0f);
    }
}
