/*
 * Splash page that only binds the ad splash layout to its empty state holder under the vm
 * variable. It returns no page title, and initViewModel does no setup.
 */
package com.zennora.reader.wangshu.ui;

import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class AdSplashActivity extends WsBaseActivity {
    public AdSplashActivityStates states;

    public String getPageTitle() {
        return null;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // 91: 页面状态的绑定变量
        return new DataBindingConfig(R.layout.ws_activity_ad_splash, BR.vm, states);
    }

    @Override
    public void initViewModel() {
    }

    public static class AdSplashActivityStates extends StateHolder {

    }
}
