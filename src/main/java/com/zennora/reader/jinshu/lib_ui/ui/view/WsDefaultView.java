/*
 * A default page that inflates its own data-bound layout in bindViews and points the parent's view
 * fields at it. showDefaultType then maps the page's numeric state codes onto three
 * CommonDefaultView types. An extra action button shows only for the retry type and sends clicks
 * to this view's onClick.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.databinding.WsLayoutDefaultViewBinding;

/**
 * The empty/retry/loading page of the wangshu screens: CommonDefaultView's behaviour on the
 * ws_layout_default_view layout, whose one image serves every state and whose action button
 * retries.
 */
public class WsDefaultView extends CommonDefaultView {

  public WsLayoutDefaultViewBinding wsBinding;

  public WsDefaultView(@NonNull Context context) {
    super(context);
  }

  public WsDefaultView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public WsDefaultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void bindViews(Context context) {
    wsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ws_layout_default_view, this, true);
    // One image view fills all three icon fields, so the parent's page, loading and background
    // icon updates all land on the same view.
    pageIcon = wsBinding.defaultPageImage;
    loadingIcon = wsBinding.defaultPageImage;
    loadingBgIcon = wsBinding.defaultPageImage;
    pageText = wsBinding.defaultPageText;
    animLoading = wsBinding.loadingAnimation;
    rootLayout = wsBinding.rootLayout;
    wsBinding.actionButton.setOnClickListener(this);
  }

  /**
   * The wangshu pages' states: 3 loads, 2 and 4 (data / network error) retry, and 1, 5 and 6
   * (nothing, no orders or history, no favourites) show the empty tips.
   */
  @Override
  public void showDefaultType(int type) {
    // For example, 3 gives TYPE_LOADING_MANUAL and 4 gives TYPE_ENTRY. Any other value, including
    // ones outside 1 to 6, falls through to TYPE_EMPTY.
    int shown = type == 3 ? CommonShowType.TYPE_LOADING_MANUAL
        : type == 2 || type == 4 ? CommonShowType.TYPE_ENTRY : CommonShowType.TYPE_EMPTY;
    super.showDefaultType(shown);
    // Visible only for TYPE_ENTRY, so loading and empty pages never show the retry button.
    wsBinding.actionButton.setVisibility(shown == CommonShowType.TYPE_ENTRY ? VISIBLE : GONE);
  }

  public void setTextColor(int color) {
    pageText.setTextColor(color);
  }

  /**
   * The history page's empty text, kept as the empty tip.
   */
  public void setHistoryEmptyTip(String tips) {
    setEmptyDataTips(tips);
  }
}
