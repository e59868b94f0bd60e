/*
 * Full-screen activity that binds its layout to an empty state holder and places
 * CollectionPageFragment in the container. The intent extras are passed on to the fragment
 * unchanged.
 */
package com.zennora.reader.jinshu.homepage.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionPageFragment;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/homepage/collection/page")
public class CollectionPageActivity extends BaseActivity {

    public static class CollectionPageActivityStates extends StateHolder {

    }
    private CollectionPageActivityStates states;
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Uses the states field, so initViewModel must have assigned it before this config is
        // built, or the layout would be bound to null.
        return new DataBindingConfig(
                R.layout.homepage_activity_collection,
                BR.vm,
                states);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(CollectionPageActivityStates.class);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle args = getIntent().getExtras();
        // Replacing rather than adding keeps a single CollectionPageFragment in the container. The
        // commit is allowed after state saving, so it does not throw if this runs late.
        getSupportFragmentManager().beginTransaction()
                .replace(
                        R.id.container,
                        CollectionPageFragment.newInstance(args))
                .commitAllowingStateLoss();
    }
}
