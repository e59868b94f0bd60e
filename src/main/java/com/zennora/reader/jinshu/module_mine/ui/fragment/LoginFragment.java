/*
 * Login screen registered under the "/mine/LoginFragment" route. Its layout binds to LoginStates
 * and calls ClickProxy.onLoginClick, which does nothing unless both account and password are
 * non-empty; otherwise it sets loginEnabled to true.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/LoginFragment")
public class LoginFragment extends BaseFragment {

    public LoginStates states;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_fragment_login, BR.vm, states)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(LoginStates.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public class ClickProxy {

        public void onLoginClick() {
            // TextUtils.isEmpty treats null and "" alike. Because both fields start empty, the
            // handler returns here until the user has filled in both.
            if (TextUtils.isEmpty(states.account.get()) || TextUtils.isEmpty(states.password.get())) {
                return;
            }

            new UserInfo();

            // This is the only place loginEnabled changes, and nothing here sets it back to false.
            states.loginEnabled.set(true);
        }

    }


    /**
     * Holds the input fields and the flag that the layout reads through the vm variable; they
     * start as empty strings and false.
     */
    public static class LoginStates extends StateHolder{
        public final State<String> account = new State<>("");
        public final State<String> password = new State<>("");
        public final State<Boolean> loginEnabled = new State<>(false);
    }
}
