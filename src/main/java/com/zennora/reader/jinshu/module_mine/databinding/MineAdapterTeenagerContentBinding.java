/*
 * Declares the base binding for one item of the teenager content list: seven views passed from the
 * generated subclass and the bindable bean whose fields fill them. setBean is abstract, so an
 * adapter can hand a bean to any concrete binding. The subclass copies the bean's strings and its
 * formatted time into the text views.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.module_mine.data.bean.MineTeenagerContentBean;

public abstract class MineAdapterTeenagerContentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout cardFrame;
    @NonNull
    public final QMUIRadiusImageView cardPreview;
    @NonNull
    public final TextView cardTitleText;

    /**
     * Set by setBean or through BR.bean. A null bean makes the subclass write null to every
     * string-bound text view.
     */
    @Bindable
    public MineTeenagerContentBean bean;


    /**
     * avatarView, cardFrame and cardPreview come from id-only slots and receive no bound values in
     * the subclass.
     */
    public MineAdapterTeenagerContentBinding(Object bindingComponent, View root,
                                             int localFieldCount, ImageView avatarView,
                                             TextView contentText, TextView nicknameText,
                                             TextView titleText, ConstraintLayout cardFrame,
                                             QMUIRadiusImageView cardPreview,
                                             TextView cardTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.contentText = contentText;
        this.nicknameText = nicknameText;
        this.titleText = titleText;
        this.cardFrame = cardFrame;
        this.cardPreview = cardPreview;
        this.cardTitleText = cardTitleText;
    }


    public abstract void setBean(@Nullable MineTeenagerContentBean bean);

}
