/*
 * A login page that works in four modes kept in a shared state holder: SMS login, password login,
 * password recovery by SMS, and setting a new password. getDataBindingConfig creates the text and
 * click proxies, and initView attaches watchers to them, so it must run first. Each watcher copies
 * its field's text into a plain String in the states, then recomputes whether the next button is
 * enabled for the current mode. Clicks are dispatched by view id; the next button sends the
 * request that fits the mode, and recovery moves on to set-password mode after a successful SMS
 * login. Keyboard visibility is tracked separately through configuration changes and global layout
 * passes.
 */
package com.zennora.reader.jinshu.module_login.ui;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_login.BR;
import com.zennora.reader.jinshu.module_login.R;
import com.zennora.reader.jinshu.module_login.utils.CountDownTimeUtil;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/login/activity/other")
public class OtherActivity extends BaseActivity {

    /**
     * Assigned in initViewModel; the layout receives it through the BR.states binding slot.
     */
    public OtherActivityStates states;
    /**
     * The five text proxies stay null until getDataBindingConfig assigns them in its builder
     * chain.
     */
    public EditTextChangeProxy smsPhoneProxy;
    public EditTextChangeProxy smsCodeProxy;
    public EditTextChangeProxy loginPhoneProxy;
    public EditTextChangeProxy loginSecretProxy;
    public EditTextChangeProxy newSecretProxy;
    /**
     * One click proxy serves every clickable view; onClick tells them apart by view id.
     */
    public ClickProxy clickProxy;
    /**
     * Created lazily on the first valid send-code click and reused after that, so it may still be
     * null at onDestroy.
     */
    public CountDownTimeUtil countDownTimer;


    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Each proxy is assigned inside the builder chain, so these fields are set only once this
        // method has run, and initView then installs watchers on the same instances.
        return new DataBindingConfig(R.layout.other_activity, BR.states, states)
                .addBindingParam(BR.smsPhoneProxy, smsPhoneProxy = new EditTextChangeProxy())
                .addBindingParam(BR.smsCodeProxy, smsCodeProxy = new EditTextChangeProxy())
                .addBindingParam(BR.loginPhoneProxy, loginPhoneProxy = new EditTextChangeProxy())
                .addBindingParam(BR.loginSecretProxy, loginSecretProxy = new EditTextChangeProxy())
                .addBindingParam(BR.newSecretProxy, newSecretProxy = new EditTextChangeProxy())
                .addBindingParam(BR.clickProxy,clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(OtherActivityStates.class);
    }

