/*
 * Declares the view fields of the discover-feed card with one picture slot, picV, and the static
 * methods that inflate that layout into a binding. The subclass in this document looks the views
 * up and passes them to the constructor, which stores each one in a final field; code outside then
 * works on the views only through these fields. Inflation goes through the library's
 * inflateInternal with this layout resource.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * Extends ViewDataBinding, which supplies the root view, rebind scheduling and the abstract
 * methods the subclass overrides.
 */
public abstract class DiscoverpageFollowTypePicVBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView bookDescriptionBottom;

    @NonNull
    public final TextView bookTitleBottom;

    @NonNull
    public final RelativeLayout bookWidget;

    @NonNull
    public final Button btnFollow;

    @NonNull
    public final Button btnFollowed;

    @NonNull
    public final Button commentButton;

    @NonNull
    public final TextView commentCount;

    /**
     * Unlike the other fields, this is the layout's root; the subclass supplies it from slot 0.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button favorButton;

    @NonNull
    public final TextView favorCount;

    @NonNull
    public final Button iconShareArea;

    @NonNull
    public final TextView mainText;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final Button moreButton;

    @NonNull
    public final ImageView picChapterBottom;

    /**
     * Filled from slot 9 of the subclass's bindings array, the slot registered for pic_v.
     */
    @NonNull
    public final ImageView picV;

    @NonNull
    public final TextView publishTime;

    @NonNull
    public final Button starButton;

    @NonNull
    public final TextView starCount;

    @NonNull
    public final HorizontalScrollView tagsHolder;

    @NonNull
    public final LinearLayout tagsHolderInner;

    @NonNull
    public final TextView userName;

    /**
     * The argument order here and in the subclass's super call must agree, since several
     * neighbours share a type and a swap would compile and silently bind the wrong view.
     */
    public DiscoverpageFollowTypePicVBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView avatar, TextView bookDescriptionBottom,
            TextView bookTitleBottom, RelativeLayout bookWidget, Button btnFollow, Button btnFollowed,
            Button commentButton, TextView commentCount, LinearLayout rootLayout, Button favorButton,
            TextView favorCount, Button iconShareArea, TextView mainText, TextView mainTitle,
            Button moreButton, ImageView picChapterBottom, ImageView picV, TextView publishTime,
            Button starButton, TextView starCount, HorizontalScrollView tagsHolder,
            LinearLayout tagsHolderInner, TextView userName) {
        // _localFieldCount sizes the library's table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.bookDescriptionBottom = bookDescriptionBottom;
        this.bookTitleBottom = bookTitleBottom;
        this.bookWidget = bookWidget;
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
        this.moreButton = moreButton;
        this.picChapterBottom = picChapterBottom;
        this.picV = picV;
        this.publishTime = publishTime;
        this.starButton = starButton;
        this.starCount = starCount;
        this.tagsHolder = tagsHolder;
        this.tagsHolderInner = tagsHolderInner;
        this.userName = userName;
    }

    /**
     * With a null root the card has no parent layout params, and attachToRoot then has no effect.
     */
    @NonNull
    public static DiscoverpageFollowTypePicVBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as its default, which is null unless one
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiscoverpageFollowTypePicVBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates discoverpage_follow_type_pic_v and binds it; the type argument
        // fixes the return type to this class.
        return ViewDataBinding.<DiscoverpageFollowTypePicVBinding>inflateInternal(inflater, R.layout.discoverpage_follow_type_pic_v, root, attachToRoot, bindingComponent);
    }
}
