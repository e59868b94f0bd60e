/*
 * Wraps a native ad content view in a FrameLayout, binds one ad object to it and hands the ad's
 * click and show events to that ad's listener. setNativeAd fetches the ad's media object, passes
 * the ad to each AdMediaView found under the parent layout, removes SDK container children, and
 * then registers the click views that registerAdViews stored. Until registerAdViews runs, those
 * views and the click list are null. A ViewVisibleControl, built in the constructor, is started on
 * attach and recycled on detach. onInterceptTouchEvent records the down event and tracks velocity,
 * and isFling turns a fast, long enough swipe into a direction code and intercepts that one event.
 */
package com.zennora.reader.jinshu.module_ad.base;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.adv.AdMediaView;
import com.zennora.reader.jinshu.module_ad.base.adv.WxAdvNativeContentAdView;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.base.listener.OnAdViewMonitorListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnWxAdvNativeControl;
import com.zennora.reader.jinshu.module_ad.base.listener.onSimpleGestureListener;
import com.zennora.reader.jinshu.module_ad.base.monitor.ViewVisibleControl;
import com.zennora.reader.jinshu.module_ad.utils.AdInsertViewUtil;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;

import java.util.ArrayList;
import java.util.List;

public class WxAdvNativeRootView extends FrameLayout implements OnAdViewMonitorListener, OnNativeAdListener {
    /**
     * The bound ad is null until setNativeAd runs and again after clearNativeAd, so each callback
     * checks it before use.
     */
    private LianAdvNativeAd mAd;
    /**
     * When true, registerAdViews puts only the call-to-action view into mClickViews.
     */
    private boolean mOnlyButtonClick;
    private View mAdTitleView; //标题区域
    private View mAdDesView; //副标题区域
    private View mAdIconView; //广告Logo区域
    private View mAdCallToActionView; //按钮区域
    private View mMediaViewBg;
    private TextView adnNameView;
    private View mAdMediaView; //媒体区域
    private View mAdMediaView2; //媒体区域2
    private View mAdMediaView3; //媒体区域3
    private View mShakeRootView; //摇一摇组合控件
    private View mAdDetailLayout; // 广告详情
    /**
     * registerAdViews rebuilds this list on each call, and both registration paths hand it to the
     * media object.
     */
    private List<View> mClickViews;
    /**
     * While false, onAdClick also reports the click to the ad's adapter; both registration paths
     * set it to false just before they register.
     */
    private boolean isGroMoreAd = false;
    /**
     * setNativeAd replaces this on each new ad, while registerPlatform fetches it only when it is
     * still null.
     */
    private IMedia media;
    private ViewVisibleControl mVisibleControl;
    private com.zennora.reader.jinshu.module_ad.base.listener.onSimpleGestureListener simpleGestureListener;
    /**
     * Passed to registerViewForInteraction, so a change takes effect only at the next
     * registration.
     */
    public boolean supportFlip;
    private OnWxAdvNativeControl onWxAdvNativeControl;
    /**
     * onInterceptTouchEvent returns this flag and then resets it to false, so a true value,
     * whether set here or by the fling check, intercepts only one event.
     */
    public boolean intercept=false;
    public WxAdvNativeRootView(Context context, WxAdvNativeContentAdView mRealView) {
        super(context);
        initView(mRealView);
    }

    private void initView(WxAdvNativeContentAdView mRealView) {
        // The monitor gets both the real content view and this root view, and the constructor
        // creates it, so it is never null in the other methods.
        mVisibleControl = new ViewVisibleControl(mRealView,this);
    }

    /**
     * True only when an ad is bound and that ad has a listener; every forwarding callback is
     * guarded by it.
     */
    private boolean hasListener() {
        if (mAd == null) {
            return false;
        }
        if (mAd.getOnNativeAdListener() == null) {
            return false;
        }
        return true;
    }


