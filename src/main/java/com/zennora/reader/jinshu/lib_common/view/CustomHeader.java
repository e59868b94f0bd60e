/*
 * Pull-to-refresh header for SmartRefreshLayout: a 24dp spinner centred in the header. It is
 * hidden at rest and visible in every other refresh state. The layout calls onStateChanged on each
 * state change, and that is the only place where the spinner's visibility changes.
 */
package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/** Pull-to-refresh header of the common lists: a spinner, shown while pulling and refreshing. */
public class CustomHeader extends SimpleComponent implements RefreshHeader {

    private final ProgressBar progressBar;

    public CustomHeader(Context context) {
        // Null attributes and style 0: the header is built in code only.
        super(context, null, 0);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        // Converts 24dp to pixels; at density 3.0 this gives 72px per side.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(progressBar, params);
        // Starts hidden to match the resting state, None, before the first state change arrives.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        progressBar.setVisibility(newState == RefreshState.None ? View.INVISIBLE : View.VISIBLE);
    }
}
