/*
 * Holds typed references to the views of the discoverpage_follow_type_book layout and exposes
 * static inflate methods to create it. The three-argument inflate fills in the default binding
 * component and forwards to the four-argument form. That form hands
 * R.layout.discoverpage_follow_type_book to ViewDataBinding.inflateInternal, which inflates it and
 * returns the concrete subclass. The subclass finds each view and passes it to the constructor,
 * where it is kept in a final field. This layout has a single book image (picBook) and no
 * bookJumpArea, mainTitle or mainText fields, unlike the audio and chapter bindings.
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
 * The abstract type callers use. DiscoverpageFollowTypeBookBindingImpl maps view ids to array
 * slots and supplies the views.
 */
public abstract class DiscoverpageFollowTypeBookBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatar;

    @NonNull
    public final android.widget.TextView bookDescription;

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
     * Root of the layout. The subclass passes slot 0 of its bindings array here.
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
    public final android.widget.Button moreBtn;

    /**
     * The book's image view. The subclass fills it from slot 7, keyed by R.id.pic_book.
     */
    @NonNull
    public final android.widget.ImageView picBook;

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
     * Several parameters share a type, such as seven Buttons and six TextViews. The argument order
     * in DiscoverpageFollowTypeBookBindingImpl's super call must match this list exactly, or a
     * view would silently land in the wrong field. The subclass passes 0 for _localFieldCount.
     */
    public DiscoverpageFollowTypeBookBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageView avatar, android.widget.TextView bookDescription,
        android.widget.TextView bookTitle, android.widget.Button btnFollow,
        android.widget.Button btnFollowed, android.widget.Button commentButton,
        android.widget.TextView commentCount, android.widget.LinearLayout rootLayout,
        android.widget.Button favorButton, android.widget.TextView favorCount,
        android.widget.Button iconShareArea, android.widget.Button moreBtn,
        android.widget.ImageView picBook, android.widget.TextView publishTime,
        android.widget.Button starButton, android.widget.TextView starCount,
        android.widget.HorizontalScrollView tagsHolder, android.widget.LinearLayout tagsHolderInner,
        android.widget.TextView userName) {
        // The parent constructor must complete before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.bookDescription = bookDescription;
        this.bookTitle = bookTitle;
        this.btnFollow = btnFollow;
        this.btnFollowed = btnFollowed;
        this.commentButton = commentButton;
        this.commentCount = commentCount;
        this.rootLayout = rootLayout;
        this.favorButton = favorButton;
        this.favorCount = favorCount;
        this.iconShareArea = iconShareArea;
        this.moreBtn = moreBtn;
        this.picBook = picBook;
        this.publishTime = publishTime;
        this.starButton = starButton;
        this.starCount = starCount;
        this.tagsHolder = tagsHolder;
        this.tagsHolderInner = tagsHolderInner;
        this.userName = userName;
    }

    /**
     * root may be null. With attachToRoot false, root only provides layout parameters, and the
     * caller attaches the view.
     */
    @NonNull
    public static DiscoverpageFollowTypeBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards whatever component DataBindingUtil holds as the default, if one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DiscoverpageFollowTypeBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the book layout. The type argument fixes the return type of inflateInternal.
        return ViewDataBinding.<DiscoverpageFollowTypeBookBinding>inflateInternal(inflater, R.layout.discoverpage_follow_type_book, root, attachToRoot, component);
    }
}
