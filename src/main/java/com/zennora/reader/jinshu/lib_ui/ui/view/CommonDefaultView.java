/*
 * Placeholder view that covers a page in an empty, entry or loading state, switching its icon, tip
 * text, background and Lottie animation to match showType. initView inflates the layout through
 * bindViews and loads the default icons and tips. Each setter stores its value and applies it at
 * once if the views exist, and showDefaultType reapplies the stored values for the chosen state.
 * In the entry state, a tap on the icon or text checks the network, switches to loading and asks
 * the registered callback to retry.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;

import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.databinding.CommonDefaultViewLayoutBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

public class CommonDefaultView extends FrameLayout implements View.OnClickListener {

  @Retention(RetentionPolicy.SOURCE)
  public @interface CommonShowType {
    /**
     * Source-only int constants. showDefaultType treats any value other than 1 or 2 as loading.
     */
    int TYPE_EMPTY = 1;
    int TYPE_ENTRY = 2;
    int TYPE_LOADING_MANUAL = 3;
  }

  public CommonDefaultViewLayoutBinding binding;
  protected ImageView pageIcon;
  protected ImageView loadingIcon;
  protected ImageView loadingBgIcon;
  protected TextView pageText;
  protected LottieAnimationView animLoading;
  protected View rootLayout;
  public int loadingIconRes;
  public int emptyIconRes;
  public int entryIconRes;
  public String loadingTips;
  public String emptyTips;
  public String entryTips;
  /**
   * Defaults to 0, so showDefaultType paints the root transparent until setBgColor is called.
   */
  public int bgColor;
  /**
   * Set by showDefaultType; it stays 0 before the first call, which onClick ignores.
   */
  public int showType;
  public OnDefaultPageClickCallback clickCallback;

  public interface OnDefaultPageClickCallback {
    void onRetry();
  }

  public CommonDefaultView(@NonNull Context context) {
    super(context);
    initView(context);
  }

  public CommonDefaultView(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public CommonDefaultView(@NonNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public void hide() {
    stopLoadingAnimation();
    setVisibility(GONE);
  }

  /**
   * Called from every constructor and final, so a subclass changes the layout by overriding
   * bindViews. The defaults are assigned after bindViews, so values set inside bindViews get
   * overwritten.
   */
  public final void initView(Context context) {
    bindViews(context);

    emptyIconRes = R.mipmap.common_icon_default_empty;
    entryIconRes = R.mipmap.common_icon_default_entry;
    loadingIconRes = R.mipmap.common_icon_default_loading;

    loadingTips = context.getString(R.string.common_default_loading_tip);
    emptyTips = context.getString(R.string.common_default_empty_tip);
    entryTips = context.getString(R.string.common_default_entry_tip);

    // Only the icon and the text react to taps, and onClick acts only in the entry state.
    pageIcon.setOnClickListener(this);
    pageText.setOnClickListener(this);
  }

  /**
   * Inflates the page and sets the view fields; a subclass with another layout overrides this.
   */
  protected void bindViews(Context context) {
    // Passing true attaches the inflated layout directly to this FrameLayout.
    binding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.common_default_view_layout,
        this,
        true);
    pageIcon = binding.pageIcon;
    loadingIcon = binding.loadingIcon;
    loadingBgIcon = binding.loadingBgIcon;
    pageText = binding.pageText;
    animLoading = binding.animLoading;
    rootLayout = binding.rootLayout;
  }

  public void showDefaultType(@CommonShowType int type) {
    // pageText acts as the check that views are bound; every method that touches views tests it.
    if (pageText == null) {
      return;
    }

    showType = type;
    setVisibility(VISIBLE);

    if (type == CommonShowType.TYPE_EMPTY) {
      stopLoadingAnimation();
      setEmptyDataTips(emptyTips);
      setEmptyDataIcon(emptyIconRes);
      setBgColor(bgColor);
      loadingIcon.setVisibility(GONE);
      loadingBgIcon.setVisibility(GONE);
      pageIcon.setVisibility(VISIBLE);
    } else if (type == CommonShowType.TYPE_ENTRY) {
      stopLoadingAnimation();
      setEntryDataTips(entryTips);
      setEntryDataIcon(entryIconRes);
      setBgColor(bgColor);
      loadingIcon.setVisibility(GONE);
      loadingBgIcon.setVisibility(GONE);
      pageIcon.setVisibility(VISIBLE);
    } else {
      setLoadingDataTips(loadingTips);
      setLoadingDataIcon(loadingIconRes);
      setBgColor(bgColor);
      loadingIcon.setVisibility(VISIBLE);
      loadingBgIcon.setVisibility(VISIBLE);
      pageIcon.setVisibility(GONE);
      startLoadingAnimation();
    }

  }

  public final void startLoadingAnimation() {
    if (pageText != null) {
      animLoading.setVisibility(View.VISIBLE);
      animLoading.playAnimation();
    }
  }

  public final void stopLoadingAnimation() {
    if (pageText != null) {
      animLoading.setVisibility(View.GONE);
      animLoading.cancelAnimation();
      // Rewinds to the first frame, so the hidden animation is not left partway through.
      animLoading.setProgress(0f);
    }
  }

  public void setLoadingDataIcon(int icon) {
    this.loadingIconRes = icon;
    if (pageText != null) {
      loadingIcon.setImageResource(icon);
    }
  }

  public void setLoadingDataTips(String tips) {
    this.loadingTips = tips;
    if (pageText != null) {
      pageText.setText(tips);
    }
  }

  /**
   * The entry and empty setters share pageIcon and pageText. Calling a setter for a state that is
   * not showing overwrites the screen until showDefaultType runs again.
   */
  public void setEntryDataIcon(int icon) {
    this.entryIconRes = icon;
    if (pageText != null) {
      pageIcon.setImageResource(icon);
    }
  }

  public void setEntryDataTips(String tips) {
    this.entryTips = tips;
    if (pageText != null) {
      pageText.setText(tips);
    }
  }

  public void setEmptyDataIcon(int icon) {
    this.emptyIconRes = icon;
    if (pageText != null) {
      pageIcon.setImageResource(icon);
    }
  }

  public void setEmptyDataTips(String tips) {
    this.emptyTips = tips;
    if (pageText != null) {
      pageText.setText(tips);
    }
  }

  public void setBgColor(@ColorInt int color) {
    this.bgColor = color;
    if (pageText != null) {
      rootLayout.setBackgroundColor(color);
    }
  }

  @Override
  public void onClick(View v) {
    if (showType == CommonShowType.TYPE_ENTRY) {
      // When offline, shows a toast and stays in the entry state, so the user can tap again.
      if (!NetworkUtils.isNetworkConnected()) {
        ToastUtils.show("当前网络连接异常，请检查网络设置后重试");
        return;
      }
      // Switching to loading first changes showType, so further taps are ignored and do not
      // trigger duplicate retries.
      showDefaultType(CommonShowType.TYPE_LOADING_MANUAL);
      if (clickCallback != null) {
        clickCallback.onRetry();
      }
    }
  }

  public void setClickCallback(OnDefaultPageClickCallback callback) {
    this.clickCallback = callback;
  }
}
