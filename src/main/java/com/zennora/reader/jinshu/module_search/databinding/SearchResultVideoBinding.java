/*
 * Declares the nine views of the video search result item layout and offers inflation entry points
 * that build a binding for it. The constructor only stores views that the subclass has already
 * found under the root.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_search.R;

public abstract class SearchResultVideoBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView bookImage;

    @androidx.annotation.NonNull
    public final android.widget.TextView collectView;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout favorLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;

    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView videoCardView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView videoMuteImage;

    @androidx.annotation.NonNull
    public final android.widget.TextView videoStateView;

    @androidx.annotation.NonNull
    public final android.widget.TextView videoTimeView;

    @androidx.annotation.NonNull
    public final com.zennora.reader.jinshu.module_video.superplayer.ui.player.SuperPlayerView videoView;

    /**
     * localFieldCount is the number of observable slots the subclass registers. The views must
     * come in this order because the subclass casts its bindings array slots into these positions.
     */
    public SearchResultVideoBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount
        , com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView bookImage
        , android.widget.TextView collectView
        , android.widget.LinearLayout favorLayout
        , android.widget.TextView titleView
        , androidx.cardview.widget.CardView videoCardView
        , android.widget.ImageView videoMuteImage
        , android.widget.TextView videoStateView
        , android.widget.TextView videoTimeView
        , com.zennora.reader.jinshu.module_video.superplayer.ui.player.SuperPlayerView videoView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bookImage = bookImage;
        this.collectView = collectView;
        this.favorLayout = favorLayout;
        this.titleView = titleView;
        this.videoCardView = videoCardView;
        this.videoMuteImage = videoMuteImage;
        this.videoStateView = videoStateView;
        this.videoTimeView = videoTimeView;
        this.videoView = videoView;
    }

    /**
     * Returns an instance of the binding for the provided layout resource and the given parent View.
     */
    @NonNull
    public static SearchResultVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the process-wide default binding component from DataBindingUtil, so whatever
        // component was set as the default applies to this item.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null and is passed unchanged to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static SearchResultVideoBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates search_result_video and returns the binding made for its root,
        // which is cast to this type. With attachToParent false, the parent only supplies layout
        // parameters and is not given the view.
        return (SearchResultVideoBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_result_video, parent, attachToParent, component);
    }

}
