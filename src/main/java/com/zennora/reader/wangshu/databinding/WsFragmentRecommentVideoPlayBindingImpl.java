/*
 * Binds a video-play fragment's state holder, the fragment itself and three listener objects onto
 * a short-video page: a cover image, a second image, a view group, two text views and a bottom
 * bar. Setters and observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits, reads only the observable fields whose bits are set,
 * re-registers them under local ids 0–14, and pushes the values into the views through binding
 * adapters. Bits 0x1–0x4000 follow the local ids, 0x8000–0x80000 follow the five variables, and
 * 0x100000 is the invalidate-all bit that every mask contains.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.bind.WSCommonBindingAdapter;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.listener.BottomListener;
import com.zennora.reader.wangshu.ui.fragment.VideoPlayFragment;
import com.zennora.reader.wangshu.view.RecommentBottomViewNew;

public class WsFragmentRecommentVideoPlayBindingImpl extends WsFragmentRecommentVideoPlayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views in binding slots 8 to 11 carry ids but no binding tags, so mapBindings finds them
     * through this id table. sIncludes is null because the layout maps no included layouts.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svv_homepage_video, 8);
        sViewsWithIds.put(R.id.tv_center_view_positive, 9);
        sViewsWithIds.put(R.id.lav_video_loading, 10);
        sViewsWithIds.put(R.id.timeTipTv, 11);
    }
    /**
     * Starts with every bit set, so no pending state is lost before the constructor's
     * invalidateAll replaces it with the single 0x100000 bit. Every read and write of it happens
     * under this object's lock.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final Group mboundView6;

    /**
     * This is the inflation path: mapBindings walks the root view and fills a 12-slot array. Slots
     * 0–7 are found by their binding tags and slots 8–11 by the ids listed above.
     */
    public WsFragmentRecommentVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public WsFragmentRecommentVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable local fields, and it must match ids 0–14 used by
        // updateRegistration and onFieldChange. The casts depend on the slot order that
        // mapBindings produced.
        super(bindingComponent, root, 15
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (LottieAnimationView) bindings[10]
            , (AppCompatTextView) bindings[4]
            , (RecommentBottomViewNew) bindings[7]
            , (ShortVideoView) bindings[8]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (ExcludeFontPaddingTextView) bindings[9]
            );
        // Clearing the tags on the eight tagged views (slots 0–7) removes the markers mapBindings
        // used to locate them. setRootTag then links the root view back to this binding.
        this.rootLayout.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (Group) bindings[6];
        this.mboundView6.setTag(null);
        this.textView.setTag(null);
        this.bottomView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so every view gets an initial value even if no variable is
        // ever set.
        invalidateAll();
    }

    /**
     * Setting only 0x100000 is enough: every mask tested in executeBindings contains that bit, so
     * the next pass rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit set since the last pass, whether for a field, a variable or a
     * full invalidate, is still waiting for executeBindings to clear it.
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
     * Routes a generic variable id to its typed setter. The listener id sets the fragment, and the
     * bottomlistener id sets the bottom listener. Ids this layout does not declare return false,
     * so the caller can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setStates((VideoPlayFragment.VideoPlayFragmentStates) variable);
        }
        else if (BR.listener == variableId) {
            setFragment((VideoPlayFragment) variable);
        }
        else if (BR.bottomlistener == variableId) {
            setBottomListener((BottomListener) variable);
        }
        else if (BR.seekBarChangeListener == variableId) {
            setSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the holder sets 0x8000, which is in every field mask. The next pass therefore
     * re-reads and re-registers all fifteen observable fields from the new holder. A null holder
     * drops every registration and leaves the values at null, false or 0.
     */
    public void setStates(@Nullable VideoPlayFragment.VideoPlayFragmentStates States) {
        this.states = States;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Only the cover-image load uses the fragment, so bit 0x10000 appears in just the 0x118001
     * mask. For example, setFragment alone gives dirtyFlags 0x10000. That passes the outer
     * 0x11ffff test but only the cover-URL block, which re-reads coverUrl and reloads firstImage
     * with the new fragment.
     */
    public void setFragment(@Nullable VideoPlayFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 lies outside the outer 0x11ffff test and is checked only by mask 0x120000. A new
     * bottom listener is therefore rebound onto bottomView without reading any observable field.
     */
    public void setBottomListener(@Nullable BottomListener BottomListener) {
        this.listener = BottomListener;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.bottomlistener);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 reaches only the seek-bar listener binding on bottomView, through mask 0x140000.
     * No field is re-read.
     */
    @Override
    public void setSeekBarChangeListener(@Nullable SeekBar.OnSeekBarChangeListener SeekBarChangeListener) {
        this.seekBarListener = SeekBarChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.seekBarChangeListener);
        super.requestRebind();
    }
    /**
     * Sets 0x80000, which lies outside the outer 0x11ffff test, so no field is read. The pass only
     * fetches clickProxy.clickListener and passes it to bindOnClick for rootLayout and
     * secondImage; null is passed when the proxy is null.
     */
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires. localFieldId is the id that executeBindings gave
     * to updateRegistration, so cases 0–14 must keep matching those calls and the bits 0x1 to
     * 0x4000. Returning true tells the base class the change matters, and a rebind is scheduled;
     * unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelStateChanged((State<String>) object, fieldId);
            case 1 :
                return onExtraStateChanged((State<RecommentContentBean.RecommendExtra>) object, fieldId);
            case 2 :
                return onLoadingStateChanged((State<Boolean>) object, fieldId);
            case 3 :
                return onTitleStateChanged((State<String>) object, fieldId);
            case 4 :
                return onSubtitleStateChanged((State<String>) object, fieldId);
            case 5 :
                return onVisibleStateChanged((State<Boolean>) object, fieldId);
            case 6 :
                return onScaleTypeStateChanged((State<ImageView.ScaleType>) object, fieldId);
            case 7 :
                return onPlayingStateChanged((State<Boolean>) object, fieldId);
            case 8 :
                return onPreviewStateChanged((State<Boolean>) object, fieldId);
            case 9 :
                return onProgressStateChanged((State<Integer>) object, fieldId);
            case 10 :
                return onEnabledStateChanged((State<Boolean>) object, fieldId);
            case 11 :
                return onMutedStateChanged((State<Boolean>) object, fieldId);
            case 12 :
                return onBeanStateChanged((State<RecommentContentBean>) object, fieldId);
            case 13 :
                return onIntStateChanged((State<Integer>) object, fieldId);
            case 14 :
                return onCountStateChanged((State<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1; notifications for any other property id
     * are ignored and return false. Each handler below follows the same rule with its own bit,
     * from 0x2 to 0x4000 in local-id order.
     */
    public final boolean onLabelStateChanged(State<String> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onExtraStateChanged(State<RecommentContentBean.RecommendExtra> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingStateChanged(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleStateChanged(State<String> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleStateChanged(State<String> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibleStateChanged(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onScaleTypeStateChanged(State<ImageView.ScaleType> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlayingStateChanged(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPreviewStateChanged(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressStateChanged(State<Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledStateChanged(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * States.isPaused is registered under both id 8 and id 11. A single change to it therefore
     * reaches onPreviewStateChanged and this handler, setting 0x100 and 0x800 together.
     */
    public final boolean onMutedStateChanged(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBeanStateChanged(State<RecommentContentBean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIntStateChanged(State<Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountStateChanged(State<Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a change that arrives while views are
     * being updated sets fresh bits and triggers another pass instead of being wiped. Each block
     * below reads its observable only when its own bit, 0x8000 (new holder) or 0x100000 (full
     * invalidate) is set. It then calls updateRegistration so the listener follows the current
     * field object, or is dropped when that object is null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VideoPlayFragment.VideoPlayFragmentStates States = this.states;
        VideoPlayFragment fragment = this.fragment;
        BottomListener bottomListener = this.listener;
        SeekBar.OnSeekBarChangeListener seekBarChangeListener = this.seekBarListener;
        ClickProxy clickProxy = this.clickProxy;
        // These defaults stand when the holder or a field is null. Object values stay null and are
        // passed on as null, while the primitive locals are filled by safeUnbox, which maps a null
        // Boolean to false and a null Integer to 0.
        String coverUrl = null;
        RecommentContentBean.RecommendExtra recommendExtra = null;
        Boolean secondImageVisible = null;
        String title = null;
        String text = null;
        Boolean coverVisible = null;
        ImageView.ScaleType scaleType = null;
        boolean collectVisible = false;
        Boolean rootVisible = null;
        int seekBarProgress = 0;
        Boolean groupVisible = null;
        boolean switchHide = false;
        RecommentContentBean contentBean = null;
        int collectStatus = 0;
        int seekBarMax = 0;

        // 0x11ffff covers the fifteen field bits, the holder and fragment bits, and the invalidate
        // bit. The three listener bits fall outside it, so changing only those skips every field
        // read.
        if ((dirtyFlags & 0x11ffffL) != 0L) {
            // The cover-URL mask also includes 0x10000 because the image load near the end takes
            // the fragment as well as the URL.
            if ((dirtyFlags & 0x118001L) != 0L) {
                ObservableField statesCoverUrl = null;
                if (States != null) {
                    // read States.coverUrl
                    statesCoverUrl = States.coverUrl;
                }
                updateRegistration(0, statesCoverUrl);
                if (statesCoverUrl != null) {
                    coverUrl = (String) statesCoverUrl.get();
                }
            }
            if ((dirtyFlags & 0x108002L) != 0L) {
                ObservableField statesExtra = null;
                if (States != null) {
                    // read States.recommendExtra
                    statesExtra = States.firstExtra;
                }
                updateRegistration(1, statesExtra);
                if (statesExtra != null) {
                    recommendExtra = (RecommentContentBean.RecommendExtra) statesExtra.get();
                }
            }
            if ((dirtyFlags & 0x108004L) != 0L) {
                ObservableField statesSecondImageVisible = null;
                if (States != null) {
                    // read States.secondImageVisible
                    statesSecondImageVisible = States.isUserPaused;
                }
                updateRegistration(2, statesSecondImageVisible);
                if (statesSecondImageVisible != null) {
                    secondImageVisible = (Boolean) statesSecondImageVisible.get();
                }
            }
            if ((dirtyFlags & 0x108008L) != 0L) {
                ObservableField statesTitle = null;
                if (States != null) {
                    // read States.title
                    statesTitle = States.totalTime;
                }
                updateRegistration(3, statesTitle);
                if (statesTitle != null) {
                    title = (String) statesTitle.get();
                }
            }
            if ((dirtyFlags & 0x108010L) != 0L) {
                ObservableField statesText = null;
                if (States != null) {
                    // read States.text
                    statesText = States.currentTime;
                }
                updateRegistration(4, statesText);
                if (statesText != null) {
                    text = (String) statesText.get();
                }
            }
            if ((dirtyFlags & 0x108020L) != 0L) {
                ObservableField statesCoverVisible = null;
                if (States != null) {
                    // read States.coverVisible
                    statesCoverVisible = States.isLoading;
                }
                updateRegistration(5, statesCoverVisible);
                if (statesCoverVisible != null) {
                    coverVisible = (Boolean) statesCoverVisible.get();
                }
            }
            if ((dirtyFlags & 0x108040L) != 0L) {
                ObservableField statesScaleType = null;
                if (States != null) {
                    // read States.scaleType
                    statesScaleType = States.scaleType;
                }
                updateRegistration(6, statesScaleType);
                if (statesScaleType != null) {
                    scaleType = (ImageView.ScaleType) statesScaleType.get();
                }
            }
            if ((dirtyFlags & 0x108080L) != 0L) {
                ObservableField statesCollectVisible = null;
                if (States != null) {
                    // read States.collectVisible
                    statesCollectVisible = States.hasPlayedBeyondThreshold;
                }
                updateRegistration(7, statesCollectVisible);
                // When the field or its value is null, safeUnbox gives false, so
                // bindRecommentCollectVisible receives false until the field holds true.
                collectVisible = ViewDataBinding.safeUnbox(statesCollectVisible != null ? (Boolean) statesCollectVisible.get() : null);
            }
            if ((dirtyFlags & 0x108100L) != 0L) {
                ObservableField statesRootVisible = null;
                if (States != null) {
                    // read States.rootVisible
                    statesRootVisible = States.isPaused;
                }
                updateRegistration(8, statesRootVisible);
                if (statesRootVisible != null) {
                    rootVisible = (Boolean) statesRootVisible.get();
                }
            }
            if ((dirtyFlags & 0x108200L) != 0L) {
                ObservableField statesSeekBarProgress = null;
                if (States != null) {
                    // read States.seekBarProgress
                    statesSeekBarProgress = States.currentPosition;
                }
                updateRegistration(9, statesSeekBarProgress);
                seekBarProgress = ViewDataBinding.safeUnbox(statesSeekBarProgress != null ? (Integer) statesSeekBarProgress.get() : null);
            }
            if ((dirtyFlags & 0x108400L) != 0L) {
                ObservableField statesGroupVisible = null;
                if (States != null) {
                    // read States.groupVisible
                    statesGroupVisible = States.isPlaying;
                }
                updateRegistration(10, statesGroupVisible);
                if (statesGroupVisible != null) {
                    groupVisible = (Boolean) statesGroupVisible.get();
                }
            }
            // This block reads the same isPaused field as the rootVisible block, but under local
            // id 11. It unboxes null to false for bindRecommentSwitchHide, whereas rootVisible
            // keeps the boxed value for setVisible.
            if ((dirtyFlags & 0x108800L) != 0L) {
                ObservableField statesSwitchHide = null;
                if (States != null) {
                    // read States.switchHide
                    statesSwitchHide = States.isPaused;
                }
                updateRegistration(11, statesSwitchHide);
                switchHide = ViewDataBinding.safeUnbox(statesSwitchHide != null ? (Boolean) statesSwitchHide.get() : null);
            }
            if ((dirtyFlags & 0x109000L) != 0L) {
                ObservableField statesContentBean = null;
                if (States != null) {
                    // read States.contentBean
                    statesContentBean = States.currentContent;
                }
                updateRegistration(12, statesContentBean);
                if (statesContentBean != null) {
                    contentBean = (RecommentContentBean) statesContentBean.get();
                }
            }
            if ((dirtyFlags & 0x10a000L) != 0L) {
                ObservableField statesCollectStatus = null;
                if (States != null) {
                    // read States.collectStatus
                    statesCollectStatus = States.collectStatus;
                }
                updateRegistration(13, statesCollectStatus);
                collectStatus = ViewDataBinding.safeUnbox(statesCollectStatus != null ? (Integer) statesCollectStatus.get() : null);
            }
            // A null total duration becomes 0, which is handed to the bottom bar as the seek bar
            // maximum.
            if ((dirtyFlags & 0x10c000L) != 0L) {
                ObservableField statesSeekBarMax = null;
                if (States != null) {
                    // read States.seekBarMax
                    statesSeekBarMax = States.totalDuration;
                }
                updateRegistration(14, statesSeekBarMax);
                seekBarMax = ViewDataBinding.safeUnbox(statesSeekBarMax != null ? (Integer) statesSeekBarMax.get() : null);
            }
        }
        // The click listener is fetched only on a full invalidate or a new proxy. With a null
        // proxy it stays null, and null is what bindOnClick receives.
        View.OnClickListener clickProxyClickListener = null;
        if (((dirtyFlags & 0x180000L) != 0L) && (clickProxy != null)) {
            // read ClickProxy.clickListener
            clickProxyClickListener = clickProxy.clickListener;
        }
        // Each write test repeats the mask of the block that produced its value, so a view is only
        // handed a value read in this same pass. Views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x108100L) != 0L) {
                CommonBindingAdapter.setVisible(this.rootLayout, rootVisible);
        }
        if ((dirtyFlags & 0x180000L) != 0L) {
                CommonBindingAdapter.bindOnClick(this.rootLayout, clickProxyClickListener);
                CommonBindingAdapter.bindOnClick(this.secondImage, clickProxyClickListener);
        }
        if ((dirtyFlags & 0x108040L) != 0L) {
                this.firstImage.setScaleType(scaleType);
        }
        if ((dirtyFlags & 0x108020L) != 0L) {
                CommonBindingAdapter.setVisible(this.firstImage, coverVisible);
        }
        if ((dirtyFlags & 0x118001L) != 0L) {
                // Runs when the URL field, the fragment, the holder or a full invalidate changes.
                // The image is therefore always loaded with the fragment that is current at that
                // moment.
                ImageBindingAdapter.loadFragmentImage(this.firstImage, coverUrl, fragment);
        }
        if ((dirtyFlags & 0x108004L) != 0L) {
                CommonBindingAdapter.setVisible(this.secondImage, secondImageVisible);
        }
        if ((dirtyFlags & 0x108400L) != 0L) {
                CommonBindingAdapter.setVisible(this.mboundView6, groupVisible);
        }
        if ((dirtyFlags & 0x108010L) != 0L) {
                TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x108080L) != 0L) {
                WSCommonBindingAdapter.bindRecommentCollectVisible(this.bottomView, collectVisible);
        }
        if ((dirtyFlags & 0x10a000L) != 0L) {
                WSCommonBindingAdapter.bindRecommentCollectStatus(this.bottomView, collectStatus);
        }
        // When both are dirty, as on a full pass, the seek bar maximum reaches bottomView before
        // the progress.
        if ((dirtyFlags & 0x10c000L) != 0L) {
                WSCommonBindingAdapter.bindRecommentPointSeekBarMax(this.bottomView, seekBarMax);
        }
        if ((dirtyFlags & 0x108200L) != 0L) {
                WSCommonBindingAdapter.bindRecommentPointSeekBarProgress(this.bottomView, seekBarProgress);
        }
        // bindRecommentBottomViewData receives the current content bean, or null when the holder
        // or its field is null.
        if ((dirtyFlags & 0x109000L) != 0L) {
                WSCommonBindingAdapter.bindRecommentBottomViewData(this.bottomView, contentBean);
        }
        if ((dirtyFlags & 0x120000L) != 0L) {
                WSCommonBindingAdapter.bindRecommentBottomViewListener(this.bottomView, bottomListener);
        }
        if ((dirtyFlags & 0x108800L) != 0L) {
                WSCommonBindingAdapter.bindRecommentSwitchHide(this.bottomView, switchHide);
        }
        if ((dirtyFlags & 0x140000L) != 0L) {
                WSCommonBindingAdapter.bindRecommentPointSeekBarListener(this.bottomView, seekBarChangeListener);
        }
        if ((dirtyFlags & 0x108002L) != 0L) {
                WSCommonBindingAdapter.bindRecommentGuidePopData(this.bottomView, recommendExtra);
        }
        // subtitleText receives the string read from States.totalTime, and textView (set earlier
        // in this pass) the one read from States.currentTime.
        if ((dirtyFlags & 0x108008L) != 0L) {
                TextViewBindingAdapter.setText(this.subtitleText, title);
        }
    }
}
