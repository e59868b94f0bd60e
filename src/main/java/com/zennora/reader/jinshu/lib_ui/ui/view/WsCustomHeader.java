/*
 * Refresh header for SmartRefreshLayout that drives a Lottie view from the refresh state. Every
 * state but None keeps the animation playing, and None stops it.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.databinding.WsLayoutCustomHeaderBinding;

/**
 * Pull-to-refresh header of the wangshu lists: the Lottie animation plays from the pull until the
 * refresh ends.
 */
public class WsCustomHeader extends SimpleComponent implements RefreshHeader {

    public final WsLayoutCustomHeaderBinding binding;

    public WsCustomHeader(Context context) {
        super(context, null, 0);
        // attachToParent is true, so the layout becomes this component's child and the binding
        // exists before any state change arrives.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ws_layout_custom_header, this, true);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None is the state once a refresh has finished and the header is closed.
        if (newState == RefreshState.None) {
            binding.lottieView.cancelAnimation();
        } else if (!binding.lottieView.isAnimating()) {
            binding.lottieView.playAnimation();
        }
    }
}
