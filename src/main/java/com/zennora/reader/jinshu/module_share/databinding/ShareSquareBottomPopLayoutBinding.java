/*
 * Declares the seven views of the square bottom pop layout as final fields, and provides bind
 * methods that attach a binding to an already inflated view of that layout. A subclass supplies
 * the views through the constructor, and bind returns the binding made through either
 * DataBindingUtil's default component or a given one.
 */
package com.zennora.reader.jinshu.module_share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.module_share.R;

public abstract class ShareSquareBottomPopLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivShareSquareIcon;

    @NonNull
    public final AppCompatImageView ivSquareClose;

    @NonNull
    public final QMUIRadiusImageView ivSquareCover;

    @NonNull
    public final AppCompatTextView tvSquareCancel;

    @NonNull
    public final AppCompatEditText tvSquareEdit;

    @NonNull
    public final AppCompatTextView tvSquareSubmit;

    @NonNull
    public final View viewSquareLine;

    public ShareSquareBottomPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivShareSquareIcon, AppCompatImageView ivSquareClose,
        QMUIRadiusImageView ivSquareCover, AppCompatTextView tvSquareCancel,
        AppCompatEditText tvSquareEdit, AppCompatTextView tvSquareSubmit, View viewSquareLine) {
        // _localFieldCount is forwarded to the base class, which sizes its observed-field
        // registrations from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShareSquareIcon = ivShareSquareIcon;
        this.ivSquareClose = ivSquareClose;
        this.ivSquareCover = ivSquareCover;
        this.tvSquareCancel = tvSquareCancel;
        this.tvSquareEdit = tvSquareEdit;
        this.tvSquareSubmit = tvSquareSubmit;
        this.viewSquareLine = viewSquareLine;
    }

    public static ShareSquareBottomPopLayoutBinding bind(@NonNull View view) {
        // Uses the default component, which is null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareSquareBottomPopLayoutBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Passes this layout's id so the inherited bind builds the binding for it; the cast throws
        // ClassCastException if another binding type comes back.
        return (ShareSquareBottomPopLayoutBinding) bind(bindingComponent, view, R.layout.share_square_bottom_pop_layout);
    }
}
