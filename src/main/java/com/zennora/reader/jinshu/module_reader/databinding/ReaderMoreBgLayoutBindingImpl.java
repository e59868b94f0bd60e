/*
 * Binds the more-backgrounds panel. The root gets a height of 55 percent of states.layoutHeight
 * and a tint from states.bgColorRes, the inner RecyclerView gets the adapter and layout manager,
 * and the ImageView and root share one click listener built from the ClickProxy. Setters store a
 * value, OR in a dirty bit and request a rebind. The two ObservableFields of the states are
 * registered as observed slots 0 and 1, so later changes to either reach onFieldChange and rebind
 * only the height or the tint.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;

public class ReaderMoreBgLayoutBindingImpl extends ReaderMoreBgLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;
    // listeners
    public OnClickListenerImpl mCallback11proxyClickAdapter;

    public ReaderMoreBgLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, ImageView 1 and RecyclerView 2, all found by tag because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ReaderMoreBgLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 for layoutHeight and slot 1 for bgColorRes.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the full-rebind flag and is part of every mask in executeBindings.
                mDirtyFlags = 0x40L;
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
        if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.vm == variableId) {
            setStates((com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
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
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The adapter (0x4) and layout manager (0x10) share mask 0x54, so changing either one
            // reapplies both together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x20 rebinds the clicks (mask 0x60).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setStates(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 0x8 lies in both 0x49 and 0x4a, so new states recompute both height and tint and
            // move both registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 was registered from states.layoutHeight.
                return onPercentStateChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 1 :
                // Slot 1 was registered from states.bgColorRes. An _all change sets bit 0x2, so
                // only the tint is reapplied.
                return onColorStateChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onPercentStateChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> PercentState, int fieldId) {
        // Only a whole-object change (BR._all) marks the height bit; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onColorStateChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> ColorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates states = mStates;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        int layoutHeightValue = 0;
        int bgColorValue = 0;
        OnClickListenerImpl clickListener = null;

        // Mask 0x4b joins the height group (0x49) and the color group (0x4a); each inner test then
        // handles its own slot.
        if ((dirtyFlags & 0x4bL) != 0) {
                if ((dirtyFlags & 0x49L) != 0) {
                        ObservableField statesLayoutHeight = null;
                        if (states != null) {
                            statesLayoutHeight = states.layoutHeight;
                        }
                        // Moves slot 0 to the current layoutHeight field, or drops it when states
                        // is null. Example: a height of 2000 gives 2000 * 55 / 100 = 1100, and
                        // integer division truncates 1999 to 1099. A null field gives 0.
                        updateRegistration(0, statesLayoutHeight);
                        // the panel takes 55% of the height held by the states
                        layoutHeightValue = ViewDataBinding.safeUnbox(Integer.valueOf(ViewDataBinding.safeUnbox(statesLayoutHeight != null ? (Integer) statesLayoutHeight.get() : null) * 55 / 100));
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                        ObservableField statesBgColorRes = null;
                        if (states != null) {
                            statesBgColorRes = states.bgColorRes;
                        }
                        // Slot 1 is handled the same way. The color resource id from bgColorRes
                        // unboxes to 0 when the field or its value is null.
                        updateRegistration(1, statesBgColorRes);
                        bgColorValue = ContextCompat.getColor(getRoot().getContext(), ViewDataBinding.safeUnbox(statesBgColorRes != null ? (Integer) statesBgColorRes.get() : null));
                }
        }
        // A null proxy leaves the listener null, and that null is then bound to both views.
        if ((dirtyFlags & 0x60L) != 0 && clickProxy != null) {
            if (mCallback11proxyClickAdapter == null) {
                mCallback11proxyClickAdapter = new OnClickListenerImpl();
            }
            clickListener = mCallback11proxyClickAdapter.setProxy(clickProxy);
        }
        // The root and the ImageView share one listener, so both forward to the same ClickProxy.
        if ((dirtyFlags & 0x60L) != 0) {
            CommonBindingAdapter.bindOnClick(this.imageView, clickListener);
            CommonBindingAdapter.bindOnClick(this.mboundView0, clickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            ReaderBindingAdapter.bindLayoutHeight(this.mboundView0, layoutHeightValue);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // Tinting needs API 21, so builds below that skip it.
            if(getBuildSdkInt() >= 21) {
                    mboundView0.setBackgroundTintList(Converters.convertColorToColorStateList(bgColorValue));
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Receives both values on every pass, including a null one when only the other has
            // been set so far.
            ReaderBindingAdapter.bindRecyclerViewAdapter(this.mboundView2, adapter, layoutManager);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        public OnClickListenerImpl setProxy(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            // A null proxy yields a null listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the proxy set last; executeBindings reaches setProxy only with a non-null
            // proxy.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
