/*
 * Shows a native ad as a page inside the reader and ties its views to the ad container view that
 * drives the SDK. The base layout holds adContainer and contentAdView. inflateAdView fills
 * adContainer with a vertical or horizontal layout and caches its child views in fields, and
 * isVertical then tells every setter which set of fields to use. bindAd must come after
 * inflateAdView: it fills in the texts, the icon, the shake animation and the download privacy
 * block, then passes the chosen views to contentAdView before calling setNativeAd. onClick sends
 * permission and privacy clicks to the listener that bindAd stored.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_ad.base.adv.AdMediaView;
import com.zennora.reader.jinshu.module_ad.base.adv.WxAdvNativeContentAdView;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.utils.AdUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.roundimageview.RoundedImageView;

import org.json.JSONArray;

/**
 * Also acts as its own click listener, so the permission and privacy links found during inflation
 * report to onClick here.
 */
public class AdSingleNewPageWithSDK extends LinearLayout implements View.OnClickListener {
    /**
     * Kept for inflating layouts and loading the shake animation after construction.
     */
    private Context context;

    /**
     * adDetailLayout is only found in the horizontal layouts and adDetailLayoutVar only in the
     * vertical one; neither is cleared when the orientation changes.
     */
    private View adDetailLayout,adDetailLayoutVar;
    /**
     * Fields prefixed "ver" are found only in the vertical layout and the rest mostly in the
     * horizontal ones. Fields from an earlier inflation keep their old references until the same
     * orientation is inflated again.
     */
    private View singlePageView, closeView, verSinglePageView, adLineView, verCloseView;
    private TextView buttonView, customInfoView, contentView, adAuthView, versionView, publisherTipView, adVersionView,versionDividerView,appNameTipView, appNameView, verticalDividerView;
    private TextView titleView, verButtonView, verCustomInfoView, verContentView, verTitleView;
    /**
     * mediaView2 and mediaView3 are only looked up and recycled; bindAd never hands them to
     * contentAdView.
     */
    private AdMediaView mediaView, mediaView2, mediaView3, verMediaView;
    private View verMediaBgView;
    /**
     * Replaced each time inflateLayout runs, so callers must not keep an old reference across an
     * inflateAdView that changes the key.
     */
    public  WxAdvNativeContentAdView contentAdView;
    private boolean isVertical;
    /**
     * Starts empty, so the first inflateAdView call always inflates; a later call with the same
     * key keeps the current layout.
     */
    private String currentAdKey = "";
    private FrameLayout adContainer;
    /**
     * Passed to setNativeAd so the ad view knows which layout was inflated; it stays 0 until
     * inflateAdView inflates one.
     */
    private int layoutResId;
    private RelativeLayout shakeFrameLayout;
    private RoundedImageView iconView;
    private RelativeLayout privacyLayout;
    private TextView permissionListView, privacyPolicyView, publisherView;
    /**
     * Stays null unless bindAd shows the privacy block, so clicks on a hidden block do nothing.
     */
    private OnAdInfoOperationClickListener operationListener;
    /**
     * Loaded lazily and set back to null by cancelShakeAnimation, so each shake-enabled bind loads
     * a fresh instance.
     */
    private Animation shakeAnimation;

    public AdSingleNewPageWithSDK(Context context) {
        this(context,null);
    }

