/*
 * Binds the views of a layout to the fields of its abstract binding superclass and tracks whether
 * a rebind is pending. The static table gives each of 103 view ids a slot from 1 to 103. The
 * two-argument constructor has mapBindings fill a 104-slot array from the inflated tree. The
 * three-argument constructor casts each slot to its field type, adopts slot 0 as the root
 * RelativeLayout and schedules a first binding. No variables or observable fields are declared, so
 * setVariable and onFieldChange store nothing, and executeBindings only clears the dirty flags
 * that invalidateAll sets.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;

public class WsLayoutVipPageBottomBindingImpl extends WsLayoutVipPageBottomBinding  {

    /**
     * No included layouts, so mapBindings has no include slots to fill and every slot comes from
     * the id table below or from the root.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array; slot 0 is left for the root view, so
     * the ids take 1 through 103 with no gaps or repeats.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Example: iv_lock_close gets slot 1, and the constructor below reads bindings[1] and
        // passes it as a plain View, while pay_layout_btn gets slot 101 and is cast to
        // ExcludeFontPaddingTextView.
        sViewsWithIds.put(R.id.iv_lock_close, 1);
        sViewsWithIds.put(R.id.no_ad_icon, 2);
        sViewsWithIds.put(R.id.video_source_icon, 3);
        sViewsWithIds.put(R.id.more_to_wait_icon, 4);
        sViewsWithIds.put(R.id.horizontal_mk, 5);
        // Slots 6 to 14 form the first item group: pop, left-top frame, four text views, tip
        // wrapper and tip. The second and third groups repeat the same nine-view pattern at 15 to
        // 23 and 24 to 32.
        sViewsWithIds.put(R.id.first_item_pop, 6);
        sViewsWithIds.put(R.id.first_item_pop_left_top, 7);
        sViewsWithIds.put(R.id.yuan_week_tips, 8);
        sViewsWithIds.put(R.id.yuan_week_title, 9);
        sViewsWithIds.put(R.id.yuan_week, 10);
        sViewsWithIds.put(R.id.yuan_week_old, 11);
        sViewsWithIds.put(R.id.yuan_week_down, 12);
        sViewsWithIds.put(R.id.tip_two_first_wrapper, 13);
        sViewsWithIds.put(R.id.tip_two_first, 14);
        sViewsWithIds.put(R.id.second_item_pop, 15);
        sViewsWithIds.put(R.id.second_item_pop_left_top, 16);
        sViewsWithIds.put(R.id.yuan_month_tips, 17);
        sViewsWithIds.put(R.id.yuan_month_title, 18);
        sViewsWithIds.put(R.id.yuan_month, 19);
        sViewsWithIds.put(R.id.yuan_month_old, 20);
        sViewsWithIds.put(R.id.yuan_month_down, 21);
        sViewsWithIds.put(R.id.tip_two_second_wrapper, 22);
        sViewsWithIds.put(R.id.tip_two_second, 23);
        sViewsWithIds.put(R.id.third_item_pop, 24);
        sViewsWithIds.put(R.id.third_item_pop_left_top, 25);
        sViewsWithIds.put(R.id.yuan_year_tips, 26);
        sViewsWithIds.put(R.id.yuan_year_title, 27);
        sViewsWithIds.put(R.id.yuan_year, 28);
        sViewsWithIds.put(R.id.yuan_year_old, 29);
        sViewsWithIds.put(R.id.yuan_year_down, 30);
        sViewsWithIds.put(R.id.tip_two_third_wrapper, 31);
        sViewsWithIds.put(R.id.tip_two_third, 32);
        // From here the third group's pattern repeats with suffixes _4 through _10, nine slots
        // each, so suffix n starts at slot 33 + 9 × (n − 4). For _10 that gives 33 + 54 = 87,
        // matching third_item_pop_10 below.
        sViewsWithIds.put(R.id.third_item_pop_4, 33);
        sViewsWithIds.put(R.id.third_item_pop_left_top_4, 34);
        sViewsWithIds.put(R.id.yuan_year_tips_4, 35);
        sViewsWithIds.put(R.id.yuan_year_title_4, 36);
        sViewsWithIds.put(R.id.yuan_year_4, 37);
        sViewsWithIds.put(R.id.yuan_year_old_4, 38);
        sViewsWithIds.put(R.id.yuan_year_down_4, 39);
        sViewsWithIds.put(R.id.tip_two_third_wrapper_4, 40);
        sViewsWithIds.put(R.id.tip_two_third_4, 41);
        sViewsWithIds.put(R.id.third_item_pop_5, 42);
        sViewsWithIds.put(R.id.third_item_pop_left_top_5, 43);
        sViewsWithIds.put(R.id.yuan_year_tips_5, 44);
        sViewsWithIds.put(R.id.yuan_year_title_5, 45);
        sViewsWithIds.put(R.id.yuan_year_5, 46);
        sViewsWithIds.put(R.id.yuan_year_old_5, 47);
        sViewsWithIds.put(R.id.yuan_year_down_5, 48);
        sViewsWithIds.put(R.id.tip_two_third_wrapper_5, 49);
        sViewsWithIds.put(R.id.tip_two_third_5, 50);
        sViewsWithIds.put(R.id.third_item_pop_6, 51);
        sViewsWithIds.put(R.id.third_item_pop_left_top_6, 52);
        sViewsWithIds.put(R.id.yuan_year_tips_6, 53);
        sViewsWithIds.put(R.id.yuan_year_title_6, 54);
        sViewsWithIds.put(R.id.yuan_year_6, 55);
        sViewsWithIds.put(R.id.yuan_year_old_6, 56);
        sViewsWithIds.put(R.id.yuan_year_down_6, 57);
        sViewsWithIds.put(R.id.tip_two_third_wrapper_6, 58);
        sViewsWithIds.put(R.id.tip_two_third_6, 59);
        sViewsWithIds.put(R.id.third_item_pop_7, 60);
        sViewsWithIds.put(R.id.third_item_pop_left_top_7, 61);
        sViewsWithIds.put(R.id.yuan_year_tips_7, 62);
        sViewsWithIds.put(R.id.yuan_year_title_7, 63);
        sViewsWithIds.put(R.id.yuan_year_7, 64);
        sViewsWithIds.put(R.id.yuan_year_old_7, 65);
        sViewsWithIds.put(R.id.yuan_year_down_7, 66);
        sViewsWithIds.put(R.id.tip_two_third_wrapper_7, 67);
        sViewsWithIds.put(R.id.tip_two_third_7, 68);
        sViewsWithIds.put(R.id.third_item_pop_8, 69);
        sViewsWithIds.put(R.id.third_item_pop_left_top_8, 70);
        sViewsWithIds.put(R.id.yuan_year_tips_8, 71);
        sViewsWithIds.put(R.id.yuan_year_title_8, 72);
        sViewsWithIds.put(R.id.yuan_year_8, 73);
        sViewsWithIds.put(R.id.yuan_year_old_8, 74);
        sViewsWithIds.put(R.id.yuan_year_down_8, 75);
        sViewsWithIds.put(R.id.tip_two_third_wrapper_8, 76);
        sViewsWithIds.put(R.id.tip_two_third_8, 77);
        sViewsWithIds.put(R.id.third_item_pop_9, 78);
        sViewsWithIds.put(R.id.third_item_pop_left_top_9, 79);
        sViewsWithIds.put(R.id.yuan_year_tips_9, 80);
        sViewsWithIds.put(R.id.yuan_year_title_9, 81);
        sViewsWithIds.put(R.id.yuan_year_9, 82);
        sViewsWithIds.put(R.id.yuan_year_old_9, 83);
        sViewsWithIds.put(R.id.yuan_year_down_9, 84);
        sViewsWithIds.put(R.id.tip_two_third_wrapper_9, 85);
        sViewsWithIds.put(R.id.tip_two_third_9, 86);
        sViewsWithIds.put(R.id.third_item_pop_10, 87);
        sViewsWithIds.put(R.id.third_item_pop_left_top_10, 88);
        sViewsWithIds.put(R.id.yuan_year_tips_10, 89);
        sViewsWithIds.put(R.id.yuan_year_title_10, 90);
        sViewsWithIds.put(R.id.yuan_year_10, 91);
        sViewsWithIds.put(R.id.yuan_year_old_10, 92);
        sViewsWithIds.put(R.id.yuan_year_down_10, 93);
        sViewsWithIds.put(R.id.tip_two_third_wrapper_10, 94);
        sViewsWithIds.put(R.id.tip_two_third_10, 95);
        // Slots 96 to 101 cover the pay area and the views listed with it, and 102 to 103 the
        // terms area. 103 is the highest slot, so the array built below needs 104 entries.
        sViewsWithIds.put(R.id.pay_area, 96);
        sViewsWithIds.put(R.id.ic_alipay_area, 97);
        sViewsWithIds.put(R.id.ic_alipay, 98);
        sViewsWithIds.put(R.id.ic_wechat_area, 99);
        sViewsWithIds.put(R.id.ic_wechat, 100);
        sViewsWithIds.put(R.id.pay_layout_btn, 101);
        sViewsWithIds.put(R.id.terms_area, 102);
        sViewsWithIds.put(R.id.user_term_jump, 103);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public WsLayoutVipPageBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 104 is the highest slot, 103, plus the root slot 0; mapBindings walks the view tree
        // under root and returns one entry per slot, which is forwarded to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 104, sIncludes, sViewsWithIds));
    }
    public WsLayoutVipPageBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // handling any. Arguments must follow the superclass constructor's parameter order, not
        // slot order: the first is bindings[6], and within the third group the _10 slots (87, 88,
        // 95 and 94) come right after the unsuffixed slots and before the _4 slots. A cast that
        // does not match the inflated view throws a ClassCastException here, at construction.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.ImageView) bindings[98]
            , (android.widget.RelativeLayout) bindings[97]
            , (android.widget.ImageView) bindings[100]
            , (android.widget.RelativeLayout) bindings[99]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[96]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[101]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[102]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[87]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[88]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[61]
            , (android.widget.FrameLayout) bindings[70]
            , (android.widget.FrameLayout) bindings[79]

            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[95]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[77]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[86]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[94]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.RelativeLayout) bindings[85]

            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[103]
            , (android.widget.FrameLayout) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[19]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[21]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[20]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[17]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[18]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[10]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[12]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[11]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[8]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[9]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[28]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[91]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[37]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[46]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[55]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[64]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[73]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[82]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[30]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[93]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[39]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[48]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[57]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[66]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[75]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[84]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[29]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[92]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[38]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[47]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[56]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[65]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[74]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[83]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[26]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[89]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[35]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[44]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[53]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[62]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[71]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[80]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[27]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[90]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[36]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[45]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[54]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[63]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[72]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[81]
            );
        // Slot 0 holds the layout's root, which must be a RelativeLayout or this cast throws.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, so the view keeps no layout
        // marker once it is bound.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // The dirty word starts as all ones from its initializer, which runs after the super call
        // returns. invalidateAll narrows it to 0x1 and requests the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Marks the binding as fully stale. 0x1 is the single bit this binding uses, since there are
     * no variables to give other bits to.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested outside the synchronized block, with the flag already set, so
        // hasPendingBindings reports true from here until executeBindings runs.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from construction or invalidateAll until
     * the next executeBindings. With no included layouts there are no child bindings to ask as
     * well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // call from another thread sees the latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so every id is accepted and the value is dropped; callers get
     * true even for an unknown variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    /**
     * Always false: with zero local fields no observable is ever registered, so there is nothing
     * whose change could force a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are bound, so a pass only resets the dirty word to 0. After that,
     * hasPendingBindings returns false until invalidateAll sets it again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
