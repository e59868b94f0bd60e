/*
 * Binds the collection screen's layout to its fragment-side state: seven settable variables and
 * fourteen observable fields drive an ad banner, a pull-to-refresh container, a pager, a
 * placeholder view and two clickable views. Each setter and each field callback only ORs a bit
 * into the shared dirtyFlags mask under the object lock and requests a rebind. executeBindings
 * later takes and clears that mask, then pushes values only to the views whose bits are set. Bits
 * 0x1 to 0x2000 belong to the fourteen observed fields, 0x4000 to 0x100000 to the seven variables,
 * and 0x200000 means rebind everything. Fields are registered only while executeBindings reads
 * them, so their callbacks can fire only after a bind pass that had a non-null states object.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_ad.bind.AdBindingAdapter;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.ui.fragment.CollectionFragment;

/**
 * The views passed to the superclass constructor, such as adBannerView, refreshLayout and
 * viewPager, and the m-prefixed variables are inherited fields; this class adds the root and
 * placeholder views and the dirty mask.
 */
public class WsFragmentCollectionBindingImpl extends WsFragmentCollectionBinding {

    /**
     * No included layouts, so mapBindings has no include sections to resolve.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression; each id maps to the bindings slot
     * that mapBindings fills for it, 7 for the status bar and 8 for the ad frame, matching the
     * casts in the three-argument constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_startus_bar, 7);
        sViewsWithIds.put(R.id.fl_ad_banner, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Placeholder view at bindings slot 3; it is not passed to the superclass, so this class keeps
     * its own reference for the default-view bindings.
     */
    @NonNull
    public final WsDefaultView mboundView3;
    // local fields
    public long dirtyFlags = -1L;
    /**
     * Inflation entry point: mapBindings walks root and fills a 9-slot array, with slot 0 the
     * root, slots 1 to 6 the tagged views and slots 7 and 8 from sViewsWithIds, before delegating.
     */
    public WsFragmentCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public WsFragmentCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable slots this binding can register, matching local ids 0
        // to 13 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 14
            , (AdBannerView) bindings[6]
            , (CommonStatusBar) bindings[7]
            , (FrameLayout) bindings[8]
            , (AppCompatImageView) bindings[4]
            , (SmartRefreshLayout) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (ViewPager2) bindings[2]
            );
        // Clearing each tag removes the layout marker that mapBindings used to find the view,
        // leaving the tag free.
        this.adBannerView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView3 = (WsDefaultView) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        this.viewPager.setTag(null);
        // setRootTag links root back to this binding; invalidateAll then marks everything dirty so
        // the first bind pass applies every value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, replacing the -1 the field starts with. The single bit 0x200000
        // is inside every mask tested in executeBindings, so every view update runs.
        synchronized(this) {
                dirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a setter, a field change or invalidateAll, means
        // executeBindings still has work to do.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; the ids and setters do not share names, so vm goes
     * to setStates, listener to setRefreshHandler and defaultPageClickListener to setFragment.
     * Unknown ids return false so the caller knows nothing was stored, and a value of the wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.pageListener == variableId) {
                setPageListener((CollectionFragment.OnPageChangeCallbackListener) variable);
            }
            else if (BR.adBannerListener == variableId) {
                setAdBannerListener((AdBannerView.AdBannerViewListener) variable);
            }
            else if (BR.vm == variableId) {
                setStates((CollectionFragment.CollectionFragmentStates) variable);
            }
            else if (BR.listener == variableId) {
                setRefreshHandler((CollectionFragment) variable);
            }
            else if (BR.adapter == variableId) {
                setAdapter((RecyclerView.Adapter) variable);
            }
            else if (BR.defaultPageClickListener == variableId) {
                setFragment((CollectionFragment) variable);
            }
            else if (BR.click == variableId) {
                setClickProxy((ClickProxy) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x4000 lies inside mask 0x214001, so the next pass also re-reads the slot-0 field,
     * because bindPageChangeCallback takes both the listener and that value.
     */
    @Override
    public void setPageListener(@Nullable CollectionFragment.OnPageChangeCallbackListener PageListener) {
        this.mPageListener = PageListener;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.pageListener);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 reaches only the setListener call on adBannerView, guarded by 0x208000; no field
     * is re-read.
     */
    public void setAdBannerListener(@Nullable AdBannerView.AdBannerViewListener AdBannerListener) {
        this.mAdBannerListener = AdBannerListener;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.adBannerListener);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 is in every field block's mask, so a new states object makes all fourteen fields
     * be re-read and re-registered, and observers on the old object's fields are dropped. With
     * null states, every value falls back to false or 0.
     */
    public void setStates(@Nullable CollectionFragment.CollectionFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Stored as mHostFragment; bit 0x20000 only triggers bindRefreshLoadMoreListener on
     * refreshLayout.
     */
    public void setRefreshHandler(@Nullable CollectionFragment RefreshHandler) {
        this.mHostFragment = RefreshHandler;
        synchronized(this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 only triggers viewPager.setAdapter.
     */
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Stored as mFragment, separately from the refresh handler even though both have the same
     * type; bit 0x80000 only triggers bindDefaultClickCallback on the placeholder view.
     */
    public void setFragment(@Nullable CollectionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.defaultPageClickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 causes the click listener to be read from the proxy and bound to both imageView
     * and titleView.
     */
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            dirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given to
     * updateRegistration in executeBindings, so each case must match the field read for that slot.
     * True tells the base class to schedule a rebind; an unmatched id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPageScrollEnabledChanged((State<Boolean>) object, fieldId);
            case 1 :
                return onBannerAdStateChanged((State<Boolean>) object, fieldId);
            case 2 :
                return onReaderAdShownChanged((State<Boolean>) object, fieldId);
            case 3 :
                return onRefreshEnabledChanged((State<Boolean>) object, fieldId);
            case 4 :
                return onDefaultViewChanged((State<Boolean>) object, fieldId);
            case 5 :
                return onOverScrollChanged((State<Boolean>) object, fieldId);
            case 6 :
                return onAdVisibilityChanged((State<Boolean>) object, fieldId);
            case 7 :
                return onHeaderEnabledChanged((State<Boolean>) object, fieldId);
            case 8 :
                return onPageIndexChanged((State<Integer>) object, fieldId);
            case 9 :
                return onFooterEnabledChanged((State<Boolean>) object, fieldId);
            case 10 :
                return onPageCountChanged((State<Integer>) object, fieldId);
            case 11 :
                return onLoadMoreEnabledChanged((State<Boolean>) object, fieldId);
            case 12 :
                return onThemeChanged((State<Integer>) object, fieldId);
            case 13 :
                return onLoadingFlagChanged((State<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the thirteen handlers below it, this one marks its own bit only when fieldId is
     * BR._all, the id of a whole-value change notification. Changes reported under any other
     * property id are ignored and return false, so no rebind follows.
     */
    public final boolean onPageScrollEnabledChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBannerAdStateChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReaderAdShownChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRefreshEnabledChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDefaultViewChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOverScrollChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAdVisibilityChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeaderEnabledChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for an Integer field; its value ends up in bindCurrentItem.
     */
    public final boolean onPageIndexChanged(State<Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFooterEnabledChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPageCountChanged(State<Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadMoreEnabledChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThemeChanged(State<Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingFlagChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and clears them inside the lock, so a change that arrives while views
     * are being updated sets fresh bits and leads to another pass instead of being lost. Variables
     * are copied to locals, and each computed value starts at false, 0 or null. Every view update
     * below is guarded by the same mask as the read that feeds it, so a default is never applied
     * in place of a real value.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CollectionFragment.OnPageChangeCallbackListener pageListener = this.mPageListener;
        AdBannerView.AdBannerViewListener adBannerListener = this.mAdBannerListener;
        CollectionFragment.CollectionFragmentStates states = this.mStates;
        CollectionFragment refreshHandler = this.mHostFragment;
        RecyclerView.Adapter adapter = this.mAdapter;
        CollectionFragment fragment = this.mFragment;
        ClickProxy clickProxy = this.mClickProxy;
        boolean pageScrollEnabledGet = false;
        boolean bannerAdStateGet = false;
        boolean readerAdShownGet = false;
        boolean refreshEnabledGet = false;
        boolean defaultViewGet = false;
        boolean overScrollGet = false;
        int adVisibilityVisibility = 0;
        boolean headerEnabledGet = false;
        int pageIndexGet = 0;
        boolean footerEnabledGet = false;
        int pageCountGet = 0;
        boolean loadMoreEnabledGet = false;
        int themeGet = 0;
        boolean loadingFlagGet = false;
        View.OnClickListener clickListener = null;

        // Mask 0x217fff covers every field bit plus the pageListener, states and full-rebind bits.
        // For example, onThemeChanged sets 0x1000: 0x1000 & 0x217fff is nonzero, only the inner
        // mask 0x213000 matches, and bindDefaultViewVisible is the only view call made. A change
        // to just the banner listener, refresh handler, adapter, fragment or click proxy skips all
        // field reads.
        if ((dirtyFlags & 0x217fffL) != 0) {
            if ((dirtyFlags & 0x214001L) != 0) {
                ObservableField statesPageScrollEnabled = null;
                if (states != null) {
                    // read states.pageScrollEnabled
                    statesPageScrollEnabled = states.resumed;
                }
                // updateRegistration ties slot 0 to whatever field object was read: it moves the
                // observer if the object changed and removes it when the object is null.
                updateRegistration(0, statesPageScrollEnabled);
                // safeUnbox turns a null field or null value into false, so a missing states
                // object gives pageScrollEnabledGet false.
                pageScrollEnabledGet = ViewDataBinding.safeUnbox(statesPageScrollEnabled != null ? (Boolean) statesPageScrollEnabled.get() : null);
            }
            if ((dirtyFlags & 0x210002L) != 0) {
                ObservableField statesBannerAdState = null;
                if (states != null) {
                    // read states.bannerAdState
                    statesBannerAdState = states.adEnabled;
                }
                updateRegistration(1, statesBannerAdState);
                bannerAdStateGet = ViewDataBinding.safeUnbox(statesBannerAdState != null ? (Boolean) statesBannerAdState.get() : null);
            }
            // The slot-2 value feeds setBannerAdActive, while the slot-1 value above feeds
            // setBannerAdShowState, so the two flags drive separate banner calls.
            if ((dirtyFlags & 0x210004L) != 0) {
                ObservableField statesReaderAdShown = null;
                if (states != null) {
                    // read states.readerAdShown
                    statesReaderAdShown = states.adDrawReady;
                }
                updateRegistration(2, statesReaderAdShown);
                readerAdShownGet = ViewDataBinding.safeUnbox(statesReaderAdShown != null ? (Boolean) statesReaderAdShown.get() : null);
            }
            if ((dirtyFlags & 0x210008L) != 0) {
                ObservableField statesRefreshEnabled = null;
                if (states != null) {
                    // read states.refreshEnabled
                    statesRefreshEnabled = states.nextPageRequested;
                }
                updateRegistration(3, statesRefreshEnabled);
                refreshEnabledGet = ViewDataBinding.safeUnbox(statesRefreshEnabled != null ? (Boolean) statesRefreshEnabled.get() : null);
            }
            if ((dirtyFlags & 0x210010L) != 0) {
                ObservableField statesDefaultView = null;
                if (states != null) {
                    // read states.defaultView
                    statesDefaultView = states.refreshing;
                }
                updateRegistration(4, statesDefaultView);
                defaultViewGet = ViewDataBinding.safeUnbox(statesDefaultView != null ? (Boolean) statesDefaultView.get() : null);
            }
            if ((dirtyFlags & 0x210020L) != 0) {
                ObservableField statesOverScroll = null;
                if (states != null) {
                    // read states.overScroll
                    statesOverScroll = states.enableRefresh;
                }
                updateRegistration(5, statesOverScroll);
                overScrollGet = ViewDataBinding.safeUnbox(statesOverScroll != null ? (Boolean) statesOverScroll.get() : null);
            }
            if ((dirtyFlags & 0x210040L) != 0) {
                ObservableField statesAdVisibility = null;
                if (states != null) {
                    // read states.adVisibility
                    statesAdVisibility = states.adDrawVisible;
                }
                updateRegistration(6, statesAdVisibility);
                boolean adVisibilityGet = ViewDataBinding.safeUnbox(statesAdVisibility != null ? (Boolean) statesAdVisibility.get() : null);
                if ((dirtyFlags & 0x210040L) != 0) {
                    dirtyFlags |= adVisibilityGet ? 0x800000L : 0x400000L;
                }
                // the banner is hidden unless adVisibility is true
                adVisibilityVisibility = adVisibilityGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x210080L) != 0) {
                ObservableField statesHeaderEnabled = null;
                if (states != null) {
                    // read states.headerEnabled
                    statesHeaderEnabled = states.refreshDone;
                }
                updateRegistration(7, statesHeaderEnabled);
                headerEnabledGet = ViewDataBinding.safeUnbox(statesHeaderEnabled != null ? (Boolean) statesHeaderEnabled.get() : null);
            }
            if ((dirtyFlags & 0x210100L) != 0) {
                ObservableField statesPageIndex = null;
                if (states != null) {
                    // read states.pageIndex
                    statesPageIndex = states.scrollPosition;
                }
                updateRegistration(8, statesPageIndex);
                // A null Integer unboxes to 0, so bindCurrentItem would be asked for page 0.
                pageIndexGet = ViewDataBinding.safeUnbox(statesPageIndex != null ? (Integer) statesPageIndex.get() : null);
            }
            if ((dirtyFlags & 0x210200L) != 0) {
                ObservableField statesFooterEnabled = null;
                if (states != null) {
                    // read states.footerEnabled
                    statesFooterEnabled = states.loadMoreDone;
                }
                updateRegistration(9, statesFooterEnabled);
                footerEnabledGet = ViewDataBinding.safeUnbox(statesFooterEnabled != null ? (Boolean) statesFooterEnabled.get() : null);
            }
            if ((dirtyFlags & 0x210400L) != 0) {
                ObservableField statesPageCount = null;
                if (states != null) {
                    // read states.pageCount
                    statesPageCount = states.defaultPosition;
                }
                updateRegistration(10, statesPageCount);
                // This value is passed to bindOffscreenPageLimit; a null becomes 0.
                pageCountGet = ViewDataBinding.safeUnbox(statesPageCount != null ? (Integer) statesPageCount.get() : null);
            }
            if ((dirtyFlags & 0x210800L) != 0) {
                ObservableField statesLoadMoreEnabled = null;
                if (states != null) {
                    // read states.loadMoreEnabled
                    statesLoadMoreEnabled = states.hasData;
                }
                updateRegistration(11, statesLoadMoreEnabled);
                loadMoreEnabledGet = ViewDataBinding.safeUnbox(statesLoadMoreEnabled != null ? (Boolean) statesLoadMoreEnabled.get() : null);
            }
            // Theme and loading flag are read together because bindDefaultViewVisible takes both.
            // The mask holds both bits, 0x1000 and 0x2000, so a change to either one refreshes the
            // pair.
            if ((dirtyFlags & 0x213000L) != 0) {
                ObservableField statesTheme = null;
                ObservableField statesLoadingFlag = null;
                if (states != null) {
                    // read states.theme and states.loadingFlag
                    statesTheme = states.stateCode;
                    statesLoadingFlag = states.emptyVisible;
                }
                updateRegistration(12, statesTheme);
                updateRegistration(13, statesLoadingFlag);
                Integer themeValue = statesTheme != null ? (Integer) statesTheme.get() : null;
                Boolean loadingFlagValue = statesLoadingFlag != null ? (Boolean) statesLoadingFlag.get() : null;
                themeGet = ViewDataBinding.safeUnbox(themeValue);
                loadingFlagGet = ViewDataBinding.safeUnbox(loadingFlagValue);
            }
        }
        // The listener is taken from the proxy only when the proxy bit or the full-rebind bit is
        // set. With a null proxy, clickListener stays null and bindOnClick receives null.
        if ((dirtyFlags & 0x300000L) != 0 && clickProxy != null) {
            clickListener = clickProxy.clickListener;
        }
        // batch finished
        if ((dirtyFlags & 0x210040L) != 0) {
            this.adBannerView.setVisibility(adVisibilityVisibility);
        }
        // Set only on the banner-listener bit or a full rebind, not when states changes.
        if ((dirtyFlags & 0x208000L) != 0) {
            this.adBannerView.setListener(adBannerListener);
        }
        if ((dirtyFlags & 0x210004L) != 0) {
            this.adBannerView.setBannerAdActive(readerAdShownGet);
        }
        if ((dirtyFlags & 0x210002L) != 0) {
            AdBindingAdapter.setBannerAdShowState(this.adBannerView, bannerAdStateGet);
        }
        if ((dirtyFlags & 0x300000L) != 0) {
            CommonBindingAdapter.bindOnClick(this.imageView, clickListener);
            CommonBindingAdapter.bindOnClick(this.titleView, clickListener);
        }
        // The background colour is a constant, so only the full-rebind bit applies it.
        if ((dirtyFlags & 0x200000L) != 0) {
            WSCommonBindingAdapter.bindDefaultBgColor(this.mboundView3, R.color.ws_black);
        }
        // Runs on the fragment bit or a full rebind and hands the fragment to the placeholder's
        // click callback.
        if ((dirtyFlags & 0x280000L) != 0) {
            WSCommonBindingAdapter.bindDefaultClickCallback(this.mboundView3, fragment);
        }
        if ((dirtyFlags & 0x213000L) != 0) {
            WSCommonBindingAdapter.bindDefaultViewVisible(this.mboundView3, loadingFlagGet, themeGet);
        }
        if ((dirtyFlags & 0x210008L) != 0) {
            SmartRefreshLayoutBindingAdapter.autoLoadMore(this.refreshLayout, refreshEnabledGet);
        }
        if ((dirtyFlags & 0x210800L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, loadMoreEnabledGet);
        }
        if ((dirtyFlags & 0x210020L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, overScrollGet);
        }
        if ((dirtyFlags & 0x210200L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, footerEnabledGet);
        }
        if ((dirtyFlags & 0x210080L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, headerEnabledGet);
        }
        // Runs on the refresh-handler bit or a full rebind; field changes never re-bind the
        // listener.
        if ((dirtyFlags & 0x220000L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindRefreshLoadMoreListener(this.refreshLayout, refreshHandler);
        }
        if ((dirtyFlags & 0x210010L) != 0) {
            WSCommonBindingAdapter.bindSmartAddHeaderAndFooter(this.refreshLayout, defaultViewGet);
        }
        // The pager adapter is replaced only on the adapter bit or a full rebind, so field changes
        // do not swap it.
        if ((dirtyFlags & 0x240000L) != 0) {
            this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x210400L) != 0) {
            ViewPager2BindingAdapter.bindOffscreenPageLimit(this.viewPager, pageCountGet);
        }
        // The third argument is always false after unboxing the constant.
        if ((dirtyFlags & 0x210100L) != 0) {
            ViewPager2BindingAdapter.bindCurrentItem(this.viewPager, pageIndexGet, ViewDataBinding.safeUnbox(Boolean.FALSE));
        }
        // For example, setPageListener alone sets 0x4000, which matches 0x214001, so slot 0 is
        // re-read first and this call gets the new listener with the current slot-0 value.
        if ((dirtyFlags & 0x214001L) != 0) {
            ViewPager2BindingAdapter.bindPageChangeCallback(this.viewPager, pageListener, pageScrollEnabledGet);
        }
    }
}
