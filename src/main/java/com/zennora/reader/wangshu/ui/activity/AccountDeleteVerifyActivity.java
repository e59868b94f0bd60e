/*
 * Log-off code check. The user taps to have a code sent, types it in and submits. A text watcher
 * keeps the code field and the enabled flag up to date, and submit hands the parsed code to
 * AccountDeleteRequester. The delete-result observer, registered in initView, handles the reply.
 * On success it clears the stored login, token and server device id, starts a fresh device sign-in
 * whose user info is posted on the bus, and returns to the main container.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.data.api.LoginService;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.router.RouterHelper;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.repository.DeviceAuthRepository;
import com.zennora.reader.wangshu.domain.request.AccountDeleteRequester;

/**
 * Log-off code check: sends the code, and applies the log-off with the code typed in. On success
 * the user is signed out and the app returns to its main page.
 */
public class AccountDeleteVerifyActivity extends BaseActivity {
    public AccountDeleteVerifyStates states;
    public ClickProxy clickProxy;
    public EditTextChangeProxy editTextChangeProxy;
    public AccountDeleteRequester requester;
    /**
     * Trimmed text of the code field, kept current by the watcher. It starts empty, which matches
     * enabled starting false.
     */
    public String code = "";

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(AccountDeleteVerifyStates.class);
        // The requester is activity-scoped, so the observer below sees results for the requests
        // made from this page.
        requester = getActivityScopeViewModel(AccountDeleteRequester.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_activity_account_delete_verify, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.textChanged, editTextChangeProxy = new EditTextChangeProxy());
    }

    @Override
    public void initView() {
        super.initView();
        // account holds the label of the get-code button. It starts with the get-code text and
        // switches to the sent text after a tap.
        states.account.set(getString(R.string.ws_account_delete_get_code));
        clickProxy.setOnClickListener(this::handleClick);
        editTextChangeProxy.setWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code = s.toString().trim();
                // Submit turns on at four or more characters after trimming. For example, " 1234 "
                // becomes "1234" (length 4) and enables it, while "123" leaves it off.
                states.enabled.set(code.length() >= 4);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        requester.getDeleteResult().observe(this, result -> {
            // Only the success status signs the user out. Failures leave the stored login as it
            // is.
            if (result.getStatus().isSuccess()) {
                UserAccountUtils.setLoggedIn(false);
                UserAccountUtils.setToken("");
                // Clears the login flag, token and server device id before the new device sign-in
                // starts, so that sign-in begins without them.
                UserAccountUtils.setServerDeviceId("");
                ToastUtils.show(getString(R.string.ws_account_delete_done));
                // The device signs in as at the app's first start; the pages that follow the user hear of the new one.
                DeviceAuthRepository.getInstance().deviceAuth(false, auth -> RetrofitClient.getInstance().createService(LoginService.class).getUserInfo()
                        .compose(RxAdapter.<BaseResponse<UserInfo>>schedulersTransformer()).compose(RxAdapter.<UserInfo>handleResult())
                        .subscribe(info -> LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class).postValue(info), e -> { }));
                // CLEAR_TOP with SINGLE_TOP brings an existing main container to the front and
                // drops the pages above it, instead of stacking a new copy.
                RouterHelper.getInstance().build("/main/activity/container")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
                finish();
            } else if (result.getData() != null) {
                ToastUtils.show(result.getData().message);
            } else {
                ToastUtils.show(getString(R.string.ws_account_delete_failed));
            }
        });
    }

    private void handleClick(View view) {
        if (view.getId() == R.id.ws_iv_account_delete_verify_back) {
            finish();
        } else if (view.getId() == R.id.ws_tv_account_delete_verify_get) {
            // The label switches as soon as the request is sent, before any reply comes back.
            requester.sendVerifyCode();
            states.account.set(getString(R.string.ws_account_delete_code_sent));
        } else if (view.getId() == R.id.ws_tv_account_delete_verify_submit) {
            // Checks the same flag the watcher sets, so a tap with fewer than four characters does
            // nothing.
            if (Boolean.TRUE.equals(states.enabled.get())) {
                requester.requestDelete(Integer.parseInt(code));
            }
        }
    }

    public static class AccountDeleteVerifyStates extends StateHolder {
        public final State<Boolean> enabled = new State<>(false);
        public final State<String> account = new State<>("");
    }
}
