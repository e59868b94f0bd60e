/*
 * Binds the about-settings layout by finding its views through mapBindings and passing them to the
 * parent constructor. It watches no observable fields. setVariable accepts only the click variable
 * and stores it. invalidateAll and executeBindings only set and clear the dirty flags, and no view
 * is written during a pass.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineActivitySettingAboutBindingImpl extends MineActivitySettingAboutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 2 to 9. Slots 0 and 1 hold the root ConstraintLayout and an inner
        // LinearLayout.
        sViewsWithIds.put(R.id.wechat_conversation, 2);
        sViewsWithIds.put(R.id.feedback_title, 3);
        sViewsWithIds.put(R.id.button_back, 4);
        sViewsWithIds.put(R.id.app_icon_about, 5);
        sViewsWithIds.put(R.id.civ_phone_call, 6);
        sViewsWithIds.put(R.id.civ_email_send, 7);
        sViewsWithIds.put(R.id.civ_report_by_phone, 8);
        sViewsWithIds.put(R.id.civ_add_group, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public MineActivitySettingAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MineActivitySettingAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which handles no field. Array slots are
        // cast in the parent's parameter order.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5]
                , (android.widget.Button) bindings[4]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemViewV2) bindings[9]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemViewV2) bindings[7]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemViewV2) bindings[6]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemViewV2) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Unlike the other views, the root keeps a non-null tag, "main_root", so it can still be
        // found by that tag after binding.
        this.mboundView0.setTag("main_root");
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only invalidate bit. Any non-zero value makes hasPendingBindings return
            // true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.click is accepted. Any other id returns false, and the variable is ignored.
        if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the proxy. It sets no dirty bit and requests no rebind.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock ends any pending pass. hasPendingBindings then returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
