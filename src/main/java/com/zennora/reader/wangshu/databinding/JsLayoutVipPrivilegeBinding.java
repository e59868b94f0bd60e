/*
 * Data binding base for the VIP privilege layout: it keeps five privilege icon views and a
 * bindable mVipVisible flag. The constructor passes the binding component, root view and local
 * field count to ViewDataBinding before storing each icon in its final field.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The VIP privilege rows (zeroth to forth), each led by an icon.
 */
public abstract class JsLayoutVipPrivilegeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView forthIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final ImageView zerothIcon;
    /**
     * Bindable flag, false until it is assigned.
     */
    @Bindable
    public boolean mVipVisible;

    public JsLayoutVipPrivilegeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstIcon, ImageView forthIcon, ImageView secondIcon, ImageView thirdIcon, ImageView zerothIcon) {
        // Must come first in the constructor; the icon fields are set only after ViewDataBinding
        // has taken the root and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.forthIcon = forthIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.zerothIcon = zerothIcon;
    }
}
