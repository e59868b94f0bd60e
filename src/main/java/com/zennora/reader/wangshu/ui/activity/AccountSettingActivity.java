/*
 * Account settings page. It shows the user id and the installed version, and it offers the
 * recommend switch, feedback, agreement pages and the support dialer. The delete-account entry
 * appears only for signed-in users. Clicks from the layout and from the personal row go through
 * one ClickProxy to handleClick. The switch reports through this activity's onCheckedChanged,
 * which writes the choice straight to MMKV.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.router.RouterHelper;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.databinding.WsActivityAccountSettingBinding;

/**
 * Account settings of the mine tab: user id, recommend switch, feedback, agreements, version and
 * the entry to account deletion (signed-in users only).
 */
public class AccountSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public AccountSettingState states;
    public ClickProxy clickProxy;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(AccountSettingState.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The activity is passed as the listener variable, and it implements
        // OnCheckedChangeListener. clickProxy is created here, before initView uses it.
        return new DataBindingConfig(R.layout.ws_activity_account_setting, BR.vm, states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initView() {
        super.initView();
        states.name.set(UserAccountUtils.getUserId());
        try {
            // Reads the installed package's versionName. Any failure leaves the subtitle empty
            // instead of ending the page.
            states.subtitle.set(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            states.subtitle.set("");
        }
        // Login is read once when the page opens. A login change made while the page stays open
        // does not show until it is reopened.
        states.showDeleteAccount.set(UserAccountUtils.isLogin());
        clickProxy.setOnClickListener(this::handleClick);
        ((WsActivityAccountSettingBinding) getBinding()).llPersonal.setOnClickListener(clickProxy);
    }

    private void handleClick(View view) {
        int vId = view.getId();
        if (vId == R.id.ws_mine_iv_back) {
            finish();
        } else if (vId == R.id.ws_mine_tv_delete_account) {
            startActivity(new Intent(this, AccountDeleteActivity.class));
        } else if (vId == R.id.ws_mine_ll_timely_feedback) {
            RouterHelper.getInstance().build("/ui/feedback").navigation(this);
        } else if (vId == R.id.ws_mine_ll_user_agreement) {
            openUrl("https://agreement.example/static/read/i/tot_user_agreement.html?package=xiangting");
        } else if (vId == R.id.ws_mine_ll_user_privacy || vId == R.id.ws_mine_ll_personal || vId == R.id.ll_personal) {
            openUrl("https://agreement.example/static/read/i/tot_privacy.html?package=xiangting");
        } else if (vId == R.id.ws_mine_ll_channel) {
            openUrl("https://agreement.example/static/read/i/tot_sdk.html?package=xiangting");
        } else if (vId == R.id.ws_mine_ll_support || vId == R.id.ws_mine_ll_support_detail) {
            // ACTION_DIAL opens the dialer with the contact number filled in. It does not place
            // the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.ws_mine_number_contact))));
        }
    }

    /** The agreement links of the mine page's settings drawer. */
    private void openUrl(String url) {
        // Hands the link to whatever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every toggle is written at once. Nothing else on the page changes with it.
        MMKVUtils.getInstance().putBoolean("mmvk_key_ws_recommend_switch", isChecked);
    }

    public static class AccountSettingState extends StateHolder {
        public final State<String> name = new State<>("");
        public final State<String> subtitle = new State<>("");
        public final State<Boolean> showDeleteAccount = new State<>(false);
    }
}
