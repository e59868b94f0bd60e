/*
 * Renders a bottom-of-page banner for a native ad and registers its parts with a
 * WxAdvNativeContentAdView root. The constructor inflates the standard banner layout.
 * injectSdkData switches to a three-image layout when the ad's image mode is 2 in single-column
 * mode, and back to the standard one otherwise. After every inflate it reruns findSubView so the
 * fields point at the new views. It then sizes padding and media for double or single column
 * (standard layout only), fills the title, button, ad label or logo and network name, rounds the
 * media views, and hands them all to the root before calling its setNativeAd. The other setters
 * restyle colours, text and close visibility, relying on the views inflated by the constructor.
 */
package com.zennora.reader.jinshu.module_ad.base.adv;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_ad.R;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.utils.AdUtils;

import java.util.Arrays;

public class AdPageBottomBannerSdkView extends FrameLayout {

    /**
     * Every dx size is an exact multiple of the 5dp pixel value. Example: where 5dp is 15px, dx20
     * is 60px, dx80 is 240px and dx45 is 135px.
     */
    private final int dx5 = ScreenUtils.dpToPx(5.0f);
    private final int dx20 = dx5 * 4;
    private final int dx80 = dx5 * 16;
    private final int dx45 = dx5 * 9;
    private final int dx70 = dx5 * 14;
    private final int dx40 = dx5 * 8;
    private float half = ScreenUtils.dpToPx(0.5f);
    private float dp4 = ScreenUtils.dpToPx(4f);
    private float dp10 = ScreenUtils.dpToPx(10f);
    private float dp15 = ScreenUtils.dpToPx(15f);
    private Context mContext;
    private View view_ad_btn;
    private View ad_media;
    private View view_txt_empty;
    private WxAdvNativeContentAdView mRootBanner;
    private LinearLayout mAdBottomBannerView;
    private FrameLayout mAdBottomBannerFlView;
    private TextView mTvDefaultSlogan;
    private FrameLayout root_inner;
    private AdMediaView mAdImage;
    private AdMediaView mAdImage2;
    private AdMediaView mAdImage3;
    private LinearLayout mAdCustomLogoLayout;
    private TextView mTvBannerTitle;
    private TextView mTvBannerDesc;
    private TextView mBtnBanner;
    private ImageView mIvBannerSmall;
    private TextView mTvBannerAd;
    private ShapeDrawable mShapeDrawable;
    /**
     * Eight values for the x and y radii of four corners. initView fills this array with 15dp, and
     * setColorType's round shape uses it.
     */
    private final float[] mRadii = new float[8];
    /**
     * initView fills this array with 10dp.
     */
    private final float[] mRadii_2 = new float[8];
    private TextView tv_banner_ad_new;
    private ImageView mBannerClose;

    /**
     * isDouble and isSecond keep the last injectSdkData arguments so that setCloseEnable applies
     * the same close-button rule.
     */
    private boolean isDouble = false;
    private boolean isSecond = false;
    /**
     * True while the standard layout is inflated and false while the three-image layout is.
     */
    private boolean singlemediaviewxml = true;

    public AdPageBottomBannerSdkView(@NonNull Context context) {
        this(context, null);
    }

    public AdPageBottomBannerSdkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdPageBottomBannerSdkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }


    /**
     * Lookups return null for ids the inflated layout lacks. This is why later code null-checks
     * the second and third images, the description, the logo views and the ad label.
     */
    private void findSubView(View view) {
        mRootBanner = (WxAdvNativeContentAdView) view.findViewById(R.id.root_banner);
        root_inner = (FrameLayout) view.findViewById(R.id.root_inner);
        mTvDefaultSlogan = (TextView) view.findViewById(R.id.tv_default_slogan);
        mAdBottomBannerView = (LinearLayout) view.findViewById(R.id.ad_bottom_banner_view);
        mAdBottomBannerFlView = (FrameLayout) view.findViewById(R.id.ad_bottom_banner_dbfl_view);
        mAdImage = (AdMediaView) view.findViewById(R.id.ad_image);
        mAdImage2 = (AdMediaView) view.findViewById(R.id.ad_image2);
        mAdImage3 = (AdMediaView) view.findViewById(R.id.ad_image3);
        mAdCustomLogoLayout = (LinearLayout) view.findViewById(R.id.ad_custom_logo_layout);
        mIvBannerSmall = (ImageView) view.findViewById(R.id.iv_banner_small);
        mTvBannerAd = (TextView) view.findViewById(R.id.tv_banner_ad);
        mBtnBanner = (TextView) view.findViewById(R.id.btn_banner);
        mTvBannerTitle = (TextView) view.findViewById(R.id.tv_banner_title);
        mTvBannerDesc = (TextView) view.findViewById(R.id.tv_banner_desc);
        mBannerClose = (ImageView) view.findViewById(R.id.banner_close);
        tv_banner_ad_new = (TextView) view.findViewById(R.id.tv_banner_ad_new);
        view_ad_btn = view.findViewById(R.id.view_ad_btn);
        ad_media = view.findViewById(R.id.ad_media);
        view_txt_empty = view.findViewById(R.id.view_txt_empty);
    }

    private void init() {
        initView();
    }

    private void initView() {
        // 平台广告bottombanner
        View youLiangAdView = LayoutInflater.from(mContext).inflate(R.layout.read_bottom_banner_sdk_view_new,
                this);
        singlemediaviewxml = true;
        findSubView(youLiangAdView);
        Arrays.fill(mRadii, dp15);
        Arrays.fill(mRadii_2, dp10);
    }

    private void showDefaultSlogan(boolean show) {
        // 4 is View.INVISIBLE, so showing the slogan hides the banner but keeps its space in the
        // layout.
        mAdBottomBannerView.setVisibility(show ? 4 : View.VISIBLE);
    }

    public ImageView getBannerClose() {
        return mBannerClose;
    }

    public void injectSdkData(final LianAdvNativeAd wxAdvNativeAd, final boolean isDouble, final boolean isSecond) {
        // The flags are stored before the null check, so even a null ad changes the rule
        // setCloseEnable applies.
        this.isDouble = isDouble;
        this.isSecond = isSecond;
        if (wxAdvNativeAd == null) {
            LogUtils.d("ad", "设置底部横幅广告，但是wxAdvNativeAd==null");
            return;
        }

        // The layout is re-inflated only when the wanted one differs from the current one.
        // removeAllViews drops the old views before findSubView rebinds every field.
        if (wxAdvNativeAd.getImageMode() == 2 && !isDouble) {
            if (singlemediaviewxml == true) {
                removeAllViews();
                View youLiangAdView = LayoutInflater.from(mContext).inflate(R.layout.read_bottom_banner_sdk_view_three, this);
                findSubView(youLiangAdView);
                singlemediaviewxml = false;
            }
        } else {
            if (singlemediaviewxml == false) {
                removeAllViews();
                View youLiangAdView = LayoutInflater.from(mContext).inflate(R.layout.read_bottom_banner_sdk_view_new, this);
                findSubView(youLiangAdView);
                singlemediaviewxml = true;
            }
        }

        // In double mode only the second banner shows a close button. A single banner always shows
        // it.
        if (isDouble && !isSecond) {
            mBannerClose.setVisibility(GONE);
        } else {
            mBannerClose.setVisibility(VISIBLE);
        }

        // Only the right padding is compared. Double mode sets 5dp on both sides, while single
        // mode sets 10dp left and 20dp right, so a right padding already at the target skips
        // setPadding.
        int lef = mAdBottomBannerView.getPaddingRight();

        ViewGroup.LayoutParams layoutParams = ad_media.getLayoutParams();

        if (singlemediaviewxml == true) {

            if (isDouble) {//双列模式
                view_ad_btn.setVisibility(GONE);
                if (lef != dx5) {
                    mAdBottomBannerView.setPadding(dx5, mAdBottomBannerView.getPaddingTop(), dx5, mAdBottomBannerView.getPaddingBottom());
                }
                // The width alone decides whether both sizes are reset: 70x40dp in double mode and
                // 80x45dp in single mode.
                if (layoutParams.width != dx70) {
                    layoutParams.width = dx70;
                    layoutParams.height = dx40;
                    ad_media.setLayoutParams(layoutParams);
                }
                view_txt_empty.setVisibility(GONE);

            } else {//单列模式
                view_ad_btn.setVisibility(VISIBLE);
                if (lef != dx20) {
                    mAdBottomBannerView.setPadding(dx20 / 2, mAdBottomBannerView.getPaddingTop(), dx20, mAdBottomBannerView.getPaddingBottom());
                }

                if (layoutParams.width != dx80) {
                    layoutParams.width = dx80;
                    layoutParams.height = dx45;
                    ad_media.setLayoutParams(layoutParams);
                }
                view_txt_empty.setVisibility(VISIBLE);

            }
        }
        // Picks the longer of title and description, and falls back to the description if either
        // is null. Example: title "Sale" and description "Big summer sale" give the description.
        String adTitle = wxAdvNativeAd.getTitle() != null && wxAdvNativeAd.getDesc() != null &&
                wxAdvNativeAd.getTitle().length() > wxAdvNativeAd.getDesc().length()
                ? wxAdvNativeAd.getTitle() : wxAdvNativeAd.getDesc();
        mTvBannerTitle.setText(adTitle);
        mBtnBanner.setText(wxAdvNativeAd.getButtonText());

        // When the layout has a description view, it is hidden and the title is overwritten with
        // the ad's raw title.
        if (mTvBannerDesc != null) {
            mTvBannerDesc.setVisibility(GONE);
            mTvBannerTitle.setText(wxAdvNativeAd.getTitle());
        }

        if (mAdCustomLogoLayout != null) {
            mAdCustomLogoLayout.setVisibility(VISIBLE);
        }
        // A logo URL gives the plain advert label plus the icon loaded by Glide. Otherwise a
        // source gives the text "advert - source" with the icon hidden. Otherwise the logo layout
        // is hidden and the plain label is still set.
        if (!TextUtils.isEmpty(wxAdvNativeAd.getAdLogo())) {
            if (mTvBannerAd != null) {
                mTvBannerAd.setText(mContext.getResources().getString(R.string.advert));
            }
            if (mTvBannerAd != null) {
                mTvBannerAd.setVisibility(VISIBLE);
            }
            if (mIvBannerSmall != null) {
                mIvBannerSmall.setVisibility(View.VISIBLE);
            }
            if (mIvBannerSmall != null) {
                Glide.with(mContext).load(wxAdvNativeAd.getAdLogo()).into(mIvBannerSmall);
            }
        } else if (!TextUtils.isEmpty(wxAdvNativeAd.getSource())) {
            if (mIvBannerSmall != null) {
                mIvBannerSmall.setVisibility(GONE);
            }
            String source = mContext.getResources().getString(R.string.advert) + " - " + wxAdvNativeAd
                    .getSource();
            if (mTvBannerAd != null) {
                mTvBannerAd.setText(source);
            }
            if (mTvBannerAd != null) {
                mTvBannerAd.setVisibility(VISIBLE);
            }
        } else {
            if (mAdCustomLogoLayout != null) {
                mAdCustomLogoLayout.setVisibility(GONE);
            }
            if (mTvBannerAd != null) {
                mTvBannerAd.setText(mContext.getResources().getString(R.string.advert));
            }
            if (mTvBannerAd != null) {
                mTvBannerAd.setVisibility(VISIBLE);
            }
        }

        if (mAdImage != null) {
            mAdImage.initRoundRectBottom();
        }
        if (mAdImage2 != null) {
            mAdImage2.initRoundRectBottom();
        }
        if (mAdImage3 != null) {
            mAdImage3.initRoundRectBottom();
        }

        // A non-empty network name for the DSP id is shown in its own view and hides the custom
        // logo layout set up above.
        String dspName = AdUtils.getAdnName(wxAdvNativeAd.getDspId());
        if (dspName != null && dspName.length() > 0) {
            tv_banner_ad_new.setText(dspName);
            if (mAdCustomLogoLayout != null) {
                mAdCustomLogoLayout.setVisibility(GONE);
            }
            tv_banner_ad_new.setVisibility(VISIBLE);
        } else {
            tv_banner_ad_new.setVisibility(GONE);
        }

        // Every view is registered before setNativeAd runs on the root. The standard layout id is
        // passed even while the three-image layout is inflated.
        mRootBanner.setTitleView(mTvBannerTitle);
        mRootBanner.setDescView(root_inner);
        mRootBanner.setMediaView(mAdImage);
        if (mAdImage2 != null) {
            mRootBanner.setMediaView2(mAdImage2);
        }
        if (mAdImage3 != null) {
            mRootBanner.setMediaView3(mAdImage3);
        }
        mRootBanner.setCallToActionView(mBtnBanner);
        mRootBanner.setOnlyButtonClick(false);
        mRootBanner.setAdnNameView(tv_banner_ad_new);
        mRootBanner.setNativeAd(wxAdvNativeAd, R.layout.read_bottom_banner_sdk_view_new);
    }

    /**
     * Re-reads the localized label. When the icon is hidden and the label has text, it keeps the
     * part after " - ": "Ad - Foo" becomes advert + " - Foo". Text without the separator throws an
     * index exception, which falls back to the plain label.
     */
    public void refreshTvBannerAd() {
        if (mIvBannerSmall != null && mTvBannerAd != null
                && mIvBannerSmall.getVisibility() == View.GONE
                && mTvBannerAd.getText() != null
                && !TextUtils.isEmpty(mTvBannerAd.getText().toString())) {
            try {
                String source = mTvBannerAd.getText().toString();
                String[] parts = source.split(" - ");
                String advert = getResources().getString(R.string.advert);
                mTvBannerAd.setText(advert + " - " + parts[1]);
            } catch (Exception e) {
                mTvBannerAd.setText(getResources().getString(R.string.advert));
            }
        } else {
            if (mTvBannerAd != null) {
                mTvBannerAd.setText(mContext.getResources().getString(R.string.advert));
            }
        }
    }

    public void setBgColor(int bannerColor, int titleColor) {
        // The background goes on the double-column frame, not on the banner row that setColorType
        // colours.
        mAdBottomBannerFlView.setBackgroundColor(bannerColor);
        mTvBannerTitle.setTextColor(titleColor);
    }

    public void setBtnText(String title) {
        if (mBtnBanner != null) {
            mBtnBanner.setText(title);
        }
    }

    /**
     * Follows the rule in injectSdkData: the first banner in double mode stays hidden whatever
     * value is passed.
     */
    public void setCloseEnable(int visible) {
        if (isDouble && !isSecond) {
            mBannerClose.setVisibility(GONE);
        } else {
            mBannerClose.setVisibility(visible);
        }
    }

    /**
     * Needs at least six colours, and indexes 0 to 4 are read. 0 sets the banner and slogan
     * background, 1 the title, 2 the description, 3 the slogan text and 4 the shape fill. A colour
     * of 0 at index 2 switches to a grey description instead.
     */
    public void setColorType(int... colors) {
        if (colors == null || colors.length < 6) {
            return;
        }
        mAdBottomBannerView.setBackgroundColor(colors[0]);
        mTvDefaultSlogan.setBackgroundColor(colors[0]);
        mTvDefaultSlogan.setTextColor(colors[3]);

        mTvBannerTitle.setTextColor(colors[1]);
        if (mTvBannerDesc != null) {
            if (colors[2] == 0) {
                // When the description view exists, a zero description colour also replaces the
                // background from colors[0] with a fixed light colour.
                mAdBottomBannerView.setBackgroundColor(0xfff6f9fd);
                if (mTvBannerDesc != null) {
                    mTvBannerDesc.setTextColor(0xff999999);
                }
            } else {
                if (mTvBannerDesc != null) {
                    mTvBannerDesc.setTextColor(colors[2]);
                }
            }
        }

        if (tv_banner_ad_new != null) {
            if (colors[2] == 0) {
                if (mTvBannerDesc != null) {
                    mTvBannerDesc.setTextColor(0xff999999);
                }
            } else {
                if (mTvBannerDesc != null) {
                    mTvBannerDesc.setTextColor(colors[2]);
                }
            }
        }

        // The shape is built once with the 15dp radii, and later calls only change its fill
        // colour.
        if (mShapeDrawable == null) {
            RoundRectShape roundRectShape;
            roundRectShape = new RoundRectShape(mRadii, null, null);
            mShapeDrawable = new ShapeDrawable(roundRectShape);
        }
        mShapeDrawable.getPaint().setColor(colors[4]);
        mShapeDrawable.getPaint().setStyle(Paint.Style.FILL);
    }

    public void setDefaultSlogan(String slogan) {
        // A null or empty slogan leaves the current text unchanged.
        if (!TextUtils.isEmpty(slogan)) {
            mTvDefaultSlogan.setText(slogan);
        }
    }

}
