/*
 * ViewModel for device authentication and channel-type checks. fetchAuth and checkChannelType each
 * call the DeviceAuthRepository singleton. In the callback they first post the DataResult to their
 * own result holder, then push an AppWholeMessage into the app-wide messenger. That way parts of
 * the app listening on that messenger learn the request finished without holding this ViewModel.
 */
package com.zennora.reader.wangshu.domain.request;

import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.domain.event.AppWholeMessage;
import com.zennora.reader.jinshu.lib_common.proxy.AppWholeManage;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.wangshu.data.bean.AuthRespBean;
import com.zennora.reader.wangshu.data.bean.CheckChannelTypeBean;
import com.zennora.reader.wangshu.data.repository.DeviceAuthRepository;

public class DeviceAuthRequester extends ViewModel implements DefaultLifecycleObserver {


    /**
     * No getter exists for authResult; observers read the public field.
     */
    public final MutableResult<DataResult<AuthRespBean.DataBean>> authResult = new MutableResult<>();
    public final MutableResult<DataResult<CheckChannelTypeBean>> channelTypeResult = new MutableResult<>();

    @Override
    public void onCreate(@androidx.annotation.NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(@androidx.annotation.NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@androidx.annotation.NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@androidx.annotation.NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(@androidx.annotation.NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@androidx.annotation.NonNull LifecycleOwner owner) {

    }

    /**
     * 获取渠道类型校验结果
     *
     * @param idType ID 类型
     */
    public void checkChannelType(String idType) {
        // TextUtils.isEmpty is true for null and empty input, which returns without a request,
        // without posting and without sending message 25.
        if (TextUtils.isEmpty(idType)) {
            return;
        }
        DeviceAuthRepository.getInstance().checkIdType(idType,
                new DataResult.Result<CheckChannelTypeBean>() {
                    @Override
                    public void onResult(@androidx.annotation.NonNull DataResult<CheckChannelTypeBean> dataResult) {
                        // Posted for direct observers. The messenger event below is sent on
                        // success and failure alike, so listeners must check the result
                        // themselves.
                        channelTypeResult.postValue(dataResult);
                        LogUtils.d("自动打开书", "发送本地检查idtype接口返回事件");
                        AppWholeManage.getInstance().getMessenger()
                                .input(new AppWholeMessage(25));
                    }
                });
    }

    /**
     * 当前渠道类型结果
     */
    public MutableResult<DataResult<CheckChannelTypeBean>> getChannelTypeResult() {
        return channelTypeResult;
    }

    /**
     * 拉取设备鉴权结果
     */
    public void fetchAuth() {
        DeviceAuthRepository.getInstance().deviceAuth(false,
                new DataResult.Result<AuthRespBean.DataBean>() {
                    @Override
                    public void onResult(
                            @androidx.annotation.NonNull DataResult<AuthRespBean.DataBean> dataResult) {
                        // As in checkChannelType, the result is posted whatever its status, and
                        // then code 22 is sent to the app-wide messenger.
                        authResult.postValue(dataResult);
                        AppWholeManage.getInstance().getMessenger()
                                .input(new AppWholeMessage(22));
                    }
                });
    }
}
