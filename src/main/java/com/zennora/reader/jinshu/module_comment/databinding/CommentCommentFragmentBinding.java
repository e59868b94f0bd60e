/*
 * Declares the typed holder for the comment list screen. It keeps fifteen final view references,
 * among them a refresh layout with a classic footer, a list, an icon and several text views,
 * together with six bindable variables. A concrete subclass supplies the located views through the
 * constructor and writes the variables before binding them.
 */
package com.zennora.reader.jinshu.module_comment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_comment.ui.fragment.CommentFragment;
import com.zennora.reader.jinshu.module_comment.utils.RecyclerViewUtil;

public abstract class CommentCommentFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ClassicsFooter footerView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final View placeholderView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final View overlayView;

    @Bindable
    public CommentFragment.CommentFragmentStats mStats;

    @Bindable
    public ClickProxy mClickProxy;

    @Bindable
    public RecyclerView.Adapter mAdapter;

    @Bindable
    public RecyclerViewUtil mRecyclerViewUtil;

    /**
     * mCommentFragment and mPageFragment have the same type but are separate variables, so the
     * layout can bind each one to a different object or both to the same one.
     */
    @Bindable
    public CommentFragment mCommentFragment;

    @Bindable
    public CommentFragment mPageFragment;

    /**
     * The views are assigned one to one to the fields of the same name. Because the parameters are
     * matched by position, passing two views of the same type out of order, such as two of the
     * plain TextView slots, compiles and silently swaps them.
     */
    public CommentCommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ClassicsFooter footerView, View dividerView, RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout, View placeholderView, ImageView iconView, AppCompatTextView titleText
        , AppCompatTextView subtitleText, AppCompatTextView contentText, TextView footerText, TextView hintText
        , TextView countText, AppCompatTextView actionText, View overlayView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields this layout can
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.footerView = footerView;
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.placeholderView = placeholderView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentText = contentText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.countText = countText;
        this.actionText = actionText;
        this.overlayView = overlayView;
    }
}
