/*
 * Binds a CollectionVideoFragmentStates holder and a CollectionVideoPlayFragment to the cover
 * image, title and subtitle texts, a visibility group, the RecommentBottomViewNew and the
 * ShortVideoView. Each of 23 State fields is observed in its own slot, and a change in slot n sets
 * bit n of mDirtyFlags. The two variable setters set bits 23 and 24, and invalidateAll sets bit
 * 25. executeBindings takes and clears those flags under the object lock, re-reads and
 * re-registers only the states whose mask matches, and then pushes the values to the views through
 * the binding adapters.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.module_video.bind.VideoBindingAdapter;
import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.bind.WSCommonBindingAdapter;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.ui.fragment.CollectionVideoPlayFragment;

public class WsFragmentCollectionPlayBindingImpl extends WsFragmentCollectionPlayBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps timeTipTv to slot 7 so mapBindings finds it by id. It has no binding expression,
        // which is why the constructor does not clear a tag on it and executeBindings never
        // touches it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeTipTv, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Constraint Group from slot 5; its visibility follows the trackingTouch state.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView5;

    /**
     * mapBindings walks the root view tree into an 8-element array, and indexes 0 to 7 match the
     * casts in the constructor below.
     */
    public WsFragmentCollectionPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WsFragmentCollectionPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 is the observed-slot count, matching updateRegistration ids 0 to 22. The bindings are
        // cast by index: 1 is the video view, 2 the cover, 3 the title, 4 the subtitle, 6 the
        // bottom view and 7 the time tip.
        super(bindingComponent, root, 23
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.zennora.reader.wangshu.view.RecommentBottomViewNew) bindings[6]
            , (com.zennora.reader.jinshu.module_video.home.player.ShortVideoView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clearing the tags removes the binding markers mapBindings used to locate these views, so
        // they do not linger on the views.
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.titleView.setTag(null);
        this.bottomView.setTag(null);
        this.videoView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last so the first pass sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs because bit 25 (0x2000000) is part of every mask in
        // executeBindings. The next pass therefore re-reads all 23 states and updates every view,
        // which makes the other bits redundant.
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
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
        if (BR.vm == variableId) {
            setFragmentStates((com.zennora.reader.wangshu.ui.fragment.CollectionVideoPlayFragment.CollectionVideoFragmentStates) variable);
        }
        else if (BR.listener == variableId) {
            setFragment((com.zennora.reader.wangshu.ui.fragment.CollectionVideoPlayFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 23 (0x800000) is in all 23 state masks, so replacing the holder re-reads every field and
     * moves each slot's registration to the new holder's States. With a null holder every local
     * keeps its default and each slot is unregistered.
     */
    public void setFragmentStates(@Nullable com.zennora.reader.wangshu.ui.fragment.CollectionVideoPlayFragment.CollectionVideoFragmentStates FragmentStates) {
        this.fragmentStates = FragmentStates;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 24 (0x1000000) appears only in 0x3800002 and 0x3000000. A new fragment therefore reloads
     * the cover image and re-wires the bottom view listeners and the player, and leaves the other
     * views as they are.
     */
    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.CollectionVideoPlayFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlayProgressChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onCoverUrlChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 2 :
                return onLikedChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onFragmentStateChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onRecommendExtraChanged((com.kunminx.architecture.ui.page.State<com.zennora.reader.wangshu.data.bean.RecommentContentBean.RecommendExtra>) object, fieldId);
            case 5 :
                return onSubtitleChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 6 :
                return onTitleChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 7 :
                return onCoverVisibleChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onReadyChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onResumePlayChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onScaleTypeChanged((com.kunminx.architecture.ui.page.State<android.widget.ImageView.ScaleType>) object, fieldId);
            case 11 :
                return onReleaseVideoChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onPauseVideoChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onCollectVisibleChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onProgressChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 15 :
                return onMediaPlayInfoChanged((com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo>) object, fieldId);
            case 16 :
                return onPlayingStateChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onGroupVisibleChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onRenderModeChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 19 :
                return onSwitchHideChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onContentBeanChanged((com.kunminx.architecture.ui.page.State<com.zennora.reader.wangshu.data.bean.RecommentContentBean>) object, fieldId);
            case 21 :
                return onCollectStatusChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
            case 22 :
                return onSeekMaxChanged((com.kunminx.architecture.ui.page.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the slot dirty; any other property id returns
     * false and triggers no rebind. Every handler follows this pattern and sets bit 1 << slot, for
     * example slot 0 (seekTo) sets 0x1.
     */
    public final boolean onPlayProgressChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (coverUrl) sets 0x2, which also gates the cover image load.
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
    public final boolean onLikedChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFragmentStateChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRecommendExtraChanged(com.kunminx.architecture.ui.page.State<com.zennora.reader.wangshu.data.bean.RecommentContentBean.RecommendExtra> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(com.kunminx.architecture.ui.page.State<java.lang.String> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(com.kunminx.architecture.ui.page.State<java.lang.String> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, which holds fragmentStates.autoPlay, sets 0x100 (1 << 8).
     */
    public final boolean onReadyChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400 even though it is declared before slot 9's handler.
     */
    public final boolean onScaleTypeChanged(com.kunminx.architecture.ui.page.State<android.widget.ImageView.ScaleType> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onResumePlayChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCoverVisibleChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReleaseVideoChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPauseVideoChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 (contentBean) sets 0x100000, which drives the bottom view's data.
     */
    public final boolean onContentBeanChanged(com.kunminx.architecture.ui.page.State<com.zennora.reader.wangshu.data.bean.RecommentContentBean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 (playInfo) sets 0x8000, which drives setStartVideo.
     */
    public final boolean onMediaPlayInfoChanged(com.kunminx.architecture.ui.page.State<com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlayingStateChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 holds fragmentStates.alpha and sets 0x40000; its value goes to bindRenderMode.
     */
    public final boolean onRenderModeChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGroupVisibleChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSwitchHideChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCollectStatusChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCollectVisibleChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 (maxProgress) sets 0x400000 (1 << 22), the highest state bit below the two variable
     * bits.
     */
    public final boolean onSeekMaxChanged(com.kunminx.architecture.ui.page.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A State change that arrives while this pass
        // runs then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the variables fixed for the whole pass. A setter that runs meanwhile
        // sets its own bit, so its value is applied in the next pass.
        CollectionVideoPlayFragment.CollectionVideoFragmentStates fragmentStates = this.fragmentStates;
        CollectionVideoPlayFragment fragment = this.fragment;
        // These defaults apply when the holder or a State is null: 0 for ints, false for unboxed
        // booleans and null for the boxed and object values.
        int liveDataValueSeekPosition = 0;
        String liveDataValueCoverUrl = null;
        boolean liveDataValueLiked = false;
        Boolean liveDataValueFragmentState = null;
        RecommentContentBean.RecommendExtra liveDataValueRecommendExtra = null;
        String liveDataValueSubtitle = null;
        String liveDataValueTitle = null;
        Boolean liveDataValueCoverVisible = null;
        boolean liveDataValueReady = false;
        boolean liveDataValueResumePlay = false;
        ImageView.ScaleType liveDataValueScaleType = null;
        boolean liveDataValueReleaseVideo = false;
        boolean liveDataValuePauseVideo = false;
        boolean liveDataValueCollectVisible = false;
        int liveDataValueProgress = 0;
        BaseMediaPlayInfo liveDataValueMediaPlayInfo = null;
        boolean liveDataValuePlayingState = false;
        Boolean liveDataValueGroupVisible = null;
        int liveDataValueRenderMode = 0;
        boolean liveDataValueSwitchHide = false;
        RecommentContentBean liveDataValueContentBean = null;
        int liveDataValueCollectStatus = 0;
        int liveDataValueSeekMax = 0;

        // 0x3ffffff covers bits 0 to 25, so any pending bit enters. For example, a lone
        // setFragment (0x1000000) enters but matches only the coverUrl block below.
        if ((dirtyFlags & 0x3ffffffL) != 0) {
            // Each state mask is 0x2800000 (full rebind or holder change) plus the slot's own bit,
            // e.g. 0x2800001 for slot 0. updateRegistration runs before get so the slot watches
            // the current State, and passing null drops the old observation.
            if ((dirtyFlags & 0x2800001L) != 0) {
                State<Integer> seekPosition = null;
                if (fragmentStates != null) {
                    seekPosition = fragmentStates.seekTo;
                }
                updateRegistration(0, seekPosition);
                // safeUnbox turns a missing or null value into 0.
                liveDataValueSeekPosition = safeUnbox(seekPosition != null ? seekPosition.get() : null);
            }
            // This mask also includes bit 24 because loadFragmentImage below needs both the URL
            // and the fragment.
            if ((dirtyFlags & 0x3800002L) != 0) {
                State<String> coverUrl = null;
                if (fragmentStates != null) {
                    coverUrl = fragmentStates.coverUrl;
                }
                updateRegistration(1, coverUrl);
                if (coverUrl != null) {
                    liveDataValueCoverUrl = coverUrl.get();
                }
            }
            if ((dirtyFlags & 0x2800004L) != 0) {
                State<Boolean> liked = null;
                if (fragmentStates != null) {
                    // Reads fragmentStates.loop; the value later goes to bindLoop.
                    liked = fragmentStates.loop;
                }
                updateRegistration(2, liked);
                liveDataValueLiked = safeUnbox(liked != null ? liked.get() : null);
            }
            if ((dirtyFlags & 0x2800008L) != 0) {
                State<Boolean> fragmentState = null;
                if (fragmentStates != null) {
                    // Reads fragmentStates.mute and keeps it boxed, so a null value reaches
                    // setMute as null.
                    fragmentState = fragmentStates.mute;
                }
                updateRegistration(3, fragmentState);
                if (fragmentState != null) {
                    liveDataValueFragmentState = fragmentState.get();
                }
            }
            if ((dirtyFlags & 0x2800010L) != 0) {
                State<RecommentContentBean.RecommendExtra> recommendExtra = null;
                if (fragmentStates != null) {
                    recommendExtra = fragmentStates.recommendExtra;
                }
                updateRegistration(4, recommendExtra);
                if (recommendExtra != null) {
                    liveDataValueRecommendExtra = recommendExtra.get();
                }
            }
            if ((dirtyFlags & 0x2800020L) != 0) {
                State<String> subtitle = null;
                if (fragmentStates != null) {
                    // Reads currentTimeText, which is shown in subtitleView.
                    subtitle = fragmentStates.currentTimeText;
                }
                updateRegistration(5, subtitle);
                if (subtitle != null) {
                    liveDataValueSubtitle = subtitle.get();
                }
            }
            if ((dirtyFlags & 0x2800040L) != 0) {
                State<String> title = null;
                if (fragmentStates != null) {
                    // Reads totalTimeText, which is shown in titleView.
                    title = fragmentStates.totalTimeText;
                }
                updateRegistration(6, title);
                if (title != null) {
                    liveDataValueTitle = title.get();
                }
            }
            if ((dirtyFlags & 0x2800080L) != 0) {
                State<Boolean> coverVisible = null;
                if (fragmentStates != null) {
                    // Kept boxed, so a null value reaches setVisible for the cover as null.
                    coverVisible = fragmentStates.coverVisible;
                }
                updateRegistration(7, coverVisible);
                if (coverVisible != null) {
                    liveDataValueCoverVisible = coverVisible.get();
                }
            }
            if ((dirtyFlags & 0x2800100L) != 0) {
                State<Boolean> ready = null;
                if (fragmentStates != null) {
                    // Reads fragmentStates.autoPlay, which feeds bindAutoPlay.
                    ready = fragmentStates.autoPlay;
                }
                updateRegistration(8, ready);
                liveDataValueReady = safeUnbox(ready != null ? ready.get() : null);
            }
            if ((dirtyFlags & 0x2800200L) != 0) {
                State<Boolean> resumePlay = null;
                if (fragmentStates != null) {
                    resumePlay = fragmentStates.resumePlay;
                }
                updateRegistration(9, resumePlay);
                liveDataValueResumePlay = safeUnbox(resumePlay != null ? resumePlay.get() : null);
            }
            if ((dirtyFlags & 0x2800400L) != 0) {
                State<ImageView.ScaleType> scaleType = null;
                if (fragmentStates != null) {
                    scaleType = fragmentStates.scaleType;
                }
                updateRegistration(10, scaleType);
                if (scaleType != null) {
                    liveDataValueScaleType = scaleType.get();
                }
            }
            if ((dirtyFlags & 0x2800800L) != 0) {
                State<Boolean> releaseVideo = null;
                if (fragmentStates != null) {
                    // Reads fragmentStates.release, which feeds bindReleaseVideo.
                    releaseVideo = fragmentStates.release;
                }
                updateRegistration(11, releaseVideo);
                liveDataValueReleaseVideo = safeUnbox(releaseVideo != null ? releaseVideo.get() : null);
            }
            if ((dirtyFlags & 0x2801000L) != 0) {
                State<Boolean> pauseVideo = null;
                if (fragmentStates != null) {
                    pauseVideo = fragmentStates.pausePlay;
                }
                updateRegistration(12, pauseVideo);
                liveDataValuePauseVideo = safeUnbox(pauseVideo != null ? pauseVideo.get() : null);
            }
            if ((dirtyFlags & 0x2802000L) != 0) {
                State<Boolean> collectVisible = null;
                if (fragmentStates != null) {
                    // Reads fragmentStates.visible, which feeds the bottom view's collect
                    // visibility.
                    collectVisible = fragmentStates.visible;
                }
                updateRegistration(13, collectVisible);
                liveDataValueCollectVisible = safeUnbox(collectVisible != null ? collectVisible.get() : null);
            }
            if ((dirtyFlags & 0x2804000L) != 0) {
                State<Integer> progress = null;
                if (fragmentStates != null) {
                    progress = fragmentStates.progress;
                }
                updateRegistration(14, progress);
                liveDataValueProgress = safeUnbox(progress != null ? progress.get() : null);
            }
            if ((dirtyFlags & 0x2808000L) != 0) {
                State<BaseMediaPlayInfo> mediaPlayInfo = null;
                if (fragmentStates != null) {
                    mediaPlayInfo = fragmentStates.playInfo;
                }
                updateRegistration(15, mediaPlayInfo);
                if (mediaPlayInfo != null) {
                    liveDataValueMediaPlayInfo = mediaPlayInfo.get();
                }
            }
            if ((dirtyFlags & 0x2810000L) != 0) {
                State<Boolean> playingState = null;
                if (fragmentStates != null) {
                    // Reads fragmentStates.singleTap, which feeds bindChangePlayStatus.
                    playingState = fragmentStates.singleTap;
                }
                updateRegistration(16, playingState);
                liveDataValuePlayingState = safeUnbox(playingState != null ? playingState.get() : null);
            }
            if ((dirtyFlags & 0x2820000L) != 0) {
                State<Boolean> groupVisible = null;
                if (fragmentStates != null) {
                    // Reads fragmentStates.trackingTouch and keeps it boxed; it sets the Group's
                    // visibility.
                    groupVisible = fragmentStates.trackingTouch;
                }
                updateRegistration(17, groupVisible);
                if (groupVisible != null) {
                    liveDataValueGroupVisible = groupVisible.get();
                }
            }
            if ((dirtyFlags & 0x2840000L) != 0) {
                State<Integer> renderMode = null;
                if (fragmentStates != null) {
                    // Reads fragmentStates.alpha as an int for bindRenderMode.
                    renderMode = fragmentStates.alpha;
                }
                updateRegistration(18, renderMode);
                liveDataValueRenderMode = safeUnbox(renderMode != null ? renderMode.get() : null);
            }
            if ((dirtyFlags & 0x2880000L) != 0) {
                State<Boolean> switchHide = null;
                if (fragmentStates != null) {
                    // Reads fragmentStates.notTrackingTouch, which feeds bindRecommentSwitchHide.
                    switchHide = fragmentStates.notTrackingTouch;
                }
                updateRegistration(19, switchHide);
                liveDataValueSwitchHide = safeUnbox(switchHide != null ? switchHide.get() : null);
            }
            if ((dirtyFlags & 0x2900000L) != 0) {
                State<RecommentContentBean> contentBean = null;
                if (fragmentStates != null) {
                    contentBean = fragmentStates.contentBean;
                }
                updateRegistration(20, contentBean);
                if (contentBean != null) {
                    liveDataValueContentBean = contentBean.get();
                }
            }
            if ((dirtyFlags & 0x2a00000L) != 0) {
                State<Integer> collectStatus = null;
                if (fragmentStates != null) {
                    collectStatus = fragmentStates.collectState;
                }
                updateRegistration(21, collectStatus);
                liveDataValueCollectStatus = safeUnbox(collectStatus != null ? collectStatus.get() : null);
            }
            if ((dirtyFlags & 0x2c00000L) != 0) {
                State<Integer> seekMax = null;
                if (fragmentStates != null) {
                    seekMax = fragmentStates.maxProgress;
                }
                updateRegistration(22, seekMax);
                liveDataValueSeekMax = safeUnbox(seekMax != null ? seekMax.get() : null);
            }
        }
        // The apply phase runs after all reads, and each view update reuses the mask of the read
        // it depends on. A view therefore changes only when its source was re-read: with only
        // 0x400 pending, the scale type is set and nothing else runs.
        if ((dirtyFlags & 0x2800400L) != 0) {
            this.coverImage.setScaleType(liveDataValueScaleType);
        }
        if ((dirtyFlags & 0x2800080L) != 0) {
            CommonBindingAdapter.setVisible(this.coverImage, liveDataValueCoverVisible);
        }
        if ((dirtyFlags & 0x3800002L) != 0) {
            // Runs on a URL change, a holder change, a fragment change or a full rebind.
            ImageBindingAdapter.loadFragmentImage(this.coverImage, liveDataValueCoverUrl, fragment);
        }
        if ((dirtyFlags & 0x2820000L) != 0) {
            CommonBindingAdapter.setVisible(this.mboundView5, liveDataValueGroupVisible);
        }
        if ((dirtyFlags & 0x2800040L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, liveDataValueTitle);
        }
        if ((dirtyFlags & 0x2900000L) != 0) {
            WSCommonBindingAdapter.bindRecommentBottomViewData(this.bottomView, liveDataValueContentBean);
        }
        // 0x3000000 holds only bits 24 and 25. Listeners and the player are re-wired on a fragment
        // change or a full rebind, never on a State change or a holder swap alone.
        if ((dirtyFlags & 0x3000000L) != 0) {
            WSCommonBindingAdapter.bindRecommentBottomViewListener(this.bottomView, fragment);
            WSCommonBindingAdapter.bindRecommentPointSeekBarListener(this.bottomView, fragment);
            VideoBindingAdapter.setVideoPlayer(this.videoView, fragment);
        }
        if ((dirtyFlags & 0x2802000L) != 0) {
            WSCommonBindingAdapter.bindRecommentCollectVisible(this.bottomView, liveDataValueCollectVisible);
        }
        if ((dirtyFlags & 0x2c00000L) != 0) {
            WSCommonBindingAdapter.bindRecommentPointSeekBarMax(this.bottomView, liveDataValueSeekMax);
        }
        if ((dirtyFlags & 0x2880000L) != 0) {
            WSCommonBindingAdapter.bindRecommentSwitchHide(this.bottomView, liveDataValueSwitchHide);
        }
        if ((dirtyFlags & 0x2a00000L) != 0) {
            WSCommonBindingAdapter.bindRecommentCollectStatus(this.bottomView, liveDataValueCollectStatus);
        }
        if ((dirtyFlags & 0x2804000L) != 0) {
            WSCommonBindingAdapter.bindRecommentPointSeekBarProgress(this.bottomView, liveDataValueProgress);
        }
        if ((dirtyFlags & 0x2800010L) != 0) {
            WSCommonBindingAdapter.bindRecommentGuidePopData(this.bottomView, liveDataValueRecommendExtra);
        }
        if ((dirtyFlags & 0x2840000L) != 0) {
            VideoBindingAdapter.bindRenderMode(this.videoView, liveDataValueRenderMode);
        }
        if ((dirtyFlags & 0x2800008L) != 0) {
            // Called directly on the view rather than through an adapter, with the possibly null
            // boxed value.
            this.videoView.setMute(liveDataValueFragmentState);
        }
        if ((dirtyFlags & 0x2800100L) != 0) {
            VideoBindingAdapter.bindAutoPlay(this.videoView, liveDataValueReady);
        }
        if ((dirtyFlags & 0x2800200L) != 0) {
            VideoBindingAdapter.bindResumePlay(this.videoView, liveDataValueResumePlay);
        }
        if ((dirtyFlags & 0x2808000L) != 0) {
            // The video calls run in this fixed order within a pass. If new play info and a pause
            // arrive together, setStartVideo runs before bindPauseVideo, followed by release,
            // loop, seek and play status.
            VideoBindingAdapter.setStartVideo(this.videoView, liveDataValueMediaPlayInfo);
        }
        if ((dirtyFlags & 0x2801000L) != 0) {
            VideoBindingAdapter.bindPauseVideo(this.videoView, liveDataValuePauseVideo);
        }
        if ((dirtyFlags & 0x2800800L) != 0) {
            VideoBindingAdapter.bindReleaseVideo(this.videoView, liveDataValueReleaseVideo);
        }
        if ((dirtyFlags & 0x2800004L) != 0) {
            VideoBindingAdapter.bindLoop(this.videoView, liveDataValueLiked);
        }
        if ((dirtyFlags & 0x2800001L) != 0) {
            // Passes the int seekTo value, which is 0 when the State or holder is missing.
            VideoBindingAdapter.bindSeekWithPosition(this.videoView, liveDataValueSeekPosition);
        }
        if ((dirtyFlags & 0x2810000L) != 0) {
            VideoBindingAdapter.bindChangePlayStatus(this.videoView, liveDataValuePlayingState);
        }
        if ((dirtyFlags & 0x2800020L) != 0) {
            // Sets the subtitle text last; it is independent of the video calls above.
            TextViewBindingAdapter.setText(this.subtitleView, liveDataValueSubtitle);
        }
    }
    // dirty flags: bits 0-22 are the observed states (local field ids 0-22),
    // bit 23 is fragmentStates, bit 24 is fragment, bit 25 marks a full rebind
    public long mDirtyFlags = -1L;
}
