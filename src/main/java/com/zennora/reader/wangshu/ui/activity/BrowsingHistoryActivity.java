/*
 * Full watch-history page. A back icon sits over a CommonCardFragment, which is placed in the
 * fl_history container with the history type string. Every click routed through the proxy closes
 * the page, and the states holder carries no fields.
 */
package com.zennora.reader.wangshu.ui.activity;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.fragment.CommonCardFragment;

/**
 * The full watch history: a back icon over the history card list.
 */
public class BrowsingHistoryActivity extends BaseActivity {
    public HistoryActivityStates states;
    public ClickProxy clickProxy;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(HistoryActivityStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_activity_history, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initView() {
        super.initView();
        // Any view routed through the proxy finishes the page, whatever its id.
        clickProxy.setOnClickListener(v -> finish());
        // Replaces the container's content on each initView. The type string selects which list
        // the fragment shows.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_history, CommonCardFragment.newInstance("TYPE_HISTORY"))
                .commit();
    }

    public static class HistoryActivityStates extends StateHolder {
    }
}
