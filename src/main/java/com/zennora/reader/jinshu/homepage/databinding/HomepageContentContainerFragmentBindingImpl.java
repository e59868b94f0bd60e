/*
 * Keeps a content container screen in step with a ContentContainerStates object and four other
 * variables. Each setter stores its variable, ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags, reads only the parts whose bits are set, and
 * pushes them through binding adapters to the refresh layout, the ViewPager2 and the default view.
 * Nine ObservableField members of the states object are registered in slots 0 to 8, so a change to
 * one reaches onFieldChange, marks its bit and leads to another pass. Flag 0x4000 from
 * invalidateAll is part of every test, so the first pass binds everything.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.BR;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class HomepageContentContainerFragmentBindingImpl extends HomepageContentContainerFragmentBinding {

    /**
     * Null means mapBindings collects no included layouts and no id-only views.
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
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * defaultView comes from bindings[3] and is kept only in this class, unlike the two views
     * passed to the superclass.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView;

    public HomepageContentContainerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 refreshLayout, 2 viewPager, 3 defaultView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HomepageContentContainerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields match the registration slots 0 to 8 that executeBindings uses for the
        // states' observable members.
        super(bindingComponent, root, 9
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.defaultView = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3];
        this.defaultView.setTag(null);
        this.refreshLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 14 alone is enough for a full bind because every mask tested in
                // executeBindings contains 0x4000; for example 0x4000 & 0x4401 is nonzero, so the
                // refreshEnd section runs.
                mDirtyFlags = 0x4000L;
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
        if (BR.pageChangeCallback == variableId) {
            setPageListener((com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment.OnPageChangeCallbackListener) variable);
        }
        else if (BR.contentStates == variableId) {
            setContentStates((com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment.ContentContainerStates) variable);
        }
        else if (BR.listener == variableId) {
            setListenerHandler((com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment.ListenerHandler) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment) variable);
        }
        else if (BR.itemBinding == variableId) {
            // BR.itemBinding is the id this layout uses for the adapter.
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageListener(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment.OnPageChangeCallbackListener PageListener) {
        this.mPageListener = PageListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.pageChangeCallback);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is in every contentStates mask, so swapping the states object re-reads all nine
     * members and moves each slot's registration to the new object's fields.
     */
    public void setContentStates(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment.ContentContainerStates ContentStates) {
        this.mContentStates = ContentStates;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.contentStates);
        super.requestRebind();
    }
    /**
     * Bit 0x800 drives only the 0x4800 sections, which read listenerHandler.listener and hand it
     * to the refresh layout.
     */
    public void setListenerHandler(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment.ListenerHandler ListenerHandler) {
        this.mListenerHandler = ListenerHandler;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is tested only by mask 0x5000, which passes the fragment to the default view's
     * click binding.
     */
    public void setFragment(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is tested only by mask 0x6000, which sets the adapter on the ViewPager2.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.itemBinding);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPositionChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onLoadMoreEnabledChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onRefreshEnabledChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onPageLimitChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onLoadingChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onCountChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 7 :
                return onAnimatingChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onEmptyChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId equal to BR._all marks the bit and returns true, which makes the base class
     * schedule a rebind; any other field id returns false and is ignored.
     */
    public final boolean onVisibleChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPositionChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadMoreEnabledChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRefreshEnabledChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds contentStates.pageState, so this bit re-runs bindOffscreenPageLimit.
     */
    public final boolean onPageLimitChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAnimatingChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds contentStates.loadingVisible, which feeds setEnableRefresh.
     */
    public final boolean onEmptyChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock: bits set while this pass runs are kept for the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when contentStates or one of its members is
        // null, since safeUnbox turns a null Boolean into false and a null Integer into 0.
        boolean contentStatesAlive = false;
        java.lang.Boolean contentStatesRefreshEndGet = null;
        boolean contentStatesRefreshEnd = false;
        int contentStatesScrollPositionGet = 0;
        java.lang.Boolean contentStatesAliveGet = null;
        java.lang.Boolean contentStatesDataLoadedGet = null;
        boolean contentStatesDataLoaded = false;
        OnRefreshLoadMoreListener listenerHandlerListener = null;
        com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment.ListenerHandler listenerHandler = null;
        com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment.OnPageChangeCallbackListener pageListener = null;
        int contentStatesPageStateGet = 0;
        int defaultViewBInBgColorResViewColorRColorBlack = 0;
        java.lang.Boolean contentStatesEmptyVisibleGet = null;
        boolean contentStatesEmptyVisible = false;
        int contentStatesNetworkStateGet = 0;
        java.lang.Boolean contentStatesEmptyShownGet = null;
        boolean contentStatesEmptyShown = false;
        java.lang.Integer contentStatesPageStateGet_ContentStatesScrollPositionGet = null;
        ObservableField contentStatesAliveGet_contentStates = null;
        com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment.ContentContainerStates contentStates = null;
        java.lang.Integer contentStatesNetworkStateGet_ContentStatesEmptyShownGet = null;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = null;
        ObservableField contentStatesRefreshEndGet_contentStates = null;
        ObservableField contentStatesDataLoadedGet_contentStates = null;
        java.lang.Boolean contentStatesLoadingVisibleGet = null;
        boolean contentStatesLoadingVisible = false;
        ObservableField contentStatesLoadingVisibleGet_contentStates = null;
        ObservableField contentStatesScrollPositionGet_contentStates = null;
        ObservableField contentStatesEmptyShownGet_contentStates = null;
        ObservableField contentStatesPageStateGet_contentStates = null;
        ObservableField contentStatesEmptyVisibleGet_contentStates = null;
        boolean BooleanTrue = false;
        boolean BooleanFalse = false;
        com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment fragment = null;
        java.lang.Integer contentStatesScrollPositionGet_ContentStatesDataLoadedGet = null;
        ObservableField contentStatesNetworkStateGet_contentStates = null;

        // Variables are copied once so every section of this pass sees the same objects.
        pageListener = mPageListener;
        contentStates = mContentStates;
        listenerHandler = mListenerHandler;
        fragment = mFragment;
        adapter = mAdapter;

        // 0x47ff covers bits 0 to 10 plus 14, so any watched member, the states object, the page
        // listener or a full invalidate opens this group.
        if ((dirtyFlags & 0x47ffL) != 0) {


            // Each section takes one member off contentStates, registers it in its slot so later
            // changes come back through onFieldChange, then reads and unboxes its value; with
            // contentStates null the slot is given null and the value stays false.
            if ((dirtyFlags & 0x4401L) != 0) {

                    if (contentStates != null) {
                        // read contentStates.refreshEnd
                        contentStatesRefreshEndGet_contentStates = contentStates.refreshEnd;
                    }
                    updateRegistration(0, contentStatesRefreshEndGet_contentStates);


                    if (contentStatesRefreshEndGet_contentStates != null) {
                        // read contentStates.refreshEnd.get()
                        contentStatesRefreshEndGet = (java.lang.Boolean) contentStatesRefreshEndGet_contentStates.get();
                    }


                    // read ViewDataBinding.safeUnbox(contentStates.refreshEnd.get())
                    contentStatesRefreshEnd = ViewDataBinding.safeUnbox(contentStatesRefreshEndGet);
            }
            // If scrollPosition holds 3, contentStatesScrollPositionGet becomes 3 and is later
            // passed to bindCurrentItem; a null value gives 0.
            if ((dirtyFlags & 0x4402L) != 0) {

                    if (contentStates != null) {
                        // read contentStates.scrollPosition
                        contentStatesScrollPositionGet_contentStates = contentStates.scrollPosition;
                    }
                    updateRegistration(1, contentStatesScrollPositionGet_contentStates);


                    if (contentStatesScrollPositionGet_contentStates != null) {
                        // read contentStates.scrollPosition.get()
                        contentStatesScrollPositionGet_ContentStatesDataLoadedGet = (java.lang.Integer) contentStatesScrollPositionGet_contentStates.get();
                    }


                    // read ViewDataBinding.safeUnbox(contentStates.scrollPosition.get())
                    contentStatesScrollPositionGet = ViewDataBinding.safeUnbox(contentStatesScrollPositionGet_ContentStatesDataLoadedGet);
            }
            // Mask 0x4604 also holds the page listener bit 0x200, because bindPageChangeCallback
            // needs both the listener and alive.
            if ((dirtyFlags & 0x4604L) != 0) {

                    if (contentStates != null) {
                        // read contentStates.alive
                        contentStatesAliveGet_contentStates = contentStates.alive;
                    }
                    updateRegistration(2, contentStatesAliveGet_contentStates);


                    if (contentStatesAliveGet_contentStates != null) {
                        // read contentStates.alive.get()
                        contentStatesAliveGet = (java.lang.Boolean) contentStatesAliveGet_contentStates.get();
                    }


                    // read ViewDataBinding.safeUnbox(contentStates.alive.get())
                    contentStatesAlive = ViewDataBinding.safeUnbox(contentStatesAliveGet);
            }
            if ((dirtyFlags & 0x4408L) != 0) {

                    if (contentStates != null) {
                        // read contentStates.dataLoaded
                        contentStatesDataLoadedGet_contentStates = contentStates.dataLoaded;
                    }
                    updateRegistration(3, contentStatesDataLoadedGet_contentStates);


                    if (contentStatesDataLoadedGet_contentStates != null) {
                        // read contentStates.dataLoaded.get()
                        contentStatesDataLoadedGet = (java.lang.Boolean) contentStatesDataLoadedGet_contentStates.get();
                    }


                    // read ViewDataBinding.safeUnbox(contentStates.dataLoaded.get())
                    contentStatesDataLoaded = ViewDataBinding.safeUnbox(contentStatesDataLoadedGet);
            }
            if ((dirtyFlags & 0x4410L) != 0) {

                    if (contentStates != null) {
                        // read contentStates.pageState
                        contentStatesPageStateGet_contentStates = contentStates.pageState;
                    }
                    updateRegistration(4, contentStatesPageStateGet_contentStates);


                    if (contentStatesPageStateGet_contentStates != null) {
                        // read contentStates.pageState.get()
                        contentStatesPageStateGet_ContentStatesScrollPositionGet = (java.lang.Integer) contentStatesPageStateGet_contentStates.get();
                    }


                    // read ViewDataBinding.safeUnbox(contentStates.pageState.get())
                    contentStatesPageStateGet = ViewDataBinding.safeUnbox(contentStatesPageStateGet_ContentStatesScrollPositionGet);
            }
            if ((dirtyFlags & 0x4420L) != 0) {

                    if (contentStates != null) {
                        // read contentStates.emptyVisible
                        contentStatesEmptyVisibleGet_contentStates = contentStates.emptyVisible;
                    }
                    updateRegistration(5, contentStatesEmptyVisibleGet_contentStates);


                    if (contentStatesEmptyVisibleGet_contentStates != null) {
                        // read contentStates.emptyVisible.get()
                        contentStatesEmptyVisibleGet = (java.lang.Boolean) contentStatesEmptyVisibleGet_contentStates.get();
                    }


                    // read ViewDataBinding.safeUnbox(contentStates.emptyVisible.get())
                    contentStatesEmptyVisible = ViewDataBinding.safeUnbox(contentStatesEmptyVisibleGet);
            }
            // networkState and emptyShown share one mask, bits 6 and 7, because
            // bindDefaultViewVisible takes both; a change to either re-reads and re-registers
            // both.
            if ((dirtyFlags & 0x44c0L) != 0) {

                    if (contentStates != null) {
                        // read contentStates.networkState
                        contentStatesNetworkStateGet_contentStates = contentStates.networkState;
                    }
                    updateRegistration(6, contentStatesNetworkStateGet_contentStates);
                    if (contentStates != null) {
                        // read contentStates.emptyShown
                        contentStatesEmptyShownGet_contentStates = contentStates.emptyShown;
                    }
                    updateRegistration(7, contentStatesEmptyShownGet_contentStates);


                    if (contentStatesNetworkStateGet_contentStates != null) {
                        // read contentStates.networkState.get()
                        contentStatesNetworkStateGet_ContentStatesEmptyShownGet = (java.lang.Integer) contentStatesNetworkStateGet_contentStates.get();
                    }
                    if (contentStatesEmptyShownGet_contentStates != null) {
                        // read contentStates.emptyShown.get()
                        contentStatesEmptyShownGet = (java.lang.Boolean) contentStatesEmptyShownGet_contentStates.get();
                    }


                    // read ViewDataBinding.safeUnbox(contentStates.networkState.get())
                    contentStatesNetworkStateGet = ViewDataBinding.safeUnbox(contentStatesNetworkStateGet_ContentStatesEmptyShownGet);
                    // read ViewDataBinding.safeUnbox(contentStates.emptyShown.get())
                    contentStatesEmptyShown = ViewDataBinding.safeUnbox(contentStatesEmptyShownGet);
            }
            if ((dirtyFlags & 0x4500L) != 0) {

                    if (contentStates != null) {
                        // read contentStates.loadingVisible
                        contentStatesLoadingVisibleGet_contentStates = contentStates.loadingVisible;
                    }
                    updateRegistration(8, contentStatesLoadingVisibleGet_contentStates);


                    if (contentStatesLoadingVisibleGet_contentStates != null) {
                        // read contentStates.loadingVisible.get()
                        contentStatesLoadingVisibleGet = (java.lang.Boolean) contentStatesLoadingVisibleGet_contentStates.get();
                    }


                    // read ViewDataBinding.safeUnbox(contentStates.loadingVisible.get())
                    contentStatesLoadingVisible = ViewDataBinding.safeUnbox(contentStatesLoadingVisibleGet);
            }
        }
        // With listenerHandler null the listener stays null, and null is what the refresh layout
        // receives.
        if ((dirtyFlags & 0x4800L) != 0) {

                if (listenerHandler != null) {
                    // read listenerHandler.listener
                    listenerHandlerListener = listenerHandler.listener;
                }
        }

        // Runs only on a full invalidate: passes the lib_ui black colour resource to
        // bindDefaultBgColor and true to bindSmartAddHeaderAndFooter and
        // disableViewPager2ItemAnimator; BooleanTrue is set only here.
        if ((dirtyFlags & 0x4000L) != 0) {

                defaultViewBInBgColorResViewColorRColorBlack = com.zennora.reader.jinshu.lib_ui.R.color.black;

                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultBgColor(this.defaultView, defaultViewBInBgColorResViewColorRColorBlack);
                BooleanTrue = true;
                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindSmartAddHeaderAndFooter(this.refreshLayout, BooleanTrue);
                com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.disableViewPager2ItemAnimator(this.viewPager, BooleanTrue);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultClickCallback(this.defaultView, fragment);
        }
        // The default view's visibility is recomputed from the unboxed emptyShown and networkState
        // values together.
        if ((dirtyFlags & 0x44c0L) != 0) {

                com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindDefaultViewVisible(this.defaultView, contentStatesEmptyShown, contentStatesNetworkStateGet);
        }
        if ((dirtyFlags & 0x4800L) != 0) {

                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.refreshLayout, listenerHandlerListener);
        }
        // finishRefresh gets refreshEnd and finishLoadMore below gets dataLoaded; each runs only
        // when its own member, the states object or a full invalidate is flagged.
        if ((dirtyFlags & 0x4401L) != 0) {

                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, contentStatesRefreshEnd);
        }
        if ((dirtyFlags & 0x4408L) != 0) {

                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, contentStatesDataLoaded);
        }
        // setEnableRefresh is fed from loadingVisible in slot 8 and setEnableLoadMore below from
        // emptyVisible in slot 5.
        if ((dirtyFlags & 0x4500L) != 0) {

                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, contentStatesLoadingVisible);
        }
        if ((dirtyFlags & 0x4420L) != 0) {

                com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, contentStatesEmptyVisible);
        }
        // Runs on the adapter bit or a full invalidate; a null adapter is passed straight to
        // setAdapter.
        if ((dirtyFlags & 0x6000L) != 0) {

                this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4410L) != 0) {

                com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.bindOffscreenPageLimit(this.viewPager, contentStatesPageStateGet);
        }
        // The page index comes from scrollPosition, and the last argument is always false because
        // BooleanFalse is never reassigned.
        if ((dirtyFlags & 0x4402L) != 0) {

                com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.bindCurrentItem(this.viewPager, contentStatesScrollPositionGet, BooleanFalse);
        }
        // bindPageChangeCallback receives both the page listener and the alive value, so it
        // re-runs when either of them or the states object changes.
        if ((dirtyFlags & 0x4604L) != 0) {

                com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.bindPageChangeCallback(this.viewPager, pageListener, contentStatesAlive);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentStates.refreshEnd
        flag 1 (0x2L): contentStates.scrollPosition
        flag 2 (0x4L): contentStates.alive
        flag 3 (0x8L): contentStates.dataLoaded
        flag 4 (0x10L): contentStates.pageState
        flag 5 (0x20L): contentStates.emptyVisible
        flag 6 (0x40L): contentStates.networkState
        flag 7 (0x80L): contentStates.emptyShown
        flag 8 (0x100L): contentStates.loadingVisible
        flag 9 (0x200L): pageListener
        flag 10 (0x400L): contentStates
        flag 11 (0x800L): listenerHandler
        flag 12 (0x1000L): fragment
        flag 13 (0x2000L): adapter
        flag 14 (0x4000L): null
    flag mapping end*/
}
