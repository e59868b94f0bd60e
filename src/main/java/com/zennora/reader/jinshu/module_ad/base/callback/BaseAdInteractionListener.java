/*
 * Callbacks shared by ad kinds: a click, a show with its view and scene, and a close flagged by
 * isActiveClose.
 */
package com.zennora.reader.jinshu.module_ad.base.callback;

import android.view.View;

public interface BaseAdInteractionListener {
    void onAdClick();

    void onAdShow(View view, String scene);

    void onAdClose(boolean isActiveClose);
}
