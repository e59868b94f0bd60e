/*
 * Ties each tab kind to a fixed int. type equals the ordinal today, but only type holds the value
 * that is sent, so reordering the constants changes nothing on the wire.
 */
package com.zennora.reader.jinshu.module_search.data.bean;

/** What a result tab searches; {@link #type} is the value sent to the server. */
public enum SearchType {
    DEFAULT(0), NOVEL(1), AUDIO(2), VIDEO(3);

    public final int type;

    SearchType(int type) {
        this.type = type;
    }
}
