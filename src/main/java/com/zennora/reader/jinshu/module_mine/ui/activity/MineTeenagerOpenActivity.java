/*
 * Handles the buttons of the teenager-mode intro page. The back frame closes the page. The open
 * button reads a stored boolean flag: if it is on, it goes straight to the teenager home page; if
 * not, it opens the password page in set mode so a password is chosen first. The click proxy is
 * made during binding setup and wired in initView, which relies on that order.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.router.RouterHelper;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * Teenager-mode intro page: back, or open the mode (set a password first; when it is on, its home page).
 */
@Route(path = "/mine/teenager/open")
public class MineTeenagerOpenActivity extends BaseActivity {
    public MineTeenagerOpenState state;
    public ClickProxy clickProxy;

    @Override
    public void initViewModel() {
        state = getActivityScopeViewModel(MineTeenagerOpenState.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_teenager_open, BR.vm, state)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initView() {
        super.initView();
        clickProxy.setOnClickListener(this::handleClick);
    }

    private void handleClick(View view) {
        int vId = view.getId();
        if (vId == R.id.mine_frame_teenager_open_back) {
            finish();
        } else if (vId == R.id.mine_tv_teenager_open_button) {
            // An absent flag counts as off and leads to password setup.
            if (MMKVUtils.getInstance().getBoolean("mmkv_common_key_young_type", false)) {
                RouterHelper.getInstance().build("/mine/teenager/main").navigation(this);
            } else {
                // Uses the same extra key as the exit flow in MineTeenagerActivity, with
                // TYPE_PASSWORD_SET in place of TYPE_PASSWORD_EXIT.
                RouterHelper.getInstance().build("/mine/teenager/password")
                        .withString("KEY_TEENAGER_PASSWORD_PAGE_TYPE", "TYPE_PASSWORD_SET")
                        .navigation(this);
            }
        }
    }

    public static class MineTeenagerOpenState extends StateHolder {
    }
}
