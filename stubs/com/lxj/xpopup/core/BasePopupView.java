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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zennora.reader.jinshu.lib_common.utils.Utils;

public abstract class BasePopupView extends FrameLayout {

    /** What XPopup.Builder set for this popup. */
    public static class Options {
        public boolean dismissOnBackPressed = true;
        public boolean dismissOnTouchOutside = true;
        public boolean hasShadowBg = true;
        public int shadowBgColor = 0x7F000000;
        public boolean isDestroyOnDismiss;
        public boolean moveUpToKeyboard;
        public boolean autoOpenSoftInput;
        public boolean enableDrag = true;
        public int offsetY;
        public PopupPosition popupPosition = PopupPosition.Left;
        public Lifecycle hostLifecycle;
        public SimpleCallback callback;
    }

    protected Options options = new Options();
    private boolean created;
    private boolean showing;
    private int keyboardHeight;
    private final LifecycleEventObserver hostObserver = (owner, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) dismiss();
    };

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (options.dismissOnTouchOutside) dismiss();
        });
        // The keyboard's height is reported to the callback, and lifts the content with moveUpToKeyboard.
        setOnApplyWindowInsetsListener((v, insets) -> {
            int height = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.ime()).bottom;
            setPadding(0, 0, 0, options.moveUpToKeyboard ? height : 0);
            if (height != keyboardHeight) {
                keyboardHeight = height;
                if (options.callback != null) options.callback.onKeyboardStateChanged(this, height);
            }
            return insets;
        });
    }

    public void setOptions(Options options) {
        this.options = options;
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

    /** Largest height of the content in pixels; 0 for no limit. */
    protected int getMaxHeight() {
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

    /**
     * Shows at once with no animation, while XPopup animates the popup in and calls onShow and the
     * callback only after that animation ends.
     */
    public BasePopupView show() {
        // A popup made on the application context shows over the app's top activity.
        Activity activity = findActivity(getContext()) != null ? findActivity(getContext()) : Utils.getTopActivity();
        if (showing || activity == null || activity.isFinishing()) return this;
        if (!created) {
            int layout = getImplLayoutId() != 0 ? getImplLayoutId() : getInnerLayoutId();
            View content = LayoutInflater.from(getContext()).inflate(layout, this, false);
            LayoutParams params = new LayoutParams(content.getLayoutParams());
            if (getPopupHeight() > 0) params.height = getPopupHeight();
            params.gravity = getContentGravity();
            if ((params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
                params.height = LayoutParams.MATCH_PARENT;
            }
            if (params.gravity == Gravity.CENTER) content.setTranslationY(options.offsetY);
            content.setClickable(true);
            addView(content, params);
            created = true;
            onCreate();
        }
        setBackgroundColor(options.hasShadowBg ? options.shadowBgColor : Color.TRANSPARENT);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (options.hostLifecycle != null) options.hostLifecycle.addObserver(hostObserver);
        requestFocus();
        EditText input = options.autoOpenSoftInput ? findEditText(this) : null;
        if (input != null && input.requestFocus()) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
        onShow();
        if (options.callback != null) options.callback.onShow(this);
        return this;
    }

    /**
     * Removes the view at once, while XPopup first runs a dismiss animation and calls onDismiss
     * and the callback after it ends.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (options.hostLifecycle != null) options.hostLifecycle.removeObserver(hostObserver);
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (options.callback != null) options.callback.onDismiss(this);
        if (options.isDestroyOnDismiss) {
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
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = getPopupImplView();
        int max = getMaxHeight();
        if (content != null && max > 0 && content.getMeasuredHeight() > max) {
            content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && options.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
