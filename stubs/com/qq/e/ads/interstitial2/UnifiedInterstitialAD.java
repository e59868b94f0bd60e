// Stand-in for the GDT (Tencent) ad SDK, which is not served.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.PlaceholderAds;

/** Placeholder interstitial: showing it opens, is exposed and closes at once. */
public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean valid;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        PlaceholderAds.post(() -> {
            valid = PlaceholderAds.fills(posId);
            if (valid) {
                listener.onADReceive();
                listener.onRenderSuccess();
                listener.onVideoCached();
            } else {
                listener.onNoAD(PlaceholderAds.NO_FILL);
            }
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public boolean isValid() {
        return valid;
    }

    public void show(Activity activity) {
        valid = false;
        PlaceholderAds.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void close() {
        valid = false;
    }

    public void destroy() {
        valid = false;
    }

    /**
     * No media events ever reach this listener in this stub, whereas the SDK reports video
     * playback through it.
     */
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setVideoOption(VideoOption option) {
    }
}
