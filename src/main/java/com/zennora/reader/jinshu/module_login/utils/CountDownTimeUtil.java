/*
 * Countdown that drives two States of a send-code button. Each tick keeps the button disabled and
 * shows the seconds left; onFinish re-enables it and restores the request prompt.
 */
package com.zennora.reader.jinshu.module_login.utils;

import android.os.CountDownTimer;

import com.kunminx.architecture.ui.page.State;

/**
 * SMS-code countdown: disables the send button and shows the seconds left, then restores it.
 */
public class CountDownTimeUtil extends CountDownTimer {
    private final State<Boolean> enabled;
    private final State<String> text;

    public CountDownTimeUtil(long millisInFuture, long countDownInterval, State<Boolean> enabled, State<String> text) {
        super(millisInFuture, countDownInterval);
        this.enabled = enabled;
        this.text = text;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabling happens only here, on each tick; nothing else in this class sets enabled to
        // false.
        enabled.set(false);
        // Truncating division: 59,400 ms left shows 59.
        text.set(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        enabled.set(true);
        text.set("获取验证码");
    }
}
