/*
 * Binds one ManagePublishResponseBean.DataBean into a small-style list row, and only its cover
 * image is bound. setItem sets bit 0 and invalidateAll sets bit 1. executeBindings then calls
 * ImageBindingAdapter.loadImage with the item's cover and a default-cover placeholder. The other
 * thirteen mapped views, such as the content, time, share, delete and count views, are found by id
 * and exposed but get no values from this binding.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineHandlePublishItemSmallLayoutBindingImpl extends MineHandlePublishItemSmallLayoutBinding {

    /**
     * Null because the row pulls in no included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the thirteen id-only views to slots 2 to 14. Only the cover in slot 1 is found by its
     * layout tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_play_flag, 2);
        sViewsWithIds.put(R.id.tv_examine_tip, 3);
        sViewsWithIds.put(R.id.tv_publish_content, 4);
        sViewsWithIds.put(R.id.tv_publish_time, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
        sViewsWithIds.put(R.id.iv_delete, 7);
        sViewsWithIds.put(R.id.tv_collect_number, 8);
        sViewsWithIds.put(R.id.iv_collect, 9);
        sViewsWithIds.put(R.id.tv_comment_number, 10);
        sViewsWithIds.put(R.id.iv_comment, 11);
        sViewsWithIds.put(R.id.tv_like_number, 12);
        sViewsWithIds.put(R.id.iv_like, 13);
        sViewsWithIds.put(R.id.group_small_operation, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineHandlePublishItemSmallLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots run from the root at 0 to the operation group at 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public MineHandlePublishItemSmallLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered (count 0). A change inside the same item object is
        // picked up only by a new setItem call.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on the cover, the only bound child view, after mapping.
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind bit and falls inside mask 0x3, so the first pass loads
                // the cover.
                mDirtyFlags = 0x2L;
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
        // BR.item is the only id accepted. Other ids return false and change nothing.
        if (BR.item == variableId) {
            setItem((com.zennora.reader.jinshu.module_mine.data.bean.ManagePublishResponseBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zennora.reader.jinshu.module_mine.data.bean.ManagePublishResponseBean.DataBean Item) {
        // Stores the item and sets bit 0. The next pass re-reads the cover even if only some other
        // field of the item changed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps a setItem made during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetCover = null;
        com.zennora.reader.jinshu.module_mine.data.bean.ManagePublishResponseBean.DataBean Item = mItem;
        int coverPlaceholder = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                coverPlaceholder = com.zennora.reader.jinshu.module_mine.R.mipmap.mine_icon_publish_default_cover;

                // A null item leaves the cover URL null, so loadImage is given only the
                // placeholder id.
                if (Item != null) {
                    // read Item.getCover()
                    itemGetCover = Item.getCover();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The fixed numeric arguments are passed as they stand. This small row passes 60 and
            // 60 where the long row passes 60 and 86.
            com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter.loadImage(this.coverImage, itemGetCover, 60, 60, coverPlaceholder, 0, 1, 6, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
