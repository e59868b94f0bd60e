/*
 * Countdown that writes a seconds-left prompt into a State<String> on each tick. When it ends, it
 * blanks the text and then calls onCountDownFinished, which a subclass overrides to react.
 */
package com.zennora.reader.jinshu.module_login.utils;

import android.os.CountDownTimer;

import com.kunminx.architecture.ui.page.State;

/**
 * Bind-phone countdown: shows the seconds left before the code is sent again; onCountDownFinished
 * is the caller's hook when it ends.
 */
public class CountDownTimeBindUtil extends CountDownTimer {
    private final State<String> text;

    public CountDownTimeBindUtil(long millisInFuture, long countDownInterval, State<String> text) {
        super(millisInFuture, countDownInterval);
        this.text = text;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 4,999 ms left shows 4.
        text.set(millisUntilFinished / 1000 + "秒后重新发送验证码");
    }

    @Override
    public void onFinish() {
        text.set("");
        onCountDownFinished();
    }

    /**
     * Empty hook; onFinish calls it after clearing the text, so an override already sees the blank
     * prompt.
     */
    public void onCountDownFinished() {
    }
}
