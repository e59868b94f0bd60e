/*
 * Holds one observable value, read by the chapter-list dialog binding as mStates; it opens on the
 * chapter tab.
 */
package com.zennora.reader.jinshu.module_reader.domain.states;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

/** State of the chapter-list dialog: the open tab (1 chapters, 2 bookmarks). */
public class ChapterListDialogStates extends StateHolder {
    public final State<Integer> tabIndex = new State<Integer>(1);
}
