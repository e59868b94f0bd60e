/*
 * Gives typed access to the views of the book's chapter-list dialog layout and to the three values
 * its binding expressions use. A header shows the book and author, and two RecyclerViews hold the
 * chapter list and the bookmark list, with a fast scroll bar, a sort row and tab texts around
 * them. The concrete binding subclass finds each view, passes it to the constructor, and
 * implements the sort-state setter. The view fields are final, so they never change after
 * construction.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_reader.domain.states.ChapterListDialogStates;
import com.zennora.reader.jinshu.module_reader.view.RecyclerViewFastScrollBar;

public abstract class ReaderDialogBookChapterListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView authIv;
  @NonNull
  public final CardView authIvCv;
  @NonNull
  public final TextView authNameTv;
  @NonNull
  public final CardView bookCv;
  @NonNull
  public final ImageView bookIv;
  @NonNull
  public final TextView bookNameTv;
  @NonNull
  public final LinearLayout careLl;
  @NonNull
  public final TextView chapterListTv;
  @NonNull
  public final TextView chapterSortTv;
  @NonNull
  public final RecyclerViewFastScrollBar fastScrollBar;
  @NonNull
  public final TextView lastChapterTv;
  @NonNull
  public final View line2View;
  @NonNull
  public final View lineView;
  @NonNull
  public final View markLineView;
  @NonNull
  public final RecyclerView markRecyclerView;
  @NonNull
  public final TextView markSelectTv;
  @NonNull
  public final TextView markTv;
  @NonNull
  public final TextView menuTv;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout sequenceLl;
  @NonNull
  public final ImageView sortIv;
  /**
   * Boxed sort-order variable, so it is null until setSortState assigns it; the subclass's
   * bindings read it from here.
   */
  @Bindable
  public Integer mSortState;
  /**
   * Dialog state holder whose tabIndex starts at 1. It is a bindable variable rather than a view
   * field, so it stays null until the binding is given one.
   */
  @Bindable
  public ChapterListDialogStates mStates;
  @Bindable
  public ClickProxy mClickProxy;

  /**
   * Takes the views in the order the concrete binding finds them. The first three arguments go to
   * ViewDataBinding, whose local field count sizes its tracking of observable fields.
   */
  public ReaderDialogBookChapterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView authIv, CardView authIvCv, TextView authNameTv, CardView bookCv, ImageView bookIv,
      TextView bookNameTv, LinearLayout careLl, TextView chapterListTv, TextView chapterSortTv,
      RecyclerViewFastScrollBar fastScrollBar, TextView lastChapterTv, View line2View, View lineView,
      View markLineView, RecyclerView markRecyclerView, TextView markSelectTv, TextView markTv,
      TextView menuTv, RecyclerView recyclerView, LinearLayout sequenceLl, ImageView sortIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authIv = authIv;
    this.authIvCv = authIvCv;
    this.authNameTv = authNameTv;
    this.bookCv = bookCv;
    this.bookIv = bookIv;
    this.bookNameTv = bookNameTv;
    this.careLl = careLl;
    this.chapterListTv = chapterListTv;
    this.chapterSortTv = chapterSortTv;
    this.fastScrollBar = fastScrollBar;
    this.lastChapterTv = lastChapterTv;
    this.line2View = line2View;
    this.lineView = lineView;
    this.markLineView = markLineView;
    this.markRecyclerView = markRecyclerView;
    this.markSelectTv = markSelectTv;
    this.markTv = markTv;
    this.menuTv = menuTv;
    this.recyclerView = recyclerView;
    this.sequenceLl = sequenceLl;
    this.sortIv = sortIv;
  }

  public abstract void setSortState(@Nullable Integer sortState);
}
