/*
 * Binding for the browsing-history screen, whose one live binding attaches the click proxy to the
 * back image. setClickProxy sets dirty bit 0x2 and asks for a rebind. executeBindings passes the
 * proxy to bindOnClick when either 0x2 or the invalidate-all bit 0x4 is set.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

public class WsActivityHistoryBindingImpl extends WsActivityHistoryBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // fl_history is found by id in slot 2, while the back image in slot 1 and the root in slot
        // 0 are found by binding tags.
        sViewsWithIds.put(R.id.fl_history, 2);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WsActivityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WsActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed local fields, onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // BR.vm sets the states object and BR.click sets the click proxy; any other id returns
        // false.
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.wangshu.ui.activity.BrowsingHistoryActivity.HistoryActivityStates) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.wangshu.ui.activity.BrowsingHistoryActivity.HistoryActivityStates States) {
        // Only stores the reference: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings reads nothing from it.
        this.mStates = States;
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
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
            // The flags are copied and cleared under the lock, so a proxy set in the middle of a
            // pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;

        // 0x6 is clickProxy or invalidate-all. For example, right after construction the flags are
        // 0x4, so bindOnClick runs once with whatever proxy is set, which may be null.
        if ((dirtyFlags & 0x6L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.backImage, clickProxy);
        }
    }
    // dirty flags: 0x2 clickProxy, 0x4 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
