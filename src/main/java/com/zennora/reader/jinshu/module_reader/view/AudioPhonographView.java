/*
 * Shows a record-player screen made of five image layers loaded with Glide: background, disk,
 * cover, pointer and hand. Two of the layers are animated. setSpinning(true) builds an endless
 * rotation of the cover on its first call, then extendHand starts or resumes it and swings the
 * hand from 0 to 20 degrees. setSpinning(false) goes through retractHand, which pauses the spin
 * and swings the hand back. The hand's current rotation decides whether a repeated call does
 * anything, and onLayout keeps the point the hand swings around.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderAudioPhonographViewBinding;

/**
 * 听书页面 唱片view
 */
public class AudioPhonographView extends FrameLayout {

    /**
     * Bound to reader_audio_phonograph_view and attached to this view in inflateLayout; every
     * other method reaches its image views through it.
     */
    public ReaderAudioPhonographViewBinding binding;
    /**
     * Rotates coverImage and stays null until the first setSpinning(true), so calling extendHand
     * before that swings the hand but spins nothing.
     */
    public ObjectAnimator diskAnimator;
    /**
     * A 0 to 360 degree rotation, built once and reused by the cover animator.
     */
    public PropertyValuesHolder rotationHolder;

    public AudioPhonographView(@NonNull Context context) {
        this(context, null);
    }

    public AudioPhonographView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public AudioPhonographView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not used; the call goes through the two-argument constructor, so the
        // layout is still inflated exactly once.
        this(context, attrs);
    }

    public final void inflateLayout(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.reader_audio_phonograph_view, this, true);
        rotationHolder = PropertyValuesHolder.ofFloat(View.ROTATION, 0, 360);
    }

    /**
     * Each URL feeds its own layer, and a bundled mipmap is shown as the placeholder while it
     * loads. The five requests are independent of one another.
     */
    public void loadImages(String bg, String dickBg, String cover, String point, String hand) {
        Glide.with(this)
                .load(bg)
                .placeholder(R.mipmap.reader_play_bg)
                .into(binding.bgImage);
        Glide.with(this)
                .load(dickBg)
                .placeholder(R.mipmap.reader_play_disk)
                .into(binding.diskBgImage);
        Glide.with(this)
                .load(cover)
                .placeholder(R.mipmap.reader_play_cover)
                .into(binding.coverImage);
        Glide.with(this)
                .load(point)
                .placeholder(R.mipmap.reader_play_point)
                .into(binding.pointImage);
        Glide.with(this)
                .load(hand)
                .placeholder(R.mipmap.reader_play_hand)
                .into(binding.handImage);
    }

    public void setSpinning(boolean start) {
        if (start) {
            if (diskAnimator == null) {
                // Created once. INFINITE repeat with a linear interpolator gives one full turn
                // every 5000 ms at constant speed, with no easing where each turn ends.
                diskAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.coverImage, rotationHolder);
                diskAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                diskAnimator.setInterpolator(new LinearInterpolator());
                diskAnimator.setDuration(5 * 1000);
            }
            extendHand();
        } else {
            retractHand();
        }
    }

    /**
     * Pausing instead of cancelling keeps the cover's current angle, so extendHand can resume from
     * it.
     */
    public final void retractHand() {
        if (diskAnimator != null && diskAnimator.isRunning()) {
            diskAnimator.pause();
        }
        binding.handImage.clearAnimation();
        // A hand at 0 degrees or less is already retracted, so no animation starts. The swing
        // always begins at 20, so a hand caught mid-swing at 12 degrees jumps to 20 before it
        // returns.
        if (binding.handImage.getRotation() <= 0) {
            return;
        }
        ObjectAnimator handAnimator = ObjectAnimator.ofPropertyValuesHolder(
                binding.handImage, PropertyValuesHolder.ofFloat(View.ROTATION, 20, 0));
        handAnimator.setInterpolator(new LinearInterpolator());
        handAnimator.setDuration(500);
        handAnimator.start();
    }

    public final void extendHand() {
        if (diskAnimator != null) {
            // A paused animator resumes from its angle, one that was never started begins at 0,
            // and one already running is left alone.
            if (diskAnimator.isPaused()) {
                diskAnimator.resume();
            } else if (!diskAnimator.isRunning()) {
                diskAnimator.start();
            }
        }
        binding.handImage.clearAnimation();
        // A hand at 20 degrees or more is already extended. Otherwise the swing always begins at
        // 0, even if the hand is partway out.
        if (binding.handImage.getRotation() >= 20) {
            return;
        }
        ObjectAnimator handAnimator = ObjectAnimator.ofPropertyValuesHolder(
                binding.handImage, PropertyValuesHolder.ofFloat(View.ROTATION, 0, 20));
        handAnimator.setInterpolator(new LinearInterpolator());
        handAnimator.setDuration(500);
        handAnimator.start();
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The pivot sits 7/27 of the hand's height below its top, centred across its width. A 270
        // by 101 px hand pivots at y 70 and x 50, because width / 2 is integer division done
        // before the float conversion. It is recomputed on every layout, so a size change keeps
        // the swing point.
        float pivotY = (float) ((binding.handImage.getMeasuredHeight() / 27.0) * 7);
        float pivotX = binding.handImage.getMeasuredWidth() / 2;

        binding.handImage.setPivotY(pivotY);
        binding.handImage.setPivotX(pivotX);
    }
}
