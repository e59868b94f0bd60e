/*
 * Drives a chapter-list dialog with two tabs. It takes a sort-state integer, a
 * ChapterListDialogStates object and a ClickProxy, and maps them onto tab selection styles, the
 * visibility of two ConstraintLayout groups, a background tint and click handling. Each setter
 * stores its value, ORs in a dirty bit and requests a rebind; executeBindings then takes and
 * clears the bits and updates only the views whose inputs changed. The states' tabIndex field is
 * observed through updateRegistration, so a later change to it reaches onFieldChange and schedules
 * a rebind without another setStates call.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;

public class ReaderDialogBookChapterListBindingImpl extends ReaderDialogBookChapterListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views are referenced only by id. Together with the five tagged views (slots 1 to
        // 5) and the root (slot 0), they fill the 24-slot array built in the first constructor.
        sViewsWithIds.put(R.id.book_cv, 6);
        sViewsWithIds.put(R.id.book_iv, 7);
        sViewsWithIds.put(R.id.book_name_tv, 8);
        sViewsWithIds.put(R.id.auth_iv_cv, 9);
        sViewsWithIds.put(R.id.auth_iv, 10);
        sViewsWithIds.put(R.id.auth_name_tv, 11);
        sViewsWithIds.put(R.id.care_ll, 12);
        sViewsWithIds.put(R.id.menu_tv, 13);
        sViewsWithIds.put(R.id.sort_iv, 14);
        sViewsWithIds.put(R.id.chapter_sort_tv, 15);
        sViewsWithIds.put(R.id.line_view, 16);
        sViewsWithIds.put(R.id.last_chapter_tv, 17);
        sViewsWithIds.put(R.id.recycler_view, 18);
        sViewsWithIds.put(R.id.fastScrollBar, 19);
        sViewsWithIds.put(R.id.mark_tv, 20);
        sViewsWithIds.put(R.id.mark_line_view, 21);
        sViewsWithIds.put(R.id.mark_recycler_view, 22);
        sViewsWithIds.put(R.id.line_2_view, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This group is shown only when tab 1 is selected.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * This group is shown whenever the tab is not 1, including when tabIndex is null or unset.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView3;
    // listeners
    public OnClickListenerImpl mCallback1proxyClickAdapter;

    public ReaderDialogBookChapterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ReaderDialogBookChapterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; slot 0 holds the tabIndex field registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (com.zennora.reader.jinshu.module_reader.view.RecyclerViewFastScrollBar) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            );
        // Clears the binding tags on the views this class updates, after mapBindings has located
        // them.
        this.chapterListTv.setTag(null);
        this.markSelectTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.sequenceLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks a full rebind. It is part of every mask tested in
                // executeBindings, so every view group is set on the first pass.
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
        // Dispatches by BR id: BR.vm feeds setStates and BR.click feeds setClickProxy. An unknown
        // id returns false, so the caller can tell it was not consumed.
        if (BR.sortState == variableId) {
            setSortState((java.lang.Integer) variable);
        }
        else if (BR.vm == variableId) {
            setStates((com.zennora.reader.jinshu.module_reader.domain.states.ChapterListDialogStates) variable);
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
    public void setSortState(@Nullable java.lang.Integer SortState) {
        this.mSortState = SortState;
        synchronized(this) {
            // Bit 0x2 selects only the background tint branch (mask 0x12).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sortState);
        super.requestRebind();
    }
    public void setStates(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ChapterListDialogStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 0x4 reruns the tab branch (mask 0x15), which also re-registers the observer on
            // the new object's tabIndex.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x8 rebinds the click listeners (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableField registered from s.tabIndex, so changes to that
                // field arrive here.
                return onSortStateChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onSortStateChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> SortState, int fieldId) {
        // Only a whole-object change (BR._all) marks the tab bit; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 lies only in mask 0x15, so only the tab styles and group visibility
                    // are recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter that runs during this pass then
            // sets bits for the next rebind rather than having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer sortState = mSortState;
        com.zennora.reader.jinshu.module_reader.domain.states.ChapterListDialogStates s = mStates;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        int backgroundColor = 0;
        boolean firstTabSelected = false;
        boolean secondTabSelected = false;
        int firstTabGroupVisibility = 0;
        int otherTabGroupVisibility = 0;
        OnClickListenerImpl clickListener = null;

        if ((dirtyFlags & 0x12L) != 0) {
                // The sort state is used as a color resource id; a null Integer unboxes to 0.
                backgroundColor = ContextCompat.getColor(getRoot().getContext(), ViewDataBinding.safeUnbox(sortState));
        }
        if ((dirtyFlags & 0x15L) != 0) {
                ObservableField selectedTab = null;
                if (s != null) {
                    selectedTab = s.tabIndex;
                }
                // Moves observation to the current tabIndex field, or drops it when s is null.
                updateRegistration(0, selectedTab);
                // Example: tabIndex 1 makes firstTabSelected true and notFirstTab false, which
                // shows mboundView2 and hides mboundView3. A value of 2 selects the second tab and
                // shows mboundView3. A null or 0 selects neither tab and still shows mboundView3.
                int selectedTabValue = ViewDataBinding.safeUnbox(selectedTab != null ? (Integer) selectedTab.get() : null);

                firstTabSelected = selectedTabValue == 1;
                secondTabSelected = selectedTabValue == 2;
                boolean notFirstTab = selectedTabValue != 1;
            // These branches record each outcome in higher bits of the local copy only;
            // mDirtyFlags itself is not changed.
            if((dirtyFlags & 0x15L) != 0) {
                if(secondTabSelected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(notFirstTab) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(firstTabSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                otherTabGroupVisibility = notFirstTab ? View.VISIBLE : View.GONE;
                firstTabGroupVisibility = firstTabSelected ? View.VISIBLE : View.GONE;
        }
        // With a null proxy the listener stays null, so bindOnClick receives null for all three
        // views.
        if ((dirtyFlags & 0x18L) != 0 && clickProxy != null) {
                if (mCallback1proxyClickAdapter == null) {
                    mCallback1proxyClickAdapter = new OnClickListenerImpl();
                }
                clickListener = mCallback1proxyClickAdapter.setProxy(clickProxy);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // Text style 1 marks the selected tab and 0 the other.
                ReaderBindingAdapter.bindSelectState(this.chapterListTv, firstTabSelected);
                ReaderBindingAdapter.bindTextStyle(this.chapterListTv, firstTabSelected ? 1 : 0);
                ReaderBindingAdapter.bindSelectState(this.markSelectTv, secondTabSelected);
                ReaderBindingAdapter.bindTextStyle(this.markSelectTv, secondTabSelected ? 1 : 0);
                mboundView2.setVisibility(firstTabGroupVisibility);
                mboundView3.setVisibility(otherTabGroupVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            CommonBindingAdapter.bindOnClick(this.chapterListTv, clickListener);
            CommonBindingAdapter.bindOnClick(this.markSelectTv, clickListener);
            CommonBindingAdapter.bindOnClick(this.sequenceLl, clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Background tint lists need API 21, so builds below that leave the root's background
            // unchanged.
            if(getBuildSdkInt() >= 21) {
                    mboundView0.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundColor));
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        /**
         * Returns null for a null proxy, so the result can be passed straight to bindOnClick.
         */
        public OnClickListenerImpl setProxy(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the proxy set last; executeBindings calls setProxy only with a non-null
            // proxy.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
