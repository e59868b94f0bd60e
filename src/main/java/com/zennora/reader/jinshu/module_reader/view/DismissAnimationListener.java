/*
 * Marks the dialog as animating when an animation starts, and on its end clears the flag and
 * dismisses the dialog.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.view.animation.Animation;

/**
 * Tracks the dialog's animation state and dismisses the dialog once the animation has ended.
 */
class DismissAnimationListener implements Animation.AnimationListener {
    public BottomPrivacyDialog dialog;

    public DismissAnimationListener(BottomPrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.animating = false;
        // Posting on rootView runs dismiss after this callback returns; dialog.rootView must be
        // non-null, and any exception from dismiss is ignored.
        dialog.rootView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        dialog.animating = true;
    }
}
