/*
 * Pages extend this fragment and override the empty hooks, which the lifecycle callbacks call in a
 * fixed order. The initialized flag belongs to the current view: onViewCreated sets it, and
 * dispatchShown uses it to run onLazyInit once. dispatchShown is reached from onResume or from
 * unhiding while resumed. onDestroyView clears the flag, so a new view runs the lazy hook again.
 * View models come from the fragment's own store, the host activity's store, or one static store
 * shared by all fragments.
 */
package com.zennora.reader.jinshu.lib_common.ui;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.zennora.reader.jinshu.lib_common.router.RouterHelper;
import com.kunminx.architecture.ui.page.DataBindingFragment;

/**
 * The app's page fragment: @Autowired fields filled from the route's arguments, view models by scope, the setup
 * hooks run once the view exists (initArguments, initView, initListener, initObserver, initData, onSyncTabs), an
 * optional lazy first-visible hook and a back callback, disabled until a page enables it, that hands back presses
 * to onBackPressed.
 */
public abstract class BaseFragment extends DataBindingFragment {

    /**
     * Static and never cleared here, so application-scope view models live as long as the process;
     * NewInstanceFactory needs each class to have a public no-argument constructor.
     */
    private static final ViewModelStore APPLICATION_STORE = new ViewModelStore();

    protected OnBackPressedCallback mBackPressedCallback;
    private boolean initialized;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AutowiredService autowired = RouterHelper.getInstance().navigation(AutowiredService.class);
        // Injected before super.onCreate so the @Autowired fields hold the arguments before any
        // later setup reads them.
        if (autowired != null) autowired.autowire(this);
        super.onCreate(savedInstanceState);
        mBackPressedCallback = new OnBackPressedCallback(isBackInterceptEnabled()) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed();
            }
        };
        // Added with this fragment as lifecycle owner: the dispatcher only calls it while the
        // fragment is started, and drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, mBackPressedCallback);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArguments();
        initView();
        initListener();
        initObserver();
        initData();
        onSyncTabs();
        // Without lazy init the flag is true at once, so dispatchShown never calls onLazyInit;
        // with it, the flag stays false until the first show.
        initialized = !isLazyEnabled();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not resume it, so this call covers reappearing; a
        // fragment unhidden while paused waits for onResume instead.
        if (!hidden && isResumed()) dispatchShown();
    }

    private void dispatchShown() {
        if (isFragmentHidden() || getView() == null) return;
        if (!initialized) {
            initialized = true;
            onLazyInit();
        }
        onVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initialized = false;
    }

    public void initArguments() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initObserver() {
    }

    public void initData() {
    }

    /** Last setup hook: pages request the tab and switcher configs they show. */
    public void onSyncTabs() {
    }

    /** Whether onLazyInit waits for the page to be first shown. */
    public boolean isLazyEnabled() {
        return false;
    }

    /** Runs once per view, the first time the page is shown, when lazy init is enabled. */
    public void onLazyInit() {
    }

    /** Runs each time the page is shown (resumed and not hidden). */
    public void onVisible() {
    }

    /** Whether back presses come to onBackPressed from the start (pages may enable it later). */
    public boolean isBackInterceptEnabled() {
        return false;
    }

    /** Back press while mBackPressedCallback is enabled; by default hands it on to the activity. */
    public void onBackPressed() {
        // Disabling first stops the dispatcher from calling this callback again in a loop; it then
        // stays off until a page re-enables it.
        mBackPressedCallback.setEnabled(false);
        mActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    /** Page code used in the statistics of this page. */
    public String getPageCode() {
        return "";
    }

    /** A book's collect status changed elsewhere; feed pages showing that book update it. */
    public void onCollectStatusChanged(long bookId, int status) {
    }

    public boolean isFragmentHidden() {
        return isHidden();
    }

    /** The lazy init (or, without it, the view setup) has run for the current view. */
    public boolean isInitialized() {
        return initialized;
    }

    public boolean isFragmentAlive() {
        return isAdded() && !isDetached() && mActivity != null && !mActivity.isFinishing()
                && !mActivity.isDestroyed();
    }

    public boolean isPageVisible() {
        return isFragmentAlive() && isResumed() && !isFragmentHidden();
    }

    protected <T extends ViewModel> T getFragmentScopeViewModel(@NonNull Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    protected <T extends ViewModel> T getActivityScopeViewModel(@NonNull Class<T> modelClass) {
        // Stored in the host activity, so every fragment of that activity gets the same instance.
        return new ViewModelProvider(mActivity).get(modelClass);
    }

    protected <T extends ViewModel> T getApplicationScopeViewModel(@NonNull Class<T> modelClass) {
        return new ViewModelProvider(APPLICATION_STORE, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
    }
}
