/*
 * Shows the settings screen and sends each tapped settings row to its own page through the router.
 * The activity's hooks must run in a fixed order. initViewModel obtains the state holder.
 * getDataBindingConfig binds that holder and creates the click proxy. initView then attaches the
 * click listener to the proxy, so it would fail if it ran before the proxy exists. A tap on a view
 * whose id matches none of the rows does nothing.
 */
package com.zennora.reader.jinshu.module_mine;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/container/setting")
public class SettingActivity extends BaseActivity {

    public SettingActivityStates settingStates;
    /**
     * Created inside getDataBindingConfig and given its listener only later in initView, so it is
     * null until the binding config has been built.
     */
    public ClickProxy clickProxy;

    /**
     * view click事件
     */
    private void onSettingItemClick(View view) {
        // Each branch compares the clicked view's id with one settings row and opens the matching
        // route, using this activity as the navigation context. Ids not listed here fall through
        // with no action.
        if (view.getId() == R.id.civ_permission_center) {
            // 跳转到权限设置
            RouterHelper.getInstance().build("/mine/setting/permission").navigation(this);
        } else if (view.getId() == R.id.civ_account_safe) {
            // 跳转到账户安全
            RouterHelper.getInstance().build("/mine/setting/account").navigation(this);
        } else if (view.getId() == R.id.civ_notify_setting) {
            // 通知设置
            RouterHelper.getInstance().build("/mine/setting/notification").navigation(this);
        } else if (view.getId() == R.id.civ_right_protect) {
            // 权益保护
            RouterHelper.getInstance().build("/mine/setting/protect").navigation(this);
        } else if (view.getId() == R.id.civ_dark_mode) {
            // 深色模式
            RouterHelper.getInstance().build("/mine/setting/dark").navigation(this);
        } else if (view.getId() == R.id.civ_about) {
            // 关于
            RouterHelper.getInstance().build("/mine/setting/about").navigation(this);
        } else if (view.getId() == R.id.civ_teen_mode) {
            // 青少年模式
            RouterHelper.getInstance().build("/mine/teenager/open").navigation(this);
        }
    }

    @Override
    public void initViewModel() {
        // Must run before getDataBindingConfig, which passes settingStates into the binding as BR.vm.
        settingStates = getActivityScopeViewModel(SettingActivityStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_setting, BR.vm, settingStates)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initView() {
        super.initView();
        SettingActivity settingActivity = this;
        // Every click that the layout sends through the proxy bound as BR.click ends up in
        // onSettingItemClick.
        clickProxy.setOnClickListener((v) -> {
            settingActivity.onSettingItemClick(v);
        });
    }

    /**
     * Takes a View so that it fits the shape of a click handler; the view itself is ignored and
     * the screen simply closes.
     */
    public void onBackPress(View view) {
        finish();
    }

    /**
     * Holds no state of its own; it gives the binding a view model to pass as BR.vm.
     */
    public static class SettingActivityStates extends StateHolder {

    }
}
