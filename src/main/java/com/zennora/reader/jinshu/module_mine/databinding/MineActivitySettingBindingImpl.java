/*
 * Binds the main settings screen. It captures fourteen views from a 15-slot array and sets one
 * click listener, taken from the ClickProxy variable, on seven of the item views. setClickProxy
 * marks a dirty bit and requests a rebind. executeBindings then reads the proxy's clickListener
 * and hands it to each of those seven items. Nothing is observed, so only a new proxy or a full
 * invalidate changes the views.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineActivitySettingBindingImpl extends MineActivitySettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These seven views have ids but no binding expression, and they sit in slots 8 to 14,
        // after the seven click-bound items in slots 1 to 7.
        sViewsWithIds.put(R.id.feedback_title, 8);
        sViewsWithIds.put(R.id.button_back, 9);
        sViewsWithIds.put(R.id.civ_buffer_destroy, 10);
        sViewsWithIds.put(R.id.civ_third_share, 11);
        sViewsWithIds.put(R.id.civ_personal_recommend, 12);
        sViewsWithIds.put(R.id.civ_help_feedback, 13);
        sViewsWithIds.put(R.id.civ_sign_out, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0, the seven click-bound items at 1 to 7, and the id-only views at
        // 8 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public MineActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is registered. The casts follow the
        // base constructor's parameter order: for example, slot 7 goes in as seventhItem and slot
        // 9 as backButton.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[7]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[1]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[10]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[4]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[13]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[2]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[12]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[6]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[14]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[5]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Only the seven items that receive a click listener had binding tags to clear.
        this.seventhItem.setTag(null);
        this.firstItem.setTag(null);
        this.fourthItem.setTag(null);
        this.secondItem.setTag(null);
        this.thirdItem.setTag(null);
        this.sixthItem.setTag(null);
        this.fifthItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root gets the tag string main_root instead of null.
        this.mboundView0.setTag("main_root");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; together with the proxy bit it forms the 0x3 mask that
                // executeBindings checks.
                mDirtyFlags = 0x2L;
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
            if (BR.click == variableId) {
                setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 queues a listener rebind for the seven items.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a proxy set during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickProxyClickListener = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null proxy leaves the listener null, and null is then bound to all seven
                // items.
                if (clickProxy != null) {
                    // read clickProxy.clickListener
                    clickProxyClickListener = clickProxy.clickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener instance goes to each item, so any distinction between the seven
            // is left to the listener. backButton and the five id-only items get no listener from
            // this binding.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.seventhItem, clickProxyClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.firstItem, clickProxyClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.fourthItem, clickProxyClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.secondItem, clickProxyClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.thirdItem, clickProxyClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.sixthItem, clickProxyClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.fifthItem, clickProxyClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 1 (0x2L): null
    flag mapping end*/
}
