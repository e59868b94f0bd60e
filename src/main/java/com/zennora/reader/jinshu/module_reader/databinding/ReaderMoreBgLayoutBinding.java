/*
 * Declares the views and bindable fields of the more-backgrounds panel. These are an adapter and
 * layout manager for its list, a ReadBookFragmentStates object that supplies height and color, a
 * ClickProxy for clicks, and the ImageView that the subclass receives. The four setters are
 * abstract, so callers go through them and the implementation decides what each change rebinds.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;

public abstract class ReaderMoreBgLayoutBinding extends ViewDataBinding {

    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public ReadBookFragmentStates mStates;
    @Bindable
    public RecyclerView.LayoutManager mLayoutManager;
    @Bindable
    public ClickProxy mClickProxy;
    @NonNull
    public final ImageView imageView;

    /**
     * Only the ImageView is exposed here; the other views stay in the subclass.
     */
    public ReaderMoreBgLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }



    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    public abstract void setStates(@Nullable ReadBookFragmentStates states);

    public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

    public abstract void setClickProxy(@Nullable ClickProxy clickProxy);
}
