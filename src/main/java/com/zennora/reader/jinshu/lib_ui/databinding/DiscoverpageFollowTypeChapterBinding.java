/*
 * Holds typed references to the views of the discoverpage_follow_type_chapter layout, with static
 * inflate methods that create the binding. The three-argument inflate supplies the default binding
 * component and defers to the four-argument overload. That overload passes the chapter layout id
 * to ViewDataBinding.inflateInternal, which returns the concrete subclass. The subclass resolves
 * each view and passes it to the constructor, which stores it in a final field. The field set
 * matches the audio binding, except that the second field is picChapterFrame rather than
 * bookDescription.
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
 * DiscoverpageFollowTypeChapterBindingImpl supplies the concrete views. This type is what callers
 * hold.
 */
public abstract class DiscoverpageFollowTypeChapterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatar;

    /**
     * A TextView, despite the picture-style name. DiscoverpageFollowTypeChapterBindingImpl fills
     * it from slot 12, the slot sViewsWithIds assigns to R.id.book_description.
     */
    @NonNull
    public final android.widget.TextView picChapterFrame;

    /**
     * A container view. Nothing in this class registers click handling on it.
     */
    @NonNull
    public final android.widget.RelativeLayout bookJumpArea;

    @NonNull
    public final android.widget.TextView bookTitle;

    @NonNull
    public final android.widget.Button btnFollow;

    @NonNull
    public final android.widget.Button btnFollowed;

    @NonNull
    public final android.widget.Button commentButton;

    @NonNull
    public final android.widget.TextView commentCount;

    /**
     * The root view, taken from slot 0 of the subclass's bindings array.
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

    /**
     * The chapter image view, from slot 10, keyed by R.id.pic_chapter.
     */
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
     * Arguments are matched by position. With eleven TextView parameters, a reordering in the
     * subclass's super call would compile yet store views in the wrong fields. _localFieldCount is
     * passed to ViewDataBinding, and the subclass passes 0.
     */
    public DiscoverpageFollowTypeChapterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageView avatar, android.widget.TextView picChapterFrame,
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
        // The parent must be constructed before any final field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.picChapterFrame = picChapterFrame;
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
     * With attachToRoot false, the returned root view is not added to root, which may be null.
     */
    @NonNull
    public static DiscoverpageFollowTypeChapterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil as the default, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DiscoverpageFollowTypeChapterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates inflation and binding creation for the chapter layout. The type argument sets
        // the returned type.
        return ViewDataBinding.<DiscoverpageFollowTypeChapterBinding>inflateInternal(inflater, R.layout.discoverpage_follow_type_chapter, root, attachToRoot, component);
    }
}
