// Stand-in for the XPopup library, which is not served: a builder that sets how a popup view is
// placed and dismissed and shows it over the current activity.
package com.lxj.xpopup;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final BasePopupView.Options options = new BasePopupView.Options();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            options.dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            options.dismissOnTouchOutside = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            options.hasShadowBg = value;
            return this;
        }

        public Builder shadowBgColor(int color) {
            options.shadowBgColor = color;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            options.isDestroyOnDismiss = value;
            return this;
        }

        public Builder moveUpToKeyboard(boolean value) {
            options.moveUpToKeyboard = value;
            return this;
        }

        /** Focuses the popup's first text field and opens the keyboard when it shows. */
        public Builder autoOpenSoftInput(boolean value) {
            options.autoOpenSoftInput = value;
            return this;
        }

        /**
         * Stored but never read by BasePopupView here, while XPopup lets bottom and drawer popups
         * be dragged away with it.
         */
        public Builder enableDrag(boolean value) {
            options.enableDrag = value;
            return this;
        }

        /** Vertical shift in pixels of a centred popup's content. */
        public Builder offsetY(int value) {
            options.offsetY = value;
            return this;
        }

        /**
         * Stored but never read by BasePopupView here, while XPopup uses it to place drawer and
         * attached popups.
         */
        public Builder popupPosition(PopupPosition value) {
            options.popupPosition = value;
            return this;
        }

        /** The popup is dismissed when this lifecycle is destroyed. */
        public Builder customHostLifecycle(Lifecycle value) {
            options.hostLifecycle = value;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback value) {
            options.callback = value;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(options);
            return popupView;
        }
    }
}
