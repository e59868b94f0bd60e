/*
 * Tells callers where returned data came from.
 */
package com.zennora.reader.jinshu.lib_common.response;

public enum ResultSource {
    NETWORK, DATABASE, LOCAL_FILE
}
