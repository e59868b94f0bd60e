/*
 * Callbacks of a draw ad across its life: click and show with a view and type, load failure,
 * render result with size, retry, video progress as current and duration, and the video's load,
 * error and play states.
 */
package com.zennora.reader.jinshu.module_ad.base.callback;

import android.view.View;

public interface AdDrawListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    void onAdLoadFail(int code, String message);

    void onRenderSuccess(View view, float width, float height);

    void onRenderFail(int code, String message);

    void onClickRetry();

    void onProgressUpdate(long current, long duration);

    void onVideoLoad();

    void onVideoError(int errorCode, int extraCode);

    void onVideoAdStartPlay();

    void onVideoAdPaused();

    void onVideoAdContinuePlay();

    void onVideoAdComplete();
}
