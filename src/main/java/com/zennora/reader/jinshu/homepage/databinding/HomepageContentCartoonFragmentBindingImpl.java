/*
 * Binds the cartoon content page to a CartoonContentStates holder and two HomePageCartoonFragment
 * references. It pushes their values into the banner, interact view, bottom view, tab layout and
 * view pager through static binding adapters. Setters and onFieldChange only record what changed
 * as bits in mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those
 * bits, reads the current values and calls only the adapters whose bits are set. Each observed
 * State is registered under a fixed local field id from 0 to 12, so a change inside a State
 * refreshes the view without any setter being called again.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.view.ViewPager2Container;

public class HomepageContentCartoonFragmentBindingImpl extends HomepageContentCartoonFragmentBinding {

    /**
     * Null because this layout has no included child layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the indicator is found by view id, and it lands in slot 6 of the bindings array;
        // the other six views are located by mapBindings without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * These four views fill slots 2 to 5 of the bindings array; the view pager (slot 1) and
     * indicator (slot 6) are handed to the superclass constructor instead.
     */
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final HomePageInteractView interactView;
    @NonNull
    public final HomePageBottomView bottomView;
    @NonNull
    public final LinearLayoutCompat tabLayout;

    /**
     * mapBindings walks root and fills a 7-slot array: 0 root layout, 1 view pager, 2 banner, 3
     * interact view, 4 bottom view, 5 tab layout, 6 indicator; the next constructor unpacks it.
     */
    public HomepageContentCartoonFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HomepageContentCartoonFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable local fields, matching registration ids 0 to 12 used by
        // updateRegistration in executeBindings and by the switch in onFieldChange.
        super(bindingComponent, root, 13
            , (com.youth.banner.indicator.RectangleIndicator) bindings[6]
            , (ViewPager2Container) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured in a field.
        this.rootLayout.setTag(null);
        this.banner = (com.youth.banner.Banner) bindings[2];
        this.banner.setTag(null);
        this.interactView = (com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView) bindings[3];
        this.interactView.setTag(null);
        this.bottomView = (com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView) bindings[4];
        this.bottomView.setTag(null);
        this.tabLayout = (LinearLayoutCompat) bindings[5];
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        // Associates this binding with the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, because it schedules the first
        // executeBindings, which reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 17. That bit is part of every mask tested in
                // executeBindings, so the next pass refreshes everything. Any earlier bits are
                // replaced, including the all-ones starting value.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; this layout has no included child bindings whose
            // state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for ids this layout does not declare, so a caller
     * can tell the value was ignored. A non-null value of the wrong type throws at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.contentStates == variableId) {
            setContentStates((com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageCartoonFragment.CartoonContentStates) variable);
        }
        else if (BR.cartoonFragment == variableId) {
            setCartoonFragment((com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageCartoonFragment) variable);
        }
        else if (BR.fragment == variableId) {
            setHostFragment((com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageCartoonFragment) variable);
        }
        else if (BR.itemBinding == variableId) {
            setBannerAdapter((com.youth.banner.adapter.BannerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 13, which every contentStates mask in executeBindings contains. Replacing the
     * holder therefore re-reads and re-registers all thirteen of its States in the next pass.
     */
    public void setContentStates(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageCartoonFragment.CartoonContentStates ContentStates) {
        this.mCartoonContentStates = ContentStates;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.contentStates);
        super.requestRebind();
    }
    /**
     * Bit 14 reaches only bindInteractListener and bindBottomViewListener, so swapping this
     * fragment leaves every data binding untouched.
     */
    public void setCartoonFragment(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageCartoonFragment CartoonFragment) {
        this.mCartoonFragment = CartoonFragment;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.cartoonFragment);
        super.requestRebind();
    }
    /**
     * Bit 15 drives only the banner page-change listener. This reference is kept apart from the
     * one given to setCartoonFragment, although both have the same type.
     */
    public void setHostFragment(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageCartoonFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setBannerAdapter(@Nullable com.youth.banner.adapter.BannerAdapter BannerAdapter) {
        this.mBannerAdapter = BannerAdapter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentStatesFlag((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContentStatesPopProgress((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeContentStatesIndex((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeContentStatesTotal((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeContentStatesOffset((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeContentStatesStatus((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeContentStatesFollowed((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeContentStatesFollowStatus((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeContentStatesShowFollowTip((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeContentStatesPreviousPage((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeContentStatesBean((com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean>) object, fieldId);
            case 11 :
                return onChangeContentStatesMaxProgress((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeContentStatesCollectStatus((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContentStatesFlag(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ContentStatesFlag, int fieldId) {
        // Only whole-object notifications (BR._all) count. A change reported for a specific
        // property id is ignored and returns false, and the same rule holds in each handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesPopProgress(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesPopProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesIndex(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesTotal(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesOffset(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesOffset, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesStatus(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesFollowed(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ContentStatesFollowed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesFollowStatus(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesFollowStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesShowFollowTip(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ContentStatesShowFollowTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesPreviousPage(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesPreviousPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 later feeds the banner config and the interact and bottom view data adapters.
     */
    public final boolean onChangeContentStatesBean(com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean> ContentStatesBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesMaxProgress(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesMaxProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentStatesCollectStatus(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesCollectStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a State change arriving during this
        // pass sets fresh bits for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once so every adapter in this pass sees the same references
        // even if a setter runs meanwhile.
        com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageCartoonFragment.CartoonContentStates cartoonContentStates = mCartoonContentStates;
        com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageCartoonFragment cartoonFragment = mCartoonFragment;
        com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageCartoonFragment fragment = mFragment;
        // When contentStates or one of its States is null, these defaults are what the adapters
        // receive: false or 0 for unboxed values, and null for the tip flag and the bean.
        boolean contentStatesFlagGetValue = false;
        int contentStatesPopProgressGetValue = 0;
        int contentStatesIndexGetValue = 0;
        int contentStatesPreviousPageGetValue = 0;
        int contentStatesMaxProgressGetValue = 0;
        int contentStatesTotalGetValue = 0;
        int contentStatesOffsetGetValue = 0;
        int contentStatesStatusGetValue = 0;
        boolean contentStatesFollowedGetValue = false;
        int contentStatesFollowStatusGetValue = 0;
        Boolean contentStatesShowFollowTipGetValue = null;
        HomePageContentBean contentStatesBeanGetValue = null;
        int contentStatesCollectStatusGetValue = 0;
        State<Boolean> contentStatesFlag = null;
        State<Integer> contentStatesPopProgress = null;
        State<Integer> contentStatesIndex = null;
        State<Integer> contentStatesPreviousPage = null;
        State<Integer> contentStatesMaxProgress = null;
        State<Integer> contentStatesTotal = null;
        State<Integer> contentStatesOffset = null;
        State<Integer> contentStatesStatus = null;
        State<Boolean> contentStatesFollowed = null;
        State<Integer> contentStatesFollowStatus = null;
        State<Boolean> contentStatesShowFollowTip = null;
        State<HomePageContentBean> contentStatesBean = null;
        State<Integer> contentStatesCollectStatus = null;

        // 0x23fff covers bits 0 to 13 plus bit 17, meaning any contentStates-related change or a
        // full invalidate. A change limited to a fragment (bit 14 or 15) skips every State read.
        if ((dirtyFlags & 0x23fffL) != 0) {

                // Each mask is the State's own bit plus bit 13 (holder replaced) and bit 17 (full
                // invalidate); for example, 0x22001 = 0x20000 | 0x2000 | 0x1. The field read here
                // is named destroyed.
                if ((dirtyFlags & 0x22001L) != 0) {
                        if (cartoonContentStates != null) {
                            contentStatesFlag = cartoonContentStates.destroyed;
                        }
                    // Runs even when the State is null, so a holder set to null or a replaced
                    // State stops the old State from triggering this binding.
                    updateRegistration(0, contentStatesFlag);

                    // safeUnbox turns a missing or null value into false, which
                    // bindReleaseAnimation then receives.
                    contentStatesFlagGetValue = ViewDataBinding.safeUnbox(contentStatesFlag != null ? contentStatesFlag.get() : null);
                }
                if ((dirtyFlags & 0x22002L) != 0) {
                        if (cartoonContentStates != null) {
                            contentStatesPopProgress = cartoonContentStates.popProgress;
                        }
                    updateRegistration(1, contentStatesPopProgress);

                    contentStatesPopProgressGetValue = ViewDataBinding.safeUnbox(contentStatesPopProgress != null ? contentStatesPopProgress.get() : null);
                }
                // The three States behind 0x22a04 (bits 2, 9 and 11) are read together because
                // bindProgressPosition takes all three. A change to any one re-reads the other
                // two; for example, maxProgress sets 0x800, and 0x800 & 0x22a04 is non-zero.
                if ((dirtyFlags & 0x22a04L) != 0) {
                        if (cartoonContentStates != null) {
                            contentStatesIndex = cartoonContentStates.currentPage;
                            contentStatesPreviousPage = cartoonContentStates.previousPage;
                            contentStatesMaxProgress = cartoonContentStates.maxProgress;
                        }
                    updateRegistration(2, contentStatesIndex);
                    updateRegistration(9, contentStatesPreviousPage);
                    updateRegistration(11, contentStatesMaxProgress);

                    contentStatesIndexGetValue = ViewDataBinding.safeUnbox(contentStatesIndex != null ? contentStatesIndex.get() : null);
                    contentStatesPreviousPageGetValue = ViewDataBinding.safeUnbox(contentStatesPreviousPage != null ? contentStatesPreviousPage.get() : null);
                    contentStatesMaxProgressGetValue = ViewDataBinding.safeUnbox(contentStatesMaxProgress != null ? contentStatesMaxProgress.get() : null);
                }
                if ((dirtyFlags & 0x22008L) != 0) {
                        if (cartoonContentStates != null) {
                            contentStatesTotal = cartoonContentStates.imageCount;
                        }
                    updateRegistration(3, contentStatesTotal);

                    contentStatesTotalGetValue = ViewDataBinding.safeUnbox(contentStatesTotal != null ? contentStatesTotal.get() : null);
                }
                if ((dirtyFlags & 0x22010L) != 0) {
                        if (cartoonContentStates != null) {
                            // The followStatus State sits under the offset names and bit 4, and
                            // its value goes to bindAuthorFollowStatus.
                            contentStatesOffset = cartoonContentStates.followStatus;
                        }
                    updateRegistration(4, contentStatesOffset);

                    contentStatesOffsetGetValue = ViewDataBinding.safeUnbox(contentStatesOffset != null ? contentStatesOffset.get() : null);
                }
                if ((dirtyFlags & 0x22020L) != 0) {
                        if (cartoonContentStates != null) {
                            // selectedStatus is the State under bit 5, and its value is what
                            // bindCommentNumber receives.
                            contentStatesStatus = cartoonContentStates.selectedStatus;
                        }
                    updateRegistration(5, contentStatesStatus);

                    contentStatesStatusGetValue = ViewDataBinding.safeUnbox(contentStatesStatus != null ? contentStatesStatus.get() : null);
                }
                if ((dirtyFlags & 0x22040L) != 0) {
                        if (cartoonContentStates != null) {
                            contentStatesFollowed = cartoonContentStates.followed;
                        }
                    updateRegistration(6, contentStatesFollowed);

                    contentStatesFollowedGetValue = ViewDataBinding.safeUnbox(contentStatesFollowed != null ? contentStatesFollowed.get() : null);
                }
                if ((dirtyFlags & 0x22080L) != 0) {
                        if (cartoonContentStates != null) {
                            // shareStatus is held under the followStatus names and bit 7, and
                            // feeds bindShareNumber.
                            contentStatesFollowStatus = cartoonContentStates.shareStatus;
                        }
                    updateRegistration(7, contentStatesFollowStatus);

                    contentStatesFollowStatusGetValue = ViewDataBinding.safeUnbox(contentStatesFollowStatus != null ? contentStatesFollowStatus.get() : null);
                }
                if ((dirtyFlags & 0x22100L) != 0) {
                        if (cartoonContentStates != null) {
                            contentStatesShowFollowTip = cartoonContentStates.popShown;
                        }
                    updateRegistration(8, contentStatesShowFollowTip);

                    // Unlike the unboxed values, the tip flag stays a Boolean and remains null
                    // when the holder or State is missing, so setVisible receives that null.
                    if (contentStatesShowFollowTip != null) {
                        contentStatesShowFollowTipGetValue = contentStatesShowFollowTip.get();
                    }
                }
                if ((dirtyFlags & 0x22400L) != 0) {
                        if (cartoonContentStates != null) {
                            contentStatesBean = cartoonContentStates.contentBean;
                        }
                    updateRegistration(10, contentStatesBean);

                    // The bean stays null when the holder or State is missing, and all three data
                    // adapters below then receive null.
                    if (contentStatesBean != null) {
                        contentStatesBeanGetValue = contentStatesBean.get();
                    }
                }
                if ((dirtyFlags & 0x23000L) != 0) {
                        if (cartoonContentStates != null) {
                            contentStatesCollectStatus = cartoonContentStates.collectStatus;
                        }
                    updateRegistration(12, contentStatesCollectStatus);

                    contentStatesCollectStatusGetValue = ViewDataBinding.safeUnbox(contentStatesCollectStatus != null ? contentStatesCollectStatus.get() : null);
                }
        }
        // Adapter calls reuse the masks from the reads above, so a value is pushed only in a pass
        // that read it; for example, 0x22400 guards both the bean read and these three calls.
        if ((dirtyFlags & 0x22400L) != 0) {

            com.zennora.reader.jinshu.homepage.bind.HomePageBannerBindingAdapter.setBannerConfig(this.banner, contentStatesBeanGetValue);
            com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter.bindInteractViewData(this.interactView, contentStatesBeanGetValue);
            com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter.bindBottomViewData(this.bottomView, contentStatesBeanGetValue);
        }
        // Bit 15 plus bit 17: reached after setHostFragment or a full invalidate. The fragment may
        // be null here.
        if ((dirtyFlags & 0x28000L) != 0) {

            com.zennora.reader.jinshu.homepage.bind.HomePageBannerBindingAdapter.setBannerPageChangeListener(this.banner, fragment);
        }
        // Bit 14 plus bit 17: reached after setCartoonFragment or a full invalidate, and the same
        // fragment goes to both listener adapters.
        if ((dirtyFlags & 0x24000L) != 0) {

            com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter.bindInteractListener(this.interactView, cartoonFragment);
            com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter.bindBottomViewListener(this.bottomView, cartoonFragment);
        }
        if ((dirtyFlags & 0x22040L) != 0) {

            com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter.bindResetAuthorFollow(this.interactView, contentStatesFollowedGetValue);
        }
        if ((dirtyFlags & 0x22010L) != 0) {

            com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter.bindAuthorFollowStatus(this.interactView, contentStatesOffsetGetValue);
        }
        if ((dirtyFlags & 0x23000L) != 0) {

            com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter.bindBookFollowStatus(this.interactView, contentStatesCollectStatusGetValue);
        }
        if ((dirtyFlags & 0x22020L) != 0) {

            com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter.bindCommentNumber(this.interactView, contentStatesStatusGetValue);
        }
        if ((dirtyFlags & 0x22080L) != 0) {

            com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter.bindShareNumber(this.interactView, contentStatesFollowStatusGetValue);
        }
        if ((dirtyFlags & 0x22001L) != 0) {

            com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter.bindReleaseAnimation(this.interactView, contentStatesFlagGetValue);
        }
        if ((dirtyFlags & 0x22100L) != 0) {

            // The same nullable flag sets visibility on both the interact view and the bottom
            // view.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.interactView, contentStatesShowFollowTipGetValue);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.bottomView, contentStatesShowFollowTipGetValue);
        }
        if ((dirtyFlags & 0x22008L) != 0) {

            com.zennora.reader.jinshu.homepage.bind.HomePageTabLayoutBindingAdapter.bindLayoutProgress(this.tabLayout, contentStatesTotalGetValue);
        }
        if ((dirtyFlags & 0x22a04L) != 0) {

            // Arguments are passed as index, maxProgress, previousPage, which is a different order
            // from the reads above.
            com.zennora.reader.jinshu.homepage.bind.HomePageTabLayoutBindingAdapter.bindProgressPosition(this.tabLayout, contentStatesIndexGetValue, contentStatesMaxProgressGetValue, contentStatesPreviousPageGetValue);
        }
        if ((dirtyFlags & 0x22002L) != 0) {

            // viewPager is the slot-1 view passed to the superclass, and its scale follows the
            // popProgress State.
            com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter.bindViewScale(this.viewPager, contentStatesPopProgressGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentStates.flag
        flag 1 (0x2L): contentStates.popProgress
        flag 2 (0x4L): contentStates.index
        flag 3 (0x8L): contentStates.total
        flag 4 (0x10L): contentStates.offset
        flag 5 (0x20L): contentStates.status
        flag 6 (0x40L): contentStates.followed
        flag 7 (0x80L): contentStates.followStatus
        flag 8 (0x100L): contentStates.showFollowTip
        flag 9 (0x200L): contentStates.previousPage
        flag 10 (0x400L): contentStates.bean
        flag 11 (0x800L): contentStates.maxProgress
        flag 12 (0x1000L): contentStates.collectStatus
        flag 13 (0x2000L): contentStates
        flag 14 (0x4000L): cartoonFragment
        flag 15 (0x8000L): fragment
        flag 17 (0x20000L): null
    flag mapping end*/
}
