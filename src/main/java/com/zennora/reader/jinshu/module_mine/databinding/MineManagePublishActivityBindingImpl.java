/*
 * Binds the manage-publish layout to its variables. Each setter stores a value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits under the
 * lock, then updates only the views whose mask intersects them. The tabs ObservableField inside
 * the publish state is watched through registration slot 0, so a change to it reaches
 * onChangeState and marks bit 0x1 without any setter call. Bit 0x20 is set by invalidateAll and
 * belongs to every mask, forcing a full pass.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.bind.MineTabLayoutBindingAdapter;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineManagePublishActivity;
import com.zennora.reader.jinshu.module_mine.ui.adapter.MineTabViewPagerAdapter;

import java.util.List;

public class MineManagePublishActivityBindingImpl extends MineManagePublishActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the publish-idea text is looked up by its view id, into slot 4 of the five-slot
        // array that mapBindings fills; the other views land in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_publish_idea, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 (all bits set) so the first executeBindings updates every view. Bit layout: 0x1
     * tabs content, 0x2 activity, 0x4 publish state, 0x8 tab adapter, 0x10 click proxy, 0x20 full
     * invalidate.
     */
    public long mDirtyFlags = -1L;

    public MineManagePublishActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated view tree into a five-entry array before the main constructor casts
        // each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public MineManagePublishActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local observable slot, used by updateRegistration(0, ...) for the tabs field;
        // the array indices read here must match the slots mapBindings assigned.
        super(bindingComponent, root, 1,
                (ImageView) bindings[1],
                (TabLayout) bindings[2],
                (TextView) bindings[4],
                (ViewPager2) bindings[3]);
        // Tags are cleared on every mapped view except publishIdeaText, the one found through
        // sViewsWithIds.
        this.backImage.setTag(null);
        this.tabLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the views reflect the variables even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 32 is 0x20, a bit contained in every mask in
            // executeBindings, so the next pass refreshes all views.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter, a tabs change or invalidateAll has not been applied to
            // the views yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.adapter maps to the tab adapter here. An id not listed returns false, so the
        // caller knows it was ignored.
        if (BR.activity == variableId) {
            setActivity((MineManagePublishActivity) variable);
        } else if (BR.vm == variableId) {
            setPublishState((MineManagePublishActivity.MineManagePublishState) variable);
        } else if (BR.adapter == variableId) {
            setTabAdapter((MineTabViewPagerAdapter) variable);
        } else if (BR.click == variableId) {
            setClickProxy((ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable, the tabs field; any other slot falls
                // through and returns false, so no rebind is triggered.
                return onChangeState((State<List<String>>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeState(State<List<String>> state,
                                       int fieldId) {
        // Only a whole-object change (BR._all) marks the tabs dirty. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            // Returning true tells ViewDataBinding to schedule a rebind, and that pass sees bit
            // 0x1.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so a setter running during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineManagePublishActivity activity = mActivity;
        MineManagePublishActivity.MineManagePublishState publishState = mPublishState;
        List<String> publishStateTabsGet = null;
        ObservableField<List<String>> publishStateTabs = null;
        MineTabViewPagerAdapter tabAdapter = mTabAdapter;
        ClickProxy clickProxy = mClickProxy;
        View.OnClickListener clickProxyClickListener = null;

        // 0x25 is tabs change (0x1), publish state (0x4) and invalidate (0x20). After
        // setPublishState the flags are 0x4, and 0x4 & 0x25 = 0x4, so tabs are re-read while the
        // back button and adapter are left alone.
        if ((dirtyFlags & 0x25) != 0) {


            if (publishState != null) {
                publishStateTabs = publishState.tabs;
            }
            // Runs even when publishStateTabs is null, which drops the listener on any previous
            // tabs field. A new field gets a listener, so its later changes reach onChangeState.
            updateRegistration(0, publishStateTabs);


            if (publishStateTabs != null) {
                // A null publish state or null tabs field leaves publishStateTabsGet null, and
                // setTabs still receives that null.
                publishStateTabsGet = publishStateTabs.get();
            }
        }
        if ((dirtyFlags & 0x30) != 0) {
            if (clickProxy != null) {
                // A null click proxy yields a null listener, which bindOnClick receives as is.
                clickProxyClickListener = clickProxy.clickListener;
            }
        }

        if ((dirtyFlags & 0x30) != 0) {
            CommonBindingAdapter.bindOnClick(this.backImage, clickProxyClickListener);
        }
        if ((dirtyFlags & 0x22) != 0) {
            // Runs when the activity changes (0x2) or on invalidate; a null activity is passed
            // through unchanged.
            MineTabLayoutBindingAdapter.setTabSelectedListener(this.tabLayout, activity);
        }
        if ((dirtyFlags & 0x28) != 0) {
            // 0x28 is adapter set (0x8) or invalidate; a null adapter is handed to ViewPager2 as
            // is.
            this.viewPager.setAdapter(tabAdapter);
        }
        if ((dirtyFlags & 0x25) != 0) {
            // Placed after setAdapter, so on a pass where both the adapter and the tabs are dirty,
            // the pager already has its new adapter when setTabs runs.
            MineTabLayoutBindingAdapter.setTabs(this.viewPager, publishStateTabsGet);
        }
    }

    /**
     * Stores the activity, marks bit 0x2, notifies listeners of BR.activity on this binding, and
     * schedules a rebind. The view work itself happens later in executeBindings.
     */
    public void setActivity(@Nullable MineManagePublishActivity Activity) {
        mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    public void setPublishState(@Nullable MineManagePublishActivity.MineManagePublishState PublishState) {
        this.mPublishState = PublishState;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read publishState.tabs and move the slot-0
            // registration to the new state's field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setTabAdapter(@Nullable MineTabViewPagerAdapter tabAdapter) {
        this.mTabAdapter = tabAdapter;
        synchronized (this) {
            // Bit 0x8 triggers only the viewPager.setAdapter step.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            // Bit 0x10 triggers only the back-image click binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

}
