/*
 * Holds typed references to the views of the discoverpage_follow_type_empty layout and provides
 * the static inflate entry points. The three-argument inflate passes DataBindingUtil's default
 * component to the four-argument form. That form has ViewDataBinding.inflateInternal inflate
 * R.layout.discoverpage_follow_type_empty and return the concrete binding. The views arrive
 * through the constructor and are stored in final fields. Unlike the other follow-item bindings,
 * this one has no picture, book or comment-count fields, and it adds userNameLabel.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * Callers hold this abstract type. A subclass supplies the located views through the constructor.
 */
public abstract class DiscoverpageFollowTypeEmptyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatar;

    @NonNull
    public final android.widget.Button btnFollow;

    @NonNull
    public final android.widget.Button btnFollowed;

    @NonNull
    public final android.widget.Button commentButton;

    /**
     * Declared between commentButton and rootLayout, so it is the fifth view argument in the
     * constructor, not the last.
     */
    @NonNull
    public final android.widget.TextView userName;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.Button favorButton;

    @NonNull
    public final android.widget.TextView favorCount;

    @NonNull
    public final android.widget.Button iconShareArea;

    @NonNull
    public final android.widget.TextView mainText;

    @NonNull
    public final android.widget.TextView mainTitle;

    @NonNull
    public final android.widget.Button moreBtn;

    @NonNull
    public final android.widget.TextView publishTime;

    @NonNull
    public final android.widget.Button starButton;

    @NonNull
    public final android.widget.TextView starCount;

    @NonNull
    public final android.widget.HorizontalScrollView tagsHolder;

    @NonNull
    public final android.widget.LinearLayout tagsHolderInner;

    /**
     * A second name-related TextView, separate from userName, and the final constructor argument.
     */
    @NonNull
    public final android.widget.TextView userNameLabel;

    /**
     * Arguments bind by position, and the order differs from the other follow-item bindings, for
     * example userName comes fifth here. A subclass's super call must follow this exact list.
     * Same-typed parameters, such as the six TextViews, would otherwise be swapped without a
     * compile error.
     */
    public DiscoverpageFollowTypeEmptyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageView avatar, android.widget.Button btnFollow,
        android.widget.Button btnFollowed, android.widget.Button commentButton,
        android.widget.TextView userName, android.widget.LinearLayout rootLayout,
        android.widget.Button favorButton, android.widget.TextView favorCount,
        android.widget.Button iconShareArea, android.widget.TextView mainText,
        android.widget.TextView mainTitle, android.widget.Button moreBtn,
        android.widget.TextView publishTime, android.widget.Button starButton,
        android.widget.TextView starCount, android.widget.HorizontalScrollView tagsHolder,
        android.widget.LinearLayout tagsHolderInner, android.widget.TextView userNameLabel) {
        // The parent constructor runs before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.btnFollow = btnFollow;
        this.btnFollowed = btnFollowed;
        this.commentButton = commentButton;
        this.userName = userName;
        this.rootLayout = rootLayout;
        this.favorButton = favorButton;
        this.favorCount = favorCount;
        this.iconShareArea = iconShareArea;
        this.mainText = mainText;
        this.mainTitle = mainTitle;
        this.moreBtn = moreBtn;
        this.publishTime = publishTime;
        this.starButton = starButton;
        this.starCount = starCount;
        this.tagsHolder = tagsHolder;
        this.tagsHolderInner = tagsHolderInner;
        this.userNameLabel = userNameLabel;
    }

    /**
     * root may be null. When attachToRoot is false, the caller adds the root view itself.
     */
    @NonNull
    public static DiscoverpageFollowTypeEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component from DataBindingUtil, which may be unset.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DiscoverpageFollowTypeEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the empty-item layout. The type argument fixes the returned binding type.
        return ViewDataBinding.<DiscoverpageFollowTypeEmptyBinding>inflateInternal(inflater, R.layout.discoverpage_follow_type_empty, root, attachToRoot, component);
    }
}
