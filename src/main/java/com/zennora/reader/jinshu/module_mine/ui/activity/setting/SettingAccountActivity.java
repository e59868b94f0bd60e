/*
 * Account settings page. The second-password row, routed through clickProxy to handleClick, opens
 * /mine/setting/second, while onBindPhone opens the login module's bind route and onBackPress
 * finishes the page. The two public methods are not registered by this class; any caller must pass
 * a View, which they ignore.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity.setting;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/setting/account")
public class SettingAccountActivity extends BaseActivity {
    public ClickProxy clickProxy;

    public SettingAccountActivityStates states;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(SettingAccountActivityStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_setting_account, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    public void onBackPress(View view){
        finish();
    }


    @Override
    public void initView() {
        super.initView();
        // Only civ_more_password reacts; any other id arriving through the proxy is ignored.
        clickProxy.setOnClickListener(this::handleClick);
    }

    private void handleClick(View view) {
        if (view.getId() == R.id.civ_more_password) {
            RouterHelper.getInstance().build("/mine/setting/second").navigation(this);
        }
    }

    public void onBindPhone(View view){
        // Started without a context argument, unlike the navigation(this) call in handleClick.
        RouterHelper.getInstance().build("/login/activity/bind").navigation();
    }



    public static class SettingAccountActivityStates extends StateHolder {

    }
}
