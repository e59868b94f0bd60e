/*
 * Holds typed references to the five id-bearing views of the phonograph layout, one of them a
 * CircleImageView and the rest ImageViews. The subclass passes them to the constructor once and
 * they stay fixed; the layout has no bindable variable.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.view.CircleImageView;

public abstract class ReaderAudioPhonographViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final CircleImageView coverImage;

  @NonNull
  public final ImageView diskBgImage;

  @NonNull
  public final ImageView handImage;

  @NonNull
  public final ImageView pointImage;

  public ReaderAudioPhonographViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgImage, CircleImageView coverImage, ImageView diskBgImage,
      ImageView handImage, ImageView pointImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.coverImage = coverImage;
    this.diskBgImage = diskBgImage;
    this.handImage = handImage;
    this.pointImage = pointImage;
  }
}
