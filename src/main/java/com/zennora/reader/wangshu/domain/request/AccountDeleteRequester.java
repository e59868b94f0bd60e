/*
 * ViewModel that drives account deletion. sendVerifyCode asks the AccountDeleteRepository
 * singleton for a code, and requestDelete passes the code the user entered to the same repository,
 * whose callback posts the outcome into deleteResult for observers. The verify request has no
 * callback, so only the deletion produces an observable result. The lifecycle observer hooks are
 * all empty.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.AccountDeleteBean;
import com.zennora.reader.wangshu.data.repository.AccountDeleteRepository;

/**
 * 注销账号 ViewModel：执行注销 / 取消请求
 */
public class AccountDeleteRequester extends ViewModel implements DefaultLifecycleObserver {

    /**
     * Public and also returned by getDeleteResult; written only by postDeleteResult.
     */
    public final MutableResult<DataResult<AccountDeleteBean>> deleteResult = new MutableResult<>();

    private void postDeleteResult(@NonNull DataResult result) {
        deleteResult.postValue(result);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }

    /**
     * 注销结果
     */
    public MutableResult<DataResult<AccountDeleteBean>> getDeleteResult() {
        return deleteResult;
    }

    /**
     * Asks the server to send the log-off verification code.
     */
    public void sendVerifyCode() {
        AccountDeleteRepository.getInstance().requestVerify();
    }

    /**
     * 执行注销操作
     * @param vCode 验证码
     */
    public void requestDelete(int vCode) {
        // The method reference runs postDeleteResult whenever the repository calls back, so the
        // result reaches observers after the repository responds.
        AccountDeleteRepository.getInstance().deleteAccount(vCode, this::postDeleteResult);
    }
}
