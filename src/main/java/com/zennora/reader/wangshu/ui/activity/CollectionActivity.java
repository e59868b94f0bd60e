/*
 * Drama player shell. It binds an empty StateHolder to the collection layout and places a
 * CollectionFragment in its container. That fragment is built from the full set of intent extras,
 * so the router call that opens this page must supply them.
 */
package com.zennora.reader.wangshu.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.WsBaseActivity;
import com.zennora.reader.wangshu.ui.fragment.CollectionFragment;

/**
 * Drama player page: hosts CollectionFragment, which reads feed_id, collection_id and param_from
 * from the intent extras.
 */
@Route(path = "/ws/collecton/container")
public class CollectionActivity extends WsBaseActivity {

    public StateHolder states;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(StateHolder.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_activity_collection, BR.vm, states);
    }

    @Override
    public void initView() {
        super.initView();
        // All extras are forwarded unchanged, or null if there were none. commitAllowingStateLoss
        // lets the commit go through even after state was saved, though the change can then be
        // lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, CollectionFragment.newInstance(getIntent().getExtras()))
                .commitAllowingStateLoss();
    }
}
