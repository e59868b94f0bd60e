/*
 * Binds the mine page layout to five variables and to eleven observable State fields of the page
 * states object, turning their values into visibilities, text, images, pager settings and
 * listeners, and drives an included VIP privilege layout. Setters and State change callbacks OR
 * bits into the shared mDirtyFlags under the object's lock and then request a rebind.
 * executeBindings later takes and clears those bits and redoes only the view updates whose mask
 * overlaps them. Bit 0x10000, set by invalidateAll, is part of every mask, so a full invalidation
 * refreshes every view. The included binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed alongside this one.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.bind.WSCommonBindingAdapter;
import com.zennora.reader.wangshu.data.bean.MainTabBean;

import java.util.List;

public class WsFragmentMineBindingImpl extends WsFragmentMineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include: the view at binding index 10 (headerLayout) hosts
        // js_layout_vip_privilege, and that layout's binding is stored in slot 15 of the 16-slot
        // bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(10, 
            new String[] {"js_layout_vip_privilege"},
            new int[] {15},
            new int[] {com.zennora.reader.wangshu.R.layout.js_layout_vip_privilege});
        // No extra id-to-slot mappings are given, so mapBindings fills slots only from the
        // layout's binding tags and the include table above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @Nullable
    public final JsLayoutVipPrivilegeBinding vipPrivilegeBinding;
    @NonNull
    public final android.widget.RelativeLayout bannerLayout;
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView nicknameView;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView titleTextView;

    /**
     * Maps the inflated tree into 16 slots before delegating: indices 0 to 14 are views and index
     * 15 is the included binding.
     */
    public WsFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public WsFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 11 as the local field count, one per observed State and matching ids 0 to 10 in
        // onFieldChange, and hands the superclass the nine views it keeps as fields.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Each tagged view has its tag cleared once mapBindings has used it to find the view.
        this.linearContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[10];
        this.headerLayout.setTag(null);
        // Slot 15 holds a binding, not a view; setContainedBinding registers it as contained so
        // that its rebind requests go through this binding.
        this.vipPrivilegeBinding = (JsLayoutVipPrivilegeBinding) bindings[15];
        setContainedBinding(this.vipPrivilegeBinding);
        this.bannerLayout = (android.widget.RelativeLayout) bindings[11];
        this.bannerLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[4];
        this.avatarView.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[8];
        this.nicknameView.setTag(null);
        this.titleTextView = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[9];
        this.titleTextView.setTag(null);
        this.viewPager.setTag(null);
        this.firstTextView.setTag(null);
        this.secondImageView.setTag(null);
        this.firstImageView.setTag(null);
        this.tabLayout.setTag(null);
        this.cardView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts with every update pending, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 is the full-refresh bit and appears in every mask in executeBindings.
                // Assigning rather than OR-ing also replaces the all-ones initial value of the
                // field.
                mDirtyFlags = 0x10000L;
        }
        // Forwarded so the included layout also rebinds completely.
        vipPrivilegeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads this binding's own bits under the same lock the setters use, then falls back to
        // asking the included binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vipPrivilegeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to its setter: BR.vm sets the states object and BR.tlListener sets the
        // fragment. An unknown id leaves the binding untouched and returns false, so the caller
        // can tell this layout has no such variable.
        boolean variableSet = true;
        if (BR.pageListener == variableId) {
            setPageListener((com.zennora.reader.wangshu.ui.fragment.MineFragment.OnPageChangeCallbackListener) variable);
        }
        else if (BR.vm == variableId) {
            setStates((com.zennora.reader.wangshu.ui.fragment.MineFragment.MineFragmentStates) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.tlListener == variableId) {
            setFragment((com.zennora.reader.wangshu.ui.fragment.MineFragment) variable);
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
    public void setPageListener(@Nullable com.zennora.reader.wangshu.ui.fragment.MineFragment.OnPageChangeCallbackListener PageListener) {
        // The reference is stored outside the lock and only the dirty bit is written under it.
        // executeBindings reads the field after taking the bits, so it sees this value on the pass
        // that handles the bit.
        this.mPageListener = PageListener;
        synchronized(this) {
            // Bit 0x800 is in only the page-callback mask 0x11801, so a new listener rebinds just
            // the page-change callback.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.pageListener);
        super.requestRebind();
    }
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.MineFragment.MineFragmentStates States) {
        this.mMineStates = States;
        synchronized(this) {
            // 0x1000 is part of every State mask, so replacing the states object re-reads all
            // eleven States and moves each observer to the new object's State.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x2000 reaches only the viewPager adapter update.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.MineFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x4000 reaches only the tabLayout listener update.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.tlListener);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x8000 reaches only the click binding of the five clickable views.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner as this one.
        vipPrivilegeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered State notifies. localFieldId is the id given to
        // updateRegistration in executeBindings, so case n marks bit 1 shifted left by n. Ids
        // outside 0 to 10 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMineStatesLoginStateIsLogin((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMineStatesNicknameTitle((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMineStatesTabs((com.kunminx.architecture.ui.page.State<java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean>>) object, fieldId);
            case 3 :
                return onChangeMineStatesAvatar((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMineStatesVipManager((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMineStatesSecondImageView((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMineStatesVipEntryView((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeMineStatesSecondTextView((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMineStatesNicknameView((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeMineStatesTabLayout((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeMineStatesTabCount((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0 is states.showTabs, and its bit 0x1 reruns only the page-change callback
     * binding. Only a whole-object change (BR._all) marks the bit; any other property id returns
     * false, so no rebind follows.
     */
    public final boolean onChangeMineStatesLoginStateIsLogin(com.kunminx.architecture.ui.page.State<java.lang.Boolean> MineStatesLoginStateIsLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 is states.nickname, and bit 0x2 resets nicknameView's text.
     */
    public final boolean onChangeMineStatesNicknameTitle(com.kunminx.architecture.ui.page.State<java.lang.String> MineStatesNicknameTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 is states.tabs, and bit 0x4 reruns bindMineTabLayout on viewPager.
     */
    public final boolean onChangeMineStatesTabs(com.kunminx.architecture.ui.page.State<java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean>> MineStatesTabs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 is states.avatar, and bit 0x8 reloads the avatar image and swaps the visibility of
     * avatarView and firstImageView.
     */
    public final boolean onChangeMineStatesAvatar(com.kunminx.architecture.ui.page.State<java.lang.String> MineStatesAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 is states.showAvatarEdit, and bit 0x10 drives firstTextView's visibility through
     * CommonBindingAdapter.setVisible.
     */
    public final boolean onChangeMineStatesVipManager(com.kunminx.architecture.ui.page.State<java.lang.Boolean> MineStatesVipManager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 is states.vipStatusText, and bit 0x20 sets thirdTextView's text.
     */
    public final boolean onChangeMineStatesSecondImageView(com.kunminx.architecture.ui.page.State<java.lang.String> MineStatesSecondImageView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6 is states.loggedIn, and bit 0x40 toggles nicknameView and titleTextView and
     * firstTextView's selected state.
     */
    public final boolean onChangeMineStatesVipEntryView(com.kunminx.architecture.ui.page.State<java.lang.Boolean> MineStatesVipEntryView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 is states.vipEntryVisible, and bit 0x80 shows or hides cardView.
     */
    public final boolean onChangeMineStatesSecondTextView(com.kunminx.architecture.ui.page.State<java.lang.Boolean> MineStatesSecondTextView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8 is states.tipText, and bit 0x100 sets secondTextView's text.
     */
    public final boolean onChangeMineStatesNicknameView(com.kunminx.architecture.ui.page.State<java.lang.String> MineStatesNicknameView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 is states.vipActive, and bit 0x200 swaps headerLayout and bannerLayout.
     */
    public final boolean onChangeMineStatesTabLayout(com.kunminx.architecture.ui.page.State<java.lang.Boolean> MineStatesTabLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 is states.tabCount, and bit 0x400 sets viewPager's current item.
     */
    public final boolean onChangeMineStatesTabCount(com.kunminx.architecture.ui.page.State<java.lang.Integer> MineStatesTabCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A change that arrives while views
        // are updating sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once here. A setter that runs later in the pass has already set
        // its bit, so it is picked up on the next pass.
        com.zennora.reader.wangshu.ui.fragment.MineFragment.OnPageChangeCallbackListener pageListener = mPageListener;
        com.zennora.reader.wangshu.ui.fragment.MineFragment.MineFragmentStates states = mMineStates;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.zennora.reader.wangshu.ui.fragment.MineFragment fragment = mFragment;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        // Page-callback mask: full refresh, a new states object, a new page listener, or a
        // showTabs change.
        long pageCallbackDirty = dirtyFlags & 0x11801L;
        int avatarVisibility;
        int nicknameVisibility;
        List<MainTabBean> mineStatesTabs;
        String mineStatesAvatar;
        int vipViewVisibility;
        Boolean mineStatesVipManager;
        String mineStatesSecondImageView;
        boolean mineStatesVipEntryView;
        int titleVisibility;
        String mineStatesNicknameView;
        int headerVisibility;
        int vipIndicatorVisibility;
        String mineStatesNicknameTitle;
        int mineStatesTabCount;
        int bannerVisibility;
        boolean mineStatesLoginStateIsLogin;
        // 0x11fff covers the full-refresh bit, the states and page-listener bits and all eleven
        // State bits. When none is set, the State-derived locals get defaults. These defaults are
        // never applied to views, because every update that reads them is guarded by a mask inside
        // 0x11fff.
        if ((dirtyFlags & 0x11fffL) != 0) {
            if (pageCallbackDirty != 0) {
                // A null states object yields a null State, and updateRegistration then drops the
                // observer for field 0. safeUnbox turns a missing value into false.
                State<Boolean> loginStateIsLoginState = (states != null) ? states.showTabs : null;
                updateRegistration(0, loginStateIsLoginState);
                mineStatesLoginStateIsLogin = ViewDataBinding.safeUnbox(loginStateIsLoginState != null ? loginStateIsLoginState.get() : null);
            } else {
                mineStatesLoginStateIsLogin = false;
            }
            if ((dirtyFlags & 0x11002L) != 0) {
                State<String> nicknameTitleState = (states != null) ? states.nickname : null;
                updateRegistration(1, nicknameTitleState);
                mineStatesNicknameTitle = (nicknameTitleState != null) ? nicknameTitleState.get() : null;
            } else {
                mineStatesNicknameTitle = null;
            }
            if ((dirtyFlags & 0x11004L) != 0) {
                State<List<MainTabBean>> tabsState = (states != null) ? states.tabs : null;
                updateRegistration(2, tabsState);
                mineStatesTabs = (tabsState != null) ? tabsState.get() : null;
            } else {
                mineStatesTabs = null;
            }
            long avatarDirty = dirtyFlags & 0x11008L;
            if (avatarDirty != 0) {
                State<String> avatarState = (states != null) ? states.avatar : null;
                updateRegistration(3, avatarState);
                mineStatesAvatar = (avatarState != null) ? avatarState.get() : null;
                boolean avatarEmpty = StringUtils.isEmpty(mineStatesAvatar);
                if (avatarDirty != 0) {
                    if (avatarEmpty) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // Example: when StringUtils.isEmpty reports the avatar empty, avatarVisibility is
                // 8 (GONE) and vipIndicatorVisibility is 0 (VISIBLE), so firstImageView shows in
                // place of the avatar. A non-empty avatar gives the reverse.
                vipIndicatorVisibility = avatarEmpty ? 0 : 8;
                avatarVisibility = avatarEmpty ? 8 : 0;
            } else {
                mineStatesAvatar = null;
                avatarVisibility = 0;
                vipIndicatorVisibility = 0;
            }
            if ((dirtyFlags & 0x11010L) != 0) {
                State<Boolean> vipManagerState = (states != null) ? states.showAvatarEdit : null;
                updateRegistration(4, vipManagerState);
                mineStatesVipManager = (vipManagerState != null) ? vipManagerState.get() : null;
            } else {
                mineStatesVipManager = null;
            }
            if ((dirtyFlags & 0x11020L) != 0) {
                State<String> secondImageViewState = (states != null) ? states.vipStatusText : null;
                updateRegistration(5, secondImageViewState);
                mineStatesSecondImageView = (secondImageViewState != null) ? secondImageViewState.get() : null;
            } else {
                mineStatesSecondImageView = null;
            }
            long vipEntryDirty = dirtyFlags & 0x11040L;
            if (vipEntryDirty != 0) {
                State<Boolean> vipEntryViewState = (states != null) ? states.loggedIn : null;
                updateRegistration(6, vipEntryViewState);
                mineStatesVipEntryView = ViewDataBinding.safeUnbox(vipEntryViewState != null ? vipEntryViewState.get() : null);
                if (vipEntryDirty != 0) {
                    if (mineStatesVipEntryView) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                // Example: loggedIn true gives titleVisibility 8 and nicknameVisibility 0, showing
                // nicknameView and hiding titleTextView. False, or a value safeUnbox turns into
                // false, does the opposite.
                titleVisibility = mineStatesVipEntryView ? 8 : 0;
                nicknameVisibility = !mineStatesVipEntryView ? 8 : 0;
            } else {
                mineStatesVipEntryView = false;
                titleVisibility = 0;
                nicknameVisibility = 0;
            }
            long secondTextDirty = dirtyFlags & 0x11080L;
            if (secondTextDirty != 0) {
                State<Boolean> secondTextViewState = (states != null) ? states.vipEntryVisible : null;
                updateRegistration(7, secondTextViewState);
                boolean mineStatesSecondTextView = ViewDataBinding.safeUnbox(secondTextViewState != null ? secondTextViewState.get() : null);
                if (secondTextDirty != 0) {
                    dirtyFlags |= mineStatesSecondTextView ? 0x40000L : 0x20000L;
                }
                // vipEntryVisible true shows cardView (0); false or missing hides it (8).
                vipViewVisibility = !mineStatesSecondTextView ? 8 : 0;
            } else {
                vipViewVisibility = 0;
            }
            if ((dirtyFlags & 0x11100L) != 0) {
                State<String> nicknameViewState = (states != null) ? states.tipText : null;
                updateRegistration(8, nicknameViewState);
                mineStatesNicknameView = (nicknameViewState != null) ? nicknameViewState.get() : null;
            } else {
                mineStatesNicknameView = null;
            }
            long tabLayoutDirty = dirtyFlags & 0x11200L;
            if (tabLayoutDirty != 0) {
                State<Boolean> tabLayoutState = (states != null) ? states.vipActive : null;
                updateRegistration(9, tabLayoutState);
                boolean mineStatesTabLayout = ViewDataBinding.safeUnbox(tabLayoutState != null ? tabLayoutState.get() : null);
                if (tabLayoutDirty != 0) {
                    if (mineStatesTabLayout) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // vipActive true shows headerLayout and hides bannerLayout; false or missing does
                // the opposite.
                headerVisibility = mineStatesTabLayout ? 0 : 8;
                bannerVisibility = mineStatesTabLayout ? 8 : 0;
            } else {
                headerVisibility = 0;
                bannerVisibility = 0;
            }
            if ((dirtyFlags & 0x11400L) != 0) {
                State<Integer> tabCountState = (states != null) ? states.tabCount : null;
                updateRegistration(10, tabCountState);
                // A missing tabCount is unboxed to 0 before it reaches bindCurrentItem.
                mineStatesTabCount = ViewDataBinding.safeUnbox(tabCountState != null ? tabCountState.get() : null);
            } else {
                mineStatesTabCount = 0;
            }
        } else {
            mineStatesTabs = null;
            bannerVisibility = 0;
            vipIndicatorVisibility = 0;
            titleVisibility = 0;
            mineStatesNicknameTitle = null;
            headerVisibility = 0;
            mineStatesVipEntryView = false;
            mineStatesTabCount = 0;
            mineStatesLoginStateIsLogin = false;
            nicknameVisibility = 0;
            avatarVisibility = 0;
            vipViewVisibility = 0;
            mineStatesAvatar = null;
            mineStatesVipManager = null;
            mineStatesNicknameView = null;
            mineStatesSecondImageView = null;
        }
        long adapterDirty = dirtyFlags & 0x12000L;
        long fragmentDirty = dirtyFlags & 0x14000L;
        // The same click proxy is attached to five views, so all five are rebound together on a
        // new proxy or a full refresh.
        if ((dirtyFlags & 0x18000L) != 0) {
            CommonBindingAdapter.bindOnClick(this.linearContainer, clickProxy);
            CommonBindingAdapter.bindOnClick(this.firstTextView, clickProxy);
            CommonBindingAdapter.bindOnClick(this.secondImageView, clickProxy);
            CommonBindingAdapter.bindOnClick(this.cardView, clickProxy);
            CommonBindingAdapter.bindOnClick(this.secondTextView, clickProxy);
        }
        if ((dirtyFlags & 0x11200L) != 0) {
            this.headerLayout.setVisibility(headerVisibility);
            this.bannerLayout.setVisibility(bannerVisibility);
        }
        if ((dirtyFlags & 0x11008L) != 0) {
            this.avatarView.setVisibility(avatarVisibility);
            // Passes the avatar string together with R.mipmap.mine_icon_unlogin_avatar and fixed
            // numeric arguments, whose handling is up to ImageBindingAdapter.loadImage.
            ImageBindingAdapter.loadImage(this.avatarView, mineStatesAvatar, 120, 120, R.mipmap.mine_icon_unlogin_avatar, 0, 1, 60, true);
            this.firstImageView.setVisibility(vipIndicatorVisibility);
        }
        if ((dirtyFlags & 0x11040L) != 0) {
            this.nicknameView.setVisibility(nicknameVisibility);
            this.titleTextView.setVisibility(titleVisibility);
            this.firstTextView.setSelected(mineStatesVipEntryView);
        }
        if ((dirtyFlags & 0x11002L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameView, mineStatesNicknameTitle);
        }
        if (adapterDirty != 0) {
            // Within a pass, the adapter is applied to viewPager before the tabs, current item and
            // page callback are bound to it.
            this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x11004L) != 0) {
            WSCommonBindingAdapter.bindMineTabLayout(this.viewPager, mineStatesTabs);
        }
        if ((dirtyFlags & 0x11400L) != 0) {
            ViewPager2BindingAdapter.bindCurrentItem(this.viewPager, mineStatesTabCount, false);
        }
        if ((dirtyFlags & 0x11801L) != 0) {
            // Receives the listener and the unboxed showTabs flag together, so a change to either
            // rebinds the callback.
            ViewPager2BindingAdapter.bindPageChangeCallback(this.viewPager, pageListener, mineStatesLoginStateIsLogin);
        }
        if ((dirtyFlags & 0x11010L) != 0) {
            // setVisible receives the boxed showAvatarEdit value, which is null when the State or
            // states object is missing.
            CommonBindingAdapter.setVisible(this.firstTextView, mineStatesVipManager);
        }
        if (fragmentDirty != 0) {
            // Uses the WSCommonBindingAdapter from lib_ui, not the imported wangshu one, to hand
            // the fragment to tabLayout.
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.bindTabSelectedListener(this.tabLayout, fragment);
        }
        if ((dirtyFlags & 0x11080L) != 0) {
            this.cardView.setVisibility(vipViewVisibility);
        }
        if ((dirtyFlags & 0x11100L) != 0) {
            TextViewBindingAdapter.setText(this.secondTextView, mineStatesNicknameView);
        }
        if ((dirtyFlags & 0x11020L) != 0) {
            TextViewBindingAdapter.setText(this.thirdTextView, mineStatesSecondImageView);
        }
        // The included binding runs its own pending updates at the end of every pass, whatever
        // bits this binding had.
        executeBindingsOn(vipPrivilegeBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
