/*
 * Dispatcher that republishes every incoming Messages event unchanged as its result, so observers
 * receive exactly what was input.
 */
package com.zennora.reader.wangshu.domain.messenge;

import com.kunminx.architecture.domain.dispatch.MviDispatcher;
import com.zennora.reader.wangshu.domain.event.Messages;

public class MainMessenger extends MviDispatcher<Messages> {

    @Override
    public void onHandle(Messages event) {
        sendResult(event);
    }



}
