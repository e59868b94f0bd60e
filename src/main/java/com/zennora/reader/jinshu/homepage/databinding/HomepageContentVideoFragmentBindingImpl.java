/*
 * Binds a video content layout to a VideoContentStates object and a HomePageVideoFragment through
 * the Android data binding library. The constructor picks ten views out of the layout, clears
 * their tags and calls invalidateAll, which queues a first full pass. The two variable setters and
 * 29 State change handlers set bits in a shared mDirtyFlags word under a lock, and the setters
 * also request a rebind. executeBindings later takes and clears that word in one locked step. It
 * then re-reads and re-registers only the State fields whose bits are set, and pushes their values
 * to the cover image, seek bar, video view, interaction view and bottom view through binding
 * adapters.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.domain.states.VideoContentStates;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageVideoFragment;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.module_video.bind.VideoBindingAdapter;
import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;
import com.zennora.reader.jinshu.module_video.superplayer.ui.view.PointSeekBar;

/**
 * The warning is suppressed for the casts from Object to parameterized State types in
 * onFieldChange. Each cast relies on executeBindings having registered a State of that exact type
 * in the same slot.
 */
@SuppressWarnings("unchecked")
public class HomepageContentVideoFragmentBindingImpl extends HomepageContentVideoFragmentBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and binds only tagged views and
     * the ids listed below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for views that are found by id rather than by tag. Only
     * timeTipTv is listed, at slot 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 9 becomes the parent's fifth view argument, and it is the only bound view whose tag
        // the constructor does not clear.
        sViewsWithIds.put(R.id.timeTipTv, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * These views are held by this class rather than its parent. Each is final and is read from
     * the binding array once, in the constructor.
     */
    @NonNull
    public final Group controlGroup;
    @NonNull
    public final HomePageInteractView interactView;
    @NonNull
    public final HomePageBottomView bottomView;

    /**
     * The lookup array is sized at 10, which is the highest slot used (9) plus one. A smaller
     * count would put bindings[9] outside the array.
     */
    public HomepageContentVideoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 29 passed to the parent is the number of observable slots, matching cases 0 to 28 in
     * onFieldChange and the slots passed to updateRegistration. Each index is cast to the view
     * type expected there, so moving a view to another index would throw a ClassCastException.
     */
    public HomepageContentVideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 29
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (PointSeekBar) bindings[8]
            , (ShortVideoView) bindings[2]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the tag on each view taken from the array except slot 9, which the id table
        // supplies instead.
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.controlGroup = (Group) bindings[5];
        this.controlGroup.setTag(null);
        this.interactView = (HomePageInteractView) bindings[6];
        this.interactView.setTag(null);
        this.bottomView = (HomePageBottomView) bindings[7];
        this.bottomView.setTag(null);
        this.titleText.setTag(null);
        this.seekBar.setTag(null);
        this.videoView.setTag(null);
        this.totalTimeText.setTag(null);
        // Links the root view to this binding before the first rebind is queued.
        setRootTag(root);
        // Queues the first pass with only bit 31 set. Every mask in executeBindings includes that
        // bit, so every view is bound once.
        invalidateAll();
    }

    /**
     * This is a plain assignment, not an OR, so any pending bits are discarded. Nothing is lost,
     * because bit 31 alone selects every block in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
        }
        // The rebind runs later, so several invalidations made before it runs are handled by one
        // pass.
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including a bit set by a change that arrived after the
     * last pass cleared the word. It takes the same lock that every writer takes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the two layout variables by their BR id. An unknown id changes nothing and returns
     * false, which tells the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.contentStates == variableId) {
                setVideoStates((com.zennora.reader.jinshu.homepage.domain.states.VideoContentStates) variable);
            }
            else if (BR.fragment == variableId) {
                setFragment((com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageVideoFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Setting bit 29 makes the next pass revisit every state slot, because all 29 slot masks
     * include 0x20000000. Each updateRegistration call there moves its slot's listener to the new
     * object's field, or drops it when the object is null.
     */
    public void setVideoStates(@Nullable com.zennora.reader.jinshu.homepage.domain.states.VideoContentStates VideoStates) {
        this.mContentStates = VideoStates;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.contentStates);
        super.requestRebind();
    }
    /**
     * Bit 30 is checked only by the 0xc0000000 block. A new fragment therefore rewires the
     * listener and player bindings without re-reading any State field. For example, 0x40000000 &
     * 0xbfffffff is 0, so the whole read section is skipped.
     */
    public void setFragment(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageVideoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered State fires. localFieldId is the slot number
     * that executeBindings gave to updateRegistration, so each case must cast to the type
     * registered at that slot. Any id outside 0 to 28 returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIndexChangedPlaceholder((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onCoverUrlChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 2 :
                return onLikeCheckedChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onAutoPlayChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onProgressChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onMuteStateChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onCountChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 7 :
                return onPendingIndexChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 8 :
                return onStyleChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 9 :
                return onLiveChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onTitleChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 11 :
                return onSubtitleChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 12 :
                return onErrorChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onMutedChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onLastIndexChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 15 :
                return onLoadingChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onReadyChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onScaleTypeChanged((com.kunminx.architecture.ui.page.State<android.widget.ImageView.ScaleType>) object, fieldId);
            case 18 :
                return onShowControlsChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onFullScreenChangedField((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onBufferChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 21 :
                return onMediaInfoChanged((com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo>) object, fieldId);
            case 22 :
                return onFinishedChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onFavoriteChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onPlayModeChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 25 :
                return onVisibilityChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onPausedChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 27 :
                return onItemChanged((com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean>) object, fieldId);
            case 28 :
                return onRateChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to property id BR._all and marks its slot's bit dirty. Returning true
     * tells the base class the change matters and a rebind is needed. Any other property id
     * returns false and is ignored.
     */
    public final boolean onIndexChangedPlaceholder(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        // Slot 0 is registered to contentStates.autoPlay, and bit 0x1 leads to bindAutoPlay on the
        // video view.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered to contentStates.coverUrl, and bit 0x2 leads to loadImage on the cover.
     */
    public final boolean onCoverUrlChanged(com.kunminx.architecture.ui.page.State<java.lang.String> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered to contentStates.ignoreThumb, and bit 0x4 leads to bindEndIgnoreThumb
     * on the seek bar.
     */
    public final boolean onLikeCheckedChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered to contentStates.resumePlay, and bit 0x8 leads to bindResumePlay.
     */
    public final boolean onAutoPlayChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered to contentStates.viewVisible, and bit 0x10 sets the visibility of both
     * the cover and the video view.
     */
    public final boolean onProgressChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered to contentStates.mute, and bit 0x20 leads to setMute on the video view.
     */
    public final boolean onMuteStateChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is registered to contentStates.authorFollowStatus, and bit 0x40 leads to
     * bindAuthorFollowStatus.
     */
    public final boolean onCountChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is registered to contentStates.commentNumber, and bit 0x80 leads to
     * bindCommentNumber.
     */
    public final boolean onPendingIndexChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is registered to contentStates.releaseAnimation, and bit 0x100 leads to
     * bindReleaseAnimation.
     */
    public final boolean onStyleChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is registered to contentStates.seekBarVisible, and bit 0x200 sets the seek bar's
     * visibility.
     */
    public final boolean onLiveChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is registered to contentStates.totalTime, and bit 0x400 writes totalTimeText.
     */
    public final boolean onTitleChanged(com.kunminx.architecture.ui.page.State<java.lang.String> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is registered to contentStates.title, and bit 0x800 writes titleText.
     */
    public final boolean onSubtitleChanged(com.kunminx.architecture.ui.page.State<java.lang.String> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is registered to contentStates.coverVisible, and bit 0x1000 runs setVisible on the
     * cover.
     */
    public final boolean onErrorChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is registered to contentStates.loop, and bit 0x2000 leads to bindLoop.
     */
    public final boolean onMutedChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is registered to contentStates.shareNumber, and bit 0x4000 leads to bindShareNumber.
     */
    public final boolean onLastIndexChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is registered to contentStates.pauseVideo, and bit 0x8000 leads to bindPauseVideo.
     */
    public final boolean onLoadingChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 is registered to contentStates.bookFollowStatus, and bit 0x10000 leads to
     * bindBookFollowStatus.
     */
    public final boolean onReadyChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 is registered to contentStates.coverScaleType, and bit 0x20000 sets the cover's
     * scale type.
     */
    public final boolean onScaleTypeChanged(com.kunminx.architecture.ui.page.State<android.widget.ImageView.ScaleType> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 is registered to contentStates.releaseVideo, and bit 0x40000 leads to
     * bindReleaseVideo.
     */
    public final boolean onShowControlsChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 is registered to contentStates.changePlayStatus, and bit 0x80000 leads to
     * bindChangePlayStatus.
     */
    public final boolean onFullScreenChangedField(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 is registered to contentStates.seekMax, and bit 0x100000 leads to bindSeekMax.
     */
    public final boolean onBufferChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 is registered to contentStates.mediaPlayInfo, and bit 0x200000 leads to
     * setStartVideo.
     */
    public final boolean onMediaInfoChanged(com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 is registered to contentStates.playIconVisible, and bit 0x400000 leads to
     * setPlayIconVisible.
     */
    public final boolean onFinishedChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 is registered to contentStates.controlGroupVisible, and bit 0x800000 sets the
     * control group's visibility.
     */
    public final boolean onFavoriteChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 is registered to contentStates.renderMode, and bit 0x1000000 leads to
     * bindRenderMode.
     */
    public final boolean onPlayModeChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 is registered to contentStates.resetAuthorFollow, and bit 0x2000000 leads to
     * bindResetAuthorFollow.
     */
    public final boolean onVisibilityChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 is registered to contentStates.interactVisible, and bit 0x4000000 sets the
     * visibility of both the interact view and the bottom view.
     */
    public final boolean onPausedChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27 is registered to contentStates.contentBean, and bit 0x8000000 rebinds the data of
     * both the interact view and the bottom view.
     */
    public final boolean onItemChanged(com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28 is registered to contentStates.seekProgress, and bit 0x10000000 leads to
     * bindSeekProgress.
     */
    public final boolean onRateChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. It takes a snapshot of the dirty word, reads the State
     * fields whose bits are set, then writes each value to its view under the same mask. Because
     * reads and writes use identical masks, no value is written without having been read in this
     * pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the word under the lock means a State change that arrives mid-pass
        // sets a fresh bit. That bit survives for the next pass instead of being wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter call during the pass cannot swap
        // the object halfway through. That setter's own bit brings another pass.
        VideoContentStates contentStates = this.mContentStates;
        HomePageVideoFragment fragment = this.mFragment;
        // These defaults are what the views receive when contentStates or a field is null: false
        // and 0 for unboxed values, null for objects.
        boolean autoPlay = false;
        String coverUrl = null;
        boolean seekBarState = false;
        boolean playState = false;
        int viewVisible = 0;
        Boolean mute = null;
        int authorFollowStatus = 0;
        int commentNumber = 0;
        boolean releaseAnimation = false;
        Boolean seekBarVisible = null;
        String totalTime = null;
        String title = null;
        Boolean coverVisible = null;
        boolean loop = false;
        int shareNumber = 0;
        boolean pauseVideo = false;
        int bookFollowStatus = 0;
        ImageView.ScaleType coverScaleType = null;
        boolean releaseVideo = false;
        boolean changePlayStatus = false;
        int seekThumbVisibleState = 0;
        BaseMediaPlayInfo mediaPlayInfo = null;
        boolean videoState = false;
        Boolean controlGroupVisible = null;
        int renderMode = 0;
        boolean resetAuthorFollow = false;
        Boolean interactVisible = null;
        HomePageContentBean contentBean = null;
        int seekBarPoint = 0;

        // every flag except the fragment one needs the states to be read again
        if ((dirtyFlags & 0xbfffffffL) != 0) {
            // Each mask is the slot's own bit plus bit 29 (contentStates replaced) and bit 31
            // (invalidateAll). For example, after onCoverUrlChanged dirtyFlags is 0x2. Then 0x2 &
            // 0xa0000001 is 0, so this block is skipped, while the next block's mask 0xa0000002
            // matches.
            if ((dirtyFlags & 0xa0000001L) != 0) {
                State<Boolean> autoPlayField = null;
                if (contentStates != null) {
                    autoPlayField = contentStates.autoPlay;
                }
                // Puts the slot 0 listener on the current field, replacing any earlier one in that
                // slot. With a null field the slot is left unobserved. Later changes to this field
                // reach onFieldChange with localFieldId 0.
                updateRegistration(0, autoPlayField);
                // safeUnbox turns a missing field or a null value into false, so the adapter never
                // receives null.
                autoPlay = ViewDataBinding.safeUnbox(autoPlayField != null ? autoPlayField.get() : null);
            }
            if ((dirtyFlags & 0xa0000002L) != 0) {
                State<String> coverUrlField = null;
                if (contentStates != null) {
                    coverUrlField = contentStates.coverUrl;
                }
                updateRegistration(1, coverUrlField);
                // coverUrl stays null when either the field or contentStates is missing.
                if (coverUrlField != null) {
                    coverUrl = coverUrlField.get();
                }
            }
            if ((dirtyFlags & 0xa0000004L) != 0) {
                State<Boolean> seekBarStateField = null;
                if (contentStates != null) {
                    seekBarStateField = contentStates.ignoreThumb;
                }
                updateRegistration(2, seekBarStateField);
                seekBarState = ViewDataBinding.safeUnbox(seekBarStateField != null ? seekBarStateField.get() : null);
            }
            if ((dirtyFlags & 0xa0000008L) != 0) {
                State<Boolean> playStateField = null;
                if (contentStates != null) {
                    playStateField = contentStates.resumePlay;
                }
                updateRegistration(3, playStateField);
                playState = ViewDataBinding.safeUnbox(playStateField != null ? playStateField.get() : null);
            }
            if ((dirtyFlags & 0xa0000010L) != 0) {
                State<Integer> viewVisibleField = null;
                if (contentStates != null) {
                    viewVisibleField = contentStates.viewVisible;
                }
                updateRegistration(4, viewVisibleField);
                viewVisible = ViewDataBinding.safeUnbox(viewVisibleField != null ? viewVisibleField.get() : null);
            }
            if ((dirtyFlags & 0xa0000020L) != 0) {
                State<Boolean> muteField = null;
                if (contentStates != null) {
                    muteField = contentStates.mute;
                }
                updateRegistration(5, muteField);
                // mute stays a boxed Boolean, so a null value reaches setMute unchanged instead of
                // becoming false.
                if (muteField != null) {
                    mute = muteField.get();
                }
            }
            if ((dirtyFlags & 0xa0000040L) != 0) {
                State<Integer> authorFollowStatusField = null;
                if (contentStates != null) {
                    authorFollowStatusField = contentStates.authorFollowStatus;
                }
                updateRegistration(6, authorFollowStatusField);
                authorFollowStatus = ViewDataBinding.safeUnbox(authorFollowStatusField != null ? authorFollowStatusField.get() : null);
            }
            if ((dirtyFlags & 0xa0000080L) != 0) {
                State<Integer> commentNumberField = null;
                if (contentStates != null) {
                    commentNumberField = contentStates.commentNumber;
                }
                updateRegistration(7, commentNumberField);
                commentNumber = ViewDataBinding.safeUnbox(commentNumberField != null ? commentNumberField.get() : null);
            }
            if ((dirtyFlags & 0xa0000100L) != 0) {
                State<Boolean> releaseAnimationField = null;
                if (contentStates != null) {
                    releaseAnimationField = contentStates.releaseAnimation;
                }
                updateRegistration(8, releaseAnimationField);
                releaseAnimation = ViewDataBinding.safeUnbox(releaseAnimationField != null ? releaseAnimationField.get() : null);
            }
            if ((dirtyFlags & 0xa0000200L) != 0) {
                State<Boolean> seekBarVisibleField = null;
                if (contentStates != null) {
                    seekBarVisibleField = contentStates.seekBarVisible;
                }
                updateRegistration(9, seekBarVisibleField);
                if (seekBarVisibleField != null) {
                    seekBarVisible = seekBarVisibleField.get();
                }
            }
            if ((dirtyFlags & 0xa0000400L) != 0) {
                State<String> totalTimeField = null;
                if (contentStates != null) {
                    totalTimeField = contentStates.totalTime;
                }
                updateRegistration(10, totalTimeField);
                if (totalTimeField != null) {
                    totalTime = totalTimeField.get();
                }
            }
            if ((dirtyFlags & 0xa0000800L) != 0) {
                State<String> titleField = null;
                if (contentStates != null) {
                    titleField = contentStates.title;
                }
                updateRegistration(11, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
            if ((dirtyFlags & 0xa0001000L) != 0) {
                State<Boolean> coverVisibleField = null;
                if (contentStates != null) {
                    coverVisibleField = contentStates.coverVisible;
                }
                updateRegistration(12, coverVisibleField);
                if (coverVisibleField != null) {
                    coverVisible = coverVisibleField.get();
                }
            }
            if ((dirtyFlags & 0xa0002000L) != 0) {
                State<Boolean> loopField = null;
                if (contentStates != null) {
                    loopField = contentStates.loop;
                }
                updateRegistration(13, loopField);
                loop = ViewDataBinding.safeUnbox(loopField != null ? loopField.get() : null);
            }
            if ((dirtyFlags & 0xa0004000L) != 0) {
                State<Integer> shareNumberField = null;
                if (contentStates != null) {
                    shareNumberField = contentStates.shareNumber;
                }
                updateRegistration(14, shareNumberField);
                shareNumber = ViewDataBinding.safeUnbox(shareNumberField != null ? shareNumberField.get() : null);
            }
            if ((dirtyFlags & 0xa0008000L) != 0) {
                State<Boolean> pauseVideoField = null;
                if (contentStates != null) {
                    pauseVideoField = contentStates.pauseVideo;
                }
                updateRegistration(15, pauseVideoField);
                pauseVideo = ViewDataBinding.safeUnbox(pauseVideoField != null ? pauseVideoField.get() : null);
            }
            if ((dirtyFlags & 0xa0010000L) != 0) {
                State<Integer> bookFollowStatusField = null;
                if (contentStates != null) {
                    bookFollowStatusField = contentStates.bookFollowStatus;
                }
                updateRegistration(16, bookFollowStatusField);
                bookFollowStatus = ViewDataBinding.safeUnbox(bookFollowStatusField != null ? bookFollowStatusField.get() : null);
            }
            if ((dirtyFlags & 0xa0020000L) != 0) {
                State<ImageView.ScaleType> coverScaleTypeField = null;
                if (contentStates != null) {
                    coverScaleTypeField = contentStates.coverScaleType;
                }
                updateRegistration(17, coverScaleTypeField);
                if (coverScaleTypeField != null) {
                    coverScaleType = coverScaleTypeField.get();
                }
            }
            if ((dirtyFlags & 0xa0040000L) != 0) {
                State<Boolean> releaseVideoField = null;
                if (contentStates != null) {
                    releaseVideoField = contentStates.releaseVideo;
                }
                updateRegistration(18, releaseVideoField);
                releaseVideo = ViewDataBinding.safeUnbox(releaseVideoField != null ? releaseVideoField.get() : null);
            }
            if ((dirtyFlags & 0xa0080000L) != 0) {
                State<Boolean> changePlayStatusField = null;
                if (contentStates != null) {
                    changePlayStatusField = contentStates.changePlayStatus;
                }
                updateRegistration(19, changePlayStatusField);
                changePlayStatus = ViewDataBinding.safeUnbox(changePlayStatusField != null ? changePlayStatusField.get() : null);
            }
            if ((dirtyFlags & 0xa0100000L) != 0) {
                State<Integer> seekThumbVisibleStateField = null;
                if (contentStates != null) {
                    // Slot 20 reads seekMax. The value is held in the local seekThumbVisibleState
                    // and later goes to bindSeekMax.
                    seekThumbVisibleStateField = contentStates.seekMax;
                }
                updateRegistration(20, seekThumbVisibleStateField);
                seekThumbVisibleState = ViewDataBinding.safeUnbox(seekThumbVisibleStateField != null ? seekThumbVisibleStateField.get() : null);
            }
            if ((dirtyFlags & 0xa0200000L) != 0) {
                State<BaseMediaPlayInfo> mediaPlayInfoField = null;
                if (contentStates != null) {
                    mediaPlayInfoField = contentStates.mediaPlayInfo;
                }
                updateRegistration(21, mediaPlayInfoField);
                if (mediaPlayInfoField != null) {
                    mediaPlayInfo = mediaPlayInfoField.get();
                }
            }
            if ((dirtyFlags & 0xa0400000L) != 0) {
                State<Boolean> videoStateField = null;
                if (contentStates != null) {
                    // Slot 22 reads playIconVisible into the local videoState, which later feeds
                    // setPlayIconVisible.
                    videoStateField = contentStates.playIconVisible;
                }
                updateRegistration(22, videoStateField);
                videoState = ViewDataBinding.safeUnbox(videoStateField != null ? videoStateField.get() : null);
            }
            if ((dirtyFlags & 0xa0800000L) != 0) {
                State<Boolean> controlGroupVisibleField = null;
                if (contentStates != null) {
                    controlGroupVisibleField = contentStates.controlGroupVisible;
                }
                updateRegistration(23, controlGroupVisibleField);
                // This value stays boxed, like the other visibility values read here, so null is
                // passed to setVisible as it is.
                if (controlGroupVisibleField != null) {
                    controlGroupVisible = controlGroupVisibleField.get();
                }
            }
            if ((dirtyFlags & 0xa1000000L) != 0) {
                State<Integer> renderModeField = null;
                if (contentStates != null) {
                    renderModeField = contentStates.renderMode;
                }
                updateRegistration(24, renderModeField);
                renderMode = ViewDataBinding.safeUnbox(renderModeField != null ? renderModeField.get() : null);
            }
            if ((dirtyFlags & 0xa2000000L) != 0) {
                State<Boolean> resetAuthorFollowField = null;
                if (contentStates != null) {
                    resetAuthorFollowField = contentStates.resetAuthorFollow;
                }
                updateRegistration(25, resetAuthorFollowField);
                resetAuthorFollow = ViewDataBinding.safeUnbox(resetAuthorFollowField != null ? resetAuthorFollowField.get() : null);
            }
            if ((dirtyFlags & 0xa4000000L) != 0) {
                State<Boolean> interactVisibleField = null;
                if (contentStates != null) {
                    interactVisibleField = contentStates.interactVisible;
                }
                updateRegistration(26, interactVisibleField);
                if (interactVisibleField != null) {
                    interactVisible = interactVisibleField.get();
                }
            }
            if ((dirtyFlags & 0xa8000000L) != 0) {
                State<HomePageContentBean> contentBeanField = null;
                if (contentStates != null) {
                    contentBeanField = contentStates.contentBean;
                }
                updateRegistration(27, contentBeanField);
                if (contentBeanField != null) {
                    contentBean = contentBeanField.get();
                }
            }
            // Mask 0xb0000000 is bits 31, 29 and 28. The leading b, where the other masks have a,
            // is only slot 28's bit falling into the top hex digit.
            if ((dirtyFlags & 0xb0000000L) != 0) {
                State<Integer> seekBarPointField = null;
                if (contentStates != null) {
                    seekBarPointField = contentStates.seekProgress;
                }
                updateRegistration(28, seekBarPointField);
                seekBarPoint = ViewDataBinding.safeUnbox(seekBarPointField != null ? seekBarPointField.get() : null);
            }
        }

        // The scale type is set before the visibility calls and the image load on the same view in
        // this pass.
        if ((dirtyFlags & 0xa0020000L) != 0) {
                this.coverImage.setScaleType(coverScaleType);
        }
        if ((dirtyFlags & 0xa0001000L) != 0) {
                CommonBindingAdapter.setVisible(this.coverImage, coverVisible);
        }
        // viewVisible is applied to both the cover and the video view after
        // setVisible(coverVisible). When bits 4 and 12 are dirty together, this int visibility is
        // the last visibility write to the cover.
        if ((dirtyFlags & 0xa0000010L) != 0) {
                this.coverImage.setVisibility(viewVisible);
                this.videoView.setVisibility(viewVisible);
        }
        if ((dirtyFlags & 0xa0000002L) != 0) {
                // Runs whenever the URL is re-read, including when coverUrl is null because the
                // field or contentStates is missing.
                ImageBindingAdapter.loadImage(this.coverImage, coverUrl, 0, 0, 0, 0, 0, 0, false);
        }
        if ((dirtyFlags & 0xa0800000L) != 0) {
                CommonBindingAdapter.setVisible(this.controlGroup, controlGroupVisible);
        }
        // One contentBean value feeds both the interaction view and the bottom view, so a single
        // slot 27 change updates both in the same pass.
        if ((dirtyFlags & 0xa8000000L) != 0) {
                HomePageCommonBindingAdapter.bindInteractViewData(this.interactView, contentBean);
                HomePageCommonBindingAdapter.bindBottomViewData(this.bottomView, contentBean);
        }
        // Mask 0xc0000000 matches only bit 31 or bit 30, so replacing contentStates (bit 29) does
        // not rewire these. The fragment is passed as it stands, null included.
        if ((dirtyFlags & 0xc0000000L) != 0) {
                HomePageCommonBindingAdapter.bindInteractListener(this.interactView, fragment);
                HomePageCommonBindingAdapter.bindBottomViewListener(this.bottomView, fragment);
                VideoBindingAdapter.bindPointSeekBarChangeListener(this.seekBar, fragment);
                VideoBindingAdapter.setVideoPlayer(this.videoView, fragment);
        }
        if ((dirtyFlags & 0xa2000000L) != 0) {
                // resetAuthorFollow is written before authorFollowStatus. When both are dirty, the
                // status adapter is the last to touch interactView's follow state in this pass.
                HomePageCommonBindingAdapter.bindResetAuthorFollow(this.interactView, resetAuthorFollow);
        }
        if ((dirtyFlags & 0xa0000040L) != 0) {
                HomePageCommonBindingAdapter.bindAuthorFollowStatus(this.interactView, authorFollowStatus);
        }
        if ((dirtyFlags & 0xa0004000L) != 0) {
                HomePageCommonBindingAdapter.bindShareNumber(this.interactView, shareNumber);
        }
        if ((dirtyFlags & 0xa0000080L) != 0) {
                HomePageCommonBindingAdapter.bindCommentNumber(this.interactView, commentNumber);
        }
        if ((dirtyFlags & 0xa0000100L) != 0) {
                HomePageCommonBindingAdapter.bindReleaseAnimation(this.interactView, releaseAnimation);
        }
        if ((dirtyFlags & 0xa0010000L) != 0) {
                HomePageCommonBindingAdapter.bindBookFollowStatus(this.interactView, bookFollowStatus);
        }
        // A single interactVisible value controls the visibility of both the interact view and the
        // bottom view.
        if ((dirtyFlags & 0xa4000000L) != 0) {
                CommonBindingAdapter.setVisible(this.interactView, interactVisible);
                CommonBindingAdapter.setVisible(this.bottomView, interactVisible);
        }
        if ((dirtyFlags & 0xa0000800L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xa0000200L) != 0) {
                CommonBindingAdapter.setVisible(this.seekBar, seekBarVisible);
        }
        if ((dirtyFlags & 0xa0000004L) != 0) {
                VideoBindingAdapter.bindEndIgnoreThumb(this.seekBar, seekBarState);
        }
        // Seek progress is pushed before seekMax. When both are dirty, the bar receives the new
        // progress before any new maximum in this pass.
        if ((dirtyFlags & 0xb0000000L) != 0) {
                VideoBindingAdapter.bindSeekProgress(this.seekBar, seekBarPoint);
        }
        if ((dirtyFlags & 0xa0100000L) != 0) {
                VideoBindingAdapter.bindSeekMax(this.seekBar, seekThumbVisibleState);
        }
        if ((dirtyFlags & 0xa1000000L) != 0) {
                VideoBindingAdapter.bindRenderMode(this.videoView, renderMode);
        }
        // Runs when bit 5, 29 or 31 is set, passing mute as it is, null included.
        if ((dirtyFlags & 0xa0000020L) != 0) {
                this.videoView.setMute(mute);
        }
        if ((dirtyFlags & 0xa0002000L) != 0) {
                VideoBindingAdapter.bindLoop(this.videoView, loop);
        }
        if ((dirtyFlags & 0xa0008000L) != 0) {
                VideoBindingAdapter.bindPauseVideo(this.videoView, pauseVideo);
        }
        // The video view receives its updates in a fixed order: render mode, mute, loop, pause,
        // the start call with mediaPlayInfo, then play status, release, resume and auto-play.
        // Moving a call changes the sequence the player sees when several bits are dirty together,
        // as on the first pass, where bit 31 selects them all.
        if ((dirtyFlags & 0xa0200000L) != 0) {
                VideoBindingAdapter.setStartVideo(this.videoView, mediaPlayInfo);
        }
        if ((dirtyFlags & 0xa0080000L) != 0) {
                VideoBindingAdapter.bindChangePlayStatus(this.videoView, changePlayStatus);
        }
        if ((dirtyFlags & 0xa0040000L) != 0) {
                VideoBindingAdapter.bindReleaseVideo(this.videoView, releaseVideo);
        }
        if ((dirtyFlags & 0xa0000008L) != 0) {
                VideoBindingAdapter.bindResumePlay(this.videoView, playState);
        }
        // autoPlay is applied after resumePlay, and the play icon's visibility after both.
        if ((dirtyFlags & 0xa0000001L) != 0) {
                VideoBindingAdapter.bindAutoPlay(this.videoView, autoPlay);
        }
        if ((dirtyFlags & 0xa0400000L) != 0) {
                this.videoView.setPlayIconVisible(videoState);
        }
        // totalTime may be null when the field or contentStates is missing, and it is passed as it
        // is.
        if ((dirtyFlags & 0xa0000400L) != 0) {
                TextViewBindingAdapter.setText(this.totalTimeText, totalTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentStates.autoPlay
        flag 1 (0x2L): contentStates.coverUrl
        flag 2 (0x4L): contentStates.ignoreThumb
        flag 3 (0x8L): contentStates.resumePlay
        flag 4 (0x10L): contentStates.viewVisible
        flag 5 (0x20L): contentStates.mute
        flag 6 (0x40L): contentStates.authorFollowStatus
        flag 7 (0x80L): contentStates.commentNumber
        flag 8 (0x100L): contentStates.releaseAnimation
        flag 9 (0x200L): contentStates.seekBarVisible
        flag 10 (0x400L): contentStates.totalTime
        flag 11 (0x800L): contentStates.title
        flag 12 (0x1000L): contentStates.coverVisible
        flag 13 (0x2000L): contentStates.loop
        flag 14 (0x4000L): contentStates.shareNumber
        flag 15 (0x8000L): contentStates.pauseVideo
        flag 16 (0x10000L): contentStates.bookFollowStatus
        flag 17 (0x20000L): contentStates.coverScaleType
        flag 18 (0x40000L): contentStates.releaseVideo
        flag 19 (0x80000L): contentStates.changePlayStatus
        flag 20 (0x100000L): contentStates.seekMax
        flag 21 (0x200000L): contentStates.mediaPlayInfo
        flag 22 (0x400000L): contentStates.playIconVisible
        flag 23 (0x800000L): contentStates.controlGroupVisible
        flag 24 (0x1000000L): contentStates.renderMode
        flag 25 (0x2000000L): contentStates.resetAuthorFollow
        flag 26 (0x4000000L): contentStates.interactVisible
        flag 27 (0x8000000L): contentStates.contentBean
        flag 28 (0x10000000L): contentStates.seekProgress
        flag 29 (0x20000000L): videoStates
        flag 30 (0x40000000L): fragment
        flag 31 (0x80000000L): invalidateAll
    flag mapping end*/
}
