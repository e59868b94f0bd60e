/*
 * Binds a home-page container layout (a status bar, a tab strip, a pager, two icon buttons, a
 * loading group and a placeholder view) to a states holder of observable fields, plus listeners,
 * an adapter, a fragment and a click proxy. Every setter and every observed field change ORs one
 * bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * and applies only the view updates whose masks they hit. Observed fields are registered under
 * local ids 0–8, matching bits 0–8, and clicks on the two icons come back through numbered
 * callbacks to the click proxy.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.bind.HomePageTabLayoutBindingAdapter;
import com.zennora.reader.jinshu.homepage.bind.HomePageViewPager2BindingAdapter;
import com.zennora.reader.jinshu.homepage.data.bean.HomeTabBean;
import com.zennora.reader.jinshu.homepage.generated.callback.OnClickListener;
import com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageHomeContainerFragment;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that each icon callback can report its source id to
 * _internalCallbackOnClick.
 */
public class HomepageHomeContainerFragmentBindingImpl extends HomepageHomeContainerFragmentBinding implements OnClickListener.Listener {

    /**
     * Both are null: no included layouts, and every mapped view is found through its binding tag
     * rather than through a view id.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This view is at slot 7. It gets its background colour and empty icon only on a full pass,
     * the fragment as its click callback, and its visibility from selectedState together with
     * tabIndex.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView mboundView7;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback10;
    /**
     * Built in the constructor with source id 1 and attached to imageViewSecond. mCallback10 uses
     * id 2 and is attached to imageViewFirst.
     */
    @Nullable
    public final View.OnClickListener mCallback9;

