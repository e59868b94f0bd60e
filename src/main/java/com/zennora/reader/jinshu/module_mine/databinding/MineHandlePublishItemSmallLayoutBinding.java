/*
 * Holds direct references to the views of a small publish item row (cover, interaction icons,
 * like, comment and collect counts, review state, text and publish time) plus one bindable item. A
 * subclass supplies the views through the protected constructor and implements setItem, and
 * getItem reads back whatever that subclass stored in mItem. The class has no inflate helper, so
 * an instance comes only from a concrete subclass.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the small publish item (cover, counts, review state); variable item.
 */
public abstract class MineHandlePublishItemSmallLayoutBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group, so visibility set on it applies at once to every view it
     * references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group interactionLayout;
    @NonNull
    public final android.widget.ImageView collectIcon;
    @NonNull
    public final android.widget.ImageView commentIcon;
    @NonNull
    public final android.widget.ImageView deleteIcon;
    @NonNull
    public final android.widget.ImageView likeIcon;
    @NonNull
    public final android.widget.ImageView feedTypeMark;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final android.widget.TextView collectCountText;
    @NonNull
    public final android.widget.TextView commentCountText;
    @NonNull
    public final android.widget.TextView reviewStateText;
    @NonNull
    public final android.widget.TextView likeCountText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView publishTimeText;

    /**
     * Bindable property behind getItem. It stays null until a subclass's setItem stores a value.
     */
    @Bindable
    protected com.zennora.reader.jinshu.module_mine.data.bean.ManagePublishResponseBean.DataBean mItem;

    /**
     * Seven ImageViews and six TextViews arrive by position. A caller that swaps two of the same
     * type still compiles but wires the wrong view to the field, so the order here must match the
     * subclass call exactly.
     */
    protected MineHandlePublishItemSmallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group interactionLayout
        , android.widget.ImageView collectIcon
        , android.widget.ImageView commentIcon
        , android.widget.ImageView deleteIcon
        , android.widget.ImageView likeIcon
        , android.widget.ImageView feedTypeMark
        , android.widget.ImageView coverImage
        , android.widget.ImageView shareIcon
        , android.widget.TextView collectCountText
        , android.widget.TextView commentCountText
        , android.widget.TextView reviewStateText
        , android.widget.TextView likeCountText
        , android.widget.TextView contentText
        , android.widget.TextView publishTimeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.interactionLayout = interactionLayout;
        this.collectIcon = collectIcon;
        this.commentIcon = commentIcon;
        this.deleteIcon = deleteIcon;
        this.likeIcon = likeIcon;
        this.feedTypeMark = feedTypeMark;
        this.coverImage = coverImage;
        this.shareIcon = shareIcon;
        this.collectCountText = collectCountText;
        this.commentCountText = commentCountText;
        this.reviewStateText = reviewStateText;
        this.likeCountText = likeCountText;
        this.contentText = contentText;
        this.publishTimeText = publishTimeText;
    }

    public abstract void setItem(@Nullable com.zennora.reader.jinshu.module_mine.data.bean.ManagePublishResponseBean.DataBean item);

    /**
     * Returns mItem as is, which is null before any item has been stored.
     */
    @Nullable
    public com.zennora.reader.jinshu.module_mine.data.bean.ManagePublishResponseBean.DataBean getItem() {
        return mItem;
    }
}
