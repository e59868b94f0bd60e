/*
 * Settings page whose row clicks pass through clickProxy to handleClick, which opens the
 * permission, account, notification, protection or dark-mode settings route. onBackPress and
 * onCommonThirdTextClick are public methods taking a View. The latter tells rows apart by their
 * displayed text; for the copy label it puts a fixed mail string on the clipboard and shows a
 * toast.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/setting/about")
public class SettingAboutActivity extends BaseActivity {

    public SettingAboutActivityStates states;

    public ClickProxy clickProxy;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(SettingAboutActivityStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // clickProxy is created here and only receives its listener in initView.
        return new DataBindingConfig(R.layout.mine_activity_setting_about, BR.vm, states).addBindingParam(BR.click, clickProxy = new ClickProxy());
    }


    public void onBackPress(View view){
        finish();
    }

    /**
     * Branches on the exact visible text, so changing the label string ("点击复制", tap to copy) stops
     * this branch from matching.
     */
    public void onCommonThirdTextClick(View view){
        TextView  tv = (TextView) view;
        if (tv.getText().equals("点击复制")) {
            ClipboardManager cmb = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
            //创建ClipData对象
            //第一个参数只是一个标记，随便传入。
            //第二个参数是要复制到剪贴板的文本。
            ClipData clipData = ClipData.newPlainText("Label", "support@mail.example");
            //传入clipData对象.
            cmb.setPrimaryClip(clipData);

            ToastUtils.show("邮箱已复制");

        }else if(tv.getText().equals("点击加群")) {

        }

    }

    @Override
    public void initView() {
        super.initView();
        clickProxy.setOnClickListener(this::handleClick);
    }

    private void handleClick(View view) {
        if (view.getId() == R.id.civ_permission_center) {
            // Each settings page is started with this activity passed as the context.
            RouterHelper.getInstance().build("/mine/setting/permission").navigation(this);
        } else if (view.getId() == R.id.civ_account_safe) {
            RouterHelper.getInstance().build("/mine/setting/account").navigation(this);
        } else if (view.getId() == R.id.civ_notify_setting) {
            RouterHelper.getInstance().build("/mine/setting/notification").navigation(this);
        } else if (view.getId() == R.id.civ_right_protect) {
            RouterHelper.getInstance().build("/mine/setting/protect").navigation(this);
        } else if (view.getId() == R.id.civ_dark_mode) {
            RouterHelper.getInstance().build("/mine/setting/dark").navigation(this);
        }
    }

    public static class SettingAboutActivityStates extends StateHolder {
    }
}
