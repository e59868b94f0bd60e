/*
 * Dispatcher for app-wide events that turns five codes into stored state instead of one-off
 * results. Codes 21, 22, 23 and 25 post true to the OAID-ready, device-auth, token-invalid and
 * channel-type flags. Code 24 posts its text as the playing chapter id. Any other code, or a null
 * input, is passed on through sendResult. Each result gets a starting value in the constructor, so
 * readers see false or an empty string until the matching event arrives.
 */
package com.zennora.reader.jinshu.lib_common.domain.messenge;

import android.text.TextUtils;

import com.kunminx.architecture.domain.dispatch.MviDispatcher;
import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.domain.event.AppWholeMessage;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

public class AppWholeMessenger extends MviDispatcher<AppWholeMessage> {
    public MutableResult<Boolean> channelTypeChecked;
    public MutableResult<Boolean> oaidReady;

    public MutableResult<Boolean> deviceAuthDone;




    public MutableResult<Boolean> tokenInvalid;

    public MutableResult<String> playingChapterId;



    /**
     * The result fields are public and reassignable, and the getters return whichever object is
     * current, so an observer holding an old result misses posts made to a replacement.
     */
    public AppWholeMessenger() {
        oaidReady = new MutableResult<>(false);
        deviceAuthDone = new MutableResult<>(false);


        tokenInvalid = new MutableResult<>(false);
        playingChapterId = new MutableResult<>("");


        channelTypeChecked = new MutableResult<>(false);
    }


    public MutableResult<Boolean> getChannelTypeChecked() {
        return channelTypeChecked;
    }

    public MutableResult<Boolean> getDeviceAuthDone() {
        return deviceAuthDone;
    }

    public MutableResult<Boolean> getOaidReady() {
        return oaidReady;
    }

    public MutableResult<String> getPlayingChapterId() {
        return playingChapterId;
    }

    public MutableResult<Boolean> getTokenInvalid() {
        return tokenInvalid;
    }

    @Override
    public void onHandle(AppWholeMessage input) {
        if (null != input) {
            if (input.what == 21) {
                LogUtils.d("请求排查", "onHandle处理oaid获取成功");
                // Because the fields are not final, each branch rebuilds a result without an
                // initial value if the field was nulled, and then posts the same value as the
                // normal branch.
                if (null == oaidReady) {
                    oaidReady = new MutableResult<>();
                    oaidReady.postValue(true);
                } else {
                    oaidReady.postValue(true);
                }
            } else if (input.what == 22) {
                if (null == deviceAuthDone) {
                    deviceAuthDone = new MutableResult<>();
                    deviceAuthDone.postValue(true);
                } else {
                    deviceAuthDone.postValue(true);
                }

            } else if (input.what == 23) {
                if (null == tokenInvalid) {
                    tokenInvalid = new MutableResult<>();
                    tokenInvalid.postValue(true);
                } else {
                    tokenInvalid.postValue(true);
                }

            } else if (input.what == 24) {
                // Empty or null text is dropped, so playingChapterId keeps its last value, which
                // starts as "".
                if (!TextUtils.isEmpty(input.getText())) {

                    if (null == playingChapterId) {
                        playingChapterId = new MutableResult<>();
                        playingChapterId.postValue(input.getText());
                    } else {
                        playingChapterId.postValue(input.getText());
                    }

                }
            } else if (input.what == 25) {
                if (null == channelTypeChecked) {

                    channelTypeChecked = new MutableResult<>();
                    channelTypeChecked.postValue(true);
                } else {
                    channelTypeChecked.postValue(true);
                }

            } else {
                // Example: what 30 matches none of the five codes and is emitted as a result, the
                // same as a null input below.
                sendResult(input);
            }


        } else {
            sendResult(input);
        }

    }

}
