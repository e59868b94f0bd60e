// Stand-in for the CSJ (Pangle) ad SDK, which is not served.
package com.bytedance.sdk.openadsdk.api;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeDefaultImpl;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Map;

/** A placeholder splash: shown once its view is on screen, closed when its countdown ends. */
public class SplashAdImpl implements CSJSplashAd, TTSplashAd {
    static final long COUNTDOWN_MS = 3000;
    private final View view;
    private SplashAdListener splashListener;
    private AdInteractionListener interactionListener;

    public SplashAdImpl(View view) {
        this.view = view;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                shown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void shown() {
        if (splashListener != null) {
            splashListener.onSplashAdShow(this);
        }
        if (interactionListener != null) {
            interactionListener.onAdShow(view, 0);
        }
        // Closes a fixed COUNTDOWN_MS after each attach, with no skip control, so the close always
        // comes by timeout; the real splash shows its own countdown and skip button.
        AdNativeImpl.postDelayed(() -> {
            if (splashListener != null) {
                splashListener.onSplashAdClose(this, 2);
            }
            if (interactionListener != null) {
                interactionListener.onAdTimeOver();
            }
        }, COUNTDOWN_MS);
    }

    @Override
    public void showSplashView(ViewGroup container) {
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        splashListener = listener;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }

    @Override
    public View getSplashView() {
        return view;
    }

    @Override
    public void setSplashInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
    }

    @Override
    public MediationBaseManager getMediationManager() {
        return new MediationNativeDefaultImpl();
    }
}
