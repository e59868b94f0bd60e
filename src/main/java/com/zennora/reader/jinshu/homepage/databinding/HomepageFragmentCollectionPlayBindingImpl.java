package com.zennora.reader.jinshu.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionVideoPlayFragment;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.module_video.bind.VideoBindingAdapter;
import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;

/**
 * Binds the collection video play layout to a CollectionVideoFragmentStates holder and its
 * CollectionVideoPlayFragment. Each of the 26 observable fields in the states holder owns one bit
 * in mDirtyFlags (bits 0 to 25). Bit 26 marks a new states object, bit 27 a new fragment, and bit
 * 28 a full rebind. The flag mapping at the end of the class lists every bit.
 */
public class HomepageFragmentCollectionPlayBindingImpl extends HomepageFragmentCollectionPlayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so no included layouts are mapped.
        sIncludes = null;
        // Views that carry an id but no binding expression. The value is their slot in the
        // bindings array handed to the second constructor.
        sViewsWithIds = new SparseIntArray();
        // Slot 8 is passed to the superclass as the bottom background view. Nothing in
        // executeBindings writes to it.
        sViewsWithIds.put(R.id.view_bottom_bg, 8);
        // Slot 9 is passed to the superclass as a text view. No expression in this class sets it.
        sViewsWithIds.put(R.id.timeTipTv, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView5;
    @NonNull
    public final com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView mboundView7;

    public HomepageFragmentCollectionPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 here is the length of the bindings array, slots 0 to 9. Every index read in the
        // next constructor must stay below it, or that constructor's array access fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public HomepageFragmentCollectionPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 26 is the number of local field ids that updateRegistration and onFieldChange use (0
        // to 25). It must match the number of observable fields read in executeBindings.
        super(bindingComponent, root, 26
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.zennora.reader.jinshu.homepage.ui.fragment.collection.view.CollectionBottomView) bindings[6]
            , (com.zennora.reader.jinshu.module_video.home.player.ShortVideoView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Tags are cleared on the bound views so the inflated tags used during mapping are not
        // left on them. The root gets its own tag from setRootTag below.
        this.ivPlayIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView) bindings[7];
        this.mboundView7.setTag(null);
        this.titleTv.setTag(null);
        this.vCollectionBottom.setTag(null);
        this.vPlayerView.setTag(null);
        this.videoDesTv.setTag(null);
        setRootTag(root);
        // Sets only bit 28, so the first executeBindings reads every field and applies every view
        // setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value of mDirtyFlags. Bit 28 is part of every
                // mask tested in executeBindings, so this one bit is enough to refresh every view.
                mDirtyFlags = 0x10000000L;
        }
        // The rebind is only scheduled here. The views do not change until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits above 28, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can see the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionVideoPlayFragment.CollectionVideoFragmentStates) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionVideoPlayFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionVideoPlayFragment.CollectionVideoFragmentStates States) {
        // The field is assigned before the lock. Only the dirty bit is updated under the lock.
        this.mStates = States;
        synchronized(this) {
            // Bit 26. Every per-field mask in executeBindings includes it, so a new states object
            // re-reads all 26 fields. It also moves their registrations to the new object's
            // fields.
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.states);
        // Calling the superclass directly schedules the rebind even if a subclass overrides
        // requestRebind.
        super.requestRebind();
    }
    public void setFragment(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionVideoPlayFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 27. Only the cover image load (mask 0x1c000002) and the fragment hookups (mask
            // 0x18000000) test this bit.
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the id given to updateRegistration for that field in
        // executeBindings. Case n sets dirty bit n. For example, case 5 sets 0x20. Ids outside 0
        // to 25 return false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCountState((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeCoverUrlState((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEnabledState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMuteState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeIndexState((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeStatusState((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeLikeCountState((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeTitleState((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeNameState((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVisibleState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeScaleState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeProgressState((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeLoadingState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangePlayingState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeScaleTypeState((com.kunminx.architecture.ui.page.State<android.widget.ImageView.ScaleType>) object, fieldId);
            case 15 :
                return onChangeHiddenState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeFollowState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeOrderState((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeMediaInfoState((com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo>) object, fieldId);
            case 19 :
                return onChangeLandscapeState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeCollapsedState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeSelectedState((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeReadyState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeMutedState((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeContentState((com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean>) object, fieldId);
            case 25 :
                return onChangeAnchorState((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCountState(com.kunminx.architecture.ui.page.State<java.lang.Integer> States, int fieldId) {
        // Only a whole-object change notice (BR.ALL) marks the field dirty. Any other property id
        // returns false and triggers no rebind.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    // Sets bit 0, which executeBindings reads through mask 0x14000001.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCoverUrlState(com.kunminx.architecture.ui.page.State<java.lang.String> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMuteState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIndexState(com.kunminx.architecture.ui.page.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusState(com.kunminx.architecture.ui.page.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLikeCountState(com.kunminx.architecture.ui.page.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleState(com.kunminx.architecture.ui.page.State<java.lang.String> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNameState(com.kunminx.architecture.ui.page.State<java.lang.String> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisibleState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeScaleState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgressState(com.kunminx.architecture.ui.page.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayingState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeScaleTypeState(com.kunminx.architecture.ui.page.State<android.widget.ImageView.ScaleType> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHiddenState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFollowState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOrderState(com.kunminx.architecture.ui.page.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMediaInfoState(com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLandscapeState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCollapsedState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelectedState(com.kunminx.architecture.ui.page.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeReadyState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMutedState(com.kunminx.architecture.ui.page.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentState(com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAnchorState(com.kunminx.architecture.ui.page.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under one lock. A change that arrives while the views
        // update sets fresh bits and is handled by the next pass, not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so a setter call during this pass does not mix
        // two states objects in one update.
        CollectionVideoPlayFragment.CollectionVideoFragmentStates states = mStates;
        CollectionVideoPlayFragment fragment = mFragment;
        // Defaults used when states, a field, or its value is null. The primitives become 0 or
        // false through safeUnbox. The Boolean, String and object values stay null and are passed
        // on as null.
        int statesCountGet = 0;
        String statesCoverUrlGet = null;
        boolean statesEnabledGet = false;
        Boolean statesMuteGet = null;
        int statesIndexGet = 0;
        int statesStatusGet = 0;
        int statesLikeCountGet = 0;
        String statesTitleGet = null;
        String statesNameGet = null;
        Boolean statesVisibleGet = null;
        boolean statesScaleGet = false;
        int statesProgressGet = 0;
        boolean statesLoadingGet = false;
        boolean statesPlayingGet = false;
        ImageView.ScaleType statesScaleTypeGet = null;
        boolean statesHiddenGet = false;
        boolean statesFollowGet = false;
        int statesOrderGet = 0;
        BaseMediaPlayInfo statesMediaInfoGet = null;
        boolean statesLandscapeGet = false;
        Boolean statesCollapsedGet = null;
        int statesSelectedGet = 0;
        boolean statesReadyGet = false;
        Boolean statesMutedGet = null;
        boolean statesMutedUnboxed = false;
        HomePageContentBean statesContentGet = null;
        int statesAnchorGet = 0;

        // 0x1fffffff covers bits 0 through 28. If none of them is set, no field is read and every
        // setter block below is skipped.
        if ((dirtyFlags & 0x1fffffffL) != 0) {
            // Mask 0x14000001 is bit 28 (full rebind), bit 26 (new states) and bit 0 (count). Each
            // field block uses this same pattern with its own low bit.
            if ((dirtyFlags & 0x14000001L) != 0) {
                ObservableField<Integer> statesCount = null;
                if (states != null) {
                    // read states.count
                    statesCount = states.count;
                }
                // The registration is updated before the value is read, so the listener follows
                // the field of the current states object. When states is null, a null is
                // registered, which drops the old listener.
                updateRegistration(0, statesCount);
                // read states.count.get()
                statesCountGet = ViewDataBinding.safeUnbox(statesCount != null ? statesCount.get() : null);
            }
            // This mask also has bit 27 (0x8000000), because the cover image load below takes the
            // fragment. Setting a new fragment therefore re-reads coverUrl and reloads the image.
            if ((dirtyFlags & 0x1c000002L) != 0) {
                ObservableField<String> statesCoverUrl = null;
                if (states != null) {
                    // read states.coverUrl
                    statesCoverUrl = states.coverUrl;
                }
                updateRegistration(1, statesCoverUrl);
                if (statesCoverUrl != null) {
                    // read states.coverUrl.get()
                    statesCoverUrlGet = statesCoverUrl.get();
                }
            }
            if ((dirtyFlags & 0x14000004L) != 0) {
                ObservableField<Boolean> statesEnabled = null;
                if (states != null) {
                    // read states.enabled
                    statesEnabled = states.enabled;
                }
                updateRegistration(2, statesEnabled);
                // read states.enabled.get()
                statesEnabledGet = ViewDataBinding.safeUnbox(statesEnabled != null ? statesEnabled.get() : null);
            }
            if ((dirtyFlags & 0x14000008L) != 0) {
                ObservableField<Boolean> statesMute = null;
                if (states != null) {
                    // read states.mute
                    statesMute = states.mute;
                }
                updateRegistration(3, statesMute);
                // The mute value stays a Boolean here and is not unboxed. If it is null, setMute
                // receives null.
                if (statesMute != null) {
                    // read states.mute.get()
                    statesMuteGet = statesMute.get();
                }
            }
            if ((dirtyFlags & 0x14000010L) != 0) {
                ObservableField<Integer> statesIndex = null;
                if (states != null) {
                    // read states.index
                    statesIndex = states.index;
                }
                updateRegistration(4, statesIndex);
                // read states.index.get()
                statesIndexGet = ViewDataBinding.safeUnbox(statesIndex != null ? statesIndex.get() : null);
            }
            if ((dirtyFlags & 0x14000020L) != 0) {
                ObservableField<Integer> statesStatus = null;
                if (states != null) {
                    // read states.status
                    statesStatus = states.status;
                }
                updateRegistration(5, statesStatus);
                // read states.status.get()
                statesStatusGet = ViewDataBinding.safeUnbox(statesStatus != null ? statesStatus.get() : null);
            }
            if ((dirtyFlags & 0x14000040L) != 0) {
                ObservableField<Integer> statesLikeCount = null;
                if (states != null) {
                    // read states.likeCount
                    statesLikeCount = states.likeCount;
                }
                updateRegistration(6, statesLikeCount);
                // read states.likeCount.get()
                statesLikeCountGet = ViewDataBinding.safeUnbox(statesLikeCount != null ? statesLikeCount.get() : null);
            }
            if ((dirtyFlags & 0x14000080L) != 0) {
                ObservableField<String> statesTitle = null;
                if (states != null) {
                    // read states.title
                    statesTitle = states.title;
                }
                updateRegistration(7, statesTitle);
                if (statesTitle != null) {
                    // read states.title.get()
                    statesTitleGet = statesTitle.get();
                }
            }
            if ((dirtyFlags & 0x14000100L) != 0) {
                ObservableField<String> statesName = null;
                if (states != null) {
                    // read states.name
                    statesName = states.name;
                }
                updateRegistration(8, statesName);
                if (statesName != null) {
                    // read states.name.get()
                    statesNameGet = statesName.get();
                }
            }
            if ((dirtyFlags & 0x14000200L) != 0) {
                ObservableField<Boolean> statesVisible = null;
                if (states != null) {
                    // read states.visible
                    statesVisible = states.visible;
                }
                updateRegistration(9, statesVisible);
                // The visible value is kept as a Boolean. A null value reaches
                // CommonBindingAdapter.setVisible as null, not false.
                if (statesVisible != null) {
                    // read states.visible.get()
                    statesVisibleGet = statesVisible.get();
                }
            }
            if ((dirtyFlags & 0x14000400L) != 0) {
                ObservableField<Boolean> statesScale = null;
                if (states != null) {
                    // read states.scale
                    statesScale = states.scale;
                }
                updateRegistration(10, statesScale);
                // read states.scale.get()
                statesScaleGet = ViewDataBinding.safeUnbox(statesScale != null ? statesScale.get() : null);
            }
            if ((dirtyFlags & 0x14000800L) != 0) {
                ObservableField<Integer> statesProgress = null;
                if (states != null) {
                    // read states.progress
                    statesProgress = states.progress;
                }
                updateRegistration(11, statesProgress);
                // read states.progress.get()
                statesProgressGet = ViewDataBinding.safeUnbox(statesProgress != null ? statesProgress.get() : null);
            }
            if ((dirtyFlags & 0x14001000L) != 0) {
                ObservableField<Boolean> statesLoading = null;
                if (states != null) {
                    // read states.loading
                    statesLoading = states.loading;
                }
                updateRegistration(12, statesLoading);
                // read states.loading.get()
                statesLoadingGet = ViewDataBinding.safeUnbox(statesLoading != null ? statesLoading.get() : null);
            }
            if ((dirtyFlags & 0x14002000L) != 0) {
                ObservableField<Boolean> statesPlaying = null;
                if (states != null) {
                    // read states.playing
                    statesPlaying = states.playing;
                }
                updateRegistration(13, statesPlaying);
                // read states.playing.get()
                statesPlayingGet = ViewDataBinding.safeUnbox(statesPlaying != null ? statesPlaying.get() : null);
            }
            if ((dirtyFlags & 0x14004000L) != 0) {
                ObservableField<ImageView.ScaleType> statesScaleType = null;
                if (states != null) {
                    // read states.scaleType
                    statesScaleType = states.scaleType;
                }
                updateRegistration(14, statesScaleType);
                if (statesScaleType != null) {
                    // read states.scaleType.get()
                    statesScaleTypeGet = statesScaleType.get();
                }
            }
            if ((dirtyFlags & 0x14008000L) != 0) {
                ObservableField<Boolean> statesHidden = null;
                if (states != null) {
                    // read states.hidden
                    statesHidden = states.hidden;
                }
                updateRegistration(15, statesHidden);
                // read states.hidden.get()
                statesHiddenGet = ViewDataBinding.safeUnbox(statesHidden != null ? statesHidden.get() : null);
            }
            if ((dirtyFlags & 0x14010000L) != 0) {
                ObservableField<Boolean> statesFollow = null;
                if (states != null) {
                    // read states.follow
                    statesFollow = states.follow;
                }
                updateRegistration(16, statesFollow);
                // read states.follow.get()
                statesFollowGet = ViewDataBinding.safeUnbox(statesFollow != null ? statesFollow.get() : null);
            }
            if ((dirtyFlags & 0x14020000L) != 0) {
                ObservableField<Integer> statesOrder = null;
                if (states != null) {
                    // read states.order
                    statesOrder = states.order;
                }
                updateRegistration(17, statesOrder);
                // read states.order.get()
                statesOrderGet = ViewDataBinding.safeUnbox(statesOrder != null ? statesOrder.get() : null);
            }
            if ((dirtyFlags & 0x14040000L) != 0) {
                ObservableField<BaseMediaPlayInfo> statesMediaInfo = null;
                if (states != null) {
                    // read states.mediaInfo
                    statesMediaInfo = states.mediaInfo;
                }
                updateRegistration(18, statesMediaInfo);
                if (statesMediaInfo != null) {
                    // read states.mediaInfo.get()
                    statesMediaInfoGet = statesMediaInfo.get();
                }
            }
            if ((dirtyFlags & 0x14080000L) != 0) {
                ObservableField<Boolean> statesLandscape = null;
                if (states != null) {
                    // read states.landscape
                    statesLandscape = states.landscape;
                }
                updateRegistration(19, statesLandscape);
                // read states.landscape.get()
                statesLandscapeGet = ViewDataBinding.safeUnbox(statesLandscape != null ? statesLandscape.get() : null);
            }
            if ((dirtyFlags & 0x14100000L) != 0) {
                ObservableField<Boolean> statesCollapsed = null;
                if (states != null) {
                    // read states.collapsed
                    statesCollapsed = states.collapsed;
                }
                updateRegistration(20, statesCollapsed);
                // The collapsed value is kept as a Boolean for setVisible on the group, like
                // visible.
                if (statesCollapsed != null) {
                    // read states.collapsed.get()
                    statesCollapsedGet = statesCollapsed.get();
                }
            }
            if ((dirtyFlags & 0x14200000L) != 0) {
                ObservableField<Integer> statesSelected = null;
                if (states != null) {
                    // read states.selected
                    statesSelected = states.selected;
                }
                updateRegistration(21, statesSelected);
                // read states.selected.get()
                statesSelectedGet = ViewDataBinding.safeUnbox(statesSelected != null ? statesSelected.get() : null);
            }
            if ((dirtyFlags & 0x14400000L) != 0) {
                ObservableField<Boolean> statesReady = null;
                if (states != null) {
                    // read states.ready
                    statesReady = states.ready;
                }
                updateRegistration(22, statesReady);
                // read states.ready.get()
                statesReadyGet = ViewDataBinding.safeUnbox(statesReady != null ? statesReady.get() : null);
            }
            if ((dirtyFlags & 0x14800000L) != 0) {
                ObservableField<Boolean> statesMuted = null;
                if (states != null) {
                    // read states.muted
                    statesMuted = states.muted;
                }
                updateRegistration(23, statesMuted);
                if (statesMuted != null) {
                    // read states.muted.get()
                    statesMutedGet = statesMuted.get();
                }
                // The muted value is used two ways. The Boolean drives the interact view's
                // visibility, and this unboxed copy (false when null) drives the bottom view.
                statesMutedUnboxed = ViewDataBinding.safeUnbox(statesMutedGet);
            }
            // Bit 24 with bits 28 and 26. The same content bean feeds both the interact view and
            // the bottom view.
            if ((dirtyFlags & 0x15000000L) != 0) {
                ObservableField<HomePageContentBean> statesContent = null;
                if (states != null) {
                    // read states.content
                    statesContent = states.content;
                }
                updateRegistration(24, statesContent);
                if (statesContent != null) {
                    // read states.content.get()
                    statesContentGet = statesContent.get();
                }
            }
            if ((dirtyFlags & 0x16000000L) != 0) {
                ObservableField<Integer> statesAnchor = null;
                if (states != null) {
                    // read states.anchor
                    statesAnchor = states.anchor;
                }
                updateRegistration(25, statesAnchor);
                // read states.anchor.get()
                statesAnchorGet = ViewDataBinding.safeUnbox(statesAnchor != null ? statesAnchor.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14004000L) != 0) {
            // Each setter block below tests the same mask as the read block that filled its value.
            // The value is never stale when it is used.
            this.ivPlayIcon.setScaleType(statesScaleTypeGet);
        }
        if ((dirtyFlags & 0x14000200L) != 0) {
            CommonBindingAdapter.setVisible(this.ivPlayIcon, statesVisibleGet);
        }
        if ((dirtyFlags & 0x1c000002L) != 0) {
            // Runs when the cover URL, the states object or the fragment changes. The fragment is
            // passed along with the URL.
            ImageBindingAdapter.loadImage(this.ivPlayIcon, statesCoverUrlGet, fragment);
        }
        if ((dirtyFlags & 0x14100000L) != 0) {
            CommonBindingAdapter.setVisible(this.mboundView5, statesCollapsedGet);
        }
        if ((dirtyFlags & 0x15000000L) != 0) {
            // Both views get the same content bean. A null bean is passed to both when states or
            // content is null.
            HomePageCommonBindingAdapter.setInteractContent(this.mboundView7, statesContentGet);
            HomePageCommonBindingAdapter.setInteract(this.vCollectionBottom, statesContentGet);
        }
        // Bits 27 and 28 only. A new states object alone does not re-run these fragment hookups.
        if ((dirtyFlags & 0x18000000L) != 0) {
            HomePageCommonBindingAdapter.setInteractFragment(this.mboundView7, fragment);
            HomePageCommonBindingAdapter.setLoadMore(this.vCollectionBottom, fragment);
            HomePageCommonBindingAdapter.setBottomFragment(this.vCollectionBottom, fragment);
            VideoBindingAdapter.setPlayerFragment(this.vPlayerView, fragment);
        }
        if ((dirtyFlags & 0x14400000L) != 0) {
            HomePageCommonBindingAdapter.setInteractReady(this.mboundView7, statesReadyGet);
        }
        if ((dirtyFlags & 0x14000010L) != 0) {
            HomePageCommonBindingAdapter.setInteractIndex(this.mboundView7, statesIndexGet);
        }
        if ((dirtyFlags & 0x14000800L) != 0) {
            HomePageCommonBindingAdapter.setInteractProgress(this.mboundView7, statesProgressGet);
        }
        if ((dirtyFlags & 0x14000020L) != 0) {
            HomePageCommonBindingAdapter.setInteractStatus(this.mboundView7, statesStatusGet);
        }
        if ((dirtyFlags & 0x14000040L) != 0) {
            HomePageCommonBindingAdapter.setInteractLikeCount(this.mboundView7, statesLikeCountGet);
        }
        if ((dirtyFlags & 0x14002000L) != 0) {
            HomePageCommonBindingAdapter.setInteractPlaying(this.mboundView7, statesPlayingGet);
        }
        if ((dirtyFlags & 0x14800000L) != 0) {
            // The Boolean muted value controls the interact view's visibility. The unboxed copy
            // from the read block above goes to the bottom view.
            CommonBindingAdapter.setVisible(this.mboundView7, statesMutedGet);
            HomePageCommonBindingAdapter.setBottomVisible(this.vCollectionBottom, statesMutedUnboxed);
        }
        if ((dirtyFlags & 0x14000100L) != 0) {
            // titleTv shows states.name, not states.title.
            TextViewBindingAdapter.setText(this.titleTv, statesNameGet);
        }
        if ((dirtyFlags & 0x16000000L) != 0) {
            HomePageCommonBindingAdapter.setBottomAnchor(this.vCollectionBottom, statesAnchorGet);
        }
        if ((dirtyFlags & 0x14020000L) != 0) {
            HomePageCommonBindingAdapter.setBottomOrder(this.vCollectionBottom, statesOrderGet);
        }
        if ((dirtyFlags & 0x14080000L) != 0) {
            VideoBindingAdapter.setLandscape(this.vPlayerView, statesLandscapeGet);
        }
        if ((dirtyFlags & 0x14000400L) != 0) {
            VideoBindingAdapter.setScale(this.vPlayerView, statesScaleGet);
        }
        if ((dirtyFlags & 0x14000004L) != 0) {
            VideoBindingAdapter.setEnabled(this.vPlayerView, statesEnabledGet);
        }
        if ((dirtyFlags & 0x14001000L) != 0) {
            VideoBindingAdapter.setLoading(this.vPlayerView, statesLoadingGet);
        }
        if ((dirtyFlags & 0x14000008L) != 0) {
            // The player's setMute is called directly, with no binding adapter, and receives the
            // Boolean value as read (possibly null).
            this.vPlayerView.setMute(statesMuteGet);
        }
        if ((dirtyFlags & 0x14010000L) != 0) {
            VideoBindingAdapter.setFollow(this.vPlayerView, statesFollowGet);
        }
        if ((dirtyFlags & 0x14008000L) != 0) {
            VideoBindingAdapter.setHidden(this.vPlayerView, statesHiddenGet);
        }
        if ((dirtyFlags & 0x14200000L) != 0) {
            VideoBindingAdapter.setSelected(this.vPlayerView, statesSelectedGet);
        }
        if ((dirtyFlags & 0x14000001L) != 0) {
            VideoBindingAdapter.setCount(this.vPlayerView, statesCountGet);
        }
        if ((dirtyFlags & 0x14040000L) != 0) {
            VideoBindingAdapter.setMediaInfo(this.vPlayerView, statesMediaInfoGet);
        }
        if ((dirtyFlags & 0x14000080L) != 0) {
            // videoDesTv shows states.title.
            TextViewBindingAdapter.setText(this.videoDesTv, statesTitleGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.count
        flag 1 (0x2L): states.coverUrl
        flag 2 (0x4L): states.enabled
        flag 3 (0x8L): states.mute
        flag 4 (0x10L): states.index
        flag 5 (0x20L): states.status
        flag 6 (0x40L): states.likeCount
        flag 7 (0x80L): states.title
        flag 8 (0x100L): states.name
        flag 9 (0x200L): states.visible
        flag 10 (0x400L): states.scale
        flag 11 (0x800L): states.progress
        flag 12 (0x1000L): states.loading
        flag 13 (0x2000L): states.playing
        flag 14 (0x4000L): states.scaleType
        flag 15 (0x8000L): states.hidden
        flag 16 (0x10000L): states.follow
        flag 17 (0x20000L): states.order
        flag 18 (0x40000L): states.mediaInfo
        flag 19 (0x80000L): states.landscape
        flag 20 (0x100000L): states.collapsed
        flag 21 (0x200000L): states.selected
        flag 22 (0x400000L): states.ready
        flag 23 (0x800000L): states.muted
        flag 24 (0x1000000L): states.content
        flag 25 (0x2000000L): states.anchor
        flag 26 (0x4000000L): states
        flag 27 (0x8000000L): fragment
        flag 28 (0x10000000L): null
    flag mapping end*/
}
