/*
 * Renders the account-deletion steps in one activity class, picked by the PAGE_STEP intent extra
 * (default 1); the verify screen opens step 2. Step 1 needs the first agreement before moving to
 * the verify screen. Step 2 needs the coin give-up tick before opening this route again at step 3.
 * Step 3 needs the second agreement before returning to the main container with clear-top flags.
 * The tick states live in the activity-scoped holder and are changed both by text clicks in
 * handleClick and by checkbox changes through OnCheckChangeListener.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/setting/account/delete/confirm")
public class SettingAccountDeleteActivity extends BaseActivity {
    /**
     * Starts at 1 and is replaced in initData from the intent.
     */
    public int pageStep = 1;
    public SettingAccountDeleteStates states;
    public ClickProxy clickProxy;

    public OnCheckChangeListener checkChangeListener;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(SettingAccountDeleteStates.class);
    }

    @Override
    public void initData() {
        super.initData();
        pageStep = getIntent().getIntExtra("PAGE_STEP", 1);
        // 状态数据初始化
        states.pageStep.set(pageStep);
        // Only step 3 gets title1; steps 1 and 2, and any other value, share title2.
        states.title.set(getString(pageStep == 3?
                R.string.mine_setting_account_delete_title1:R.string.mine_setting_account_delete_title2));
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_setting_account_delete, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.checkChange,checkChangeListener = new OnCheckChangeListener());
    }

    @Override
    public void initView() {
        super.initView();
        clickProxy.setOnClickListener(this::handleClick);
    }

    private void handleClick(View view) {
        int vId = view.getId();
        if (vId == R.id.mine_setting_iv_account_delete_back) {
            finish();
        } else if (vId == R.id.mine_tv_setting_account_delete_next1) {
            // Boolean.TRUE.equals treats a null state value as unticked instead of failing on
            // unboxing.
            if (Boolean.TRUE.equals(states.agreeRead1Checked.get())) {
                RouterHelper.getInstance().build("/mine/setting/account/delete/verify").navigation();
            } else {
                ToastUtils.show(getString(R.string.mine_setting_account_delete_need_check));
            }
        } else if (vId == R.id.mine_tv_setting_account_delete_next2) {
            if (Boolean.TRUE.equals(states.giveUpChecked.get())) {
                // Opens a new instance of this same route at step 3 without finishing the current
                // step 2 page.
                RouterHelper.getInstance().build("/mine/setting/account/delete/confirm")
                        .withInt("PAGE_STEP", 3).navigation();
            } else {
                ToastUtils.show(getString(R.string.mine_setting_account_delete_need_give_up));
            }
        } else if (vId == R.id.mine_tv_setting_account_delete_confirm) {
            if (Boolean.TRUE.equals(states.agreeRead2Checked.get())) {
                // Clear-top with single-top unwinds every deletion page above the main container
                // when that container is in the back stack.
                RouterHelper.getInstance().build("/main/activity/container")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
            } else {
                ToastUtils.show(getString(R.string.mine_setting_account_delete_need_check));
            }
        } else if (vId == R.id.mine_tv_setting_account_delete_give_up) {
            finish();
        } else if (vId == R.id.mine_tv_setting_account_delete_give_up_coin) {
            // Only ever sets true; unlike the read toggles, tapping again does not untick.
            states.giveUpChecked.set(true);
        } else if (vId == R.id.mine_tv_setting_account_delete_read1) {
            // Toggles the value. For example, false equals FALSE, so it becomes true; true, or
            // null, becomes false.
            states.agreeRead1Checked.set(Boolean.FALSE.equals(states.agreeRead1Checked.get()));
        } else if (vId == R.id.mine_tv_setting_account_delete_read2) {
            states.agreeRead2Checked.set(Boolean.FALSE.equals(states.agreeRead2Checked.get()));
        }
    }

    public static class SettingAccountDeleteStates extends StateHolder {
        public State<Integer> pageStep = new State<>(0);
        public State<String> title = new State<>("");
        public State<Integer> counter = new State<>(0);
        public State<Boolean> giveUpChecked = new State<>(false);
        public State<Boolean> agreeRead1Checked = new State<>(false);
        public State<Boolean> agreeRead2Checked = new State<>(false);
    }

    /**
     * An inner, non-static class, so it can write to the activity's states. agree1 feeds
     * agreeRead1Checked and agree3 feeds agreeRead2Checked, the same states the read-text clicks
     * toggle.
     */
    public class OnCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.mine_cb_setting_account_delete_agree1) {
                states.agreeRead1Checked.set(isChecked);
            } else if (buttonView.getId() == R.id.mine_cb_setting_account_delete_agree3) {
                states.agreeRead2Checked.set(isChecked);
            }
        }
    }
}
