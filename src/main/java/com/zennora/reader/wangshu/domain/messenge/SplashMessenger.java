/*
 * Passes each Messages event straight through: onHandle sends the received event back out as its
 * result, with no transformation.
 */
package com.zennora.reader.wangshu.domain.messenge;

import com.kunminx.architecture.domain.dispatch.MviDispatcher;
import com.zennora.reader.wangshu.domain.event.Messages;

public class SplashMessenger extends MviDispatcher<Messages> {

    @Override
    public void onHandle(Messages event) {
        sendResult(event);
    }

}
