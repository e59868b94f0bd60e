/*
 * Declares the view references and bindable variables for the collection text layout: a cover
 * image, a refresh container, and title and content text. It also declares five writable @Bindable
 * variables for a novel fragment, its states holder, a list adapter, an item decoration and a page
 * fragment.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionNovelFragment;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;

public abstract class HomepageFragmentCollectionTextBinding extends ViewDataBinding {

  @NonNull
  public final QMUIRadiusImageView coverImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  public CollectionNovelFragment.CollectionNovelFragmentStates fragmentStates;

  @NonNull
  public final TextView titleText;

  @Bindable
  public CollectionNovelFragment novelFragment;

  @NonNull
  public final TextView contentText;

  @Bindable
  public RecyclerView.Adapter adapter;

  @Bindable
  public RecyclerView.ItemDecoration itemDecoration;

  @Bindable
  public CollectionNovelFragment pageFragment;

  public HomepageFragmentCollectionTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView coverImage, SmartRefreshLayout refreshLayout,
      TextView titleText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.contentText = contentText;
  }
}
