// Stand-in for XPopup's BasePopupView, which is not served: a view laid over the activity's
// content that inflates getImplLayoutId(), calls onCreate() once, and is removed by dismiss(),
// by back (if dismissOnBackPressed) or by a touch outside its content (if dismissOnTouchOutside).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

public abstract class BasePopupView extends FrameLayout {

    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private boolean hasShadowBg = true;
    private boolean isDestroyOnDismiss;
    private boolean created;
    private boolean showing;
    private SimpleCallback callback;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
    }

    public void setup(boolean backPressed, boolean touchOutside, boolean shadowBg, boolean destroyOnDismiss) {
        dismissOnBackPressed = backPressed;
        dismissOnTouchOutside = touchOutside;
        hasShadowBg = shadowBg;
        isDestroyOnDismiss = destroyOnDismiss;
    }

    /** With moveUpToKeyboard the content is lifted by the height of the keyboard (window insets). */
    public void setKeyboardAndCallback(boolean moveUpToKeyboard, SimpleCallback callback) {
        this.callback = callback;
        setOnApplyWindowInsetsListener(moveUpToKeyboard ? (v, insets) -> {
            setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
            return insets;
        } : null);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Content layout used when getImplLayoutId() gives none. */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** Fixed height of the content in pixels; 0 keeps the layout's own. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Where the content sits in the popup. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Runs once, after the content is inflated. */
    protected void onCreate() {
    }

    /** Runs each time the popup has been shown. */
    protected void onShow() {
    }

    /** Runs each time the popup has been dismissed. */
    protected void onDismiss() {
    }

    /** Runs when a popup built with isDestroyOnDismiss is dismissed and its content dropped. */
    protected void onDestroy() {
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) return this;
        if (!created) {
            int layout = getImplLayoutId() != 0 ? getImplLayoutId() : getInnerLayoutId();
            View content = LayoutInflater.from(getContext()).inflate(layout, this, false);
            LayoutParams params = new LayoutParams(content.getLayoutParams());
            if (getPopupHeight() > 0) params.height = getPopupHeight();
            params.gravity = getContentGravity();
            content.setClickable(true);
            addView(content, params);
            created = true;
            onCreate();
        }
        setBackgroundColor(hasShadowBg ? Color.parseColor("#7F000000") : Color.TRANSPARENT);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        onShow();
        if (callback != null) callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (callback != null) callback.onDismiss(this);
        if (isDestroyOnDismiss) {
            removeAllViews();
            created = false;
            onDestroy();
        }
    }

    /** The inflated content (getImplLayoutId's view); null before the first show. */
    public View getPopupImplView() {
        return created ? getChildAt(0) : null;
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
