/*
 * Concrete binding for the three-rank layout. A static id table decides which array slot each view
 * lands in once mapBindings has walked the inflated tree. The constructor casts those slots, in
 * the parent's parameter order, into the ten typed fields and keeps the root RelativeLayout
 * separately. With no variables or observed fields, each rebind simply clears the pending flag.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_ui.ui.view.NestedScrollableHost;
import com.zennora.reader.jinshu.module_novel.R;

public class NovelRankTypeRankBindingImpl extends NovelRankTypeRankBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ten ids fill slots 1 to 10, and each host's slot is one below its list's slot.
        // Adding slot 0 for the root gives the array length of 11 passed to mapBindings.
        sViewsWithIds.put(R.id.rank_title_rank_1, 1);
        sViewsWithIds.put(R.id.rank_title_rank_2, 2);
        sViewsWithIds.put(R.id.rank_title_rank_3, 3);
        sViewsWithIds.put(R.id.detail_area, 4);
        sViewsWithIds.put(R.id.rv_rank_rank_1_parent, 5);
        sViewsWithIds.put(R.id.rv_rank_rank_1, 6);
        sViewsWithIds.put(R.id.rv_rank_rank_2_parent, 7);
        sViewsWithIds.put(R.id.rv_rank_rank_2, 8);
        sViewsWithIds.put(R.id.rv_rank_rank_3_parent, 9);
        sViewsWithIds.put(R.id.rv_rank_rank_3, 10);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public NovelRankTypeRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public NovelRankTypeRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. detailArea comes first,
        // from bindings[4], and rank 1's list and host come from bindings[6] and bindings[5].
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[6]
            , (NestedScrollableHost) bindings[5]
            , (RecyclerView) bindings[8]
            , (NestedScrollableHost) bindings[7]
            , (RecyclerView) bindings[10]
            , (NestedScrollableHost) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field and the root tag
        // have been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Assigns nothing to the views and only clears the flag. hasPendingBindings then reports
        // false until invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