    public AdSingleNewPageWithSDK(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Inflates the base layout right away so adContainer and contentAdView exist before
     * inflateAdView is called.
     */
    public AdSingleNewPageWithSDK(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }

    private void inflateLayout() {
        // Attaches to this view itself; inflateAdView calls this again after removing all
        // children, which yields a new adContainer and contentAdView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.ad_single_page_new_with_sdk, this);
        adContainer = rootView.findViewById(R.id.ad_container);
        contentAdView = rootView.findViewById(R.id.wxAdvNativeContentAdView);
    }
    public WxAdvNativeContentAdView getWxAdvNativeContentAdView() {
        return contentAdView;
    }

    /**
     * The background of adDetailLayout must be a GradientDrawable, because the cast has no check.
     * Only the detail background, content, title and divider line use the given colors.
     */
    public void applyColors(int bgColor, int contentColor, int lineColor) {
        if (adDetailLayout != null) {
            GradientDrawable gd = (GradientDrawable) adDetailLayout.getBackground();
            gd.setColor(bgColor);
            adDetailLayout.setBackground(gd);
        }

        if (contentView != null) {
            contentView.setTextColor(contentColor);
        }

        if (titleView != null) {
            titleView.setTextColor(contentColor);
        }

        if (adLineView != null) {
            adLineView.setBackgroundColor(lineColor);
        }

        // In horizontal mode the publisher, version, permission and privacy texts get a fixed
        // color chosen by the reader's night mode, not by the method's arguments.
        if (!isVertical) {
            int authNameTxtColor;
            if (ReaderSetting.getInstance().isNightMode()) {
                authNameTxtColor = getResources().getColor(R.color.color_999999);
            } else {
                authNameTxtColor = getResources().getColor(R.color.color_4D000000);
            }
            if (adAuthView != null) {
                adAuthView.setTextColor(authNameTxtColor);
            }
            if (publisherView != null) {
                publisherView.setTextColor(authNameTxtColor);
            }
            if (versionView != null) {
                versionView.setTextColor(authNameTxtColor);
            }
            if (adVersionView != null) {
                adVersionView.setTextColor(authNameTxtColor);
            }
            if(versionDividerView != null){
                versionDividerView.setTextColor(authNameTxtColor);
            }
            if (permissionListView != null) {
                permissionListView.setTextColor(authNameTxtColor);
            }
            if (verticalDividerView != null) {
                verticalDividerView.setTextColor(authNameTxtColor);
            }
            if (privacyPolicyView != null) {
                privacyPolicyView.setTextColor(authNameTxtColor);
            }
        }
    }

    /**
     * Picks the ad network label in priority order: gromoreAdnName, then
     * AdUtils.getAdnName(dspId), then the advert string. For example, with an empty
     * gromoreAdnName, a null network name, an empty adImgText and source "X", the label becomes
     * "<advert> - X"; with a non-empty adImgText it is just "<advert>".
     */
    public void setAdNameText(String adImgText, String source, int dspId, String gromoreAdnName) {
        if (isVertical) {
            if (verCustomInfoView != null) {
                if (!TextUtils.isEmpty(gromoreAdnName)) {
                    verCustomInfoView.setText(gromoreAdnName);
                } else {
                    String adnName = AdUtils.getAdnName(dspId);
                    if (adnName != null && adnName.length() > 0) {
                        verCustomInfoView.setText(adnName);
                    } else {
                        if (StringUtils.isEmpty(adImgText)) {
                            String advert = getResources().getString(R.string.advert);
                            verCustomInfoView.setText(advert + " - " + source);
                        } else {
                            verCustomInfoView.setText(getResources().getString(R.string.advert));
                        }
                    }
                }
            }
        } else {
            if (customInfoView != null) {
                if (!TextUtils.isEmpty(gromoreAdnName)) {
                    customInfoView.setText(gromoreAdnName);
                } else {
                    String adnName = AdUtils.getAdnName(dspId);
                    if (adnName != null && adnName.length() > 0) {
                        customInfoView.setText(adnName);
                    } else {
                        if (StringUtils.isEmpty(adImgText)) {
                            String advert = getResources().getString(R.string.advert);
                            customInfoView.setText(advert + " - " + source);
                        } else {
                            customInfoView.setText(getResources().getString(R.string.advert));
                        }
                    }
                }
            }
        }
    }

    /**
     * Records the orientation on every call. The layout is rebuilt only when the key differs from
     * currentAdKey, so a repeated key leaves the inflated views as they were and only changes
     * which fields the setters read.
     */
    public void inflateAdView(String adKey, boolean isVertical, boolean isThreeFeed) {
        this.isVertical = isVertical;
        if (TextUtils.isEmpty(currentAdKey) || !currentAdKey.equals(adKey)) {
            currentAdKey = adKey;
            // 清除原有
            adContainer.removeAllViews();
            //clear
            if (contentAdView != null) {
                // Releases the old native ad first so the root container can be destroyed without
                // a bound ad still attached.
                contentAdView.clearNativeAd();
                contentAdView.destroyAdRootContainer(adContainer);
                try{
                    contentAdView.removeView(adContainer);
                    removeAllViews();
                }catch (Throwable throwable){
                    LogUtils.d("tagReaderOak","remove view error: "+throwable.getMessage());
                }
                finally {
                    // Runs even if removal threw, so adContainer and contentAdView are always
                    // re-created before the new layout is inflated into adContainer below.
                    inflateLayout();
                }
            }
            if (this.isVertical) {
                layoutResId = R.layout.layout_sdk_ver_ad_single_page_new;
                // Inflated with adContainer as the parent, so the layout is attached at once and
                // its children can be looked up from the returned root.
                View verticalRoot = LayoutInflater.from(context).inflate(layoutResId, adContainer);
                iconView = verticalRoot.findViewById(R.id.ad_icon);
                adDetailLayoutVar = verticalRoot.findViewById(R.id.ad_detail_layout_var);
                privacyLayout = verticalRoot.findViewById(R.id.layout_privacy);
                permissionListView = verticalRoot.findViewById(R.id.tv_permission_list);
                privacyPolicyView = verticalRoot.findViewById(R.id.tv_privacy_policy);
                publisherTipView = verticalRoot.findViewById(R.id.tv_ad_publisher_tip);
                publisherView = verticalRoot.findViewById(R.id.tv_ad_publisher);
                adVersionView = verticalRoot.findViewById(R.id.tv_ad_version);
                appNameTipView = verticalRoot.findViewById(R.id.tv_app_name_tip);
                appNameView = verticalRoot.findViewById(R.id.tv_app_name);
                // Both links route to onClick, which tells them apart by view id.
                permissionListView.setOnClickListener(this);
                privacyPolicyView.setOnClickListener(this);
                // 震动按钮
                shakeFrameLayout = verticalRoot.findViewById(R.id.shake_frame_fl);
                verSinglePageView = verticalRoot.findViewById(R.id.ver_ad_single_page);
                verMediaView = verticalRoot.findViewById(R.id.ver_adMediaView);
                verMediaBgView = verticalRoot.findViewById(R.id.ver_adMediaView_bg);
                verTitleView = verticalRoot.findViewById(R.id.ver_ad_title);
                verCustomInfoView = verticalRoot.findViewById(R.id.ver_ad_custom_info);
                verContentView = verticalRoot.findViewById(R.id.ver_ad_content);
                verButtonView = verticalRoot.findViewById(R.id.ver_ad_button);
                verCloseView = verticalRoot.findViewById(R.id.ver_iv_close);
            } else {
                View horizontalRoot;
                // The three-image variant and the single layout share view ids, so the same
                // lookups below serve both.
                if (isThreeFeed) {
                    layoutResId = R.layout.layout_sdk_hor_ad_single_page_new_three;
                    horizontalRoot = LayoutInflater.from(context).inflate(layoutResId, adContainer);
                } else {
                    layoutResId = R.layout.layout_sdk_hor_ad_single_page_new;
                    horizontalRoot = LayoutInflater.from(context).inflate(layoutResId, adContainer);
                }
                adDetailLayout = horizontalRoot.findViewById(R.id.ad_detail_layout);
                adLineView = horizontalRoot.findViewById(R.id.ad_line);
                shakeFrameLayout = horizontalRoot.findViewById(R.id.shake_frame_fl);
                iconView = horizontalRoot.findViewById(R.id.ad_icon);
                privacyLayout = horizontalRoot.findViewById(R.id.layout_privacy);
                permissionListView = horizontalRoot.findViewById(R.id.tv_permission_list);
                privacyPolicyView = horizontalRoot.findViewById(R.id.tv_privacy_policy);
                publisherView = horizontalRoot.findViewById(R.id.tv_ad_publisher);
                adVersionView = horizontalRoot.findViewById(R.id.tv_ad_version);
                versionDividerView = horizontalRoot.findViewById(R.id.tv_version_divider);
                verticalDividerView = horizontalRoot.findViewById(R.id.tv_vertical_divider);
                appNameView = horizontalRoot.findViewById(R.id.tv_app_name);
                permissionListView.setOnClickListener(this);
                privacyPolicyView.setOnClickListener(this);
                singlePageView = horizontalRoot.findViewById(R.id.ad_single_page);
                mediaView = horizontalRoot.findViewById(R.id.adMediaView);
                mediaView2 = horizontalRoot.findViewById(R.id.adMediaView2);
                mediaView3 = horizontalRoot.findViewById(R.id.adMediaView3);
                titleView = horizontalRoot.findViewById(R.id.ad_title);
                customInfoView = horizontalRoot.findViewById(R.id.ad_custom_info);
                contentView = horizontalRoot.findViewById(R.id.ad_content);
                buttonView = horizontalRoot.findViewById(R.id.ad_button);
                closeView = horizontalRoot.findViewById(R.id.iv_close);
                adAuthView = horizontalRoot.findViewById(R.id.tv_ad_auth);
                versionView = horizontalRoot.findViewById(R.id.tv_version);
            }
        }
    }

    /**
     * A null or empty name sets the title to an empty string, so a title from a previous ad does
     * not stay on screen.
     */
    public void setAdAppName(String appName) {
        if (StringUtils.isEmpty(appName)) {
            if (isVertical) {
                if (verTitleView != null) {
                    verTitleView.setText("");
                }
            } else {
                if (titleView != null) {
                    titleView.setText("");
                }
            }
        } else {
            if (isVertical) {
                if (verTitleView != null) {
                    verTitleView.setText(appName);
                }
            } else {
                if (titleView != null) {
                    titleView.setText(appName);
                }
            }
        }

    }

    public void setAdButton(String button) {
        if (isVertical) {
            if (verButtonView != null) {
                verButtonView.setText(button);
            }
        } else {
            if (buttonView != null) {
                buttonView.setText(button);
            }
        }

    }

    /**
     * An empty or null description hides the content view with GONE so it takes no space; a
     * non-empty one is set and shown again.
     */
    public void setAdContent(String content) {
        if (isVertical) {
            if (!TextUtils.isEmpty(content)) {
                if (verContentView != null) {
                    verContentView.setText(content);
                    verContentView.setVisibility(VISIBLE);
                }
            } else {
                if (verContentView != null) {
                    verContentView.setVisibility(GONE);
                }
            }
        } else {
            if (!TextUtils.isEmpty(content)) {
                if (contentView != null) {
                    contentView.setText(content);
                    contentView.setVisibility(VISIBLE);
                }
            } else {
                if (contentView != null) {
                    contentView.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE so the close button keeps its space and the layout does not
     * shift.
     */
    public void setVisibleWithImageCloseBtn(boolean visible) {
        if (isVertical) {
            if (verCloseView != null) {
                verCloseView.setVisibility(visible ? VISIBLE : INVISIBLE);
            }
        } else {
            if (closeView != null) {
                closeView.setVisibility(visible ? VISIBLE : INVISIBLE);
            }
        }
    }

    /**
     * The listener is cleared first so an ad without privacy info, or a null ad, never reuses the
     * previous ad's listener. A null ad returns early and leaves the previous ad's texts in place.
     */
    public void bindAd(LianAdvNativeAd ad, String path, OnAdInfoOperationClickListener listener, boolean useBody, boolean isWThreeFeed) {
        operationListener = null;
        if (ad == null) {
            return;
        }

        String appName = ad.getAppName();
        // Falls back to the ad title when no app name is given.
        setAdAppName(TextUtils.isEmpty(appName) ? ad.getTitle() : appName);
        setAdButton(StringUtils.isEmpty(ad.getButtonText()) ? "" : ad.getButtonText());
        setAdNameText(ad.getAdLogo(), ad.getSource(), ad.getDspId(), ad.getGroMoreAdnName());
        if (shakeFrameLayout != null) {
            // Shake is shown only when the ad's shake flag is 1 and its dspId equals the CSJ id;
            // in every other case the frame is made INVISIBLE and any running shake is stopped.
            if (ad.getShake() == 1 && ad.getDspId() == AdConstant.DspId.CSJ.getId()) {
                shakeFrameLayout.setVisibility(VISIBLE);
                // Cancelling nulls shakeAnimation, so the check below always loads a new
                // animation, and the old listener can no longer restart the loop.
                cancelShakeAnimation();
                if (shakeAnimation == null) {
                    shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.reader_ad_shake);
                }
                shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Restarting through post rather than inside the callback lets the
                        // animation finish before it starts again. The loop repeats until the
                        // frame is no longer visible or the animation has been cancelled.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (shakeFrameLayout != null && shakeFrameLayout.getVisibility() == VISIBLE && shakeAnimation != null) {
                                    shakeFrameLayout.startAnimation(shakeAnimation);
                                } else {
                                    cancelShakeAnimation();
                                }
                            }
                        });
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // The first shake starts 200 ms later, and visibility is checked again then,
                // because another bind or recycle may have hidden the frame or cancelled the
                // animation in between.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (shakeFrameLayout != null && shakeFrameLayout.getVisibility() == VISIBLE && shakeAnimation != null) {
                            shakeFrameLayout.startAnimation(shakeAnimation);
                        } else {
                            cancelShakeAnimation();
                        }
                    }
                }, 200);
            } else {
                shakeFrameLayout.setVisibility(INVISIBLE);
                cancelShakeAnimation();
            }
        }

        if (iconView != null) {
            if (!StringUtils.isEmpty(path)) {
                LogUtils.d("tagReaderOak", "app logo: " + path);
                try {
                    // Glide shows the default icon as a placeholder while loading; if the request
                    // throws, the catch sets the same default directly.
                    Glide.with(iconView).asBitmap().load(path).placeholder(R.mipmap.icon_ad_default).into(iconView);
                } catch (Throwable t) {
                    iconView.setImageResource(R.mipmap.icon_ad_default);
                }
            } else {
                iconView.setImageResource(R.mipmap.icon_ad_default);
            }
        }
        //设置视频圆角
        if ((!isVertical) && (mediaView != null) && ad.getImageMode() != 2) {
            mediaView.initRoundRect();
        } else if (isVertical) {
            if (verMediaView != null) {
                verMediaView.initRoundRect();
            }
        }

        //设置广告描述
        setAdContent(StringUtils.isEmpty(ad.getDesc()) ? ad.getTitle() : ad.getDesc());

        //设置描述view
        if ((useBody) && (ad.getDspId() == AdConstant.DspId.GDT.getId() || ad.getDspId() == AdConstant.DspId.ZSLY.getId())) {
            contentAdView.setDescView(isVertical ? verSinglePageView : singlePageView);
        } else {
            contentAdView.setDescView(isVertical ? verContentView : contentView);
        }
        //设置标题
        contentAdView.setTitleView(isVertical ? verTitleView : titleView);
        //设置视频view
        contentAdView.setMediaView(isVertical ? verMediaView : mediaView);

        // Only the vertical layout has a media background; horizontal passes null.
        contentAdView.setMediaViewBg(isVertical ? verMediaBgView : null);
        // The shake frame is handed over only for the three-feed case, even though it may be
        // visible in other cases.
        contentAdView.setShakeRootView(isWThreeFeed ? shakeFrameLayout : null);

        contentAdView.setCallToActionView(isVertical ? verButtonView : buttonView);

        // Both detail layouts can be non-null after switching orientation. The one for the
        // current orientation is chosen by isVertical.
        if (isVertical && adDetailLayoutVar != null) {
            contentAdView.setAdDetailLayout(adDetailLayoutVar);
        }

        if (!isVertical && adDetailLayout != null) {
            contentAdView.setAdDetailLayout(adDetailLayout);
        }

        // The label view passed here already holds the text set by setAdNameText above.
        if (isVertical) {
            contentAdView.setAdnNameView(verCustomInfoView);
        } else {
            contentAdView.setAdnNameView(customInfoView);
        }
        // A failure inside setNativeAd is logged and swallowed, so the privacy block below is
        // still filled in.
        try {
            contentAdView.setNativeAd(ad, useBody, layoutResId);
        } catch (Exception ex) {
            LogUtils.e("ad","设置广告异常");
        }
        if(privacyLayout!=null){
            // The privacy block is shown only when a privacy agreement exists and there is either
            // a permission URL or a non-empty permission list; only then does the listener become
            // active.
            if (!TextUtils.isEmpty(ad.getDownloadPrivacyAgreement()) && (!TextUtils.isEmpty(ad.getDownloadPermissionUrl())|| (ad.getDownloadPermissionList()!=null && ad.getDownloadPermissionList().length()>0))) {
                operationListener = listener;
                privacyLayout.setVisibility(VISIBLE);
                // Falls back to the download app name when the ad has no app name.
                String appNameOrDownloadName = ad.getAppName();
                if (TextUtils.isEmpty(appNameOrDownloadName)) {
                    appNameOrDownloadName = ad.getDownLoadAppName();
                }
                LogUtils.d("tagReaderOak", "author: " + ad.getDownLoadAuthorName());
                if (!TextUtils.isEmpty(appNameOrDownloadName)) {
                    if (appNameView != null) {
                        appNameView.setVisibility(VISIBLE);
                        appNameView.setText(appNameOrDownloadName);
                    }
                    if (appNameTipView != null) {
                        appNameTipView.setVisibility(VISIBLE);
                    }
                } else {
                    if (appNameView != null) {
                        appNameView.setVisibility(GONE);
                    }
                    if (appNameTipView != null) {
                        appNameTipView.setVisibility(GONE);
                    }
                }
                if (!TextUtils.isEmpty(ad.getDownLoadAuthorName())) {
                    if (publisherView != null) {
                        publisherView.setVisibility(VISIBLE);
                        publisherView.setText(ad.getDownLoadAuthorName());
                    }
                    if (publisherTipView != null) {
                        publisherTipView.setVisibility(VISIBLE);
                    }
                } else {
                    if (publisherView != null) {
                        publisherView.setVisibility(GONE);
                    }
                    if (publisherTipView != null) {
                        publisherTipView.setVisibility(GONE);
                    }
                }
                String version = ad.getDownLoadAppVersion();
                if (!TextUtils.isEmpty(version)) {
                    if (adVersionView != null) {
                        // Only the vertical layout adds a "V" prefix: "1.2.3" becomes "V1.2.3"
                        // there but stays "1.2.3" in horizontal, and "v2" is left as it is.
                        if (isVertical && !TextUtils.isEmpty(version) && !version.startsWith("V")&& !version.startsWith("v")) {
                            version = "V" + version;
                        }
                        adVersionView.setText(version);
                        adVersionView.setVisibility(VISIBLE);
                    }
                    if(versionDividerView != null){
                        versionDividerView.setVisibility(VISIBLE);
                    }
                } else {
                    if (adVersionView != null) {
                        adVersionView.setVisibility(GONE);
                    }
                    if(versionDividerView != null){
                        versionDividerView.setVisibility(GONE);
                    }
                }
                if (!TextUtils.isEmpty(ad.getDownloadPermissionUrl())) {
                    permissionListView.setTag(ad);
                } else if (ad.getDownloadPermissionList()!=null && ad.getDownloadPermissionList().length()>0) {
                    permissionListView.setTag(ad.getDownloadPermissionList());
                }
                // onClick reads this string back and hands it to onPrivacyPolicyClick.
                privacyPolicyView.setTag(ad.getDownloadPrivacyAgreement());
                if (!TextUtils.isEmpty(appNameOrDownloadName)) {
                    if (appNameTipView != null) {
                        appNameTipView.setVisibility(VISIBLE);
                    }
                    if (appNameView != null) {
                        appNameView.setVisibility(VISIBLE);
                    }
                } else {
                    if (appNameTipView != null) {
                        appNameTipView.setVisibility(GONE);
                    }
                    if (appNameView != null) {
                        appNameView.setVisibility(GONE);
                    }
                }
            } else {
                // Hiding the block also clears the listener so any leftover tags can no longer
                // trigger callbacks.
                privacyLayout.setVisibility(GONE);
                operationListener = null;
            }
        }

    }

    /**
     * 震动动画释放
     */
    private void cancelShakeAnimation() {
        // The listener is removed before cancel so onAnimationEnd does not post another restart.
        // Nulling the field makes pending runnables fall into their cancel branch.
        if (shakeAnimation != null) {
            shakeAnimation.setAnimationListener(null);
            shakeAnimation.cancel();
            shakeAnimation.reset();
            shakeAnimation = null;
        }
    }

    /**
     * 回收媒体视图并释放震动动画
     */
    public void recycleMediaViews() {
        // Recycles every media view from either orientation that has been inflated, then stops the
        // shake loop.
        if (mediaView != null) {
            mediaView.recycle();
        }
        if (mediaView2 != null) {
            mediaView2.recycle();
        }
        if (mediaView3 != null) {
            mediaView3.recycle();
        }
        if (verMediaView != null) {
            verMediaView.recycle();
        }
        cancelShakeAnimation();
    }

    public View getIvClose() {
        // Returns null when the current orientation has never been inflated.
        return isVertical ? verCloseView : closeView;
    }

    @Override
    public void onClick(View v) {
        // Dispatches first on view id and then on the tag type that bindAd stored.
        if (v.getId() == R.id.tv_permission_list) {
            if (v.getTag() instanceof JSONArray) {
                if (operationListener != null) {
                    JSONArray permissionList = (JSONArray) v.getTag();
                    // A permission list is passed as the third argument, with both URL arguments
                    // empty.
                    operationListener.onPermissionClick("", "", permissionList);
                }
            } else if (v.getTag() instanceof LianAdvNativeAd) {
                LianAdvNativeAd ad = (LianAdvNativeAd) v.getTag();
                if (ad == null || TextUtils.isEmpty(ad.getDownloadPermissionUrl()) || operationListener == null) {
                    return;
                }
                // For either of the two fixed source labels, the URL is passed as the second
                // argument (permissionUrl); for any other source it is passed as the first
                // argument (permissionadvUrl).
                if (!TextUtils.isEmpty(ad.getAdSource()) && ("广点通".equals(ad.getAdSource()) || "掌上乐游广点通".equals(ad.getAdSource()))) {
                    operationListener.onPermissionClick("", ad.getDownloadPermissionUrl(), null);
                } else {
                    operationListener.onPermissionClick(ad.getDownloadPermissionUrl(), "", null);
                }
            }
        } else if (v.getId() == R.id.tv_privacy_policy) {
            // The tag is the privacy agreement string set in bindAd; any other tag type is
            // ignored.
            if (v.getTag() instanceof String) {
                if (operationListener != null) {
                    operationListener.onPrivacyPolicyClick(v.getTag().toString());
                }
            }
        }
    }

    /**
     * Implemented by the caller of bindAd. Each onPermissionClick call fills exactly one of its
     * three arguments with data, as chosen in onClick.
     */
    public interface OnAdInfoOperationClickListener {
        void onPrivacyPolicyClick(String privacyAgreement);

        void onPermissionClick(String permissionadvUrl, String permissionUrl, JSONArray permissionList);
    }

}
