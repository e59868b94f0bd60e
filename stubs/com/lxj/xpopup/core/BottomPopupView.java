// Stand-in for XPopup's BottomPopupView, which is not served: a popup whose content sits at the
// bottom and (with enableDrag) can be dragged down: past a third of its height it is dismissed.
package com.lxj.xpopup.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;

public class BottomPopupView extends BasePopupView {
    private float downY;

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public BasePopupView show() {
        super.show();
        if (getPopupImplView() != null) getPopupImplView().setOnTouchListener((content, e) -> {
            if (!options.enableDrag) return false;
            float dy = Math.max(0, e.getRawY() - downY);
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = e.getRawY();
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float last = content.getTranslationY();
                content.setTranslationY(dy);
                if (options.callback != null && content.getHeight() > 0) {
                    options.callback.onDrag(this, (int) dy, dy / content.getHeight(), dy < last);
                }
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                content.setTranslationY(0);
                if (dy > content.getHeight() / 3f) dismiss();
            }
            return true;
        });
        return this;
    }
}
