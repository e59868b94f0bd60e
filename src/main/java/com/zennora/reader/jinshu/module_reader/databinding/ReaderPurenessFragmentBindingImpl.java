/*
 * Keeps a ReadView in step with a ReaderPurenessFStates and a ReadViewHelper. setStates sets dirty
 * bit 0x2 and setReadViewHelper sets 0x8, and each requests a rebind. executeBindings reads
 * states.paramFrom and registers it as observed field 0, so later changes reach onFieldChange and
 * set bit 0x1. It unboxes the Integer for bindReaderViewFromType and passes the helper to
 * bindHelper. The click proxy is stored but no view reads it here.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_reader.BR;

public class ReaderPurenessFragmentBindingImpl extends ReaderPurenessFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReaderPurenessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the ReadView. Both are found without ids, which is
        // why the constructor clears a tag on each of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ReaderPurenessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, and executeBindings uses it for
        // states.paramFrom.
        super(bindingComponent, root, 1
            , (com.zennora.reader.jinshu.module_reader.view.reader.ReadView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. It lies inside both masks, 0x13 and 0x18, so the
                // first pass runs both adapters.
                mDirtyFlags = 0x10L;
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
        // Accepts BR.vm, BR.click and BR.helper. Any other id returns false.
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.jinshu.module_reader.domain.states.ReaderPurenessFStates) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (BR.helper == variableId) {
            setReadViewHelper((com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReaderPurenessFStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x13, so the next pass reads paramFrom again from the new
            // states and moves the observation over to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        // Only stores the value: no bit is set and no rebind is requested.
        this.mClickProxy = ClickProxy;
    }
    public void setReadViewHelper(@Nullable com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper ReadViewHelper) {
        this.mReadViewHelper = ReadViewHelper;
        synchronized(this) {
            // Bit 0x8 is inside mask 0x18 only, so a new helper runs bindHelper without reading
            // paramFrom again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.helper);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the paramFrom field that executeBindings registers. Changes from any other
        // slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        switch (fieldId) {
            // An ObservableField reports its set through BR._all, and this marks bit 0x1.
            // Returning true makes ViewDataBinding schedule a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        int statesFromType = 0;
        com.zennora.reader.jinshu.module_reader.domain.states.ReaderPurenessFStates states = mStates;
        androidx.databinding.ObservableField<java.lang.Integer> statesFromTypeField = null;
        com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper readViewHelper = mReadViewHelper;

        // 0x13 combines 0x1 (paramFrom changed), 0x2 (states replaced) and 0x10 (invalidate all).
        // For example, after only setReadViewHelper, dirtyFlags is 0x8, and 0x8 & 0x13 = 0, so the
        // from-type is neither read again nor applied.
        if ((dirtyFlags & 0x13L) != 0) {


            if (states != null) {
                // read states.fromType
                statesFromTypeField = states.paramFrom;
            }
            // Registering on every such pass, even with null, moves observation to the current
            // field and drops the previous one. An old states object then no longer triggers
            // rebinds.
            updateRegistration(0, statesFromTypeField);


            // read safeUnbox(states.fromType.get())
            statesFromType = androidx.databinding.ViewDataBinding.safeUnbox(statesFromTypeField != null ? statesFromTypeField.get() : null);
        }
        // statesFromType is 0 when the states, its field or the field's value is null, because
        // safeUnbox turns null into 0. The adapter then receives 0.
        if ((dirtyFlags & 0x13L) != 0) {
            com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter.bindReaderViewFromType(this.readView, statesFromType);
        }
        // 0x18 is the helper bit 0x8 combined with invalidate all, 0x10. A paramFrom change alone
        // does not reach bindHelper.
        if ((dirtyFlags & 0x18L) != 0) {
            com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter.bindHelper(this.readView, readViewHelper);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: states.fromType
        0x2L: states
        0x8L: readViewHelper
        0x10L: invalidate all
    flag mapping end*/
}
