/*
 * Inflates the record layout and keeps one disc animator for the view's lifetime. setPlayStatus
 * starts, pauses or resumes the animator and moves the needle, and setAudioData loads the cover
 * image with Glide.
 */
package com.zennora.reader.jinshu.homepage.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.constant.MediaPlayStatus;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentAudioCdLayoutBinding;
import com.zennora.reader.jinshu.lib_ui.data.bean.AudioBean;

/**
 * Record-player view of an audio card: the disc turns while playing and the needle lifts when paused.
 */
public class HomePageCDView extends FrameLayout {

    public HomepageContentAudioCdLayoutBinding binding;
    public ObjectAnimator discAnimator;

    public HomePageCDView(@NonNull Context context) {
        this(context, null);
    }

    public HomePageCDView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.homepage_content_audio_cd_layout, this, true);
        // One full turn takes 8 seconds at constant speed and repeats without end until paused.
        discAnimator = ObjectAnimator.ofFloat(binding.ivAudioCdDisc, "rotation", 0f, 360f);
        discAnimator.setDuration(8000);
        discAnimator.setInterpolator(new LinearInterpolator());
        discAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void setPlayStatus(MediaPlayStatus status) {
        if (status == MediaPlayStatus.PLAY) {
            // A paused animator is resumed, so the disc keeps its angle; one that never started is
            // started; one already running is left alone.
            if (discAnimator.isPaused()) discAnimator.resume(); else if (!discAnimator.isStarted()) discAnimator.start();
            binding.ivAudioCdNeedle.setRotation(0f);
        } else {
            // Every status other than PLAY pauses the disc and tilts the needle to -25 degrees;
            // pausing an animator that never started has no effect.
            discAnimator.pause();
            binding.ivAudioCdNeedle.setRotation(-25f);
        }
    }

    public void setAudioData(AudioBean audioBean) {
        // Without a background URL, the cover keeps whatever image it already had.
        if (audioBean.backgroundUrl != null) {
            Glide.with(this).load(audioBean.backgroundUrl).into(binding.ivAudioCdCover);
        }
    }
}
