/*
 * Binds the collection episode page's views to a fragment and a states object, and observes each
 * State field of the states object in its own slot. Setters and field-change callbacks set bits in
 * mDirtyFlags under the object's lock and then ask for a rebind. executeBindings takes and clears
 * those bits, re-registers observers where needed, reads every State value and pushes only the
 * dirty ones to the views and the player adapters. The constructor ends with invalidateAll, so the
 * first pass binds every slot.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.bind.HomePageCommonBindingAdapter;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionVideoPlayFragment;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.view.CollectionBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.module_video.bind.VideoBindingAdapter;
import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;

/**
 * Binding of the collection episode page. Bits 0 to 21 of mDirtyFlags are the observed State
 * fields in the order of {@link #fields}, bit 22 the states object, bit 23 the fragment; an
 * invalidate sets every bit.
 */
@SuppressWarnings("unchecked")
public class HomepageFragmentCollectionPlayBindingImpl extends HomepageFragmentCollectionPlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Passed to super as the number of local observers; 22 keeps slots 0 to 21 below STATES_BIT,
     * so slot bits never collide with the object bits.
     */
    public static final int FIELD_COUNT = 22;
    public static final long STATES_BIT = 1L << 22;
    public static final long FRAGMENT_BIT = 1L << 23;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final HomePageInteractView interactView;
    /**
     * Minus one sets all 64 bits, so until the first pass clears them every slot and both objects
     * count as dirty.
     */
    public long mDirtyFlags = -1L;

    public HomepageFragmentCollectionPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets a count of 9 because the other constructor casts exactly indices 0 to 8
        // of the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public HomepageFragmentCollectionPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (CollectionBottomView) bindings[3]
            , (ShortVideoView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (View) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.interactView = (HomePageInteractView) bindings[8];
        this.rootLayout.setTag(null);
        this.playIcon.setTag(null);
        this.titleText.setTag(null);
        this.bottomView.setTag(null);
        this.videoView.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        this.divider.setTag(null);
        this.interactView.setTag(null);
        setRootTag(root);
        // All bits are set here so that the first executeBindings registers every State and binds
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the bits above 23 that only invalidateAll sets.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so the caller can tell that this layout has no such variable.
        if (BR.contentStates == variableId) {
            setFragmentStates((CollectionVideoPlayFragment.CollectionVideoFragmentStates) variable);
        } else if (BR.fragment == variableId) {
            setVideoFragment((CollectionVideoPlayFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setFragmentStates(@Nullable CollectionVideoPlayFragment.CollectionVideoFragmentStates states) {
        // The field is stored before the bit is set, so the pass that the bit triggers reads the
        // new object; STATES_BIT makes every slot re-register and rebind.
        this.fragmentStates = states;
        synchronized(this) {
            mDirtyFlags |= STATES_BIT;
        }
        notifyPropertyChanged(BR.contentStates);
        super.requestRebind();
    }

    public void setVideoFragment(@Nullable CollectionVideoPlayFragment fragment) {
        this.videoFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= FRAGMENT_BIT;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications mark a slot; for any other field id the method returns
        // false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                // localFieldId is the slot index that executeBindings registered with
                // updateRegistration, so a change in s.followed (slot 4) sets bit 4, value 16.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** The observed fields, by slot; all null without a states object. */
    public static State<?>[] fields(CollectionVideoPlayFragment.CollectionVideoFragmentStates s) {
        if (s == null) {
            // A null array lets the loop in executeBindings run unchanged: each slot registers
            // null and reads a null value.
            return new State<?>[FIELD_COUNT];
        }
        return new State<?>[] {s.scaleType, s.coverUrl, s.ready, s.contentState, s.followed, s.commentCount,
                s.shareCount, s.destroyed, s.seekHidden, s.seekVisible, s.currentTimeText, s.totalTimeText,
                s.duration, s.playedTime, s.loopEnabled, s.autoPlay, s.mediaInfo, s.playRequest, s.pauseRequest,
                s.releaseRequest, s.seekProgress, s.muted};
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the flags inside one lock means a change that arrives during
            // the pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectionVideoPlayFragment fragment = videoFragment;
        State<?>[] f = fields(fragmentStates);
        Object[] v = new Object[FIELD_COUNT];
        for (int i = 0; i < FIELD_COUNT; i++) {
            // The observer moves to the current State only when that slot or the states object
            // changed, so clean slots keep their registration.
            if ((dirtyFlags & (STATES_BIT | (1L << i))) != 0) {
                updateRegistration(i, f[i]);
            }
            // Every slot is read, clean or not, because slots 10 and 11 are combined below and
            // either may change alone.
            v[i] = f[i] != null ? f[i].get() : null;
        }
        if (dirty(dirtyFlags, 0)) this.playIcon.setScaleType((ImageView.ScaleType) v[0]);
        if (dirty(dirtyFlags, 1)) ImageBindingAdapter.loadImage(this.playIcon, (String) v[1], 0, 0, 0, 0, 0, 0, false);
        if (dirty(dirtyFlags, 2)) CommonBindingAdapter.setVisible(this.playIcon, (Boolean) v[2]);
        if (dirty(dirtyFlags, 3)) {
            HomePageContentBean bean = (HomePageContentBean) v[3];
            TextViewBindingAdapter.setText(this.titleText, bean != null ? bean.title : null);
            TextViewBindingAdapter.setText(this.nameText, bean != null ? bean.nickname : null);
            HomePageCommonBindingAdapter.bindCollectionBottomViewData(this.bottomView, bean);
            HomePageCommonBindingAdapter.bindInteractViewData(this.interactView, bean);
        }
        // safeUnbox turns a null Boolean into false and a null Integer into 0, so missing values
        // reach the adapters as primitives.
        if (dirty(dirtyFlags, 4)) HomePageCommonBindingAdapter.bindResetAuthorFollow(this.interactView, safeUnbox((Boolean) v[4]));
        if (dirty(dirtyFlags, 5)) HomePageCommonBindingAdapter.bindCommentNumber(this.interactView, safeUnbox((Integer) v[5]));
        if (dirty(dirtyFlags, 6)) HomePageCommonBindingAdapter.bindShareNumber(this.interactView, safeUnbox((Integer) v[6]));
        if (dirty(dirtyFlags, 7)) HomePageCommonBindingAdapter.bindReleaseAnimation(this.interactView, safeUnbox((Boolean) v[7]));
        if (dirty(dirtyFlags, 8)) HomePageCommonBindingAdapter.bindBottomSwitchHide(this.bottomView, safeUnbox((Boolean) v[8]));
        // Slot 9 drives both the divider and the description text, so the two always show or hide
        // together.
        if (dirty(dirtyFlags, 9)) {
            CommonBindingAdapter.setVisible(this.divider, (Boolean) v[9]);
            CommonBindingAdapter.setVisible(this.descText, (Boolean) v[9]);
        }
        // Either time part rebuilds the whole text; current "01:05" and total "03:20" give "01:05
        // / 03:20".
        if (dirty(dirtyFlags, 10) || dirty(dirtyFlags, 11)) {
            TextViewBindingAdapter.setText(this.descText, v[10] + " / " + v[11]);
        }
        if (dirty(dirtyFlags, 12)) HomePageCommonBindingAdapter.bindPointSeekBarMax(this.bottomView, safeUnbox((Integer) v[12]));
        if (dirty(dirtyFlags, 13)) HomePageCommonBindingAdapter.bindPointSeekBarProgress(this.bottomView, safeUnbox((Integer) v[13]));
        // Listeners and the player depend only on the fragment, so a new states object does not
        // rebind them; invalidateAll does, because it sets this bit.
        if ((dirtyFlags & FRAGMENT_BIT) != 0) {
            HomePageCommonBindingAdapter.bindCollectionBottomViewListener(this.bottomView, fragment);
            HomePageCommonBindingAdapter.bindPointSeekBarChangeListener(this.bottomView, fragment);
            HomePageCommonBindingAdapter.bindInteractListener(this.interactView, fragment);
            VideoBindingAdapter.setVideoPlayer(this.videoView, fragment);
        }
        // Player calls in this order: loop, auto play, mute, start, resume, pause, release, seek.
        if (dirty(dirtyFlags, 14)) VideoBindingAdapter.bindLoop(this.videoView, safeUnbox((Boolean) v[14]));
        if (dirty(dirtyFlags, 15)) VideoBindingAdapter.bindAutoPlay(this.videoView, safeUnbox((Boolean) v[15]));
        // Mute is slot 21 but runs here, before the start at slot 16, as the order comment above
        // requires.
        if (dirty(dirtyFlags, 21)) this.videoView.setMute(safeUnbox((Boolean) v[21]));
        // Loop, auto play and mute are applied before the media info, so a new video starts with
        // those settings already in place.
        if (dirty(dirtyFlags, 16)) VideoBindingAdapter.setStartVideo(this.videoView, (BaseMediaPlayInfo) v[16]);
        if (dirty(dirtyFlags, 17)) VideoBindingAdapter.bindResumePlay(this.videoView, safeUnbox((Boolean) v[17]));
        if (dirty(dirtyFlags, 18)) VideoBindingAdapter.bindPauseVideo(this.videoView, safeUnbox((Boolean) v[18]));
        if (dirty(dirtyFlags, 19)) VideoBindingAdapter.bindReleaseVideo(this.videoView, safeUnbox((Boolean) v[19]));
        // Seek runs last, after any start, resume or pause in the same pass.
        if (dirty(dirtyFlags, 20)) VideoBindingAdapter.bindSeekWithPosition(this.videoView, safeUnbox((Integer) v[20]));
    }

    /** Slot i is rebound when it changed, when the states object changed, or on an invalidate. */
    public static boolean dirty(long dirtyFlags, int i) {
        // With flags equal to 1L << 12, slot 12 is dirty and slot 13 is not; with flags equal to
        // STATES_BIT, every slot is dirty.
        return (dirtyFlags & (STATES_BIT | (1L << i))) != 0;
    }
}
