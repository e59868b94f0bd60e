/*
 * Builds the app-info bottom sheet entirely in code, during construction. A white panel with
 * rounded top corners holds a title, a close icon and a height-capped scroll area listing the
 * developer, version, link rows and permissions. A download button is added to the outer
 * FrameLayout so it floats over the bottom of that panel. The bean must be set before the views
 * are built, because the scroll content is read from it once and a later setAppInfoBean call does
 * not rebuild anything. Close, download and link taps all go to the single OnOpListener, which is
 * read at tap time, so it may be set after construction.
 */
package com.zennora.reader.jinshu.module_ad.base.adv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_ad.base.utils.StylesHelper;
import com.zennora.reader.jinshu.module_ad.data.bean.AppInfoBean;
import com.zennora.reader.jinshu.module_ad.utils.CompatUtils;
import com.zennora.reader.jinshu.module_ad.utils.PlayerRes;

import java.util.Arrays;
import java.util.List;

/**
 * 应用信息弹窗，展示落地页应用的开发者、版本、隐私协议和权限列表（链接可点击），
 * 底部有立即下载按钮，右上角有关闭按钮。
 */
public class AppInfoDialogView extends FrameLayout {
    private final int DIVIDER_HEIGHT = ScreenUtils.dpToPx(0.5f);
    private final int dp8 = ScreenUtils.dpToPx(8f);
    private final int dp12 = ScreenUtils.dpToPx(12f);
    private final int dp14 = ScreenUtils.dpToPx(14f);
    private final int dp16 = ScreenUtils.dpToPx(16f);
    private final int dp20 = ScreenUtils.dpToPx(20f);
    private final int dp24 = ScreenUtils.dpToPx(24f);
    /**
     * Holds 252 dp in pixels and serves two purposes: the content panel's minimum height and the
     * download button's width.
     */
    private final int dp232 = ScreenUtils.dpToPx(252f);
    /**
     * Caps the scroll area at two thirds of the screen height, for example 2400 px * 2 / 3 = 1600
     * px, so long permission lists scroll instead of growing the sheet.
     */
    private final int MAX_HEIGHT = ScreenUtils.getScreenHeight() * 2 / 3;
    private final int color333 = Color.parseColor("#333333");
    private final int color666660 = Color.parseColor("#666660");
    private final int colorf4f4f4 = Color.parseColor("#f4f4f4");
    private final int color2a72cc = Color.parseColor("#2A72CC");
    /**
     * Limits each link row (privacy or permission URL) to two lines of text.
     */
    private final int MAX_LINES_LINK = 2;
    private OnOpListener mOnOpListener;
    private AppInfoBean mAppInfoBean;
    private RelativeLayout mRlContentView;
    private ImageView mIvClose;
    private TextView mTvDownloadNow;
    /**
     * Corner radii shared between two shapes: initView fills it for the panel's rounded top
     * corners, then addAppInfoHeader overwrites every entry for the info card.
     */
    private float[] mRadii;

    public AppInfoDialogView(Context context, AppInfoBean appInfoBean) {
        super(context);
        // The bean has to be stored before initView, since addScrollContent reads mAppInfoBean
        // while building the scroll content.
        setAppInfoBean(appInfoBean);
        removeAllViews();
        initView(context);
    }

