// Stand-in for the GDT (Tencent) ad SDK, which is not served.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.PlaceholderAds;

import java.util.HashMap;

/** Placeholder reward video: showing it plays through at once (shown, completed, rewarded, closed). */
public class RewardVideoAD extends LiteAbstractAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        PlaceholderAds.post(() -> {
            loaded = PlaceholderAds.fills(posId);
            if (loaded) {
                listener.onADLoad();
                listener.onVideoCached();
            } else {
                listener.onError(PlaceholderAds.NO_FILL);
            }
        });
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        PlaceholderAds.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            // Here the reward map is always empty and onADClick never fires, while the SDK fills
            // the map for the reward and reports clicks.
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }
}
