/*
 * Binds one CommonCardBean to the home follows item by writing its collectionTitle into the title
 * view. setCard stores the card, sets bit 0x1 and requests a rebind; executeBindings then takes
 * the bits under the lock and updates the title when a new card or a full rebind is pending. The
 * card is not observed, so a later change to its collectionTitle shows only after setCard or
 * invalidateAll runs again.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.CommonCardBean;

/**
 * Dirty bits: 0x1 card, 0x2 full rebind; the title follows card.collectionTitle.
 */
public class WsLayoutItemHomeCollectBindingImpl extends WsLayoutItemHomeCollectBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the cover is id-mapped; the title is slot 2 because it carries an expression and is
        // found through its binding tag.
        sViewsWithIds.put(R.id.iv_cover, 1);
    }
    public WsLayoutItemHomeCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WsLayoutItemHomeCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The variable id is BR.commonCard even though the setter is setCard; any other id returns
        // false.
        if (BR.commonCard == variableId) {
            setCard((CommonCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable CommonCardBean Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commonCard);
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
        CommonCardBean card = mCard;
        // 0x3 covers a new card (0x1) and a full rebind (0x2), and a null card writes null, which
        // clears the text. After the constructor the flags are 0x2, so the first pass sets the
        // title even before any card is set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, card != null ? card.collectionTitle : null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
