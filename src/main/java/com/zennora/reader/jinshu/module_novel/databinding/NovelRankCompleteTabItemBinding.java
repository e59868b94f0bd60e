/*
 * Holds the single tab-name text view of a rank-complete tab item, so callers can use it as a
 * typed field.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public abstract class NovelRankCompleteTabItemBinding extends ViewDataBinding {
  @NonNull
  public final ExcludeFontPaddingTextView tabName;

  public NovelRankCompleteTabItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExcludeFontPaddingTextView tabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabName = tabName;
  }
}
