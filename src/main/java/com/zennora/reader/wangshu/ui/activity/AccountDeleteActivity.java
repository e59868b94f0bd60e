/*
 * Account log-off notice page. The agreed flag is the only state. Tapping the agreement row
 * toggles it, and the confirm button moves on to the code-check page only while the flag is true.
 * Otherwise a toast asks the user to tick the box.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.content.Intent;
import android.view.View;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.R;

/**
 * Log-off notice: the user must tick the agreement before going on to the code check.
 */
public class AccountDeleteActivity extends BaseActivity {
    public AccountDeleteStates states;
    public ClickProxy clickProxy;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(AccountDeleteStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // clickProxy is assigned only here, and initView dereferences it, so this method must have
        // run before initView.
        return new DataBindingConfig(R.layout.ws_activity_setting_account_delete, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initView() {
        super.initView();
        clickProxy.setOnClickListener(this::handleClick);
    }

    private void handleClick(View view) {
        int vId = view.getId();
        // Both the back icon and the give-up text just close the page.
        if (vId == R.id.ws_setting_iv_account_delete_back || vId == R.id.ws_tv_setting_account_delete_give_up) {
            finish();
        } else if (vId == R.id.ws_layout_account_delete_agree) {
            // Flips the flag. Boolean.TRUE.equals treats null as false, so a null value flips to
            // true.
            states.agreed.set(!Boolean.TRUE.equals(states.agreed.get()));
        } else if (vId == R.id.ws_tv_setting_account_delete_confirm) {
            // The null-safe check means only an explicit true lets the user continue.
            if (Boolean.TRUE.equals(states.agreed.get())) {
                startActivity(new Intent(this, AccountDeleteVerifyActivity.class));
            } else {
                ToastUtils.show(getString(R.string.ws_account_delete_need_check));
            }
        }
    }

    public static class AccountDeleteStates extends StateHolder {
        /**
         * Starts unticked, so a fresh page always needs a tap on the agreement row first.
         */
        public final State<Boolean> agreed = new State<>(false);
    }
}
