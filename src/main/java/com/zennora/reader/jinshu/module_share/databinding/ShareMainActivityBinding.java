/*
 * Abstract data-binding base for the share screen: the constructor hands the binding component,
 * root view and local field count to ViewDataBinding, then keeps one non-null reference per view
 * for callers to use directly. The two bindable variables live in protected fields, so a concrete
 * subclass reads them when it binds. That subclass must supply both setters, and both accept null.
 */
package com.zennora.reader.jinshu.module_share.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.module_share.ui.ShareMainActivity;

/**
 * Base binding for share_main_activity: the sixteen bound views and the two variables (states,
 * click proxy).
 */
public abstract class ShareMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView sCop;

  @NonNull
  public final QMUIRadiusImageView sIcon;

  @NonNull
  public final AppCompatImageView sIns;

  @NonNull
  public final AppCompatImageView sMore;

  @NonNull
  public final AppCompatImageView sQq;

  @NonNull
  public final AppCompatImageView sQqKj;

  @NonNull
  public final AppCompatTextView tvCardLike;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardScore;

  @NonNull
  public final AppCompatTextView tvShareCop;

  @NonNull
  public final AppCompatTextView tvShareIns;

  @NonNull
  public final AppCompatTextView tvShareQq;

  @NonNull
  public final AppCompatTextView tvShareQqKj;

  @NonNull
  public final View viewCardBg;

  @NonNull
  public final View viewShareBg;

  @NonNull
  public final View viewMask;

  /**
   * Written through setActivityStates and read by the subclass's binding logic; it can be null
   * because the setter allows it.
   */
  @Bindable
  protected ShareMainActivity.ShareMainActivityStates mActivityStates;

  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * The views are stored in the same order as the parameters. Several neighbours share a type,
   * such as sQq and sQqKj or tvShareQq and tvShareQqKj, so swapping two arguments still compiles
   * but wires the wrong view to a field.
   */
  protected ShareMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView sCop, QMUIRadiusImageView sIcon, AppCompatImageView sIns,
      AppCompatImageView sMore, AppCompatImageView sQq, AppCompatImageView sQqKj,
      AppCompatTextView tvCardLike, TextView tvCardName, TextView tvCardScore,
      AppCompatTextView tvShareCop, AppCompatTextView tvShareIns, AppCompatTextView tvShareQq,
      AppCompatTextView tvShareQqKj, View viewCardBg, View viewShareBg, View viewMask) {
    // Java requires the super call first, and ViewDataBinding needs _localFieldCount to size its
    // tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.sCop = sCop;
    this.sIcon = sIcon;
    this.sIns = sIns;
    this.sMore = sMore;
    this.sQq = sQq;
    this.sQqKj = sQqKj;
    this.tvCardLike = tvCardLike;
    this.tvCardName = tvCardName;
    this.tvCardScore = tvCardScore;
    this.tvShareCop = tvShareCop;
    this.tvShareIns = tvShareIns;
    this.tvShareQq = tvShareQq;
    this.tvShareQqKj = tvShareQqKj;
    this.viewCardBg = viewCardBg;
    this.viewShareBg = viewShareBg;
    this.viewMask = viewMask;
  }

  /**
   * The subclass stores the value in mActivityStates and is expected to refresh the bound views
   * from it.
   */
  public abstract void setActivityStates(@Nullable ShareMainActivity.ShareMainActivityStates activityStates);

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);
}
