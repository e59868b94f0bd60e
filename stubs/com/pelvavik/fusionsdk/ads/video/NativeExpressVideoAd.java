// Stand-in for the ZSLY (com.pelvavik.fusionsdk) ad SDK, which is not served.
package com.pelvavik.fusionsdk.ads.video;

import android.content.Context;
import android.view.View;

import com.pelvavik.fusionsdk.PlaceholderAds;

/** A placeholder express video: render reports success, shown and playing once its view is on screen. */
public class NativeExpressVideoAd {
    private final View view;
    private NativeExpressVideoAdListener listener;

    public NativeExpressVideoAd(Context context, NativeExpressVideoAdListener listener) {
        this.listener = listener;
        view = PlaceholderAds.view(context);
        PlaceholderAds.onAttach(view, () -> {
            if (this.listener != null) {
                this.listener.onAdShow(this);
                this.listener.onVideoAdStartPlay(this);
            }
        });
    }

    public void render() {
        PlaceholderAds.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(this);
            }
        });
    }

    public View getNativeExpressView() {
        return view;
    }

    public void destroy() {
        listener = null;
    }
}
