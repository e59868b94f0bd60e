/*
 * Abstract binding for an order row that only stores four TextView references; callers fill the
 * month, title, time and pay-way texts themselves.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * One order row: an optional month header, then title, time and pay way; there are no variables.
 */
public abstract class WsLayoutItemOrderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvPayWay;
    /**
     * Views arrive in declaration order; the implementation passes slots 1 to 4 in that same
     * order.
     */
    public WsLayoutItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView tvMonth
        ,TextView tvTitle
        ,TextView tvTime
        ,TextView tvPayWay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMonth = tvMonth;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.tvPayWay = tvPayWay;
    }
}
