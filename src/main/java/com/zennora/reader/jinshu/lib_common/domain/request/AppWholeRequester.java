/*
 * Exposes the upload-image token request to the UI: fetchUploadToken asks the shared
 * AppWholeRepository singleton for a token and posts the DataResult into uploadTokenResult.
 * Callers observe that result read-only through getUploadTokenResult. Clearing the ViewModel
 * cancels the repository's requests.
 */
package com.zennora.reader.jinshu.lib_common.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.data.bean.UploadImageTokenBean;
import com.zennora.reader.jinshu.lib_common.data.repository.AppWholeRepository;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

/**
 * 全局业务的 ViewModel 面向 UI；
 * 可以持有 Repository 引用；
 * 不可持有 View(Activity,Fragment) 引用，避免内存泄漏；
 */
public class AppWholeRequester extends ViewModel {

    /**
     * Filled through postValue, which lets the repository callback deliver from a background
     * thread.
     */
    public final MutableResult<DataResult<UploadImageTokenBean>> uploadTokenResult = new MutableResult<>();
    public final MutableResult<DataResult<String>> stringResult = new MutableResult<>();

    /**
     * 取消所有请求
     */
    public void cancelRequests() {
        AppWholeRepository.getInstance().cancelAllRequests();
    }


    // 观察上传图片的Token结果
    public Result<DataResult<UploadImageTokenBean>> getUploadTokenResult() {
        return uploadTokenResult;
    }

    /**
     * 触发上传图片的Token申请，观察
     * {@link #getUploadTokenResult} 获取申请结果
     */
    public void fetchUploadToken() {
        AppWholeRepository.getInstance().fetchUploadToken(uploadTokenResult::postValue);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancellation goes to the process-wide repository singleton, not to anything held by this
        // instance.
        cancelRequests();
    }
}
