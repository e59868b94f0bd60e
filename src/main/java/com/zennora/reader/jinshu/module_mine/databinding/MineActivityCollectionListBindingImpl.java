/*
 * Binds the collection list screen's state to its views, tracking changes in a bit mask and
 * applying only the affected parts on each rebind. Setters for the states, the tab listener
 * handler and the adapter OR bits into mDirtyFlags and request a rebind. Change callbacks from the
 * two observed State fields, the tab list and the current tab, do the same. executeBindings takes
 * and clears the mask, re-reads and re-registers the State fields it needs, and pushes values to
 * the TabLayout and ViewPager2 through binding adapters. The constructor calls invalidateAll, so
 * the first pass applies everything.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.zennora.reader.jinshu.lib_common.view.ViewPager2Container;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.CollectionListActivity;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.bind.CollectionListViewPager2BindingAdapter;
import com.zennora.reader.jinshu.module_mine.bind.MineTabLayoutBindingAdapter;
import com.zennora.reader.jinshu.module_mine.data.bean.CollectionListTabBean;

import java.util.List;

public class MineActivityCollectionListBindingImpl extends MineActivityCollectionListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings: the title goes to slot 3, the back
     * button to 4 and the container to 5. Slot 0 is the root layout, and slots 1 and 2 hold the
     * tab layout and the pager.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback_title, 3);
        sViewsWithIds.put(R.id.button_back, 4);
        sViewsWithIds.put(R.id.viewPager2Container, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // variables
    public long mDirtyFlags = -1L;

    public MineActivityCollectionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up six views (array size 6) under root before delegating, so the other constructor
        // receives them by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MineActivityCollectionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count because two observable fields are tracked: id 0 for
        // states.tab and id 1 for states.currentTab, matching onFieldChange.
        super(bindingComponent, root, 2
                , (Button) bindings[4]
                , (TabLayout) bindings[1]
                , (TextView) bindings[3]
                , (ViewPager2) bindings[2]
                , (ViewPager2Container) bindings[5]
        );
        // Clears the tags on the tab layout and pager; the root layout gets "main_root", and
        // setRootTag links root to this binding.
        this.tabLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag("main_root");
        this.viewPager2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is the "everything" bit, and every mask tested in
                // executeBindings includes it, so it covers any earlier partial bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set, reading under the same lock the
        // setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its setter, with BR.vm feeding setStates. It returns false for
        // any other id, so callers learn the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setStates((CollectionListActivity.CollectionListActivityStates) variable);
        }
        else if (BR.tabLayoutListenerHandler == variableId) {
            setTabLayoutListenerHandler((CollectionListActivity.TabLayoutListenerHandler) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit (states 0x4, handler 0x8, adapter 0x10),
     * notifies observers of the property and schedules a rebind.
     */
    public void setStates(@Nullable CollectionListActivity.CollectionListActivityStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setTabLayoutListenerHandler(@Nullable CollectionListActivity.TabLayoutListenerHandler TabLayoutListenerHandler) {
        this.mTabLayoutListenerHandler = TabLayoutListenerHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tabLayoutListenerHandler);
        super.requestRebind();
    }
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateRegistration, and returns true only when
        // the change marked something dirty and so needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesTab((State<List<CollectionListTabBean>>) object, fieldId);
            case 1 :
                return onChangeStatesCurrentTab((State<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesTab(State<List<CollectionListTabBean>> StatesTab, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other fieldId returns false and leaves
        // the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesCurrentTab(State<Integer> StatesCurrentTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectionListActivity.CollectionListActivityStates states = mStates;
        List<CollectionListTabBean> statesTabGet = null;
        int javaLangStringValueOfStatesCurrentTabGet = 0;
        CollectionListActivity.TabLayoutListenerHandler tabLayoutListenerHandler = mTabLayoutListenerHandler;
        RecyclerView.Adapter adapter = mAdapter;
        Integer statesCurrentTabGet = null;

        // Bit layout: 0x1 tab changed, 0x2 currentTab changed, 0x4 states, 0x8 handler, 0x10
        // adapter, 0x20 all. 0x27 matches anything that affects the two State fields.
        if ((dirtyFlags & 0x27L) != 0) {
                if ((dirtyFlags & 0x25L) != 0) {
                    State<List<CollectionListTabBean>> statesTab = null;
                    if (states != null) {
                        // read states.tab
                        statesTab = states.tab;
                    }
                    // Moves observation id 0 to the current tab State, or drops it when states or
                    // its tab is null. This runs before get(), so later changes to this object
                    // call back into onFieldChange.
                    updateRegistration(0, statesTab);
                    if (statesTab != null) {
                        statesTabGet = (List<CollectionListTabBean>) statesTab.get();
                    }
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    State<Integer> statesCurrentTab = null;
                    if (states != null) {
                        // read states.currentTab
                        statesCurrentTab = states.currentTab;
                    }
                    updateRegistration(1, statesCurrentTab);
                    if (statesCurrentTab != null) {
                        statesCurrentTabGet = statesCurrentTab.get();
                    }
                        // read states.currentTab.get()
                        javaLangStringValueOfStatesCurrentTabGet = ViewDataBinding.safeUnbox(statesCurrentTabGet);
                }
        }
        // 0x28 means the handler changed or everything is dirty. A lone setAdapter (0x10) skips
        // this and runs only the setAdapter branch through 0x30.
        if ((dirtyFlags & 0x28L) != 0) {
            MineTabLayoutBindingAdapter.setTabSelectedListener(this.tabLayout, tabLayoutListenerHandler);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.viewPager2.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Runs with a null tab list when states or its tab is null, since statesTabGet starts
            // as null.
            CollectionListViewPager2BindingAdapter.setDiscoverTabs(this.viewPager2, statesTabGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Passes the current tab value, or 0 when it is absent.
            ViewPager2BindingAdapter.setTouchSlop(this.viewPager2, javaLangStringValueOfStatesCurrentTabGet);
        }
    }
}
