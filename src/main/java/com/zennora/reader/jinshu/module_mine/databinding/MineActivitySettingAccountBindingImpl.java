/*
 * Binds an account-settings layout and attaches one click listener to one item view. The
 * constructor takes views by slot from the inflated root, passes them to the superclass and
 * schedules a first bind through invalidateAll. setClickProxy stores the proxy, marks dirty bit
 * 0x1 and requests a rebind. executeBindings later takes and clears the dirty bits under the lock,
 * then binds the proxy's clickListener onto thirdItem. Every read and write of mDirtyFlags happens
 * inside synchronized(this).
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineActivitySettingAccountBindingImpl extends MineActivitySettingAccountBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each id-only view to its slot in the bindings array; slots must stay below the 8
        // passed to mapBindings.
        sViewsWithIds.put(R.id.feedback_title, 2);
        sViewsWithIds.put(R.id.button_back, 3);
        sViewsWithIds.put(R.id.civ_bind_phone, 4);
        sViewsWithIds.put(R.id.civ_change_password, 5);
        sViewsWithIds.put(R.id.civ_account_safe, 6);
        sViewsWithIds.put(R.id.civ_unbind_phone, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineActivitySettingAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MineActivitySettingAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemViewV2) bindings[6]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[4]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[5]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[1]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tag leaves the view's tag free once the binding has found the view.
        this.thirdItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root gets the tag "main_root" instead of null, so code that reads the root's tag
        // sees that string.
        this.mboundView0.setTag("main_root");
        setRootTag(root);
        // The 0x2 bit set here lies inside the 0x3 mask, so the first bind runs even if no proxy
        // was ever set, and then binds a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bits; 0x2 alone is enough to force the
                // click binding.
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
        // Only BR.click is accepted; any other id returns false so the caller knows this binding
        // does not own it.
        if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        mClickProxy = ClickProxy;
        synchronized(this) {
            // OR keeps other pending bits, such as 0x2 from a first bind that has not run yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched here, so every id returns false and never schedules a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        View.OnClickListener clickProxyClickListener = null;

        // For example, right after construction the bits are 0x2, and 0x2 & 0x3 = 2, so the
        // listener is read and bound.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no proxy, clickProxyClickListener stays null and bindOnClick receives null.
            if (clickProxy != null) {
                // read clickProxy.clickListener
                clickProxyClickListener = clickProxy.clickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapter.bindOnClick(this.thirdItem, clickProxyClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 1 (0x2L): null
    flag mapping end*/
}
