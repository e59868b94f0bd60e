/*
 * Wraps one int code in an immutable object, which SearchMessenger passes on unchanged to its
 * observers.
 */
package com.zennora.reader.jinshu.module_search.domain.messenger;

/** A search page signal: code 1 shows the loading view, 2 hides it. */
public class SearchMessages {
    public final int code;

    public SearchMessages(int code) {
        this.code = code;
    }
}
