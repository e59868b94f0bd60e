/*
 * Sends each SearchMessages input straight back out through sendResult, unchanged, so a result
 * page holding this messenger can signal the search screen.
 */
package com.zennora.reader.jinshu.module_search.domain.messenger;

import com.kunminx.architecture.domain.dispatch.MviDispatcher;

/** Passes the result pages' loading signals to the search screen. */
public class SearchMessenger extends MviDispatcher<SearchMessages> {

    @Override
    public void onHandle(SearchMessages input) {
        sendResult(input);
    }
}
