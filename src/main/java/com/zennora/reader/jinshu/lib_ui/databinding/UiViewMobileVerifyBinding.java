/*
 * Holds the input edit and the item-list container of a mobile-verify view layout, plus a bindable
 * Integer count. The subclass supplies the views through the constructor and implements setCount.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UiViewMobileVerifyBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final LinearLayout itemListLayout;
    /**
     * A bindable field whose value the implementation's setCount stores directly.
     */
    @Bindable
    public Integer mCount;
    public UiViewMobileVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputEdit, LinearLayout itemListLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.itemListLayout = itemListLayout;
    }

    /**
     * The implementation also reaches this setter through setVariable with BR.Count.
     */
    public abstract void setCount(@Nullable Integer Count);
}
