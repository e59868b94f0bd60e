/*
 * Collects a six-character secondary secret twice and checks that the two entries match. Three
 * TextWatchers copy typed text into plain fields of the activity-scoped states. Proxied button
 * clicks in onInputClick move states.status through StatusType: first entry, confirmation,
 * re-entry after a mismatch, and done. A step only advances when the relevant field holds exactly
 * six characters, and a mismatch clears both entries and their display states.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/setting/second")
public class SettingSecondSecretActivity extends BaseActivity {

    public SettingSecondSecretActivityStates states;

    public ClickProxy clickProxy;

    /**
     * These are the steps of the entry flow kept in states.status. Each constant carries an int
     * from 0 to 3, readable through getValue.
     */
    public enum StatusType {
        FIRST_INPUT(0),

        SECOND_INPUT(1),

        RE_INPUT(2),

        ALL_OK(3);

        private int value;

        private StatusType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    private void onInputClick(View view) {
        if (view.getId() == R.id.first_input_over) {
            // Entries of any other length leave the status as it is, so the button does nothing
            // until six characters are typed.
            if (states.firstInput.length() == 6) {
                states.status.set(StatusType.SECOND_INPUT);
            }
        } else if (view.getId() == R.id.second_input_over) {
            if (states.secondInput.length() == 6) {
                // Example: a first entry of 123456 and a confirmation of 123456 reach ALL_OK. A
                // confirmation of 123457 instead wipes both strings and both display states and
                // moves to RE_INPUT.
                if (states.secondInput.equals(states.firstInput)) {
                    states.status.set(StatusType.ALL_OK);
                } else {
                    states.secondInput = "";
                    states.firstInput = "";
                    states.firstInputDisplay.set("");
                    states.secondInputDisplay.set("");
                    states.status.set(StatusType.RE_INPUT);
                }
            }
        } else if (view.getId() == R.id.re_input_over) {
            // The re-entry watcher also writes into firstInput, so the re-typed value replaces the
            // first entry and becomes what the next confirmation is compared against.
            if (states.firstInput.length() == 6) {
                states.status.set(StatusType.SECOND_INPUT);
            }
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {

        clickProxy = new ClickProxy();

        return new DataBindingConfig(R.layout.mine_activity_setting_second_secret, BR.vm, states)
                .addBindingParam(BR.textWatcherFirst, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keeps firstInput equal to the whole current text after each edit.
                        if (s != null) {
                            states.firstInput = s.toString();
                        }
                    }
                }).addBindingParam(BR.textWatcherSecond, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null) {
                            states.secondInput = s.toString();
                        }
                    }
                }).addBindingParam(BR.textWatcherReInput, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null) {
                            // Shares firstInput with the first watcher, so whichever of the two
                            // fields was edited last decides the value compared in onInputClick.
                            states.firstInput = s.toString();
                        }
                    }
                }).addBindingParam(BR.click, clickProxy);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(SettingSecondSecretActivityStates.class);
    }

    public void onBackPress(View v) {
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(v -> {
            onInputClick(v);
        });
    }

    public static class SettingSecondSecretActivityStates extends StateHolder {

        /**
         * These are plain strings rather than State, so changing them notifies nothing. The text
         * shown is driven separately by the two display states, which the mismatch branch clears
         * alongside them.
         */
        public String firstInput = "";

        public String secondInput = "";

        public final State<StatusType> status = new State<>(StatusType.FIRST_INPUT);

        public final State<String> firstInputDisplay = new State<>("");

        public final State<String> secondInputDisplay = new State<>("");

    }

}
