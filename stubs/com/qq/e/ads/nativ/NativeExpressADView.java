// Stand-in for the GDT (Tencent) ad SDK, which is not served.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.PlaceholderAds;
import com.qq.e.comm.listeners.NegativeFeedbackListener;

/** A placeholder express ad view: render reports success, exposure comes once it is on screen. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean valid = true;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(PlaceholderAds.view(context));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    public void render() {
        PlaceholderAds.post(() -> listener.onRenderSuccess(this));
    }

    public boolean isValid() {
        return valid;
    }

    public int getECPM() {
        return -1;
    }

    /**
     * This stub ignores the listener, so onComplainSuccess never arrives. The SDK calls it once
     * the user's complaint goes through.
     */
    public void setNegativeFeedbackListener(NegativeFeedbackListener negativeFeedbackListener) {
    }

    public void destroy() {
        valid = false;
        removeAllViews();
    }
}
