/*
 * Drives the main novel screen. The setters store variables, and all except setOwnerFragment also
 * set dirty bits. Six change handlers set bits when one of the states' observable fields reports a
 * change. executeBindings reads only the inputs that are marked, registers the observed fields
 * again and writes the results into the search button, shadow view, mboundView3, tab layout, view
 * pager and the included continue-read binding. mDirtyFlags is shared by all of these and is reset
 * to zero under the object lock at the start of each pass.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;

public class NovelMainFragmentBindingImpl extends NovelMainFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 8-slot bindings array. setIncludes(0, ...) says the root, index 0, contains
        // the novel_layout_continue_read include, whose binding goes into slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"novel_layout_continue_read"},
            new int[] {6},
            new int[] {com.zennora.reader.jinshu.module_novel.R.layout.novel_layout_continue_read});
        sViewsWithIds = new android.util.SparseIntArray();
        // The status bar is found by its id and put in slot 7. The other slots are filled from the
        // tags on the bound views.
        sViewsWithIds.put(R.id.common_startus_bar, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutContinueReadBinding mboundView0;
    @NonNull
    public final android.view.View mboundView3;
    // listeners
    public OnClickListenerImpl mModuleFragmentAndroidViewViewOnClickListener;

    public NovelMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each index from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public NovelMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable fields. It matches registration ids 0 to 5 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 6
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutContinueReadBinding) bindings[6];
        // Links the included binding to this one so it takes part in this binding's rebind and
        // lifecycle handling.
        setContainedBinding(this.mboundView0);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.searchButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shadowView.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is flag 12, the full-refresh bit. It is part of every block's mask in
                // executeBindings, so each block runs.
                mDirtyFlags = 0x1000L;
        }
        // The included binding is invalidated as well, so a full refresh also redraws the
        // continue-read section.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending if either this binding or the included one has dirty bits.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Passes the value to the setter for its BR id. It returns false for an id this layout
        // does not declare.
        if (BR.pageListener == variableId) {
            setPageListener((com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment.OnPageChangeCallbackListener) variable);
        }
        else if (BR.states == variableId) {
            setStates((com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment.MainNovelStates) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment) variable);
        }
        else if (BR.ownerFragment == variableId) {
            setOwnerFragment((com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageListener(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment.OnPageChangeCallbackListener PageListener) {
        this.mPageListener = PageListener;
        synchronized(this) {
            // 0x40 falls inside masks 0x10ff and 0x10c2 only. So a new listener reads showHeader
            // again, registers it as field 1 and calls bindPageChangeCallback again, and no other
            // block runs.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.pageListener);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x800 matches only mask 0x1800. The click listener is rebuilt, and the search button
            // and the included binding both get the new proxy.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x400 matches only mask 0x1400, so the only effect is a new viewPager.setAdapter
            // call.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setStates(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment.MainNovelStates States) {
        this.mStates = States;
        synchronized(this) {
            // 0x80 is part of every states mask (0x1081, 0x10c2, 0x1084, 0x1088, 0x1090, 0x10a0,
            // 0x1080). A new states object therefore reads and registers all six fields again and
            // is passed on to the include.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x100 matches only mask 0x1100, which adds the tab-selected listener for the new
            // fragment again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setOwnerFragment(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment OwnerFragment) {
        // Sets no dirty bit and asks for no rebind, and executeBindings never reads
        // mOwnerFragment.
        this.mOwnerFragment = OwnerFragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0
        // selectedTabPos, 1 and 5 showHeader, 2 tabList, 3 cacheLimit, 4 isWhiteTheme. A return of
        // true sets up a new pass.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesIndex((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStatesToggle((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesTabs((com.kunminx.architecture.ui.page.State<java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.MainTabBean>>) object, fieldId);
            case 3 :
                return onChangeStatesPosition((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeStatesFlag((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeStatesVisible((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesIndex(com.kunminx.architecture.ui.page.State<java.lang.Integer> StatesIndex, int fieldId) {
        // Only a change reported with BR._all sets the bit. Any other field id is ignored and the
        // method returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesToggle(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StatesToggle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesTabs(com.kunminx.architecture.ui.page.State<java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.MainTabBean>> StatesTabs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesPosition(com.kunminx.architecture.ui.page.State<java.lang.Integer> StatesPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesFlag(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StatesFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesVisible(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StatesVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding, so its observers follow the
        // same lifecycle as this screen.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Copies the dirty bits to a local and clears the field in one locked step. Changes that
        // arrive during the pass set bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every variable is read once into a local, so the whole pass works from one snapshot.
        com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment.OnPageChangeCallbackListener pageListener = mPageListener;
        java.lang.Integer statesPositionGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> statesIndex = null;
        androidx.databinding.ObservableField<java.lang.Boolean> statesToggle = null;
        com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment.MainNovelStates states = mStates;
        java.lang.Integer statesIndexGet = null;
        int statesPositionGetSafeUnbox = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> statesFlag = null;
        com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment fragment = mFragment;
        androidx.databinding.ObservableField<java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.MainTabBean>> statesTabs = null;
        androidx.databinding.ObservableField<java.lang.Integer> statesPosition = null;
        java.lang.Boolean statesFlagGet = null;
        boolean statesFlagGetSafeUnbox = false;
        int statesFlagGetSafeUnboxViewVISIBLEViewGONE = 0;
        int statesFlagGetSafeUnboxViewGONEViewVISIBLE = 0;
        int StatesIndexGetSafeUnbox = 0;
        int searchIconRes = 0;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        OnClickListenerImpl clickProxyOnClickListener = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        java.lang.Boolean statesToggleGet = null;
        boolean statesToggleGetSafeUnbox = false;
        androidx.databinding.ObservableField<java.lang.Boolean> statesVisible = null;
        java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.MainTabBean> statesTabsGet = null;
        java.lang.Boolean statesVisibleGet = null;

        // 0x10ff covers the six field bits, the page listener, states and full refresh. Any of
        // these makes the pass enter the block that reads the states.
        if ((dirtyFlags & 0x10ffL) != 0) {


            if ((dirtyFlags & 0x1081L) != 0) {

                        if (states != null) {
                            // read States.index
                            statesIndex = states.selectedTabPos;
                        }
                        // updateRegistration moves the observer to the current field, or removes
                        // it when the field is null. A replaced states object therefore stops
                        // driving this binding.
                        updateRegistration(0, statesIndex);


                if (statesIndex != null) {
                    // read States.index.get()
                    statesIndexGet = statesIndex.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(States.index.get())
                StatesIndexGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statesIndexGet);
            }
            if ((dirtyFlags & 0x10c2L) != 0) {

                        if (states != null) {
                            // read States.toggle
                            statesToggle = states.showHeader;
                        }
                        // showHeader is registered here as field 1. It is registered again below
                        // as field 5 for the search button's visibility.
                        updateRegistration(1, statesToggle);


                if (statesToggle != null) {
                    // read States.toggle.get()
                    statesToggleGet = statesToggle.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(States.toggle.get())
                statesToggleGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statesToggleGet);
            }
            if ((dirtyFlags & 0x1084L) != 0) {

                        if (states != null) {
                            // read States.tabs
                            statesTabs = states.tabList;
                        }
                        // The tab list is passed to attachNovelTabs without a null check, so a
                        // missing states object or list reaches it as null.
                        updateRegistration(2, statesTabs);


                if (statesTabs != null) {
                    // read States.tabs.get()
                    statesTabsGet = statesTabs.get();
                }
            }
            if ((dirtyFlags & 0x1088L) != 0) {

                        if (states != null) {
                            // read States.position
                            statesPosition = states.cacheLimit;
                        }
                        // cacheLimit is registered as field 3. It is unboxed (null becomes 0) and
                        // passed to setTouchSlop.
                        updateRegistration(3, statesPosition);


                if (statesPosition != null) {
                    // read States.position.get()
                    statesPositionGet = statesPosition.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(States.position.get())
                statesPositionGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statesPositionGet);
            }
            if ((dirtyFlags & 0x1090L) != 0) {

                        if (states != null) {
                            // read States.flag
                            statesFlag = states.isWhiteTheme;
                        }
                        // isWhiteTheme is registered as field 4. Its unboxed value picks the
                        // search icon and the visibility of mboundView3 and shadowView.
                        updateRegistration(4, statesFlag);


                if (statesFlag != null) {
                    // read States.flag.get()
                    statesFlagGet = statesFlag.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(States.flag.get())
                statesFlagGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statesFlagGet);
            if((dirtyFlags & 0x1090L) != 0) {
                // true sets bits 0x10000 and 0x40000, while false or null sets 0x8000 and 0x20000.
                // Bits 0x8000 and 0x10000 choose the icon resource near the end of this method.
                if(statesFlagGetSafeUnbox) {

                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {

                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }


                // read !statesFlagGetSafeUnbox
                boolean StatesFlagGetSafeUnbox1 = !statesFlagGetSafeUnbox;
                // read statesFlagGetSafeUnbox?View.VISIBLE:View.GONE
                statesFlagGetSafeUnboxViewVISIBLEViewGONE = statesFlagGetSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x1090L) != 0) {
                // Records the branch taken for the negated value in bits 0x4000 and 0x2000.
                if(StatesFlagGetSafeUnbox1) {

                        dirtyFlags |= 0x4000L;
                }
                else {

                        dirtyFlags |= 0x2000L;
                }
            }


                // read !statesFlagGetSafeUnbox?View.VISIBLE:View.GONE
                statesFlagGetSafeUnboxViewGONEViewVISIBLE = StatesFlagGetSafeUnbox1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x10a0L) != 0) {

                        if (states != null) {
                            // read States.visible
                            statesVisible = states.showHeader;
                        }
                        updateRegistration(5, statesVisible);


                if (statesVisible != null) {
                    // read States.visible.get()
                    statesVisibleGet = statesVisible.get();
                }
            }
        }
        if ((dirtyFlags & 0x1800L) != 0) {

                // With a null clickProxy the listener stays null, and bindOnClick then receives
                // null for the search button.
                if (clickProxy != null) {
                    // read clickProxy::onClick
                    clickProxyOnClickListener = (((mModuleFragmentAndroidViewViewOnClickListener == null) ? (mModuleFragmentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModuleFragmentAndroidViewViewOnClickListener).setValue(clickProxy));
                }
        }
        // read statesFlagGetSafeUnbox ? @mipmap/common_icon_search_white : @mipmap/common_icon_search_black
        int searchIconWhite = ((dirtyFlags & 0x10000L) != 0) ? R.mipmap.common_icon_search_white : 0;
        int searchIconBlack = ((dirtyFlags & 0x8000L) != 0) ? R.mipmap.common_icon_search_black : 0;
        if ((dirtyFlags & 0x1090L) != 0) {
                searchIconRes = statesFlagGetSafeUnbox ? searchIconWhite : searchIconBlack;
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // The same proxy drives both the search button here and the included binding through
            // setClickProxy.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.searchButton, clickProxyOnClickListener);
            this.mboundView0.setClickProxy(clickProxy);
        }
        if ((dirtyFlags & 0x10a0L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setInvisible(this.searchButton, statesVisibleGet);
        }
        if ((dirtyFlags & 0x1090L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.searchButton, searchIconRes);
            this.mboundView3.setVisibility(statesFlagGetSafeUnboxViewVISIBLEViewGONE);
            this.shadowView.setVisibility(statesFlagGetSafeUnboxViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            // The included binding gets the same states object that this binding reads.
            this.mboundView0.setStates(states);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            // Adds the fragment's tab-selected listener whenever the fragment changes or on a full
            // refresh.
            com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter.addTabSelectedListener(this.tabLayout, fragment);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            // On a full pass the adapter is set before attachNovelTabs and
            // setCurrentItemWithScroll run on the same pager.
            this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x1084L) != 0) {

            com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter.attachNovelTabs(this.viewPager, statesTabsGet);
        }
        if ((dirtyFlags & 0x1088L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.setTouchSlop(this.viewPager, statesPositionGetSafeUnbox);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            // The selected index is passed with a constant false as the second argument.
            com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter.setCurrentItemWithScroll(this.viewPager, StatesIndexGetSafeUnbox, androidx.databinding.ViewDataBinding.safeUnbox(false));
        }
        if ((dirtyFlags & 0x10c2L) != 0) {

            // The page listener is bound together with the current showHeader value, so a change
            // to either one binds the callback again.
            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.bindPageChangeCallback(this.viewPager, pageListener, statesToggleGetSafeUnbox);
        }
        // The included binding runs last, after this pass has given it the states and click proxy.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The proxy that onClick forwards each click to. It is replaced through setValue on each
         * pass that has a non-null clickProxy.
         */
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            // Returns null for a null proxy, so no listener object is attached in that case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.onClick(view);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): States.index
        flag 1 (0x2L): States.toggle
        flag 2 (0x4L): States.tabs
        flag 3 (0x8L): States.position
        flag 4 (0x10L): States.flag
        flag 5 (0x20L): States.visible
        flag 6 (0x40L): pageListener
        flag 7 (0x80L): states
        flag 8 (0x100L): fragment
        flag 10 (0x400L): adapter
        flag 11 (0x800L): clickProxy
        flag 12 (0x1000L): null
        flag 13 (0x2000L): !States.flag false
        flag 14 (0x4000L): !States.flag true
        flag 15 (0x8000L): States.flag false
        flag 16 (0x10000L): States.flag true
        flag 17 (0x20000L): States.flag false
        flag 18 (0x40000L): States.flag true
    flag mapping end*/
}
