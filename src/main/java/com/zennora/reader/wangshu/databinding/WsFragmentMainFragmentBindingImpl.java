/*
 * Binds the main screen layout to fragment state, a page adapter, a click proxy and listeners. The
 * layout is a root ConstraintLayout holding a status bar, a header image, a TabLayout with a
 * divider line, a ViewPager2 and an included continue-watch block. Each setter stores its value,
 * ORs a bit into mDirtyFlags and requests a rebind, and each observed state field, registered in
 * slots 0 to 6, sets its own bit through onFieldChange. executeBindings takes and clears the flags
 * under the object lock, then applies only the view updates whose mask intersects them, and runs
 * the included binding last. invalidateAll sets bit 0x2000, which every mask contains, so it
 * forces a full pass.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.ui.fragment.MainFragment;

import java.util.List;

public class WsFragmentMainFragmentBindingImpl extends WsFragmentMainFragmentBinding  {

    /**
     * Seven view slots: slot 0, the root, includes the continue-watch layout into slot 5, so
     * mapBindings builds that nested binding there instead of a plain view.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"ws_layout_continue_watch"},
            new int[] {5},
            new int[] {com.zennora.reader.wangshu.R.layout.ws_layout_continue_watch});
        // The status bar is found by its id rather than by a tag, and it lands in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zennora.reader.wangshu.R.id.common_startus_bar, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final com.zennora.reader.wangshu.databinding.WsLayoutContinueWatchBinding mboundView5;
    @NonNull
    public final View tabLine;
    // listeners
    public OnClickListenerImpl mClickProxyOnClickAndroidViewViewOnClickListener;
    /**
     * One bit per input: 0x1 to 0x40 are the seven observed state fields in slot order, 0x80 the
     * page listener, 0x100 the states object, 0x200 the tab fragment, 0x800 the adapter, 0x1000
     * the click proxy and 0x2000 full invalidation. Bits 0x4000 to 0x20000 appear only in the
     * local copy inside executeBindings. The -1 start value is replaced by invalidateAll at the
     * end of construction.
     */
    public long mDirtyFlags = -1L;

    public WsFragmentMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots in bindings are 0 root, 1 viewPager, 2 tabLine, 3 tabLayout, 4 headerImage, 5 included
     * binding and 6 status bar. The superclass receives the four typed views and a count of seven
     * observable slots, matching the cases in onFieldChange.
     */
    public WsFragmentMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // The tags that mapBindings read to find these views are cleared once each view has been
        // captured.
        this.headerImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.zennora.reader.wangshu.databinding.WsLayoutContinueWatchBinding) bindings[5];
        // Registering the include as a contained binding ties it to this binding's rebind cycle.
        setContainedBinding(this.mboundView5);
        this.tabLine = (View) bindings[2];
        this.tabLine.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Ending with invalidateAll means the first executeBindings applies every view update,
        // whatever variables were set before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any earlier bits, but 0x2000 alone matches
                // every mask in executeBindings, so no update is lost.
                mDirtyFlags = 0x2000L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the included one still has unflushed
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false. Note the mapping: vm sets the states, tllistener sets
        // the tab fragment and defaultPageClickListener sets the owner fragment.
        boolean variableSet = true;
        if (BR.pageListener == variableId) {
            setPageListener((com.zennora.reader.wangshu.ui.fragment.MainFragment.OnPageChangeCallbackListener) variable);
        }
        else if (BR.vm == variableId) {
            setFragmentStates((com.zennora.reader.wangshu.ui.fragment.MainFragment.MainFragmentStates) variable);
        }
        else if (BR.tllistener == variableId) {
            setFragment((com.zennora.reader.wangshu.ui.fragment.MainFragment) variable);
        }
        else if (BR.defaultPageClickListener == variableId) {
            setOwnerFragment((com.zennora.reader.wangshu.ui.fragment.MainFragment) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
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
    public void setPageListener(@Nullable com.zennora.reader.wangshu.ui.fragment.MainFragment.OnPageChangeCallbackListener PageListener) {
        // Setters of this shape store the value, set their bit under the lock, announce the change
        // through notifyPropertyChanged and schedule a rebind. A bit set twice before the next
        // pass still yields only one update.
        this.mPageChangeListener = PageListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.pageListener);
        super.requestRebind();
    }
    public void setFragmentStates(@Nullable com.zennora.reader.wangshu.ui.fragment.MainFragment.MainFragmentStates FragmentStates) {
        this.mFragmentStates = FragmentStates;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.MainFragment Fragment) {
        this.mMainFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.tllistener);
        super.requestRebind();
    }
    /**
     * Only stores the reference: it sets no bit and requests no rebind, and executeBindings reads
     * nothing from it.
     */
    public void setOwnerFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.MainFragment OwnerFragment) {
        this.mSecondaryFragment = OwnerFragment;
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mPageAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 currentIndex, 1
     * tabsLoaded, 2 tabs, 3 pageLimit, 4 tabAlpha, 5 lastTabSelected and 6 tabVisible. A true
     * return asks for a rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentStatesIndex((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeFragmentStatesLinesLoaded((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFragmentStatesItems((com.kunminx.architecture.ui.page.State<java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean>>) object, fieldId);
            case 3 :
                return onChangeFragmentStatesAutoScrollIndex((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeFragmentStatesTabAlpha((com.kunminx.architecture.ui.page.State<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeFragmentStatesIsSecond((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeFragmentStatesShowTitle((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFragmentStatesIndex(com.kunminx.architecture.ui.page.State<java.lang.Integer> FragmentStatesIndex, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty, and any other fieldId
        // returns false. The six handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFragmentStatesLinesLoaded(com.kunminx.architecture.ui.page.State<java.lang.Boolean> FragmentStatesLinesLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFragmentStatesItems(com.kunminx.architecture.ui.page.State<java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean>> FragmentStatesItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFragmentStatesAutoScrollIndex(com.kunminx.architecture.ui.page.State<java.lang.Integer> FragmentStatesAutoScrollIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFragmentStatesTabAlpha(com.kunminx.architecture.ui.page.State<java.lang.Float> FragmentStatesTabAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFragmentStatesIsSecond(com.kunminx.architecture.ui.page.State<java.lang.Boolean> FragmentStatesIsSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFragmentStatesShowTitle(com.kunminx.architecture.ui.page.State<java.lang.Boolean> FragmentStatesShowTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed inside the lock. A change that arrives mid-pass therefore
        // sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainFragment.OnPageChangeCallbackListener pageListener = mPageChangeListener;
        MainFragment.MainFragmentStates fragmentStates = mFragmentStates;
        MainFragment fragment = mMainFragment;
        RecyclerView.Adapter adapter = mPageAdapter;
        ClickProxy clickProxy = mClickProxy;
        // 0x2182 is 0x2000 (invalidate) | 0x100 (states) | 0x80 (page listener) | 0x2
        // (tabsLoaded), the inputs of the page-change callback. For example, a new listener alone
        // (0x80) re-reads tabsLoaded and re-runs only that callback binding.
        long dirtyFlagsLinesLoaded = dirtyFlags & 0x2182L;
        Float fragmentStatesTabAlphaGet = null;
        Boolean fragmentStatesShowTitleGet = null;
        int fragmentStatesIndexGet = 0;
        int fragmentStatesAutoScrollIndexGet = 0;
        List<MainTabBean> fragmentStatesItemsGet = null;
        int tabLineVisibility = 0;
        int headerImageRes = 0;
        boolean fragmentStatesLinesLoadedGet = false;

        // All state reads are skipped unless a state bit, the listener bit, the states bit or
        // 0x2000 is set. Each sub-block re-reads its field on its own bit, on 0x100 or on 0x2000,
        // so swapping the states object re-registers every field.
        if ((dirtyFlags & 0x21ffL) != 0) {
            if ((dirtyFlags & 0x2101L) != 0) {
                ObservableField<Integer> fragmentStatesIndex = null;
                if (fragmentStates != null) {
                    fragmentStatesIndex = fragmentStates.currentIndex;
                }
                // updateRegistration points slot 0's listener at the current field. With null
                // states it receives null, and the slot stops observing.
                updateRegistration(0, fragmentStatesIndex);
                // safeUnbox turns a missing field or a null value into 0 here, and into false for
                // the Boolean reads below.
                fragmentStatesIndexGet = ViewDataBinding.safeUnbox(fragmentStatesIndex != null ? fragmentStatesIndex.get() : null);
            }
            if (dirtyFlagsLinesLoaded != 0) {
                ObservableField<Boolean> fragmentStatesLinesLoaded = null;
                if (fragmentStates != null) {
                    fragmentStatesLinesLoaded = fragmentStates.tabsLoaded;
                }
                updateRegistration(1, fragmentStatesLinesLoaded);
                fragmentStatesLinesLoadedGet = ViewDataBinding.safeUnbox(fragmentStatesLinesLoaded != null ? fragmentStatesLinesLoaded.get() : null);
            }
            if ((dirtyFlags & 0x2104L) != 0) {
                ObservableField<List<MainTabBean>> fragmentStatesItems = null;
                if (fragmentStates != null) {
                    fragmentStatesItems = fragmentStates.tabs;
                }
                updateRegistration(2, fragmentStatesItems);
                // The tab list, tabAlpha and tabVisible stay null when their field is missing, and
                // they are passed to their adapters as they are.
                if (fragmentStatesItems != null) {
                    fragmentStatesItemsGet = fragmentStatesItems.get();
                }
            }
            if ((dirtyFlags & 0x2108L) != 0) {
                ObservableField<Integer> fragmentStatesAutoScrollIndex = null;
                if (fragmentStates != null) {
                    fragmentStatesAutoScrollIndex = fragmentStates.pageLimit;
                }
                updateRegistration(3, fragmentStatesAutoScrollIndex);
                fragmentStatesAutoScrollIndexGet = ViewDataBinding.safeUnbox(fragmentStatesAutoScrollIndex != null ? fragmentStatesAutoScrollIndex.get() : null);
            }
            if ((dirtyFlags & 0x2110L) != 0) {
                ObservableField<Float> fragmentStatesTabAlpha = null;
                if (fragmentStates != null) {
                    fragmentStatesTabAlpha = fragmentStates.tabAlpha;
                }
                updateRegistration(4, fragmentStatesTabAlpha);
                if (fragmentStatesTabAlpha != null) {
                    fragmentStatesTabAlphaGet = fragmentStatesTabAlpha.get();
                }
            }
            long dirtyFlagsIsSecond = dirtyFlags & 0x2120L;
            if (dirtyFlagsIsSecond != 0) {
                ObservableField<Boolean> fragmentStatesIsSecond = null;
                if (fragmentStates != null) {
                    fragmentStatesIsSecond = fragmentStates.lastTabSelected;
                }
                updateRegistration(5, fragmentStatesIsSecond);
                boolean fragmentStatesIsSecondGet = ViewDataBinding.safeUnbox(fragmentStatesIsSecond != null ? fragmentStatesIsSecond.get() : null);
                if (dirtyFlagsIsSecond != 0) {
                    // marks which branch of the isSecond conditionals was taken
                    if (fragmentStatesIsSecondGet) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                // Example: lastTabSelected true gives tabLine GONE and the white search icon,
                // while false or null (unboxed to false) gives VISIBLE and the black icon.
                tabLineVisibility = fragmentStatesIsSecondGet ? View.GONE : View.VISIBLE;
                headerImageRes = fragmentStatesIsSecondGet ? R.mipmap.common_icon_search_white : R.mipmap.common_icon_search_black;
            }
            if ((dirtyFlags & 0x2140L) != 0) {
                ObservableField<Boolean> fragmentStatesShowTitle = null;
                if (fragmentStates != null) {
                    fragmentStatesShowTitle = fragmentStates.tabVisible;
                }
                updateRegistration(6, fragmentStatesShowTitle);
                if (fragmentStatesShowTitle != null) {
                    fragmentStatesShowTitleGet = fragmentStatesShowTitle.get();
                }
            }
        }
        // Variables that are not observed are checked directly: 0x200 for the tab fragment, 0x800
        // for the adapter and 0x1000 for the click proxy, each also under 0x2000.
        long dirtyFlagsFragment = dirtyFlags & 0x2200L;
        long dirtyFlagsAdapter = dirtyFlags & 0x2800L;
        long dirtyFlagsClickProxy = dirtyFlags & 0x3000L;
        OnClickListenerImpl clickListener = null;
        // A single OnClickListenerImpl is created on first need and reused, and setValue swaps in
        // the new proxy. With a null proxy the guard keeps clickListener null, so bindOnClick
        // below receives null.
        if (dirtyFlagsClickProxy != 0 && clickProxy != null) {
            if (mClickProxyOnClickAndroidViewViewOnClickListener == null) {
                mClickProxyOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickListener = mClickProxyOnClickAndroidViewViewOnClickListener.setValue(clickProxy);
        }
        // batch finished
        if (dirtyFlagsClickProxy != 0) {
            // Views are written only after every value has been read. Each write is guarded by the
            // same mask as its read, so a bit that is not set leaves that view untouched.
            CommonBindingAdapter.bindOnClick(this.headerImage, clickListener);
            this.mboundView5.setClickProxy(clickProxy);
        }
        if ((dirtyFlags & 0x2140L) != 0) {
            CommonBindingAdapter.setInvisible(this.headerImage, fragmentStatesShowTitleGet);
        }
        if ((dirtyFlags & 0x2120L) != 0) {
            CommonBindingAdapter.setImageRes(this.headerImage, headerImageRes);
            this.tabLine.setVisibility(tabLineVisibility);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // The include receives the states object whenever it is replaced or on full
            // invalidation, before its own bindings run at the end.
            this.mboundView5.setFragmentStates(fragmentStates);
        }
        if ((dirtyFlags & 0x2110L) != 0) {
            CommonBindingAdapter.bindAlpha(this.tabLayout, fragmentStatesTabAlphaGet);
        }
        if (dirtyFlagsFragment != 0) {
            WSCommonBindingAdapter.bindTabSelectedListener(this.tabLayout, fragment);
        }
        if (dirtyFlagsAdapter != 0) {
            // Within one pass the adapter is set before the tab items, page limit, current item
            // and page callback are applied.
            this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x2104L) != 0) {
            com.zennora.reader.wangshu.bind.WSCommonBindingAdapter.bindTabLayout(this.viewPager, fragmentStatesItemsGet);
        }
        if ((dirtyFlags & 0x2108L) != 0) {
            ViewPager2BindingAdapter.bindOffscreenPageLimit(this.viewPager, fragmentStatesAutoScrollIndexGet);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            // currentIndex goes to bindCurrentItem with a constant false as its third argument.
            ViewPager2BindingAdapter.bindCurrentItem(this.viewPager, fragmentStatesIndexGet, ViewDataBinding.safeUnbox(Boolean.FALSE));
        }
        if ((dirtyFlags & 0x2182L) != 0) {
            ViewPager2BindingAdapter.bindPageChangeCallback(this.viewPager, pageListener, fragmentStatesLinesLoadedGet);
        }
        // The included binding runs last, after it has received the states and the click proxy
        // above.
        executeBindingsOn(this.mboundView5);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The proxy each click is forwarded to; it is replaced on every rebind that carries a new
         * proxy.
         */
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            // Returning null for a null proxy lets a caller hand the result straight to a view as
            // "no listener".
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener has been handed out, because setValue
            // returns this only for a non-null proxy.
            this.value.onClick(arg0); 
        }
    }
}
