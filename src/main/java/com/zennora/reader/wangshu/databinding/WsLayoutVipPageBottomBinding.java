/*
 * Holds direct references to the views of one inflated layout and ties them to the data-binding
 * base class, so callers reach each widget as a typed field instead of looking it up by id. The
 * static entry points take a root view, hand it with this layout's id to the library's bind
 * routine, and cast the result to this type; the library decides which concrete subclass is built.
 * That subclass calls the constructor, which forwards the binding component, root and local field
 * count to the base class and then stores each of the 103 views once. Because the fields are
 * final, the set of views is fixed for the life of a binding.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.R;

/**
 * Left abstract because it implements none of the abstract ViewDataBinding methods, such as
 * executeBindings and setVariable, so only a concrete subclass can be instantiated. Code that only
 * needs the views should refer to this type, since bindView and bindViewWithComponent both return
 * it.
 */
public abstract class WsLayoutVipPageBottomBinding extends ViewDataBinding {
  /**
   * Each view field is public, final and assigned exactly once in the constructor, so it never
   * changes after construction and needs no getter. NonNull is only an annotation: it records that
   * a real view is expected here but does not check it at run time, so a null passed in would
   * surface only when a caller uses the field.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * Fields are declared in the same order as the constructor parameters, so this list doubles as a
   * guide to which argument position fills which field.
   */
  @NonNull
  public final FrameLayout frameLayout1;

  /**
   * horizontalScrollView1 is the only HorizontalScrollView in the binding; its exact type lets
   * callers use scroll methods such as smoothScrollTo without a cast.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * view1 is typed as plain View rather than a widget class, so only the base View API is
   * available on it without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  /**
   * linearLayout1 and linearLayout2 are the only LinearLayout fields, with three other views
   * declared between them in both the field list and the parameter list.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * excludeFontPaddingTextView1 is the first of 52 fields of type ExcludeFontPaddingTextView;
   * unlike the other 51, which all come after relativeLayout22, it is declared between
   * linearLayout1 and relativeLayout4.
   */
  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView1;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * relativeLayout5 through relativeLayout12 form an unbroken run of eight RelativeLayout fields,
   * followed by frameLayout5 through frameLayout12, a run of eight FrameLayout fields; adjacent
   * fields of one type are where a swapped constructor argument is hardest to notice.
   */
  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final RelativeLayout relativeLayout11;

  @NonNull
  public final RelativeLayout relativeLayout12;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final FrameLayout frameLayout6;

  @NonNull
  public final FrameLayout frameLayout7;

  @NonNull
  public final FrameLayout frameLayout8;

  @NonNull
  public final FrameLayout frameLayout9;

  @NonNull
  public final FrameLayout frameLayout10;

  @NonNull
  public final FrameLayout frameLayout11;

  @NonNull
  public final FrameLayout frameLayout12;

  /**
   * appCompatTextView1 to appCompatTextView10 are the AppCompatTextView fields; the first two are
   * interleaved with relativeLayout13 and relativeLayout14, while 3 to 10 follow one another.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView1;

  @NonNull
  public final RelativeLayout relativeLayout13;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final RelativeLayout relativeLayout14;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  @NonNull
  public final AppCompatTextView appCompatTextView8;

  @NonNull
  public final AppCompatTextView appCompatTextView9;

  @NonNull
  public final AppCompatTextView appCompatTextView10;

  /**
   * relativeLayout15 through relativeLayout22 are another run of eight and the last RelativeLayout
   * fields; relativeLayout13 and relativeLayout14 sit earlier among the AppCompatTextView fields.
   */
  @NonNull
  public final RelativeLayout relativeLayout15;

  @NonNull
  public final RelativeLayout relativeLayout16;

  @NonNull
  public final RelativeLayout relativeLayout17;

  @NonNull
  public final RelativeLayout relativeLayout18;

  @NonNull
  public final RelativeLayout relativeLayout19;

  @NonNull
  public final RelativeLayout relativeLayout20;

  @NonNull
  public final RelativeLayout relativeLayout21;

  @NonNull
  public final RelativeLayout relativeLayout22;

  /**
   * excludeFontPaddingTextView2 and frameLayout13 break up the run of ExcludeFontPaddingTextView
   * fields, so a field's number alone does not give its position in the constructor.
   */
  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView2;

  @NonNull
  public final FrameLayout frameLayout13;

  /**
   * From excludeFontPaddingTextView3 to excludeFontPaddingTextView52 the class ends with 50 fields
   * of one type in a row, the longest such run in the binding.
   */
  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView3;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView4;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView5;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView6;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView7;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView8;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView9;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView10;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView11;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView12;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView13;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView14;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView15;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView16;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView17;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView18;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView19;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView20;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView21;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView22;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView23;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView24;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView25;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView26;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView27;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView28;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView29;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView30;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView31;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView32;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView33;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView34;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView35;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView36;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView37;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView38;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView39;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView40;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView41;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView42;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView43;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView44;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView45;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView46;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView47;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView48;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView49;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView50;

  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView51;

