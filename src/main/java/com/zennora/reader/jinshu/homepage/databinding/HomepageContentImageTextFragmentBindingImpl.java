/*
 * Drives the image-text content page: it reads a cover URL, a content bean and a set of counters
 * and flags from the observable fields of the content state object. It pushes these values into
 * the cover image, bottom bar, interaction view and tab layout through binding adapters. Each
 * observable field is registered in its own local slot, and a change reported on that slot sets
 * the matching bit in mDirtyFlags. Setting the state object sets bit 12, setting the fragment sets
 * bit 13, and invalidateAll sets bit 14. executeBindings takes a snapshot of these bits, re-reads
 * only the fields whose masks match it, and calls only the adapters that depend on them.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter;
import com.zennora.reader.jinshu.homepage.bind.HomePageTabLayoutBindingAdapter;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageImageTextFragment;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;

public class HomepageContentImageTextFragmentBindingImpl extends HomepageContentImageTextFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container is placed by id, in slot 5. Slots 1 to 4 are filled through the
        // views' binding tags, and slot 0 is the root, which gives the 6-slot array requested
        // below.
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Receives the content bean, the follow statuses, the comment and share counts, the animation
     * flag and the fragment's listeners through the adapters.
     */
    @NonNull
    public final HomePageInteractView interactView;
    /**
     * Receives the layout progress and the three progress-position values through the tab-layout
     * adapters.
     */
    @NonNull
    public final LinearLayoutCompat tabLayout;

    public HomepageContentImageTextFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HomepageContentImageTextFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, one for each state field registered in
        // executeBindings, in slots 0 to 11.
        super(bindingComponent, root, 12
            , (android.widget.FrameLayout) bindings[5]
            , (com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the binding tags used to locate these views once the views are held in fields.
        this.bottomView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.interactView = (HomePageInteractView) bindings[2];
        this.interactView.setTag(null);
        this.tabLayout = (LinearLayoutCompat) bindings[4];
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first pass is a full one: bit 14 is inside every mask in
        // executeBindings, so every field is read and every adapter is called once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 14 alone; because 0x4000 is in
                // every mask, this still forces a full pass.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by BR id to the typed setters; an unknown id returns false without changing any
        // state.
        if (BR.contentStates == variableId) {
            setContentStates((HomePageImageTextFragment.ImageTextContentStates) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((HomePageImageTextFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentStates(@Nullable HomePageImageTextFragment.ImageTextContentStates ContentStates) {
        this.mContentStates = ContentStates;
        synchronized(this) {
            // Bit 12 is part of every field mask (0x5xxx), so a new state object makes
            // executeBindings re-read all twelve fields and move their registrations to that
            // object's fields. It is not part of 0x6000, so listeners are not rebound.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.contentStates);
        // The bit is set under the lock before the rebind is requested, so the scheduled pass is
        // certain to see it.
        super.requestRebind();
    }
    public void setFragment(@Nullable HomePageImageTextFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 13 appears only in mask 0x6000. For example, setFragment alone leaves dirtyFlags
            // at 0x2000, and 0x2000 & 0x5fff is 0, so every field read is skipped and only the
            // bottom and interaction listener adapters run.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case N
        // handles the field registered in slot N, and its handler sets flag bit 1L << N (case 0
        // sets 0x1, case 11 sets 0x800).
        switch (localFieldId) {
            case 0 :
                return onLiveCheckedState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLiveCoverUrl((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 2 :
                return onLiveCount((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onLivePosition((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onLivePageIndex((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onLiveTextColor((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 6 :
                return onLiveEnabled((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onLiveBadge((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 8 :
                return onLiveIconRes((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 9 :
                return onLiveContentBean((com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean>) object, fieldId);
            case 10 :
                return onLiveLevel((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 11 :
                return onLiveTitle((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot returns false, which tells the base class that no rebind is needed.
        return false;
    }
    public final boolean onLiveCheckedState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> LiveCheckedState, int fieldId) {
        // Only BR._all counts as a change, which is how an ObservableField reports its own set().
        // Any other property id returns false and leaves the flags untouched, while returning true
        // lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveCoverUrl(com.kunminx.architecture.ui.page.State<java.lang.String> LiveCoverUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveCount(com.kunminx.architecture.ui.page.State<java.lang.Integer> LiveCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLivePosition(com.kunminx.architecture.ui.page.State<java.lang.Integer> LivePosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLivePageIndex(com.kunminx.architecture.ui.page.State<java.lang.Integer> LivePageIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveTextColor(com.kunminx.architecture.ui.page.State<java.lang.Integer> LiveTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveEnabled(com.kunminx.architecture.ui.page.State<java.lang.Boolean> LiveEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveBadge(com.kunminx.architecture.ui.page.State<java.lang.Integer> LiveBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveIconRes(com.kunminx.architecture.ui.page.State<java.lang.Integer> LiveIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveContentBean(com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean> LiveContentBean, int fieldId) {
        // Bit 0x200 drives both data adapters, so a new bean refreshes the bottom bar and the
        // interaction view together.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveLevel(com.kunminx.architecture.ui.page.State<java.lang.Integer> LiveLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveTitle(com.kunminx.architecture.ui.page.State<java.lang.Integer> LiveTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a change that arrives while the
        // adapters run sets fresh bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables into locals once, so the whole pass uses the same state object and
        // fragment even if a setter runs meanwhile.
        HomePageImageTextFragment.ImageTextContentStates contentStates = mContentStates;
        HomePageImageTextFragment fragment = mFragment;
        // These defaults stand in when a state object or field is missing. A field that is not
        // re-read keeps its default, but its adapter below is skipped by the same mask, so a
        // default never overwrites an unchanged view.
        boolean checkedStateValue = false;
        String coverUrlValue = null;
        int countValue = 0;
        int levelValue = 0;
        int iconResValue = 0;
        int positionValue = 0;
        int pageIndexValue = 0;
        int textColorValue = 0;
        boolean enabledValue = false;
        int badgeValue = 0;
        HomePageContentBean contentBeanValue = null;
        int titleValue = 0;

        // 0x5fff covers bits 0 to 12 and 14 but not 13, so a change to the fragment alone skips
        // every field read.
        if ((dirtyFlags & 0x5fffL) != 0) {
            if ((dirtyFlags & 0x5001L) != 0) {
                // With no state object the field is null, so the registration in slot 0 is cleared
                // and safeUnbox turns the missing value into false.
                ObservableField<Boolean> liveCheckedState = contentStates != null ? contentStates.releaseAnimation : null;
                // Listens to this field in slot 0 and drops any listener left on a previous state
                // object's field, so its later changes arrive at onFieldChange case 0.
                updateRegistration(0, liveCheckedState);
                checkedStateValue = ViewDataBinding.safeUnbox(liveCheckedState != null ? liveCheckedState.get() : null);
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                ObservableField<String> liveCoverUrl = contentStates != null ? contentStates.coverUrl : null;
                updateRegistration(1, liveCoverUrl);
                coverUrlValue = liveCoverUrl != null ? liveCoverUrl.get() : null;
            }
            // These three are read together because one progress adapter takes all of them, and a
            // change to bit 2, 8 or 10 re-reads all three. For example, a change only in slot 8
            // gives 0x100, and 0x100 & 0x5504 is nonzero.
            if ((dirtyFlags & 0x5504L) != 0) {
                ObservableField<Integer> liveCount = contentStates != null ? contentStates.pageIndex : null;
                ObservableField<Integer> liveIconRes = contentStates != null ? contentStates.previousPageIndex : null;
                ObservableField<Integer> liveLevel = contentStates != null ? contentStates.progressMax : null;
                updateRegistration(2, liveCount);
                updateRegistration(8, liveIconRes);
                updateRegistration(10, liveLevel);
                // safeUnbox maps a null Integer to 0, so a missing field or value shows as 0.
                countValue = ViewDataBinding.safeUnbox(liveCount != null ? liveCount.get() : null);
                iconResValue = ViewDataBinding.safeUnbox(liveIconRes != null ? liveIconRes.get() : null);
                levelValue = ViewDataBinding.safeUnbox(liveLevel != null ? liveLevel.get() : null);
            }
            if ((dirtyFlags & 0x5008L) != 0) {
                ObservableField<Integer> livePosition = contentStates != null ? contentStates.layoutProgress : null;
                updateRegistration(3, livePosition);
                positionValue = ViewDataBinding.safeUnbox(livePosition != null ? livePosition.get() : null);
            }
            if ((dirtyFlags & 0x5010L) != 0) {
                ObservableField<Integer> livePageIndex = contentStates != null ? contentStates.authorFollowStatus : null;
                updateRegistration(4, livePageIndex);
                pageIndexValue = ViewDataBinding.safeUnbox(livePageIndex != null ? livePageIndex.get() : null);
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                ObservableField<Integer> liveTextColor = contentStates != null ? contentStates.commentNumber : null;
                updateRegistration(5, liveTextColor);
                textColorValue = ViewDataBinding.safeUnbox(liveTextColor != null ? liveTextColor.get() : null);
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                ObservableField<Boolean> liveEnabled = contentStates != null ? contentStates.resetAuthorFollow : null;
                updateRegistration(6, liveEnabled);
                enabledValue = ViewDataBinding.safeUnbox(liveEnabled != null ? liveEnabled.get() : null);
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                ObservableField<Integer> liveBadge = contentStates != null ? contentStates.shareNumber : null;
                updateRegistration(7, liveBadge);
                badgeValue = ViewDataBinding.safeUnbox(liveBadge != null ? liveBadge.get() : null);
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                ObservableField<HomePageContentBean> liveContentBean = contentStates != null ? contentStates.contentBean : null;
                updateRegistration(9, liveContentBean);
                contentBeanValue = liveContentBean != null ? liveContentBean.get() : null;
            }
            if ((dirtyFlags & 0x5800L) != 0) {
                ObservableField<Integer> liveTitle = contentStates != null ? contentStates.bookFollowStatus : null;
                updateRegistration(11, liveTitle);
                titleValue = ViewDataBinding.safeUnbox(liveTitle != null ? liveTitle.get() : null);
            }
        }
        // the launcher icon is only passed to the image adapter when the cover url changed
        int coverPlaceholder = (dirtyFlags & 0x5002L) != 0 ? R.mipmap.ic_launcher : 0;
        // A null bean, whether from a missing state object or an empty field, is still passed on
        // to both adapters.
        if ((dirtyFlags & 0x5200L) != 0) {
            HomePageCommonBindingAdapter.bindBottomViewData(this.bottomView, contentBeanValue);
            HomePageCommonBindingAdapter.bindInteractViewData(this.interactView, contentBeanValue);
        }
        // Listeners are reattached only for a new fragment or a full invalidation, never for a
        // state-field change, and a null fragment is passed on as is.
        if ((dirtyFlags & 0x6000L) != 0) {
            HomePageCommonBindingAdapter.bindBottomViewListener(this.bottomView, fragment);
            HomePageCommonBindingAdapter.bindInteractListener(this.interactView, fragment);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            ImageBindingAdapter.loadImage(this.imageView, coverUrlValue, 0, 0, 0, coverPlaceholder, 0, 0, false);
        }
        // Each adapter below runs under exactly the same mask as the read that produced its value,
        // so it always gets a freshly read value.
        if ((dirtyFlags & 0x5040L) != 0) {
            HomePageCommonBindingAdapter.bindResetAuthorFollow(this.interactView, enabledValue);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            HomePageCommonBindingAdapter.bindAuthorFollowStatus(this.interactView, pageIndexValue);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            HomePageCommonBindingAdapter.bindBookFollowStatus(this.interactView, titleValue);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            HomePageCommonBindingAdapter.bindCommentNumber(this.interactView, textColorValue);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            HomePageCommonBindingAdapter.bindShareNumber(this.interactView, badgeValue);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            HomePageCommonBindingAdapter.bindReleaseAnimation(this.interactView, checkedStateValue);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            HomePageTabLayoutBindingAdapter.bindLayoutProgress(this.tabLayout, positionValue);
        }
        if ((dirtyFlags & 0x5504L) != 0) {
            // The arguments, in field terms, are pageIndex, progressMax and previousPageIndex, in
            // that order.
            HomePageTabLayoutBindingAdapter.bindProgressPosition(this.tabLayout, countValue, levelValue, iconResValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentStates.releaseAnimation
        flag 1 (0x2L): contentStates.coverUrl
        flag 2 (0x4L): contentStates.pageIndex
        flag 3 (0x8L): contentStates.layoutProgress
        flag 4 (0x10L): contentStates.authorFollowStatus
        flag 5 (0x20L): contentStates.commentNumber
        flag 6 (0x40L): contentStates.resetAuthorFollow
        flag 7 (0x80L): contentStates.shareNumber
        flag 8 (0x100L): contentStates.previousPageIndex
        flag 9 (0x200L): contentStates.contentBean
        flag 10 (0x400L): contentStates.progressMax
        flag 11 (0x800L): contentStates.bookFollowStatus
        flag 12 (0x1000L): contentStates
        flag 13 (0x2000L): fragment
        flag 14 (0x4000L): invalidateAll
    flag mapping end*/
}