    /**
     * Maps 8 slots (0–7) from the root before delegating, and the second constructor reads each of
     * those slots.
     */
    public HomepageHomeContainerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 9 as the local field count, one for each observable registered in executeBindings
     * (ids 0–8). Slots 1–6 fill the base-class view fields in the base constructor's order.
     */
    public HomepageHomeContainerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Clears each mapped view's tag once that view is held in a field.
        this.statusBar.setTag(null);
        this.group.setTag(null);
        this.imageViewFirst.setTag(null);
        this.imageViewSecond.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView) bindings[7];
        this.mboundView7.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 1);
        // Bit 15 is part of every mask in executeBindings, so the first pass reads every field and
        // applies every view update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because bit 15 alone already triggers
                // every block.
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. This includes the all-ones starting value,
            // although the constructor replaces that value with 0x8000.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by BR id. pageChangeListener, states, tabListener and fragment go to their
        // namesake setters, itemBinding goes to setAdapter, and viewModel goes to setClickProxy.
        // An unmatched id stores nothing and returns false.
        if (BR.pageChangeListener == variableId) {
            setPageListener((com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageHomeContainerFragment.OnPageChangeCallbackListener) variable);
        }
        else if (BR.states == variableId) {
            setHomeContainerStates((com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageHomeContainerFragment.HomeContainerStates) variable);
        }
        else if (BR.tabListener == variableId) {
            setTabLayoutListenerHandler((com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageHomeContainerFragment.TabLayoutListenerHandler) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageHomeContainerFragment) variable);
        }
        else if (BR.itemBinding == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setClickProxy((HomePageHomeContainerFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageListener(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageHomeContainerFragment.OnPageChangeCallbackListener PageListener) {
        // Each setter follows the same steps: it stores the value, ORs in its own bit (here 0x200,
        // bit 9), notifies observers under the matching BR id, and schedules a rebind. The value
        // is only read later, in executeBindings.
        this.mPageListener = PageListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.pageChangeListener);
        super.requestRebind();
    }
    public void setHomeContainerStates(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageHomeContainerFragment.HomeContainerStates HomeContainerStates) {
        // Bit 10 (0x400) appears in all nine field masks. Replacing the holder therefore re-reads
        // every field of the new holder and re-registers its listeners, which also drops the
        // listeners on the old fields.
        this.mStates = HomeContainerStates;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setTabLayoutListenerHandler(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageHomeContainerFragment.TabLayoutListenerHandler TabLayoutListenerHandler) {
        // Bit 11 is in only one mask, 0x8800, so a new handler just re-binds the tab-selected
        // listener.
        this.mTablistener = TabLayoutListenerHandler;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.tabListener);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageHomeContainerFragment Fragment) {
        // Bit 12 reaches only the 0x9000 step, which hands the fragment to the placeholder view as
        // its click callback.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        // Bit 13 reaches only the 0xa000 step, which sets this adapter on the pager.
        this.mPageAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.itemBinding);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable HomePageHomeContainerFragment.ClickProxy ClickProxy) {
        // Bit 14 is in no mask in executeBindings. A new proxy still takes effect because
        // _internalCallbackOnClick reads mClickProxy when the click happens.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration, so case n sets
        // bit 1<<n. For example, the field registered as 5 (tabColor) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesTabList((com.kunminx.architecture.ui.page.State<java.util.List<com.zennora.reader.jinshu.homepage.data.bean.HomeTabBean>>) object, fieldId);
            case 1 :
                return onChangeStatesSecondBoolState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesLoadingState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStatesTabIndex((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeStatesVisibleState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeStatesTabColor((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeStatesCountState((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeStatesSelectedState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeStatesFloatState((com.kunminx.architecture.ui.page.State<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesTabList(com.kunminx.architecture.ui.page.State<java.util.List<com.zennora.reader.jinshu.homepage.data.bean.HomeTabBean>> StatesTabList, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit. Returning true makes the base class
        // schedule a rebind, and any other field id is ignored. The eight handlers below follow
        // the same rule for their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesSecondBoolState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StatesSecondBoolState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesLoadingState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StatesLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesTabIndex(com.kunminx.architecture.ui.page.State<java.lang.Integer> StatesTabIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesVisibleState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StatesVisibleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesTabColor(com.kunminx.architecture.ui.page.State<java.lang.Integer> StatesTabColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesCountState(com.kunminx.architecture.ui.page.State<java.lang.Integer> StatesCountState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesSelectedState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StatesSelectedState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesFloatState(com.kunminx.architecture.ui.page.State<java.lang.Float> StatesFloatState, int fieldId) {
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
        // The flags are taken and zeroed under the lock, so a change that arrives while views are
        // updating sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so the whole pass works on one set of values
        // even if a setter runs meanwhile.
        HomePageHomeContainerFragment.OnPageChangeCallbackListener pageListener = mPageListener;
        HomePageHomeContainerFragment.HomeContainerStates homeContainerStates = mStates;
        HomePageHomeContainerFragment.TabLayoutListenerHandler tabLayoutListenerHandler = mTablistener;
        HomePageHomeContainerFragment fragment = mFragment;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mPageAdapter;
        // These are the defaults when a source is null: safeUnbox turns a null into false or 0 for
        // the primitives, while the loading and float values stay boxed and can remain null.
        int mipmapCommonIconDefaultEmpty = 0;
        int colorF8f8f8 = 0;
        List<HomeTabBean> statesTabListGet = null;
        boolean statesSecondBoolStateGet = false;
        Boolean statesLoadingStateGet = null;
        int statesTabIndexGet = 0;
        boolean statesSelectedStateGet = false;
        boolean statesVisibleStateGet = false;
        int statesTabColorGet = 0;
        int statesCountStateGet = 0;
        Float statesFloatStateGet = null;

        // The resource ids are fetched only on a full invalidation, because no other bit can
        // change them.
        if ((dirtyFlags & 0x8000L) != 0) {
            mipmapCommonIconDefaultEmpty = R.mipmap.common_icon_default_empty;
            colorF8f8f8 = R.color.color_f8f8f8;
        }

        // 0x87ff covers bits 0–10 and bit 15, that is every observed field, the page listener and
        // the states holder itself.
        if ((dirtyFlags & 0x87ffL) != 0) {
            // Each sub-mask is the field's own bit plus 0x400 and 0x8000. For example, if only
            // tabList fires, dirtyFlags is 0x1, so this block and the bindHomeTabLayout step are
            // the only ones to run.
            if ((dirtyFlags & 0x8401L) != 0) {
                ObservableField<List<HomeTabBean>> statesTabList = null;
                if (homeContainerStates != null) {
                    // read states.tabList
                    statesTabList = homeContainerStates.tabList;
                }
                // Registering under id 0 moves the listener to the current field, or drops it when
                // the field is null, so later changes arrive as onFieldChange case 0.
                updateRegistration(0, statesTabList);
                if (statesTabList != null) {
                    // read states.tabList.get()
                    statesTabListGet = statesTabList.get();
                }
            }
            // The mask includes 0x200 because bindPageChangeCallback needs both pageListener and
            // this value. A change to either one re-reads this field.
            if ((dirtyFlags & 0x8602L) != 0) {
                ObservableField<Boolean> statesSecondBoolState = null;
                if (homeContainerStates != null) {
                    // read states.secondBoolState
                    statesSecondBoolState = homeContainerStates.secondBoolState;
                }
                updateRegistration(1, statesSecondBoolState);
                statesSecondBoolStateGet = ViewDataBinding.safeUnbox(statesSecondBoolState != null ? statesSecondBoolState.get() : null);
            }
            if ((dirtyFlags & 0x8404L) != 0) {
                ObservableField<Boolean> statesLoadingState = null;
                if (homeContainerStates != null) {
                    // read states.loadingState
                    statesLoadingState = homeContainerStates.loadingState;
                }
                updateRegistration(2, statesLoadingState);
                if (statesLoadingState != null) {
                    statesLoadingStateGet = statesLoadingState.get();
                }
            }
            // tabIndex and selectedState share one block because bindViewVisible needs both. A
            // change to either one (0x8 or 0x80) re-reads both of them.
            if ((dirtyFlags & 0x8488L) != 0) {
                ObservableField<Integer> statesTabIndex = null;
                ObservableField<Boolean> statesSelectedState = null;
                if (homeContainerStates != null) {
                    // read states.tabIndex and states.selectedState
                    statesTabIndex = homeContainerStates.tabIndex;
                    statesSelectedState = homeContainerStates.selectedState;
                }
                updateRegistration(3, statesTabIndex);
                updateRegistration(7, statesSelectedState);
                statesTabIndexGet = ViewDataBinding.safeUnbox(statesTabIndex != null ? statesTabIndex.get() : null);
                statesSelectedStateGet = ViewDataBinding.safeUnbox(statesSelectedState != null ? statesSelectedState.get() : null);
            }
            if ((dirtyFlags & 0x8410L) != 0) {
                ObservableField<Boolean> statesVisibleState = null;
                if (homeContainerStates != null) {
                    // read states.visibleState
                    statesVisibleState = homeContainerStates.visibleState;
                }
                updateRegistration(4, statesVisibleState);
                statesVisibleStateGet = ViewDataBinding.safeUnbox(statesVisibleState != null ? statesVisibleState.get() : null);
            }
            if ((dirtyFlags & 0x8420L) != 0) {
                ObservableField<Integer> statesTabColor = null;
                if (homeContainerStates != null) {
                    // read states.tabColor
                    statesTabColor = homeContainerStates.tabColor;
                }
                updateRegistration(5, statesTabColor);
                statesTabColorGet = ViewDataBinding.safeUnbox(statesTabColor != null ? statesTabColor.get() : null);
            }
            if ((dirtyFlags & 0x8440L) != 0) {
                ObservableField<Integer> statesCountState = null;
                if (homeContainerStates != null) {
                    // read states.countState
                    statesCountState = homeContainerStates.countState;
                }
                updateRegistration(6, statesCountState);
                statesCountStateGet = ViewDataBinding.safeUnbox(statesCountState != null ? statesCountState.get() : null);
            }
            // Unlike the primitive reads, floatState is not unboxed, so a missing field leaves
            // statesFloatStateGet null.
            if ((dirtyFlags & 0x8500L) != 0) {
                ObservableField<Float> statesFloatState = null;
                if (homeContainerStates != null) {
                    // read states.floatState
                    statesFloatState = homeContainerStates.floatState;
                }
                updateRegistration(8, statesFloatState);
                if (statesFloatState != null) {
                    // read states.floatState.get()
                    statesFloatStateGet = statesFloatState.get();
                }
            }
        }

        // Each view update below uses the same mask as the read that feeds it, so a value whose
        // read was skipped is never applied as its zero default.
        if ((dirtyFlags & 0x8420L) != 0) {
            this.statusBar.setBackgroundColor(statesTabColorGet);
        }
        if ((dirtyFlags & 0x8404L) != 0) {
            // statesLoadingStateGet can be null here, when either states or loadingState is null.
            CommonBindingAdapter.setVisible(this.group, statesLoadingStateGet);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // The listeners never change after construction, so they are bound only on a full
            // pass.
            CommonBindingAdapter.bindOnClick(this.imageViewFirst, mCallback10);
            CommonBindingAdapter.bindOnClick(this.imageViewSecond, mCallback9);
            CommonDefaultBindingAdapter.bindBgColor(this.mboundView7, colorF8f8f8);
            CommonDefaultBindingAdapter.bindEmptyIcon(this.mboundView7, mipmapCommonIconDefaultEmpty);
        }
        if ((dirtyFlags & 0x8500L) != 0) {
            // The same value, possibly null, sets the alpha of both icons and of the tab strip.
            CommonBindingAdapter.bindAlpha(this.imageViewFirst, statesFloatStateGet);
            CommonBindingAdapter.bindAlpha(this.imageViewSecond, statesFloatStateGet);
            CommonBindingAdapter.bindAlpha(this.tabLayout, statesFloatStateGet);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            CommonDefaultBindingAdapter.bindClickCallback(this.mboundView7, fragment);
        }
        if ((dirtyFlags & 0x8488L) != 0) {
            // Visibility depends on both the selected flag and the tab index. For example, a
            // tabIndex change (0x8) re-applies this step with the current selected flag.
            CommonDefaultBindingAdapter.bindViewVisible(this.mboundView7, statesSelectedStateGet, statesTabIndexGet);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            HomePageTabLayoutBindingAdapter.bindTabSelectedListener(this.tabLayout, tabLayoutListenerHandler);
        }
        if ((dirtyFlags & 0x8410L) != 0) {
            HomePageTabLayoutBindingAdapter.bindTabTitleColor(this.tabLayout, statesVisibleStateGet);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            // On a full pass the adapter is set before the tab list, the page limit and the page
            // callback are bound to the pager.
            this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            HomePageViewPager2BindingAdapter.bindHomeTabLayout(this.viewPager, statesTabListGet);
        }
        if ((dirtyFlags & 0x8440L) != 0) {
            ViewPager2BindingAdapter.bindOffscreenPageLimit(this.viewPager, statesCountStateGet);
        }
        if ((dirtyFlags & 0x8602L) != 0) {
            // A change to either the listener (0x200) or the flag (0x2) re-binds the callback with
            // both values.
            ViewPager2BindingAdapter.bindPageChangeCallback(this.viewPager, pageListener, statesSecondBoolStateGet);
        }
    }

    // source 1: imageViewSecond, source 2: imageViewFirst
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 2 opens search and id 1 opens the collection. If no proxy is set, the click does
        // nothing.
        if (sourceId == 2) {
            HomePageHomeContainerFragment.ClickProxy viewModel = mClickProxy;
            if (viewModel != null) {
                viewModel.openSearch();
            }
        } else if (sourceId == 1) {
            HomePageHomeContainerFragment.ClickProxy viewModel = mClickProxy;
            if (viewModel != null) {
                viewModel.openCollection();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.tabList
        flag 1 (0x2L): states.secondBoolState
        flag 2 (0x4L): states.loadingState
        flag 3 (0x8L): states.tabIndex
        flag 4 (0x10L): states.visibleState
        flag 5 (0x20L): states.tabColor
        flag 6 (0x40L): states.countState
        flag 7 (0x80L): states.selectedState
        flag 8 (0x100L): states.floatState
        flag 9 (0x200L): pageListener
        flag 10 (0x400L): states
        flag 11 (0x800L): tabListener
        flag 12 (0x1000L): fragment
        flag 13 (0x2000L): adapter
        flag 14 (0x4000L): clickProxy
        flag 15 (0x8000L): invalidate all
    flag mapping end*/
}
