/*
 * Binds a card item layout to a CommonCardBean, showing the bean's position as formatted text in
 * one TextView. Setting the item, directly or through setVariable, marks a dirty bit and schedules
 * a rebind. executeBindings later takes a snapshot of those bits, reads the bean and writes the
 * text. The preview image view is found by its id and handed to the superclass, while the root
 * layout and the text view are found by their binding tags.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

public class WsLayoutCommonCardItemBindingImpl extends WsLayoutCommonCardItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the preview image id to slot 2 of the three-slot bindings array, so mapBindings
        // finds that view by id; slots 0 and 1 are filled with the root and the text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ws_common_iv_preview, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    /**
     * mapBindings walks the root view and fills a three-element array, which the second
     * constructor unpacks by index.
     */
    public WsLayoutCommonCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WsLayoutCommonCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the text is filled even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-refresh bit 0x2 rather than OR-ing it
                // in; during construction this also overwrites the all-ones initial value of
                // mDirtyFlags.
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
        if (BR.commonCard == variableId) {
            setItem((com.zennora.reader.wangshu.data.bean.CommonCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zennora.reader.wangshu.data.bean.CommonCardBean CardBean) {
        this.mItem = CardBean;
        // The bean bit 0x1 is set under the same lock executeBindings uses to take and clear the
        // bits, so a concurrent rebind either sees this change or leaves it for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commonCard);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and no field change
        // ever requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits together, so anything marked after this point triggers
        // a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardBeanPositionOrderWsMinePositionOrderMboundView1AndroidStringWsMinePositionOrder = null;
        int cardBeanPositionOrderInt1 = 0;
        com.zennora.reader.wangshu.data.bean.CommonCardBean cardBean = mItem;
        // Mask 0x3 covers a new bean (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves positionOrder at 0, which the step below turns into 1, so
                // text is still produced.
                if (cardBean != null) {
                    // read cardBean.positionOrder
                    cardBeanPositionOrderInt1 = cardBean.positionOrder;
                }


                // read (cardBean.positionOrder) == (0)
                boolean cardBeanPositionOrderInt1Int0 = (cardBeanPositionOrderInt1) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(cardBeanPositionOrderInt1Int0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read cardBean.positionOrder == 0 ? 1 : cardBean.positionOrder
                cardBeanPositionOrderInt1 = cardBeanPositionOrderInt1Int0
                        ? 1
                        : cardBeanPositionOrderInt1;


                // read @string/ws_mine_position_order with the position as argument
                cardBeanPositionOrderWsMinePositionOrderMboundView1AndroidStringWsMinePositionOrder = mboundView1.getResources().getString(R.string.ws_mine_position_order, java.lang.Integer.valueOf(cardBeanPositionOrderInt1));
        }
        // For positionOrder 0 or a null bean the format argument is 1, and for positionOrder 7 it
        // is 7, so position 0 is never shown.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cardBeanPositionOrderWsMinePositionOrderMboundView1AndroidStringWsMinePositionOrder);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardBean
        flag 1 (0x2L): null
        flag 2 (0x4L): cardBean.positionOrder == 0 ? 1 : cardBean.positionOrder, where cardBean.positionOrder == 0 is false
        flag 3 (0x8L): cardBean.positionOrder == 0 ? 1 : cardBean.positionOrder, where cardBean.positionOrder == 0 is true
    flag mapping end*/
}
