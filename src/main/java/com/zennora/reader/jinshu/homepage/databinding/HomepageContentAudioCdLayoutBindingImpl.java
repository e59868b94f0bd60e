/*
 * Binds a layout of a root ConstraintLayout and four image views, resolving them once by id at
 * construction. One dirty bit tracks pending rebinds; with no variables or observed fields,
 * executeBindings only clears it and never updates a view.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.R;

public class HomepageContentAudioCdLayoutBindingImpl extends HomepageContentAudioCdLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices follow this put order, not constructor order: bg 1, disc 2, cover 3, needle 4,
        // with the root at 0, so five slots in all.
        sViewsWithIds.put(R.id.iv_audio_bg, 1);
        sViewsWithIds.put(R.id.iv_audio_cd_disc, 2);
        sViewsWithIds.put(R.id.iv_audio_cd_cover, 3);
        sViewsWithIds.put(R.id.iv_audio_cd_needle, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomepageContentAudioCdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomepageContentAudioCdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick by index to match the parameter order, e.g. bindings[3] goes to the cover
        // argument and bindings[2] to the disc; changing the indices above without updating these
        // would bind the wrong views or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invoked from the constructor after the all-ones field initializer, leaving only
                // bit 0x1 set for the first pass.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, so hasPendingBindings reports false
            // afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
