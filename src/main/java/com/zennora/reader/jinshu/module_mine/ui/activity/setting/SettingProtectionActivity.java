/*
 * Shows the protection settings page backed by an empty state holder. States fetched in
 * initViewModel are bound in getDataBindingConfig, which also builds the ClickProxy. initListener
 * later routes that proxy's clicks to the static onClick, so the binding step must come before it.
 * onBackPress finishes the activity.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity.setting;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/setting/protect")
public class SettingProtectionActivity extends BaseActivity {

    public SettingProtectionActivityStates states;

    public ClickProxy clickProxy;

    public static void onClick(View v) {
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {

        clickProxy = new ClickProxy();

        // The states are exposed to the layout as BR.vm and the proxy as BR.click.
        return new DataBindingConfig(R.layout.mine_activity_setting_protect, BR.vm, states)
                .addBindingParam(BR.click, clickProxy);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(SettingProtectionActivityStates.class);
    }

    public void onBackPress(View v) {
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(v -> {
            onClick(v);
        });
    }

    public static class SettingProtectionActivityStates extends StateHolder {

    }

}
