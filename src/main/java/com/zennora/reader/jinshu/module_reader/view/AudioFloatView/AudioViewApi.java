/*
 * The Builder collects the x and y margins. attach creates a ViewManager for the activity from
 * that builder. show asks the manager to bind the view with the stored callback and returns the
 * bound engine's tag. The callback can be set before or after attach, because it is only read when
 * show runs.
 */
package com.zennora.reader.jinshu.module_reader.view.AudioFloatView;

import androidx.fragment.app.FragmentActivity;

/** The floating audio view of a screen: built with its position, attached to the screen, then shown. */
public class AudioViewApi {
    public final Builder builder;
    /**
     * Replaced on every attach, so attaching to a second activity drops the first manager.
     */
    public ViewManager viewManager;
    public OnViewBindedCallback callback;

    public AudioViewApi(Builder builder) {
        this.builder = builder;
    }

    public AudioViewApi attach(FragmentActivity activity) {
        viewManager = new ViewManager(activity, builder);
        return this;
    }

    public AudioViewApi setOnViewBindedCallback(OnViewBindedCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Shows the view; gives its tag, or null before attach. */
    public String show() {
        AudioViewBindEngine engine = viewManager == null ? null : viewManager.bindView(callback);
        return engine == null ? null : engine.tag;
    }

    public static class Builder {
        /**
         * Offsets in pixels, used as the view's left and top margins in the content view. Both are
         * 0 when not set.
         */
        public int x;
        public int y;

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        public AudioViewApi build() {
            return new AudioViewApi(this);
        }
    }
}
