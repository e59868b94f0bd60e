/*
 * A reader-page container that shows a native insert ad for the ad slot "8", with a placeholder
 * logo and empty box while no ad is bound, and that follows the reader's page-turn animations.
 * Callers hand it the current AdPage and page type, then toggle visibility; making it visible
 * triggers refreshAd, which binds an ad taken from the page or from ReaderInsertCacheManager. This
 * view registers itself as the manager's cache listener, so a filled cache calls back into
 * refreshAd and a failed one schedules a timed retry of loadAd. The turn and curve methods either
 * slide the whole view with translationX or delegate drawing to pageCoverView, depending on
 * pageType and direction. Listener receives rendering, close, action-link and swipe events.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnWxAdvNativeControl;
import com.zennora.reader.jinshu.module_ad.base.listener.onSimpleGestureListener;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.manager.ReaderInsertCacheManager;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderAdViewLayoutBinding;
import com.zennora.reader.jinshu.module_reader.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.AdPage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class ReaderAdView extends FrameLayout implements ReaderInsertCacheManager.AdCacheListener {
    /**
     * Inflated and attached to this FrameLayout in initView, so every other method assumes it is
     * non-null after construction.
     */
    public ReaderAdViewLayoutBinding binding;
    /**
     * Only set when the constructing context is an Activity; if it is not, isActivityAlive is
     * false, so refreshAd and loadAd do nothing.
     */
    public Activity activity;
    /**
     * The page whose ad is shown; refreshAd stores a cache-polled ad back onto it so later
     * refreshes reuse the same ad.
     */
    public AdPage currentAdPage;
    public Listener listener;
    /**
     * Holds the pending delayed retry from scheduleDelayedRefresh so a new schedule or release can
     * cancel it.
     */
    public Disposable refreshDisposable;
    /**
     * Compared against 4 to choose between sliding this view and drawing through pageCoverView.
     */
    public int pageType;
    /**
     * Read once at construction; all translation arithmetic uses this width.
     */
    public final int screenWidth = ScreenUtils.getScreenWidth();

    public ReaderAdView(@NonNull Context context) {
        this(context, null);
    }

    public ReaderAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Synchronized on the same monitor as refreshAd, although refreshAd only holds it while
     * posting its Runnable.
     */
    @Override
    public synchronized void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Inflation with attachToRoot true adds the layout as this view's child, so the binding's
     * views are laid out inside this FrameLayout.
     */
    public void initView(Context context) {
        if (context instanceof Activity) {
            activity = ((Activity) context);
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.reader_ad_view_layout, this, true);
    }

    public final boolean isActivityAlive() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Passes hideAd to ThreadUtil.subscribeOnMainThread as an emitter callback; hideAd never uses
     * the emitter.
     */
    public void hideAdInBackground() {
        ThreadUtil.subscribeOnMainThread(this::hideAd);
    }

    /**
     * With pageType 4 the view stays visible and is only reset, with its cover hidden and
     * translation zeroed; any other type hides the whole view.
     */
    private void hideAd(ObservableEmitter emitter) throws Exception {
        if (pageType == 4) {
            if (binding.pageCoverView.getVisibility() != View.GONE) {
                binding.pageCoverView.setVisibility(View.GONE);
            }
            if (getTranslationX() != 0f) {
                setTranslationX(0f);
            }
        } else {
            if (getVisibility() != View.GONE) {
                setVisibility(GONE);
            }
        }
    }

    /**
     * The work is posted to the view's message queue, so it runs later on the UI thread and the
     * synchronized modifier covers only the post call.
     */
    public final synchronized void refreshAd(boolean isLoadAd) {
        post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("tagReaderOak", "refresh ad 222: " + isLoadAd + " - " + (currentAdPage != null));
                if (!isActivityAlive()) {
                    return;
                }
                // A missing page or a non-visible view ends the refresh without scheduling a
                // retry; the next setVisibility(VISIBLE) or onCacheReady starts it again.
                if (currentAdPage == null || getVisibility() != View.VISIBLE) {
                    return;
                }

                // Prefer the ad already attached to the page; only when it has none is one taken
                // from the cache, and it is stored on the page so page and view stay in step.
                LianAdvNativeAd ad = currentAdPage.getAd();
                if (ad == null) {
                    ad = ReaderInsertCacheManager.getInstance().pollCachedAd("8");
                    if (ad != null) {
                        currentAdPage.setAd(ad);
                    }
                }
                if (ad != null) {
                    ad.addExtraMap("book_id",currentAdPage.bookId+"");
                    LogUtils.d("tagReaderOak", "refresh ad 3333: " + isLoadAd);
                    binding.adSingleNewPage.setVisibility(View.VISIBLE);
                    if (binding.emptyView.getVisibility() != View.GONE) {
                        binding.emptyView.setVisibility(View.GONE);
                    }
                    if (binding.logoView.getVisibility() != View.GONE) {
                        binding.logoView.setVisibility(View.GONE);
                    }
                    // Passes the close button as shown, video layout when renderType is 1, no
                    // touch interception, and clickable unless getShake returns 1.
                    bindAdContent(binding.adSingleNewPage, ad, true, ad.renderType() == 1,false, ad.getShake() != 1);
                    // Loads again after binding so the cache is refilled for the next ad page.
                    loadAd();
                } else {
                    LogUtils.d("tagReaderOak", "refresh ad 4444: " + isLoadAd);
                    binding.adSingleNewPage.setVisibility(View.GONE);
                    // isLoadAd is true from setVisibility and false from onCacheReady; the false
                    // path waits for the configured retry delay instead of loading at once, so a
                    // cache that reports ready but yields no ad does not loop straight back into a
                    // load.
                    if (isLoadAd) {
                        loadAd();
                    } else {
                        scheduleDelayedRefresh();
                    }
                }
            }
        });
    }

    /**
     * Night mode wins over the background index; otherwise the colors are picked by
     * ReaderSetting's background index, with unknown indexes going to default.
     */
    public void applyThemeStyle() {
        if (ReaderSetting.getInstance().isNightMode()) {
            binding.emptyView.setBackgroundResource(R.drawable.solid_33_coner_8_bg);
            binding.logoView.setImageResource(R.mipmap.reader_jin_dark);
            binding.adSingleNewPage.applyColors(getResources().getColor(R.color.color_333333)
                    , getResources().getColor(R.color.color_cccccc)
                    , getResources().getColor(R.color.color_666666));
        } else {
            binding.emptyView.setBackgroundResource(R.drawable.solid_1419_corner_8_bg);
            binding.logoView.setImageResource(R.mipmap.reader_jin);
            switch (ReaderSetting.getInstance().getBgIndex()) {
                case 1:
                case 6:
                    binding.adSingleNewPage.applyColors(getResources().getColor(R.color.color_14191919)
                            , getResources().getColor(R.color.color_333333)
                            , getResources().getColor(R.color.color_eeeeee));
                    break;
                case 2:
                case 9:
                    binding.adSingleNewPage.applyColors(getResources().getColor(R.color.color_14191919)
                            , getResources().getColor(R.color.color_333333)
                            , getResources().getColor(R.color.color_eeeeee));
                    break;
                case 3:
                case 7:
                case 10:
                    binding.adSingleNewPage.applyColors(getResources().getColor(R.color.color_14191919)
                            , getResources().getColor(R.color.color_333333)
                            , getResources().getColor(R.color.color_eeeeee));
                    break;
                case 4:
                case 8:
                    binding.adSingleNewPage.applyColors(getResources().getColor(R.color.color_14191919)
                            , getResources().getColor(R.color.color_333333)
                            , getResources().getColor(R.color.color_eeeeee));
                    break;
                default:
                    binding.adSingleNewPage.applyColors(getResources().getColor(R.color.color_14191919)
                            , getResources().getColor(R.color.color_333333)
                            , getResources().getColor(R.color.color_eeeeee));
                    break;
            }
        }
    }

    /**
     * Releases the shared slot, recycles the ad's media views and cancels a pending retry; the
     * view can be reused afterwards because refreshAd and loadAd still check their own conditions.
     */
    public void release() {
        ReaderInsertCacheManager.getInstance().releaseAdSlot("8");
        binding.adSingleNewPage.recycleMediaViews();
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }

    public void setCurrentAdPage(AdPage insertPage) {
        this.currentAdPage = insertPage;
    }

    /**
     * Also forwarded to pageCoverView so both views agree on the page type.
     */
    public void setCurrentPageType(int pageType) {
        this.pageType = pageType;
        binding.pageCoverView.setCurrentPageType(pageType);
    }

    /**
     * onAdViewAttached fires immediately, so the listener learns of this view as soon as it is
     * set.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onAdViewAttached(this);
        }
    }

    /**
     * Maps a drag offset to this view's translation. With screenWidth 1080 and pageType 4, an
     * offset of 300 gives -(1080 - 300) = -780 and an offset of -300 gives 300; with any other
     * type, -300 gives -(1080 - 300) = -780 and 300 gives 300.
     */
    public void setTranslationXReferPageType(int translationX) {
        //立即隐藏翻页动画层
        if (binding.pageCoverView.getVisibility() != View.GONE) {
            binding.pageCoverView.setVisibility(View.GONE);
        }
        if (pageType == 4) {
            if (translationX > 0) {
                setTranslationX(-(screenWidth - translationX));
            } else {
                setTranslationX(-translationX);
            }
        } else {
            if (translationX < 0) {
                setTranslationX(-(screenWidth + translationX));
            } else {
                setTranslationX(translationX);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // The super call runs first so the visibility is already set when refreshAd reads
        // getVisibility.
        super.setVisibility(visibility);
        LogUtils.d("tagReaderOak", "reader ad view: " + (visibility == GONE ? "广告隐藏！" : "广告展示！"));
        // Hiding the container also hides the SDK ad view, so a later refresh with no ad starts
        // with the placeholder path.
        if (visibility == GONE) {
            binding.adSingleNewPage.setVisibility(View.GONE);
        }

        if (visibility == VISIBLE) {
            // After 200 ms the placeholder is shown only if refreshAd has not made the SDK view
            // visible by then; this subscription is not stored, so release does not cancel it.
            Observable.just(1).delay(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showAdViews);
            refreshAd(true);
        }
    }

    /**
     * The Integer is the unused item from Observable.just(1).
     */
    private void showAdViews(Integer integer) throws Exception {
        if (binding.adSingleNewPage.getVisibility() != VISIBLE) {
            if (binding.emptyView.getVisibility() != VISIBLE) {
                binding.emptyView.setVisibility(VISIBLE);
            }
            if (binding.logoView.getVisibility() != VISIBLE) {
                binding.logoView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Any earlier retry is cancelled first, so at most one delayed load is pending; a configured
     * delay of zero or less leaves none scheduled, even if one was pending before.
     */
    public final void scheduleDelayedRefresh() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        int delay = AdConfigHelper.getInstance().getReaderInsertAdRetryTime();
        if (delay > 0) {
            // The delay is in seconds and the timer runs on the io scheduler, while loadAd is
            // called back on the main thread.
            refreshDisposable = Observable.just(1).delay(delay, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            loadAd();
                        }
                    });
        }
    }

    /**
     * The slot id is ignored; any failure leads to a timed retry.
     */
    @Override
    public void onCacheFailed(String slotId) {
        LogUtils.d("tagReaderOak", "onCacheFailed");
        scheduleDelayedRefresh();
    }

    /**
     * Refreshes only when the page still has no ad and the view is visible, so an ad already on
     * screen is not replaced when the cache fills.
     */
    @Override
    public void onCacheReady(String slotId) {
        LogUtils.d("tagReaderOak", "onCacheSuccess");
        if(currentAdPage!= null){
            if(currentAdPage.getAd()==null&&getVisibility() == View.VISIBLE){
                refreshAd(false);
            }
        }
    }

    /**
     * For a next turn with pageType 4, and for a previous turn with any other type, the cover
     * draws the two bitmaps and the view stays in place; in the other two cases the view slides
     * instead. With screenWidth 1080 and destRect1.right 400, the slide is -(1080 - 400) = -680.
     */
    public void updateTurnAnimation(Bitmap bitmap, Bitmap bitmap2,
                                    Rect srcRect1, Rect destRect1,
                                    AnimationProvider.Direction direction) {
        int animOffset = destRect1.right;

        if (direction == AnimationProvider.Direction.next) {
            if (pageType == 4) {
                if (getTranslationX() != 0f) {
                    setTranslationX(0f);
                }
                if (binding.pageCoverView.getVisibility() != View.VISIBLE) {
                    binding.pageCoverView.setVisibility(View.VISIBLE);
                }
                binding.pageCoverView.setPageBitmaps(bitmap,bitmap2,srcRect1,destRect1,direction);
            } else {
                if (binding.pageCoverView.getVisibility() != View.GONE) {
                    binding.pageCoverView.setVisibility(View.GONE);
                }
                setTranslationX(-(screenWidth - animOffset));
            }

        } else {

            if (pageType == 4) {
                if (binding.pageCoverView.getVisibility() != View.GONE) {
                    binding.pageCoverView.setVisibility(View.GONE);
                }
                setTranslationX(-(screenWidth - animOffset));
            } else {
                if (getTranslationX() != 0f) {
                    setTranslationX(0f);
                }
                if (binding.pageCoverView.getVisibility() != View.VISIBLE) {
                    binding.pageCoverView.setVisibility(View.VISIBLE);
                }
                binding.pageCoverView.setPageBitmaps(bitmap,bitmap2,srcRect1,destRect1,direction);
            }
        }
    }

    /**
     * Curl turns always draw through pageCoverView, whatever pageType is, so any slide offset is
     * cleared first and the curve parameters are passed through unchanged.
     */
    public void updateCurveAnimation(PointF beziControl ,
                                     PointF beziStart ,
                                     PointF beziControl1 ,
                                     PointF beziVertex1 ,
                                     PointF beziControl2 ,
                                     PointF beziStart1,
                                     PointF beziVertex2,
                                     int m_ScreenWidth, int m_ScreenHeight,
                                     PointF azymuthPointF, PointF cornerPointF,
                                     float dis, boolean joinNextPage,
                                     float DegreesToSlantBezierUpOrDown, GradientDrawable clockWiseDrawable, GradientDrawable clockWiseDrawable2, GradientDrawable clockWiseDrawable3, GradientDrawable clockWiseDrawable4, GradientDrawable antiClockWiseDrawable, GradientDrawable antiClockWiseDrawable2, GradientDrawable antiClockWiseDrawable3, GradientDrawable antiClockWiseDrawable4, ColorMatrixColorFilter filter, int mainBackColor,
                                     AnimationProvider.Direction direction, Bitmap bitmap, Bitmap bitmap2, Path bgPath) {
        if (getTranslationX() != 0f) {
            setTranslationX(0f);
        }
        if (binding.pageCoverView.getVisibility() != View.VISIBLE) {
            binding.pageCoverView.setVisibility(View.VISIBLE);
        }
        binding.pageCoverView.setAnimationParams(beziControl,beziStart,beziControl1,beziVertex1,beziControl2,beziStart1,beziVertex2,m_ScreenWidth,m_ScreenHeight,azymuthPointF,cornerPointF,dis,joinNextPage,DegreesToSlantBezierUpOrDown,clockWiseDrawable,clockWiseDrawable2,clockWiseDrawable3,clockWiseDrawable4,antiClockWiseDrawable,antiClockWiseDrawable2,antiClockWiseDrawable3,antiClockWiseDrawable4,filter,mainBackColor,direction,bitmap,bitmap2,bgPath);
    }

    public interface Listener {
        void onAdViewAttached(ReaderAdView adView);

        void onAdRendered(LianAdvNativeAd ad);

        void onAdCloseClick(AdPage adPage);

        void onAdActionClick(String dpUrl, String url, JSONArray permissions);

        void onAdSwipeNext();

        void onAdSwipePrevious();
    }

    /**
     * Notifies the listener first, then inflates the layout for the ad's sid, video flag and image
     * mode 2, applies theme colors and binds the content before wiring touch, close and status
     * callbacks.
     */
    public final void bindAdContent(AdSingleNewPageWithSDK sdkView, LianAdvNativeAd ad, boolean showCloseBtn, boolean isVideo,boolean intercept, boolean clickable) {
        if (listener != null) {
            listener.onAdRendered(ad);
        }

        LogUtils.d("tagReaderOak","render type: "+ad.renderType()+" image mode: "+ad.getImageMode());

        sdkView.inflateAdView(ad.getAdSid(), isVideo,ad.getImageMode() == 2);
        sdkView.setVisibleWithImageCloseBtn(showCloseBtn);
        applyThemeStyle();
        // Only the first three fields are read from the ad's icon, so getIcon must not return null
        // here.
        sdkView.bindAd(ad, ad.getIcon().getImageUrl()
                , new AdSingleNewPageWithSDK.OnAdInfoOperationClickListener() {
                    @Override
                    public void onPermissionClick(String orgTitle, String orgInfo, JSONArray permissionLik) {
                        // A non-empty permission list takes priority; otherwise the title is sent
                        // as the first argument, or the info text as the second; if all three are
                        // empty nothing is sent.
                        if (permissionLik != null && permissionLik.length() > 0) {
                            if (listener != null) {
                                listener.onAdActionClick("", "", permissionLik);
                            }
                        } else {
                            if (!TextUtils.isEmpty(orgTitle)) {
                                if (listener != null) {
                                    listener.onAdActionClick(orgTitle, "", null);
                                }
                            } else if (!TextUtils.isEmpty(orgInfo)) {
                                if (listener != null) {
                                    listener.onAdActionClick("", orgInfo, null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onPrivacyPolicyClick(String orgTitle) {
                        if (listener != null) {
                            listener.onAdActionClick(orgTitle, "", null);
                        }
                    }
                },intercept,clickable);

        // Returns the intercept flag fixed at bind time; refreshAd always passes false.
        sdkView.getWxAdvNativeContentAdView().setOnWxAdvNativeControl(new OnWxAdvNativeControl() {
            @Override
            public boolean isStopInterceptTouchEvent() {
                return intercept;
            }
        });

        sdkView.getWxAdvNativeContentAdView().setSimpleGestureListener(new onSimpleGestureListener() {

            @Override
            public void onFling(MotionEvent e1, MotionEvent e2, int flingType) {
                LogUtils.i("add", "onFling,flingType:" + flingType);
                // Only fling types 1 and 3 are mapped, to next and previous; every other type is
                // logged and ignored.
                if (flingType == 1) {
                    if (listener != null) {
                        listener.onAdSwipeNext();
                    }
                } else if (flingType == 3) {
                    if (listener != null) {
                        listener.onAdSwipePrevious();
                    }
                }
            }
        });
        if (sdkView.getIvClose() != null) {
            sdkView.getIvClose().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ad's own close hook runs before the listener, and the listener gets the
                    // page current at click time, which may differ from the page this ad was bound
                    // for.
                    if (ad != null && ad.getAd() != null) {
                        ad.getAd().onAdClosed();
                    }
                    if (currentAdPage != null && listener != null) {
                        listener.onAdCloseClick(currentAdPage);
                    }
                }
            });
        }
        ad.setOnNativeAdListener(new OnNativeAdListener() {

            @Override
            public void onAdShow(View mADView) {
                LogUtils.i("bigopt", "文中广告曝光");
            }

            @Override
            public void onAdClick(View mADView) {
                LogUtils.d("广告合规", "广告点击");
                if (ad == null) {
                    return;
                }
                // Status 1 pauses the download; status 2 only logs and takes no action.
                if (ad.getAPPStatus() == 1) {
                    LogUtils.d("广告合规", "下载中： 暂停下载");
                    ad.pauseAppDownload();
                } else if (ad.getAPPStatus() == 2) {
                    LogUtils.d("广告合规", "暂停下载： 恢复下载");
                }
            }

            @Override
            public void onAdError(int errId, String errMsg) {
                LogUtils.e("ReadAdSDKHelper", "onAdError -> code : " + errId + " msg : " + errMsg);
            }

            @Override
            public void onAdStatus(int status) {
                LogUtils.d("广告合规", "广告状态：" + status);
                // Statuses 1, 2 and 3 get fixed button labels for downloading, paused and install;
                // any other status restores the ad's own button text, or an empty label when that
                // text is empty.
                if (status == 1) {
                    sdkView.setAdButton("下载中...");
                } else if (status == 2) {
                    sdkView.setAdButton("已暂停下载");
                } else if (status == 3) {
                    sdkView.setAdButton("立即安装");
                } else {
                    sdkView.setAdButton(StringUtils.isEmpty(ad.getButtonText()) ? "" : ad.getButtonText());
                }
            }
        });
    }

    /**
     * Posted so the load starts on the UI thread; the activity goes in a WeakReference so the
     * cache manager does not hold it alive, and this view is passed as the AdCacheListener so the
     * result comes back through onCacheReady or onCacheFailed.
     */
    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                    ReaderInsertCacheManager.getInstance().loadInsertAd(new WeakReference<>(activity), "8", ReaderAdView.this);
                }
            }
        });
    }
}
