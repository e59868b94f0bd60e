/*
 * Binds the mine screen's layout to six variables: a page-change listener, the activity, a states
 * holder with four observable State values, a pager adapter and a click proxy. The State values
 * drive the pager, the tabs and the name text. Each setter or State change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * instance lock and updates only the views whose masks intersect them. Re-reading a State also
 * re-registers it through updateRegistration, so its later changes come back through onFieldChange
 * under local ids 0 to 3. The constructor ends with invalidateAll so that the first pass binds
 * every view.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.bind.WSCommonBindingAdapter;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.ui.activity.MineActivity;

import java.util.List;

public class WsActivityMineBindingImpl extends WsActivityMineBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ws_mine_frame_head_bar, 7);
        sViewsWithIds.put(R.id.ws_mine_frame_avatar, 8);
        sViewsWithIds.put(R.id.ws_mine_iv_avatar, 9);
        sViewsWithIds.put(R.id.ws_mine_tv_tips, 10);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public WsActivityMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, which is the highest index read in the other constructor
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public WsActivityMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the number of observable local fields, matching ids 0 to 3 in onFieldChange;
        // each cast must match the view type at its slot or a ClassCastException is thrown.
        super(bindingComponent, root, 4
            , (ViewPager2) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TabLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find these views, before setRootTag
        // links this binding to the root view.
        this.viewPager.setTag(null);
        this.settingsLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vipImage.setTag(null);
        this.settingsImage.setTag(null);
        this.tabLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Marks a full invalidation so that the first executeBindings pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them: every mask tested in executeBindings
                // includes 0x400, so this one bit reruns all bindings.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-invalidation bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that this layout does not use that
        // variable; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.pageListener == variableId) {
            setPageListener((MineActivity.OnPageChangeCallbackListener) variable);
        }
        else if (BR.tlListener == variableId) {
            // The tlListener variable is stored as the activity, which feeds only the tab-selected
            // listener binding.
            setActivity((MineActivity) variable);
        }
        else if (BR.vm == variableId) {
            setStates((MineActivity.MineActivityStates) variable);
        }
        else if (BR.userId == variableId) {
            setTips((String) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageListener(@Nullable MineActivity.OnPageChangeCallbackListener PageListener) {
        // Bit 0x10 is part of visibleFlags, so a new listener reruns bindPageChangeCallback with
        // the current visible value.
        this.mPageListener = PageListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pageListener);
        super.requestRebind();
    }
    public void setActivity(@Nullable MineActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tlListener);
        super.requestRebind();
    }
    public void setStates(@Nullable MineActivity.MineActivityStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setTips(@Nullable String tips) {
        this.mTitle = tips;
    }
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        // Bit 0x100, tested together with 0x400 as mask 0x500, reinstalls the pager adapter.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        // Bit 0x200 together with the full-invalidation bit forms clickProxyFlags (0x600), which
        // rebinds all three clickable views.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 visible, 1 tabs, 2
        // userName, 3 pageLimit. Any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onStateBooleanChanged((State<Boolean>) object, fieldId);
            case 1 :
                return onStateListChanged((State<List<MainTabBean>>) object, fieldId);
            case 2 :
                return onStateStringChanged((State<String>) object, fieldId);
            case 3 :
                return onStateIntegerChanged((State<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-value change, sets bit 0x1. That bit is in visibleFlags, so the
     * page-change callback binding reruns; other ids return false.
     */
    public final boolean onStateBooleanChanged(State<Boolean> States, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 matches only mask 0x442, so a tab list change reruns only bindTabLayout.
     */
    public final boolean onStateListChanged(State<List<MainTabBean>> States, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 matches only mask 0x444. For example, a new userName gives dirtyFlags 0x4, which
     * updates nameText and leaves the pager, tabs and clicks untouched.
     */
    public final boolean onStateStringChanged(State<String> States, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 matches only mask 0x448, so only the offscreen page limit is rebound.
     */
    public final boolean onStateIntegerChanged(State<Integer> States, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter or State change that
            // runs during this pass sets fresh bits and gets its own later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every binding in this pass sees the same
        // objects.
        MineActivity.OnPageChangeCallbackListener pageListener = mPageListener;
        MineActivity activity = mActivity;
        MineActivity.MineActivityStates states = mStates;
        RecyclerView.Adapter adapter = mAdapter;
        ClickProxy clickProxy = mClickProxy;
        // The bits are visible State 0x1, page listener 0x10, states 0x40 and full 0x400. For
        // example, setPageListener alone leaves dirtyFlags at 0x10, so visibleFlags is 0x10 and
        // the callback is rebound, while 0x10 & 0x442 is 0 and the tabs are skipped.
        long visibleFlags = dirtyFlags & 0x451L;
        // Set only by a new activity (0x20) or a full invalidation.
        long activityFlags = dirtyFlags & 0x420L;
        boolean stateVisibleGet;
        List<MainTabBean> statesTabsGet;
        int statesPageLimitGet;
        String statesUserNameGet;

        // 0x45f covers bits 0x1 to 0x10, the states bit 0x40 and the full bit. When none of them
        // is set, all four values keep their defaults and no block that reads them runs.
        if ((dirtyFlags & 0x45fL) != 0) {
            if (visibleFlags != 0) {
                State<Boolean> statesVisible = null;
                if (states != null) {
                    // read states.visible
                    statesVisible = states.visible;
                }
                // Registers the current visible State under id 0, or null when there is none,
                // which drops any earlier registration, so that its later changes reach
                // onStateBooleanChanged.
                updateRegistration(0, statesVisible);
                // safeUnbox turns a missing holder or a null value into false.
                stateVisibleGet = ViewDataBinding.safeUnbox(statesVisible != null ? statesVisible.get() : null);
            } else {
                stateVisibleGet = false;
            }
            if ((dirtyFlags & 0x442L) != 0) {
                State<List<MainTabBean>> StatesTabs = null;
                if (states != null) {
                    // read states.tabs
                    StatesTabs = states.tabs;
                }
                updateRegistration(1, StatesTabs);
                if (StatesTabs != null) {
                    statesTabsGet = StatesTabs.get();
                } else {
                    statesTabsGet = null;
                }
            } else {
                statesTabsGet = null;
            }
            if ((dirtyFlags & 0x444L) != 0) {
                State<String> StatesUserName = null;
                if (states != null) {
                    // read states.userName
                    StatesUserName = states.userName;
                }
                updateRegistration(2, StatesUserName);
                if (StatesUserName != null) {
                    statesUserNameGet = StatesUserName.get();
                } else {
                    statesUserNameGet = null;
                }
            } else {
                statesUserNameGet = null;
            }
            if ((dirtyFlags & 0x448L) != 0) {
                State<Integer> StatesPageLimit = null;
                if (states != null) {
                    // read states.pageLimit
                    StatesPageLimit = states.pageLimit;
                }
                updateRegistration(3, StatesPageLimit);
                // A missing pageLimit State or a null value becomes 0 through safeUnbox.
                statesPageLimitGet = ViewDataBinding.safeUnbox(StatesPageLimit != null ? StatesPageLimit.get() : null);
            } else {
                statesPageLimitGet = 0;
            }
        } else {
            statesUserNameGet = null;
            stateVisibleGet = false;
            statesPageLimitGet = 0;
            statesTabsGet = null;
        }
        long clickProxyFlags = dirtyFlags & 0x600L;
        if ((dirtyFlags & 0x500L) != 0) {
            this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            // Passes the pager and the tab list; the list is null when states or its tabs value is
            // null.
            WSCommonBindingAdapter.bindTabLayout(this.viewPager, statesTabsGet);
        }
        if ((dirtyFlags & 0x448L) != 0) {
            ViewPager2BindingAdapter.bindOffscreenPageLimit(this.viewPager, statesPageLimitGet);
        }
        if (visibleFlags != 0) {
            // Both the listener and the visible flag are passed, because a change in either one
            // sets a bit in visibleFlags.
            ViewPager2BindingAdapter.bindPageChangeCallback(this.viewPager, pageListener, stateVisibleGet);
        }
        if (clickProxyFlags != 0) {
            // The three views share one click proxy and are always rebound together.
            CommonBindingAdapter.bindOnClick(this.settingsLayout, clickProxy);
            CommonBindingAdapter.bindOnClick(this.vipImage, clickProxy);
            CommonBindingAdapter.bindOnClick(this.settingsImage, clickProxy);
        }
        if (activityFlags != 0) {
            // Uses the WSCommonBindingAdapter from lib_ui, not the one imported from this module's
            // bind package.
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindTabSelectedListener(this.tabLayout, activity);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, statesUserNameGet);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x400.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
