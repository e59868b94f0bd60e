/*
 * Binds the VIP purchase page to a WsVipActivity.WsVipStates object and a ClickProxy. Forty
 * id-only views go to the superclass fields, while the 62 views that carry expressions sit in
 * bound and are reached by fixed offsets. Setters and State callbacks only raise dirty bits and
 * request a rebind. executeBindings later takes and clears those bits under the lock, rewires
 * clicks when the proxy changed or a full rebind is due, and otherwise re-registers all 59 States
 * and copies their values into the views. The slot offsets in bound and the entry order in
 * observed must stay in step.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.WsVipActivity;

/**
 * Binding of the VIP page: user card, the ten price items (title, price, real price, tips), pay
 * ways, terms tick and pay button. Dirty bits: 0x1 a State, 0x2 states, 0x4 clickProxy, 0x8 full
 * rebind.
 */
public class WsActivityVipBindingImpl extends WsActivityVipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to slots 1 to 40; these reach the
     * superclass constructor and are never touched by executeBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_vip, 1);
        sViewsWithIds.put(R.id.rl_goods_to_svip, 2);
        sViewsWithIds.put(R.id.tv_goods_to_svip_subtitle, 3);
        sViewsWithIds.put(R.id.rl_watch_ad_block, 4);
        sViewsWithIds.put(R.id.status_bar, 5);
        sViewsWithIds.put(R.id.rl_extended_discounts, 6);
        sViewsWithIds.put(R.id.ll_discount, 7);
        sViewsWithIds.put(R.id.rl_charged_reading, 8);
        sViewsWithIds.put(R.id.payment_types, 9);
        sViewsWithIds.put(R.id.iv_alipay, 10);
        sViewsWithIds.put(R.id.iv_wechat_pay, 11);
        sViewsWithIds.put(R.id.ll_preview_redeem, 12);
        sViewsWithIds.put(R.id.tv_alipay_withholding, 13);
        sViewsWithIds.put(R.id.rl_subscribe_toc_svip, 14);
        sViewsWithIds.put(R.id.rl_display_exclusive_identification_badges, 15);
        sViewsWithIds.put(R.id.ll_vip_benefits_introduction, 16);
        sViewsWithIds.put(R.id.rl_sync_bookshelf_year_book, 17);
        sViewsWithIds.put(R.id.rl_aggregate_search, 18);
        sViewsWithIds.put(R.id.rl_originalityof, 19);
        sViewsWithIds.put(R.id.rl_search_for_multi, 20);
        sViewsWithIds.put(R.id.rl_reading_of_book, 21);
        sViewsWithIds.put(R.id.rl_byonk_worm, 22);
        sViewsWithIds.put(R.id.rl_ad_free, 23);
        sViewsWithIds.put(R.id.rl_display_typography, 24);
        sViewsWithIds.put(R.id.tv_user_agreement, 25);
        sViewsWithIds.put(R.id.view_divide, 26);
        sViewsWithIds.put(R.id.tv_charged_reading, 27);
        sViewsWithIds.put(R.id.rl_benefit_level_text, 28);
        sViewsWithIds.put(R.id.tv_ad_free_subtitle, 29);
        sViewsWithIds.put(R.id.iv_ad_free_dot, 30);
        sViewsWithIds.put(R.id.tv_display_typography_subtitle, 31);
        sViewsWithIds.put(R.id.tv_original_dimensional_map, 32);
        sViewsWithIds.put(R.id.tv_sync_cloud_nightstand, 33);
        sViewsWithIds.put(R.id.tv_display_exclusive_head, 34);
        sViewsWithIds.put(R.id.tv_charged_reading_subtitle, 35);
        sViewsWithIds.put(R.id.tv_byonk_worm_subitle, 36);
        sViewsWithIds.put(R.id.tv_goods_to_svip, 37);
        sViewsWithIds.put(R.id.tv_reading_of_book_subitle, 38);
        sViewsWithIds.put(R.id.tv_search_for_multi_subtitle, 39);
        sViewsWithIds.put(R.id.tv_aggregate_search_subitle, 40);
    }
    /**
     * Each item takes five consecutive bound slots from 6 and five consecutive observed entries
     * from 9, so item k's frame is bound[6 + k * 5] and its visibility State is entry 9 + k * 5.
     */
    public static final int ITEM_COUNT = 10;
    /**
     * Slots 41 to 102: back, avatar frame and image, nickname, expiry, record link, then per item
     * frame, title, price, real price and tips, then wechat, alipay, terms, tick, terms link, pay.
     */
    @NonNull
    public final View[] bound = new View[62];

    /**
     * Resolves 103 slots: 0 is the root, 1 to 40 come from sViewsWithIds, and 41 to 102 are the
     * tagged expression views.
     */
    public WsActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 103, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 59 gives one listener slot per State returned by observed, so
     * updateRegistration ids 0 to 58 are all valid.
     */
    public WsActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 59
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[25]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[31]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[32]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[33]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[34]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[35]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[36]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[37]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[38]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[39]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[40]
            );
        // Copies slots in order, so bound[0] is bindings[41] and bound[61] is bindings[102]; 62
        // equals 103 minus 41. Clearing each tag drops the marker that mapBindings used to find
        // the view.
        for (int i = 0; i < bound.length; i++) {
            bound[i] = (View) bindings[41 + i];
            bound[i].setTag(null);
        }
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x8 alone already satisfies both masks
                // tested in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm carries the page states and BR.click the proxy; any other id is refused with
        // false.
        if (BR.vm == variableId) {
            setStates((WsVipActivity.WsVipStates) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable WsVipActivity.WsVipStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 0x2 falls only inside the 0xb mask, so new states re-register and redraw the
            // values but leave click listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x4 falls only inside the 0xc mask, so a new proxy rewires every click but
            // neither re-registers States nor redraws text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (BR._all) from a registered State marks 0x1 and returns
        // true, which makes the base class schedule a rebind; any other field id is ignored with
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The 59 observed States in registration order: nine page fields, then five per item.
     */
    public static State<?>[] observed(WsVipActivity.WsVipStates s) {
        // This order is the contract with executeBindings, which reads page values at 0 to 8 by
        // name and item values at 9 + k * 5 + f; inserting a field here shifts every later item.
        return new State<?>[] {s.nickname, s.accountId, s.expireText, s.selectedItemIndex, s.wechatPayChosen,
                s.termsAccepted, s.wechatSelectable, s.alipaySelectable, s.payButtonEnabled,
                s.item1Visible, s.item1Title, s.item1Price, s.item1RealPrice, s.item1Tips,
                s.item2Visible, s.item2Title, s.item2Price, s.item2RealPrice, s.item2Tips,
                s.item3Visible, s.item3Title, s.item3Price, s.item3RealPrice, s.item3Tips,
                s.item4Visible, s.item4Title, s.item4Price, s.item4RealPrice, s.item4Tips,
                s.item5Visible, s.item5Title, s.item5Price, s.item5RealPrice, s.item5Tips,
                s.item6Visible, s.item6Title, s.item6Price, s.item6RealPrice, s.item6Tips,
                s.item7Visible, s.item7Title, s.item7Price, s.item7RealPrice, s.item7Tips,
                s.item8Visible, s.item8Title, s.item8Price, s.item8RealPrice, s.item8Tips,
                s.item9Visible, s.item9Title, s.item9Price, s.item9RealPrice, s.item9Tips,
                s.item10Visible, s.item10Title, s.item10Price, s.item10RealPrice, s.item10Tips};
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change arriving while the views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WsVipActivity.WsVipStates states = mStates;
        ClickProxy clickProxy = mClickProxy;
        // Runs for 0x4 (new proxy) or 0x8 (full rebind); flags of 0x2, for example, give 0x2 & 0xc
        // = 0 and skip this block. A null proxy is passed on as is.
        if ((dirtyFlags & 0xcL) != 0) {
            // Clickable slots outside the items: back, avatar frame, nickname, record link,
            // wechat, alipay, terms row, terms link and pay button.
            for (int i : new int[] {0, 1, 3, 5, 56, 57, 58, 60, 61}) {
                CommonBindingAdapter.bindOnClick(bound[i], clickProxy);
            }
            // Item frames at 6, 11, up to 51 get the same proxy; the four text slots after each
            // frame get none.
            for (int k = 0; k < ITEM_COUNT; k++) {
                CommonBindingAdapter.bindOnClick(bound[6 + k * 5], clickProxy);
            }
        }
        // Runs for 0x1 (a State changed), 0x2 (new states) or 0x8; because 0xb leaves out 0x4,
        // changing only the proxy never redraws values.
        if ((dirtyFlags & 0xbL) != 0) {
            State<?>[] all = states != null ? observed(states) : null;
            // All 59 listener slots are re-registered on every pass; each slot is switched to the
            // current State, or cleared when there are no states.
            for (int i = 0; i < 59; i++) {
                updateRegistration(i, all != null ? all[i] : null);
            }
            // With no states object, the method stops after clearing the registrations, and the
            // views keep their last values.
            if (all == null) {
                return;
            }
            // The avatar image slot is loaded from states.accountId, with
            // R.mipmap.mine_icon_unlogin_avatar passed for both drawable arguments.
            ImageBindingAdapter.loadImage((ImageView) bound[2], states.accountId.get(), 48, 48,
                    R.mipmap.mine_icon_unlogin_avatar, R.mipmap.mine_icon_unlogin_avatar, 1, 24, true);
            TextViewBindingAdapter.setText((TextView) bound[3], states.nickname.get());
            TextViewBindingAdapter.setText((TextView) bound[4], states.expireText.get());
            // safeUnbox turns a null index into 0, so the first item shows as selected; an index
            // outside 0 to 9 selects no item.
            int selected = ViewDataBinding.safeUnbox(states.selectedItemIndex.get());
            for (int k = 0; k < ITEM_COUNT; k++) {
                // The cast assumes that every itemNVisible State holds a Boolean.
                CommonBindingAdapter.setVisible(bound[6 + k * 5], (Boolean) all[9 + k * 5].get());
                bound[6 + k * 5].setSelected(k == selected);
                // f = 1 to 4 walks title, price, real price and tips in both arrays together; for
                // k = 2 and f = 3 it writes all[22], item3RealPrice, into bound[19], the third
                // item's real-price view.
                for (int f = 1; f < 5; f++) {
                    TextViewBindingAdapter.setText((TextView) bound[6 + k * 5 + f], (String) all[9 + k * 5 + f].get());
                }
            }
            // A null choice unboxes to false, so alipay is selected unless wechat was explicitly
            // chosen, and the two views' selected states are always opposite.
            boolean wechat = ViewDataBinding.safeUnbox(states.wechatPayChosen.get());
            CommonBindingAdapter.setVisible(bound[56], states.wechatSelectable.get());
            CommonBindingAdapter.setVisible(bound[57], states.alipaySelectable.get());
            bound[56].setSelected(wechat);
            bound[57].setSelected(!wechat);
            ((ImageView) bound[59]).setImageResource(ViewDataBinding.safeUnbox(states.termsAccepted.get())
                    ? R.mipmap.ws_icon_selected : R.mipmap.ws_icon_unselected);
            bound[61].setEnabled(ViewDataBinding.safeUnbox(states.payButtonEnabled.get()));
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
