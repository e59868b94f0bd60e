/*
 * Holds typed references to the four id-bearing views of the reader ad page layout. The subclass
 * resolves them and passes them once to the constructor, which keeps them in final fields; this
 * layout has no bindable variable.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.view.AdSingleNewPageWithSDK;
import com.zennora.reader.jinshu.module_reader.view.PageCoverAnimaView;

public abstract class ReaderAdViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final AdSingleNewPageWithSDK adSingleNewPage;

  @NonNull
  public final PageCoverAnimaView pageCoverView;

  public ReaderAdViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoView, View emptyView, AdSingleNewPageWithSDK adSingleNewPage,
      PageCoverAnimaView pageCoverView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.emptyView = emptyView;
    this.adSingleNewPage = adSingleNewPage;
    this.pageCoverView = pageCoverView;
  }
}