    private void initView(Context context) {
        // RoundRectShape takes x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners in that order. Only the two top corners are rounded, by 8 dp,
        // because the panel sits against the bottom edge.
        mRadii = new float[]{
                dp8, dp8,
                dp8, dp8,
                0, 0,
                0, 0
        };
        RoundRectShape roundRectShape = new RoundRectShape(mRadii, null, null);
        ShapeDrawable bgDrawable = new ShapeDrawable(roundRectShape);
        bgDrawable.getPaint().setStyle(Paint.Style.FILL);//设置填充样式
        bgDrawable.getPaint().setColor(Color.WHITE);
        mRlContentView = new RelativeLayout(context);
        mRlContentView.setMinimumHeight(dp232);
        mRlContentView.setBackground(bgDrawable);
        mRlContentView.setPadding(dp16, dp24, dp16, 0);
        // The close icon gets a negative top margin and reaches up into the 24 dp top padding, so
        // children must be allowed to draw inside the padding.
        mRlContentView.setClipToPadding(false);
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(dp8, 0, dp8, 0);
        // The panel spans the width minus 8 dp on each side and is anchored to the bottom of this
        // FrameLayout.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        addView(mRlContentView, params);
        TextView titleTv = new TextView(context);
        // A generated id is needed so the scroll view can be placed BELOW the title through a
        // RelativeLayout rule.
        titleTv.setId(CompatUtils.generateViewId());
        titleTv.setTextColor(color333);
        titleTv.setText("应用信息");
        titleTv.setTextSize(18);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setLines(1);
        titleTv.setMaxLines(1);
        titleTv.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(dp16, 0, dp16, 0);
        mRlContentView.addView(titleTv, titleParams);
        mIvClose = new ImageView(context);
        mIvClose.setId(CompatUtils.generateViewId());
        mIvClose.setImageDrawable(PlayerRes.closeDrawable);
        RelativeLayout.LayoutParams closeIvParams = new RelativeLayout.LayoutParams(dp24, dp24);
        // The close icon is a 24 dp square pinned to the right edge, pulled up 8 dp, and sits on
        // the same row as the title.
        closeIvParams.setMargins(0, -dp8, 0, 0);
        closeIvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mRlContentView.addView(mIvClose, closeIvParams);
        MaxHeightScrollView mScrollView = new MaxHeightScrollView(context);
        mScrollView.setMaxHeight(MAX_HEIGHT);
        mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setHorizontalFadingEdgeEnabled(false);
        RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        scrollViewParams.setMargins(0, dp16, 0, 0);
        scrollViewParams.addRule(RelativeLayout.BELOW, titleTv.getId());
        mScrollView.setLayoutParams(scrollViewParams);
        // The scroll content is filled before the scroll view is attached to the panel. If the
        // bean is null, the scroll view stays empty.
        addScrollContent(context, mScrollView);
        mRlContentView.addView(mScrollView);
        // The button is added to the outer frame after the panel, so it draws on top of the
        // panel's bottom area.
        addDownloadNowButton();
        // Must run after the close icon and the button exist, because it only attaches click
        // handlers when their getters return non-null.
        initListener();
    }

