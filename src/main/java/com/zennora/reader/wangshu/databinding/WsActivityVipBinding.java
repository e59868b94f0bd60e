/*
 * Abstract binding for the VIP screen layout. It holds final references to the layout's views plus
 * two bindable slots, mStates and mClickProxy. All view references come in through one long
 * positional constructor and are stored unchanged. The class itself has no binding logic: it reads
 * no state, registers no listeners and sets no view properties. Assigning mStates or mClickProxy
 * here changes no view on its own; something must read them in a rebind.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.ui.WsVipActivity;

public abstract class WsActivityVipBinding extends ViewDataBinding {
    /**
     * Each view field is final and is assigned once in the constructor, so it can't be swapped for
     * another view later.
     */
    @NonNull
    public final CardView cvVip;
    @NonNull
    public final RelativeLayout rlGoodsToSvip;
    @NonNull
    public final ExcludeFontPaddingTextView tvGoodsToSvipSubtitle;
    @NonNull
    public final RelativeLayout rlWatchAdBlock;
    /**
     * Typed as the shared CommonStatusBar view, so callers can use that class's own methods
     * without a cast.
     */
    @NonNull
    public final CommonStatusBar statusBar;
    @NonNull
    public final RelativeLayout rlExtendedDiscounts;
    @NonNull
    public final LinearLayout llDiscount;
    @NonNull
    public final RelativeLayout rlChargedReading;
    @NonNull
    public final HorizontalScrollView paymentTypes;
    @NonNull
    public final ImageView ivAlipay;
    @NonNull
    public final ImageView ivWechatPay;
    @NonNull
    public final LinearLayout llPreviewRedeem;
    @NonNull
    public final ExcludeFontPaddingTextView tvAlipayWithholding;
    @NonNull
    public final RelativeLayout rlSubscribeTocSvip;
    @NonNull
    public final RelativeLayout rlDisplayExclusiveIdentificationBadges;
    @NonNull
    public final LinearLayout llVipBenefitsIntroduction;
    @NonNull
    public final RelativeLayout rlSyncBookshelfYearBook;
    @NonNull
    public final RelativeLayout rlAggregateSearch;
    @NonNull
    public final RelativeLayout rlOriginalityof;
    @NonNull
    public final RelativeLayout rlSearchForMulti;
    @NonNull
    public final RelativeLayout rlReadingOfBook;
    @NonNull
    public final RelativeLayout rlByonkWorm;
    @NonNull
    public final RelativeLayout rlAdFree;
    @NonNull
    public final RelativeLayout rlDisplayTypography;
    @NonNull
    public final ExcludeFontPaddingTextView tvUserAgreement;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewDivide;
    @NonNull
    public final TextView tvChargedReading;
    @NonNull
    public final RelativeLayout rlBenefitLevelText;
    @NonNull
    public final ExcludeFontPaddingTextView tvAdFreeSubtitle;
    @NonNull
    public final ImageView ivAdFreeDot;
    @NonNull
    public final ExcludeFontPaddingTextView tvDisplayTypographySubtitle;
    @NonNull
    public final ExcludeFontPaddingTextView tvOriginalDimensionalMap;
    @NonNull
    public final ExcludeFontPaddingTextView tvSyncCloudNightstand;
    @NonNull
    public final ExcludeFontPaddingTextView tvDisplayExclusiveHead;
    @NonNull
    public final ExcludeFontPaddingTextView tvChargedReadingSubtitle;
    @NonNull
    public final ExcludeFontPaddingTextView tvByonkWormSubitle;
    @NonNull
    public final ExcludeFontPaddingTextView tvGoodsToSvip;
    @NonNull
    public final ExcludeFontPaddingTextView tvReadingOfBookSubitle;
    @NonNull
    public final ExcludeFontPaddingTextView tvSearchForMultiSubtitle;
    @NonNull
    public final ExcludeFontPaddingTextView tvAggregateSearchSubitle;
    /**
     * A public, non-final field that is null until assigned. Writing it directly does not by
     * itself update any view.
     */
    @Bindable
    public WsVipActivity.WsVipStates mStates;
    /**
     * Holds the click handler slot. Like mStates, it stays null until assigned, and nothing in
     * this class attaches it to a view.
     */
    @Bindable
    public ClickProxy mClickProxy;

    /**
     * The views are matched to fields purely by argument position. Many parameters share a type,
     * for example RelativeLayout and ExcludeFontPaddingTextView, so the compiler would not catch
     * two swapped arguments of the same type. Any change to this parameter order must be made in
     * step with every caller, or views will be wired to the wrong fields without any error.
     */
    public WsActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvVip, RelativeLayout rlGoodsToSvip, ExcludeFontPaddingTextView tvGoodsToSvipSubtitle, RelativeLayout rlWatchAdBlock, CommonStatusBar statusBar, RelativeLayout rlExtendedDiscounts, LinearLayout llDiscount, RelativeLayout rlChargedReading, HorizontalScrollView paymentTypes, ImageView ivAlipay, ImageView ivWechatPay, LinearLayout llPreviewRedeem, ExcludeFontPaddingTextView tvAlipayWithholding, RelativeLayout rlSubscribeTocSvip, RelativeLayout rlDisplayExclusiveIdentificationBadges, LinearLayout llVipBenefitsIntroduction, RelativeLayout rlSyncBookshelfYearBook, RelativeLayout rlAggregateSearch, RelativeLayout rlOriginalityof, RelativeLayout rlSearchForMulti, RelativeLayout rlReadingOfBook, RelativeLayout rlByonkWorm, RelativeLayout rlAdFree, RelativeLayout rlDisplayTypography, ExcludeFontPaddingTextView tvUserAgreement, View viewDivide, TextView tvChargedReading, RelativeLayout rlBenefitLevelText, ExcludeFontPaddingTextView tvAdFreeSubtitle, ImageView ivAdFreeDot, ExcludeFontPaddingTextView tvDisplayTypographySubtitle, ExcludeFontPaddingTextView tvOriginalDimensionalMap, ExcludeFontPaddingTextView tvSyncCloudNightstand, ExcludeFontPaddingTextView tvDisplayExclusiveHead, ExcludeFontPaddingTextView tvChargedReadingSubtitle, ExcludeFontPaddingTextView tvByonkWormSubitle, ExcludeFontPaddingTextView tvGoodsToSvip, ExcludeFontPaddingTextView tvReadingOfBookSubitle, ExcludeFontPaddingTextView tvSearchForMultiSubtitle, ExcludeFontPaddingTextView tvAggregateSearchSubitle) {
        // _localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed
        // fields from it. A subclass must pass the number of observable fields it registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvVip = cvVip;
        this.rlGoodsToSvip = rlGoodsToSvip;
        this.tvGoodsToSvipSubtitle = tvGoodsToSvipSubtitle;
        this.rlWatchAdBlock = rlWatchAdBlock;
        this.statusBar = statusBar;
        this.rlExtendedDiscounts = rlExtendedDiscounts;
        this.llDiscount = llDiscount;
        this.rlChargedReading = rlChargedReading;
        this.paymentTypes = paymentTypes;
        this.ivAlipay = ivAlipay;
        this.ivWechatPay = ivWechatPay;
        this.llPreviewRedeem = llPreviewRedeem;
        this.tvAlipayWithholding = tvAlipayWithholding;
        this.rlSubscribeTocSvip = rlSubscribeTocSvip;
        this.rlDisplayExclusiveIdentificationBadges = rlDisplayExclusiveIdentificationBadges;
        this.llVipBenefitsIntroduction = llVipBenefitsIntroduction;
        this.rlSyncBookshelfYearBook = rlSyncBookshelfYearBook;
        this.rlAggregateSearch = rlAggregateSearch;
        this.rlOriginalityof = rlOriginalityof;
        this.rlSearchForMulti = rlSearchForMulti;
        this.rlReadingOfBook = rlReadingOfBook;
        this.rlByonkWorm = rlByonkWorm;
        this.rlAdFree = rlAdFree;
        this.rlDisplayTypography = rlDisplayTypography;
        this.tvUserAgreement = tvUserAgreement;
        this.viewDivide = viewDivide;
        this.tvChargedReading = tvChargedReading;
        this.rlBenefitLevelText = rlBenefitLevelText;
        this.tvAdFreeSubtitle = tvAdFreeSubtitle;
        this.ivAdFreeDot = ivAdFreeDot;
        this.tvDisplayTypographySubtitle = tvDisplayTypographySubtitle;
        this.tvOriginalDimensionalMap = tvOriginalDimensionalMap;
        this.tvSyncCloudNightstand = tvSyncCloudNightstand;
        this.tvDisplayExclusiveHead = tvDisplayExclusiveHead;
        this.tvChargedReadingSubtitle = tvChargedReadingSubtitle;
        this.tvByonkWormSubitle = tvByonkWormSubitle;
        this.tvGoodsToSvip = tvGoodsToSvip;
        this.tvReadingOfBookSubitle = tvReadingOfBookSubitle;
        this.tvSearchForMultiSubtitle = tvSearchForMultiSubtitle;
        this.tvAggregateSearchSubitle = tvAggregateSearchSubitle;
    }

}
