/*
 * Shows the teenager content list through a vertical LinearLayoutManager, with an empty state
 * holder bound as vm. The click proxy is created while the binding config is assembled and gets
 * its listener only in initView, so that order must hold. Every click it receives opens the
 * password page in exit mode.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.router.RouterHelper;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.adapter.MineTeenagerContentListAdapter;

/**
 * Teenager-mode home: its content list; the title leads to the password page that ends the mode.
 */
@Route(path = "/mine/teenager/main")
public class MineTeenagerActivity extends BaseActivity {
    public MineTeenagerStates state;
    public final MineTeenagerContentListAdapter adapter = new MineTeenagerContentListAdapter();
    public ClickProxy clickProxy;

    @Override
    public void initViewModel() {
        state = getActivityScopeViewModel(MineTeenagerStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_teenager, BR.vm, state)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.layoutManager, new LinearLayoutManager(this))
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initView() {
        // The page-type extra selects exit mode on the password page, so this key and value must
        // match what that page reads.
        clickProxy.setOnClickListener(v -> RouterHelper.getInstance().build("/mine/teenager/password")
                .withString("KEY_TEENAGER_PASSWORD_PAGE_TYPE", "TYPE_PASSWORD_EXIT").navigation(this));
    }

    /**
     * Has no fields; it only gives the layout something to bind as vm.
     */
    public static class MineTeenagerStates extends StateHolder {
    }
}
