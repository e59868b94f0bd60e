/*
 * Holds a single AppWholeMessenger that is created eagerly when the class loads and kept for the
 * life of the process.
 */
package com.zennora.reader.jinshu.lib_common.proxy;

import com.zennora.reader.jinshu.lib_common.domain.messenge.AppWholeMessenger;

/** Holds the one app-wide messenger, reachable from code that has no page (services, network layer). */
public class AppWholeManage {

    private static final AppWholeManage INSTANCE = new AppWholeManage();

    /**
     * Final, so every caller of getMessenger gets this same object.
     */
    private final AppWholeMessenger messenger = new AppWholeMessenger();

    public static AppWholeManage getInstance() {
        return INSTANCE;
    }

    public AppWholeMessenger getMessenger() {
        return messenger;
    }
}
