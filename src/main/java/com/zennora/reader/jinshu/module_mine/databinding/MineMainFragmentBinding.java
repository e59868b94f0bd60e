/*
 * Base binding for the mine tab. It holds forty-one views as final public fields and two bindable
 * variables, mMainMineStates and mClickProxy. A subclass passes every view through the protected
 * constructor, which only stores them, and implements the two abstract setters. The getters just
 * read the protected fields back. The fields are already typed as View, TextView, ImageView or
 * RelativeLayout, so callers reach them without casts or findViewById.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the mine tab (profile header, shortcuts, settings rows); variables mainMineStates and clickProxy.
 */
public abstract class MineMainFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View vMyStatement;
    @NonNull
    public final android.widget.TextView tvUpdateNickname;
    /**
     * ivAvatar through ivGenderIcon are the fourteen ImageViews, in the order the constructor
     * receives them.
     */
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivMyDownload;
    @NonNull
    public final android.widget.ImageView ivMyExamine;
    @NonNull
    public final android.widget.ImageView ivMyLiked;
    @NonNull
    public final android.widget.ImageView ivMyPurchase;
    @NonNull
    public final android.widget.ImageView ivMyContribute;
    @NonNull
    public final android.widget.ImageView ivMyComment;
    @NonNull
    public final android.widget.ImageView ivMyCollect;
    @NonNull
    public final android.widget.ImageView ivMyBuy;
    @NonNull
    public final android.widget.ImageView ivMyFollow;
    @NonNull
    public final android.widget.ImageView ivMyRefund;
    @NonNull
    public final android.widget.ImageView ivMyShow;
    @NonNull
    public final android.widget.ImageView ivMyBg;
    @NonNull
    public final android.widget.ImageView ivGenderIcon;
    @NonNull
    public final android.view.View vGoBook;
    /**
     * layoutMyHistory, layoutLiked and layoutMyNovels are the RelativeLayouts. layoutMiddleBg and
     * layoutTopBg, despite the prefix, are typed as plain View.
     */
    @NonNull
    public final android.widget.RelativeLayout layoutMyHistory;
    @NonNull
    public final android.widget.RelativeLayout layoutLiked;
    @NonNull
    public final android.view.View layoutMiddleBg;
    @NonNull
    public final android.widget.RelativeLayout layoutMyNovels;
    @NonNull
    public final android.view.View layoutTopBg;
    /**
     * tvNotice through tvUserIntro are nineteen TextViews. Being final fixes only the reference;
     * the TextView itself can still be changed through it.
     */
    @NonNull
    public final android.widget.TextView tvNotice;
    @NonNull
    public final android.widget.TextView tvCreationCenterTip;
    @NonNull
    public final android.widget.TextView tvFollowerNum;
    @NonNull
    public final android.widget.TextView tvFollowerTip;
    @NonNull
    public final android.widget.TextView tvToken;
    @NonNull
    public final android.widget.TextView tvLikedNum;
    @NonNull
    public final android.widget.TextView tvLikedTip;
    @NonNull
    public final android.widget.TextView tvFeedback;
    @NonNull
    public final android.widget.TextView tvMyReservation;
    @NonNull
    public final android.widget.TextView tvGoRec;
    @NonNull
    public final android.widget.TextView tvRecently;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvSettings;
    @NonNull
    public final android.widget.TextView tvAbout;
    @NonNull
    public final android.widget.TextView tvSubscribeNum;
    @NonNull
    public final android.widget.TextView tvSubscribeTip;
    @NonNull
    public final android.widget.TextView tvUserId;
    @NonNull
    public final android.widget.TextView tvUserIntro;

    @Bindable
    protected com.zennora.reader.jinshu.module_mine.ui.fragment.MineMainFragment.MainMineStates mMainMineStates;

    /**
     * Follows the same rules as mMainMineStates: a bindable property with its own BR id, and null
     * until assigned.
     */
    @Bindable
    protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * Protected, so only subclasses call it. _localFieldCount sizes the observer slots the base
     * ViewDataBinding keeps. Forty-one views follow in a fixed order and many share a type, so two
     * swapped TextView or ImageView arguments would still compile and silently bind the wrong
     * view.
     */
    protected MineMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View vMyStatement
        , android.widget.TextView tvUpdateNickname
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView ivMyDownload
        , android.widget.ImageView ivMyExamine
        , android.widget.ImageView ivMyLiked
        , android.widget.ImageView ivMyPurchase
        , android.widget.ImageView ivMyContribute
        , android.widget.ImageView ivMyComment
        , android.widget.ImageView ivMyCollect
        , android.widget.ImageView ivMyBuy
        , android.widget.ImageView ivMyFollow
        , android.widget.ImageView ivMyRefund
        , android.widget.ImageView ivMyShow
        , android.widget.ImageView ivMyBg
        , android.widget.ImageView ivGenderIcon
        , android.view.View vGoBook
        , android.widget.RelativeLayout layoutMyHistory
        , android.widget.RelativeLayout layoutLiked
        , android.view.View layoutMiddleBg
        , android.widget.RelativeLayout layoutMyNovels
        , android.view.View layoutTopBg
        , android.widget.TextView tvNotice
        , android.widget.TextView tvCreationCenterTip
        , android.widget.TextView tvFollowerNum
        , android.widget.TextView tvFollowerTip
        , android.widget.TextView tvToken
        , android.widget.TextView tvLikedNum
        , android.widget.TextView tvLikedTip
        , android.widget.TextView tvFeedback
        , android.widget.TextView tvMyReservation
        , android.widget.TextView tvGoRec
        , android.widget.TextView tvRecently
        , android.widget.TextView tvLogin
        , android.widget.TextView tvNickname
        , android.widget.TextView tvSettings
        , android.widget.TextView tvAbout
        , android.widget.TextView tvSubscribeNum
        , android.widget.TextView tvSubscribeTip
        , android.widget.TextView tvUserId
        , android.widget.TextView tvUserIntro
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned exactly once here. Leaving one out would be a compile
        // error, which keeps this list in step with the parameters.
        this.vMyStatement = vMyStatement;
        this.tvUpdateNickname = tvUpdateNickname;
        this.ivAvatar = ivAvatar;
        this.ivMyDownload = ivMyDownload;
        this.ivMyExamine = ivMyExamine;
        this.ivMyLiked = ivMyLiked;
        this.ivMyPurchase = ivMyPurchase;
        this.ivMyContribute = ivMyContribute;
        this.ivMyComment = ivMyComment;
        this.ivMyCollect = ivMyCollect;
        this.ivMyBuy = ivMyBuy;
        this.ivMyFollow = ivMyFollow;
        this.ivMyRefund = ivMyRefund;
        this.ivMyShow = ivMyShow;
        this.ivMyBg = ivMyBg;
        this.ivGenderIcon = ivGenderIcon;
        this.vGoBook = vGoBook;
        this.layoutMyHistory = layoutMyHistory;
        this.layoutLiked = layoutLiked;
        this.layoutMiddleBg = layoutMiddleBg;
        this.layoutMyNovels = layoutMyNovels;
        this.layoutTopBg = layoutTopBg;
        this.tvNotice = tvNotice;
        this.tvCreationCenterTip = tvCreationCenterTip;
        this.tvFollowerNum = tvFollowerNum;
        this.tvFollowerTip = tvFollowerTip;
        this.tvToken = tvToken;
        this.tvLikedNum = tvLikedNum;
        this.tvLikedTip = tvLikedTip;
        this.tvFeedback = tvFeedback;
        this.tvMyReservation = tvMyReservation;
        this.tvGoRec = tvGoRec;
        this.tvRecently = tvRecently;
        this.tvLogin = tvLogin;
        this.tvNickname = tvNickname;
        this.tvSettings = tvSettings;
        this.tvAbout = tvAbout;
        this.tvSubscribeNum = tvSubscribeNum;
        this.tvSubscribeTip = tvSubscribeTip;
        this.tvUserId = tvUserId;
        this.tvUserIntro = tvUserIntro;
    }

    /**
     * Abstract, so how the value is stored and applied is decided by the subclass.
     * getMainMineStates only reads mMainMineStates back, which is null before any assignment.
     */
    public abstract void setMainMineStates(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.MineMainFragment.MainMineStates mainMineStates);

    @Nullable
    public com.zennora.reader.jinshu.module_mine.ui.fragment.MineMainFragment.MainMineStates getMainMineStates() {
        return mMainMineStates;
    }

    /**
     * Abstract like setMainMineStates. getClickProxy returns mClickProxy as it is, or null if it
     * was never set.
     */
    public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy);

    @Nullable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClickProxy() {
        return mClickProxy;
    }
}
