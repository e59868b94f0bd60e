/*
 * Abstract binding for the ad-draw fragment layout. It keeps final references to the ad container,
 * the preview image, two text views and a divider, passed in positionally by the constructor. It
 * also exposes four bindable slots, for the fragment, its states, a host fragment and a click
 * proxy, which stay null until assigned.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.ui.fragment.AdDrawFragment;

public abstract class WsFragmentAdDrawBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppCompatImageView ivPreviewChapter;
    @NonNull
    public final ExcludeFontPaddingTextView tvRecommendBooks;
    @NonNull
    public final ExcludeFontPaddingTextView tvBookName;
    @NonNull
    public final View viewDivider;
    @Bindable
    public AdDrawFragment mFragment;
    @Bindable
    public AdDrawFragment.AdDrawFragmentStates mStates;
    /**
     * Has the same type as mFragment but is a separate slot. The two may hold the same instance or
     * different ones, and setting one never sets the other.
     */
    @Bindable
    public AdDrawFragment mFragmentHost;
    @Bindable
    public ClickProxy mClickProxy;

    /**
     * The two ExcludeFontPaddingTextView arguments share a type, so swapping tvRecommendBooks and
     * tvBookName at a call site would compile without error.
     */
    public WsFragmentAdDrawBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, AppCompatImageView ivPreviewChapter, ExcludeFontPaddingTextView tvRecommendBooks, ExcludeFontPaddingTextView tvBookName, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivPreviewChapter = ivPreviewChapter;
        this.tvRecommendBooks = tvRecommendBooks;
        this.tvBookName = tvBookName;
        this.viewDivider = viewDivider;
    }

}
