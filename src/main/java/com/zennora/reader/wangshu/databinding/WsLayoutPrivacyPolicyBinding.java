/*
 * Gives typed access to the privacy policy layout. That layout has a scrolling content text, a
 * title, two link texts, the agree and cancel buttons, a shade view and two LinearLayout
 * containers. The constructor is protected, so only subclasses and code in this package can build
 * it, passing the views they found in the inflated tree.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WsLayoutPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPrivacyContainerNew;

  @NonNull
  public final TextView policyUrl;

  @NonNull
  public final TextView privacyAgreeNew;

  @NonNull
  public final TextView privacyCancelNew;

  @NonNull
  public final ScrollView privacyContentScroll;

  @NonNull
  public final TextView privacyContentTv;

  @NonNull
  public final TextView privacyTitleTv;

  @NonNull
  public final TextView privacyUrlTv;

  /**
   * Distinct from the parent's getRoot: it is whichever LinearLayout the subclass passes in, not
   * necessarily the binding's root view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View vShade;

  protected WsLayoutPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPrivacyContainerNew, TextView policyUrl, TextView privacyAgreeNew,
      TextView privacyCancelNew, ScrollView privacyContentScroll, TextView privacyContentTv,
      TextView privacyTitleTv, TextView privacyUrlTv, LinearLayout root, View vShade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrivacyContainerNew = llPrivacyContainerNew;
    this.policyUrl = policyUrl;
    this.privacyAgreeNew = privacyAgreeNew;
    this.privacyCancelNew = privacyCancelNew;
    this.privacyContentScroll = privacyContentScroll;
    this.privacyContentTv = privacyContentTv;
    this.privacyTitleTv = privacyTitleTv;
    this.privacyUrlTv = privacyUrlTv;
    this.root = root;
    this.vShade = vShade;
  }
}
