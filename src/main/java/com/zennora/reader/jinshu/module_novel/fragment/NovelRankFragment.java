/*
 * Shows a ranking page as a two-column staggered list built from a sectioned server response, and
 * records show events for books as they come into view. A refresh (on view creation,
 * pull-to-refresh, retry or network return) goes through NovelRankRequester. Its result clears the
 * adapter and rebuilds the sections in a fixed order, while load-more results only append feed
 * items and advance page. The NovelRankStates holder carries the loading, page-status and refresh
 * flags to the layout. rankKey, itemCounter and page are shared by the refresh and load-more
 * paths, and the first two are reset on each refresh result. Favorite changes arriving from a
 * LiveDataBus channel and from a local broadcast update book flags inside RankNewWrapperBean
 * sections and rebind those sections.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.NovelRankTypeAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.BookMallRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NewRankFeedHeaderBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankClassicSelectBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankFeedWrapperBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankHotWrapperBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankNewWrapperBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankRankWrapperBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankSixWrapperBean;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelRankRequester;
import com.zennora.reader.jinshu.module_novel.ui.view.NovelFeedGridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.zennora.reader.jinshu.module_novel.BR;

/**
 * typeAdapter, itemShowListener and clickProxy are created in getDataBindingConfig and stay null
 * until it has run, so observer and scroll code that uses them depends on that call having
 * happened first.
 */
