/*
 * Base binding for a layout built around a ReadView. It exposes the view as readView along with
 * three bindable variables: a ReaderPurenessFStates, a ReadView.ReadViewHelper and a ClickProxy.
 * The subclass sets and applies them; this class only stores the view it is handed.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_reader.domain.states.ReaderPurenessFStates;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;

public abstract class ReaderPurenessFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ReadView readView;
  @Bindable
  public ReaderPurenessFStates mStates;
  @Bindable
  public ReadView.ReadViewHelper mReadViewHelper;
  @Bindable
  public ClickProxy mClickProxy;

  public ReaderPurenessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReadView readView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readView = readView;
  }
}
