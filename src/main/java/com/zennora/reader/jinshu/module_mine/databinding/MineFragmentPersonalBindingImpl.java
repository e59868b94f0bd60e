/*
 * Binds the personal-center profile layout to a state object, host fragments, a page adapter and a
 * click proxy, pushing values into 22 mapped views. Setters and observable changes OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later snapshots and
 * clears those bits, reads each dirty observable, re-registers its listener through
 * updateRegistration, and applies only the view updates whose mask overlaps the snapshot. Bit
 * 0x20000, set by invalidateAll, is in every mask, so a full pass rewrites every bound view. Bits
 * 0x1 to 0x400 track the eleven observed fields, and 0x800 plus 0x2000 to 0x10000 track the
 * variables.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineFragmentPersonalBindingImpl extends MineFragmentPersonalBinding {

    /**
     * Null because the layout includes no nested bindings, so hasPendingBindings only has this
     * object's own flags to check.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to slots 15 to 21 of the bindings
        // array; slots 0 to 14 are filled from the views the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.two_header, 15);
        sViewsWithIds.put(R.id.one_floor, 16);
        sViewsWithIds.put(R.id.view_top_transparent, 17);
        sViewsWithIds.put(R.id.view_user_info_bg, 18);
        sViewsWithIds.put(R.id.tv_fans_tips, 19);
        sViewsWithIds.put(R.id.view_space_bottom_white, 20);
        sViewsWithIds.put(R.id.classicsFooter, 21);
    }

    public MineFragmentPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count for mapBindings and must stay above the highest index used, 21, or
        // the casts below go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public MineFragmentPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local fields, matching ids 0 to 10 used by
        // updateRegistration and onFieldChange; each cast takes a fixed slot, for example slot 0
        // is the SmartRefreshLayout root and slot 21 the footer found by id.
        super(bindingComponent, root, 11
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[12]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.scwang.smart.refresh.header.TwoLevelHeader) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            );
        // Clears the tags that mapBindings used to locate these views, leaving the tag free for
        // other uses.
        this.appBarLayout.setTag(null);
        this.backView.setTag(null);
        this.avatarImage.setTag(null);
        this.coverImage.setTag(null);
        this.refreshLayout.setTag(null);
        this.introView.setTag(null);
        this.nickNameView.setTag(null);
        this.fansCountView.setTag(null);
        this.likeCountView.setTag(null);
        this.feedCountLabel.setTag(null);
        this.followButton.setTag(null);
        this.titleView.setTag(null);
        this.feedCountView.setTag(null);
        this.viewPager.setTag(null);
        this.topTransparentView.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full pass so every view receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: since 0x20000 is part of every mask in executeBindings,
                // any earlier bits would be redundant.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone variable bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id routes to its own setter; for example BR.vm sets the state and
        // BR.offsetChangedListener sets the fragment used for the app bar offset listener.
        if (BR.vm == variableId) {
            setState((com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment.PersonalCenterFragmentState) variable);
        }
        else if (BR.fragment == variableId) {
            setPageFragment((com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment) variable);
        }
        else if (BR.listener == variableId) {
            setHostFragment((com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.offsetChangedListener == variableId) {
            setFragment((com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            // Unknown ids leave every field untouched and report false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x800, which every observable block in executeBindings includes, so swapping the
     * state re-reads all eleven fields and moves their listeners onto the new object's
     * observables.
     */
    public void setState(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment.PersonalCenterFragmentState State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Lets observers of this binding hear about the new value before the rebind runs.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    public void setPageFragment(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment PageFragment) {
        this.pageFragment = PageFragment;
    }
    /**
     * Bit 0x2000 drives only the load-more listener binding on refreshLayout.
     */
    public void setHostFragment(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment HostFragment) {
        this.hostFragment = HostFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 drives only viewPager.setAdapter.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 drives only the offset listener binding on appBarLayout.
     */
    public void setFragment(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.offsetChangedListener);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 rebinds the click handlers of backView and followButton.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration; for example id 0 is registered to
        // state.fansCount, its handler sets 0x1, and the next pass refreshes fansCountView. Ids
        // outside 0 to 10 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStateTitle((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStateName((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStateFollowCount((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStateCoverImage((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStateBio((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeStateAlpha((com.kunminx.architecture.ui.page.State<java.lang.Float>) object, fieldId);
            case 6 :
                return onChangeStateSubtitle((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeStateVisible((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeStateFansTip((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeStateRefreshEnabled((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeStateFollowed((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStateTitle(com.kunminx.architecture.ui.page.State<java.lang.String> StateTitle, int fieldId) {
        // Only a whole-object change counts; any other fieldId returns false, so no bit is set and
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 comes from local field 1, state.feedCountText, and refreshes feedCountView.
     */
    public final boolean onChangeStateName(com.kunminx.architecture.ui.page.State<java.lang.String> StateName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 comes from local field 2, state.feedCount, and refreshes feedCountLabel.
     */
    public final boolean onChangeStateFollowCount(com.kunminx.architecture.ui.page.State<java.lang.String> StateFollowCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 comes from local field 3, state.avatar, and reloads both avatarImage and coverImage.
     */
    public final boolean onChangeStateCoverImage(com.kunminx.architecture.ui.page.State<java.lang.String> StateCoverImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 comes from local field 4, state.nickName, and sets the text of both nickNameView
     * and titleView.
     */
    public final boolean onChangeStateBio(com.kunminx.architecture.ui.page.State<java.lang.String> StateBio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 comes from local field 5, state.scrollAlpha, and sets the alpha of three views.
     */
    public final boolean onChangeStateAlpha(com.kunminx.architecture.ui.page.State<java.lang.Float> StateAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 comes from local field 6, state.likeCount, and refreshes likeCountView.
     */
    public final boolean onChangeStateSubtitle(com.kunminx.architecture.ui.page.State<java.lang.String> StateSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 comes from local field 7, state.showLoading, and sets the visibility of three
     * views.
     */
    public final boolean onChangeStateVisible(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StateVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 comes from local field 8, state.intro, and refreshes introView.
     */
    public final boolean onChangeStateFansTip(com.kunminx.architecture.ui.page.State<java.lang.String> StateFansTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 comes from local field 9, state.followLoading, and is passed to finishLoadMore.
     */
    public final boolean onChangeStateRefreshEnabled(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StateRefreshEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 comes from local field 10, state.followed, and drives the selected state, text and
     * color of followButton.
     */
    public final boolean onChangeStateFollowed(com.kunminx.architecture.ui.page.State<java.lang.Boolean> StateFollowed, int fieldId) {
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
        // Snapshots and clears under the lock, so a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals so the whole pass works from one consistent set even if
        // a setter runs meanwhile.
        com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment.PersonalCenterFragmentState state = this.state;
        com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment hostFragment = this.hostFragment;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterFragment fragment = this.fragment;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = this.clickProxy;
        String stateFansCountGet = null;
        String stateFeedCountTextGet = null;
        String stateFeedCountGet = null;
        String stateAvatarValue = null;
        String stateNickNameGet = null;
        // These defaults stand when a block is skipped or its observable is null; a null state
        // leaves alpha at 0.0f and followed at false.
        float stateScrollAlphaValue = 0.0f;
        String stateLikeCountGet = null;
        Boolean stateShowLoadingGet = null;
        String stateIntroGet = null;
        boolean stateFollowLoadingValue = false;
        boolean stateFollowedValue = false;
        int followButtonTextColor = 0;

        // 0x20fff covers the eleven field bits, the state bit 0x800 and the full-pass bit; each
        // inner mask adds one field bit, so 0x20801 re-reads fansCount on a state swap, a full
        // pass or its own change.
        if ((dirtyFlags & 0x20fffL) != 0) {
            if ((dirtyFlags & 0x20801L) != 0) {
                ObservableField<String> stateFansCount = null;
                if (state != null) {
                    stateFansCount = state.fansCount;
                }
                // Registers or replaces the listener for local field 0; passing null drops any
                // listener left from an earlier state.
                updateRegistration(0, stateFansCount);
                if (stateFansCount != null) {
                    stateFansCountGet = stateFansCount.get();
                }
            }
            if ((dirtyFlags & 0x20802L) != 0) {
                ObservableField<String> stateFeedCountText = null;
                if (state != null) {
                    stateFeedCountText = state.feedCountText;
                }
                updateRegistration(1, stateFeedCountText);
                if (stateFeedCountText != null) {
                    stateFeedCountTextGet = stateFeedCountText.get();
                }
            }
            if ((dirtyFlags & 0x20804L) != 0) {
                ObservableField<String> stateFeedCount = null;
                if (state != null) {
                    stateFeedCount = state.feedCount;
                }
                updateRegistration(2, stateFeedCount);
                if (stateFeedCount != null) {
                    stateFeedCountGet = stateFeedCount.get();
                }
            }
            if ((dirtyFlags & 0x20808L) != 0) {
                ObservableField<String> stateAvatar = null;
                if (state != null) {
                    stateAvatar = state.avatar;
                }
                updateRegistration(3, stateAvatar);
                if (stateAvatar != null) {
                    stateAvatarValue = stateAvatar.get();
                }
            }
            if ((dirtyFlags & 0x20810L) != 0) {
                ObservableField<String> stateNickName = null;
                if (state != null) {
                    stateNickName = state.nickName;
                }
                updateRegistration(4, stateNickName);
                if (stateNickName != null) {
                    stateNickNameGet = stateNickName.get();
                }
            }
            if ((dirtyFlags & 0x20820L) != 0) {
                ObservableField<Float> stateScrollAlpha = null;
                if (state != null) {
                    stateScrollAlpha = state.scrollAlpha;
                }
                updateRegistration(5, stateScrollAlpha);
                // safeUnbox turns a missing value into 0.0f, which makes the three views it feeds
                // fully transparent.
                stateScrollAlphaValue = ViewDataBinding.safeUnbox(stateScrollAlpha != null ? stateScrollAlpha.get() : null);
            }
            if ((dirtyFlags & 0x20840L) != 0) {
                ObservableField<String> stateLikeCount = null;
                if (state != null) {
                    stateLikeCount = state.likeCount;
                }
                updateRegistration(6, stateLikeCount);
                if (stateLikeCount != null) {
                    stateLikeCountGet = stateLikeCount.get();
                }
            }
            if ((dirtyFlags & 0x20880L) != 0) {
                ObservableField<Boolean> stateShowLoading = null;
                if (state != null) {
                    stateShowLoading = state.showLoading;
                }
                updateRegistration(7, stateShowLoading);
                if (stateShowLoading != null) {
                    stateShowLoadingGet = stateShowLoading.get();
                }
            }
            if ((dirtyFlags & 0x20900L) != 0) {
                ObservableField<String> stateIntro = null;
                if (state != null) {
                    stateIntro = state.intro;
                }
                updateRegistration(8, stateIntro);
                if (stateIntro != null) {
                    stateIntroGet = stateIntro.get();
                }
            }
            if ((dirtyFlags & 0x20a00L) != 0) {
                ObservableField<Boolean> stateFollowLoading = null;
                if (state != null) {
                    stateFollowLoading = state.followLoading;
                }
                updateRegistration(9, stateFollowLoading);
                // A null followLoading value unboxes to false.
                stateFollowLoadingValue = ViewDataBinding.safeUnbox(stateFollowLoading != null ? stateFollowLoading.get() : null);
            }
            if ((dirtyFlags & 0x20c00L) != 0) {
                ObservableField<Boolean> stateFollowed = null;
                if (state != null) {
                    stateFollowed = state.followed;
                }
                updateRegistration(10, stateFollowed);
                stateFollowedValue = ViewDataBinding.safeUnbox(stateFollowed != null ? stateFollowed.get() : null);
                if ((dirtyFlags & 0x20c00L) != 0) {
                    // mark which text resource branch of the follow button is active
                    if (stateFollowedValue) {
                        // Followed: bit 0x80000 later selects mine_personal_center_follow as the
                        // button text.
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        // Not followed: bit 0x40000 later selects mine_personal_center_unfollow.
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                // Followed gives color_ffffff and not followed gives color_ee5228.
                followButtonTextColor = ViewDataBinding.getColorFromResource(followButton,
                        stateFollowedValue ? R.color.color_ffffff : R.color.color_ee5228);
            }
        }
        View.OnClickListener clickProxyClick = null;
        // clickProxyClick stays null when the proxy is null or the click and full-pass bits are
        // both clear, so backView's listener is bound with null.
        if ((dirtyFlags & 0x30000L) != 0 && clickProxy != null) {
            clickProxyClick = clickProxy;
        }
        int followTextRes = (dirtyFlags & 0x80000L) != 0 ? R.string.mine_personal_center_follow : 0;
        int unfollowTextRes = (dirtyFlags & 0x40000L) != 0 ? R.string.mine_personal_center_unfollow : 0;
        // Example: followed is true, so 0x80000 is set, followTextRes holds
        // mine_personal_center_follow, and the ternary picks it; when bit 0x400 is clear, the
        // result stays 0 and is never applied.
        int followButtonTextRes = (dirtyFlags & 0x20c00L) != 0 ? (stateFollowedValue ? followTextRes : unfollowTextRes) : 0;

        if ((dirtyFlags & 0x28000L) != 0) {
            // Reapplied when the fragment changes or on a full pass.
            CommonBindingAdapter.bindOffsetListener(this.appBarLayout, fragment);
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            CommonBindingAdapter.bindOnClick(this.backView, clickProxyClick);
            // followButton receives the proxy field directly, not the filtered local used for
            // backView.
            CommonBindingAdapter.bindOnClick(this.followButton, clickProxy);
        }
        if ((dirtyFlags & 0x20808L) != 0) {
            // Both images load the avatar URL with every optional argument zero or false.
            ImageBindingAdapter.loadImage(this.avatarImage, stateAvatarValue, 0, 0, 0, 0, 0, 0, false);
            ImageBindingAdapter.loadImage(this.coverImage, stateAvatarValue, 0, 0, 0, 0, 0, 0, false);
        }
        // View.setAlpha exists only from API level 11, hence the build check.
        if ((dirtyFlags & 0x20820L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.coverImage.setAlpha(stateScrollAlphaValue);
            this.titleView.setAlpha(stateScrollAlphaValue);
            this.topTransparentView.setAlpha(stateScrollAlphaValue);
        }
        if ((dirtyFlags & 0x20880L) != 0) {
            // The same Boolean, possibly null, controls all three views.
            CommonBindingAdapter.setVisible(this.coverImage, stateShowLoadingGet);
            CommonBindingAdapter.setVisible(this.titleView, stateShowLoadingGet);
            CommonBindingAdapter.setVisible(this.topTransparentView, stateShowLoadingGet);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // Runs only on a full pass and always passes the constant false, so pull-to-refresh is
            // switched off whatever the state holds.
            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, false);
        }
        if ((dirtyFlags & 0x20a00L) != 0) {
            // followLoading decides how the pending load-more is finished on refreshLayout.
            SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, stateFollowLoadingValue);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            // hostFragment is bound as the load-more listener whenever it changes or on a full
            // pass.
            SmartRefreshLayoutBindingAdapter.bindLoadMoreListener(this.refreshLayout, hostFragment);
        }
        if ((dirtyFlags & 0x20900L) != 0) {
            TextViewBindingAdapter.setText(this.introView, stateIntroGet);
        }
        if ((dirtyFlags & 0x20810L) != 0) {
            TextViewBindingAdapter.setText(this.nickNameView, stateNickNameGet);
            // titleView shows the nickname too, so both views change together.
            TextViewBindingAdapter.setText(this.titleView, stateNickNameGet);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            TextViewBindingAdapter.setText(this.fansCountView, stateFansCountGet);
        }
        if ((dirtyFlags & 0x20840L) != 0) {
            TextViewBindingAdapter.setText(this.likeCountView, stateLikeCountGet);
        }
        if ((dirtyFlags & 0x20804L) != 0) {
            TextViewBindingAdapter.setText(this.feedCountLabel, stateFeedCountGet);
        }
        if ((dirtyFlags & 0x20c00L) != 0) {
            this.followButton.setSelected(stateFollowedValue);
            // A res id of 0 is passed only when this block is skipped, since the enclosing mask is
            // the same as the one guarding followButtonTextRes.
            this.followButton.setText(followButtonTextRes);
            this.followButton.setTextColor(followButtonTextColor);
        }
        if ((dirtyFlags & 0x20802L) != 0) {
            TextViewBindingAdapter.setText(this.feedCountView, stateFeedCountTextGet);
        }
        if ((dirtyFlags & 0x24000L) != 0) {
            // A null adapter is passed straight through to the ViewPager2.
            this.viewPager.setAdapter(adapter);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
