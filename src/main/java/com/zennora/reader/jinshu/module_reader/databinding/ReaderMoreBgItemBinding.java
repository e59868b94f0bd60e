/*
 * Holds the views and bindable fields of a background-choice item: a bean that supplies the title,
 * a presenter that receives clicks, a radius image for the cover and two TextViews. The subclass
 * fills the views from its bindings array and reacts to changes in the fields.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.adapter.BaseBindingPresenter;
import com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean;

public abstract class ReaderMoreBgItemBinding extends ViewDataBinding {

    @Bindable
    public MoreReaderBgBean mBean;
    @Bindable
    public BaseBindingPresenter mPresenter;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView coverImage;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView titleText;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observed fields.
     */
    public ReaderMoreBgItemBinding(Object bindingComponent, View root, int localFieldCount, com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView coverImage, TextView actionText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.actionText = actionText;
        this.titleText = titleText;
    }
}
