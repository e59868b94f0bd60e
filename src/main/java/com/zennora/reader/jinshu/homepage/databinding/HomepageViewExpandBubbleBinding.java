/*
 * Abstract data-binding class for an expandable bubble layout: it keeps final references to a
 * card, its inner constraint container, an icon, three text views and a separate click area. A
 * generated subclass finds each view in the inflated layout and hands them to the constructor
 * once, so the references never change afterwards.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public abstract class HomepageViewExpandBubbleBinding extends ViewDataBinding {
    @NonNull
    public final View clickView;

    @NonNull
    public final CardView frameCard;

    @NonNull
    public final ConstraintLayout frameContainer;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ExcludeFontPaddingTextView tvContent;

    @NonNull
    public final ExcludeFontPaddingTextView tvExpand;

    @NonNull
    public final ExcludeFontPaddingTextView tvRecommend;

    /**
     * The base class receives the binding component, the root view and how many local fields are
     * observed; the seven views are stored exactly as passed.
     */
    public HomepageViewExpandBubbleBinding(Object bindingComponent, View root, int localFieldCount, View clickView, CardView frameCard, ConstraintLayout frameContainer, ImageView ivIcon, ExcludeFontPaddingTextView tvContent, ExcludeFontPaddingTextView tvExpand, ExcludeFontPaddingTextView tvRecommend) {
        super(bindingComponent, root, localFieldCount);
        this.clickView = clickView;
        this.frameCard = frameCard;
        this.frameContainer = frameContainer;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvExpand = tvExpand;
        this.tvRecommend = tvRecommend;
    }
}
