/*
 * Binds the teenager-mode password reset layout, whose only variable is a click proxy attached to
 * the container and the back icon. Setting the proxy marks bit 0x1 and schedules a rebind, and
 * invalidateAll uses bit 0x2. executeBindings takes the mask and clears it under the lock, then
 * attaches the handlers when either bit is set.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineActivityTeenagerPasswordResetBindingImpl extends MineActivityTeenagerPasswordResetBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;
        // Both describe text views are located by id into slots 3 and 4. They carry no binding
        // expressions, so their tags are left untouched.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.mine_tv_teenager_password_reset_describe1, 3);
        viewIdIndexes.put(R.id.mine_tv_teenager_password_reset_describe2, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public MineActivityTeenagerPasswordResetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, container and back icon come from tags, followed by the two
        // id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
                , includedLayouts, viewIdIndexes));
    }

    public MineActivityTeenagerPasswordResetBindingImpl(DataBindingComponent bindingComponent,
                                                        View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is 0 and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.backIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.click is accepted; other ids return false.
        if (BR.click == variableId) {
            setClickProxy((ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = this.clickProxy;

        // 0x3 combines the proxy bit and the full-invalidate bit. For example, just after
        // construction the mask is 0x2, and 0x2 & 0x3 is non-zero, so both handlers are attached
        // even if the proxy is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapter.bindOnClick(this.container, clickProxy);
            CommonBindingAdapter.bindOnClick(this.backIcon, clickProxy);
        }
    }
}
