/*
 * Dispatcher that passes every PushMessages event straight to sendResult; PushReceiver feeds it
 * parsed push payloads.
 */
package com.zennora.reader.jinshu.lib_common.domain.messenge;

import com.kunminx.architecture.domain.dispatch.MviDispatcher;
import com.zennora.reader.jinshu.lib_common.domain.event.PushMessages;

/**
 * 存放推送消息
 */
public class PushMessenger extends MviDispatcher<PushMessages> {


    @Override
    public void onHandle(PushMessages input) {
        sendResult(input);

    }


}
