package com.zennora.reader.wangshu.ui;

import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.wangshu.R;

import q4.a_2;

public class AdSplashActivity extends WsBaseActivity {
    public AdSplashActivityStates states;

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public a_2 createBinding() {
        // 91: 页面状态的绑定变量
        return new a_2(R.layout.ws_activity_ad_splash, 91, states);
    }

    @Override
    public void initState() {
    }

    public static class AdSplashActivityStates extends StateHolder {

    }
}
