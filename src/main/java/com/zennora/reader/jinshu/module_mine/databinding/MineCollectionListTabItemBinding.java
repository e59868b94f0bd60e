/*
 * Holds the one TextView of a tab item layout, tvDiscoverTabName, as a non-null final field that
 * the constructor sets once after the base ViewDataBinding is built.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineCollectionListTabItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDiscoverTabName;

    public MineCollectionListTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDiscoverTabName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDiscoverTabName = tvDiscoverTabName;
    }

}
