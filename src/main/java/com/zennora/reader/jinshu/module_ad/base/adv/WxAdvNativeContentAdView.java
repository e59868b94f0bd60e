/*
 * Layout code first hands over the ad's part views and the click mode through the setters, then
 * calls setNativeAd. The stored references are read only during that call, so setters called after
 * it take effect on the next bind. The first bind moves every existing child into the root
 * wrapper, adds the wrapper as the only child, then passes the registered views and the ad on;
 * later binds reuse the wrapper. destroyAdRootContainer reverses the wrap for one container, and
 * clearNativeAd forwards the clearing.
 */
package com.zennora.reader.jinshu.module_ad.base.adv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennora.reader.jinshu.module_ad.base.WxAdvNativeRootView;
import com.zennora.reader.jinshu.module_ad.base.listener.OnWxAdvNativeControl;
import com.zennora.reader.jinshu.module_ad.base.listener.onSimpleGestureListener;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

/**
 * Holds the views of one native ad. The layout names its title, description, media and button
 * views; setNativeAd wraps the children in a WxAdvNativeRootView, which registers them with the ad
 * network and reports the show and the clicks.
 */
public class WxAdvNativeContentAdView extends FrameLayout {
    /**
     * Created once per view; the constructor passes this so the wrapper knows its owner, and it
     * holds this view's children after a bind.
     */
    private final WxAdvNativeRootView mRootView;
    /**
     * Passed to registerAdViews and false until setOnlyButtonClick is called.
     */
    private boolean mOnlyButtonClick;
    private View mTitleView;
    private View mDescView;
    private View mMediaView;
    private View mMediaView2;
    private View mMediaView3;
    private View mMediaViewBg;
    private View mCallToActionView;
    private View mAdDetailLayout;
    private View mShakeRootView;

    public WxAdvNativeContentAdView(Context context) {
        this(context, null);
    }

    public WxAdvNativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRootView = new WxAdvNativeRootView(context, this);
    }

    public void setNativeAd(LianAdvNativeAd ad, int layoutResId) {
        setNativeAd(ad, false, layoutResId);
    }

    /** useBody: the description view is the whole text body of the page (reader insert pages). */
    public void setNativeAd(LianAdvNativeAd ad, boolean useBody, int layoutResId) {
        AdLogUtils.logDebug("绑定原生广告 layout:" + layoutResId + " useBody:" + useBody);
        // Checks the wrapper's parent rather than a flag, so after destroyAdRootContainer detaches
        // it, the next bind wraps the current children again.
        if (mRootView.getParent() != this) {
            // Always takes index 0 so children move in their original order; removing a child
            // before adding it keeps it to one parent, which addView requires.
            while (getChildCount() > 0) {
                View child = getChildAt(0);
                removeViewAt(0);
                mRootView.addView(child);
            }
            addView(mRootView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The fourth slot is always null here; the other views are whatever the setters stored,
        // and any of them may still be null.
        mRootView.registerAdViews(mOnlyButtonClick, mTitleView, mDescView, null, mMediaView, mMediaView2, mMediaView3,
                mMediaViewBg, mCallToActionView, mAdDetailLayout, mShakeRootView);
        mRootView.setNativeAd(ad, mRootView);
    }

    public void clearNativeAd() {
        mRootView.clearNativeAd();
    }

    /** Takes adContainer out of the root wrapper, back under this view, and drops the wrapper. */
    public void destroyAdRootContainer(ViewGroup adContainer) {
        // Nothing to undo if the wrapper is not attached to this view.
        if (mRootView.getParent() != this) {
            return;
        }
        removeView(mRootView);
        // Only a container sitting directly in the wrapper moves back; e.g. with [A, B] wrapped
        // and adContainer A, this view ends with [A] and B stays in the detached wrapper.
        if (adContainer != null && adContainer.getParent() == mRootView) {
            mRootView.removeView(adContainer);
            addView(adContainer);
        }
    }

    public void setTitleView(View titleView) {
        mTitleView = titleView;
    }

    public void setDescView(View descView) {
        mDescView = descView;
    }

    public void setMediaView(View mediaView) {
        mMediaView = mediaView;
    }

    public void setMediaView2(View mediaView2) {
        mMediaView2 = mediaView2;
    }

    public void setMediaView3(View mediaView3) {
        mMediaView3 = mediaView3;
    }

    public void setMediaViewBg(View mediaViewBg) {
        mMediaViewBg = mediaViewBg;
    }

    public void setCallToActionView(View callToActionView) {
        mCallToActionView = callToActionView;
    }

    public void setAdDetailLayout(View adDetailLayout) {
        mAdDetailLayout = adDetailLayout;
    }

    public void setShakeRootView(View shakeRootView) {
        mShakeRootView = shakeRootView;
    }

    /**
     * Goes straight to the wrapper, unlike the other views, which wait for setNativeAd.
     */
    public void setAdnNameView(TextView adnNameView) {
        mRootView.setAdnNameView(adnNameView);
    }

    public void setOnlyButtonClick(boolean onlyButtonClick) {
        mOnlyButtonClick = onlyButtonClick;
    }

    public void setOnWxAdvNativeControl(OnWxAdvNativeControl control) {
        mRootView.setOnWxAdvNativeControl(control);
    }

    public void setSimpleGestureListener(onSimpleGestureListener listener) {
        mRootView.setSimpleGestureListener(listener);
    }
}