public class NovelRankFragment extends BaseFragment implements
        WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Holds the section wrappers, the feed header and the feed items in display order; positions
     * from it are what the scroll listener and the favorite updates work with.
     */
    public NovelRankTypeAdapter typeAdapter;

    /**
     * Static, so every instance shares it. It is cleared to an empty string at the start of each
     * refresh result, set from the type 8 section's key when that section is present, and read by
     * reportItemClick to build slot ids.
     */
    public static String rankKey = "";
    /**
     * State flags bound to the layout as BR.states; initViewModel obtains the instance through
     * getFragmentScopeViewModel.
     */
    public static class NovelRankStates extends StateHolder {
        /**
         * autoRefreshing and refreshSignal are only written in this class by onAutoRefresh, which
         * sets both to true together.
         */
        public final State<Boolean> autoRefreshing = new State<>(false);
        public final State<Boolean> refreshSignal = new State<>(false);

        // 刷新接口无论成功/失败都会置为 true
        public final State<Boolean> dataLoaded = new State<>(false);

        // 加载更多：成功/失败都置为 true
        public final State<Boolean> loadMoreDone = new State<>(false);

        // 状态（每个状态保存一个值）
        public final State<Boolean> loading = new State<>(true);
        /**
         * Starts at 3, the same value onRetry and onNetworkAvailable set before requesting;
         * results set 2 on failure with a connection, 4 on failure without one, and 1 on a
         * successful but empty response.
         */
        public final State<Integer> pageStatus = new State<>(3); // 页面状态
        public final State<Boolean> hasItems = new State<>(false);        // 是否有数据
        public final State<String> emptyHint = new State<>("暂无书城内容"); // 空文案
        public final State<Boolean> pageEnabled = new State<>(true);
    }

    public NovelRankStates states;

    public NovelRankRequester requester;

    /**
     * Creates the state holder and the requester; the result handlers and request methods read
     * both, so they must be set before any request is sent or result arrives.
     */
    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(NovelRankStates.class);
        requester = getFragmentScopeViewModel(NovelRankRequester.class);
    }

    /**
     * Handles every refresh result. It clears the list and the feed counters first, so a failure
     * leaves an empty list. On success it appends sections by view type in the fixed order 10, 5,
     * 7, 6, 8, 9, skipping any the response lacks, and each section goes into its own wrapper
     * class through a double-brace initializer, an anonymous subclass that still matches the
     * instanceof checks used elsewhere.
     */
    private void onRankDataLoaded(DataResult<BookMallRespBean.DataBean> result) {
        // 清空 adapter
        typeAdapter.submitList(null);
        // Reset together with the list so feed indices start again at 0 and the header can be
        // added again; without this a refresh would continue numbering from the previous set of
        // pages.
        rankKey = "";
        itemCounter = 0;

        // On failure pageStatus becomes 2 if NetworkUtils reports a connection and 4 if not;
        // onNetworkAvailable only acts on 4, so only the offline case retries by itself when the
        // network returns.
        if (!result.getStatus().isSuccess()) {
            // 请求失败
            if (NetworkUtils.isNetworkConnected()){
                states.pageStatus.set(2);
            }else {
                states.pageStatus.set(4);
            }

            // loading stays true on failure; onNetworkAvailable requires it to be true before it
            // retries.
            states.loading.set(true);
            states.dataLoaded.set(true);
        } else {
            // 请求成功：填充数据
            if (result.getData().getCommonRankBeanByViewType(10) != null) {
                typeAdapter.add(new RankRankWrapperBean() {{
                    data = result.getData().getCommonRankBeanByViewType(10);
                }});

            }
            if (result.getData().getCommonRankBeanByViewType(5) != null) {
                typeAdapter.add(new RankHotWrapperBean() {{
                    data = result.getData().getCommonRankBeanByViewType(5);
                }});
            }
            if (result.getData().getCommonRankBeanByViewType(7) != null) {
                typeAdapter.add(new RankSixWrapperBean() {{
                    data = result.getData().getCommonRankBeanByViewType(7);
                }});
            }
            if (result.getData().getCommonRankBeanByViewType(6) != null) {
                typeAdapter.add(new RankNewWrapperBean() {{
                    data = result.getData().getCommonRankBeanByViewType(6);
                }});
            }

            // Feed items are gathered in a local list and added in one addAll after the loop, so
            // the header, added inside the loop when itemCounter is 0, lands before them.
            if (result.getData().getCommonRankBeanByViewType(8) != null) {
                List<RankFeedWrapperBean> list = new ArrayList<>();
                for (CommonRankItemBean bean : result.getData().getCommonRankBeanByViewType(8).list) {
                    // Copied into a local because the anonymous initializer below can only capture
                    // an effectively final variable, while itemCounter changes every pass.
                    // Example: a section of 4 items gets indices 0 to 3 and leaves itemCounter at
                    // 4.
                    int counter = itemCounter;
                    // True only for the first feed item since the last refresh result, so at most
                    // one header is added between refreshes; an empty feed list adds no header.
                    if (itemCounter == 0){
                        typeAdapter.add(new NewRankFeedHeaderBean() {{
                            headerText = result.getData().getCommonRankBeanByViewType(8).title;
                        }});
                    }
                    list.add(new RankFeedWrapperBean() {{
                        data = bean;
                        index = counter;
                    }});
                    itemCounter++;
                }
                // Only set when a type 8 section is present; otherwise it keeps the empty string
                // assigned at the top of this method.
                rankKey = result.getData().getCommonRankBeanByViewType(8).key;
                typeAdapter.addAll(list);
            }
            if (result.getData().getCommonRankBeanByViewType(9) != null) {
                typeAdapter.add(new RankClassicSelectBean() {{
                    data = result.getData().getCommonRankBeanByViewType(9);
                }});
            }

            states.dataLoaded.set(true);

            // The response's page becomes the argument of the next requestNextPage call;
            // successful load-more results overwrite it the same way.
            page = result.getData().page;
            // Any added section counts here; with none, pageStatus is set to 1 and loading keeps
            // whatever value it had.
            if (typeAdapter.getItemCount() > 0) {
                states.loading.set(false);
                states.hasItems.set(true);
            } else {
                states.pageStatus.set(1);
                states.hasItems.set(false);
            }
        }
    }


    /**
     * Page number passed to loadCategoryRank; in this class it starts at 0 and is only changed by
     * successful refresh or load-more results, so a failed load more asks for the same page next
     * time.
     */
    public int page = 0;

    /**
     * Handles load-more results by appending only type 8 feed items, continuing the index from
     * itemCounter; the other sections are not touched. Example: after a refresh with 4 feed items,
     * a page of 3 gets indices 4, 5 and 6. If the refresh had no feed items, itemCounter is still
     * 0 and the header is added before the first appended item.
     */
    private void onLoadMoreDataLoaded(DataResult<BookMallRespBean.DataBean> result) {
        if (!result.getStatus().isSuccess()) {
            states.loadMoreDone.set(true);
            return;
        }

        if (result.getData().getCommonRankBeanByViewType(8) != null) {
            List<RankFeedWrapperBean> list = new ArrayList<>();
            for (CommonRankItemBean bean : result.getData().getCommonRankBeanByViewType(8).list) {
                int counter = itemCounter;
                if (itemCounter == 0){
                    typeAdapter.add(new NewRankFeedHeaderBean() {{
                        headerText = result.getData().getCommonRankBeanByViewType(8).title;
                    }});
                }
                list.add(new RankFeedWrapperBean() {{
                    data = bean;
                    index = counter;
                }});
                itemCounter++;
            }
            typeAdapter.addAll(list);
        }
        states.loadMoreDone.set(true);
        // Only reached on success because the failure branch returned above, so page keeps its old
        // value after a failed load more.
        page = result.getData().page;
    }

    /**
     * Restarts loading when the network comes back, but only while pageStatus is 4 and loading is
     * still true, the state a refresh failure without a connection leaves. It sets status 3 before
     * requesting, so a second availability event arriving before the result no longer passes the
     * check.
     */
    private void onNetworkAvailable(Boolean available) {
        if (states.pageStatus.get() != 3 && available && states.loading.get() && states.pageStatus.get() == 4) {
            states.loading.set(true);
            states.pageStatus.set(3);
            requestRefresh();
        }
    }

    /**
     * Set in onResume and cleared in onPause; onAutoRefresh and onHiddenChanged check it so their
     * work only happens while the fragment is resumed.
     */
    public boolean isResumed;
    /**
     * Mirrors the last onHiddenChanged value, and isFragmentHidden reports it.
     */
    public boolean hidden = false;
    @Override
    public boolean isFragmentHidden() {
        return hidden;
    }
    /**
     * Acts on the auto-refresh bus event only when this page is resumed, visible and not hidden;
     * it sets the two state flags and does not call requestRefresh itself.
     */
    private void onAutoRefresh(Integer msg) {
        if (isResumed && isPageVisible() && !hidden) {
            LogUtils.d("点击刷新", "novelRankFragment收到刷新事件");
            states.autoRefreshing.set(true);
            states.refreshSignal.set(true);
        }
    }

    /**
     * Running count of feed items added since the last refresh result; it supplies each item's
     * index and decides when the header is added.
     */
    public int itemCounter = 0;
    /**
     * Created in getDataBindingConfig and passed to the layout; it calls reportItemClick with a
     * position and calls back with visible-rect values for the section items.
     */
    public RecyclerViewItemShowListener itemShowListener;
    /**
     * Passed as the listener's first callback; it records a show event, and only for feed items.
     * Slot ids are wkr33702_ plus the static rankKey, and the same with _01 appended, so with
     * rankKey k they read wkr33702_k and wkr33702_k_01. An exception while filling the JSON is
     * swallowed and the event is still sent with the fields put so far.
     */
    private void reportItemClick(int pos) {
        Object item = typeAdapter.getItem(pos);
        if (item instanceof RankFeedWrapperBean) {
            JSONObject element = new JSONObject();
            // 添加参数到 JSON 对象
            try {
                element.put("book_id",String.valueOf(((RankFeedWrapperBean) item).data.bookObject.id));
                element.put("upack",String.valueOf(((RankFeedWrapperBean) item).data.bookObject.upack));
                element.put("cpack",String.valueOf(((RankFeedWrapperBean) item).data.bookObject.cpack));
            } catch (Exception e) {
            }
            NewStat.getInstance().recordShowEvent(null,
                    getPageCode(),
                    "wkr33702_"+rankKey,
                    "wkr33702_"+rankKey+"_01"
                    , null,
                    System.currentTimeMillis(),
                    element);
        }
    }
    /**
     * Builds the adapter and the scroll listener before returning the binding config, so both
     * exist when the layout binds. The layout also gets a two-column vertical staggered grid, the
     * spacing decoration, and a listener that maps pull-to-refresh to requestRefresh and load more
     * to requestNextPage.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        typeAdapter = new NovelRankTypeAdapter();
        itemShowListener = new RecyclerViewItemShowListener(this::reportItemClick, new RecyclerViewItemShowListener.OnItemVisibleRectChangeListener() {


            @Override
            public void onScrollDown(int heightScrolled, int visibleRectTop, int visibleRectBottom, int visibleHeight, int position) {

                // The position from the listener is looked up in the adapter; only
                // RankSixWrapperBean and RankNewWrapperBean items are handled, and other item
                // types do nothing.
                Object item = typeAdapter.getItem(position);

                // Each branch fires when a threshold, a fraction of visibleHeight, lies between
                // visibleRectBottom minus heightScrolled and visibleRectBottom. Example with
                // visibleHeight 1000: bottom 100 and heightScrolled 30 give 70 before and 100 now,
                // crossing 80.4, so book 0 is reported. The branches are else-if, so one scroll
                // event reports at most one band.
                if (item instanceof RankSixWrapperBean){
                    LogUtils.d("onUp","完结好书 dy="+heightScrolled+" visibleTop="+visibleRectTop+" visibleDown="+visibleRectBottom);
                    // 按可见区域占比判断各行书籍是否刚进入可见区域
                    if (visibleRectBottom >= (visibleHeight * 0.0804) && (visibleRectBottom - heightScrolled) < (visibleHeight * 0.0804)) {
                        int i = 0;
                        // The bands cover list indices 0, then 1 to 3, then 4 to 6; an index
                        // beyond the list size throws inside the try, the catch swallows it, and
                        // the event is still recorded with an empty element.
                        for (; i <= 0; i++) {
                            JSONObject element = new JSONObject();
                            // 添加参数到 JSON 对象
                            try {
                                element.put("book_id",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                                element.put("upack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                                element.put("cpack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().recordShowEvent(null,
                                    getPageCode(),
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key,
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key+"_01"
                                    , null,
                                    System.currentTimeMillis(),
                                    element);
                        }
                    } else if (visibleRectBottom >= (visibleHeight * 0.3087) && (visibleRectBottom - heightScrolled) < (visibleHeight * 0.3087)) {
                        int i = 1;
                        for (; i <= 3; i++) {
                            JSONObject element = new JSONObject();
                            // 添加参数到 JSON 对象
                            try {
                                element.put("book_id",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                                element.put("upack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                                element.put("cpack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().recordShowEvent(null,
                                    getPageCode(),
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key,
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key+"_01"
                                    , null,
                                    System.currentTimeMillis(),
                                    element);
                        }
                    } else if (visibleRectBottom >= (visibleHeight * 0.65) && (visibleRectBottom - heightScrolled) < (visibleHeight * 0.65)) {
                        int i = 4;
                        for (; i <= 6; i++) {
                            JSONObject element = new JSONObject();
                            // 添加参数到 JSON 对象
                            try {
                                element.put("book_id",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                                element.put("upack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                                element.put("cpack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().recordShowEvent(null,
                                    getPageCode(),
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key,
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key+"_01"
                                    , null,
                                    System.currentTimeMillis(),
                                    element);
                        }
                    }
                }else if (item instanceof RankNewWrapperBean){
                    LogUtils.d("onUp","每日尝鲜 dy="+heightScrolled+" visibleTop="+visibleRectTop+" visibleDown="+visibleRectBottom);
                    RankNewWrapperBean wrapperBean = (RankNewWrapperBean) item;
                    // Row i of this section starts at (50 + i*116)/(size*116 + 54) of
                    // visibleHeight. Example with 3 books: the total is 402, so rows start at
                    // 50/402 ≈ 0.124, 166/402 ≈ 0.413 and 282/402 ≈ 0.701.
                    int size = wrapperBean.data.list.size();
                    for (int i = 0; i < wrapperBean.data.list.size(); i++) {
                        double dis = (50 + i * 116) * 1.0 / (size * 116 + 54);
                        // Reports the first row whose start lies between the old and new bottom
                        // edge, then returns, so one event reports one book even if a long scroll
                        // crossed several row starts.
                        if (visibleRectBottom >= visibleHeight * dis && visibleRectBottom - heightScrolled < visibleHeight * dis){
                            LogUtils.d("RankNewWrapperBean onUp explore: ", "layer "+i);
                            JSONObject element = new JSONObject();
                            // 添加参数到 JSON 对象
                            try {
                                element.put("book_id",String.valueOf(((RankNewWrapperBean) item).data.list.get(i).bookObject.id));
                                element.put("upack",String.valueOf(((RankNewWrapperBean) item).data.list.get(i).bookObject.upack));
                                element.put("cpack",String.valueOf(((RankNewWrapperBean) item).data.list.get(i).bookObject.cpack));
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().recordShowEvent(null,
                                    getPageCode(),
                                    "wkr33702_"+((RankNewWrapperBean) item).data.key,
                                    "wkr33702_"+((RankNewWrapperBean) item).data.key+"_01"
                                    , null,
                                    System.currentTimeMillis(),
                                    element);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onItemVisibleRect(int visibleRectTop, int visibleRectBottom, int visibleHeight, int position) {

                // Called with the current rect and no scroll delta, so these checks test overlap
                // instead of crossing.
                Object item = typeAdapter.getItem(position);

                if (item instanceof RankSixWrapperBean){
                    // Unlike the scroll handlers these are separate ifs, so every band whose range
                    // overlaps visibleRectTop to visibleRectBottom is reported. Example with
                    // visibleHeight 1000, top 0 and bottom 500: the first band (80.4 to 290.8) and
                    // the second (308.7 to 626.6) match, the third needs bottom at least 650, so
                    // books 0 to 3 are reported.
                    if (visibleRectBottom >= (visibleHeight * 0.0804) && visibleRectTop <= (visibleHeight * 0.2908)) {
                        int i = 0;
                        for (; i <= 0; i++) {
                            JSONObject element = new JSONObject();
                            // 添加参数到 JSON 对象
                            try {
                                element.put("book_id",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                                element.put("upack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                                element.put("cpack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().recordShowEvent(null,
                                    getPageCode(),
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key,
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key+"_01"
                                    , null,
                                    System.currentTimeMillis(),
                                    element);
                        }
                    }
                    if (visibleRectBottom >= (visibleHeight * 0.3087) && visibleRectTop <= (visibleHeight * 0.6266)) {
                        int i = 1;
                        for (; i <= 3; i++) {
                            JSONObject element = new JSONObject();
                            // 添加参数到 JSON 对象
                            try {
                                element.put("book_id",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                                element.put("upack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                                element.put("cpack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().recordShowEvent(null,
                                    getPageCode(),
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key,
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key+"_01"
                                    , null,
                                    System.currentTimeMillis(),
                                    element);
                        }
                    }

                    if (visibleRectBottom >= (visibleHeight * 0.65) && visibleRectTop <= (visibleHeight * 0.9613)) {
                        int i = 4;
                        for (; i <= 6; i++) {
                            JSONObject element = new JSONObject();
                            // 添加参数到 JSON 对象
                            try {
                                element.put("book_id",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                                element.put("upack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                                element.put("cpack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().recordShowEvent(null,
                                    getPageCode(),
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key,
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key+"_01"
                                    , null,
                                    System.currentTimeMillis(),
                                    element);
                        }
                    }
                }else if (item instanceof RankNewWrapperBean){
                    LogUtils.d("onFirstShow","每日尝鲜 visibleTop="+visibleRectTop+" visibleDown="+visibleRectBottom);
                    RankNewWrapperBean wrapperBean = (RankNewWrapperBean) item;
                    int size = wrapperBean.data.list.size();
                    // size is read once before the loop; the named constants give the same row
                    // layout as the scroll handlers, with row i spanning from lineHeightStart to
                    // lineHeightEnd of visibleHeight.
                    for (int i = 0; i < wrapperBean.data.list.size(); i++) {

                        int base = 54;
                        int view = 116;
                        int softSafe  = 50;
                        int total = view * size + base;

                        double lineHeightStart = (softSafe + i * view) * 1.0 / total;
                        double lineHeightEnd = (softSafe + (i + 1) * view) * 1.0 / total;
                        // A row is skipped when it lies wholly below or above the visible rect;
                        // there is no return, so every overlapping row is reported. Example with 3
                        // books, visibleHeight 402, top 0 and bottom 200: row 0 (50 to 166) and
                        // row 1 (166 to 282) are reported, while row 2 starts at 282 and is
                        // skipped.
                        if (visibleRectBottom < visibleHeight * lineHeightStart || visibleRectTop > visibleHeight * lineHeightEnd){
                            continue;
                        }else {
                            LogUtils.d("RankNewWrapperBean onFirstShow explore: ", "layer "+i);
                            JSONObject element = new JSONObject();
                            // 添加参数到 JSON 对象
                            try {
                                element.put("book_id",String.valueOf(((RankNewWrapperBean) item).data.list.get(i).bookObject.id));
                                element.put("upack",String.valueOf(((RankNewWrapperBean) item).data.list.get(i).bookObject.upack));
                                element.put("cpack",String.valueOf(((RankNewWrapperBean) item).data.list.get(i).bookObject.cpack));
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().recordShowEvent(null,
                                    getPageCode(),
                                    "wkr33702_"+((RankNewWrapperBean) item).data.key,
                                    "wkr33702_"+((RankNewWrapperBean) item).data.key+"_01"
                                    , null,
                                    System.currentTimeMillis(),
                                    element);
                        }
                    }
                }
            }

            @Override
            public void onScrollUp(int heightScrolled, int visibleRectTop, int visibleRectBottom, int visibleHeight, int position) {

                Object item = typeAdapter.getItem(position);

                if (item instanceof RankSixWrapperBean){
                    LogUtils.d("onDown","完结好书 dy="+heightScrolled+" visibleTop="+visibleRectTop+" visibleDown="+visibleRectBottom);
                    // Mirror of onScrollDown on the top edge using each band's upper bound: a
                    // branch fires when visibleRectTop is at or below the bound while
                    // visibleRectTop minus heightScrolled is above it, and again at most one band
                    // is reported per event.
                    if (visibleRectTop <= (visibleHeight * 0.2908) && (visibleRectTop - heightScrolled) > (visibleHeight * 0.2908)) {
                        int i = 0;
                        for (; i <= 0; i++) {
                            JSONObject element = new JSONObject();
                            // 添加参数到 JSON 对象
                            try {
                                element.put("book_id",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                                element.put("upack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                                element.put("cpack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().recordShowEvent(null,
                                    getPageCode(),
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key,
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key+"_01"
                                    , null,
                                    System.currentTimeMillis(),
                                    element);
                        }
                    } else if (visibleRectTop <= (visibleHeight * 0.6266) && (visibleRectTop - heightScrolled) > (visibleHeight * 0.6266)) {
                        int i = 1;
                        for (; i <= 3; i++) {
                            JSONObject element = new JSONObject();
                            // 添加参数到 JSON 对象
                            try {
                                element.put("book_id",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                                element.put("upack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                                element.put("cpack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().recordShowEvent(null,
                                    getPageCode(),
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key,
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key+"_01"
                                    , null,
                                    System.currentTimeMillis(),
                                    element);
                        }
                    } else if (visibleRectTop <= (visibleHeight * 0.9613) && (visibleRectTop - heightScrolled) > (visibleHeight * 0.9613)) {
                        int i = 4;
                        for (; i <= 6; i++) {
                            JSONObject element = new JSONObject();
                            // 添加参数到 JSON 对象
                            try {
                                element.put("book_id",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                                element.put("upack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                                element.put("cpack",String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().recordShowEvent(null,
                                    getPageCode(),
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key,
                                    "wkr33702_"+((RankSixWrapperBean) item).data.key+"_01"
                                    , null,
                                    System.currentTimeMillis(),
                                    element);
                        }
                    }
                }else if (item instanceof RankNewWrapperBean){
                    LogUtils.d("onDown","每日尝鲜 dy="+heightScrolled+" visibleTop="+visibleRectTop+" visibleDown="+visibleRectBottom);
                    RankNewWrapperBean wrapperBean = (RankNewWrapperBean) item;
                    int size = wrapperBean.data.list.size();
                    for (int i = 0; i < wrapperBean.data.list.size(); i++) {
                        // Uses row i's end, (50 + (i+1)*116)/total, instead of its start, and
                        // returns after the first matching row as onScrollDown does.
                        double dis = (50 + (i + 1) * 116) * 1.0 / (size * 116 + 54);
                        if (visibleRectTop <= visibleHeight * dis && visibleRectTop - heightScrolled > visibleHeight * dis){
                            LogUtils.d("RankNewWrapperBean onDown explore: ", "layer "+i);
                            JSONObject element = new JSONObject();
                            // 添加参数到 JSON 对象
                            try {
                                element.put("book_id",String.valueOf(((RankNewWrapperBean) item).data.list.get(i).bookObject.id));
                                element.put("upack",String.valueOf(((RankNewWrapperBean) item).data.list.get(i).bookObject.upack));
                                element.put("cpack",String.valueOf(((RankNewWrapperBean) item).data.list.get(i).bookObject.cpack));
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().recordShowEvent(null,
                                    getPageCode(),
                                    "wkr33702_"+((RankNewWrapperBean) item).data.key,
                                    "wkr33702_"+((RankNewWrapperBean) item).data.key+"_01"
                                    , null,
                                    System.currentTimeMillis(),
                                    element);
                            return;
                        }
                    }
                }
            }
        });
        // clickProxy is assigned inside this call chain, and initObserver relies on that
        // assignment having happened.
        return new DataBindingConfig(R.layout.novel_fragment_rank, BR.states, states)
                .addBindingParam(BR.adapter, typeAdapter)
                .addBindingParam(BR.fragment, this)
                .addBindingParam(BR.proxyClick, clickProxy = new ClickProxy())
                .addBindingParam(BR.itemDecoration, new NovelFeedGridSpacingItemDecoration())
                .addBindingParam(BR.layoutManager, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
                .addBindingParam(BR.itemShowListener, itemShowListener)
                .addBindingParam(BR.listener, new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        requestNextPage();
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        requestRefresh();
                    }
                });

    }

    public ClickProxy clickProxy;

    public static void onClickView(View v) {

    }
    @Override
    public void initObserver() {
        super.initObserver();
        clickProxy.setOnClickListener(v -> onClickView(v));

        // Receives a JSON array of book ids whose favorite was removed and parses it with Gson
        // into a List<Integer>; only books inside RankNewWrapperBean sections are checked.
        LiveDataBus.getInstance().getTypedLiveData("novel_sync_remove_favorite_novel", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String jsonArrayStr) {
                Gson gson = new Gson();
                List<Integer> favoriteObjectIdList = gson.fromJson(jsonArrayStr, new com.google.gson.reflect.TypeToken<List<Integer>>() {
                }.getType());

                List<Integer> changePos = new ArrayList<>();
                for (Object o : typeAdapter.getItems()) {
                    if (o instanceof RankNewWrapperBean){
                        for (CommonRankItemBean bean : ((RankNewWrapperBean)o).data.list) {
                            // One position is added per matching book, so a section holding two
                            // matching books is notified twice; null beans are skipped.
                            if (bean != null && favoriteObjectIdList.contains(bean.bookObject.id)) {
                                bean.bookObject.isFavorite = 0;
                                changePos.add(typeAdapter.itemIndexOfFirst(o));
                            }
                        }
                    }
                }

                // Notifications go out after the scan, so the adapter's item list is not being
                // iterated while they are sent.
                for (Integer index : changePos) {
                    typeAdapter.notifyItemChanged(index);
                }
            }
        });


        // Handles local broadcasts carrying a book id and a favorite flag; a missing id reads as
        // -1 and is ignored. Books in RankNewWrapperBean sections with that id get isFavorite 1 or
        // 0, and their section is rebound once per match.
        collectReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long favRes = intent.getLongExtra("COLLECT_ID_KEY", -1L);
                if (favRes == -1L) {
                    return;
                }

                boolean isFav = intent.getBooleanExtra("IS_COLLECT_KEY", false);

                if (isFav) {
                    for (Object o : typeAdapter.getItems()) {
                        if (o instanceof RankNewWrapperBean){
                            for (CommonRankItemBean bean : ((RankNewWrapperBean)o).data.list) {
                                if (bean != null && favRes == bean.bookObject.id) {
                                    bean.bookObject.isFavorite = 1;
                                    typeAdapter.notifyItemChanged(typeAdapter.itemIndexOfFirst(o));
                                }
                            }
                        }
                    }
                } else {
                    for (Object o : typeAdapter.getItems()) {
                        if (o instanceof RankNewWrapperBean){
                            for (CommonRankItemBean bean : ((RankNewWrapperBean)o).data.list) {
                                if (bean != null && favRes == bean.bookObject.id) {
                                    bean.bookObject.isFavorite = 0;
                                    typeAdapter.notifyItemChanged(typeAdapter.itemIndexOfFirst(o));
                                }
                            }
                        }
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter("com.action.novel.collect.status.change");
        // Registered here and unregistered in onDestroyView, so each view creation registers one
        // receiver and each view destruction removes it.
        LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(collectReceiver, filter);

        // Forwards the shared auto-refresh event; onAutoRefresh decides whether this page acts on
        // it.
        LiveDataBus.getInstance().getTypedLiveData("common_auto_refresh_content", Integer.class).observe(getViewLifecycleOwner(), msg->{
            this.onAutoRefresh(msg);
        });
    }

    public BroadcastReceiver collectReceiver;

    /**
     * Page code passed to every recordShowEvent call in this fragment.
     */
    @Override
    public String getPageCode() {
        return "wkr337";
    }

    /**
     * Sends the refresh and then sets pageStatus to 3; the result handler later overwrites it on
     * failure or on an empty success.
     */
    @Override
    public void onRetry() {
        requestRefresh();
        states.pageStatus.set(3);
    }

    /**
     * Opens the system wireless settings screen; startActivity throws ActivityNotFoundException if
     * no activity handles that action.
     */
    public void onNetworkSettingClick() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        startActivity(intent);

    }

    /**
     * Requests the page held in page; the result comes back through getCategoryData to
     * onLoadMoreDataLoaded.
     */
    public final void requestNextPage() {
        requester.loadCategoryRank(page);
    }

    /**
     * The result comes back through getRecommendData to onRankDataLoaded, which clears and
     * rebuilds the list.
     */
    public final void requestRefresh() {
        requester.loadRecommendData();
    }
    /**
     * Called in onViewCreated before the first requestRefresh so that result already has an
     * observer; all three observers use the view lifecycle owner and stop with the view.
     */
    public final void observeViewModels() {
        requester.getRecommendData().observe(getViewLifecycleOwner(), result -> onRankDataLoaded(result));
        requester.getCategoryData().observe(getViewLifecycleOwner(), result -> onLoadMoreDataLoaded(result));


        LiveDataBus.getInstance().getTypedLiveData("common_is_net_work_available", Boolean.class).observe(getViewLifecycleOwner(), networkConnected -> onNetworkAvailable(networkConnected));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver that initObserver created and registered for this view.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(collectReceiver);
    }
    /**
     * Stores the flag first so isFragmentHidden and onAutoRefresh see the new value; the tab style
     * is reapplied only when the fragment is resumed and now shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (isResumed && !hidden) {
            // 防止初次创建调用onHiddenChanged
            applyMainTabStyle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * isResumed is set before the style check so onAutoRefresh and onHiddenChanged see it; the
     * style is applied only if the page is visible and not hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (isPageVisible() && !hidden) {
            applyMainTabStyle();
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModels();
        requestRefresh();
    }

    /**
     * Called from both onResume and onHiddenChanged, so the status bar and bottom tab style are
     * restored whenever this page comes back into view; the bus values are sent with postValue, so
     * observers receive them later on the main thread.
     */
    public final void applyMainTabStyle() {
        // 重置statusbar样式
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        // 底部导航栏取消黑色样式
        LiveDataBus.getInstance().getTypedLiveData("common_main_bottom_tab_change_black", Boolean.class).postValue(false);
        // 关闭Activity vp的滑动
        LiveDataBus.getInstance().getLiveData("common_main_activity_vp_input_enabled").postValue(false);
    }
}
