/*
 * Declares the view references and bindable variables of a video play layout, and leaves the value
 * binding to a subclass. A subclass constructor passes the ten views found in the inflated layout
 * to the constructor here, which stores them in final fields. The five @Bindable fields hold the
 * variables that the subclass binds.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;
import com.zennora.reader.wangshu.listener.BottomListener;
import com.zennora.reader.wangshu.ui.fragment.VideoPlayFragment;
import com.zennora.reader.wangshu.view.RecommentBottomViewNew;

/**
 * Abstract, so only a concrete subclass can be created; that subclass supplies the views and the
 * setter declared below.
 */
public abstract class WsFragmentRecommentVideoPlayBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor from the argument of the same
     * name.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final RecommentBottomViewNew bottomView;
    @NonNull
    public final ShortVideoView videoView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ExcludeFontPaddingTextView excludeFontTextView;

    @Bindable
    public ClickProxy clickProxy;
    @Bindable
    public BottomListener listener;
    @Bindable
    public SeekBar.OnSeekBarChangeListener seekBarListener;
    @Bindable
    public VideoPlayFragment.VideoPlayFragmentStates states;
    @Bindable
    public VideoPlayFragment fragment;

    /**
     * _localFieldCount goes straight to ViewDataBinding, where it sizes the observable slots. The
     * views must be passed in the order the parameters list them, because each one is stored
     * without a check.
     */
    public WsFragmentRecommentVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                  , ConstraintLayout rootLayout
                                                  , AppCompatImageView firstImage
                                                  , AppCompatImageView secondImage
                                                  , LottieAnimationView lottieView
                                                  , AppCompatTextView textView
                                                  , RecommentBottomViewNew bottomView
                                                  , ShortVideoView videoView
                                                  , AppCompatTextView titleText
                                                  , AppCompatTextView subtitleText
                                                  , ExcludeFontPaddingTextView excludeFontTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.lottieView = lottieView;
        this.textView = textView;
        this.bottomView = bottomView;
        this.videoView = videoView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.excludeFontTextView = excludeFontTextView;
    }

    /**
     * A subclass implements this setter. It is the only setter declared here; the matching field
     * is seekBarListener.
     */
    public abstract void setSeekBarChangeListener(@Nullable SeekBar.OnSeekBarChangeListener value);


}
