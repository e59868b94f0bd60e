/*
 * Hands each click it receives on to the listener last set through setOnClickListener, which must
 * be set before the first click.
 */
package com.zennora.reader.jinshu.lib_common.bind;

import android.view.View;

/**
 * Data Binding 点击代理类
 *
 */

public class ClickProxy implements View.OnClickListener {
    /**
     * Delegate for every click; replaced, not added to, on each setOnClickListener call.
     */
    public View.OnClickListener clickListener;

    @Override
    public void onClick(View view) {
        clickListener.onClick(view);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
