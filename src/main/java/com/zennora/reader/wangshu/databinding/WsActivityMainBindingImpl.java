/*
 * Drives the main screen's ViewPager2 from a MainActivityStates object, an adapter and a
 * page-change listener. Each of the five State fields read from the states object is registered as
 * a local field, so its changes come back through onFieldChange and each sets one dirty bit.
 * executeBindings takes a snapshot of the bits and reads again only the States whose masks are
 * hit. It then applies the adapter, touch slop, user-input flag, offscreen limit, current item and
 * page callback, in that order. The setters mark their own bit and request a rebind, and all of
 * this passes through mDirtyFlags under the object's lock.
 */
package com.zennora.reader.wangshu.databinding;

import com.zennora.reader.wangshu.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WsActivityMainBindingImpl extends WsActivityMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root view; unlike the pager, it keeps a tag.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WsActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, with the root at 0 and the pager at 1; both are found by binding tag because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public WsActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields, ids 0 to 4, as used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Replaces the binding lookup tag with the literal main_root instead of clearing it as is
        // done for the pager.
        this.mboundView0.setTag("main_root");
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 appears in every mask below, so the next pass applies all six view
                // updates.
                mDirtyFlags = 0x100L;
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
        // Routes by BR id; an id this layout does not use returns false.
        if (BR.pageListener == variableId) {
            setPageListener((com.zennora.reader.wangshu.ui.activity.MainActivity.OnPageChangeCallbackListener) variable);
        }
        else if (BR.vm == variableId) {
            setStates((com.zennora.reader.wangshu.ui.activity.MainActivity.MainActivityStates) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageListener(@Nullable com.zennora.reader.wangshu.ui.activity.MainActivity.OnPageChangeCallbackListener PageListener) {
        this.mPageListener = PageListener;
        synchronized(this) {
            // 0x20 is only in mask 0x162, so a new listener reruns only bindPageChangeCallback,
            // with the current enabled value.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pageListener);
        super.requestRebind();
    }
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.activity.MainActivity.MainActivityStates States) {
        this.mStates = States;
        synchronized(this) {
            // 0x40 is in all five State masks but not in 0x180, so every State is read and
            // registered again while setAdapter is not called.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x80 appears only in 0x180, so only setAdapter runs again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids map to position, enabled, visible, count and tab, in the order they are
        // registered in executeBindings; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onPositionChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onEnabledChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onVisibleChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onCountChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onTabChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onPositionChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State1, int fieldId) {
        // Only a BR._all notification marks the field; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibleChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTabChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that lands during the
            // pass sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.wangshu.ui.activity.MainActivity.OnPageChangeCallbackListener pageListener = mPageListener;
        com.zennora.reader.wangshu.ui.activity.MainActivity.MainActivityStates states = mStates;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        int statePositionSafeUnbox = 0;
        boolean stateEnabledSafeUnbox = false;
        boolean stateVisibleSafeUnbox = false;
        int stateCountSafeUnbox = 0;
        int stateTabSafeUnbox = 0;

        // 0x17f covers every bit except the adapter's, because the adapter needs no State read.
        if ((dirtyFlags & 0x17fL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                com.kunminx.architecture.ui.page.State<java.lang.Integer> statePosition = null;
                if (states != null) {
                    statePosition = states.position;
                }
                // Passing null here, when there is no states object or no field, removes any
                // observer left on a State from an earlier states object.
                updateRegistration(0, statePosition);
                // safeUnbox turns a missing State or a null value into 0 or false, so the pager
                // receives defaults instead of null.
                statePositionSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statePosition != null ? statePosition.get() : null);
            }
            if ((dirtyFlags & 0x162L) != 0) {
                com.kunminx.architecture.ui.page.State<java.lang.Boolean> stateEnabled = null;
                if (states != null) {
                    stateEnabled = states.enabled;
                }
                updateRegistration(1, stateEnabled);
                stateEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(stateEnabled != null ? stateEnabled.get() : null);
            }
            if ((dirtyFlags & 0x144L) != 0) {
                com.kunminx.architecture.ui.page.State<java.lang.Boolean> stateVisible = null;
                if (states != null) {
                    stateVisible = states.visible;
                }
                updateRegistration(2, stateVisible);
                stateVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(stateVisible != null ? stateVisible.get() : null);
            }
            if ((dirtyFlags & 0x148L) != 0) {
                com.kunminx.architecture.ui.page.State<java.lang.Integer> stateCount = null;
                if (states != null) {
                    stateCount = states.count;
                }
                updateRegistration(3, stateCount);
                stateCountSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(stateCount != null ? stateCount.get() : null);
            }
            if ((dirtyFlags & 0x150L) != 0) {
                com.kunminx.architecture.ui.page.State<java.lang.Integer> stateTab = null;
                if (states != null) {
                    stateTab = states.tab;
                }
                updateRegistration(4, stateTab);
                stateTabSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(stateTab != null ? stateTab.get() : null);
            }
        }

        if ((dirtyFlags & 0x180L) != 0) {
            // This runs before bindCurrentItem in the same pass, so when the adapter and the
            // position change together, the position is applied after the new adapter is in place.
            this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // For example, a tab State change sets 0x10, which hits only 0x150, so only this call
            // runs.
            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.setTouchSlop(this.viewPager, stateTabSafeUnbox);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.bindUserInputEnabled(this.viewPager, stateVisibleSafeUnbox);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.bindOffscreenPageLimit(this.viewPager, stateCountSafeUnbox);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The third argument is always true.
            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.bindCurrentItem(this.viewPager, statePositionSafeUnbox, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
        }
        if ((dirtyFlags & 0x162L) != 0) {
            // This call takes both the listener and the enabled value, so a change to either one
            // (0x20 or 0x2) runs it again.
            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.bindPageChangeCallback(this.viewPager, pageListener, stateEnabledSafeUnbox);
        }
    }
    // dirty flags: 0x1 position, 0x2 enabled, 0x4 visible, 0x8 count, 0x10 tab,
    // 0x20 pageListener, 0x40 states, 0x80 adapter, 0x100 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
