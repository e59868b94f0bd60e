/*
 * Lists purchase records. Each row shows the pay way with the amount, a formatted time and a
 * title. Rows marked as month items also show a month header. The header is shown or hidden on
 * every bind, so recycled rows never keep a stale one.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.OrderHistoryItemBean;
import com.zennora.reader.wangshu.databinding.WsLayoutItemOrderBinding;

/**
 * @Description 购买记录adapter
 */
public class OrderHistoryAdapter extends BaseQuickAdapter<OrderHistoryItemBean, DataBindingHolder<WsLayoutItemOrderBinding>> {

    public OrderHistoryAdapter() {
        super();
    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutItemOrderBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_item_order, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemOrderBinding> holder, int position, @Nullable OrderHistoryItemBean orderHistoryItemBean) {
        // A null record returns early, leaving the recycled row's previous text in place.
        if (null == orderHistoryItemBean)
            return;

        // The header shows only for the month item type with a non-empty month text. Every other
        // case hides it.
        if (orderHistoryItemBean.getItemType() == OrderHistoryItemBean.TYPE_ORDER_MONTH && !StringUtils.isEmpty(orderHistoryItemBean.getOrderMonth())) {
            holder.getBinding().tvMonth.setVisibility(View.VISIBLE);
            holder.getBinding().tvMonth.setText(orderHistoryItemBean.getOrderMonth());

        } else {
            holder.getBinding().tvMonth.setVisibility(View.GONE);
        }

        // UnitUtils.formatFixed2 formats the amount, and one string resource combines it with the
        // pay way.
        holder.getBinding().tvPayWay.setText(getContext().getResources().getString(R.string.ws_order_history_item_pay_way,
                orderHistoryItemBean.payWay, UnitUtils.formatFixed2(orderHistoryItemBean.amount)));

        // createdTime is taken as seconds and scaled to milliseconds. The long literal keeps the
        // product in long arithmetic. For example, 3,000,000 s becomes 3,000,000,000 ms, which is
        // past the int limit of 2,147,483,647.
        holder.getBinding().tvTime.setText(TimeUtils.formatTimestamp(orderHistoryItemBean.createdTime * 1000L, "yyyy-MM-dd HH:mm:ss"));

        holder.getBinding().tvTitle.setText(orderHistoryItemBean.payTitle);
    }
}
