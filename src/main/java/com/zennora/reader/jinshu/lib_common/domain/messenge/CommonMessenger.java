/*
 * Dispatcher that passes every CommonMessage, null included, straight to sendResult, with no state
 * or filtering.
 */
package com.zennora.reader.jinshu.lib_common.domain.messenge;

import com.kunminx.architecture.domain.dispatch.MviDispatcher;
import com.zennora.reader.jinshu.lib_common.domain.event.CommonMessage;

/**
 * 存放通用消息
 */
public class CommonMessenger extends MviDispatcher<CommonMessage> {


    @Override
    public void onHandle(CommonMessage input) {
        sendResult(input);

    }


}
