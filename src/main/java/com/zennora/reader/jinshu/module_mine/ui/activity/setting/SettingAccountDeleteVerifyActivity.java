/*
 * Verification step of account deletion. The get-code control starts a one-per-second countdown
 * that rewrites the button text, and the text watcher opens the deletion confirm route at step 2
 * once six characters are entered. The Disposable field also works as a running flag: while it is
 * non-null, further get-code taps return early, and onDestroy disposes it so the timer stops with
 * the page.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/setting/account/delete/verify")
public class SettingAccountDeleteVerifyActivity extends BaseActivity {
    public ClickProxy clickProxy;
    public EditTextChangeProxy editTextChangeProxy;
    public SettingAccountDeleteVerifyState states;

    public Disposable timerDisposable;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(SettingAccountDeleteVerifyState.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_setting_account_delete_verify, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.editChange, editTextChangeProxy = new EditTextChangeProxy());
    }

    @Override
    public void initData() {
        super.initData();
        states.code.set("0000");
        states.buttonText.set(getString(R.string.mine_setting_account_delete_verify_get));
    }

    @Override
    public void initView() {
        super.initView();
        clickProxy.setOnClickListener(this::handleClick);
        editTextChangeProxy.setWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts on length alone, starting with the sixth character; the typed content
                // itself is not checked.
                if (s.length() >= 6) {
                    RouterHelper.getInstance().build("/mine/setting/account/delete/confirm")
                            .withInt("PAGE_STEP", 2).navigation();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void handleClick(View view) {
        int vId = view.getId();
        if (vId == R.id.mine_setting_iv_account_delete_verify_back) {
            finish();
        } else if (vId == R.id.mine_setting_tv_account_delete_verify_get) {
            // A non-null disposable means a countdown is running, so repeat taps don't start a
            // second timer.
            if (timerDisposable != null) {
                return;
            }
            // Shows 60 straight away; the interval's first tick, with delay 0, sets the same text.
            states.buttonText.set(getString(R.string.mine_setting_account_delete_verify_retry, 60));
            // With no scheduler given, Observable.interval emits on RxJava's computation
            // scheduler, so accept runs off the main thread.
            timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long tick) {
                    // Tick n shows 60 - n: tick 0 shows 60 and tick 60 shows 0. Tick 61 gives -1,
                    // which restores the get text and ends the timer about 61 seconds after the
                    // tap.
                    long leftTime = 60 - tick;
                    states.buttonText.set(getString(R.string.mine_setting_account_delete_verify_retry, leftTime));
                    if (leftTime < 0) {
                        states.buttonText.set(getString(R.string.mine_setting_account_delete_verify_get));
                        // Clearing the field after dispose lets the next tap start a fresh
                        // countdown.
                        timerDisposable.dispose();
                        timerDisposable = null;
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running when the page is destroyed.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }


    public static class SettingAccountDeleteVerifyState extends StateHolder {
        public State<String> buttonText = new State<>("");
        public State<String> code = new State<>("");
    }
}
