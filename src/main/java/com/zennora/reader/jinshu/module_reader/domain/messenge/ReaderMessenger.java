/*
 * Extends MviDispatcher so that each ReaderMessages event it handles is passed straight back out,
 * unchanged, through sendResult.
 */
package com.zennora.reader.jinshu.module_reader.domain.messenge;

import com.kunminx.architecture.domain.dispatch.MviDispatcher;
import com.zennora.reader.jinshu.module_reader.domain.event.ReaderMessages;

public class ReaderMessenger extends MviDispatcher<ReaderMessages> {
    @Override
    public void onHandle(ReaderMessages event) {
        sendResult(event);
    }
}
