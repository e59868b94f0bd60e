/*
 * Concrete binding for the rank-complete screen: it maps the inflated views, records which inputs
 * changed as bits in mDirtyFlags, and pushes values into the views in executeBindings. Each
 * variable setter, and each change reported by an observed field of the states object, sets a bit
 * under the object lock and schedules a rebind. executeBindings snapshots and clears the bits,
 * re-reads only the observable fields whose bits are set, then calls a binding adapter for each
 * view whose bit mask matches. The full-rebind bit 0x1000 is part of every mask, so it refreshes
 * everything.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.activity.NovelRankCompleteActivity;
import com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;

import java.util.List;

public class NovelActivityRankCompleteBindingImpl extends NovelActivityRankCompleteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the status bar's id to slot 7 of the bindings array; slots 0 to 6 hold views found
        // through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_startus_bar, 7);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * The placeholder view, whose colours, visibility and click callback are all set in
     * executeBindings.
     */
    @NonNull
    public final WsDefaultView mboundView6;
    /**
     * Cached across rebinds so a new click proxy only replaces the wrapped value instead of
     * allocating a listener.
     */
    public OnClickListenerImpl mClickProxyOnClickAndroidViewViewOnClickListener;
    /*
     * Dirty flag bits: 0x1 states.position, 0x2 states.loading, 0x4 states.tabs,
     * 0x8 states.title, 0x10 states.currentItem, 0x20 states.tabIndex, 0x40 pageListener,
     * 0x80 states, 0x100 activity, 0x200 rankActivity, 0x400 adapter, 0x800 clickProxy,
     * 0x1000 full rebind.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and returns an array of 8 views indexed by tag number
     * or by the id map above.
     */
    public NovelActivityRankCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public NovelActivityRankCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 matches the six observed-field slots handled in onFieldChange; array indices decide
        // which view becomes which field.
        super(bindingComponent, root, 6
                , (CommonStatusBar) bindings[7]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (TabLayout) bindings[3]
                , (ImageView) bindings[1]
                , (ViewPager2) bindings[5]
        );
        // Clears the binding tags that were used only for lookup, leaving each view's tag free.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (WsDefaultView) bindings[6];
        this.mboundView6.setTag(null);
        this.tabLayout.setTag(null);
        this.imageView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces all bits with 0x1000 alone; because every mask in executeBindings
                // includes that bit, this has the same effect as setting all of them.
                mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a setter, a field change or invalidateAll, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not use, so the caller can tell the variable was
        // not taken. BR.ITEM_BINDING is routed to setAdapter and BR.VIEW_MODEL to setClickProxy.
        boolean variableSet = true;
        if (BR.pageListener == variableId) {
            setPageListener((NovelRankCompleteActivity.OnPageChangeCallbackListener) variable);
        }
        else if (BR.states == variableId) {
            setStates((NovelRankCompleteActivity.NovelRankCompleteActivityStates) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((NovelRankCompleteActivity) variable);
        }
        else if (BR.rankActivity == variableId) {
            setRankActivity((NovelRankCompleteActivity) variable);
        }
        else if (BR.ITEM_BINDING == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.VIEW_MODEL == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageListener(@Nullable NovelRankCompleteActivity.OnPageChangeCallbackListener PageListener) {
        this.mPageListener = PageListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.pageListener);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears in every states-field mask, so a new states object makes executeBindings
     * re-read all six fields and re-register their listeners.
     */
    public void setStates(@Nullable NovelRankCompleteActivity.NovelRankCompleteActivityStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setActivity(@Nullable NovelRankCompleteActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    public void setRankActivity(@Nullable NovelRankCompleteActivity RankActivity) {
        this.mRankActivity = RankActivity;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.rankActivity);
        super.requestRebind();
    }
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.ITEM_BINDING);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatesPosition((State<Integer>) object, fieldId);
            case 1 :
                return onChangeStatesLoading((State<Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesTabs((State<List<RankCompleteTabBean>>) object, fieldId);
            case 3 :
                return onChangeStatesTitle((State<Integer>) object, fieldId);
            case 4 :
                return onChangeStatesCurrentItem((State<Integer>) object, fieldId);
            case 5 :
                return onChangeStatesTabIndex((State<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id an ObservableField reports when its value is set, marks bit 0x1; other
     * property ids are ignored. The five methods below do the same for their own bits.
     */
    public final boolean onChangeStatesPosition(State<Integer> StatesPosition, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeStatesLoading(State<Boolean> StatesLoading, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeStatesTabs(State<List<RankCompleteTabBean>> StatesTabs, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeStatesTitle(State<Integer> StatesTitle, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeStatesCurrentItem(State<Integer> StatesCurrentItem, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeStatesTabIndex(State<Boolean> StatesTabIndex, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NovelRankCompleteActivity.OnPageChangeCallbackListener pageListener = this.mPageListener;
        NovelRankCompleteActivity.NovelRankCompleteActivityStates states = this.mStates;
        NovelRankCompleteActivity activity = this.mActivity;
        NovelRankCompleteActivity rankActivity = this.mRankActivity;
        RecyclerView.Adapter adapter = this.mAdapter;
        ClickProxy clickProxy = this.mClickProxy;
        // 0x10c2 combines full rebind, pageListener, states and contentVisible. The callback
        // adapter needs both the listener and the loading flag, so a change to either rebinds it.
        boolean pageCallbackChanged = (dirtyFlags & 0x10c2L) != 0L;
        int statesPositionValue;
        List<RankCompleteTabBean> statesTabsValue;
        int statesTitleValue;
        boolean statesTabIndexValue;
        int statesCurrentItemValue;
        boolean statesLoadingValue;

        // 0x10ff covers the full rebind, states, pageListener and all six field bits; when none is
        // set, every field value falls to the defaults in the else branch.
        if ((dirtyFlags & 0x10ffL) != 0) {
                // 0x1081 is full rebind, states or slot 0; slot 0 observes states.headerIcon.
                if ((dirtyFlags & 0x1081L) != 0) {
                        ObservableField<Integer> statesPosition = null;
                        if (states != null) {
                                statesPosition = states.headerIcon;
                        }
                        // Moves the slot-0 listener to the current field, or drops it when the
                        // field is null, so later changes arrive through onFieldChange case 0.
                        updateRegistration(0, statesPosition);
                        // safeUnbox turns a null Integer into 0; with states null the image is
                        // bound with 0.
                        statesPositionValue = ViewDataBinding.safeUnbox(statesPosition != null ? statesPosition.get() : null);
                } else {
                        statesPositionValue = 0;
                }
                // Also true when only pageListener changed, because 0x40 is in the mask, so
                // contentVisible is re-read for that case too.
                if (pageCallbackChanged) {
                        ObservableField<Boolean> statesLoading = null;
                        if (states != null) {
                                statesLoading = states.contentVisible;
                        }
                        updateRegistration(1, statesLoading);
                        statesLoadingValue = ViewDataBinding.safeUnbox(statesLoading != null ? statesLoading.get() : null);
                } else {
                        statesLoadingValue = false;
                }
                // 0x1084: full rebind, states or a change to tabs in slot 2; a null field gives a
                // null list.
                if ((dirtyFlags & 0x1084L) != 0) {
                        ObservableField<List<RankCompleteTabBean>> statesTabs = null;
                        if (states != null) {
                                statesTabs = states.tabs;
                        }
                        updateRegistration(2, statesTabs);
                        if (statesTabs != null) {
                                statesTabsValue = statesTabs.get();
                        } else {
                                statesTabsValue = null;
                        }
                } else {
                        statesTabsValue = null;
                }
                // 0x10a8 covers slots 3 and 5 together, since bindDefaultViewVisible needs both
                // placeholderType and placeholderVisible; a change to either re-reads both.
                if ((dirtyFlags & 0x10a8L) != 0) {
                        ObservableField<Integer> statesTitle = null;
                        ObservableField<Boolean> statesTabIndex = null;
                        if (states != null) {
                                statesTitle = states.placeholderType;
                                statesTabIndex = states.placeholderVisible;
                        }
                        updateRegistration(3, statesTitle);
                        updateRegistration(5, statesTabIndex);
                        Integer statesTitleGetValue = statesTitle != null ? statesTitle.get() : null;
                        Boolean statesTabIndexGetValue = statesTabIndex != null ? statesTabIndex.get() : null;
                        statesTitleValue = ViewDataBinding.safeUnbox(statesTitleGetValue);
                        statesTabIndexValue = ViewDataBinding.safeUnbox(statesTabIndexGetValue);
                } else {
                        statesTabIndexValue = false;
                        statesTitleValue = 0;
                }
                // 0x1090: full rebind, states or slot 4, which observes states.pageState.
                if ((dirtyFlags & 0x1090L) != 0) {
                        ObservableField<Integer> statesCurrentItem = null;
                        if (states != null) {
                                statesCurrentItem = states.pageState;
                        }
                        updateRegistration(4, statesCurrentItem);
                        statesCurrentItemValue = ViewDataBinding.safeUnbox(statesCurrentItem != null ? statesCurrentItem.get() : null);
                } else {
                        statesCurrentItemValue = 0;
                }
        } else {
                statesTabIndexValue = false;
                statesTitleValue = 0;
                statesCurrentItemValue = 0;
                statesPositionValue = 0;
                statesLoadingValue = false;
                statesTabsValue = null;
        }
        int defaultBgColor;
        int defaultFontColor;
        // Constant colour resource ids, applied only on a full rebind because nothing else changes
        // them.
        if ((dirtyFlags & 0x1000L) != 0) {
                defaultBgColor = R.color.color_f9f9f9;
                defaultFontColor = R.color.black;
        } else {
                defaultBgColor = 0;
                defaultFontColor = 0;
        }
        OnClickListenerImpl clickProxyOnClickAndroidViewViewOnClickListener;
        // 0x1800 is full rebind or clickProxy. With a null proxy the buttons get a null listener;
        // otherwise the cached listener is reused with the new proxy.
        if ((dirtyFlags & 0x1800L) != 0 && clickProxy != null) {
                OnClickListenerImpl listener = this.mClickProxyOnClickAndroidViewViewOnClickListener;
                if (listener == null) {
                        listener = new OnClickListenerImpl();
                        this.mClickProxyOnClickAndroidViewViewOnClickListener = listener;
                }
                clickProxyOnClickAndroidViewViewOnClickListener = listener.setValue(clickProxy);
        } else {
                clickProxyOnClickAndroidViewViewOnClickListener = null;
        }
        if ((dirtyFlags & 0x1800L) != 0) {
                // Both buttons share one listener, so the proxy tells them apart by the clicked
                // View passed to onClick.
                CommonBindingAdapter.bindOnClick(this.leftButton, clickProxyOnClickAndroidViewViewOnClickListener);
                CommonBindingAdapter.bindOnClick(this.rightButton, clickProxyOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                WSCommonBindingAdapter.bindDefaultBgColor(this.mboundView6, defaultBgColor);
                WSCommonBindingAdapter.bindDefaultFontColor(this.mboundView6, defaultFontColor);
        }
        // 0x1200: full rebind or a new rankActivity, which becomes the placeholder view's click
        // callback.
        if ((dirtyFlags & 0x1200L) != 0) {
                WSCommonBindingAdapter.bindDefaultClickCallback(this.mboundView6, rankActivity);
        }
        if ((dirtyFlags & 0x10a8L) != 0) {
                WSCommonBindingAdapter.bindDefaultViewVisible(this.mboundView6, statesTabIndexValue, statesTitleValue);
        }
        // 0x1100: full rebind or a new activity, which is handed to the tab layout as its
        // listener.
        if ((dirtyFlags & 0x1100L) != 0) {
                NovelBindingAdapter.addTabSelectedListener(this.tabLayout, activity);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
                CommonBindingAdapter.setImageRes(this.imageView, statesPositionValue);
        }
        // 0x1400: full rebind or a new adapter.
        if ((dirtyFlags & 0x1400L) != 0) {
                this.viewPager.setAdapter(adapter);
        }
        // Runs after setAdapter in the same pass, so when both bits are set the pager already
        // holds the new adapter when the tabs are attached.
        if ((dirtyFlags & 0x1084L) != 0) {
                NovelBindingAdapter.attachRankCompleteTabs(this.viewPager, statesTabsValue);
        }
        // Passes the pageState value to setTouchSlop.
        if ((dirtyFlags & 0x1090L) != 0) {
                ViewPager2BindingAdapter.setTouchSlop(this.viewPager, statesCurrentItemValue);
        }
        // Rebinds the callback with the current listener and loading flag, both read above under
        // the same mask.
        if (pageCallbackChanged) {
                ViewPager2BindingAdapter.bindPageChangeCallback(this.viewPager, pageListener, statesLoadingValue);
        }
    }

    /**
     * Forwards clicks to a ClickProxy. setValue returns null for a null proxy, so a null proxy
     * leads to a null listener rather than this object.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public ClickProxy value;
        public OnClickListenerImpl setValue(ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever executeBindings installs this listener, because setValue
            // is reached only with a non-null proxy.
            this.value.onClick(arg0); 
        }
    }
}
