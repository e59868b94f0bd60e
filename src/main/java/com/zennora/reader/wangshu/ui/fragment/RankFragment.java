/*
 * Shows a ranking list in a RecyclerView and records show events for the parts of it that scroll
 * into view. getDataBindingConfig builds the adapter and a RecyclerViewItemShowListener whose
 * callbacks report cells of the six-cell and four-cell rank blocks, and it wires pull-to-refresh
 * and load-more to the RankRequester. Loading waits until onBecomeVisible first runs, which
 * attaches the result observers and asks for the first page. onRankResult then rebuilds the list
 * from the response's view-type blocks, and onRankMoreResult appends more view-type-4 rows; both
 * save the response's page for the next request. LiveDataBus channels keep favorite flags in step,
 * request auto refresh and drive a retry when the network returns.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.adapter.RankTypeAdapter;
import com.zennora.reader.wangshu.data.bean.BookMallRespBean;
import com.zennora.reader.wangshu.data.bean.CommonRankItemBean;
import com.zennora.reader.wangshu.data.bean.RankFourWrapperBean;
import com.zennora.reader.wangshu.data.bean.RankHotWrapperBean;
import com.zennora.reader.wangshu.data.bean.RankRecommendHeaderBean;
import com.zennora.reader.wangshu.data.bean.RankSixWrapperBean;
import com.zennora.reader.wangshu.domain.request.RankRequester;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.google.gson.reflect.TypeToken;

/**
 * The fragment itself is bound as the layout's defaultPageClickListener, and onRetry is its retry
 * callback. The resumed and hidden flags, together with isPageVisible from BaseFragment, decide
 * when onBecomeVisible and onAutoRefresh act, so they must stay in step with the lifecycle
 * overrides below.
 */
