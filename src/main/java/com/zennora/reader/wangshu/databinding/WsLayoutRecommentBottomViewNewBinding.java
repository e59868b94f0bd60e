/*
 * Holds final references to the thirteen views of the newer recommend bottom bar. These include a
 * Group for the collection pieces, collection icon, title, arrow and backgrounds, a slogan
 * background, a book-guide frame with its text and go icon, and a SeekBar inside its parent view.
 * The constructor sets each field once, and the fields are final, so they never change afterwards.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public abstract class WsLayoutRecommentBottomViewNewBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group, whose visibility setting also applies to the views it references.
     */
    @NonNull
    public final Group collectionGroup;

    @NonNull
    public final AppCompatImageView collectedIcon;

    @NonNull
    public final ImageView collectionArrow;

    @NonNull
    public final ImageView collectionBackground;

    @NonNull
    public final ImageView collectionIcon;

    @NonNull
    public final AppCompatImageView sloganBackground;

    /**
     * Typed as a plain View, like parentLayout, so only View methods are available without a cast.
     */
    @NonNull
    public final View collectionLayout;

    @NonNull
    public final View parentLayout;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView collectionTitle;

    @NonNull
    public final ConstraintLayout bookGuideFrame;

    @NonNull
    public final ImageView bookGuideGoIcon;

    /**
     * ExcludeFontPaddingTextView is used here, while collectionTitle is a plain TextView.
     */
    @NonNull
    public final ExcludeFontPaddingTextView bookGuideText;

    /**
     * Four parameters are ImageViews, two are AppCompatImageViews and two are plain Views. Passing
     * them in the wrong order compiles but binds the wrong views.
     */
    public WsLayoutRecommentBottomViewNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    Group collectionGroup, AppCompatImageView collectedIcon,
                                                    ImageView collectionArrow, ImageView collectionBackground,
                                                    ImageView collectionIcon, AppCompatImageView sloganBackground,
                                                    View collectionLayout, View parentLayout, SeekBar seekBar,
                                                    TextView collectionTitle, ConstraintLayout bookGuideFrame,
                                                    ImageView bookGuideGoIcon, ExcludeFontPaddingTextView bookGuideText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectionGroup = collectionGroup;
        this.collectedIcon = collectedIcon;
        this.collectionArrow = collectionArrow;
        this.collectionBackground = collectionBackground;
        this.collectionIcon = collectionIcon;
        this.sloganBackground = sloganBackground;
        this.collectionLayout = collectionLayout;
        this.parentLayout = parentLayout;
        this.seekBar = seekBar;
        this.collectionTitle = collectionTitle;
        this.bookGuideFrame = bookGuideFrame;
        this.bookGuideGoIcon = bookGuideGoIcon;
        this.bookGuideText = bookGuideText;
    }
}
