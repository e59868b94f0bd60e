/*
 * Abstract base for the interact layout binding. It holds eleven views from the layout: two
 * rounded image views, three icons, a badge icon, four text views and a divider. It also keeps a
 * @Bindable ClickProxy for HomePageInteractView. A concrete subclass supplies the views through
 * the constructor and implements setClickProxy.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;

public abstract class HomepageContentCommonInteractLayoutBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRadiusImageView avatarImage;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final QMUIRadiusImageView coverImage;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView commentText;
    /**
     * Holds the current proxy; it is null until setClickProxy stores a value.
     */
    @Bindable
    public HomePageInteractView.ClickProxy mClickProxy;


    /**
     * Stores each view exactly as given, with no checks. _localFieldCount tells the
     * ViewDataBinding base how many observable local fields the concrete binding will register.
     */
    public HomepageContentCommonInteractLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRadiusImageView avatarImage
        , ImageView badgeIcon
        , QMUIRadiusImageView coverImage
        , ImageView firstIcon
        , ImageView secondIcon
        , TextView titleText
        , ImageView thirdIcon
        , TextView subtitleText
        , View divider
        , TextView likeText
        , TextView commentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeIcon = badgeIcon;
        this.coverImage = coverImage;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleText = titleText;
        this.thirdIcon = thirdIcon;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.likeText = likeText;
        this.commentText = commentText;
    }

    /**
     * Implemented by the concrete binding that owns these views.
     */
    public abstract void setClickProxy(@Nullable HomePageInteractView.ClickProxy clickProxy);


}
