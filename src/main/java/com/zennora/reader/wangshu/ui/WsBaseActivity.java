package com.zennora.reader.wangshu.ui;

import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.utils.AppUtils;

public abstract class WsBaseActivity extends BaseActivity {
    public String sourceId;

    /**
     * True only when the running app is JINSHU.
     */
    public boolean isJinshuApp() {
        return AppUtils.getCurrentApp() == AppUtils.APP.JINSHU;
    }
}
