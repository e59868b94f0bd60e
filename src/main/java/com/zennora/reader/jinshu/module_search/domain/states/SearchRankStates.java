/*
 * Holds a rank page's title and row count as observable State values, which start as an empty name
 * and zero.
 */
package com.zennora.reader.jinshu.module_search.domain.states;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

public class SearchRankStates extends StateHolder {
    public final State<String> rankName = new State<>("");
    public final State<Integer> itemCount = new State<>(0);
}
