/*
 * Binds the classify fragment layout. A states object, a tab-listener handler, the fragment and a
 * RecyclerView.Adapter drive a TabLayout, a ViewPager2 and a WsDefaultView placeholder. Setters
 * and the four observable fields inside states each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and reads only the fields whose masks
 * are hit. It then updates views in a fixed order: tab listener, placeholder colors, placeholder
 * click callback, placeholder visibility, pager adapter, channel tabs, current page.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.ClassifyPageViewPager2BindingAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean;
import com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment;

import java.util.List;

public class NovelClassifyFragmentBindingImpl extends NovelClassifyFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit layout: 0x1 states.emptyType, 0x2 states.pageIndex, 0x4 states.channels, 0x8
     * states.loading, 0x10 states, 0x20 tab-listener handler, 0x40 fragment, 0x80 adapter, 0x100
     * full invalidation. The initial -1 sets every bit until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final WsDefaultView defaultView;

    public NovelClassifyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 2, registered to states.channels. A BR._all change marks 0x4, which reruns the
     * channel tabs.
     */
    public final boolean onChangeChannelsState(State<List<ChannelBean>> ChannelsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3, registered to states.loading. A BR._all change marks 0x8, which reruns
     * placeholder visibility.
     */
    public final boolean onChangeVisibleState(State<Boolean> VisibleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0, which executeBindings registers to states.emptyType. A BR._all change marks
     * 0x1, which also reruns placeholder visibility.
     */
    public final boolean onChangeSelectedIndexState(State<Integer> SelectedIndexState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1, registered to states.pageIndex. A BR._all change marks 0x2, which reruns the
     * current-item binding.
     */
    public final boolean onChangePageIndexState(State<Integer> PageIndexState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        NovelClassifyFragment.NovelClassifyStates states = this.states;
        NovelClassifyFragment.TabLayoutListenerHandler event = this.tabLayoutListenerHandler;
        NovelClassifyFragment fragment = this.fragment;
        RecyclerView.Adapter adapter = this.adapter;
        // Isolates bit 0x100, so the placeholder colors are applied only on a full pass. The
        // values are the resource ids R.color.white and R.color.black, and the zeros in the other
        // branch are never used.
        long colorFlags = 0x100L & dirtyFlags;
        int whiteColor;
        int blackColor;
        if (colorFlags != 0L) {
            whiteColor = R.color.white;
            blackColor = R.color.black;
        } else {
            whiteColor = 0;
            blackColor = 0;
        }
        List statesChannelsGet = null;
        int statesPageIndexGet;
        int statesSelectedIndexGet;
        boolean statesVisibleGet;
        // 0x11f covers every bit that involves states. When it misses, all four values take
        // defaults and each view call that would use them is skipped as well.
        if ((dirtyFlags & 0x11fL) != 0L) {
            // emptyType and loading are read together because the visibility binder takes both.
            // Example: loading changes, onChangeVisibleState sets 0x8, which hits 0x11f and 0x119
            // but not 0x112 or 0x114, so only visibility is rebound.
            if ((dirtyFlags & 0x119L) != 0L) {
                ObservableField statesSelectedIndex;
                ObservableField statesVisible;
                if (states != null) {
                    statesSelectedIndex = states.emptyType;
                    statesVisible = states.loading;
                } else {
                    statesSelectedIndex = null;
                    statesVisible = null;
                }
                // Moves slots 0 and 3 onto the current fields, unregistering when states is null.
                // safeUnbox then yields 0 and false for missing values.
                updateRegistration(0, statesSelectedIndex);
                updateRegistration(3, statesVisible);
                Integer selectedIndexValue = statesSelectedIndex != null ? (Integer) statesSelectedIndex.get() : null;
                Boolean visibleValue = statesVisible != null ? (Boolean) statesVisible.get() : null;
                statesSelectedIndexGet = ViewDataBinding.safeUnbox(selectedIndexValue);
                statesVisibleGet = ViewDataBinding.safeUnbox(visibleValue);
            } else {
                statesSelectedIndexGet = 0;
                statesVisibleGet = false;
            }
            if ((dirtyFlags & 0x112L) != 0L) {
                ObservableField statesPageIndex;
                if (states != null) {
                    statesPageIndex = states.pageIndex;
                } else {
                    statesPageIndex = null;
                }
                // Slot 1 follows pageIndex. A null field unboxes to page 0.
                updateRegistration(1, statesPageIndex);
                statesPageIndexGet = ViewDataBinding.safeUnbox(
                        statesPageIndex != null ? (Integer) statesPageIndex.get() : null);
            } else {
                statesPageIndexGet = 0;
            }
            if ((dirtyFlags & 0x114L) != 0L) {
                ObservableField statesChannels;
                if (states != null) {
                    statesChannels = states.channels;
                } else {
                    statesChannels = null;
                }
                // Slot 2 follows channels. The list stays null when states or the field is null.
                updateRegistration(2, statesChannels);
                if (statesChannels != null) {
                    statesChannelsGet = (List) statesChannels.get();
                }
            }
        } else {
            statesChannelsGet = null;
            statesSelectedIndexGet = 0;
            statesPageIndexGet = 0;
            statesVisibleGet = false;
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            // Rebound when the handler changes (0x20) or on a full pass.
            ClassifyPageViewPager2BindingAdapter.setTabSelectedListener(this.tabLayout, event);
        }
        if (colorFlags != 0L) {
            WSCommonBindingAdapter.bindDefaultBgColor(this.defaultView, whiteColor);
            WSCommonBindingAdapter.bindDefaultFontColor(this.defaultView, blackColor);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            // The fragment itself is passed as the placeholder's click callback.
            WSCommonBindingAdapter.bindDefaultClickCallback(this.defaultView, fragment);
        }
        if ((dirtyFlags & 0x119L) != 0L) {
            WSCommonBindingAdapter.bindDefaultViewVisible(this.defaultView, statesVisibleGet, statesSelectedIndexGet);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            // Rebound on an adapter change (0x80) or a full pass.
            this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x114L) != 0L) {
            // The channel list may be null here if states or its channels field is null.
            ClassifyPageViewPager2BindingAdapter.bindChannelTabs(this.viewPager, statesChannelsGet);
        }
        if ((dirtyFlags & 0x112L) != 0L) {
            // The third argument is false, and the page index is 0 when unavailable.
            ViewPager2BindingAdapter.bindCurrentItem(this.viewPager, statesPageIndexGet, false);
        }
    }

    /**
     * Bit 0x80 reruns only viewPager.setAdapter. The change is reported under BR.ITEM_BINDING.
     */
    public void setAdapter(@Nullable RecyclerView.Adapter Newadapter) {
        this.adapter = Newadapter;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.ITEM_BINDING);
        super.requestRebind();
    }

    /**
     * Bit 0x40 reruns only the placeholder click callback.
     */
    public void setFragment(@Nullable NovelClassifyFragment Newfragment) {
        this.fragment = Newfragment;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.PAGE);
        super.requestRebind();
    }

    /**
     * Bit 0x20 reruns only the tab-selected listener binding. The change is reported under
     * BR.tabListener.
     */
    public void setTabLayoutListenerHandler(@Nullable NovelClassifyFragment.TabLayoutListenerHandler Newevent) {
        this.tabLayoutListenerHandler = Newevent;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tabListener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 hits all three field masks, so every field is reread and the registrations move to
     * the new object's fields.
     */
    public void setStates(@Nullable NovelClassifyFragment.NovelClassifyStates Newstates) {
        this.states = Newstates;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x100 alone overlaps every mask and also enables the color
        // step.
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local slot: 0 emptyType, 1 pageIndex, 2 channels, 3 loading. A true return
        // makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedIndexState((State<Integer>) object, fieldId);
            case 1:
                return onChangePageIndexState((State<Integer>) object, fieldId);
            case 2:
                return onChangeChannelsState((State<List<ChannelBean>>) object, fieldId);
            case 3:
                return onChangeVisibleState((State<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the four listed returns false without touching state.
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((NovelClassifyFragment.NovelClassifyStates) variable);
        }
        else if (BR.tabListener == variableId) {
            setTabLayoutListenerHandler((NovelClassifyFragment.TabLayoutListenerHandler) variable);
        }
        else if (BR.PAGE == variableId) {
            setFragment((NovelClassifyFragment) variable);
        }
        else if (BR.ITEM_BINDING == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public NovelClassifyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings filled four slots: 0 root, 1 tabLayout, 2 viewPager, 3 defaultView. The
        // observable-slot count of 4 matches local fields 0 to 3.
        super(bindingComponent, root, 4
            , (TabLayout) bindings[1]
            , (ViewPager2) bindings[2]
            );
        // Clearing tags removes the binding markers used to locate each view.
        this.tabLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.defaultView = (WsDefaultView) bindings[3];
        this.defaultView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }
}
