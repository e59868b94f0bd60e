/*
 * Shows a password-reset screen with two exits driven by clickProxy. The back control finishes it.
 * The close control opens the teenager main route with clear-top and single-top flags, which also
 * removes the pages above that screen when it is already in the back stack.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/teenager/password/reset")
public class MineTeenagerPasswordResetActivity extends BaseActivity {
    public MineTeenagerPasswordResetState states;
    public ClickProxy clickProxy;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(MineTeenagerPasswordResetState.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // clickProxy is assigned here, so initView, which sets its listener, has to run after this
        // method.
        return new DataBindingConfig(R.layout.mine_activity_teenager_password_reset, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initView() {
        super.initView();
        clickProxy.setOnClickListener(this::handleClick);
    }

    private void handleClick(View view) {
        int vId = view.getId();
        if (vId == R.id.mine_frame_teenager_password_reset_back) {
            finish();
        } else if (vId == R.id.mine_iv_teenager_password_reset_close) {
            RouterHelper.getInstance().build("/mine/teenager/main")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
        }
    }


    /**
     * Empty; the layout still receives it as the vm binding.
     */
    public static class MineTeenagerPasswordResetState extends StateHolder {

    }
}
