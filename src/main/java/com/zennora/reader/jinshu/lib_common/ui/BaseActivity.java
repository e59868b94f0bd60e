/*
 * Base for the app's data-binding activities: onCreate injects route extras, lets the parent build
 * the page, then calls four empty hooks that subclasses override, always in the same fixed order.
 */
package com.zennora.reader.jinshu.lib_common.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.zennora.reader.jinshu.lib_common.router.RouterHelper;
import com.kunminx.architecture.ui.page.DataBindingActivity;

/**
 * The app's page activity: fills its @Autowired fields from the route's extras and, once the bound
 * layout is set, runs the setup hooks initView, initListener, initObserver and initData in that order.
 */
public abstract class BaseActivity extends DataBindingActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the extras are already in the fields when the
        // parent's setup and the hooks read them; without an AutowiredService the fields keep
        // their defaults.
        AutowiredService autowired = RouterHelper.getInstance().navigation(AutowiredService.class);
        if (autowired != null) autowired.autowire(this);
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        initObserver();
        initData();
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initObserver() {
    }

    public void initData() {
    }

    /** Page code used in the statistics of this page. */
    public String getPageCode() {
        return "";
    }

    protected <T extends ViewModel> T getActivityScopeViewModel(@NonNull Class<T> modelClass) {
        // Keyed by class in this activity's store, so repeated calls and fragments asking at
        // activity scope get the same instance.
        return new ViewModelProvider(this).get(modelClass);
    }
}
