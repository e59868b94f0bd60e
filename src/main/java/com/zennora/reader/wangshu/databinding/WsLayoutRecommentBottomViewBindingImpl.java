/*
 * Binds the recommend bottom bar layout with no variables or expressions. The constructor maps
 * twelve slots from the root, casts slots 1–11 to the superclass views and keeps slot 0, the root
 * ConstraintLayout. Bit 0x1 is the single dirty flag: invalidateAll sets it, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;

public class WsLayoutRecommentBottomViewBindingImpl extends WsLayoutRecommentBottomViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child is found by id. The numbers are the slots the constructor reads, listed here in
     * layout order, from the blur image at 1 to the collected icon at 11.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_common_bottom_blur, 1);
        sViewsWithIds.put(R.id.view_collect_info_bottom, 2);
        sViewsWithIds.put(R.id.iv_common_bottom_collection_icon, 3);
        sViewsWithIds.put(R.id.tv_common_bottom_collection_title, 4);
        sViewsWithIds.put(R.id.tv_common_bottom_collection_arrow, 5);
        sViewsWithIds.put(R.id.iv_common_bottom_collection_arrow, 6);
        sViewsWithIds.put(R.id.view_bottom_seek_bg, 7);
        sViewsWithIds.put(R.id.httv_common_bottom_recommend_slogan, 8);
        sViewsWithIds.put(R.id.sb_parent_layout, 9);
        sViewsWithIds.put(R.id.seekbar_short_video, 10);
        sViewsWithIds.put(R.id.iv_collected, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WsLayoutRecommentBottomViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public WsLayoutRecommentBottomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, so the mapping is not sequential. For
        // example, slot 8 becomes recommendSlogan, slot 11 collectedIcon and slot 1
        // blurBackground.
        super(bindingComponent, root, 0
            , (com.zennora.reader.jinshu.lib_ui.ui.view.expand.ExpandableTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.SeekBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            );
        // Slot 0 is the root layout. Its tag is cleared and setRootTag records this binding on the
        // root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag, so a set bit means one pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because there is no variable to hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind, so the pass only clears the flag and hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
