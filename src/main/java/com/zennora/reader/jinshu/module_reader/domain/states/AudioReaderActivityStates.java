package com.zennora.reader.jinshu.module_reader.domain.states;

import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

/** State of the listening page (its layout binds no values: the page fills its views from the service). */
public class AudioReaderActivityStates extends StateHolder {
}
