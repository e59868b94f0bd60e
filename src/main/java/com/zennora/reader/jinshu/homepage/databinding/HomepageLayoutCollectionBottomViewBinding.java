/*
 * Declares the binding for a collection bottom bar. It holds an expandable text view, three image
 * views, three divider views, a seek bar and an info text view as non-null fields, each set once
 * in the constructor.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.lib_ui.ui.view.expand.ExpandableTextView;

public abstract class HomepageLayoutCollectionBottomViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ExpandableTextView expandableText;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    /**
     * An implementation must pass each view in its matching position. The three images share one
     * type and the three dividers share another, so swapping two of them would still compile.
     */
    public HomepageLayoutCollectionBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ExpandableTextView expandableText
        ,ImageView firstImage
        ,ImageView secondImage
        ,ImageView thirdImage
        ,View firstDivider
        ,SeekBar seekBar
        ,TextView infoText
        ,View secondDivider
        ,View thirdDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableText = expandableText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstDivider = firstDivider;
        this.seekBar = seekBar;
        this.infoText = infoText;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }
}
