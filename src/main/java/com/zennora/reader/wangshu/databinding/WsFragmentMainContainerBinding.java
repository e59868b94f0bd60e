/*
 * Holds the main container layout's three views and three bindable variables, which the setters in
 * WsFragmentMainContainerBindingImpl fill before a rebind. It declares no binding logic of its
 * own.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.ui.fragment.MainContainerFragment;

public abstract class WsFragmentMainContainerBinding extends ViewDataBinding {

    // variables
    @Bindable
    public MainContainerFragment mContainerFragment;
    @Bindable
    public MainContainerFragment.MainContainerFragmentStates mFragmentStates;
    @Bindable
    public MainContainerFragment mHostFragment;
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final me.majiajie.pagerbottomtabstrip.PageNavigationView pageNavigationView;
    @NonNull
    public final android.view.View overlayView;

    /**
     * The views arrive already found and cast. The local field count passes straight to
     * ViewDataBinding, which sizes its observable slots from it.
     */
    public WsFragmentMainContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , me.majiajie.pagerbottomtabstrip.PageNavigationView pageNavigationView
        , android.view.View overlayView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.pageNavigationView = pageNavigationView;
        this.overlayView = overlayView;
    }
}
