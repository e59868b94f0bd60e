/*
 * Keeps the audio content page's views in step with two bound variables. The first is an
 * AudioContentStates object, whose observable fields drive the seek bar, video view, CD view,
 * cover image, interact and bottom views and three text views. The second is the
 * HomePageAudioFragment, which is handed to listener adapters. Setters and field-change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, re-reads just the fields whose bits are set, re-registers their listeners and calls the
 * matching binding adapters.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter;
import com.zennora.reader.jinshu.homepage.constant.MediaPlayStatus;
import com.zennora.reader.jinshu.lib_ui.data.bean.AudioBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAudioFragment;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.module_video.bind.VideoBindingAdapter;
import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;

/**
 * Every read and write of mDirtyFlags happens inside synchronized(this), so observable callbacks
 * arriving on another thread can add bits while a rebind is pending without losing them.
 */
public class HomepageContentAudioFragmentBindingImpl extends HomepageContentAudioFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: the layout has no included layouts and no views found only by id,
        // so mapBindings locates all eleven views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root ConstraintLayout sits at binding index 0. No expression targets it, but its tag is
     * cleared like the others.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomepageContentAudioFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object array of 11 slots, indexes 0 through 10, which the second
        // constructor casts one by one to the view types it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public HomepageContentAudioFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 27 passed here is the number of local observable slots, ids 0 to 26, used by
        // updateRegistration and onFieldChange. Adding an observed field means changing this
        // count, the switch and the dirty-bit layout together.
        super(bindingComponent, root, 27
            , (com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (com.zennora.reader.jinshu.homepage.ui.view.HomePageCDView) bindings[3]
            , (com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView) bindings[8]
            , (com.zennora.reader.jinshu.module_video.superplayer.ui.view.PointSeekBar) bindings[10]
            , (com.zennora.reader.jinshu.module_video.home.player.ShortVideoView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Each view's tag is cleared once it has been captured, since mapBindings already used
        // those tags to find the views.
        this.bottomView.setTag(null);
        this.imageView.setTag(null);
        this.placeholderView.setTag(null);
        this.cdView.setTag(null);
        this.interactView.setTag(null);
        // The root is not among the typed views passed to the superclass, so it is cast and kept
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.shortVideoView.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll comes last so that every
        // view field is assigned before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the lone invalidation bit left by the constructor, means
        // executeBindings has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but the single bit 0x20000000 is part of every
                // mask tested in executeBindings (for example 0x28000001, 0x29000000 and
                // 0x30000000), so it alone forces every adapter to run.
                mDirtyFlags = 0x20000000L;
        }
        // requestRebind asks the base class to schedule executeBindings rather than binding
        // inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave both fields untouched and return false. A known id with an
        // object of the wrong type fails with a ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.contentStates == variableId) {
            setContentStates((com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAudioFragment.AudioContentStates) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAudioFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentStates(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAudioFragment.AudioContentStates ContentStates) {
        // The field is written before the lock, then bit 0x08000000 is set. That bit is in every
        // state mask, such as 0x28000001, so the next pass re-reads all 27 observable fields from
        // the new object and moves each listener registration off the old one.
        this.mAudioContentStates = ContentStates;
        synchronized(this) {
            mDirtyFlags |= 0x08000000L;
        }
        notifyPropertyChanged(BR.contentStates);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageAudioFragment Fragment) {
        // Bit 0x10000000 appears only in the mask 0x30000000 and is outside 0x2fffffff. A fragment
        // change alone therefore reruns just the four listener adapters and reads no state fields.
        this.mAudioFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to dirty bit 1 << n through its handler. For example, slot 21 (contentBean)
        // sets 0x200000, which makes executeBindings re-read contentBean and rebind the bottom and
        // interact view data.
        switch (localFieldId) {
            case 0 :
                return onPlayProgressChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onPlayingChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onMutedChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onAudioIdChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onDurationChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onCoverChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 6 :
                return onLoadingChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onMediaStatusChanged((com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.homepage.constant.MediaPlayStatus>) object, fieldId);
            case 8 :
                return onVideoEnabledChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onIndexChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 10 :
                return onFavoriteChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onFollowChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onAuthorTipsChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 13 :
                return onCollapsedChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onExpandedChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onSubtitleChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 16 :
                return onNameChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 17 :
                return onCountdownChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 18 :
                return onVipChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onShowChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onLikedChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onContentBeanChanged((com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean>) object, fieldId);
            case 22 :
                return onMediaInfoChanged((com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo>) object, fieldId);
            case 23 :
                return onSpeedChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 24 :
                return onTagChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 25 :
                return onAudioBeanChanged((com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.lib_ui.data.bean.AudioBean>) object, fieldId);
            case 26 :
                return onRankChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
        }
        // A slot id outside 0 to 26 is not registered by this binding, so it is reported as
        // unhandled.
        return false;
    }
    public final boolean onPlayProgressChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesPlayProgress, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. Notifications for any other
        // property id return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered on contentStates.touching. Its bit 0x2 reruns only bindEndIgnoreThumb
     * on the seek bar.
     */
    public final boolean onPlayingChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ContentStatesPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered on contentStates.muted. Its bit 0x4 reruns only the setMute call on the
     * video view.
     */
    public final boolean onMutedChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ContentStatesMuted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered on contentStates.followStatus, not on any audio id. Bit 0x8 feeds
     * bindAuthorFollowStatus on the interact view.
     */
    public final boolean onAudioIdChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesAudioId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDurationChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 watches contentStates.extraStatus. Bit 0x20 reruns bindShareNumber on the interact
     * view.
     */
    public final boolean onCoverChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesCover, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 watches contentStates.videoReady. Bit 0x40 controls the seek bar's visibility.
     */
    public final boolean onLoadingChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ContentStatesLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 watches contentStates.playStatus. Bit 0x80 reruns bindAudioPlayStatus on the CD view
     * with the MediaPlayStatus value, which may be null.
     */
    public final boolean onMediaStatusChanged(com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.homepage.constant.MediaPlayStatus> ContentStatesMediaStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVideoEnabledChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ContentStatesVideoEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 watches contentStates.collectStatus. Bit 0x200 feeds bindBookFollowStatus.
     */
    public final boolean onIndexChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFavoriteChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ContentStatesFavorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFollowChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ContentStatesFollow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 watches contentStates.authorName. Bit 0x1000 both formats the tip text and decides
     * whether the first text view is visible.
     */
    public final boolean onAuthorTipsChanged(com.kunminx.architecture.ui.page.State<java.lang.String> ContentStatesAuthorTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCollapsedChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ContentStatesCollapsed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onExpandedChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ContentStatesExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 watches contentStates.title, which is written to the third text view.
     */
    public final boolean onSubtitleChanged(com.kunminx.architecture.ui.page.State<java.lang.String> ContentStatesSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 watches contentStates.bookName, which is written to the second text view.
     */
    public final boolean onNameChanged(com.kunminx.architecture.ui.page.State<java.lang.String> ContentStatesName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 watches contentStates.playPosition. Bit 0x20000 drives the seek bar's progress.
     */
    public final boolean onCountdownChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVipChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ContentStatesVip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ContentStatesShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 is registered on the same videoReady field as slot 6. One change to it can set both
     * 0x40 and 0x100000, updating seek bar visibility and bottom and interact visibility in the
     * same pass.
     */
    public final boolean onLikedChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> ContentStatesLiked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 watches contentStates.contentBean. Bit 0x200000 rebinds the data of both the bottom
     * view and the interact view.
     */
    public final boolean onContentBeanChanged(com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean> ContentStatesContentBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 watches contentStates.playInfo. Bit 0x400000 reruns setStartVideo with the new
     * BaseMediaPlayInfo.
     */
    public final boolean onMediaInfoChanged(com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo> ContentStatesMediaInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSpeedChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 watches contentStates.coverUrl. Bit 0x1000000 is part of tagFlags, so it reloads the
     * cover image.
     */
    public final boolean onTagChanged(com.kunminx.architecture.ui.page.State<java.lang.String> ContentStatesTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAudioBeanChanged(com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.lib_ui.data.bean.AudioBean> ContentStatesAudioBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 watches contentStates.totalDuration. Bit 0x4000000 sets the seek bar's maximum.
     */
    public final boolean onRankChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> ContentStatesRank, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under one lock. Any notification that arrives while the
        // views are being updated sets fresh bits and so triggers another pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both variables are read once into locals. A setter called mid-pass cannot mix two
        // objects in one pass, and its own bit schedules the next pass.
        HomePageAudioFragment.AudioContentStates contentStates = mAudioContentStates;
        HomePageAudioFragment fragment = mAudioFragment;
        String contentStatesSubtitleGet;
        Boolean contentStatesLoadingGet;
        int contentStatesAudioIdGet;
        int contentStatesPlayProgressGet;
        Boolean contentStatesMutedGet;
        String authorTipsText;
        String contentStatesNameGet;
        Boolean contentStatesLikedGet;
        BaseMediaPlayInfo contentStatesMediaInfoGet;
        AudioBean contentStatesAudioBeanGet;
        boolean contentStatesCollapsedGet;
        boolean contentStatesFavoriteGet;
        boolean contentStatesVipGet;
        boolean contentStatesShowGet;
        int contentStatesSpeedGet;
        boolean contentStatesExpandedGet;
        int contentStatesDurationGet;
        MediaPlayStatus contentStatesMediaStatusGet;
        int contentStatesCountdownGet;
        HomePageContentBean contentStatesContentBeanGet;
        boolean contentStatesVideoEnabledGet;
        boolean authorNameNotEmpty;
        boolean contentStatesAuthorFollowedGet;
        int contentStatesRankGet;
        int contentStatesCoverGet;
        int contentStatesIndexGet;
        String contentStatesTagGet;
        boolean contentStatesPlayingGet;

        // The mask 0x2fffffff covers bits 0 to 27 and 29 but not bit 28. When only the fragment
        // changed, every state value takes the defaults in the else branch and no state field is
        // read.
        if ((dirtyFlags & 0x2fffffffL) != 0L) {
            if ((dirtyFlags & 0x28000001L) != 0L) {
                // When contentStates is null, the field is null, and updateRegistration(0, null)
                // drops any listener left on a previous object. safeUnbox then turns the missing
                // Integer into 0.
                ObservableField<Integer> contentStatesPlayProgress = contentStates != null ? contentStates.seekProgress : null;
                updateRegistration(0, contentStatesPlayProgress);
                contentStatesPlayProgressGet = ViewDataBinding.safeUnbox(contentStatesPlayProgress != null ? contentStatesPlayProgress.get() : null);
            } else {
                contentStatesPlayProgressGet = 0;
            }
            if ((dirtyFlags & 0x28000002L) != 0L) {
                // Slot 1 reads contentStates.touching. Null unboxes to false.
                ObservableField<Boolean> contentStatesPlaying = contentStates != null ? contentStates.touching : null;
                updateRegistration(1, contentStatesPlaying);
                contentStatesPlayingGet = ViewDataBinding.safeUnbox(contentStatesPlaying != null ? contentStatesPlaying.get() : null);
            } else {
                contentStatesPlayingGet = false;
            }
            if ((dirtyFlags & 0x28000004L) != 0L) {
                ObservableField<Boolean> contentStatesMuted = contentStates != null ? contentStates.muted : null;
                updateRegistration(2, contentStatesMuted);
                // muted is kept as a boxed Boolean without safeUnbox, so a null field or value
                // reaches setMute as null.
                contentStatesMutedGet = contentStatesMuted != null ? contentStatesMuted.get() : null;
            } else {
                contentStatesMutedGet = null;
            }
            if ((dirtyFlags & 0x28000008L) != 0L) {
                ObservableField<Integer> contentStatesAudioId = contentStates != null ? contentStates.followStatus : null;
                updateRegistration(3, contentStatesAudioId);
                contentStatesAudioIdGet = ViewDataBinding.safeUnbox(contentStatesAudioId != null ? contentStatesAudioId.get() : null);
            } else {
                contentStatesAudioIdGet = 0;
            }
            if ((dirtyFlags & 0x28000010L) != 0L) {
                // Slot 4 reads contentStates.pendingStatus. The value ends up in
                // bindCommentNumber.
                ObservableField<Integer> contentStatesDuration = contentStates != null ? contentStates.pendingStatus : null;
                updateRegistration(4, contentStatesDuration);
                contentStatesDurationGet = ViewDataBinding.safeUnbox(contentStatesDuration != null ? contentStatesDuration.get() : null);
            } else {
                contentStatesDurationGet = 0;
            }
            if ((dirtyFlags & 0x28000020L) != 0L) {
                ObservableField<Integer> contentStatesCover = contentStates != null ? contentStates.extraStatus : null;
                updateRegistration(5, contentStatesCover);
                contentStatesCoverGet = ViewDataBinding.safeUnbox(contentStatesCover != null ? contentStatesCover.get() : null);
            } else {
                contentStatesCoverGet = 0;
            }
            if ((dirtyFlags & 0x28000040L) != 0L) {
                // Boxed like muted: a null videoReady value is passed unchanged to setVisible for
                // the seek bar.
                ObservableField<Boolean> contentStatesLoading = contentStates != null ? contentStates.videoReady : null;
                updateRegistration(6, contentStatesLoading);
                contentStatesLoadingGet = contentStatesLoading != null ? contentStatesLoading.get() : null;
            } else {
                contentStatesLoadingGet = null;
            }
            if ((dirtyFlags & 0x28000080L) != 0L) {
                // playStatus is an object value, so a missing field yields null rather than a
                // default enum constant.
                ObservableField<MediaPlayStatus> contentStatesMediaStatus = contentStates != null ? contentStates.playStatus : null;
                updateRegistration(7, contentStatesMediaStatus);
                contentStatesMediaStatusGet = contentStatesMediaStatus != null ? contentStatesMediaStatus.get() : null;
            } else {
                contentStatesMediaStatusGet = null;
            }
            if ((dirtyFlags & 0x28000100L) != 0L) {
                // Slot 8 reads contentStates.loop. Null unboxes to false, and the result goes to
                // bindLoop.
                ObservableField<Boolean> contentStatesVideoEnabled = contentStates != null ? contentStates.loop : null;
                updateRegistration(8, contentStatesVideoEnabled);
                contentStatesVideoEnabledGet = ViewDataBinding.safeUnbox(contentStatesVideoEnabled != null ? contentStatesVideoEnabled.get() : null);
            } else {
                contentStatesVideoEnabledGet = false;
            }
            if ((dirtyFlags & 0x28000200L) != 0L) {
                ObservableField<Integer> contentStatesIndex = contentStates != null ? contentStates.collectStatus : null;
                updateRegistration(9, contentStatesIndex);
                contentStatesIndexGet = ViewDataBinding.safeUnbox(contentStatesIndex != null ? contentStatesIndex.get() : null);
            } else {
                contentStatesIndexGet = 0;
            }
            if ((dirtyFlags & 0x28000400L) != 0L) {
                // Slot 10 reads contentStates.autoPlayPending. The result feeds bindAutoPlay.
                ObservableField<Boolean> contentStatesFavorite = contentStates != null ? contentStates.autoPlayPending : null;
                updateRegistration(10, contentStatesFavorite);
                contentStatesFavoriteGet = ViewDataBinding.safeUnbox(contentStatesFavorite != null ? contentStatesFavorite.get() : null);
            } else {
                contentStatesFavoriteGet = false;
            }
            if ((dirtyFlags & 0x28000800L) != 0L) {
                // Slots 11 and 13 both register on contentStates.destroyed. Slot 11's value goes
                // to bindReleaseAnimation on the interact view, and slot 13's to bindReleaseVideo
                // on the video view.
                ObservableField<Boolean> contentStatesAuthorFollowed = contentStates != null ? contentStates.destroyed : null;
                updateRegistration(11, contentStatesAuthorFollowed);
                contentStatesAuthorFollowedGet = ViewDataBinding.safeUnbox(contentStatesAuthorFollowed != null ? contentStatesAuthorFollowed.get() : null);
            } else {
                contentStatesAuthorFollowedGet = false;
            }
            if ((dirtyFlags & 0x28001000L) != 0L) {
                ObservableField<String> contentStatesAuthorName = contentStates != null ? contentStates.authorName : null;
                updateRegistration(12, contentStatesAuthorName);
                String contentStatesAuthorNameGet = contentStatesAuthorName != null ? contentStatesAuthorName.get() : null;
                // TextUtils.isEmpty is true for both null and an empty string, so either case
                // hides the first text view. The formatted tip text is still built and set.
                boolean authorNameEmpty = TextUtils.isEmpty(contentStatesAuthorNameGet);
                // The author name fills the homepage_audio_author_tips format string. The view's
                // own resources are used so the text follows the view's configuration.
                authorTipsText = this.textFirst.getResources().getString(R.string.homepage_audio_author_tips, contentStatesAuthorNameGet);
                authorNameNotEmpty = !authorNameEmpty;
            } else {
                authorTipsText = null;
                authorNameNotEmpty = false;
            }
            if ((dirtyFlags & 0x28002000L) != 0L) {
                ObservableField<Boolean> contentStatesCollapsed = contentStates != null ? contentStates.destroyed : null;
                updateRegistration(13, contentStatesCollapsed);
                contentStatesCollapsedGet = ViewDataBinding.safeUnbox(contentStatesCollapsed != null ? contentStatesCollapsed.get() : null);
            } else {
                contentStatesCollapsedGet = false;
            }
            if ((dirtyFlags & 0x28004000L) != 0L) {
                // Slot 14 reads contentStates.preparing. The result feeds bindPauseVideo.
                ObservableField<Boolean> contentStatesExpanded = contentStates != null ? contentStates.preparing : null;
                updateRegistration(14, contentStatesExpanded);
                contentStatesExpandedGet = ViewDataBinding.safeUnbox(contentStatesExpanded != null ? contentStatesExpanded.get() : null);
            } else {
                contentStatesExpandedGet = false;
            }
            if ((dirtyFlags & 0x28008000L) != 0L) {
                ObservableField<String> contentStatesSubtitle = contentStates != null ? contentStates.title : null;
                updateRegistration(15, contentStatesSubtitle);
                contentStatesSubtitleGet = contentStatesSubtitle != null ? contentStatesSubtitle.get() : null;
            } else {
                contentStatesSubtitleGet = null;
            }
            if ((dirtyFlags & 0x28010000L) != 0L) {
                ObservableField<String> contentStatesName = contentStates != null ? contentStates.bookName : null;
                updateRegistration(16, contentStatesName);
                contentStatesNameGet = contentStatesName != null ? contentStatesName.get() : null;
            } else {
                contentStatesNameGet = null;
            }
            if ((dirtyFlags & 0x28020000L) != 0L) {
                ObservableField<Integer> contentStatesCountdown = contentStates != null ? contentStates.playPosition : null;
                updateRegistration(17, contentStatesCountdown);
                contentStatesCountdownGet = ViewDataBinding.safeUnbox(contentStatesCountdown != null ? contentStatesCountdown.get() : null);
            } else {
                contentStatesCountdownGet = 0;
            }
            if ((dirtyFlags & 0x28040000L) != 0L) {
                // Slot 18 reads contentStates.playPending. The result feeds bindChangePlayStatus
                // on the video view.
                ObservableField<Boolean> contentStatesVip = contentStates != null ? contentStates.playPending : null;
                updateRegistration(18, contentStatesVip);
                contentStatesVipGet = ViewDataBinding.safeUnbox(contentStatesVip != null ? contentStatesVip.get() : null);
            } else {
                contentStatesVipGet = false;
            }
            if ((dirtyFlags & 0x28080000L) != 0L) {
                // Slot 19 reads contentStates.collected. The result feeds bindResetAuthorFollow on
                // the interact view.
                ObservableField<Boolean> contentStatesShow = contentStates != null ? contentStates.collected : null;
                updateRegistration(19, contentStatesShow);
                contentStatesShowGet = ViewDataBinding.safeUnbox(contentStatesShow != null ? contentStatesShow.get() : null);
            } else {
                contentStatesShowGet = false;
            }
            if ((dirtyFlags & 0x28100000L) != 0L) {
                ObservableField<Boolean> contentStatesLiked = contentStates != null ? contentStates.videoReady : null;
                updateRegistration(20, contentStatesLiked);
                contentStatesLikedGet = contentStatesLiked != null ? contentStatesLiked.get() : null;
            } else {
                contentStatesLikedGet = null;
            }
            if ((dirtyFlags & 0x28200000L) != 0L) {
                ObservableField<HomePageContentBean> contentStatesContentBean = contentStates != null ? contentStates.contentBean : null;
                updateRegistration(21, contentStatesContentBean);
                contentStatesContentBeanGet = contentStatesContentBean != null ? contentStatesContentBean.get() : null;
            } else {
                contentStatesContentBeanGet = null;
            }
            if ((dirtyFlags & 0x28400000L) != 0L) {
                ObservableField<BaseMediaPlayInfo> contentStatesMediaInfo = contentStates != null ? contentStates.playInfo : null;
                updateRegistration(22, contentStatesMediaInfo);
                contentStatesMediaInfoGet = contentStatesMediaInfo != null ? contentStatesMediaInfo.get() : null;
            } else {
                contentStatesMediaInfoGet = null;
            }
            if ((dirtyFlags & 0x28800000L) != 0L) {
                // Slot 23 reads contentStates.cardStyle. Its int is passed to bindAudioBgColor on
                // the placeholder view.
                ObservableField<Integer> contentStatesSpeed = contentStates != null ? contentStates.cardStyle : null;
                updateRegistration(23, contentStatesSpeed);
                contentStatesSpeedGet = ViewDataBinding.safeUnbox(contentStatesSpeed != null ? contentStatesSpeed.get() : null);
            } else {
                contentStatesSpeedGet = 0;
            }
            if ((dirtyFlags & 0x29000000L) != 0L) {
                ObservableField<String> contentStatesTag = contentStates != null ? contentStates.coverUrl : null;
                updateRegistration(24, contentStatesTag);
                contentStatesTagGet = contentStatesTag != null ? contentStatesTag.get() : null;
            } else {
                contentStatesTagGet = null;
            }
            if ((dirtyFlags & 0x2a000000L) != 0L) {
                // The AudioBean object from slot 25 goes to bindCDViewData and may be null.
                ObservableField<AudioBean> contentStatesAudioBean = contentStates != null ? contentStates.audioBean : null;
                updateRegistration(25, contentStatesAudioBean);
                contentStatesAudioBeanGet = contentStatesAudioBean != null ? contentStatesAudioBean.get() : null;
            } else {
                contentStatesAudioBeanGet = null;
            }
            if ((dirtyFlags & 0x2c000000L) != 0L) {
                ObservableField<Integer> contentStatesRank = contentStates != null ? contentStates.totalDuration : null;
                updateRegistration(26, contentStatesRank);
                contentStatesRankGet = ViewDataBinding.safeUnbox(contentStatesRank != null ? contentStatesRank.get() : null);
            } else {
                contentStatesRankGet = 0;
            }
        } else {
            // These defaults are used only when none of the bits in 0x2fffffff are set. No
            // state-driven block below can then run, so the values only satisfy definite
            // assignment.
            contentStatesCoverGet = 0;
            contentStatesSpeedGet = 0;
            contentStatesAuthorFollowedGet = false;
            contentStatesShowGet = false;
            contentStatesDurationGet = 0;
            contentStatesPlayingGet = false;
            contentStatesAudioBeanGet = null;
            contentStatesMediaStatusGet = null;
            contentStatesIndexGet = 0;
            contentStatesLikedGet = null;
            contentStatesContentBeanGet = null;
            contentStatesAudioIdGet = 0;
            authorNameNotEmpty = false;
            contentStatesPlayProgressGet = 0;
            contentStatesCollapsedGet = false;
            contentStatesExpandedGet = false;
            contentStatesTagGet = null;
            contentStatesFavoriteGet = false;
            contentStatesVideoEnabledGet = false;
            contentStatesVipGet = false;
            contentStatesCountdownGet = 0;
            contentStatesRankGet = 0;
            contentStatesLoadingGet = null;
            contentStatesMutedGet = null;
            contentStatesMediaInfoGet = null;
            authorTipsText = null;
            contentStatesNameGet = null;
            contentStatesSubtitleGet = null;
        }
        // tagFlags is 0x29000000: coverUrl's bit 0x1000000 plus the states bit and the
        // invalidation bit. Any of the three reloads the image.
        long tagFlags = dirtyFlags & 0x29000000L;
        // placeholder image used while the tag image loads
        int placeholderRes = tagFlags != 0L ? R.mipmap.ic_launcher : 0;
        // fragmentFlags is 0x30000000: the fragment bit or a full invalidation. A new states
        // object alone does not rebind the listeners.
        long fragmentFlags = dirtyFlags & 0x30000000L;

        // The bottom and interact views take their data from the same contentBean value. Both
        // update together whenever slot 21, the states object or a full invalidation is dirty.
        if ((dirtyFlags & 0x28200000L) != 0L) {
            HomePageCommonBindingAdapter.bindBottomViewData(this.bottomView, contentStatesContentBeanGet);
            HomePageCommonBindingAdapter.bindInteractViewData(this.interactView, contentStatesContentBeanGet);
        }
        // The fragment is handed to four adapters that attach listeners and the player to the
        // views. A null fragment is passed through unchanged.
        if (fragmentFlags != 0L) {
            HomePageCommonBindingAdapter.bindBottomViewListener(this.bottomView, fragment);
            HomePageCommonBindingAdapter.bindInteractListener(this.interactView, fragment);
            VideoBindingAdapter.bindPointSeekBarChangeListener(this.seekBar, fragment);
            VideoBindingAdapter.setVideoPlayer(this.shortVideoView, fragment);
        }
        // Visibility of both the bottom and interact views follows the boxed videoReady value read
        // through slot 20, null included.
        if ((dirtyFlags & 0x28100000L) != 0L) {
            CommonBindingAdapter.setVisible(this.bottomView, contentStatesLikedGet);
            CommonBindingAdapter.setVisible(this.interactView, contentStatesLikedGet);
        }
        if (tagFlags != 0L) {
            // Only coverUrl and the placeholder vary. The other literal arguments are the same on
            // every call.
            ImageBindingAdapter.loadImage(this.imageView, contentStatesTagGet, 0, 0, 0, placeholderRes, 1, 0, false);
        }
        if ((dirtyFlags & 0x28800000L) != 0L) {
            HomePageCommonBindingAdapter.bindAudioBgColor(this.placeholderView, contentStatesSpeedGet);
        }
        if ((dirtyFlags & 0x28000080L) != 0L) {
            // Play status and audio data on the CD view are separate blocks. A play-status change
            // does not rebind the CD view's audio data.
            HomePageCommonBindingAdapter.bindAudioPlayStatus(this.cdView, contentStatesMediaStatusGet);
        }
        if ((dirtyFlags & 0x2a000000L) != 0L) {
            HomePageCommonBindingAdapter.bindCDViewData(this.cdView, contentStatesAudioBeanGet);
        }
        // These interact-view calls each depend on one slot (3, 9, 11, 19, 4 and 5 in turn), so a
        // change to one status does not re-apply the others.
        if ((dirtyFlags & 0x28000008L) != 0L) {
            HomePageCommonBindingAdapter.bindAuthorFollowStatus(this.interactView, contentStatesAudioIdGet);
        }
        if ((dirtyFlags & 0x28000200L) != 0L) {
            HomePageCommonBindingAdapter.bindBookFollowStatus(this.interactView, contentStatesIndexGet);
        }
        if ((dirtyFlags & 0x28000800L) != 0L) {
            HomePageCommonBindingAdapter.bindReleaseAnimation(this.interactView, contentStatesAuthorFollowedGet);
        }
        if ((dirtyFlags & 0x28080000L) != 0L) {
            HomePageCommonBindingAdapter.bindResetAuthorFollow(this.interactView, contentStatesShowGet);
        }
        if ((dirtyFlags & 0x28000010L) != 0L) {
            HomePageCommonBindingAdapter.bindCommentNumber(this.interactView, contentStatesDurationGet);
        }
        if ((dirtyFlags & 0x28000020L) != 0L) {
            HomePageCommonBindingAdapter.bindShareNumber(this.interactView, contentStatesCoverGet);
        }
        if ((dirtyFlags & 0x28000002L) != 0L) {
            // touching, read through slot 1, is the flag passed to bindEndIgnoreThumb.
            VideoBindingAdapter.bindEndIgnoreThumb(this.seekBar, contentStatesPlayingGet);
        }
        // When both are dirty in one pass, the maximum from totalDuration is applied before the
        // progress from playPosition.
        if ((dirtyFlags & 0x2c000000L) != 0L) {
            VideoBindingAdapter.bindSeekMax(this.seekBar, contentStatesRankGet);
        }
        if ((dirtyFlags & 0x28020000L) != 0L) {
            VideoBindingAdapter.bindSeekProgress(this.seekBar, contentStatesCountdownGet);
        }
        if ((dirtyFlags & 0x28000040L) != 0L) {
            // Seek bar visibility follows videoReady through slot 6, independently of the same
            // field's slot 20.
            CommonBindingAdapter.setVisible(this.seekBar, contentStatesLoadingGet);
        }
        if ((dirtyFlags & 0x28040000L) != 0L) {
            // Within one pass, the video view receives play status, loop, auto-play, mute, pause,
            // release and seek in that order. setStartVideo runs last.
            VideoBindingAdapter.bindChangePlayStatus(this.shortVideoView, contentStatesVipGet);
        }
        if ((dirtyFlags & 0x28000100L) != 0L) {
            VideoBindingAdapter.bindLoop(this.shortVideoView, contentStatesVideoEnabledGet);
        }
        if ((dirtyFlags & 0x28000400L) != 0L) {
            VideoBindingAdapter.bindAutoPlay(this.shortVideoView, contentStatesFavoriteGet);
        }
        if ((dirtyFlags & 0x28000004L) != 0L) {
            // setMute is called on the view directly with the boxed value, not through an adapter.
            this.shortVideoView.setMute(contentStatesMutedGet);
        }
        if ((dirtyFlags & 0x28004000L) != 0L) {
            VideoBindingAdapter.bindPauseVideo(this.shortVideoView, contentStatesExpandedGet);
        }
        if ((dirtyFlags & 0x28002000L) != 0L) {
            // The release flag comes from destroyed through slot 13, so a destroyed change reaches
            // this call and bindReleaseAnimation together.
            VideoBindingAdapter.bindReleaseVideo(this.shortVideoView, contentStatesCollapsedGet);
        }
        if ((dirtyFlags & 0x28000001L) != 0L) {
            // seekProgress (slot 0) drives the player's seek position, while playPosition (slot
            // 17) drives the seek bar's progress.
            VideoBindingAdapter.bindSeekWithPosition(this.shortVideoView, contentStatesPlayProgressGet);
        }
        if ((dirtyFlags & 0x28400000L) != 0L) {
            VideoBindingAdapter.setStartVideo(this.shortVideoView, contentStatesMediaInfoGet);
        }
        if ((dirtyFlags & 0x28001000L) != 0L) {
            // Visibility and text are set together from the single authorName read. A null or
            // empty name hides the view even though tip text is still assigned.
            CommonBindingAdapter.setVisible(this.textFirst, authorNameNotEmpty);
            TextViewBindingAdapter.setText(this.textFirst, authorTipsText);
        }
        // bookName goes straight to the second text view. A null value is passed to the adapter as
        // is.
        if ((dirtyFlags & 0x28010000L) != 0L) {
            TextViewBindingAdapter.setText(this.textSecond, contentStatesNameGet);
        }
        if ((dirtyFlags & 0x28008000L) != 0L) {
            TextViewBindingAdapter.setText(this.textThird, contentStatesSubtitleGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
