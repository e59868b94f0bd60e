/*
 * Declares the binding for the book shelf fragment layout. It holds six @Bindable variables for a
 * subclass to read (a states holder, a RecyclerView.Adapter, the fragment, a GridLayoutManager, a
 * ClickProxy and a RecyclerViewItemShowListener), plus four views from the layout. The constructor
 * stores the image view and three text views after handing the component, root and observable-slot
 * count to ViewDataBinding.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.module_novel.fragment.NovelBookShelfFragment;

public abstract class NovelFragmentBookShelfBinding extends ViewDataBinding {
    /**
     * Protected, so only this class, its subclasses and classes in the same package can assign the
     * variables directly.
     */
    @Bindable
    protected NovelBookShelfFragment.NovelBookShelfFragmentStates mStates;
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    @Bindable
    protected NovelBookShelfFragment mFragment;
    @Bindable
    protected GridLayoutManager mLayoutManager;
    @Bindable
    protected ClickProxy mClickProxy;
    @Bindable
    protected RecyclerViewItemShowListener mItemShowListener;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvSubtitle;

    /**
     * Takes the four views already located in the layout and keeps them final for the binding's
     * life. localFieldCount sets how many observable slots ViewDataBinding tracks.
     */
    public NovelFragmentBookShelfBinding(
        Object _bindingComponent,
        View root,
        int localFieldCount,
        AppCompatImageView ivIcon,
        TextView tvLabel,
        AppCompatTextView tvTitle,
        AppCompatTextView tvSubtitle
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }
}
