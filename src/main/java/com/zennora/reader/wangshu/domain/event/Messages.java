/*
 * Immutable event carrying one integer code, dispatched through the messengers.
 */
package com.zennora.reader.wangshu.domain.event;

public class Messages {
    public final int eventCode;
    public Messages(int eventCode) {
        this.eventCode = eventCode;
    }


}
