/*
 * Lets the user switch between day and night display. initViewModel fetches the activity-scoped
 * states. getDataBindingConfig binds those states and a new ClickProxy to the layout. initListener
 * then wires the back button and sends proxied clicks to onAreaClick, which updates the darkMode
 * state and asks NightModelManager to switch the theme.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity.setting;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingDarkModeBinding;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/setting/dark")
public class SettingDarkModeActivity extends BaseActivity {

    public SettingDarkModeActivityStates states;

    public ClickProxy clickProxy;

    private void onAreaClick(View view) {
        // Only the two area ids are handled, so clicks from any other view routed through the
        // proxy leave the mode unchanged.
        if (view.getId() == R.id.un_dark_area) {
            //白天模式
            states.darkMode.set(false);
            NightModelManager.getInstance().switchDayMode(this);
        } else if (view.getId() == R.id.dark_area) {
            //夜间模式
            states.darkMode.set(true);
            NightModelManager.getInstance().switchNightMode(this);
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {

        clickProxy = new ClickProxy();

        // Passes states, so initViewModel must already have run. clickProxy is created here, and
        // initListener relies on it already being set.
        return new DataBindingConfig(R.layout.mine_activity_setting_dark_mode, BR.vm, states)
                .addBindingParam(BR.click, clickProxy);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(SettingDarkModeActivityStates.class);
    }

    public void onBackPress(View v) {
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();
        ((MineActivitySettingDarkModeBinding) getBinding()).backButton.setOnClickListener(this::onBackPress);
        clickProxy.setOnClickListener(v -> {
            onAreaClick(v);
        });
    }

    /**
     * darkMode starts from NightModelManager's current mode when the holder is created, so it
     * matches the mode in effect on first opening.
     */
    public static class SettingDarkModeActivityStates extends StateHolder {

        /**
         * 是否是夜间模式
         */
        public final State<Boolean> darkMode = new State<>(NightModelManager.getInstance().isNightMode());

    }

}
