/*
 * Holds the observable UI state of the search screen. This covers the keyword, whether the result
 * or associate panel shows, the history and guess-list flags, the associate suggestions, the rank
 * and result tab lists, the selected result tab and whether a search has begun.
 */
package com.zennora.reader.jinshu.module_search.domain.states;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_search.data.SearchRankTaBean;
import com.zennora.reader.jinshu.module_search.data.SearchResultTabBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchAssociateBean;

import java.util.ArrayList;
import java.util.List;

public class SearchStates extends StateHolder {
    public final State<String> keyword = new State<>("");
    public final State<Boolean> showResult = new State<>(false);
    public final State<Boolean> showAssociate = new State<>(false);
    /** -1 no history, 0 collapsed to two rows, 1 all shown. */
    public final State<Integer> historyState = new State<>(-1);
    public final State<Boolean> historyExpanded = new State<>(false);
    public final State<Boolean> guessLoading = new State<>(false);
    public final State<Boolean> hasGuess = new State<>(false);
    /**
     * Each list starts as its own empty ArrayList, so observers read an empty list rather than
     * null before the first update.
     */
    public final State<List<SearchAssociateBean.AssociateBean>> associateList = new State<>(new ArrayList<>());
    public final State<List<SearchRankTaBean>> rankTabs = new State<>(new ArrayList<>());
    public final State<List<SearchResultTabBean>> resultTabs = new State<>(new ArrayList<>());
    public final State<Integer> resultIndex = new State<>(0);
    public final State<Boolean> searchStarted = new State<>(false);
}
