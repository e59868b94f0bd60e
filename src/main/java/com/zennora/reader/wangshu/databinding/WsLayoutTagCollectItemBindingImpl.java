/*
 * Turns a CollectItem into the card's title and episode texts. setCollectItem stores the item,
 * sets the single dirty bit and requests a rebind. executeBindings later takes and clears the
 * flags under the lock and writes the texts if the bit was set and an item exists. Several
 * setCollectItem calls before the rebind runs collapse into one pass that uses the newest item.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;

public class WsLayoutTagCollectItemBindingImpl extends WsLayoutTagCollectItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ws_tag_video, 1);
        sViewsWithIds.put(R.id.ws_tag_iv_preview, 2);
        sViewsWithIds.put(R.id.ws_tag_card_click_view, 3);
        sViewsWithIds.put(R.id.ws_tag_iv_preview_little, 4);
        sViewsWithIds.put(R.id.ws_tag_tv_title, 5);
        sViewsWithIds.put(R.id.ws_tag_tv_episode, 6);
        sViewsWithIds.put(R.id.ws_tag_frame_icon_collect, 7);
        sViewsWithIds.put(R.id.ws_tag_iv_collect, 8);
        sViewsWithIds.put(R.id.ws_tag_iv_collected, 9);
        sViewsWithIds.put(R.id.ws_tag_iv_mute, 10);
        sViewsWithIds.put(R.id.ws_tag_tv_time, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1;

    public WsLayoutTagCollectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, then 1 to 11 from the id table, in the same order as the
        // parent's constructor parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public WsLayoutTagCollectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennora.reader.jinshu.module_video.superplayer.ui.player.SuperPlayerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit before any item exists; that first pass finds mCollectItem null and
        // writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; only setCollectItem changes mCollectItem.
        return true;
    }

    public void setCollectItem(@Nullable com.zennora.reader.wangshu.data.bean.TagCollectListBean.CollectItem CollectItem) {
        // The field is written outside the lock, which guards only the flags that executeBindings
        // reads and clears in one step.
        this.mCollectItem = CollectItem;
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
            // Copy and clear happen together under the lock, so a setCollectItem arriving during
            // this pass sets the bit again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both texts in this pass come from the same item even if
        // setCollectItem runs meanwhile.
        com.zennora.reader.wangshu.data.bean.TagCollectListBean.CollectItem collectItem = mCollectItem;
        // A null item skips both writes, so the texts keep what they last showed rather than being
        // cleared.
        if ((dirtyFlags & 0x1L) != 0 && collectItem != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, collectItem.getCollectionTitle());
            // Wraps the episode number in a fixed prefix and suffix: if getEpisodeNumber() gives
            // 24, the text is the prefix, then 24, then the suffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeText, "全" + collectItem.getEpisodeNumber() + "集");
        }
    }
}
