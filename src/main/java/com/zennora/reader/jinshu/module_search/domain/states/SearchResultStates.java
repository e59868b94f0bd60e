/*
 * Holds the refresh and load-more switches of one result list. Refresh starts enabled and load
 * more disabled, and the error view and both finish flags start false.
 */
package com.zennora.reader.jinshu.module_search.domain.states;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

public class SearchResultStates extends StateHolder {
    public final State<Boolean> showNetError = new State<>(false);
    public final State<Boolean> enableRefresh = new State<>(true);
    public final State<Boolean> enableLoadMore = new State<>(false);
    public final State<Boolean> finishLoadMore = new State<>(false);
    public final State<Boolean> finishRefresh = new State<>(false);
}
