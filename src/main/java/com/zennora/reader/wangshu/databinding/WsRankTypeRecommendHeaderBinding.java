/*
 * Abstract binding for the header above the recommend list: it holds a typed, non-null reference
 * to the title TextView. The static inflate methods pass the layout id to the data binding
 * library, which returns the matching binding. The concrete binding binds no variables, so callers
 * set the title text on tvRankTitle themselves after inflating.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * Typed holder for ws_rank_type_recommend_header: the title above the recommend list.
 */
public abstract class WsRankTypeRecommendHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRankTitle;

  /**
   * Only the concrete binding calls this, handing over the title view it found in the inflated
   * layout.
   */
  public WsRankTypeRecommendHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRankTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRankTitle = tvRankTitle;
  }

  @NonNull
  public static WsRankTypeRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component and leaves the work to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WsRankTypeRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding registered for
    // it, cast to this type.
    return ViewDataBinding.<WsRankTypeRecommendHeaderBinding>inflateInternal(inflater, R.layout.ws_rank_type_recommend_header, root, attachToRoot, component);
  }
}
