/*
 * Slides itself off the bottom and back by animating translationY between 0 and its measured
 * height. setShowDrawBgFl drops requests for the state already set, and the implementation stores
 * the new target in showDrawBg. A slide starts only from a rest position or to reverse an opposite
 * slide in progress, which is detected through the showRunning and hideRunning flags set by
 * animator listeners.
 */
package com.zennora.reader.jinshu.module_ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawBgFrameLayout extends FrameLayout {
    /**
     * Mirrors the last color passed to setBackgroundColor so it can be read back; transparent
     * until then.
     */
    public int backgroundColor = Color.TRANSPARENT;

    /**
     * Target state of the last accepted request; starts true, matching translationY 0.
     */
    public boolean showDrawBg = true;

    /**
     * Set by the animator listeners so a reversal can start while translationY is between 0 and
     * the full height.
     */
    public boolean showRunning = false, hideRunning = false;

    public final int animDuration = 200;

    public DrawBgFrameLayout(@NonNull Context context) {
        super(context);
    }

    public DrawBgFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawBgFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        backgroundColor = color;
    }

    /**
     * A repeated request for the current state returns early, so a second hide during a hide does
     * not restart the slide.
     */
    public void setShowDrawBgFl(boolean show) {
        if (show == showDrawBg) {
            return;
        }
        setShowDrawBgFlImpl(show);
    }

    private void setShowDrawBgFlImpl(boolean show) {
        showDrawBg = show;

        // Hidden means translationY equals this height; with a 120 px layout, showing animates 120
        // to 0 and hiding animates 0 to 120, each over animDuration ms.
        final int height = getMeasuredHeight();
        if (show) {
            // Slides in only from fully hidden or while a hide is running; a partial offset with
            // no animation running is left where it is.
            if (getTranslationY() == height || hideRunning) {
                // 展开
                clearAnimation();
                ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(this, "translationY", new float[]{height, 0}).setDuration(animDuration);
                translationAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation, boolean isReverse) {
                        super.onAnimationStart(animation, isReverse);
                        showRunning = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        super.onAnimationEnd(animation, isReverse);
                        showRunning = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        showRunning = false;
                    }
                });
                translationAnimator.start();
            }
        } else {
            // Slides out only from fully shown or to reverse a running show.
            if (getTranslationY() == 0 || showRunning) {
                // 收起
                clearAnimation();
                ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(this, "translationY", new float[]{0, getMeasuredHeight()}).setDuration(animDuration);
                translationAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        hideRunning = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        hideRunning = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        hideRunning = false;
                    }
                });
                translationAnimator.start();
            }
        }
    }
}
