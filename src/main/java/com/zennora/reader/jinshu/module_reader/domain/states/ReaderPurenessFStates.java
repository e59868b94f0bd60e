/*
 * Holds two observable values for its page: paramFrom, starting at 0, and the opening intent bean,
 * null until set.
 */
package com.zennora.reader.jinshu.module_reader.domain.states;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_reader.data.bean.RBFIntentBean;

public class ReaderPurenessFStates extends StateHolder {
    public final State<Integer> paramFrom = new State<Integer>(0);
    public final State<RBFIntentBean> intentBean = new State<RBFIntentBean>(null);
}
