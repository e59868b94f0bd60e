/*
 * Binds the avatar screen's layout to a MineJinShuAvatarState, a RecyclerView adapter and a
 * ClickProxy. The setters OR a bit into mDirtyFlags and request a rebind, and the observed
 * avatarUrl field reports its changes through onFieldChange. executeBindings takes a snapshot of
 * the flags and clears them. Depending on the masks, it then sets the adapter, attaches the
 * proxy's click listener to four views and loads the avatar image with a placeholder. The bits
 * mean: 0x1 avatarUrl, 0x2 state, 0x4 adapter, 0x8 click proxy and 0x10 everything.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

public class MineActivityJinshuAvatarBindingImpl extends MineActivityJinshuAvatarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 10. Slots 0 to 5 come from the views the layout tags for
        // binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_publish_idea, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
        sViewsWithIds.put(R.id.top_divider, 8);
        sViewsWithIds.put(R.id.tv_update_avatar_tip, 9);
        sViewsWithIds.put(R.id.layout_change_avatar, 10);
    }

    public long mDirtyFlags = -1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MineActivityJinshuAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus views in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MineActivityJinshuAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for avatarUrl. The slots passed here are camera icon 1, avatar 2,
        // album icon 3, recycler 4 and title 5.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.avatarView.setTag(null);
        this.cameraIconView.setTag(null);
        this.albumIconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, which every mask in executeBindings
                // includes.
                mDirtyFlags = 0x10L;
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
        // Accepts only the vm, adapter and click ids. Any other id returns false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setData((com.zennora.reader.jinshu.module_mine.ui.activity.MineJinShuAvatarActivity.MineJinShuAvatarState) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.MineJinShuAvatarActivity.MineJinShuAvatarState Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The state variable is exposed under BR.vm even though the setter is named setData.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAvatarUrlChanged((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for a whole-object change (BR._all). For any other field id it returns false
     * and no rebind follows.
     */
    public final boolean onAvatarUrlChanged(com.kunminx.architecture.ui.page.State<java.lang.String> MineJinShuAvatarStateAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so updates that arrive mid-bind set
            // new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_mine.ui.activity.MineJinShuAvatarActivity.MineJinShuAvatarState MineJinShuAvatarState = mData;
        androidx.recyclerview.widget.RecyclerView.Adapter Adapter = mAdapter;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy = mClickProxy;
        android.view.View.OnClickListener ClickProxyClickListener = null;
        java.lang.String MineJinShuAvatarStateAvatarUrlGet;
        int R_mipmapMineIconUnloginAvatar;

        // 0x13 is the all-bit, the state bit and the avatarUrl bit. The placeholder resource is
        // set only in this branch; the else branch's 0 is never used, because loadImage runs under
        // the same mask.
        if ((dirtyFlags & 0x13L) != 0) {
            R_mipmapMineIconUnloginAvatar = R.mipmap.mine_icon_unlogin_avatar;
            androidx.databinding.ObservableField MineJinShuAvatarStateAvatarUrl;
            if (MineJinShuAvatarState != null) {
                MineJinShuAvatarStateAvatarUrl = MineJinShuAvatarState.avatarUrl;
            } else {
                MineJinShuAvatarStateAvatarUrl = null;
            }
            // Re-points slot 0's listener at the current avatarUrl field, or at none when there is
            // no state.
            updateRegistration(0, MineJinShuAvatarStateAvatarUrl);
            if (MineJinShuAvatarStateAvatarUrl != null) {
                MineJinShuAvatarStateAvatarUrlGet = (java.lang.String) MineJinShuAvatarStateAvatarUrl.get();
            } else {
                MineJinShuAvatarStateAvatarUrlGet = null;
            }
        } else {
            MineJinShuAvatarStateAvatarUrlGet = null;
            R_mipmapMineIconUnloginAvatar = 0;
        }
        // The listener is read only when the proxy bit (0x8) or the all-bit is set. A null proxy
        // leaves the listener null, and that null is then bound to all four views.
        if ((dirtyFlags & 0x18L) != 0 && ClickProxy != null) {
            ClickProxyClickListener = ClickProxy.clickListener;
        }
            if ((dirtyFlags & 0x14L) != 0) {
                this.recyclerView.setAdapter(Adapter);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.titleView, ClickProxyClickListener);
                com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.avatarView, ClickProxyClickListener);
                com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.cameraIconView, ClickProxyClickListener);
                com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.albumIconView, ClickProxyClickListener);
            }
            if ((dirtyFlags & 0x13L) != 0) {
                // The URL is null when there is no state, no field or no value. The placeholder
                // and the numeric arguments are passed to loadImage as they stand.
                com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter.loadImage(this.avatarView, MineJinShuAvatarStateAvatarUrlGet, 120, 120, R_mipmapMineIconUnloginAvatar, 0, 1, 60, true);
            }
    }
}
