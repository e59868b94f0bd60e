/*
 * Connects the views of the four-cover rank layout to the fields of its abstract binding. The id
 * table gives 19 views slots 1 to 19, and mapBindings fills a 20-slot array with slot 0 as the
 * root. The constructor casts each slot into the superclass constructor, tags the root and
 * schedules a first binding. No variables or observable fields exist, so the rebind cycle only
 * sets and clears one dirty bit.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;

public class WsRankTypeFourCoverBindingImpl extends WsRankTypeFourCoverBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 is the title and slots 2 and 11 are the two layers. Each layer is followed by two
        // items of four slots each, in the order container, pic, title, collection.
        sViewsWithIds.put(R.id.six_title_rank, 1);
        sViewsWithIds.put(R.id.first_layer, 2);
        sViewsWithIds.put(R.id.four_cover_1_1, 3);
        sViewsWithIds.put(R.id.four_cover_1_1_pic, 4);
        sViewsWithIds.put(R.id.four_cover_1_1_title, 5);
        sViewsWithIds.put(R.id.four_cover_1_1_collection, 6);
        sViewsWithIds.put(R.id.four_cover_1_2, 7);
        sViewsWithIds.put(R.id.four_cover_1_2_pic, 8);
        sViewsWithIds.put(R.id.four_cover_1_2_title, 9);
        sViewsWithIds.put(R.id.four_cover_1_2_collection, 10);
        sViewsWithIds.put(R.id.second_layer, 11);
        sViewsWithIds.put(R.id.four_cover_2_1, 12);
        sViewsWithIds.put(R.id.four_cover_2_1_pic, 13);
        sViewsWithIds.put(R.id.four_cover_2_1_title, 14);
        sViewsWithIds.put(R.id.four_cover_2_1_collection, 15);
        sViewsWithIds.put(R.id.four_cover_2_2, 16);
        sViewsWithIds.put(R.id.four_cover_2_2_pic, 17);
        sViewsWithIds.put(R.id.four_cover_2_2_title, 18);
        sViewsWithIds.put(R.id.four_cover_2_2_collection, 19);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public WsRankTypeFourCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot, 19, plus the root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public WsRankTypeFourCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order. For the first item,
        // four_cover_1_1 (slot 3) becomes layoutItem1, its _collection view (6) becomes
        // tvEpisode1, _pic (4) becomes ivCover1 and _title (5) becomes tvName1. six_title_rank (1)
        // goes last as tvRankTitle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // The root must be a RelativeLayout or this cast throws; its marker tag is then cleared
        // and the binding is stored on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty word with 0x1 and requests the first executeBindings
        // pass, which only clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Accepts any variable id without storing the value, since the layout declares no
            // variables.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
