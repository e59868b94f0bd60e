/*
 * Concrete binding for the hot-rank item layout. A static table gives each view id a slot number,
 * and ViewDataBinding.mapBindings fills an array by those slots from the inflated view tree. The
 * constructor then casts each slot into the matching field of the parent class. The layout has no
 * bound variables or observed fields, so the dirty-flag cycle only records that a rebind is
 * pending and clears that record when the rebind runs.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_novel.R;

public class NovelRankTypeHotItemBindingImpl extends NovelRankTypeHotItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root view. Nine ids fill slots 1 to 9, which
        // is why mapBindings is asked for an array of length 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommend_pic_card, 1);
        sViewsWithIds.put(R.id.recommend_pic, 2);
        sViewsWithIds.put(R.id.hot_rank_indicator, 3);
        sViewsWithIds.put(R.id.hot_rank_title, 4);
        sViewsWithIds.put(R.id.hot_rank_author, 5);
        sViewsWithIds.put(R.id.tag_header, 6);
        sViewsWithIds.put(R.id.pointer_txt, 7);
        sViewsWithIds.put(R.id.tag_header2, 8);
        sViewsWithIds.put(R.id.text_number_txt, 9);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public NovelRankTypeHotItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public NovelRankTypeHotItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered. Each cast reads the slot
        // that sViewsWithIds assigned: hot_rank_author maps to 5, so bindings[5] becomes
        // hotRankAuthor, and hot_rank_indicator maps to 3, so bindings[3] becomes
        // hotRankIndicator.
        super(bindingComponent, root, 0
            , (ExcludeFontPaddingTextView) bindings[5]
            , (ExcludeFontPaddingTextView) bindings[3]
            , (ExcludeFontPaddingTextView) bindings[4]
            , (ExcludeFontPaddingTextView) bindings[7]
            , (ImageView) bindings[2]
            , (CardView) bindings[1]
            , (ExcludeFontPaddingTextView) bindings[6]
            , (ExcludeFontPaddingTextView) bindings[8]
            , (ExcludeFontPaddingTextView) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag from the root. setRootTag then stores this binding on the
        // root view, so the binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough to mark the one pending rebind. requestRebind
                // schedules executeBindings rather than running it here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports success for every variable id, since the class has no
            // variable fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are assigned here. A rebind only clears the flag, after which
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
