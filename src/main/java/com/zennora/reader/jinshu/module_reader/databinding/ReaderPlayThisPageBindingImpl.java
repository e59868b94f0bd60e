/*
 * Wires a ClickProxy to the click handling of the root layout for the play-this-page view.
 * Construction maps the inflated hierarchy into a three-slot array, stores the views, and calls
 * invalidateAll so the first executeBindings pass runs. setClickProxy sets bit 0x2 and requests a
 * rebind. executeBindings takes and clears the dirty bits under the lock, wraps the proxy in a
 * reused OnClickListenerImpl, and passes that listener, or null, to
 * CommonBindingAdapter.bindOnClick. The states variable is only stored: no bit is set for it and
 * no view reads it here.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;

public class ReaderPlayThisPageBindingImpl extends ReaderPlayThisPageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Child ids map to slots 1 and 2 of the bindings array. Slot 0 holds the root layout, so
        // mapBindings is asked for 3 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play_this_iv, 1);
        sViewsWithIds.put(R.id.play_this_tv, 2);
    }
    // listeners
    public OnClickListenerImpl mAndroidViewViewOnClickListener;

    public ReaderPlayThisPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills index 0 with the root layout, index 1 with the image and index 2 with
        // the text view, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ReaderPlayThisPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that the layout used to mark this view for mapping. setRootTag then
        // attaches this binding to the root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so the bits start over. 0x4 is the invalidate-all
                // bit and lies inside the 0x6 mask in executeBindings, so the first pass applies
                // the click binding even with no proxy set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field holds
            // before invalidateAll narrows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by BR id: BR.vm goes to the states setter and BR.click goes to the click setter.
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStates(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates States) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so
        // executeBindings never reacts to a new states object.
        this.mStates = States;
    }
    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the click property hear of the change at once. The view itself is updated
        // later, in the executeBindings pass that requestRebind schedules.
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
            // The bits are copied and cleared inside the lock. A setter that runs during the pass
            // then sets fresh bits and triggers another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl androidViewViewOnClickListener = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;

        // 0x6 is the clickProxy bit 0x2 combined with the invalidate-all bit 0x4. For example,
        // after only setClickProxy, dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the listener is
        // rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {
            if (clickProxy != null) {
                // The listener object is created once and then reused. setValue swaps in the new
                // proxy in place.
                if (mAndroidViewViewOnClickListener == null) {
                    mAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                androidViewViewOnClickListener = mAndroidViewViewOnClickListener.setValue(clickProxy);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no proxy set, androidViewViewOnClickListener is still null, and null is what
            // the adapter receives.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.rootLayout, androidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The proxy that onClick forwards to. setValue returns null for a null proxy, so the
         * binding then hands no listener to the adapter.
         */
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight through to the proxy.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: clickProxy
        0x4L: invalidate all
    flag mapping end*/
}
