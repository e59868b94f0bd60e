/*
 * Binds the category list screen's two RecyclerViews. Each list gets its own adapter and layout
 * manager, and the first also gets a scroll listener and a smooth scroll to
 * states.selectedPosition. Setters OR a bit into mDirtyFlags and request a rebind. The single
 * observable slot, 0, follows selectedPosition and marks 0x1 on a whole-object change.
 * executeBindings takes and clears the bits, then calls only the view methods whose mask matches.
 * Bit 0x80 is the full-refresh bit set by invalidateAll and is part of every mask.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.BR;

public class NovelFragmentCategoryListLayoutBindingImpl extends NovelFragmentCategoryListLayoutBinding {

    /**
     * Both of these are null because there are no included layouts and no id-only views, so
     * mapBindings places views by their binding tags alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits start set, and the constructor's invalidateAll then replaces this with the
     * full-refresh bit 0x80.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NovelFragmentCategoryListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: the root at 0 and the two lists at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NovelFragmentCategoryListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes firstRecyclerView and slot 1 becomes secondRecyclerView. The local field
        // count of 1 matches the single observable slot in onFieldChange.
        super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRecyclerView.setTag(null);
        this.secondRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x80 alone already selects every block in
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids this layout does not declare leave this false. A value of the wrong type fails the
        // cast in the matching setter.
        boolean variableSet = true;
        if (BR.SECOND_ADAPTER == variableId) {
            setSecondAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        } else if (BR.states == variableId) {
            setStates((com.zennora.reader.jinshu.module_novel.fragment.CategoryListFragment.CategoryListFragmentStates) variable);
        } else if (BR.FIRST_ADAPTER == variableId) {
            setFirstAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        } else if (BR.FIRST_ITEM_SHOW_LISTENER == variableId) {
            setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        } else if (BR.SECOND_LAYOUT_MANAGER == variableId) {
            setSecondLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        } else if (BR.FIRST_LAYOUT_MANAGER == variableId) {
            setFirstLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 reaches only the second list's adapter, through mask 0x90.
     */
    public void setSecondAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter SecondAdapter) {
        this.mSecondAdapter = SecondAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.SECOND_ADAPTER);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is in mask 0x89, so a new states object re-registers selectedPosition and scrolls
     * the first list again.
     */
    public void setStates(@Nullable com.zennora.reader.jinshu.module_novel.fragment.CategoryListFragment.CategoryListFragmentStates States) {
        this.mStates = States;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }

    /**
     * Bit 0x4 reaches only the first list's adapter, through mask 0x84.
     */
    public void setFirstAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter FirstAdapter) {
        this.mFirstAdapter = FirstAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.FIRST_ADAPTER);
        super.requestRebind();
    }

    /**
     * Bit 0x2 rebinds only the first list's scroll listener, through mask 0x82.
     */
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.FIRST_ITEM_SHOW_LISTENER);
        super.requestRebind();
    }

    /**
     * Bit 0x40 reaches only the second list's layout manager, through mask 0xc0.
     */
    public void setSecondLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager SecondLayoutManager) {
        this.mSecondLayoutManager = SecondLayoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.SECOND_LAYOUT_MANAGER);
        super.requestRebind();
    }

    /**
     * Bit 0x20 reaches only the first list's layout manager, through mask 0xa0.
     */
    public void setFirstLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager FirstLayoutManager) {
        this.mFirstLayoutManager = FirstLayoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.FIRST_LAYOUT_MANAGER);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSelectedPositionChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onSelectedPositionChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> SelectedPosition, int fieldId) {
        // Only a whole-object change marks 0x1 and returns true. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the dirty bits and clears them under the lock, so a change made during the pass
        // sets new bits for the next pass. The variables are copied to locals so the pass sees one
        // set of values.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when states or its selectedPosition is null, because safeUnbox maps a null
        // Integer to 0. In that case 0 is what reaches bindSmoothScrollToPosition.
        int statesSelectedPositionGet = 0;
        com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        androidx.recyclerview.widget.RecyclerView.Adapter firstAdapter = mFirstAdapter;
        com.zennora.reader.jinshu.module_novel.fragment.CategoryListFragment.CategoryListFragmentStates states = mStates;
        androidx.databinding.ObservableField<java.lang.Integer> statesSelectedPositionGet2 = null;
        androidx.recyclerview.widget.RecyclerView.Adapter secondAdapter = mSecondAdapter;
        java.lang.Integer statesSelectedPositionGet1 = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager firstLayoutManager = mFirstLayoutManager;
        androidx.recyclerview.widget.RecyclerView.LayoutManager secondLayoutManager = mSecondLayoutManager;

        // 0x89 is full refresh 0x80 with states 0x8 and selectedPosition 0x1. Any of these rereads
        // the position.
        if ((dirtyFlags & 0x89L) != 0) {



                    if (states != null) {
                        // read states.selectedPosition
                        statesSelectedPositionGet2 = states.selectedPosition;
                    }
                    // Moves the slot-0 listener to the current selectedPosition, or drops it when
                    // that is null, so later changes arrive through onFieldChange case 0.
                    updateRegistration(0, statesSelectedPositionGet2);


                    // read states.selectedPosition.get()
                    statesSelectedPositionGet1 = statesSelectedPositionGet2 != null ? statesSelectedPositionGet2.get() : null;


                    // read states.selectedPosition.get()
                    statesSelectedPositionGet = safeUnbox(statesSelectedPositionGet1);
        }

        // 0xa0 is firstLayoutManager 0x20 with full refresh.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.firstRecyclerView.setLayoutManager(firstLayoutManager);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.firstRecyclerView.setAdapter(firstAdapter);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnScrollListener(this.firstRecyclerView, itemShowListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Uses the same mask 0x89 as the read above, so the position passed here is the value
            // just reread.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindSmoothScrollToPosition(this.firstRecyclerView, statesSelectedPositionGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.secondRecyclerView.setAdapter(secondAdapter);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.secondRecyclerView.setLayoutManager(secondLayoutManager);
        }
    }

    /* flag mapping
        flag 0 (0x1L): states.selectedPosition
        flag 1 (0x2L): itemShowListener
        flag 2 (0x4L): firstAdapter
        flag 3 (0x8L): states
        flag 4 (0x10L): secondAdapter
        flag 5 (0x20L): firstLayoutManager
        flag 6 (0x40L): secondLayoutManager
    flag mapping end*/
}
