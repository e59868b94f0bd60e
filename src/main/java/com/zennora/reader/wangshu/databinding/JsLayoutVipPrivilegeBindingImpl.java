/*
 * Binds the VIP privilege layout, which has four row containers and five icon views, and on a full
 * rebind shows or hides rows from a persisted video-tab flag. The constructor maps the inflated
 * views into a nine-slot array, clears their tags and calls invalidateAll. invalidateAll sets the
 * only dirty bit that executeBindings tests and schedules a rebind. executeBindings then takes and
 * clears the shared dirty flags under the object lock and applies the visibilities.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

public class JsLayoutVipPrivilegeBindingImpl extends JsLayoutVipPrivilegeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Icon views have ids but no bound expressions, so they take slots 4 to 8. Slots 0 to 3
        // hold the row layouts assigned in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zeroth_icon, 4);
        sViewsWithIds.put(R.id.first_icon, 5);
        sViewsWithIds.put(R.id.second_icon, 6);
        sViewsWithIds.put(R.id.third_icon, 7);
        sViewsWithIds.put(R.id.forth_icon, 8);
    }
    @NonNull
    public final android.widget.LinearLayout zerothLayout;
    @NonNull
    public final android.widget.LinearLayout firstLayout;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final android.widget.LinearLayout thirdLayout;

    public JsLayoutVipPrivilegeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public JsLayoutVipPrivilegeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing is observed, so onFieldChange has nothing
        // to route. The icon slots are passed in the order the superclass constructor takes them
        // (5, 8, 6, 7, 4), not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            );
        this.zerothLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.zerothLayout.setTag(null);
        this.firstLayout = (android.widget.LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.thirdLayout = (android.widget.LinearLayout) bindings[3];
        this.thirdLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces any earlier flags instead of OR-ing into
                // them, and it is the only bit executeBindings tests.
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
        if (BR.showVideo == variableId) {
            // The cast unboxes to boolean, so a null variable throws NullPointerException here.
            setVipVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVipVisible(boolean VipVisible) {
        this.mVipVisible = VipVisible;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set by another thread during
        // this pass stay for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
           if (MMKVUtils.getInstance().getBoolean("mmkv_key_tab_video_show", true)) {
               dirtyFlags |= 0x8L;
                   dirtyFlags |= 0x20L;
           } else {
               dirtyFlags |= 0x4L;
                   dirtyFlags |= 0x10L;
           }
        }
        // Row visibility follows whether the video tab is shown
        if ((dirtyFlags & 0x2L) != 0) {
            // The key defaults to true when absent, which gives first GONE and second and third
            // VISIBLE. If false is stored, first is VISIBLE and the other two are GONE.
            // zerothLayout is never changed.
            this.firstLayout.setVisibility(MMKVUtils.getInstance().getBoolean("mmkv_key_tab_video_show", true) ? View.GONE : View.VISIBLE);
            this.secondLayout.setVisibility(MMKVUtils.getInstance().getBoolean("mmkv_key_tab_video_show", true) ? View.VISIBLE : View.GONE);
            this.thirdLayout.setVisibility(MMKVUtils.getInstance().getBoolean("mmkv_key_tab_video_show", true) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
