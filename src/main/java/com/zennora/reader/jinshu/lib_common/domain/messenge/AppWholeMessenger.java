package com.zennora.reader.jinshu.lib_common.domain.messenge;

import android.text.TextUtils;

import com.kunminx.architecture.domain.dispatch.MviDispatcher;
import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.domain.event.AppWholeMessage;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

public class AppWholeMessenger extends MviDispatcher<AppWholeMessage> {
    public MutableResult<Boolean> flag25Ready;
    public MutableResult<Boolean> oaidReady;

    public MutableResult<Boolean> flag22Ready;




    public MutableResult<Boolean> flag23Ready;

    public MutableResult<String> stringResult;



    /**
     * Every flag starts false and the string starts empty, so observers see a defined value before
     * any message arrives.
     */
    public AppWholeMessenger() {
        oaidReady = new MutableResult<>(false);
        flag22Ready = new MutableResult<>(false);


        flag23Ready = new MutableResult<>(false);
        stringResult = new MutableResult<>("");


        flag25Ready = new MutableResult<>(false);
    }


    public MutableResult<Boolean> getFlag25Ready() {
        return flag25Ready;
    }

    public MutableResult<Boolean> getFlag22Ready() {
        return flag22Ready;
    }

    public MutableResult<Boolean> getOaidReady() {
        return oaidReady;
    }

    public MutableResult<String> getStringResult() {
        return stringResult;
    }

    public MutableResult<Boolean> getFlag23Ready() {
        return flag23Ready;
    }

    @Override
    public void onHandle(AppWholeMessage input) {
        if (null != input) {
            if (input.what == 21) {
                LogUtils.d("请求排查", "onHandle处理oaid获取成功");
                if (null == oaidReady) {
                    // A replacement result is created only if the field was nulled, and posting
                    // keeps the update asynchronous so it is safe off the main thread.
                    oaidReady = new MutableResult<>();
                    oaidReady.postValue(true);
                } else {
                    oaidReady.postValue(true);
                }
            } else if (input.what == 22) {
                if (null == flag22Ready) {
                    flag22Ready = new MutableResult<>();
                    flag22Ready.postValue(true);
                } else {
                    flag22Ready.postValue(true);
                }

            } else if (input.what == 23) {
                if (null == flag23Ready) {
                    flag23Ready = new MutableResult<>();
                    flag23Ready.postValue(true);
                } else {
                    flag23Ready.postValue(true);
                }

            } else if (input.what == 24) {
                // Empty or null text is dropped, so stringResult keeps its last value, which
                // starts as "".
                if (!TextUtils.isEmpty(input.getText())) {

                    if (null == stringResult) {
                        stringResult = new MutableResult<>();
                        stringResult.postValue(input.getText());
                    } else {
                        stringResult.postValue(input.getText());
                    }

                }
            } else if (input.what == 25) {
                if (null == flag25Ready) {

                    flag25Ready = new MutableResult<>();
                    flag25Ready.postValue(true);
                } else {
                    flag25Ready.postValue(true);
                }

            } else {
                sendResult(input);
            }


        } else {
            sendResult(input);
        }

    }

}
