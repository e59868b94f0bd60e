/*
 * Holds final references to the eleven views of the recommend bottom bar. These are a blurred
 * background, the collection icon, title and arrow pieces, a collected-state icon, an
 * ExpandableTextView slogan, and a SeekBar with its parent and background views. The constructor
 * sets each field once, and the fields are final, so they never change afterwards.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.expand.ExpandableTextView;

public abstract class WsLayoutRecommentBottomViewBinding extends ViewDataBinding {
    @NonNull
    public final ExpandableTextView recommendSlogan;

    @NonNull
    public final AppCompatImageView collectedIcon;

    @NonNull
    public final ImageView blurBackground;

    @NonNull
    public final ImageView collectionArrowIcon;

    @NonNull
    public final ImageView collectionIcon;

    /**
     * Typed as a plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final View parentLayout;

    @NonNull
    public final SeekBar seekBar;

    /**
     * An AppCompatTextView, unlike the plain TextView used for collectionTitle.
     */
    @NonNull
    public final AppCompatTextView collectionArrowText;

    @NonNull
    public final TextView collectionTitle;

    /**
     * Also a plain View. It and collectInfoBottom are told apart only by position in the
     * constructor.
     */
    @NonNull
    public final View seekBackground;

    @NonNull
    public final View collectInfoBottom;

    /**
     * Several parameters share a type: three ImageViews, and three plain Views in parentLayout,
     * seekBackground and collectInfoBottom. A positional mix-up in a subclass therefore compiles
     * and binds the wrong view.
     */
    public WsLayoutRecommentBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 ExpandableTextView recommendSlogan, AppCompatImageView collectedIcon,
                                                 ImageView blurBackground, ImageView collectionArrowIcon,
                                                 ImageView collectionIcon, View parentLayout, SeekBar seekBar,
                                                 AppCompatTextView collectionArrowText, TextView collectionTitle,
                                                 View seekBackground, View collectInfoBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendSlogan = recommendSlogan;
        this.collectedIcon = collectedIcon;
        this.blurBackground = blurBackground;
        this.collectionArrowIcon = collectionArrowIcon;
        this.collectionIcon = collectionIcon;
        this.parentLayout = parentLayout;
        this.seekBar = seekBar;
        this.collectionArrowText = collectionArrowText;
        this.collectionTitle = collectionTitle;
        this.seekBackground = seekBackground;
        this.collectInfoBottom = collectInfoBottom;
    }
}
