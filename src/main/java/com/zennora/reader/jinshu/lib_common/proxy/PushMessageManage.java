/*
 * Keeps one PushMessenger, created when the class loads, that every caller of getPushMessenger
 * shares.
 */
package com.zennora.reader.jinshu.lib_common.proxy;

import com.zennora.reader.jinshu.lib_common.domain.messenge.PushMessenger;

/** Holds the one app-wide push messenger, fed by PushReceiver. */
public class PushMessageManage {

    private static final PushMessageManage INSTANCE = new PushMessageManage();

    /**
     * Final and created with the holder, so senders and listeners are always joined through this
     * same object.
     */
    private final PushMessenger pushMessenger = new PushMessenger();

    public static PushMessageManage getInstance() {
        return INSTANCE;
    }

    public PushMessenger getPushMessenger() {
        return pushMessenger;
    }
}