public class RankFragment extends BaseFragment implements WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Fragment-scoped UI flags created in initViewModel. getDataBindingConfig hands this object to
     * the layout as vm, and the result and network handlers write to it.
     */
    public RankStates states;
    /**
     * Fragment-scoped loader. observeData subscribes to its first-page and next-page results, and
     * refreshRank and requestPage start the loads.
     */
    public RankRequester requester;
    /**
     * Assigned inside getDataBindingConfig while the binding params are built. initView installs
     * the click listener on it, so initView depends on the binding config having been created
     * first.
     */
    public ClickProxy clickProxy;
    /**
     * One adapter holds every row type: the hot, six-cell, four-cell and header wrappers, plus the
     * single rows appended after the header. The show listener looks rows up in it by position.
     */
    public RankTypeAdapter adapter;
    /**
     * Bound as mRecyclerViewItemShowListener. Its callbacks read the adapter field when they are
     * called, not when the listener is built.
     */
    public RecyclerViewItemShowListener itemShowListener;
    /**
     * Page value sent with the next load-more. This class never advances it locally: both result
     * handlers copy it from the response. After a failed load-more it keeps its old value, so the
     * next attempt asks for the same page again.
     */
    public int page = 0;

    /**
     * Last value passed to onHiddenChanged, false until the first change. isFragmentHidden reports
     * it, and while it is true it blocks onBecomeVisible and onAutoRefresh.
     */
    public boolean hidden = false;

    /**
     * Key of the view-type-4 block from the latest first-page result, used by reportItemClick for
     * every single row. It is static, so all instances share it. It is reset to empty at the start
     * of each first-page result, failures included.
     */
    public static String rankKey = "";

    /**
     * Creates the fragment with no arguments; all its content comes from the requester after the
     * first visible moment.
     */
    public static RankFragment newInstance() {
        return new RankFragment();
    }

    /**
     * Builds the adapter, the exposure listener and the refresh listener, then binds them with
     * states to ws_fragment_rank. The exposure callbacks split a RankSixWrapperBean into an upper
     * group of indices 0-2 and a lower group of 3-5. They split a RankFourWrapperBean into 0-1 and
     * 2-3. Each group owns a band given as a fraction of height. Every other item type, including
     * the hot block and the header, is ignored by these callbacks.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // A new adapter is made each time the config is built. The favorite observers and the
        // result handlers all go through this field, so they act on the latest instance.
        adapter = new RankTypeAdapter();
        // The first argument receives a single position and routes it to reportItemClick. That
        // method records a show event only when the position holds a CommonRankItemBean.
        itemShowListener = new RecyclerViewItemShowListener(position -> {
            reportItemClick(position);
        }, new RecyclerViewItemShowListener.OnItemVisibleRectChangeListener() {
            // Reports a group when the item's bottom value passes that group's line during this
            // scroll step. bottom must be at or beyond the line while bottom - scrollDy is still
            // below it, so the line lies between the two values. A group is therefore reported
            // once per crossing, not on every scroll event.
            @Override
            public void onScrollDown(int scrollDy, int top, int bottom, int height, int position) {
                // position comes from the listener. Only the two wrapper types are handled, and
                // the cast is repeated at every field access.
                Object item = adapter.getItem(position);
                if (item instanceof RankSixWrapperBean) {
                    // Upper group of the six-cell block, with the line at 0.055 of height. For
                    // height 1000 the line is 55. bottom 60 with scrollDy 10 gives 60 >= 55 and 50
                    // < 55, so cells 0, 1 and 2 are reported. bottom 60 with scrollDy 2 gives 58,
                    // which is not below 55, so nothing fires.
                    if (bottom >= height * 0.055 && bottom - scrollDy < height * 0.055) {
                        // Extra data for cell 0. Every put runs inside the try. If the list is too
                        // short or a value is missing, the exception is swallowed. The event is
                        // still recorded below with whatever keys were added before the failure,
                        // possibly none.
                        JSONObject objectExtra = new JSONObject();
                        try {
                            // feed_id is added only when non-zero. collection_id, upack and cpack
                            // are always written as strings, and String.valueOf turns a null
                            // object into the text "null".
                            if (((RankSixWrapperBean) item).data.list.get(0).videoObject.feedId != 0) {
                                objectExtra.put("feed_id", ((RankSixWrapperBean) item).data.list.get(0).videoObject.feedId);
                            }
                            // collection_id carries the video's id as text. The same four keys are
                            // built for every cell reported in this file.
                            objectExtra.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(0).videoObject.id));
                            objectExtra.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(0).videoObject.upack));
                            objectExtra.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(0).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        // The position code is the fixed prefix joined with the block's key, and
                        // the item code adds _01. The feed id argument is the cell's non-zero
                        // feedId as a string, or null. It checks isNotEmpty and a null videoObject
                        // first, so an empty list yields a null feed id here, while the try above
                        // has already fallen through with an empty extra.
                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.get(0).videoObject != null && ((RankSixWrapperBean) item).data.list.get(0).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(0).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra);

                        // Same steps for cell 1, with a JSONObject of its own so each event
                        // carries only its own cell's ids.
                        JSONObject objectExtra1 = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(1).videoObject.feedId != 0) {
                                objectExtra1.put("feed_id", ((RankSixWrapperBean) item).data.list.get(1).videoObject.feedId);
                            }
                            objectExtra1.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(1).videoObject.id));
                            objectExtra1.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(1).videoObject.upack));
                            objectExtra1.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(1).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        // From the second cell on, the feed id argument also checks list.size() >
                        // index. A list with one entry records this event with a null feed id and
                        // an empty extra.
                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.size() > 1 && ((RankSixWrapperBean) item).data.list.get(1).videoObject != null && ((RankSixWrapperBean) item).data.list.get(1).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(1).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra1);

                        // Cell 2 closes the upper group. All three events share the same position
                        // and item codes and differ only in feed id and extra.
                        JSONObject objectExtra2 = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(2).videoObject.feedId != 0) {
                                objectExtra2.put("feed_id", ((RankSixWrapperBean) item).data.list.get(2).videoObject.feedId);
                            }
                            objectExtra2.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(2).videoObject.id));
                            objectExtra2.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(2).videoObject.upack));
                            objectExtra2.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(2).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.size() > 2 && ((RankSixWrapperBean) item).data.list.get(2).videoObject != null && ((RankSixWrapperBean) item).data.list.get(2).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(2).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra2);
                        // Returning here keeps the lower check from running in the same call. For
                        // height 1000, bottom 600 with scrollDy 560 gives 40, which crosses both
                        // 55 and 510.2, yet only cells 0-2 are reported for this step.
                        return;
                    }
                    // Lower group of the six-cell block, with the line at 0.5102 of height. For
                    // height 1000 the line is 510.2. bottom 520 with scrollDy 15 gives 505. The
                    // upper check fails because 505 is not below 55, and this check fires for
                    // cells 3, 4 and 5.
                    if (bottom >= height * 0.5102 && bottom - scrollDy < height * 0.5102) {
                        // Cell 3 starts the lower group. With fewer than four entries, each get
                        // here throws and the extra stays empty.
                        JSONObject objectExtra = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(3).videoObject.feedId != 0) {
                                objectExtra.put("feed_id", ((RankSixWrapperBean) item).data.list.get(3).videoObject.feedId);
                            }
                            objectExtra.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(3).videoObject.id));
                            objectExtra.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(3).videoObject.upack));
                            objectExtra.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(3).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.size() > 3 && ((RankSixWrapperBean) item).data.list.get(3).videoObject != null && ((RankSixWrapperBean) item).data.list.get(3).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(3).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra);


                        // Cell 4, with size() > 4 guarding the feed id argument.
                        JSONObject objectExtra1 = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(4).videoObject.feedId != 0) {
                                objectExtra1.put("feed_id", ((RankSixWrapperBean) item).data.list.get(4).videoObject.feedId);
                            }
                            objectExtra1.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(4).videoObject.id));
                            objectExtra1.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(4).videoObject.upack));
                            objectExtra1.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(4).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.size() > 4 && ((RankSixWrapperBean) item).data.list.get(4).videoObject != null && ((RankSixWrapperBean) item).data.list.get(4).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(4).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra1);

                        // Cell 5 is the last cell of the six; this block never reports higher
                        // indices.
                        JSONObject objectExtra2 = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(5).videoObject.feedId != 0) {
                                objectExtra2.put("feed_id", ((RankSixWrapperBean) item).data.list.get(5).videoObject.feedId);
                            }
                            objectExtra2.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(5).videoObject.id));
                            objectExtra2.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(5).videoObject.upack));
                            objectExtra2.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(5).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.size() > 5 && ((RankSixWrapperBean) item).data.list.get(5).videoObject != null && ((RankSixWrapperBean) item).data.list.get(5).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(5).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra2);
                    }
                } else  if (item instanceof RankFourWrapperBean) {
                    // Upper group of the four-cell block, cells 0 and 1, with the line at 0.0486
                    // of height. That is 48.6 for height 1000. bottom 50 with scrollDy 5 gives 45,
                    // below 48.6, so both cells are reported.
                    if (bottom >= height * 0.0486 && bottom - scrollDy < height * 0.0486) {
                        JSONObject objectExtra = new JSONObject();
                        try {
                            if (((RankFourWrapperBean) item).data.list.get(0).videoObject.feedId != 0) {
                                objectExtra.put("feed_id", ((RankFourWrapperBean) item).data.list.get(0).videoObject.feedId);
                            }
                            objectExtra.put("collection_id", String.valueOf(((RankFourWrapperBean) item).data.list.get(0).videoObject.id));
                            objectExtra.put("upack", String.valueOf(((RankFourWrapperBean) item).data.list.get(0).videoObject.upack));
                            objectExtra.put("cpack", String.valueOf(((RankFourWrapperBean) item).data.list.get(0).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key,
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankFourWrapperBean) item).data.list) && ((RankFourWrapperBean) item).data.list.get(0).videoObject != null && ((RankFourWrapperBean) item).data.list.get(0).videoObject.feedId != 0? String.valueOf(((RankFourWrapperBean) item).data.list.get(0).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra);

                        // Cell 1. The feed id argument adds the size() > 1 check, which the cell 0
                        // call does not need after isNotEmpty.
                        JSONObject objectExtra1 = new JSONObject();
                        try {
                            if (((RankFourWrapperBean) item).data.list.get(1).videoObject.feedId != 0) {
                                objectExtra1.put("feed_id", ((RankFourWrapperBean) item).data.list.get(1).videoObject.feedId);
                            }
                            objectExtra1.put("collection_id", String.valueOf(((RankFourWrapperBean) item).data.list.get(1).videoObject.id));
                            objectExtra1.put("upack", String.valueOf(((RankFourWrapperBean) item).data.list.get(1).videoObject.upack));
                            objectExtra1.put("cpack", String.valueOf(((RankFourWrapperBean) item).data.list.get(1).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key,
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankFourWrapperBean) item).data.list) && ((RankFourWrapperBean) item).data.list.size() > 1 && ((RankFourWrapperBean) item).data.list.get(1).videoObject != null && ((RankFourWrapperBean) item).data.list.get(1).videoObject.feedId != 0? String.valueOf(((RankFourWrapperBean) item).data.list.get(1).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra1);
                        // Same early return as in the six-cell branch: one crossing step reports
                        // at most the upper group.
                        return;
                    }
                    // Lower group, cells 2 and 3, with the line at 0.5069 of height. For height
                    // 1000 the line is 506.9. bottom 510 with scrollDy 4 gives 506, so it fires.
                    // bottom 510 with scrollDy 3 gives 507, which is not below 506.9, so it does
                    // not.
                    if (bottom >= height * 0.5069 && bottom - scrollDy < height * 0.5069) {
                        JSONObject objectExtra = new JSONObject();
                        try {
                            if (((RankFourWrapperBean) item).data.list.get(2).videoObject.feedId != 0) {
                                objectExtra.put("feed_id", ((RankFourWrapperBean) item).data.list.get(2).videoObject.feedId);
                            }
                            objectExtra.put("collection_id", String.valueOf(((RankFourWrapperBean) item).data.list.get(2).videoObject.id));
                            objectExtra.put("upack", String.valueOf(((RankFourWrapperBean) item).data.list.get(2).videoObject.upack));
                            objectExtra.put("cpack", String.valueOf(((RankFourWrapperBean) item).data.list.get(2).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key,
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankFourWrapperBean) item).data.list) && ((RankFourWrapperBean) item).data.list.size() > 2 && ((RankFourWrapperBean) item).data.list.get(2).videoObject != null && ((RankFourWrapperBean) item).data.list.get(2).videoObject.feedId != 0? String.valueOf(((RankFourWrapperBean) item).data.list.get(2).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra);


                        // Cell 3 is the last cell this block reports.
                        JSONObject objectExtra1 = new JSONObject();
                        try {
                            if (((RankFourWrapperBean) item).data.list.get(3).videoObject.feedId != 0) {
                                objectExtra1.put("feed_id", ((RankFourWrapperBean) item).data.list.get(3).videoObject.feedId);
                            }
                            objectExtra1.put("collection_id", String.valueOf(((RankFourWrapperBean) item).data.list.get(3).videoObject.id));
                            objectExtra1.put("upack", String.valueOf(((RankFourWrapperBean) item).data.list.get(3).videoObject.upack));
                            objectExtra1.put("cpack", String.valueOf(((RankFourWrapperBean) item).data.list.get(3).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key,
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankFourWrapperBean) item).data.list) && ((RankFourWrapperBean) item).data.list.size() > 3 && ((RankFourWrapperBean) item).data.list.get(3).videoObject != null && ((RankFourWrapperBean) item).data.list.get(3).videoObject.feedId != 0? String.valueOf(((RankFourWrapperBean) item).data.list.get(3).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra1);
                    }
                }
            }

            // Called with the item's current visible range rather than a scroll step. A group is
            // reported whenever the range from top to bottom overlaps its band. There is no early
            // return, so one call can report both groups of the same block.
            @Override
            public void onItemVisibleRect(int top, int bottom, int height, int position) {
                Object item = adapter.getItem(position);
                if (item instanceof RankSixWrapperBean) {
                    // The upper six-cell band runs from 0.055 to 0.4744 of height. For height
                    // 1000, top 400 and bottom 700 overlap it (700 >= 55 and 400 <= 474.4), so
                    // cells 0-2 are reported.
                    if (bottom >= height * 0.055 && top <= height * 0.4744) {
                        JSONObject objectExtra = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(0).videoObject.feedId != 0) {
                                objectExtra.put("feed_id", ((RankSixWrapperBean) item).data.list.get(0).videoObject.feedId);
                            }
                            objectExtra.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(0).videoObject.id));
                            objectExtra.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(0).videoObject.upack));
                            objectExtra.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(0).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        // Because this callback fires on any overlap, it records the same cells
                        // again on each call while they stay in their band. Its event codes and
                        // extras are the same as those of the crossing callbacks.
                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.get(0).videoObject != null && ((RankSixWrapperBean) item).data.list.get(0).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(0).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra);

                        JSONObject objectExtra1 = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(1).videoObject.feedId != 0) {
                                objectExtra1.put("feed_id", ((RankSixWrapperBean) item).data.list.get(1).videoObject.feedId);
                            }
                            objectExtra1.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(1).videoObject.id));
                            objectExtra1.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(1).videoObject.upack));
                            objectExtra1.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(1).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.size() > 1 && ((RankSixWrapperBean) item).data.list.get(1).videoObject != null && ((RankSixWrapperBean) item).data.list.get(1).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(1).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra1);

                        JSONObject objectExtra2 = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(2).videoObject.feedId != 0) {
                                objectExtra2.put("feed_id", ((RankSixWrapperBean) item).data.list.get(2).videoObject.feedId);
                            }
                            objectExtra2.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(2).videoObject.id));
                            objectExtra2.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(2).videoObject.upack));
                            objectExtra2.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(2).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.size() > 2 && ((RankSixWrapperBean) item).data.list.get(2).videoObject != null && ((RankSixWrapperBean) item).data.list.get(2).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(2).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra2);
                    }
                    // The lower band runs from 0.5102 to 0.9314 of height. top 400 and bottom 700
                    // meet it too (700 >= 510.2 and 400 <= 931.4), so that call reports all six
                    // cells. top 950 with bottom 1000 misses both bands.
                    if (bottom >= height * 0.5102 && top <= height * 0.9314) {
                        JSONObject objectExtra = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(3).videoObject.feedId != 0) {
                                objectExtra.put("feed_id", ((RankSixWrapperBean) item).data.list.get(3).videoObject.feedId);
                            }
                            objectExtra.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(3).videoObject.id));
                            objectExtra.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(3).videoObject.upack));
                            objectExtra.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(3).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.size() > 3 && ((RankSixWrapperBean) item).data.list.get(3).videoObject != null && ((RankSixWrapperBean) item).data.list.get(3).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(3).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra);

                        JSONObject objectExtra1 = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(4).videoObject.feedId != 0) {
                                objectExtra1.put("feed_id", ((RankSixWrapperBean) item).data.list.get(4).videoObject.feedId);
                            }
                            objectExtra1.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(4).videoObject.id));
                            objectExtra1.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(4).videoObject.upack));
                            objectExtra1.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(4).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.size() > 4 && ((RankSixWrapperBean) item).data.list.get(4).videoObject != null && ((RankSixWrapperBean) item).data.list.get(4).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(4).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra1);

                        JSONObject objectExtra2 = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(5).videoObject.feedId != 0) {
                                objectExtra2.put("feed_id", ((RankSixWrapperBean) item).data.list.get(5).videoObject.feedId);
                            }
                            objectExtra2.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(5).videoObject.id));
                            objectExtra2.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(5).videoObject.upack));
                            objectExtra2.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(5).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.size() > 5 && ((RankSixWrapperBean) item).data.list.get(5).videoObject != null && ((RankSixWrapperBean) item).data.list.get(5).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(5).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra2);
                    }
                } else  if (item instanceof RankFourWrapperBean) {
                    // Four-cell bands run from 0.0486 to 0.4896 of height for cells 0-1 and from
                    // 0.5069 to 0.9479 for cells 2-3. With height 1000, top 0 and bottom 480 meet
                    // only the first band, since 480 is below 506.9.
                    if (bottom >= height * 0.0486 && top <= height * 0.4896) {
                        JSONObject objectExtra = new JSONObject();
                        try {
                            if (((RankFourWrapperBean) item).data.list.get(0).videoObject.feedId != 0) {
                                objectExtra.put("feed_id", ((RankFourWrapperBean) item).data.list.get(0).videoObject.feedId);
                            }
                            objectExtra.put("collection_id", String.valueOf(((RankFourWrapperBean) item).data.list.get(0).videoObject.id));
                            objectExtra.put("upack", String.valueOf(((RankFourWrapperBean) item).data.list.get(0).videoObject.upack));
                            objectExtra.put("cpack", String.valueOf(((RankFourWrapperBean) item).data.list.get(0).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        // Four-cell reports use the same prefix and _01 suffix as six-cell ones;
                        // only data.key tells the blocks apart.
                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key,
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankFourWrapperBean) item).data.list) && ((RankFourWrapperBean) item).data.list.get(0).videoObject != null && ((RankFourWrapperBean) item).data.list.get(0).videoObject.feedId != 0? String.valueOf(((RankFourWrapperBean) item).data.list.get(0).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra);

                        JSONObject objectExtra1 = new JSONObject();
                        try {
                            if (((RankFourWrapperBean) item).data.list.get(1).videoObject.feedId != 0) {
                                objectExtra1.put("feed_id", ((RankFourWrapperBean) item).data.list.get(1).videoObject.feedId);
                            }
                            objectExtra1.put("collection_id", String.valueOf(((RankFourWrapperBean) item).data.list.get(1).videoObject.id));
                            objectExtra1.put("upack", String.valueOf(((RankFourWrapperBean) item).data.list.get(1).videoObject.upack));
                            objectExtra1.put("cpack", String.valueOf(((RankFourWrapperBean) item).data.list.get(1).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key,
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankFourWrapperBean) item).data.list) && ((RankFourWrapperBean) item).data.list.size() > 1 && ((RankFourWrapperBean) item).data.list.get(1).videoObject != null && ((RankFourWrapperBean) item).data.list.get(1).videoObject.feedId != 0? String.valueOf(((RankFourWrapperBean) item).data.list.get(1).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra1);
                    }
                    // Second four-cell band. top 490 with bottom 1000 meets only this one, because
                    // 490 is above 489.6.
                    if (bottom >= height * 0.5069 && top <= height * 0.9479) {
                        JSONObject objectExtra = new JSONObject();
                        try {
                            if (((RankFourWrapperBean) item).data.list.get(2).videoObject.feedId != 0) {
                                objectExtra.put("feed_id", ((RankFourWrapperBean) item).data.list.get(2).videoObject.feedId);
                            }
                            objectExtra.put("collection_id", String.valueOf(((RankFourWrapperBean) item).data.list.get(2).videoObject.id));
                            objectExtra.put("upack", String.valueOf(((RankFourWrapperBean) item).data.list.get(2).videoObject.upack));
                            objectExtra.put("cpack", String.valueOf(((RankFourWrapperBean) item).data.list.get(2).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key,
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankFourWrapperBean) item).data.list) && ((RankFourWrapperBean) item).data.list.size() > 2 && ((RankFourWrapperBean) item).data.list.get(2).videoObject != null && ((RankFourWrapperBean) item).data.list.get(2).videoObject.feedId != 0? String.valueOf(((RankFourWrapperBean) item).data.list.get(2).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra);

                        JSONObject objectExtra1 = new JSONObject();
                        try {
                            if (((RankFourWrapperBean) item).data.list.get(3).videoObject.feedId != 0) {
                                objectExtra1.put("feed_id", ((RankFourWrapperBean) item).data.list.get(3).videoObject.feedId);
                            }
                            objectExtra1.put("collection_id", String.valueOf(((RankFourWrapperBean) item).data.list.get(3).videoObject.id));
                            objectExtra1.put("upack", String.valueOf(((RankFourWrapperBean) item).data.list.get(3).videoObject.upack));
                            objectExtra1.put("cpack", String.valueOf(((RankFourWrapperBean) item).data.list.get(3).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key,
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankFourWrapperBean) item).data.list) && ((RankFourWrapperBean) item).data.list.size() > 3 && ((RankFourWrapperBean) item).data.list.get(3).videoObject != null && ((RankFourWrapperBean) item).data.list.get(3).videoObject.feedId != 0? String.valueOf(((RankFourWrapperBean) item).data.list.get(3).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra1);
                    }
                }
            }

            // Mirror of onScrollDown for the top value. A group fires when top is at or below the
            // group's upper band end while top - scrollDy is above it. The lines are the same
            // 0.4744, 0.9314, 0.4896 and 0.9479 fractions used as band ends in onItemVisibleRect.
            @Override
            public void onScrollUp(int scrollDy, int top, int bottom, int height, int position) {
                Object item = adapter.getItem(position);
                if (item instanceof RankSixWrapperBean) {
                    // For height 1000 the line is 474.4. top 470 with scrollDy -10 gives 480,
                    // which is above the line, so cells 0-2 are reported.
                    if (top <= height * 0.4744 && top - scrollDy > height * 0.4744) {
                        JSONObject objectExtra = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(0).videoObject.feedId != 0) {
                                objectExtra.put("feed_id", ((RankSixWrapperBean) item).data.list.get(0).videoObject.feedId);
                            }
                            objectExtra.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(0).videoObject.id));
                            objectExtra.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(0).videoObject.upack));
                            objectExtra.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(0).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        // Events from this callback carry the same codes as those from the other
                        // two callbacks, so the direction that caused a report is not recorded.
                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.get(0).videoObject != null && ((RankSixWrapperBean) item).data.list.get(0).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(0).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra);

                        JSONObject objectExtra1 = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(1).videoObject.feedId != 0) {
                                objectExtra1.put("feed_id", ((RankSixWrapperBean) item).data.list.get(1).videoObject.feedId);
                            }
                            objectExtra1.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(1).videoObject.id));
                            objectExtra1.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(1).videoObject.upack));
                            objectExtra1.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(1).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.size() > 1 && ((RankSixWrapperBean) item).data.list.get(1).videoObject != null && ((RankSixWrapperBean) item).data.list.get(1).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(1).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra1);


                        JSONObject objectExtra2 = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(2).videoObject.feedId != 0) {
                                objectExtra2.put("feed_id", ((RankSixWrapperBean) item).data.list.get(2).videoObject.feedId);
                            }
                            objectExtra2.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(2).videoObject.id));
                            objectExtra2.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(2).videoObject.upack));
                            objectExtra2.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(2).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.size() > 2 && ((RankSixWrapperBean) item).data.list.get(2).videoObject != null && ((RankSixWrapperBean) item).data.list.get(2).videoObject.feedId != 0  ? String.valueOf(((RankSixWrapperBean) item).data.list.get(2).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra2);
                        // The return again limits one step to one group. top 100 with scrollDy
                        // -900 gives 1000, which passes both 474.4 and 931.4, but only cells 0-2
                        // are reported.
                        return;
                    }
                    // Lower six-cell line at 0.9314. For height 1000, top 930 with scrollDy -5
                    // gives 935, above 931.4, so cells 3-5 are reported. The upper check has
                    // already failed because 930 is above 474.4.
                    if (top <= height * 0.9314 && top - scrollDy > height * 0.9314) {
                        JSONObject objectExtra = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(3).videoObject.feedId != 0) {
                                objectExtra.put("feed_id", ((RankSixWrapperBean) item).data.list.get(3).videoObject.feedId);
                            }
                            objectExtra.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(3).videoObject.id));
                            objectExtra.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(3).videoObject.upack));
                            objectExtra.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(3).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.size() > 3 && ((RankSixWrapperBean) item).data.list.get(3).videoObject != null && ((RankSixWrapperBean) item).data.list.get(3).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(3).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra);


                        JSONObject objectExtra1 = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(4).videoObject.feedId != 0) {
                                objectExtra1.put("feed_id", ((RankSixWrapperBean) item).data.list.get(4).videoObject.feedId);
                            }
                            objectExtra1.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(4).videoObject.id));
                            objectExtra1.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(4).videoObject.upack));
                            objectExtra1.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(4).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.size() > 4 && ((RankSixWrapperBean) item).data.list.get(4).videoObject != null && ((RankSixWrapperBean) item).data.list.get(4).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(4).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra1);

                        JSONObject objectExtra2 = new JSONObject();
                        try {
                            if (((RankSixWrapperBean) item).data.list.get(5).videoObject.feedId != 0) {
                                objectExtra2.put("feed_id", ((RankSixWrapperBean) item).data.list.get(5).videoObject.feedId);
                            }
                            objectExtra2.put("collection_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(5).videoObject.id));
                            objectExtra2.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(5).videoObject.upack));
                            objectExtra2.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(5).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key,
                                "wkr32603_" + ((RankSixWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankSixWrapperBean) item).data.list) && ((RankSixWrapperBean) item).data.list.size() > 5 && ((RankSixWrapperBean) item).data.list.get(5).videoObject != null && ((RankSixWrapperBean) item).data.list.get(5).videoObject.feedId != 0? String.valueOf(((RankSixWrapperBean) item).data.list.get(5).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra2);
                    }
                } else  if (item instanceof RankFourWrapperBean) {
                    // Four-cell upper line at 0.4896, which is 489.6 for height 1000. top 480 with
                    // scrollDy -20 gives 500, so cells 0 and 1 are reported.
                    if (top <= height * 0.4896 && top - scrollDy > height * 0.4896) {
                        JSONObject objectExtra = new JSONObject();
                        try {
                            if (((RankFourWrapperBean) item).data.list.get(0).videoObject.feedId != 0) {
                                objectExtra.put("feed_id", ((RankFourWrapperBean) item).data.list.get(0).videoObject.feedId);
                            }
                            objectExtra.put("collection_id", String.valueOf(((RankFourWrapperBean) item).data.list.get(0).videoObject.id));
                            objectExtra.put("upack", String.valueOf(((RankFourWrapperBean) item).data.list.get(0).videoObject.upack));
                            objectExtra.put("cpack", String.valueOf(((RankFourWrapperBean) item).data.list.get(0).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key,
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankFourWrapperBean) item).data.list) && ((RankFourWrapperBean) item).data.list.get(0).videoObject != null && ((RankFourWrapperBean) item).data.list.get(0).videoObject.feedId != 0? String.valueOf(((RankFourWrapperBean) item).data.list.get(0).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra);

                        JSONObject objectExtra1 = new JSONObject();
                        try {
                            if (((RankFourWrapperBean) item).data.list.get(1).videoObject.feedId != 0) {
                                objectExtra1.put("feed_id", ((RankFourWrapperBean) item).data.list.get(1).videoObject.feedId);
                            }
                            objectExtra1.put("collection_id", String.valueOf(((RankFourWrapperBean) item).data.list.get(1).videoObject.id));
                            objectExtra1.put("upack", String.valueOf(((RankFourWrapperBean) item).data.list.get(1).videoObject.upack));
                            objectExtra1.put("cpack", String.valueOf(((RankFourWrapperBean) item).data.list.get(1).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key,
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankFourWrapperBean) item).data.list) && ((RankFourWrapperBean) item).data.list.size() > 1 && ((RankFourWrapperBean) item).data.list.get(1).videoObject != null && ((RankFourWrapperBean) item).data.list.get(1).videoObject.feedId != 0? String.valueOf(((RankFourWrapperBean) item).data.list.get(1).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra1);
                        // Early return as in the other branches. The lower check can therefore
                        // fire only when top is above 489.6, that is, when the step does not cross
                        // the upper line.
                        return;
                    }
                    // Lower four-cell line at 0.9479, which is 947.9 for height 1000. top 940 with
                    // scrollDy -10 gives 950, so cells 2 and 3 are reported.
                    if (top <= height * 0.9479 && top - scrollDy > height * 0.9479) {
                        JSONObject objectExtra = new JSONObject();
                        try {
                            if (((RankFourWrapperBean) item).data.list.get(2).videoObject.feedId != 0) {
                                objectExtra.put("feed_id", ((RankFourWrapperBean) item).data.list.get(2).videoObject.feedId);
                            }
                            objectExtra.put("collection_id", String.valueOf(((RankFourWrapperBean) item).data.list.get(2).videoObject.id));
                            objectExtra.put("upack", String.valueOf(((RankFourWrapperBean) item).data.list.get(2).videoObject.upack));
                            objectExtra.put("cpack", String.valueOf(((RankFourWrapperBean) item).data.list.get(2).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key,
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankFourWrapperBean) item).data.list) && ((RankFourWrapperBean) item).data.list.size() > 2 && ((RankFourWrapperBean) item).data.list.get(2).videoObject != null && ((RankFourWrapperBean) item).data.list.get(2).videoObject.feedId != 0? String.valueOf(((RankFourWrapperBean) item).data.list.get(2).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra);


                        JSONObject objectExtra1 = new JSONObject();
                        try {
                            if (((RankFourWrapperBean) item).data.list.get(3).videoObject.feedId != 0) {
                                objectExtra1.put("feed_id", ((RankFourWrapperBean) item).data.list.get(3).videoObject.feedId);
                            }
                            objectExtra1.put("collection_id", String.valueOf(((RankFourWrapperBean) item).data.list.get(3).videoObject.id));
                            objectExtra1.put("upack", String.valueOf(((RankFourWrapperBean) item).data.list.get(3).videoObject.upack));
                            objectExtra1.put("cpack", String.valueOf(((RankFourWrapperBean) item).data.list.get(3).videoObject.cpack));
                        } catch (Exception e) {

                        }

                        NewStat.getInstance().recordShowEvent(
                                null,
                                getPageCode(),
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key,
                                "wkr32603_" + ((RankFourWrapperBean) item).data.key + "_01",
                                CollectionUtils.isNotEmpty(((RankFourWrapperBean) item).data.list) && ((RankFourWrapperBean) item).data.list.size() > 3 && ((RankFourWrapperBean) item).data.list.get(3).videoObject != null && ((RankFourWrapperBean) item).data.list.get(3).videoObject.feedId != 0? String.valueOf(((RankFourWrapperBean) item).data.list.get(3).videoObject.feedId) : null,
                                System.currentTimeMillis(), objectExtra1);
                    }
                }
            }
        });
        // binding variable ids of the layout
        return new DataBindingConfig(R.layout.ws_fragment_rank, BR.vm, states)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.defaultPageClickListener, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.listener, new OnRefreshLoadMoreListener() {
                    // Load-more asks for the page stored by the last successful result.
                    // loadMoreFinished is set later by onRankMoreResult, not here.
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        requestPage();
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Pull-to-refresh reloads the first page, and onRankResult then clears and
                        // rebuilds the whole list.
                        refreshRank();
                    }
                }).addBindingParam(BR.mRecyclerViewItemShowListener, itemShowListener);
    }

    /**
     * Records a show event for a single row at the given position and ignores every other row
     * type. Unlike the block reports, it takes its codes from the static rankKey, so every such
     * row shares one key. The extra is built the same way, with feed_id only when non-zero.
     */
    private void reportItemClick(int position) {
        Object item = adapter.getItem(position);
        if (item instanceof CommonRankItemBean) {
            JSONObject objectExtra = new JSONObject();
            try {
                if (((CommonRankItemBean) item).videoObject.feedId != 0) {
                    objectExtra.put("feed_id", ((CommonRankItemBean) item).videoObject.feedId);
                }
                objectExtra.put("collection_id", String.valueOf(((CommonRankItemBean) item).videoObject.id));
                objectExtra.put("upack", String.valueOf(((CommonRankItemBean) item).videoObject.upack));
                objectExtra.put("cpack", String.valueOf(((CommonRankItemBean) item).videoObject.cpack));
            } catch (Exception e) {

            }

            // If the first page had no view-type-4 block, rankKey stays empty. Rows appended later
            // by load-more are then reported with the bare prefix, and with _01 alone on the item
            // code.
            NewStat.getInstance().recordShowEvent(
                    null,
                    getPageCode(),
                    "wkr32603_" + rankKey,
                    "wkr32603_" + rankKey + "_01",
                    ((CommonRankItemBean) item).videoObject.feedId != 0? String.valueOf(((CommonRankItemBean) item).videoObject.feedId) : null,
                    System.currentTimeMillis(), objectExtra);
        }
    }

    @Override
    public void initViewModel() {
        // getDataBindingConfig passes states to the layout as vm, so it relies on this having run
        // first.
        states = getFragmentScopeViewModel(RankStates.class);
        requester = getFragmentScopeViewModel(RankRequester.class);
    }

    @Override
    public boolean isFragmentHidden() {
        // Reports the field kept by onHiddenChanged.
        return hidden;
    }

    @Override
    public void initView() {
        super.initView();
        firstShow = true;
        // Clicks forwarded through the proxy go to onBlankClick, which does nothing. clickProxy
        // must already exist at this point, and getDataBindingConfig creates it.
        clickProxy.setOnClickListener(RankFragment::onBlankClick);
        //取消收藏
        LiveDataBus.getInstance().getTypedLiveData("ws_sync_remove_favorite_collection", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // The payload is a JSON array of ids, which Gson parses into longs through
                        // a TypeToken for List<Long>. Matching rows are all updated first, with
                        // their positions collected, and then each one is redrawn.
                        List<Long> ids = new Gson().fromJson(s, new TypeToken<List<Long>>(){}.getType());
                        List<Integer> positions = new ArrayList<>();
                        for (Object item : adapter.getItems()) {
                            if (item instanceof CommonRankItemBean) {
                                // The cast makes the boxed id a Long. List.contains uses equals,
                                // and a Long never equals an Integer, so an int id without the
                                // cast would never match.
                                if (ids.contains((long) ((CommonRankItemBean) item).videoObject.id)) {
                                    ((CommonRankItemBean) item).videoObject.isFavorite = 0;
                                    // itemIndexOfFirst gives this row's adapter index. If several
                                    // rows carry a listed id, each is marked and its index added.
                                    positions.add(adapter.itemIndexOfFirst(item));
                                }
                            }
                        }
                        // One notify per changed row rather than a full refresh, so unrelated rows
                        // keep their state.
                        for (Integer position : positions) {
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
        // Single-id add and remove events update matching rows in place. Each observer here is
        // tied to the view lifecycle owner, so it stops when the view is destroyed.
        LiveDataBus.getInstance().getTypedLiveData("collection_feed_collected_success", Long.class)
                .observe(getViewLifecycleOwner(), this::onFavoriteAdded);
        LiveDataBus.getInstance().getTypedLiveData("collection_feed_uncollected_success", Long.class)
                .observe(getViewLifecycleOwner(), this::onFavoriteRemoved);
        // Auto-refresh requests are observed here, but onAutoRefresh acts on them only while the
        // page is resumed, visible and not hidden.
        LiveDataBus.getInstance().getTypedLiveData("common_auto_refresh_content", Integer.class)
                .observe(getViewLifecycleOwner(), this::onAutoRefresh);
    }

    @Override
    public void onRetry() {
        // Starts the reload, then sets pageState back to 3, its initial value. While it stays 3,
        // onNetworkChanged does nothing, so a network change cannot start a second load on top of
        // this one.
        refreshRank();
        states.pageState.set(3);
    }

    public void onNetworkSettingClick() {
        // The action string is the one behind Settings.ACTION_WIRELESS_SETTINGS, so this opens the
        // system wireless settings screen.
        startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
    }

    /**
     * In this class it is called only from onBecomeVisible while firstShow is true, so each view
     * attaches these observers once. The result handlers therefore do not run before the page has
     * first become visible.
     */
    public final void observeData() {
        // 第一页数据
        requester.getFirstPageResult().observe(getViewLifecycleOwner(), this::onRankResult);
        // 下一页
        requester.getPageResult().observe(getViewLifecycleOwner(), this::onRankMoreResult);

        //网络状态监听
        LiveDataBus.getInstance().getTypedLiveData("common_is_net_work_available", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onNetworkChanged);
    }

    /**
     * Observable flags bound to the layout. pageState is 3 at start and on retry or network
     * recovery, 2 after a failed first page with a connection, 4 after one without, and 1 after a
     * successful page with no rows.
     */
    public static class RankStates extends StateHolder {
        /**
         * autoRefreshing and refreshing are raised together by onAutoRefresh.
         */
        public final State<Boolean> autoRefreshing = new State<>(false);
        public final State<Boolean> refreshing = new State<>(false);
        /**
         * dataLoaded turns true after any first-page result, whether it succeeded or failed.
         */
        public final State<Boolean> dataLoaded = new State<>(false);
        /**
         * loadMoreFinished is set after every next-page result, whether it succeeded or failed.
         */
        public final State<Boolean> loadMoreFinished = new State<>(false);
        /**
         * loading starts true and is cleared only when a first page yields rows. A failure sets it
         * back to true, which onNetworkChanged requires before it retries.
         */
        public final State<Boolean> loading = new State<>(true);
        public final State<Integer> pageState = new State<>(3);
        public final State<Boolean> hasItems = new State<>(false);
        /**
         * Text for an empty ranking; this class does not change it.
         */
        public final State<String> emptyText = new State<>("暂无排行内容");
        public final State<Boolean> noMoreData = new State<>(true);
    }

    public final void refreshRank() {
        // Delegates to the requester; the response comes back through getFirstPageResult into
        // onRankResult.
        requester.loadFirstPage();
    }

    public final void requestPage() {
        // Sends the stored page as is. If a first-page response reports page 1, the next load-more
        // calls loadPage(1).
        requester.loadPage(page);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The flag is stored before deciding, so isFragmentHidden and onAutoRefresh see the new
        // value. Showing a fragment that is not resumed does nothing here; onResume handles it
        // later.
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (resumed && !hidden) {
            onBecomeVisible();
        }

    }

    /**
     * True between onResume and onPause, and false before the first resume.
     */
    public boolean resumed;

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Resuming counts as becoming visible only when the base class reports the page visible
        // and the fragment is not hidden. Otherwise onHiddenChanged triggers it once the fragment
        // is shown.
        if (isPageVisible() && !hidden) {
            onBecomeVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Guards the one-time observer attachment and first load for the current view.
     */
    public boolean firstShow = true;

    /**
     * Target of clicks sent through clickProxy. It returns at once, so such a click has no effect.
     */
    public static void onBlankClick(View view) {
        return;
    }

    private void onNetworkChanged(Boolean available) {
        // Nothing happens while pageState is 3. A load in progress, or a page still in its initial
        // state, is never restarted by a network event.
        if (states.pageState.get() == 3) {
            return;
        }
        // Retries only when the network is back, loading is still true and the last first-page
        // failure happened offline (pageState 4). A failure with a connection (2) or an empty page
        // (1) waits for a manual retry or refresh.
        if (available && states.loading.get()) {
            if (states.pageState.get() == 4) {
                states.loading.set(true);
                states.pageState.set(3);
                refreshRank();
            }
        }
    }

    private void onRankResult(DataResult dataResult) {
        // The list and rankKey are cleared before the status is checked, so a failed reload leaves
        // an empty list behind the error state rather than stale rows.
        adapter.submitList(null);
        rankKey = "";
        if (!dataResult.getStatus().isSuccess()) {
            // The error state depends on connectivity when the result arrives: connected gives 2
            // and offline gives 4. onNetworkChanged later uses 4 to decide on a retry.
            if (NetworkUtils.isNetworkConnected()) {
                states.pageState.set(2);
            } else {
                states.pageState.set(4);
            }
            // loading goes back to true while dataLoaded becomes true, so the page counts as
            // loaded but shows no rows.
            states.loading.set(true);
            states.dataLoaded.set(true);
            return;
        }

        // Blocks are looked up by view type and added in the fixed order 1, 2, 3, 4, whatever
        // order the response uses, and a missing type is skipped. Each wrapper is an anonymous
        // subclass whose initializer sets data.
        if (((BookMallRespBean.DataBean) dataResult.getData()).getCommonRankBeanByViewType(1) != null) {
            adapter.add(new RankHotWrapperBean() {
                {
                    data = ((BookMallRespBean.DataBean) dataResult.getData()).getCommonRankBeanByViewType(1);
                }
            });
        }

        // View type 2 becomes the six-cell wrapper, which the exposure callbacks split into cells
        // 0-2 and 3-5.
        if (((BookMallRespBean.DataBean) dataResult.getData()).getCommonRankBeanByViewType(2) != null) {
            adapter.add(new RankSixWrapperBean() {
                {
                    data = ((BookMallRespBean.DataBean) dataResult.getData()).getCommonRankBeanByViewType(2);
                }
            });
        }

        // View type 3 becomes the four-cell wrapper, which the exposure callbacks report as cells
        // 0-1 and 2-3.
        if (((BookMallRespBean.DataBean) dataResult.getData()).getCommonRankBeanByViewType(3) != null) {
            adapter.add(new RankFourWrapperBean() {
                {
                    data = ((BookMallRespBean.DataBean) dataResult.getData()).getCommonRankBeanByViewType(3);
                }
            });
        }

        // View type 4 adds a header row and then each entry of its list as a row of its own.
        if (((BookMallRespBean.DataBean) dataResult.getData()).getCommonRankBeanByViewType(4) != null) {
            adapter.add(new RankRecommendHeaderBean() {
                {
                    data = ((BookMallRespBean.DataBean) dataResult.getData()).getCommonRankBeanByViewType(4);
                }
            });
            // The block's key becomes rankKey, which reportItemClick uses for the rows added next.
            rankKey = ((BookMallRespBean.DataBean) dataResult.getData()).getCommonRankBeanByViewType(4).key;
            // These rows are what load-more extends, since onRankMoreResult appends only this view
            // type's list.
            adapter.addAll(((BookMallRespBean.DataBean) dataResult.getData()).getCommonRankBeanByViewType(4).list);
        }

        states.dataLoaded.set(true);
        // page is copied from the response even when no block was found, and requestPage sends it
        // next.
        page = ((BookMallRespBean.DataBean) dataResult.getData()).page;
        // A response holding only view type 1 gives one row, so loading is cleared and hasItems
        // set. A response with none of the four types leaves the count at 0 and selects pageState
        // 1 with hasItems false, while loading keeps its previous value.
        if (adapter.getItemCount() > 0) {
            states.loading.set(false);
            states.hasItems.set(true);
        } else {
            states.pageState.set(1);
            states.hasItems.set(false);
        }
    }
    private void onRankMoreResult(DataResult dataResult) {
        // A failed next page only sets loadMoreFinished and leaves the list and page as they were.
        if (!dataResult.getStatus().isSuccess()) {
            states.loadMoreFinished.set(true);
            return;
        }
        // Only view-type-4 entries are appended to the existing rows; other blocks in a next-page
        // response are ignored.
        if (((BookMallRespBean.DataBean) dataResult.getData()).getCommonRankBeanByViewType(4) != null) {
            adapter.addAll(((BookMallRespBean.DataBean) dataResult.getData()).getCommonRankBeanByViewType(4).list);
        }

        states.loadMoreFinished.set(true);
        // The new page is stored after appending, ready for the following load-more.
        page = ((BookMallRespBean.DataBean) dataResult.getData()).page;
    }


    /**
     * Marks as favorite every top-level row whose video id matches the event id, then redraws it.
     * Cells inside the six- and four-cell wrappers are not touched.
     */
    private void onFavoriteAdded(Long id) {
        for (Object item : adapter.getItems()) {
            if (item instanceof CommonRankItemBean) {
                if (id == ((CommonRankItemBean) item).videoObject.id) {
                    ((CommonRankItemBean) item).videoObject.isFavorite = 1;
                    adapter.notifyItemChanged(adapter.itemIndexOfFirst(item));
                }
            }
        }
    }

    /**
     * Reverse of onFavoriteAdded: it sets isFavorite to 0 on matching rows for one id per event.
     * The initView observer does the same for a JSON list of ids.
     */
    private void onFavoriteRemoved(Long id) {
        for (Object item : adapter.getItems()) {
            if (item instanceof CommonRankItemBean) {
                if (id == ((CommonRankItemBean) item).videoObject.id) {
                    ((CommonRankItemBean) item).videoObject.isFavorite = 0;
                    adapter.notifyItemChanged(adapter.itemIndexOfFirst(item));
                }
            }
        }
    }

    private void onAutoRefresh(Integer type) {
        // Returns early unless the fragment is resumed, the base class reports it visible and it
        // is not hidden, so a refresh request aimed at another tab does not disturb this one.
        if (!resumed || !isPageVisible() || hidden) {
            return;
        }
        LogUtils.d("点击刷新", "RankFragment收到刷新事件");
        // Only raises the two flags bound to the layout; no request is started directly here.
        states.refreshing.set(true);
        states.autoRefreshing.set(true);
    }

    public final void onBecomeVisible() {
        // Runs on every visible moment, not just the first. Each time, it applies status bar style
        // 2 and posts false on the bottom-tab and vp input channels.
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        // postValue hands the value to the main thread later, so observers of these channels see
        // it after this method has returned.
        LiveDataBus.getInstance().getTypedLiveData("common_main_bottom_tab_change_black", Boolean.class).postValue(false);
        LiveDataBus.getInstance().getLiveData("common_main_activity_vp_input_enabled").postValue(false);
        // Observers are attached and the first load starts only on the first visible moment, not
        // in initView. A fragment that is never shown never loads. initView resets firstShow, so
        // a recreated view repeats this step and re-attaches the observers.
        if (firstShow) {
            observeData();
            refreshRank();
            firstShow = false;
        }
    }

    /**
     * Page code passed to every show event this fragment records, for block cells and single rows
     * alike.
     */
    @Override
    public String getPageCode() {
        return "wkr326";
    }
}
