/*
 * Concrete binding that composes three hot-item bindings. The constructor maps the root and three
 * included layouts into four slots, passes the child bindings to the base and registers each child
 * as contained. Dirty state is a four-bit word: bits 0x1, 0x2 and 0x4 are set when a child reports
 * that all its fields changed, and 0x8 is set by invalidateAll for the whole layout.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding first, then forward to the children in the order One, Two, Three.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public class DiscoverpageSquareTypeHotAllBindingImpl extends DiscoverpageSquareTypeHotAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 4 matches the four-slot array. setIncludes(0, ...) means the includes sit
        // inside the view at slot 0 and fill slots 1, 2 and 3, each inflating the hot-item layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"discoverpage_square_type_hot_item", "discoverpage_square_type_hot_item", "discoverpage_square_type_hot_item"},
            new int[] {1, 2, 3},
            new int[] {com.zennora.reader.jinshu.lib_ui.R.layout.discoverpage_square_type_hot_item, com.zennora.reader.jinshu.lib_ui.R.layout.discoverpage_square_type_hot_item, com.zennora.reader.jinshu.lib_ui.R.layout.discoverpage_square_type_hot_item});
        // No view outside the includes needs a field, so the id table stays empty.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DiscoverpageSquareTypeHotAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiscoverpageSquareTypeHotAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class to track three local fields, ids 0 to 2. Casts follow the
        // base order One, Three, Two, so slot 3, the third include, is passed second and becomes
        // hotItemThree.
        super(bindingComponent, root, 3
            , (DiscoverpageSquareTypeHotItemBinding) bindings[1]
            , (DiscoverpageSquareTypeHotItemBinding) bindings[3]
            , (DiscoverpageSquareTypeHotItemBinding) bindings[2]
            );
        // Each child is registered as contained, so a rebind request from a child goes through
        // this binding instead of being scheduled on its own.
        setContainedBinding(this.hotItemOne);
        setContainedBinding(this.hotItemTwo);
        setContainedBinding(this.hotItemThree);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment sets only 0x8 and drops any child bits, because the children are
                // invalidated directly on the next lines.
                mDirtyFlags = 0x8L;
        }
        hotItemOne.invalidateAll();
        hotItemTwo.invalidateAll();
        hotItemThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only when this binding's own flags are clear, and the method
        // returns as soon as one child reports pending work.
        if (hotItemOne.hasPendingBindings()) {
            return true;
        }
        if (hotItemTwo.hasPendingBindings()) {
            return true;
        }
        if (hotItemThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so each child's observers follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        hotItemOne.setLifecycleOwner(lifecycleOwner);
        hotItemTwo.setLifecycleOwner(lifecycleOwner);
        hotItemThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the local-field slots: 0 is hotItemOne, 1 is hotItemTwo and 2 is
        // hotItemThree. Any other id is untracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onHotItemOne((DiscoverpageSquareTypeHotItemBinding) object, fieldId);
            case 1 :
                return onHotItemTwo((DiscoverpageSquareTypeHotItemBinding) object, fieldId);
            case 2 :
                return onHotItemThree((DiscoverpageSquareTypeHotItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHotItemOne(DiscoverpageSquareTypeHotItemBinding HotItemOne, int fieldId) {
        // Only a BR._all notice, meaning every field of the child changed, sets bit 0x1. Any other
        // field id returns false and leaves the flags alone.
        if (fieldId == com.zennora.reader.jinshu.lib_ui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHotItemTwo(DiscoverpageSquareTypeHotItemBinding HotItemTwo, int fieldId) {
        // Same rule as for hotItemOne, recorded in bit 0x2.
        if (fieldId == com.zennora.reader.jinshu.lib_ui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHotItemThree(DiscoverpageSquareTypeHotItemBinding HotItemThree, int fieldId) {
        // Same rule again, recorded in bit 0x4.
        if (fieldId == com.zennora.reader.jinshu.lib_ui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings within this pass, in the order One, Two, Three.
        executeBindingsOn(hotItemOne);
        executeBindingsOn(hotItemTwo);
        executeBindingsOn(hotItemThree);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotItemOne
        flag 1 (0x2L): hotItemTwo
        flag 2 (0x4L): hotItemThree
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