    public void onBackPress(View view) {
        finish();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // keyboardVisible is set to false when the configuration reports the keyboard not hidden,
        // so the state actually holds true when the keyboard is hidden. Other keyboardHidden
        // values leave it unchanged.
        switch (newConfig.keyboardHidden) {
            case Configuration.KEYBOARDHIDDEN_NO:
                states.keyboardVisible.set(false);
                break;
            case Configuration.KEYBOARDHIDDEN_YES:
                states.keyboardVisible.set(true);
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers pages closed before any code was requested; both calls go to the
        // same lazily created timer.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 注册全局布局变化监听器
        View content = getWindow().getDecorView().findViewById(android.R.id.content);
        // A new listener is added on each onResume, and every one recomputes the state from the
        // decor content view's visible frame.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This is recomputed on every global layout pass, so it follows soft-keyboard
                // changes that onConfigurationChanged never reports.
                // State notifies even when the value is unchanged, and the rebind moves the next
                // button, which lays out again: set only on a change, or this never settles.
                boolean hidden = !isKeyboardShown(OtherActivity.this, content);
                if (getStates(OtherActivity.this).keyboardVisible.get() != hidden) {
                    getStates(OtherActivity.this).keyboardVisible.set(hidden);
                }
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        // The lambda forwards to the private onClick so that a single method handles every bound
        // view.
        clickProxy.setOnClickListener(v -> onClick(v));
        // Only afterTextChanged has a body in each of the five watchers. Each one stores the whole
        // current text in its own String field and then recomputes nextEnabled.
        smsPhoneProxy.setWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null){
                    // smsPhone and smsCode are shared by SMS login and password recovery, so text
                    // typed in one mode carries over to the other.
                    getStates(OtherActivity.this).smsPhone = s.toString();
                    refreshStateFromActivity(OtherActivity.this);
                }

            }
        });
        smsCodeProxy.setWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null){
                    getStates(OtherActivity.this).smsCode = s.toString();
                    refreshStateFromActivity(OtherActivity.this);
                }

            }
        });
        loginPhoneProxy.setWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null){
                    getStates(OtherActivity.this).loginPhone = s.toString();
                    refreshStateFromActivity(OtherActivity.this);
                }

            }
        });

        loginSecretProxy.setWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null){
                    getStates(OtherActivity.this).loginSecret = s.toString();
                    refreshStateFromActivity(OtherActivity.this);
                }

            }
        });

        newSecretProxy.setWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null){
                    getStates(OtherActivity.this).newSecret = s.toString();
                    refreshStateFromActivity(OtherActivity.this);
                }

            }
        });
    }

    public static void refreshStateFromActivity(OtherActivity activity){
        activity.updateNextEnabled();
    }

    /**
     * Recomputes the next button's state from the current mode and the String fields. A mode not
     * matched here leaves nextEnabled as it was.
     */
    public final void updateNextEnabled(){
        if (states.statusType.get() == OtherActivity.StatusType.LOGIN_SECRET){
            // Example: phone "13800000000" (11 characters) with a 1-character password enables the
            // button, while a 10-digit phone keeps it disabled however long the password is.
            if (states.loginPhone.length() == 11 && states.loginSecret.length() > 0){
                states.nextEnabled.set(true);
            }else {
                states.nextEnabled.set(false);
            }
        }else if (states.statusType.get() == OtherActivity.StatusType.LOGIN_SMS){
            // Only lengths are checked, not digits: an 11-character phone and a code of exactly 6
            // characters, for example "123456", enable the button, and a 5-character code does
            // not.
            if (states.smsPhone.length() == 11 && states.smsCode.length() == 6){
                states.nextEnabled.set(true);
            }else {
                states.nextEnabled.set(false);
            }
        }else if (states.statusType.get() == OtherActivity.StatusType.FIND_SECRET){
            // Recovery uses the same rule and fields as SMS login, because its first step is an
            // SMS login.
            if (states.smsPhone.length() == 11 && states.smsCode.length() == 6){
                states.nextEnabled.set(true);
            }else {
                states.nextEnabled.set(false);
            }
        }else if (states.statusType.get() == OtherActivity.StatusType.CHANGE_SECRET){
            // The new password may be 6 to 10 characters inclusive: 6 and 10 pass, while 5 and 11
            // fail.
            if (states.newSecret.length() <= 10 && states.newSecret.length() >= 6){
                states.nextEnabled.set(true);
            }else {
                states.nextEnabled.set(false);
            }
        }
    }

    public static OtherActivityStates getStates(OtherActivity activity){
        return activity.states;
    }

    private void onClick(View view){
        // Ids are compared in order, and the first match handles the click.
        if (view.getId() == R.id.apply_layer){
            states.agreeChecked.set(!states.agreeChecked.get());
        }else if (view.getId() == R.id.hide_show_secret){
            states.secretVisible.set(!states.secretVisible.get());
            // The toggle runs first, so a true secretVisible selects the masking method and false
            // shows the plain text. The initial pair is true with the masking method, so the field
            // starts masked.
            if (states.secretVisible.get()){
                states.secretTransformation.set(PasswordTransformationMethod.getInstance());
            }else {
                states.secretTransformation.set(HideReturnsTransformationMethod.getInstance());
            }
        }else if (view.getId() == R.id.hide_show_secret_new){
            states.newSecretVisible.set(!states.newSecretVisible.get());
            if (states.newSecretVisible.get()){
                states.newSecretTransformation.set(PasswordTransformationMethod.getInstance());
            }else {
                states.newSecretTransformation.set(HideReturnsTransformationMethod.getInstance());
            }
        }else if (view.getId() == R.id.send_id_and_hint){
            // The phone length is checked here as well, since the send-code button does not depend
            // on nextEnabled.
            if (states.smsPhone.length() != 11){
                ToastUtils.show("手机号应为11位");
            }else {
                // 60 000 ms in total with a 1000 ms tick, bound to sendCodeEnabled and
                // sendCodeText. Later clicks reuse the same timer and restart it.
                if (countDownTimer == null){
                    countDownTimer = new CountDownTimeUtil(60 * 1000, 1000,states.sendCodeEnabled,states.sendCodeText);
                }
                // The countdown starts before the request returns and whatever its outcome; only a
                // reply whose data reports ok shows a toast.
                countDownTimer.start();
                LoginRepository.getInstance().sendSmsCode(states.smsPhone, new DataResult.Result<EmptyResponse>() {
                    @Override
                    public void onResult(DataResult<EmptyResponse> result) {
                        if (result.getData() != null && result.getData().isOk()) {
                            ToastUtils.show("手机验证码发送成功");
                        }
                    }
                });
            }

        }else if (view.getId() == R.id.send_next){
            if (states.statusType.get() == OtherActivity.StatusType.LOGIN_SECRET){
                LoginRepository.getInstance().loginByPassword(states.loginPhone, states.loginSecret, new DataResult.Result<UserInfoAndToken>() {
                    @Override
                    public void onResult(DataResult<UserInfoAndToken> result) {
                        // A null result, or one whose status is not a success, counts as a
                        // failure; the status code then picks the message.
                        if (result == null || !result.getStatus().isSuccess()){
                            // "6025" is reported as a wrong phone or password and "6026" as an
                            // unregistered phone; any other failure, including a null result,
                            // shows the network-error toast.
                            if (result != null && result.getStatus().getCode().equals("6025")) {
                                ToastUtils.show("用户名或者登陆密码错误");
                            }else if (result != null && result.getStatus().getCode().equals("6026")) {
                                ToastUtils.show("手机号未注册");
                            }else {
                                ToastUtils.show("网络异常，请重试");
                            }
                        }else {
                            // The same success sequence appears in both login modes: save the user
                            // info, set the two chase flags, announce the user, then close.
                            UserAccountUtils.saveUserInfo(result.getData().getUserInfo());
                            MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_read", true);
                            MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_watch", true);
                            // postValue delivers the user on the "login_ready" channel, on the
                            // main thread, to observers of that typed LiveData.
                            LiveDataBus.getInstance().getTypedLiveData("login_ready",UserInfo.class).postValue(result.getData().getUserInfo());
                            // Closes only on success, so after a failure the user can edit the
                            // fields and try again.
                            finish();
                        }
                    }
                });
            }else if (states.statusType.get() == OtherActivity.StatusType.LOGIN_SMS){
                // Set before the request and cleared as the first step of the callback, so it is
                // reset on both success and failure.
                states.loading.set(true);
                // parseInt needs smsCode to be all digits and throws NumberFormatException
                // otherwise; it also drops leading zeros, so "012345" is sent as 12345.
                LoginRepository.getInstance().loginBySmsCode(states.smsPhone, Integer.parseInt(states.smsCode), new DataResult.Result<UserInfoAndToken>() {
                    @Override
                    public void onResult(DataResult<UserInfoAndToken> result) {
                        // Reached through getStates because the anonymous callback cannot use the
                        // bare field name of the outer activity.
                        getStates(OtherActivity.this).loading.set(false);
                        if (result == null || !result.getStatus().isSuccess()){
                            ToastUtils.show("登录失败，请重试");
                        }else {
                            UserAccountUtils.saveUserInfo(result.getData().getUserInfo());
                            MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_read", true);
                            MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_watch", true);
                            LiveDataBus.getInstance().getTypedLiveData("login_ready",UserInfo.class).postValue(result.getData().getUserInfo());
                            finish();
                        }

                    }
                });
            }else if (states.statusType.get() == OtherActivity.StatusType.FIND_SECRET){

                // Recovery logs in with the SMS code, and a successful login is what permits the
                // new password to be set in the next step.
                LoginRepository.getInstance().loginBySmsCode(states.smsPhone, Integer.parseInt(states.smsCode), new DataResult.Result<UserInfoAndToken>() {
                    @Override
                    public void onResult(DataResult<UserInfoAndToken> result) {
                        if (result == null || !result.getStatus().isSuccess()) {
                        }else {
                            UserAccountUtils.saveUserInfo(result.getData().getUserInfo());
                            MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_read", true);
                            MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_watch", true);
                            LiveDataBus.getInstance().getTypedLiveData("login_ready",UserInfo.class).postValue(result.getData().getUserInfo());
                            // On success the page stays open instead of finishing and switches to
                            // set-password mode; the user is already saved and announced as logged
                            // in.
                            getStates(OtherActivity.this).statusType.set(OtherActivity.StatusType.CHANGE_SECRET);
                            // Recomputed right away, because the new mode's rule checks newSecret,
                            // which is usually still empty, and leaves the button disabled.
                            refreshStateFromActivity(OtherActivity.this);
                        }
                    }
                });
            }else if (states.statusType.get() == OtherActivity.StatusType.CHANGE_SECRET){
                // Sends only the new password, relying on the session saved by the recovery login
                // just before.
                LoginRepository.getInstance().setPassword(states.newSecret, new DataResult.Result<EmptyResponse>() {
                    @Override
                    public void onResult(DataResult<EmptyResponse> result) {
                        if (result == null || result.getData() == null || !result.getData().isOk()) {
                        }else {
                            ToastUtils.show("密码修改成功");
                            finish();

                        }
                    }
                });
            }
        }else if (view.getId() == R.id.to_secret){
            // Each mode switch recomputes nextEnabled because the rule changes with the mode while
            // the typed fields keep their values.
            states.statusType.set(OtherActivity.StatusType.LOGIN_SECRET);
            updateNextEnabled();
        }else if (view.getId() == R.id.to_sms){
            states.statusType.set(OtherActivity.StatusType.LOGIN_SMS);
            updateNextEnabled();
        }else if (view.getId() == R.id.to_change_secret){
            states.statusType.set(OtherActivity.StatusType.FIND_SECRET);
            updateNextEnabled();
        }else if (view.getId() == R.id.iv_clear_id_code){
            // Only the bound State is reset; the plain String fields change only through the text
            // watchers.
            states.idCodeText.set("");
        }else if (view.getId() == R.id.iv_clear_secret){
            states.secretText.set("");
        }else if (view.getId() == R.id.iv_clear_secret_new){
            states.newSecretText.set("");
        }
    }

    /**
     * The four modes of the page, each carrying a number from 0 to 3 that getValue returns.
     */
    public enum StatusType {
        LOGIN_SMS(0),
        LOGIN_SECRET(1),
        FIND_SECRET(2),
        CHANGE_SECRET(3);

        private int value = 0;

        StatusType(int value) {
            this.value = value;
        }

        /**
         * Returns a new array on each call, in declaration order, so callers can change it without
         * affecting other callers.
         */
        public static StatusType[] all() {
            return new StatusType[]{LOGIN_SMS, LOGIN_SECRET, FIND_SECRET, CHANGE_SECRET};
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * A static bridge so that the anonymous layout listener can call the instance method.
     */
    public static boolean isKeyboardShown(OtherActivity activity,View rootView) {
        return activity.isKeyboardOpen(rootView);
    }

    // The keyboard counts as open when the visible frame ends more than 100dp above the view's bottom
    public final boolean isKeyboardOpen(View rootView) {
        // Example: with density 2.75 the threshold is 275 px; a view bottom of 2200 and a visible
        // frame ending at 1300 give 900 > 275, which counts as open.
        Rect rectangle = new Rect();
        rootView.getWindowVisibleDisplayFrame(rectangle);
        DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
        // The threshold is scaled by density, so it stays at a fixed 100 dp across screens, for
        // example 200 px at density 2.
        return rootView.getBottom() - rectangle.bottom > metrics.density * 100;
    }



    /**
     * Observable State fields drive the layout; the plain String fields are not observable and
     * only feed nextEnabled and the requests.
     */
    public  static class OtherActivityStates extends StateHolder {
        public final State<Boolean> keyboardVisible;
        public final State<Boolean> secretVisible;
        public final State<Boolean> newSecretVisible;
        public final State<Boolean> nextEnabled;
        public final State<Boolean> sendCodeEnabled;
        public final State<String> sendCodeText;
        public final State<OtherActivity.StatusType> statusType;
        public final State<Boolean> agreeChecked;
        public final State<TransformationMethod> secretTransformation;
        public final State<TransformationMethod> newSecretTransformation;
        public final State<Boolean> loading;
        /**
         * All five start as "" rather than null, so the length checks in updateNextEnabled are
         * safe before any typing.
         */
        public String loginPhone;
        public String loginSecret;
        public String smsPhone;
        public String smsCode;
        public String newSecret;
        public final State<String> secretText;
        public final State<String> idCodeText;
        public final State<String> newSecretText;

        public OtherActivityStates() {
            // Starts true, which under the inverted meaning set by onConfigurationChanged and the
            // layout listener means the keyboard is hidden.
            this.keyboardVisible = new State<>(true);
            this.secretVisible = new State<>(true);
            this.newSecretVisible = new State<>(true);
            this.nextEnabled = new State<>(false);
            this.sendCodeEnabled = new State<>(true);
            this.sendCodeText = new State<>("获取验证码");
            // The page opens in SMS-login mode with nextEnabled false, which matches the empty
            // phone and code fields.
            this.statusType = new State<>(OtherActivity.StatusType.LOGIN_SMS);
            this.agreeChecked = new State<>(false);
            this.loginPhone = "";
            this.loginSecret = "";
            this.smsPhone = "";
            this.smsCode = "";
            this.newSecret = "";
            this.secretText = new State<>("");
            this.idCodeText = new State<>("");
            this.newSecretText = new State<>("");
            this.secretTransformation = new State<>(PasswordTransformationMethod.getInstance());
            this.newSecretTransformation = new State<>(PasswordTransformationMethod.getInstance());
            this.loading = new State<>(false);
        }
    }
}
