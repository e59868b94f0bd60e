/*
 * Binds the newer recommend bottom bar layout, which has no variables or expressions. The
 * constructor maps fourteen slots from the root, hands slots 1–13 to the superclass and keeps slot
 * 0, the root ConstraintLayout. Bit 0x1 is the single dirty flag: invalidateAll sets it, and
 * executeBindings only clears it.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;

public class WsLayoutRecommentBottomViewNewBindingImpl extends WsLayoutRecommentBottomViewNewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All thirteen children are found by id. The numbers are the slots read in the constructor,
     * from the slogan background at 1 to the SeekBar at 13.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_recomment_bottom_slogan_bg, 1);
        sViewsWithIds.put(R.id.iv_recomment_bottom_collection_bg, 2);
        sViewsWithIds.put(R.id.iv_recomment_bottom_collection_icon, 3);
        sViewsWithIds.put(R.id.tv_recomment_bottom_collection_title, 4);
        sViewsWithIds.put(R.id.iv_recomment_bottom_collection_arrow, 5);
        sViewsWithIds.put(R.id.group_collection, 6);
        sViewsWithIds.put(R.id.layout_collection, 7);
        sViewsWithIds.put(R.id.iv_collected, 8);
        sViewsWithIds.put(R.id.ws_collect_frame_book_guide, 9);
        sViewsWithIds.put(R.id.ws_collect_tv_book_guide, 10);
        sViewsWithIds.put(R.id.ws_collect_iv_book_guide_go, 11);
        sViewsWithIds.put(R.id.sb_parent_layout, 12);
        sViewsWithIds.put(R.id.seekbar_short_video, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WsLayoutRecommentBottomViewNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids above, so the highest slot, 13, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public WsLayoutRecommentBottomViewNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order rather than slot order. For example, slot 6
        // is collectionGroup, slot 9 bookGuideFrame and slot 10 bookGuideText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[12]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[10]
            );
        // Slot 0 is the root layout. Its tag is cleared and setRootTag records this binding on it.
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
                // Sets the single flag, so hasPendingBindings returns true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind, so the pass only clears the flag.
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
