/*
 * Shows a bottom banner ad that slides in and out of view and swaps in new ads on request. The
 * scene id read from XML picks the ad helper: BannerAdReaderHelper for "6" and
 * BannerAdPlayletHelper for "65". The helper supplies the ads and runs the banner timer, and the
 * same scene id picks the local broadcast action that triggers a refresh. fillBannerAd takes the
 * first ad from the helper and bindBannerAd loads it into the SDK view with close, status and
 * click handling. animateBanner slides the root by its measured height and resumes or pauses the
 * timer. release must be called to unregister the receiver and free the scene's ad slot.
 */
package com.zennora.reader.jinshu.module_ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.R;
import com.zennora.reader.jinshu.module_ad.base.adv.AdPageBottomBannerSdkView;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.databinding.AdBannerViewBinding;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.helper.BannerAdPlayletHelper;
import com.zennora.reader.jinshu.module_ad.helper.BannerAdReaderHelper;
import com.zennora.reader.jinshu.module_ad.manager.BannerCacheManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdBannerView extends FrameLayout {
    public final String tag = "tagReaderAdBannerView";
    public AdBannerViewBinding binding;

    public Context context;

    public int bgColorStart;
    public int bgColorEnd;
    /**
     * Extra key/value pairs copied onto each ad in fillBannerAd; null means none, and entries with
     * an empty key or value are skipped.
     */
    public HashMap<String, String> adExtMap;

    public BroadcastReceiver receiver;

    /**
     * Read from the ad_scene_id_str attribute; only "6" and "65" have behaviour here, any other
     * value or null makes the fill, timer and refresh paths no-ops.
     */
    public String sceneId;

    /**
     * True while a show or hide slide runs, so an opposite request can reverse it midway even
     * though translationY is then neither 0 nor the full height.
     */
    public boolean showRunning = false, hideRunning = false;

    public final int animDuration = 200;

    /**
     * Set when the user taps close; while true, setShowBottomBannerAd(true) is ignored, and the
     * next refresh broadcast clears it and slides the banner back in.
     */
    public boolean bottomBannerShown = false;

    public AdBannerViewListener listener;
    /**
     * Last state passed to animateBanner; starts true, matching the initial translationY of 0.
     */
    public boolean showing = true;
    /**
     * Stays empty for an unknown scene, in which case no receiver is registered.
     */
    public String refreshAction = "";

    public interface AdBannerViewListener {

        /**
         * Called from setListener at once, not when an ad loads.
         */
        void onBannerReady(AdBannerView view);
    }

    public AdBannerView(@NonNull Context context) {
        this(context, null);
    }

    public AdBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Styled attributes must be recycled after reading, so the scene id is copied out first.
        TypedArray typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.AdBannerView);
        sceneId = typedAttrs.getString(R.styleable.AdBannerView_ad_scene_id_str);
        typedAttrs.recycle();

        if ("6".equals(sceneId)) {
            refreshAction = "com.action.reader_banner.refresh";
        } else if ("65".equals(sceneId)) {
            refreshAction = "com.action.playlet_banner.refresh";
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ad_banner_view, this, true);

        // The container height comes from AdConfigHelper, truncated to int, instead of from the
        // layout.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) (binding.clContainer).getLayoutParams();
        layoutParams.height = (int) AdConfigHelper.getInstance().getAdBottomHeight();

        // On refresh, a user-closed banner has its flag cleared and slides back in
        // (animateBanner(true) also fills an ad); otherwise the next ad is swapped in place.
        // Nothing happens once the Activity is finishing or destroyed.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!isActivityAlive()) {
                    return;
                }
                String action = intent.getAction();
                LogUtils.d(tag, "setShowBottomBannerAd onReceive: " + bottomBannerShown);
                if (refreshAction.equals(action)) {
                    if (bottomBannerShown) {
                        bottomBannerShown = false;
                        animateBanner(true, false);
                    } else {
                        fillBannerAd();
                    }
                }
            }
        };
        if (!TextUtils.isEmpty(refreshAction)) {
            IntentFilter intentFilter = new IntentFilter(refreshAction);
            LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(receiver, intentFilter);
        }
        // banner背景色
        this.setBannerBgColors(
                ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_1a1a1a),
                ContextCompat.getColor(ReaderApplication.getInstance(), R.color.white)
        );
    }

    /**
     * Must be called when the host goes away, since the receiver is held by the application-wide
     * LocalBroadcastManager; also frees the scene's slot in BannerCacheManager and drops the
     * listener.
     */
    public void release() {
        LocalBroadcastManager.getInstance(Utils.getApp()).unregisterReceiver(receiver);
        BannerCacheManager.getInstance().releaseAdSlot(sceneId);
        receiver = null;
        this.listener = null;
    }

    /**
     * Only a context that is itself an Activity counts; a wrapped context returns false, which
     * turns fillBannerAd and the refresh receiver into no-ops.
     */
    public final boolean isActivityAlive() {
        return this.context != null &&
                context instanceof Activity &&
                !((Activity) context).isFinishing() &&
                !((Activity) context).isDestroyed();
    }

    public final void fillBannerAd() {
        if (!isActivityAlive()) {
            return;
        }
        // For an unknown scene or an empty list nothing is bound, so the previously bound ad stays
        // in the view.
        List<LianAdvNativeAd> bannerAds = null;
        if ("6".equals(sceneId)) {
            bannerAds = BannerAdReaderHelper.getInstance().getBannerAds((Activity) context, sceneId);
        } else if ("65".equals(sceneId)) {
            bannerAds = BannerAdPlayletHelper.getInstance().getBannerAds((Activity) context, sceneId);
        }
        if (CollectionUtils.isNotEmpty(bannerAds)) {
            // Only the first ad is shown; the rest of the list is not used here.
            LianAdvNativeAd lianadvNativeAd = bannerAds.get(0);
            if (lianadvNativeAd != null) {
                if (adExtMap != null && CollectionUtils.isNotEmpty(adExtMap.entrySet())) {
                    for (Map.Entry<String, String> entry : adExtMap.entrySet()) {
                        if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                            lianadvNativeAd.addExtraMap(entry.getKey(), entry.getValue());
                        }
                    }
                }
                LogUtils.d(tag, "当前展示banner广告：" + lianadvNativeAd.getAdSid() + " - " +
                        lianadvNativeAd.getDspId() + " - " +
                        lianadvNativeAd.getPlatformAdId() + " - " +
                        lianadvNativeAd.getECPM());
                bindBannerAd(binding.bannerAdv, lianadvNativeAd);
            }
        }
    }

    /**
     * Pauses or resumes the scene helper's banner timer without moving the banner.
     */
    public void setBannerAdActive(boolean active) {
        if (active) {
            if ("6".equals(sceneId)) {
                BannerAdReaderHelper.getInstance().resumeBannerTimer();
            } else if ("65".equals(sceneId)) {
                BannerAdPlayletHelper.getInstance().resumeBannerTimer();
            }
        } else {
            if ("6".equals(sceneId)) {
                BannerAdReaderHelper.getInstance().pauseBannerTimer();
            } else if ("65".equals(sceneId)) {
                BannerAdPlayletHelper.getInstance().pauseBannerTimer();
            }
        }
    }

    /**
     * Stored as well as applied, because bindBannerAd re-applies them after each new ad is
     * injected.
     */
    public void setBannerBgColors(int bgColorStart, int bgColorEnd) {
        binding.bannerAdv.setBgColor(bgColorStart, bgColorEnd);
        this.bgColorStart = bgColorStart;
        this.bgColorEnd = bgColorEnd;
    }

    public final void bindBannerAd(AdPageBottomBannerSdkView bannerAdv, final LianAdvNativeAd ad) {
        if (bannerAdv == null || ad == null) {
            return;
        }

        if (binding.bannerAdv.getVisibility() != VISIBLE) {
            binding.bannerAdv.setVisibility(VISIBLE);
        }

        // The close listener below is set again on every bind, replacing the one from the previous
        // ad.
        bannerAdv.injectSdkData(ad, false, false);
        // 初始化隐藏广告按钮
        bannerAdv.getBannerClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing slides out without pausing the timer (isInternalCall is false), tells
                // the helper to drop the current ad, and records a per-scene click stat.
                bottomBannerShown = true;
                animateBanner(false, false);
                if ("6".equals(sceneId)) {
                    BannerAdReaderHelper.getInstance().closeCurrentAd();
                    NewStat.getInstance().recordClickEvent("", "wkr25", "wkr250174", "wkr25017401", "", System.currentTimeMillis(), null);
                } else if ("65".equals(sceneId)) {
                    BannerAdPlayletHelper.getInstance().closeCurrentAd();
                    NewStat.getInstance().recordClickEvent("", "wkr327", "wkr32706", "wkr3270601", "", System.currentTimeMillis(), null);
                }
            }
        });

        // Re-applied after injectSdkData so each new ad keeps the colors last set through
        // setBannerBgColors.
        binding.bannerAdv.setBgColor(bgColorStart, bgColorEnd);

        // Errors are ignored; download status drives the button text, and a click while the app
        // status is 1 pauses the download.
        ad.setOnNativeAdListener(new OnNativeAdListener() {

            @Override
            public void onAdError(int errorCode, String msg) {

            }

            @Override
            public void onAdStatus(int status) {
                LogUtils.i("广告合规", "当前状态：" + status);
                //状态:1 下载中， 2 暂停
                if (status == 1) {
                    bannerAdv.setBtnText("下载中...");
                } else if (status == 2) {
                    bannerAdv.setBtnText("已暂停下载");
                } else {
                    // Any other status restores the ad's own button text, or empty text if it has
                    // none.
                    bannerAdv.setBtnText(TextUtils.isEmpty(ad.getButtonText()) ? "" : ad.getButtonText());
                }
            }


            @Override
            public void onAdClick(View view) {
                LogUtils.i("广告合规", "点击");
                //点击下载 自动暂停下载
                if (ad.getAPPStatus() == 1) {
                    ad.pauseAppDownload();
                }
            }

            @Override
            public void onAdShow(View v) {
                LogUtils.i("big", "底部横幅广告曝光");
            }

        });
    }

    /**
     * isInternalCall is true only from setShowBottomBannerAd, and only then does hiding pause the
     * timer; showing always fills an ad and resumes the timer.
     */
    public final void animateBanner(boolean show, boolean isInternalCall) {
        if (binding == null) {
            return;
        }

        showing = show;

        final View view = binding.getRoot();
        // Hidden means translationY equals this height; for a 150 px banner, showing animates 150
        // to 0 and hiding animates 0 to 150.
        final int height = view.getMeasuredHeight();
        if (show) {
            // Runs on every show request, even when the slide below is skipped.
            fillBannerAd();
            if ("6".equals(sceneId)) {
                BannerAdReaderHelper.getInstance().resumeBannerTimer();
            } else if ("65".equals(sceneId)) {
                BannerAdPlayletHelper.getInstance().resumeBannerTimer();
            }
            // Slides in only from fully hidden or to reverse a hide still running; a banner
            // already at 0 is left in place.
            if (view.getTranslationY() == height || hideRunning) {
                // 展开
                view.clearAnimation();
                ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", new float[]{height, 0}).setDuration(animDuration);
                translationAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation, boolean isReverse) {
                        super.onAnimationStart(animation, isReverse);
                        showRunning = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        super.onAnimationEnd(animation, isReverse);
                        showRunning = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        showRunning = false;
                    }
                });
                translationAnimator.start();
            }
        } else {
            if (isInternalCall) {
                if ("6".equals(sceneId)) {
                    BannerAdReaderHelper.getInstance().pauseBannerTimer();
                } else if ("65".equals(sceneId)) {
                    BannerAdPlayletHelper.getInstance().pauseBannerTimer();
                }
            }
            // Mirror of the show case: slides out only from fully shown or while a show is
            // running.
            if (view.getTranslationY() == 0 || showRunning) {
                // 收起
                view.clearAnimation();
                ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0, view.getMeasuredHeight()}).setDuration(animDuration);
                translationAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        hideRunning = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        hideRunning = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        hideRunning = false;
                    }
                });
                translationAnimator.start();
            }
        }
    }

    /**
     * Kept by reference, and read only when fillBannerAd next binds an ad.
     */
    public void setAdExtMapState(HashMap<String, String> map) {
        adExtMap = map;
    }

    /**
     * Fires onBannerReady synchronously with this view when the listener is non-null; null just
     * clears it.
     */
    public void setListener(AdBannerViewListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onBannerReady(this);
        }
    }

    /**
     * Host entry point; for example, after a close, showing is false and bottomBannerShown is
     * true, so a call with true returns early and the banner stays down until a refresh.
     */
    public void setShowBottomBannerAd(boolean show) {
        if (show == showing) {
            return;
        }
        if (show && bottomBannerShown) {
            return;
        }
        animateBanner(show, true);
    }
}
