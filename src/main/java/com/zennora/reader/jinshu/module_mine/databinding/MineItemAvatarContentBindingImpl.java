/*
 * Binds one avatar grid cell. The constructor maps the root FrameLayout and the two image views
 * found by id, then calls invalidateAll so the first pass binds everything. setAvatar stores the
 * bean and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags while holding the object's lock, then loads the avatar url into avatarImage. The
 * select_image view is only handed to the base class; nothing here changes it.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_mine.data.bean.MineAvatarBean;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * Maps the views by id; the avatar variable is applied in executeBindings.
 */
public class MineItemAvatarContentBindingImpl extends MineItemAvatarContentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slots in the bindings array given to the constructor. Slot 0 is the root,
        // so the array size passed to mapBindings is 3.
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.select_image, 2);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MineItemAvatarContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MineItemAvatarContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That does no harm
                // because executeBindings tests the mask 0x3, which covers both bits.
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
        return false;
    }

    @Override
    public void setAvatar(@Nullable MineAvatarBean Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineAvatarBean avatar = mAvatar;
        // Example: calling setAvatar right after construction leaves 0x2 | 0x1 = 0x3, so the test
        // passes and the url loads. With a null bean nothing is loaded, and the image keeps its
        // current drawable.
        if ((dirtyFlags & 0x3L) != 0 && avatar != null) {
            com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter.loadImage(this.avatarImage, avatar.getUrl(), 0, 0, 0, 0, 0, 0, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
