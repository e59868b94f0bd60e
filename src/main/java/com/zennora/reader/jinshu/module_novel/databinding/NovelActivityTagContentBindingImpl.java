/*
 * Binds the tag-content activity layout. A states object, a FragmentStateAdapter, the activity and
 * a ClickProxy are pushed into a ViewPager2, a TabLayout and two ImageViews. Each setter stores
 * its variable, sets one bit in mDirtyFlags and requests a rebind, and the two observable fields
 * inside the states object set their own bits through onFieldChange. executeBindings takes and
 * clears the bits under the object lock, then reruns only the view updates whose masks overlap
 * them, always in the order pager adapter, tab labels, current page, click handlers, tab listener.
 * invalidateAll sets bit 0x40, which every mask contains, so it forces a full pass.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.activity.NovelTagContentActivity;
import com.zennora.reader.jinshu.module_novel.adapter.ClassifyPageViewPager2BindingAdapter;
import com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;

import java.util.List;

public class NovelActivityTagContentBindingImpl extends NovelActivityTagContentBinding {

    /**
     * No included layouts and no views located by id alone, so mapBindings finds all five views
     * through their binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit layout: 0x1 states.selectedIndex, 0x2 states.tags, 0x4 states, 0x8 adapter, 0x10
     * activity, 0x20 clickProxy, 0x40 full invalidation. The initial -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * mapBindings walks the root and fills a five-slot array (indexes 0 to 4), which the array
     * constructor below unpacks.
     */
    public NovelActivityTagContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 0 is the selected-index field. Only a whole-object change (BR._all) marks bit 0x1
     * dirty; other field ids report no change.
     */
    public final boolean onChangeTabIndexState(State<Integer> TabIndexState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1, registered to states.tags. Only a whole-object change (BR._all) marks bit 0x2
     * dirty, which later reruns the tab attachment.
     */
    public final boolean onChangeItemsState(State<List<NovelTagListBean.OptionsDTO.ItemsDTO>> ItemsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 makes the next pass rerun only viewPager.setAdapter (mask 0x48). The change is
     * reported under BR.ITEM_BINDING, the same id setVariable routes to this setter.
     */
    public void setAdapter(@Nullable FragmentStateAdapter Newadapter) {
        this.mAdapter = Newadapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ITEM_BINDING);
        super.requestRebind();
    }

    /**
     * Bit 0x20 reruns only the click binding of both buttons (mask 0x60).
     */
    public void setClickProxy(@Nullable ClickProxy Newclick) {
        this.mClickProxy = Newclick;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A setter or field change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        NovelTagContentActivity.NovelTagContentStates states = this.mStates;
        FragmentStateAdapter adapter = this.mAdapter;
        NovelTagContentActivity activity = this.mActivity;
        ClickProxy clickProxy = this.mClickProxy;
        // These defaults are only left in place when the matching block below is skipped, and then
        // the view call that would use them is skipped too.
        int statesSelectedIndexGet = 0;
        List statesTagsGet = null;
        // 0x47 is either field bit, the states bit or full invalidation. After setAdapter alone
        // (0x8) the states object is not read at all.
        if ((dirtyFlags & 0x47L) != 0L) {
            if ((dirtyFlags & 0x45L) != 0L) {
                ObservableField statesSelectedIndex;
                if (states != null) {
                    statesSelectedIndex = states.selectedIndex;
                } else {
                    statesSelectedIndex = null;
                }
                // Moves the listener for local field 0 onto the current selectedIndex field and
                // drops the old one. With null states this unregisters, and safeUnbox turns the
                // missing value into 0.
                updateRegistration(0, statesSelectedIndex);
                statesSelectedIndexGet = ViewDataBinding.safeUnbox(
                        statesSelectedIndex != null ? (Integer) statesSelectedIndex.get() : null);
            }
            if ((dirtyFlags & 0x46L) != 0L) {
                ObservableField statesTags;
                if (states != null) {
                    statesTags = states.tags;
                } else {
                    statesTags = null;
                }
                // Same for local field 1. If states or its tags field is null, statesTagsGet stays
                // null and that null is what the tab binder receives.
                updateRegistration(1, statesTags);
                if (statesTags != null) {
                    statesTagsGet = (List) statesTags.get();
                }
            }
        }
        // Example: setStates alone gives 0x4. That matches 0x45 and 0x46 but not 0x48, 0x60 or
        // 0x50, so the tabs and the current item are rebound while the adapter, clicks and tab
        // listener are left alone.
        if ((dirtyFlags & 0x48L) != 0L) {
            this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x46L) != 0L) {
            NovelBindingAdapter.attachNovelContentTabs(this.viewPager, statesTagsGet);
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            // The third argument is plain false, unboxed from Boolean.FALSE.
            NovelBindingAdapter.setCurrentItemWithScroll(this.viewPager, statesSelectedIndexGet,
                    ViewDataBinding.safeUnbox(Boolean.FALSE));
        }
        // One ClickProxy serves both buttons, and it is rebound on a proxy change or a full pass.
        if ((dirtyFlags & 0x60L) != 0L) {
            CommonBindingAdapter.bindOnClick(this.backButton, clickProxy);
            CommonBindingAdapter.bindOnClick(this.closeButton, clickProxy);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            ClassifyPageViewPager2BindingAdapter.setTabSelectedListener(tabLayout, activity);
        }
    }

    /**
     * Bit 0x10 reruns only the tab-selected listener binding (mask 0x50), with the activity as the
     * listener argument.
     */
    public void setActivity(@Nullable NovelTagContentActivity Newactivity) {
        this.mActivity = Newactivity;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.PAGE);
        super.requestRebind();
    }

    /**
     * Bit 0x4 hits both field masks, so both fields are reread and their listeners move to the new
     * object's fields.
     */
    public void setStates(@Nullable NovelTagContentActivity.NovelTagContentStates Newstates) {
        this.mStates = Newstates;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, i.e. from a setter, field change or invalidation until
        // executeBindings clears them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x40 alone overlaps every mask in executeBindings, so the next
        // pass redoes everything.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local slot (0 selectedIndex, 1 tags). A true return tells
        // ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTabIndexState((State<Integer>) object, fieldId);
            case 1:
                return onChangeItemsState((State<List<NovelTagListBean.OptionsDTO.ItemsDTO>>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Known ids go to the typed setters, and a value of the wrong type fails at the cast. Any
        // other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((NovelTagContentActivity.NovelTagContentStates) variable);
        }
        else if (BR.ITEM_BINDING == variableId) {
            setAdapter((FragmentStateAdapter) variable);
        }
        else if (BR.PAGE == variableId) {
            setActivity((NovelTagContentActivity) variable);
        }
        else if (BR.VIEW_MODEL == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public NovelActivityTagContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots match local fields 0 and 1. Slots 1, 3 and 2 are handed to the
        // parent as its two ImageView and TabLayout arguments.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TabLayout) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers mapBindings used to find each view.
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager2) bindings[4];
        this.viewPager.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.tabLayout.setTag(null);
        // Registers this binding on the root, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }
}
