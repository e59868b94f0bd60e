/*
 * Binds one ManagePublishResponseBean.DataBean into a long-style list row. It loads the cover
 * image with a long placeholder and sets the title and content text. setItem sets bit 0 and
 * invalidateAll sets bit 1. executeBindings reads the item's cover, content and title when either
 * bit is set, then pushes all three values. The other twelve mapped views, such as the share,
 * delete, like and count views, are found by id and exposed but get no values here.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineHandlePublishItemLongLayoutBindingImpl extends MineHandlePublishItemLongLayoutBinding {

    /**
     * Null because the row pulls in no included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the twelve id-only views to slots 4 to 15. The cover, title and content views in slots
     * 1 to 3 are found through their layout tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_play_flag, 4);
        sViewsWithIds.put(R.id.tv_examine_tip, 5);
        sViewsWithIds.put(R.id.tv_publish_time, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.iv_delete, 8);
        sViewsWithIds.put(R.id.tv_collect_number, 9);
        sViewsWithIds.put(R.id.iv_collect, 10);
        sViewsWithIds.put(R.id.tv_comment_number, 11);
        sViewsWithIds.put(R.id.iv_comment, 12);
        sViewsWithIds.put(R.id.tv_like_number, 13);
        sViewsWithIds.put(R.id.iv_like, 14);
        sViewsWithIds.put(R.id.group_long_operation, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineHandlePublishItemLongLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots run from the root at 0 to the operation group at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public MineHandlePublishItemLongLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the item is not observed. A change inside the same item object
        // shows only after setItem is called again, and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate the bound views once they are mapped.
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind bit. Mask 0x3 in executeBindings includes it, so the
                // first pass binds the cover and both texts.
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
        // BR.item is the only id accepted. Every other id leaves the row untouched and returns
        // false.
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
        // Replaces the row's item and sets bit 0. The next pass re-reads all three values, even if
        // only one of them differs.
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
            // Copying and clearing inside the lock keeps a setItem that arrives during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetCover = null;
        com.zennora.reader.jinshu.module_mine.data.bean.ManagePublishResponseBean.DataBean Item = mItem;
        java.lang.String itemGetContent = null;
        java.lang.String itemGetTitle = null;
        int coverPlaceholder = 0;

        // The placeholder is only assigned inside this guard. When the guard fails, no adapter
        // below runs, so the 0 default is never passed on.
        if ((dirtyFlags & 0x3L) != 0) {
                coverPlaceholder = com.zennora.reader.jinshu.module_mine.R.mipmap.mine_icon_publish_default_long;

                // With a null item all three values stay null. loadImage then gets a null cover
                // with the placeholder id, and both text views get null text.
                if (Item != null) {
                    // read Item.getCover()
                    itemGetCover = Item.getCover();
                    // read Item.getContent()
                    itemGetContent = Item.getContent();
                    // read Item.getTitle()
                    itemGetTitle = Item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The numeric arguments are fixed and passed as they stand. This long row passes 60
            // and 86 where the small row passes 60 and 60.
            com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter.loadImage(this.coverImage, itemGetCover, 60, 86, coverPlaceholder, 0, 1, 6, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemGetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemGetTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