    /**
     * Walks depth first through ViewGroup children only, so an AdMediaView is found only if it is
     * itself a ViewGroup, and its own children are not searched. A failure on one child is
     * swallowed, so the walk moves on to the next sibling.
     */
    private void traversalMediaView(ViewGroup parentLayout) {
        int childCount = parentLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parentLayout.getChildAt(i);
            if (child instanceof ViewGroup) {
                try {
                    if (child instanceof AdMediaView) {
                        AdMediaView adMediaView = (AdMediaView) child;
                        adMediaView.setNativeAd(mAd, media);
                    } else {
                        traversalMediaView((ViewGroup) child);
                    }
                } catch (Throwable e) {
                }
            }
        }
    }


    private void registerPlatform(ViewGroup view) {
        if (media == null) {
            // This fetch runs only when setNativeAd did not already get a media object.
            this.media = this.mAd.getMedia(getContext());
        }
        try {
            int dspId = this.mAd.getINativeAdapter().getContent().optInt("dspid");

            // Both passes remove the same kinds of SDK container children; the argument only
            // labels their log lines.
            reCheckChildAdView(1);
            reCheckChildAdView(2);

            // Only the GDT and ZSLY DSP ids get the media root view inserted into this layout;
            // other ids register straight onto the given view.
            if (dspId == AdConstant.DspId.GDT.id || dspId == AdConstant.DspId.ZSLY.id) {
                if (media != null) {
                    AdInsertViewUtil.insertRootToContentView(this, media.getRootView());
                }
            }

            if (media != null) {
                media.setMute(mAd.isMute());
                media.setAutoPlay(mAd.getAutoPlayPolicy());
                media.setListener(mAd.getAdMediaListener());
                LogUtils.d("check", "registerViewForInteraction supportFlip:" + supportFlip);
                WxAdvNativeRootView.this.setGroMoreAd(false);
                // This root view is passed in twice, and the call-to-action view appears twice in
                // the argument list.
                media.registerViewForInteraction(view, mOnlyButtonClick,supportFlip, mClickViews, mAdCallToActionView,
                        WxAdvNativeRootView.this, this, mAdTitleView, mAdDesView, mAdIconView, mAdMediaView,mMediaViewBg,mAdCallToActionView,mShakeRootView);
            }

        } catch (Throwable e) {
            // Any failure is only logged, and setNativeAd still flushes the monitor afterwards.
            LogUtils.e(e.getMessage());
        }
    }

    public TextView getAdnNameView() {
        return adnNameView;
    }

    public void setAdnNameView(TextView adnNameView) {
        this.adnNameView = adnNameView;
    }

    /**
     * 取消绑定广告数据对象
     */
    public void clearNativeAd() {
        // Only the ad reference is dropped: the media object and its registration stay in place,
        // and callbacks stop forwarding. A later setNativeAd with the same ad registers it again,
        // since the identity check no longer matches.
        mAd = null;
    }

    /**
     * 用于检测滑动方向
     */
    private static final int FLING_MIN_DISTANCE = 100;
    /**
     * The distance is compared with MotionEvent coordinates in pixels, and the velocity is in
     * pixels per second because the tracker computes it over 1000 ms. MinimumFlingVelocity is the
     * looser gate applied before isFling is called.
     */
    private static final int FLING_MIN_VELOCITY = 200;
    private VelocityTracker mVelocityTracker;
    private MotionEvent mCurrentDownEvent;
    private static float MinimumFlingVelocity = 50.0f;

    /**
     * Horizontal movement is checked first. For example, a down event at x=100, a move at x=250
     * and velocityX=800 give a distance of 150, which is over 100, and a speed over 200, so the
     * result is code 3 and true. With dx=80, dy=-150 and velocityY=-300, the vertical branch gives
     * code 4. A negative velocityX gives 1, and a positive velocityY gives 2.
     */
    public boolean isFling(MotionEvent mCurrentDownEvent, MotionEvent e, float velocityX, float velocityY) {
        if (mCurrentDownEvent == null || e == null) {
            return false;
        }
        int distanceX = (int) (e.getX() - mCurrentDownEvent.getX());
        int distanceY = (int) (e.getY() - mCurrentDownEvent.getY());
        // This local shadows the field, so only the caller's assignment updates the field.
        boolean intercept = false;
        if (Math.abs(distanceX) > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
            if (velocityX > 0) {
                if (simpleGestureListener != null) {
                    simpleGestureListener.onFling(mCurrentDownEvent, e, 3);
                }
                LogUtils.d("向右边");
            } else {
                if (simpleGestureListener != null) {
                    simpleGestureListener.onFling(mCurrentDownEvent, e, 1);
                }
                LogUtils.d("向左边");
            }
            intercept = true;
        } else if (Math.abs(distanceY) > FLING_MIN_DISTANCE && Math.abs(velocityY) > FLING_MIN_VELOCITY) {
            if (velocityY > 0) {
                if (simpleGestureListener != null) {
                    simpleGestureListener.onFling(mCurrentDownEvent, e, 2);
                }
                LogUtils.d("向上边");
            } else {
                if (simpleGestureListener != null) {
                    simpleGestureListener.onFling(mCurrentDownEvent, e, 4);
                }
                LogUtils.d("向下边");
            }
            intercept = true;
        }
        return intercept;
    }

    /**
     * The intercept decision applies to one event at a time: tracking runs only while the control
     * does not ask to stop.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (onWxAdvNativeControl!=null && onWxAdvNativeControl.isStopInterceptTouchEvent()){
            // In this branch nothing is tracked, so a down event here is not recorded for later
            // fling checks.
            return super.onInterceptTouchEvent(ev);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mCurrentDownEvent != null) {
                    // The stored copy is recycled before it is replaced, so only one pooled copy
                    // is ever kept.
                    mCurrentDownEvent.recycle();
                }
                // The event is copied because the framework reuses the passed object after
                // dispatch, while isFling compares against it later.
                mCurrentDownEvent = MotionEvent.obtain(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the first pointer's velocity is used, so multi-touch gestures are judged by
                // that pointer alone.
                final int pointerId = ev.getPointerId(0);
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocityY = mVelocityTracker.getYVelocity(pointerId);
                float velocityX = mVelocityTracker.getXVelocity(pointerId);
                // The fling check runs only when one axis exceeds 50 px/s.
                if ((Math.abs(velocityY) > MinimumFlingVelocity || Math.abs(velocityX) > MinimumFlingVelocity)) {
                    intercept = isFling(mCurrentDownEvent, ev, velocityX, velocityY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mVelocityTracker != null) {
                    // The tracker is released on UP and obtained again on the next event.
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
        }
        boolean shouldIntercept = intercept;
        LogUtils.d("intercept:" + shouldIntercept);
        intercept=false;//关闭拦截开关
        return shouldIntercept;
    }

    /**
     * Scans direct children only and removes those whose class matches both the simple and full
     * name of the listed SDK container types, or whose layout params are GdtSdkLogoLayoutParams.
     */
    public void reCheckChildAdView(int distype) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            android.view.View v = getChildAt(i);
            LogUtils.d(distype + " ==>registerview: " + v);
            if (v != null && ((v.getClass().getSimpleName().equals("NativeAdContainer") && v.getClass().getName().equals("com.qq.e.ads.nativ.widget.NativeAdContainer"))
                    || (v.getClass().getSimpleName().equals("EmptyView") && v.getClass().getName().equals("com.bytedance.sdk.openadsdk.core.EmptyView"))
                    || v.getLayoutParams() instanceof AdInsertViewUtil.GdtSdkLogoLayoutParams)) {
                AdInsertViewUtil.removeRootFromContentView(WxAdvNativeRootView.this, v);
            }
        }
    }

    /**
     * 重新注册点击交互区域
     */
    public void refreshInteraction(ViewGroup view) {
        // Repeats the final registration step of registerPlatform without fetching media or
        // inserting views. It does nothing while media is null, and errors are swallowed.
        try {
            if (media != null) {
                LogUtils.d("check", "refresh registerViewForInteraction supportFlip:" + supportFlip);
                WxAdvNativeRootView.this.setGroMoreAd(false);
                media.registerViewForInteraction(view, mOnlyButtonClick,supportFlip, mClickViews, mAdCallToActionView,
                        WxAdvNativeRootView.this, this, mAdTitleView, mAdDesView, mAdIconView, mAdMediaView,  mMediaViewBg, mAdCallToActionView,mShakeRootView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 触发可见性重新检测
     */
    public void needCheckingShowing() {
        if (mVisibleControl != null) {
            mVisibleControl.needCheckingShowing();
        }
    }


    /**
     * 注册点击区域相关View
     *
     * @param onlyButtonClick     是否只允许按钮区域点击
     * @param ad_title_view       标题区域（非仅按钮点击时必传）
     * @param ad_desc_view        副标题区域
     * @param ad_icon_view        广告Logo区域
     * @param ad_photo_view       媒体区域
     * @param ad_photo_view2      媒体区域2
     * @param ad_photo_view3      媒体区域3
     * @param ad_photo_view_bg    媒体背景区域
     * @param ad_cta_view         按钮区域
     * @param ad_detail_view      广告详情区域
     * @param shakeRootView       摇一摇组合控件
     */
    public void registerAdViews(boolean onlyButtonClick,
                                View ad_title_view,
                                View ad_desc_view,
                                View ad_icon_view,
                                View ad_photo_view,
                                View ad_photo_view2,
                                View ad_photo_view3,
                                View ad_photo_view_bg,
                                View ad_cta_view, View ad_detail_view, View shakeRootView) {

        // For example, onlyButtonClick=false with a title, an icon and a CTA given yields [title,
        // icon, cta], and onlyButtonClick=true yields [cta]. The second and third media views and
        // the background are stored but are never added to the click list.
        mOnlyButtonClick = onlyButtonClick;
        mAdTitleView = ad_title_view;
        mAdDesView = ad_desc_view;
        mAdIconView = ad_icon_view;
        mAdCallToActionView = ad_cta_view;
        mMediaViewBg = ad_photo_view_bg;
        mAdMediaView = ad_photo_view;
        mAdMediaView2 = ad_photo_view2;
        mAdMediaView3 = ad_photo_view3;
        mShakeRootView = shakeRootView;
        mAdDetailLayout = ad_detail_view;

        mClickViews = new ArrayList<View>();

        if (!mOnlyButtonClick) {
            if (mAdTitleView != null) {
                mClickViews.add(mAdTitleView);
            } else {
                // The throw happens after the fields are assigned, so they keep the new views
                // while the click list holds only what was added up to this point.
                throw new IllegalArgumentException("必须传递AdTitleVie、AdMeidaView试图");
            }

            if (mAdDesView != null) {
                mClickViews.add(mAdDesView);
            }

            if (mAdIconView != null) {
                mClickViews.add(mAdIconView);
            }

            if (mAdDetailLayout != null) {
                mClickViews.add(mAdDetailLayout);
            }

        }

        if (mAdCallToActionView != null) {
            mClickViews.add(mAdCallToActionView);
        }
    }


    /**
     * 设置广告数据对象并注册交互
     */
    public void setNativeAd(LianAdvNativeAd ad, ViewGroup parentView) {
        // Rebinding the same ad only triggers a visibility recheck, so the views are not
        // registered twice. For a new ad, monitoring is turned on first, then media is fetched,
        // AdMediaViews are fed and the views are registered, and the monitor is flushed last even
        // if a step failed.
        if (mAd == ad) {
            needCheckingShowing();
            return;
        }
        this.mAd = ad;
        mVisibleControl.getMonitor().setOpenMonitoring(true);
        try {
            this.media = this.mAd.getMedia(getContext());
            traversalMediaView(parentView);
            registerPlatform(parentView);
        } catch (Throwable e) {
            LogUtils.e(e.getMessage());
        }
        mVisibleControl.flushMonitor(false);
    }


    public void setGroMoreAd(boolean groMoreAd) {
        isGroMoreAd = groMoreAd;
    }

    /**
     * 0 means no ad is bound.
     */
    public int getDspId() {
        if (this.mAd != null) {
            return mAd.getDspId();
        } else {
            return 0;
        }
    }

    //************************************************************** 广告事件回调接口 ***************************************************************************

    @Override
    public void onAdClick(View view) {
        // The ad's listener hears the click first, and after that the adapter is told with a null
        // first argument.
        LogUtils.d("广告触发点击。。");
        if (hasListener()) {
            mAd.getOnNativeAdListener().onAdClick(view);
        }
        // The adapter is called only while an ad is bound, so a click after clearNativeAd is
        // dropped here.
        if (!isGroMoreAd && mAd != null) {
            mAd.getINativeAdapter().onAdClick(null, view);
        }

    }

    /**
     * Forwards the show event only while an ad and its listener are both present.
     */
    @Override
    public void onAdShow(View view) {
        // getDspId reports 0 when no ad is bound, and hasListener checks mAd as well.
        LogUtils.d("DSP回调曝光:" + getDspId());
        if (hasListener()) {
            mAd.getOnNativeAdListener().onAdShow(view);
        }
    }

    /**
     * Errors are dropped when no ad or listener is attached.
     */
    @Override
    public void onAdError(int code, String message) {
        LogUtils.d("广告错误");
        if (hasListener()) {
            mAd.getOnNativeAdListener().onAdError(code, message);
        }
    }

    @Override
    public void onAdStatus(int status) {
        if (hasListener()) {
            mAd.getOnNativeAdListener().onAdStatus(status);
        }
    }


    //************************************************************** 曝光监听回调 *************************************************************************

    @Override
    public void onAdViewShow(final View view) {
        // Visibility events from the monitor are only logged here, and nothing is forwarded.
        LogUtils.d("检测到View。。曝光: " + getDspId());
    }


    //************************************************************** 绑定、解绑 或者 失去焦点 *****************************************************************************
    @Override
    public void onAttachedToWindow() {
        // The monitor starts on each attach and is recycled on detach, so it runs only while the
        // view is in a window.
        super.onAttachedToWindow();
        mVisibleControl.initMonitor();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the ad's listener means a later attach with the same ad forwards no events
        // until a listener is set on the ad again.
        mVisibleControl.recycleMonitor();
        if (mAd != null) {
            mAd.setOnNativeAdListener(null);
        }
    }


    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only INVISIBLE triggers a recheck; VISIBLE and GONE do not.
        if (visibility == View.INVISIBLE) {
            needCheckingShowing();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    public void setSupportFlip(boolean supportFlip) {
        this.supportFlip = supportFlip;
    }

    /**
     * Receives the direction codes that isFling works out.
     */
    public void setSimpleGestureListener(onSimpleGestureListener simpleGestureListener) {
        this.simpleGestureListener = simpleGestureListener;
    }

    /**
     * When this control reports that interception should stop, onInterceptTouchEvent skips all
     * tracking.
     */
    public void setOnWxAdvNativeControl(OnWxAdvNativeControl onWxAdvNativeControl) {
        this.onWxAdvNativeControl = onWxAdvNativeControl;
    }
}
