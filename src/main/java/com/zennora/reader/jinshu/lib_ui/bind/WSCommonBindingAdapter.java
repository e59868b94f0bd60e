/*
 * Maps data-binding layout attributes onto RecyclerView, WsDefaultView, SmartRefreshLayout and
 * TabLayout. Listeners are added each time a binding runs, and none is removed. The WsDefaultView
 * adapters skip a null callback or empty text and resolve colors from resource ids. The refresh
 * layout gets a custom header and footer, each at height 30.
 */
package com.zennora.reader.jinshu.lib_ui.bind;

import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.view.CustomFooter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsCustomHeader;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;

public class WSCommonBindingAdapter {

    @BindingAdapter(value = "wsOnScrollListener")
    public static void bindOnScrollListener(RecyclerView recyclerView, RecyclerView.OnScrollListener onScrollListener) {
        // addOnScrollListener adds without removing any earlier listener, so each binding run with
        // a listener adds one more.
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @BindingAdapter(value = "setScrollToFirst")
    public static void bindScrollToFirst(RecyclerView recyclerView, boolean isScroll) {
        // Scrolls only when the flag is true and the adapter has at least one item; a null view or
        // adapter is skipped, so an empty list never gets a scroll to 0.
        if (recyclerView != null &&
                recyclerView.getAdapter() != null &&
                recyclerView.getAdapter().getItemCount() > 0 && isScroll) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @BindingAdapter(value = "wsDefaultClickCallback")
    public static void bindDefaultClickCallback(WsDefaultView defaultView, WsDefaultView.OnDefaultPageClickCallback callback) {
        if (null != callback) {
            defaultView.setClickCallback(callback);
        }
    }

    @BindingAdapter(value = "wsDefaultBgColor")
    public static void bindDefaultBgColor(WsDefaultView defaultView, @ColorRes int colorRes) {
        // As with the font color, colorRes must be a real color resource id, or getColor throws.
        defaultView.setBgColor(ContextCompat.getColor(defaultView.getContext(), colorRes));
    }


    /**
     * Empty or null tips are ignored, so the view keeps its earlier text.
     */
    @BindingAdapter(value = "wsDefaultEmptyTips")
    public static void bindDefaultEmptyTips(WsDefaultView defaultView, String content) {
        if (!TextUtils.isEmpty(content)) {
            defaultView.setEmptyDataTips(content);
        }
    }

    /**
     * Like wsDefaultBgColor, this takes a color resource id.
     */
    @BindingAdapter(value = "wsDefaultFontColor")
    public static void bindDefaultFontColor(WsDefaultView defaultView, @ColorRes int colorRes) {
        defaultView.setTextColor(ContextCompat.getColor(defaultView.getContext(), colorRes));
    }

    /**
     * Both attributes must be set for this adapter to run; visible true shows the given type,
     * false hides the view.
     */
    @BindingAdapter(value = {"wsDefaultViewVisible", "wsDefaultViewType"}, requireAll = true)
    public static void bindDefaultViewVisible(WsDefaultView defaultView, boolean visible, int type) {
        if (visible) {
            defaultView.showDefaultType(type);
        } else {
            defaultView.hide();
        }
    }

    /**
     * History tips use their own setter, separate from the empty-data tips above.
     */
    @BindingAdapter(value = "wsHistoryEmptyTips")
    public static void bindHistoryEmptyTips(WsDefaultView defaultView, String tips) {
        if (!TextUtils.isEmpty(tips)) {
            defaultView.setHistoryEmptyTip(tips);
        }
    }

    /**
     * The init value is never read, so true and false both install a new header and footer each
     * time the binding runs.
     */
    @BindingAdapter(value = "wsSmartAddHeaderAndFooter")
    public static void bindSmartAddHeaderAndFooter(SmartRefreshLayout refreshLayout, boolean init) {
        //绑定头部
        refreshLayout.setRefreshHeader(new WsCustomHeader(refreshLayout.getContext()));
        // Passes 30 to refresh layout setHeaderHeight and setFooterHeight together with the custom header and footer.
        refreshLayout.setHeaderHeight(30);

        //底部
        refreshLayout.setRefreshFooter(new CustomFooter(refreshLayout.getContext()));
        refreshLayout.setFooterHeight(30);
    }

    @BindingAdapter(value = "tabWsSelectedListener", requireAll = false)
    public static void bindTabSelectedListener(TabLayout tabLayout, TabLayout.OnTabSelectedListener listener) {
        // As with the scroll listener, each binding run adds another tab listener without removing
        // the earlier ones.
        tabLayout.addOnTabSelectedListener(listener);
    }
}
