/*
 * Binds the privacy-policy layout, whose views are only looked up by id. Ten children fill slots
 * 1–10 and the root RelativeLayout fills slot 0. There are no variables or observed fields, so the
 * dirty flag only records that invalidateAll asked for a pass, and executeBindings resets it.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;

public class WsLayoutPrivacyPolicyBindingImpl extends WsLayoutPrivacyPolicyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow this table. The constructor hands them to the superclass in a different
     * order, starting with slot 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.policy_url, 2);
        sViewsWithIds.put(R.id.privacy_content_scroll, 3);
        sViewsWithIds.put(R.id.privacy_title_tv, 4);
        sViewsWithIds.put(R.id.privacy_content_tv, 5);
        sViewsWithIds.put(R.id.v_shade, 6);
        sViewsWithIds.put(R.id.privacy_url_tv, 7);
        sViewsWithIds.put(R.id.ll_privacy_container_new, 8);
        sViewsWithIds.put(R.id.privacy_agree_new, 9);
        sViewsWithIds.put(R.id.privacy_cancel_new, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public WsLayoutPrivacyPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root plus the ten ids above, so the count must stay above the highest
        // slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public WsLayoutPrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each slot's type. For example, slot 3 must be a ScrollView and slot 6 is
        // passed as a plain View.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            );
        // The root stays in this class rather than in the superclass. Its tag is cleared, and
        // setRootTag records this binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
                // 0x1 is the only flag, so after this call hasPendingBindings returns true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
