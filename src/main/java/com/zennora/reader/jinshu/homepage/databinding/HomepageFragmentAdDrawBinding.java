/*
 * Declares the typed views of the ad-draw fragment layout and its three bindable variables; the
 * subclass passes the views in from its mapped bindings array and fills the variables through its
 * setters.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class HomepageFragmentAdDrawBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adDrawContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView primaryTextView;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView secondaryTextView;
    @NonNull
    public final View divider;
    /**
     * Written by setStates; executeBindings reads its loadStatus, loading and adVisible fields.
     */
    @Bindable
    public com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAdDrawFragment.HomePageAdDrawFragmentStates mStates;
    @Bindable
    public com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAdDrawFragment mFragment;
    /**
     * Written by setClickProxy and then passed on as the click listener of the primary text.
     */
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; it is handed to
     * ViewDataBinding unchanged, and the views are stored as given.
     */
    public HomepageFragmentAdDrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adDrawContainer
        , androidx.appcompat.widget.AppCompatImageView imageView
        , com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView primaryTextView
        , com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView secondaryTextView
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adDrawContainer = adDrawContainer;
        this.imageView = imageView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.divider = divider;
    }

}