  /**
   * excludeFontPaddingTextView52 is the last field; a new final field must also be assigned in the
   * constructor or the class will not compile, and the subclass that calls the constructor would
   * then need the matching argument.
   */
  @NonNull
  public final ExcludeFontPaddingTextView excludeFontPaddingTextView52;

  /**
   * The parameters come in the same order as the fields, and many share a type, for example 22
   * RelativeLayout and 52 ExcludeFontPaddingTextView arguments, so swapping two of the same type
   * still compiles but leaves fields pointing at the wrong views. There are 106 parameters in all:
   * the three base-class values followed by the 103 views, passed positionally.
   */
  public WsLayoutVipPageBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout1, FrameLayout frameLayout1,
      HorizontalScrollView horizontalScrollView1, ImageView imageView1,
      RelativeLayout relativeLayout2, ImageView imageView2, RelativeLayout relativeLayout3,
      View view1, FrameLayout frameLayout2, FrameLayout frameLayout3, LinearLayout linearLayout1,
      ExcludeFontPaddingTextView excludeFontPaddingTextView1, RelativeLayout relativeLayout4,
      FrameLayout frameLayout4, LinearLayout linearLayout2, RelativeLayout relativeLayout5,
      RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8,
      RelativeLayout relativeLayout9, RelativeLayout relativeLayout10,
      RelativeLayout relativeLayout11, RelativeLayout relativeLayout12, FrameLayout frameLayout5,
      FrameLayout frameLayout6, FrameLayout frameLayout7, FrameLayout frameLayout8,
      FrameLayout frameLayout9, FrameLayout frameLayout10, FrameLayout frameLayout11,
      FrameLayout frameLayout12, AppCompatTextView appCompatTextView1, RelativeLayout relativeLayout13,
      AppCompatTextView appCompatTextView2, RelativeLayout relativeLayout14,
      AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
      AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6,
      AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8,
      AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10,
      RelativeLayout relativeLayout15, RelativeLayout relativeLayout16,
      RelativeLayout relativeLayout17, RelativeLayout relativeLayout18,
      RelativeLayout relativeLayout19, RelativeLayout relativeLayout20,
      RelativeLayout relativeLayout21, RelativeLayout relativeLayout22,
      ExcludeFontPaddingTextView excludeFontPaddingTextView2, FrameLayout frameLayout13,
      ExcludeFontPaddingTextView excludeFontPaddingTextView3,
      ExcludeFontPaddingTextView excludeFontPaddingTextView4,
      ExcludeFontPaddingTextView excludeFontPaddingTextView5,
      ExcludeFontPaddingTextView excludeFontPaddingTextView6,
      ExcludeFontPaddingTextView excludeFontPaddingTextView7,
      ExcludeFontPaddingTextView excludeFontPaddingTextView8,
      ExcludeFontPaddingTextView excludeFontPaddingTextView9,
      ExcludeFontPaddingTextView excludeFontPaddingTextView10,
      ExcludeFontPaddingTextView excludeFontPaddingTextView11,
      ExcludeFontPaddingTextView excludeFontPaddingTextView12,
      ExcludeFontPaddingTextView excludeFontPaddingTextView13,
      ExcludeFontPaddingTextView excludeFontPaddingTextView14,
      ExcludeFontPaddingTextView excludeFontPaddingTextView15,
      ExcludeFontPaddingTextView excludeFontPaddingTextView16,
      ExcludeFontPaddingTextView excludeFontPaddingTextView17,
      ExcludeFontPaddingTextView excludeFontPaddingTextView18,
      ExcludeFontPaddingTextView excludeFontPaddingTextView19,
      ExcludeFontPaddingTextView excludeFontPaddingTextView20,
      ExcludeFontPaddingTextView excludeFontPaddingTextView21,
      ExcludeFontPaddingTextView excludeFontPaddingTextView22,
      ExcludeFontPaddingTextView excludeFontPaddingTextView23,
      ExcludeFontPaddingTextView excludeFontPaddingTextView24,
      ExcludeFontPaddingTextView excludeFontPaddingTextView25,
      ExcludeFontPaddingTextView excludeFontPaddingTextView26,
      ExcludeFontPaddingTextView excludeFontPaddingTextView27,
      ExcludeFontPaddingTextView excludeFontPaddingTextView28,
      ExcludeFontPaddingTextView excludeFontPaddingTextView29,
      ExcludeFontPaddingTextView excludeFontPaddingTextView30,
      ExcludeFontPaddingTextView excludeFontPaddingTextView31,
      ExcludeFontPaddingTextView excludeFontPaddingTextView32,
      ExcludeFontPaddingTextView excludeFontPaddingTextView33,
      ExcludeFontPaddingTextView excludeFontPaddingTextView34,
      ExcludeFontPaddingTextView excludeFontPaddingTextView35,
      ExcludeFontPaddingTextView excludeFontPaddingTextView36,
      ExcludeFontPaddingTextView excludeFontPaddingTextView37,
      ExcludeFontPaddingTextView excludeFontPaddingTextView38,
      ExcludeFontPaddingTextView excludeFontPaddingTextView39,
      ExcludeFontPaddingTextView excludeFontPaddingTextView40,
      ExcludeFontPaddingTextView excludeFontPaddingTextView41,
      ExcludeFontPaddingTextView excludeFontPaddingTextView42,
      ExcludeFontPaddingTextView excludeFontPaddingTextView43,
      ExcludeFontPaddingTextView excludeFontPaddingTextView44,
      ExcludeFontPaddingTextView excludeFontPaddingTextView45,
      ExcludeFontPaddingTextView excludeFontPaddingTextView46,
      ExcludeFontPaddingTextView excludeFontPaddingTextView47,
      ExcludeFontPaddingTextView excludeFontPaddingTextView48,
      ExcludeFontPaddingTextView excludeFontPaddingTextView49,
      ExcludeFontPaddingTextView excludeFontPaddingTextView50,
      ExcludeFontPaddingTextView excludeFontPaddingTextView51,
      ExcludeFontPaddingTextView excludeFontPaddingTextView52) {
    // Java requires the super call first; it gives ViewDataBinding the binding component, the root
    // view and _localFieldCount, which tells the base class how many observable local fields it
    // must track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the argument's reference in the field of the same name, so the field
    // and the view inside the root hierarchy are the same object.
    this.relativeLayout1 = relativeLayout1;
    this.frameLayout1 = frameLayout1;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.imageView1 = imageView1;
    this.relativeLayout2 = relativeLayout2;
    this.imageView2 = imageView2;
    this.relativeLayout3 = relativeLayout3;
    // view1 keeps whatever View subclass the caller passes, but exposes it only through the View
    // type.
    this.view1 = view1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.linearLayout1 = linearLayout1;
    this.excludeFontPaddingTextView1 = excludeFontPaddingTextView1;
    this.relativeLayout4 = relativeLayout4;
    this.frameLayout4 = frameLayout4;
    this.linearLayout2 = linearLayout2;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.relativeLayout9 = relativeLayout9;
    this.relativeLayout10 = relativeLayout10;
    this.relativeLayout11 = relativeLayout11;
    this.relativeLayout12 = relativeLayout12;
    this.frameLayout5 = frameLayout5;
    this.frameLayout6 = frameLayout6;
    this.frameLayout7 = frameLayout7;
    this.frameLayout8 = frameLayout8;
    this.frameLayout9 = frameLayout9;
    this.frameLayout10 = frameLayout10;
    this.frameLayout11 = frameLayout11;
    this.frameLayout12 = frameLayout12;
    this.appCompatTextView1 = appCompatTextView1;
    this.relativeLayout13 = relativeLayout13;
    this.appCompatTextView2 = appCompatTextView2;
    this.relativeLayout14 = relativeLayout14;
    this.appCompatTextView3 = appCompatTextView3;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.appCompatTextView6 = appCompatTextView6;
    this.appCompatTextView7 = appCompatTextView7;
    this.appCompatTextView8 = appCompatTextView8;
    this.appCompatTextView9 = appCompatTextView9;
    this.appCompatTextView10 = appCompatTextView10;
    this.relativeLayout15 = relativeLayout15;
    this.relativeLayout16 = relativeLayout16;
    this.relativeLayout17 = relativeLayout17;
    this.relativeLayout18 = relativeLayout18;
    this.relativeLayout19 = relativeLayout19;
    this.relativeLayout20 = relativeLayout20;
    this.relativeLayout21 = relativeLayout21;
    this.relativeLayout22 = relativeLayout22;
    // Assignment order jumps here from relativeLayout22 to excludeFontPaddingTextView2 and then
    // frameLayout13, mirroring the parameter list; keeping both lists in step makes a missed or
    // doubled assignment easy to spot.
    this.excludeFontPaddingTextView2 = excludeFontPaddingTextView2;
    this.frameLayout13 = frameLayout13;
    this.excludeFontPaddingTextView3 = excludeFontPaddingTextView3;
    this.excludeFontPaddingTextView4 = excludeFontPaddingTextView4;
    this.excludeFontPaddingTextView5 = excludeFontPaddingTextView5;
    this.excludeFontPaddingTextView6 = excludeFontPaddingTextView6;
    this.excludeFontPaddingTextView7 = excludeFontPaddingTextView7;
    this.excludeFontPaddingTextView8 = excludeFontPaddingTextView8;
    this.excludeFontPaddingTextView9 = excludeFontPaddingTextView9;
    this.excludeFontPaddingTextView10 = excludeFontPaddingTextView10;
    this.excludeFontPaddingTextView11 = excludeFontPaddingTextView11;
    this.excludeFontPaddingTextView12 = excludeFontPaddingTextView12;
    this.excludeFontPaddingTextView13 = excludeFontPaddingTextView13;
    this.excludeFontPaddingTextView14 = excludeFontPaddingTextView14;
    this.excludeFontPaddingTextView15 = excludeFontPaddingTextView15;
    this.excludeFontPaddingTextView16 = excludeFontPaddingTextView16;
    this.excludeFontPaddingTextView17 = excludeFontPaddingTextView17;
    this.excludeFontPaddingTextView18 = excludeFontPaddingTextView18;
    this.excludeFontPaddingTextView19 = excludeFontPaddingTextView19;
    this.excludeFontPaddingTextView20 = excludeFontPaddingTextView20;
    this.excludeFontPaddingTextView21 = excludeFontPaddingTextView21;
    this.excludeFontPaddingTextView22 = excludeFontPaddingTextView22;
    this.excludeFontPaddingTextView23 = excludeFontPaddingTextView23;
    this.excludeFontPaddingTextView24 = excludeFontPaddingTextView24;
    this.excludeFontPaddingTextView25 = excludeFontPaddingTextView25;
    this.excludeFontPaddingTextView26 = excludeFontPaddingTextView26;
    this.excludeFontPaddingTextView27 = excludeFontPaddingTextView27;
    this.excludeFontPaddingTextView28 = excludeFontPaddingTextView28;
    this.excludeFontPaddingTextView29 = excludeFontPaddingTextView29;
    this.excludeFontPaddingTextView30 = excludeFontPaddingTextView30;
    this.excludeFontPaddingTextView31 = excludeFontPaddingTextView31;
    this.excludeFontPaddingTextView32 = excludeFontPaddingTextView32;
    this.excludeFontPaddingTextView33 = excludeFontPaddingTextView33;
    this.excludeFontPaddingTextView34 = excludeFontPaddingTextView34;
    this.excludeFontPaddingTextView35 = excludeFontPaddingTextView35;
    this.excludeFontPaddingTextView36 = excludeFontPaddingTextView36;
    this.excludeFontPaddingTextView37 = excludeFontPaddingTextView37;
    this.excludeFontPaddingTextView38 = excludeFontPaddingTextView38;
    this.excludeFontPaddingTextView39 = excludeFontPaddingTextView39;
    this.excludeFontPaddingTextView40 = excludeFontPaddingTextView40;
    this.excludeFontPaddingTextView41 = excludeFontPaddingTextView41;
    this.excludeFontPaddingTextView42 = excludeFontPaddingTextView42;
    this.excludeFontPaddingTextView43 = excludeFontPaddingTextView43;
    this.excludeFontPaddingTextView44 = excludeFontPaddingTextView44;
    this.excludeFontPaddingTextView45 = excludeFontPaddingTextView45;
    this.excludeFontPaddingTextView46 = excludeFontPaddingTextView46;
    this.excludeFontPaddingTextView47 = excludeFontPaddingTextView47;
    this.excludeFontPaddingTextView48 = excludeFontPaddingTextView48;
    this.excludeFontPaddingTextView49 = excludeFontPaddingTextView49;
    this.excludeFontPaddingTextView50 = excludeFontPaddingTextView50;
    this.excludeFontPaddingTextView51 = excludeFontPaddingTextView51;
    // Final fields must be set exactly once before the constructor ends, so leaving out any of
    // these 103 assignments, or assigning one twice, is a compile error rather than a silent null.
    this.excludeFontPaddingTextView52 = excludeFontPaddingTextView52;
  }

  /**
   * Binds an already inflated root view using the library's default binding component; the chain
   * is bindView(v), then bindViewWithComponent(v, component), then the base bind with this
   * layout's id, then a cast of the result.
   */
  public static WsLayoutVipPageBottomBinding bindView(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent returns whatever was last set with
    // DataBindingUtil.setDefaultComponent, and null if none was, so the component handed on may be
    // null.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked Deprecated, so direct calls compile with a deprecation warning; bindView reaches the
   * same code without one, and passing an explicit component is the only thing this method adds.
   */
  @Deprecated
  public static WsLayoutVipPageBottomBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _component) {
    // The layout id tells the data-binding mapper which concrete binding to build for this root;
    // the cast then narrows the returned ViewDataBinding to this type and would throw
    // ClassCastException if the object built for that id were not a subclass of this class.
    return (WsLayoutVipPageBottomBinding)bind(_component, view, R.layout.ws_layout_vip_page_bottom);
  }
}
