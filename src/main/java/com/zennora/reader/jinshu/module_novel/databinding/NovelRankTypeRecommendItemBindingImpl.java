/*
 * Concrete binding for the recommend item layout. A static table assigns each view id a slot, and
 * mapBindings fills those slots from the inflated tree. The constructor casts them into the
 * parent's typed fields in that class's parameter order. No variables or observables are bound, so
 * the dirty flag only records that a rebind is scheduled, and executeBindings clears it.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_novel.R;

public class NovelRankTypeRecommendItemBindingImpl extends NovelRankTypeRecommendItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ten ids occupy slots 1 to 10, and adding the root in slot 0 gives the length of 11
        // used by the constructor below.
        sViewsWithIds.put(R.id.recommend_pic_card, 1);
        sViewsWithIds.put(R.id.recommend_pic_type_4, 2);
        sViewsWithIds.put(R.id.recommend_rank_title, 3);
        sViewsWithIds.put(R.id.score_number_txt, 4);
        sViewsWithIds.put(R.id.recommend_rank_collection, 5);
        sViewsWithIds.put(R.id.recommend_rank_collection2, 6);
        sViewsWithIds.put(R.id.recommend_rank_content, 7);
        sViewsWithIds.put(R.id.chase_button, 8);
        sViewsWithIds.put(R.id.chased_button, 9);
        sViewsWithIds.put(R.id.watch_button, 10);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public NovelRankTypeRecommendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public NovelRankTypeRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first three arguments come from slots 8, 9 and 1, because chase_button,
        // chased_button and recommend_pic_card sit there in the table. If a view's type changes in
        // the layout, the cast here fails with ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (CardView) bindings[1]
            , (ImageView) bindings[2]
            , (ExcludeFontPaddingTextView) bindings[5]
            , (ExcludeFontPaddingTextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[10]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending rebind. The flag's exact value means nothing beyond non-zero,
                // because no views are bound.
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
        // No observable fields are registered, since the local count is 0, so there is never a
        // change to react to and this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
