/*
 * Abstract binding for an item in the home follows list: it keeps the cover and title views plus
 * the bindable card. setCard is left to the implementation, which stores the card and schedules a
 * rebind so that the title follows it.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.data.bean.CommonCardBean;

/**
 * One drama of the home "my follows" strip: cover and title.
 */
public abstract class WsLayoutItemHomeCollectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvTitle;
    /**
     * Null until setCard runs; the implementation then reads collectionTitle from it.
     */
    @Bindable
    public CommonCardBean mCard;

    public WsLayoutItemHomeCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCover, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    public abstract void setCard(@Nullable CommonCardBean card);
}
