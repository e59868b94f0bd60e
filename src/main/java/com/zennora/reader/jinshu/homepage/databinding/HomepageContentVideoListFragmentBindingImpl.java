/*
 * Keeps a video list layout (root ConstraintLayout, a ViewPager2 and a LinearLayoutCompat progress
 * container) in step with a VideoListFragmentStates object and a RecyclerView adapter. Setters and
 * observable-field callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads just the state fields whose mask
 * overlaps them, and hands the values to binding adapters. The six Integer fields of the states
 * object are watched under local ids 0 to 5, which onFieldChange maps back to bits 0x1 to 0x20.
 * Bit 0x80 marks a new states object, 0x100 a new adapter and 0x200 a full invalidation.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.homepage.BR;

public class HomepageContentVideoListFragmentBindingImpl extends HomepageContentVideoListFragmentBinding {

    /**
     * Both are null, so mapBindings finds the three bound views by their binding tags alone, with
     * no included layouts and no views looked up only by id.
     */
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
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public HomepageContentVideoListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 3 slots, indexed as the next constructor reads them: 0 root layout,
        // 1 view pager, 2 progress container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HomepageContentVideoListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable local fields and must cover ids 0 to 5 used by
        // onFieldChange and updateRegistration; watching another field needs this raised.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        // The binding tags are cleared once the views are mapped; setRootTag then links the root
        // view back to this binding.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass pushes every value, including the 0 defaults
        // when no states object has been set yet.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x200; that bit is in every mask in executeBindings, so it forces
     * every block to run and makes any partial bits redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; executeBindings resets the field to 0 inside the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a layout variable id to its setter and returns false for any other id;
     * BR.contentStates goes to setVideoListStates, and a value of the wrong type fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pageListener == variableId) {
            setPageListener((com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageSourceVideoListFragment.OnPageChangeCallbackListener) variable);
        }
        else if (BR.contentStates == variableId) {
            setVideoListStates((com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageSourceVideoListFragment.VideoListFragmentStates) variable);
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
    public void setPageListener(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageSourceVideoListFragment.OnPageChangeCallbackListener PageListener) {
        this.mPageListener = PageListener;
    }
    /**
     * Sets 0x80, which is part of every state mask (0x281, 0x284, 0x29a, 0x2a0), so all six fields
     * are re-read and re-registered on the new object; with null they are unregistered and the
     * views receive 0.
     */
    public void setVideoListStates(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageSourceVideoListFragment.VideoListFragmentStates VideoListStates) {
        this.mContentStates = VideoListStates;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.contentStates);
        super.requestRebind();
    }
    /**
     * Sets 0x100, which only the 0x300 mask contains: a new adapter alone gives dirtyFlags 0x100,
     * skips every states block (0x100 & 0x2bf is 0) and just calls viewPager.setAdapter.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, so case N must match the field
     * registered under N in executeBindings; true asks for a rebind, and unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentStatesStartPage((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeContentStatesLastSelectPosition((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeContentStatesTotalCount((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeContentStatesPagePosition((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeContentStatesCurrentSelectedPosition((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeContentStatesPageLimit((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContentStatesStartPage(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        // Only a whole-value change (BR._all) dirties the field. Any other property id is ignored
        // and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesLastSelectPosition(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesTotalCount(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesPagePosition(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesCurrentSelectedPosition(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesPageLimit(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and then zeroing mDirtyFlags inside the lock means a change that arrives during this
     * pass sets bits in the fresh field and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each unboxed default of 0 is passed on only under the same mask that read it, so a
        // default reaches a view only when its source really was null.
        int androidxDatabindingViewDataBindingSafeUnboxContentStatesPageLimitGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxContentStatesTotalCountGet = 0;
        // Locals snapshot the variables so that a setter running concurrently cannot swap them
        // halfway through the pass.
        com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageSourceVideoListFragment.VideoListFragmentStates contentStates = mContentStates;
        int androidxDatabindingViewDataBindingSafeUnboxContentStatesLastSelectPositionGet = 0;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        int androidxDatabindingViewDataBindingSafeUnboxContentStatesCurrentSelectedPositionGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxContentStatesPagePositionGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxContentStatesStartPageGet = 0;

        // 0x2bf is the union of the four state masks below; when none of bits 0x1 to 0x20, 0x80 or
        // 0x200 is set, no state field is read or registered.
        if ((dirtyFlags & 0x2bfL) != 0) {

            if ((dirtyFlags & 0x281L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> contentStatesStartPage = null;
                    if (contentStates != null) {
                        // read contentStates.startPage
                        contentStatesStartPage = contentStates.startPage;
                    }
                    // Points slot 0 at the current startPage field and drops the listener from any
                    // earlier one; with null, nothing is watched under that slot.
                    updateRegistration(0, contentStatesStartPage);
                    // read contentStates.startPage.get()
                    androidxDatabindingViewDataBindingSafeUnboxContentStatesStartPageGet = androidx.databinding.ViewDataBinding.safeUnbox(contentStatesStartPage != null ? contentStatesStartPage.get() : null);
            }
            if ((dirtyFlags & 0x284L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> contentStatesTotalCount = null;
                    if (contentStates != null) {
                        // read contentStates.totalCount
                        contentStatesTotalCount = contentStates.totalCount;
                    }
                    updateRegistration(2, contentStatesTotalCount);
                    // read contentStates.totalCount.get()
                    androidxDatabindingViewDataBindingSafeUnboxContentStatesTotalCountGet = androidx.databinding.ViewDataBinding.safeUnbox(contentStatesTotalCount != null ? contentStatesTotalCount.get() : null);
            }
            // The three position fields share mask 0x29a (0x2, 0x8 and 0x10, plus 0x80 and 0x200)
            // because bindProgressPosition needs all three at once, so a change in any one
            // re-reads all three.
            if ((dirtyFlags & 0x29aL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> contentStatesLastSelectPosition = null;
                    androidx.databinding.ObservableField<java.lang.Integer> contentStatesPagePosition = null;
                    androidx.databinding.ObservableField<java.lang.Integer> contentStatesCurrentSelectedPosition = null;
                    if (contentStates != null) {
                        // read contentStates.lastSelectPosition
                        contentStatesLastSelectPosition = contentStates.lastSelectPosition;
                        // read contentStates.pagePosition
                        contentStatesPagePosition = contentStates.pagePosition;
                        // read contentStates.currentSelectedPosition
                        contentStatesCurrentSelectedPosition = contentStates.currentSelectedPosition;
                    }
                    updateRegistration(1, contentStatesLastSelectPosition);
                    updateRegistration(3, contentStatesPagePosition);
                    updateRegistration(4, contentStatesCurrentSelectedPosition);
                    // safeUnbox turns a null Integer into 0, so a missing states object or field
                    // yields 0 rather than a NullPointerException.
                    androidxDatabindingViewDataBindingSafeUnboxContentStatesLastSelectPositionGet = androidx.databinding.ViewDataBinding.safeUnbox(contentStatesLastSelectPosition != null ? contentStatesLastSelectPosition.get() : null);
                    androidxDatabindingViewDataBindingSafeUnboxContentStatesPagePositionGet = androidx.databinding.ViewDataBinding.safeUnbox(contentStatesPagePosition != null ? contentStatesPagePosition.get() : null);
                    androidxDatabindingViewDataBindingSafeUnboxContentStatesCurrentSelectedPositionGet = androidx.databinding.ViewDataBinding.safeUnbox(contentStatesCurrentSelectedPosition != null ? contentStatesCurrentSelectedPosition.get() : null);
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> contentStatesPageLimit = null;
                    if (contentStates != null) {
                        // read contentStates.pageLimit
                        contentStatesPageLimit = contentStates.pageLimit;
                    }
                    updateRegistration(5, contentStatesPageLimit);
                    // read contentStates.pageLimit.get()
                    androidxDatabindingViewDataBindingSafeUnboxContentStatesPageLimitGet = androidx.databinding.ViewDataBinding.safeUnbox(contentStatesPageLimit != null ? contentStatesPageLimit.get() : null);
            }
        }
        // Example: totalCount changes, onChangeContentStatesTotalCount sets 0x4, and 0x4 & 0x284
        // is non-zero while 0x4 masked with the other view masks is 0, so only bindLayoutProgress
        // runs.
        if ((dirtyFlags & 0x284L) != 0) {
            com.zennora.reader.jinshu.homepage.bind.HomePageTabLayoutBindingAdapter.bindLayoutProgress(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxContentStatesTotalCountGet);
        }
        if ((dirtyFlags & 0x29aL) != 0) {
            com.zennora.reader.jinshu.homepage.bind.HomePageTabLayoutBindingAdapter.bindProgressPosition(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxContentStatesLastSelectPositionGet, androidxDatabindingViewDataBindingSafeUnboxContentStatesCurrentSelectedPositionGet, androidxDatabindingViewDataBindingSafeUnboxContentStatesPagePositionGet);
        }
        // 0x300 is the adapter bit plus invalidate all; the states bit 0x80 is not in it, so a new
        // states object leaves the adapter alone.
        if ((dirtyFlags & 0x300L) != 0) {
            this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.bindOffscreenPageLimit(this.viewPager, androidxDatabindingViewDataBindingSafeUnboxContentStatesPageLimitGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // Only the startPage value drives the current item; the third argument is always false
            // here.
            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.bindCurrentItem(this.viewPager, androidxDatabindingViewDataBindingSafeUnboxContentStatesStartPageGet, androidx.databinding.ViewDataBinding.safeUnbox(false));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: contentStates.startPage
        0x2L: contentStates.lastSelectPosition
        0x4L: contentStates.totalCount
        0x8L: contentStates.pagePosition
        0x10L: contentStates.currentSelectedPosition
        0x20L: contentStates.pageLimit
        0x80L: contentStates
        0x100L: adapter
        0x200L: invalidate all
    flag mapping end*/
}
