/*
 * Declares the bindable adapter, GridLayoutManager and item decoration for the episodes list
 * layout; the subclass writes these fields in its setters and reads them in executeBindings.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class HomepageFragmentCollectionExpisodesBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable
    public androidx.recyclerview.widget.GridLayoutManager mManager;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration mItemDecoration;

    public HomepageFragmentCollectionExpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
