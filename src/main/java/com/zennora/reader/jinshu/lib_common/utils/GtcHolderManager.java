/*
 * One app-wide flag, volatile so that a write on one thread is seen by reads on any other.
 */
package com.zennora.reader.jinshu.lib_common.utils;

/**
 * Whether Getui one-tap login (carrier pre-login) is ready: login entries then open the one-tap
 * popup instead of the SMS login page. False until the pre-login reports success.
 */
public class GtcHolderManager {
    public static volatile boolean holderReady;
}
