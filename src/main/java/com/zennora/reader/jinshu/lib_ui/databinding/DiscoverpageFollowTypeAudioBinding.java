/*
 * Holds typed references to the views of the discoverpage_follow_type_audio layout, plus static
 * inflate entry points that build an instance from that layout. Callers use the three-argument
 * inflate, which supplies the app-wide default binding component and delegates to the
 * four-argument form. That form passes the layout resource to ViewDataBinding.inflateInternal,
 * which inflates the layout and returns the concrete subclass. The subclass locates each view and
 * hands it to the constructor here, which stores it in a final field, so the references stay fixed
 * for the binding's life. No variables or observable fields are declared, so the class works
 * purely as a view holder.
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
 * Abstract, so callers can depend on this type. DiscoverpageFollowTypeAudioBindingImpl does the
 * id-to-view lookup and calls the constructor below.
 */
public abstract class DiscoverpageFollowTypeAudioBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatar;

    @NonNull
    public final android.widget.TextView bookDescription;

    @NonNull
    public final android.widget.RelativeLayout bookJumpArea;

    @NonNull
    public final android.widget.TextView bookTitle;

    /**
     * The follow and followed buttons are separate views. Nothing here toggles their visibility,
     * so callers decide which one shows.
     */
    @NonNull
    public final android.widget.Button btnFollow;

    @NonNull
    public final android.widget.Button btnFollowed;

    @NonNull
    public final android.widget.Button commentButton;

    @NonNull
    public final android.widget.TextView commentCount;

    /**
     * The layout's root view. The subclass fills it from slot 0 of its bindings array, the slot
     * reserved for the root rather than for an id.
     */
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
    public final android.widget.ImageView picChapter;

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

    @NonNull
    public final android.widget.TextView userName;

    /**
     * _localFieldCount is passed through to ViewDataBinding as the number of observed fields, and
     * DiscoverpageFollowTypeAudioBindingImpl passes 0. Many parameters share a type, such as the
     * eleven TextViews, so a swapped argument in the subclass would still compile but would wire
     * the wrong view to a field. The order here and in the subclass's super call must match
     * exactly.
     */
    public DiscoverpageFollowTypeAudioBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageView avatar, android.widget.TextView bookDescription,
        android.widget.RelativeLayout bookJumpArea, android.widget.TextView bookTitle,
        android.widget.Button btnFollow, android.widget.Button btnFollowed,
        android.widget.Button commentButton, android.widget.TextView commentCount,
        android.widget.LinearLayout rootLayout, android.widget.Button favorButton,
        android.widget.TextView favorCount, android.widget.Button iconShareArea,
        android.widget.TextView mainText, android.widget.TextView mainTitle,
        android.widget.Button moreBtn, android.widget.ImageView picChapter,
        android.widget.TextView publishTime, android.widget.Button starButton,
        android.widget.TextView starCount, android.widget.HorizontalScrollView tagsHolder,
        android.widget.LinearLayout tagsHolderInner, android.widget.TextView userName) {
        // Java requires the parent constructor to run first. The final fields are assigned
        // afterwards, one per parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.bookDescription = bookDescription;
        this.bookJumpArea = bookJumpArea;
        this.bookTitle = bookTitle;
        this.btnFollow = btnFollow;
        this.btnFollowed = btnFollowed;
        this.commentButton = commentButton;
        this.commentCount = commentCount;
        this.rootLayout = rootLayout;
        this.favorButton = favorButton;
        this.favorCount = favorCount;
        this.iconShareArea = iconShareArea;
        this.mainText = mainText;
        this.mainTitle = mainTitle;
        this.moreBtn = moreBtn;
        this.picChapter = picChapter;
        this.publishTime = publishTime;
        this.starButton = starButton;
        this.starCount = starCount;
        this.tagsHolder = tagsHolder;
        this.tagsHolderInner = tagsHolderInner;
        this.userName = userName;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, and the caller adds the
     * returned binding's root view itself. root may be null, as with LayoutInflater.
     */
    @NonNull
    public static DiscoverpageFollowTypeAudioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was registered through DataBindingUtil, if anything.
        // It is passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DiscoverpageFollowTypeAudioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets inflateInternal's result be returned as this type
        // without a cast at the call site.
        return ViewDataBinding.<DiscoverpageFollowTypeAudioBinding>inflateInternal(inflater, R.layout.discoverpage_follow_type_audio, root, attachToRoot, component);
    }
}