    private void addScrollContent(Context context, ScrollView scrollView) {
        if (mAppInfoBean != null) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            LinearLayout mLlScrollChild = new LinearLayout(context);
            mLlScrollChild.setOrientation(LinearLayout.VERTICAL);
            // The 48 dp bottom padding leaves blank space at the end of the scrolled content where
            // the floating download button overlaps the panel.
            mLlScrollChild.setPadding(0, 0, 0, dp24 * 2);
            addAppInfoHeader(context, mLlScrollChild);
            // addPermissionsLayout reads app_permission.display_kvs without null checks, so it
            // relies on this hasPermissions() guard.
            if (mAppInfoBean.hasPermissions()) {
                addPermissionsLayout(context, mLlScrollChild);
            }
            scrollView.addView(mLlScrollChild, linearLayoutParams);
        }
    }

    /**
     * Builds the grey info card. The developer and version rows appear only when their strings are
     * non-empty. The link rows depend on app_permission.display_style. Style 1 shows a privacy
     * link. Style 2 shows a privacy link, plus a separate permission-list link when display_url is
     * non-empty. Any other style shows one combined row that links app_privacy_info. If
     * app_permission is null, no link rows are shown.
     */
    private void addAppInfoHeader(Context context, LinearLayout scrollChild) {
        LinearLayout appInfoLayout = new LinearLayout(context);
        appInfoLayout.setOrientation(LinearLayout.VERTICAL);
        if (mAppInfoBean != null) {
            if (!TextUtils.isEmpty(mAppInfoBean.app_dev_info)) {
                TextView developerTextView = generateAppInfoHeadTextView(String.format("开发者：%s", mAppInfoBean.app_dev_info));
                developerTextView.setPadding(0, dp8, 0, 0);
                appInfoLayout.addView(developerTextView);
            }
            if (!TextUtils.isEmpty(mAppInfoBean.app_version)) {
                TextView versionTextView = generateAppInfoHeadTextView(String.format("版本号：%s", mAppInfoBean.app_version));
                versionTextView.setPadding(0, dp8, 0, 0);
                appInfoLayout.addView(versionTextView);
            }
            if (mAppInfoBean != null && mAppInfoBean.app_permission != null) {
                if (mAppInfoBean.app_permission.display_style == 1
                        || mAppInfoBean.app_permission.display_style == 2) {
                    if (!TextUtils.isEmpty(mAppInfoBean.app_privacy_info)) {
                        TextView privacyTextView = generateAppInfoHeadTextView(generateUrlLink("隐私协议：", mAppInfoBean.app_privacy_info));
                        privacyTextView.setPadding(0, dp8, 0, 0);
                        privacyTextView.setMaxLines(MAX_LINES_LINK);
                        appInfoLayout.addView(privacyTextView);
                    }
                    if (mAppInfoBean.app_permission.display_style == 2
                            && !TextUtils.isEmpty(mAppInfoBean.app_permission.display_url)) {
                        TextView appPermissionTextView = generateAppInfoHeadTextView(generateUrlLink("权限列表：", mAppInfoBean.app_permission.display_url));
                        appPermissionTextView.setMaxLines(MAX_LINES_LINK);
                        appPermissionTextView.setPadding(0, dp8, 0, 0);
                        appInfoLayout.addView(appPermissionTextView);
                    }
                } else if (!TextUtils.isEmpty(mAppInfoBean.app_privacy_info)) {
                    TextView privacyCmbTextView = generateAppInfoHeadTextView(generateUrlLink("隐私协议和权限列表：", mAppInfoBean.app_privacy_info));
                    privacyCmbTextView.setMaxLines(MAX_LINES_LINK);
                    privacyCmbTextView.setPadding(0, dp8, 0, 0);
                    appInfoLayout.addView(privacyCmbTextView);
                }
            }
        }
        LinearLayout.LayoutParams appInfoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        appInfoLayout.setPadding(dp16, dp12, dp16, dp12);
        // Refills all eight radii with 8.0f raw pixels, not dp, so the card gets four small
        // rounded corners.
        Arrays.fill(mRadii, 8.0f);
        RoundRectShape roundRectShape = new RoundRectShape(mRadii, null, null);
        ShapeDrawable bgDrawable = new ShapeDrawable(roundRectShape);
        bgDrawable.getPaint().setStyle(Paint.Style.FILL);//设置填充样式
        bgDrawable.getPaint().setColor(colorf4f4f4);
        appInfoLayout.setBackground(bgDrawable);
        scrollChild.addView(appInfoLayout, appInfoParams);
    }

    /**
     * Gives a row its text only when the text is non-null and non-empty. Only SpannableString text
     * (the link rows) gets LinkMovementMethod and the custom touch listener; plain strings stay
     * static.
     */
    @SuppressLint("ClickableViewAccessibility")
    private TextView generateAppInfoHeadTextView(CharSequence text) {
        TextView appInfoTv = new TextView(getContext());
        if (text != null) {
            if (!TextUtils.isEmpty(text)) {
                appInfoTv.setText(text);
            }
        }
        appInfoTv.setTextColor(color666660);
        appInfoTv.setTextSize(12);
        if (text instanceof SpannableString) {
            appInfoTv.setMovementMethod(LinkMovementMethod.getInstance());
            appInfoTv.setOnTouchListener(onTouchListener);
        }
        appInfoTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return appInfoTv;
    }

    /**
     * Adds a "权限列表" heading, then one row per permission with a non-empty name. A 0.5 dp divider
     * follows every entry except the one at the last index. Example: names [A, "", C] give A, a
     * divider, then C. The empty name is skipped, and C is last, so it gets no divider.
     */
    private void addPermissionsLayout(Context context, LinearLayout rootLayout) {
        TextView permissionListTv = new TextView(context);
        permissionListTv.setText("权限列表");
        permissionListTv.setTextSize(18);
        permissionListTv.setTextColor(color333);
        permissionListTv.setPadding(0, dp16, 0, dp16);
        rootLayout.addView(permissionListTv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        List<AppInfoBean.PermissionBean> permissionList = mAppInfoBean.app_permission.display_kvs;
        for (int i = 0; i < permissionList.size(); i++) {
            String permissionKey = permissionList.get(i).name;
            if (TextUtils.isEmpty(permissionKey)) {
                continue;
            }
            TextView permissionTv = new TextView(context);
            permissionTv.setTextSize(14);
            permissionTv.setTextColor(color666660);
            permissionTv.setText(permissionKey);
            permissionTv.setPadding(0, dp12, 0, dp14);
            rootLayout.addView(permissionTv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (i != permissionList.size() - 1) {
                View view = new View(context);
                view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DIVIDER_HEIGHT));
                view.setBackgroundColor(Color.parseColor("#e5e5e5"));
                rootLayout.addView(view);
            }
        }
    }

    private void addDownloadNowButton() {
        Drawable btnDrawable = StylesHelper.getBtnColorWithRuleDialog();
        mTvDownloadNow = new TextView(getContext());
        mTvDownloadNow.setText("立即下载");
        mTvDownloadNow.setTextColor(Color.WHITE);
        mTvDownloadNow.setGravity(Gravity.CENTER);
        mTvDownloadNow.setBackground(btnDrawable);
        // The button is 252 dp wide and 40 dp tall, centred 14 dp above the bottom edge of the
        // frame.
        FrameLayout.LayoutParams btnParams = new LayoutParams(dp232, dp20 * 2);
        btnParams.setMargins(0, 0, 0, dp14);
        btnParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        mTvDownloadNow.setLayoutParams(btnParams);
        addView(mTvDownloadNow);
    }

    /**
     * Hit-tests link taps by hand. On ACTION_UP, the touch point is shifted into layout
     * coordinates by subtracting the total padding and adding the scroll offset. For example, a
     * release at y=30 with 24 px of total top padding maps to layout y=6. The point is then turned
     * into a line and a character offset, and the first ClickableSpan at that offset is fired.
     */
    private OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            TextView textView = (TextView) v;
            CharSequence text = textView.getText();
            if (text instanceof SpannableString) {
                if (action == MotionEvent.ACTION_UP) {
                    int valX = (int) event.getX();
                    int valY = (int) event.getY();
                    valX -= textView.getTotalPaddingLeft();
                    valY -= textView.getTotalPaddingTop();
                    valX += textView.getScrollX();
                    valY += textView.getScrollY();

                    Layout layout = textView.getLayout();
                    int line = layout.getLineForVertical(valY);
                    int offset = layout.getOffsetForHorizontal(line, valX);

                    ClickableSpan[] spans = ((SpannableString) text).getSpans(offset, offset, ClickableSpan.class);

                    //找到了点击区域，那就点吧
                    if (spans.length != 0) {
                        spans[0].onClick(textView);
                    } else {
                        // No span under the finger, so returning false lets the TextView handle
                        // this release itself.
                        return false;
                    }
                }
                // Every other event on link text is reported as consumed, which includes down and
                // move events.
                return true;
            }
            return true;

        }
    };

    /**
     * Builds the text as title followed by URL. Both the blue colour span and the clickable span
     * cover only the URL part, from title.length() to the end. For example, "隐私协议：" (5 chars) plus
     * a 20-char URL gives spans over [5, 25). With an empty URL, the result is just the title with
     * no spans.
     */
    private SpannableString generateUrlLink(String title, String linkUrl) {
        SpannableString appPermissionSpannableStr = new SpannableString(title + linkUrl);
        if (!TextUtils.isEmpty(linkUrl)) {
            appPermissionSpannableStr.setSpan(new ForegroundColorSpan(color2a72cc), title.length(), appPermissionSpannableStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            appPermissionSpannableStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mOnOpListener != null) {
                        // Hands back the URL captured when the span was built; the host decides
                        // how to open it.
                        mOnOpListener.onLinkClick(linkUrl);
                    }
                }
            }, title.length(), appPermissionSpannableStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return appPermissionSpannableStr;
    }

    private void initListener() {
        if (getIvClose() != null) {
            // These handlers look up mOnOpListener on each click, so a listener set after
            // construction still receives events. With no listener set, clicks do nothing.
            getIvClose().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOpListener != null) {
                        mOnOpListener.onCloseClick();
                    }
                }
            });
        }
        if (getTvDownloadNow() != null) {
            getTvDownloadNow().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOpListener != null) {
                        mOnOpListener.onDownloadClick(v);
                    }
                }
            });
        }
    }

    public ImageView getIvClose() {
        return mIvClose;
    }

    public TextView getTvDownloadNow() {
        return mTvDownloadNow;
    }

    /**
     * Only stores the bean. The views are built once in the constructor, so calling this
     * afterwards does not change what is shown.
     */
    public void setAppInfoBean(AppInfoBean appInfoBean) {
        mAppInfoBean = appInfoBean;
    }

    public void setOnOpListener(OnOpListener onOpListener) {
        this.mOnOpListener = onOpListener;
    }

    /**
     * Callbacks through which the host reacts to the sheet: a link URL tap, the close icon and the
     * download button.
     */
    public interface OnOpListener {

        void onLinkClick(String linkUrl);
        void onCloseClick();
        void onDownloadClick(View v);
    }

}
