package com.zennora.reader.jinshu.lib_common.ui;

import androidx.lifecycle.ViewModel;

/** Base of the pages' state view models (the objects bound to their layouts). */
public class StateHolder extends ViewModel {
}
