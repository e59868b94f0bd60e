/*
 * Declares the views and bindable variables for the avatar-changing screen. It holds ten non-null
 * view references fixed at construction and three variables (state, adapter and click proxy) that
 * a subclass fills and reads when binding.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MineActivityJinshuAvatarBinding extends ViewDataBinding{

    /**
     * Set through the subclass's setData, which reports changes under BR.vm.
     */
    @Bindable
    public com.zennora.reader.jinshu.module_mine.ui.activity.MineJinShuAvatarActivity.MineJinShuAvatarState mData;

    /**
     * Applied to recyclerView when the adapter's dirty bit is set.
     */
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    /**
     * Its clickListener is the one listener shared by several views in the subclass's bind.
     */
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final ImageView cameraIconView;

    @NonNull
    public final ImageView albumIconView;

    @NonNull
    public final LinearLayout changeAvatarLayout;

    /**
     * A plain View with no specific widget type.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView publishIdeaView;

    @NonNull
    public final TextView saveView;

    @NonNull
    public final TextView updateAvatarTipView;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable slots. The
     * subclass passes 1, for the avatarUrl field. Each view reference is assigned once here and
     * cannot change afterwards.
     */
    public MineActivityJinshuAvatarBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView titleView
            , android.widget.ImageView avatarView
            , android.widget.ImageView cameraIconView
            , android.widget.ImageView albumIconView
            , android.widget.LinearLayout changeAvatarLayout
            , android.view.View topDivider
            , android.widget.TextView publishIdeaView
            , android.widget.TextView saveView
            , android.widget.TextView updateAvatarTipView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.cameraIconView = cameraIconView;
        this.albumIconView = albumIconView;
        this.changeAvatarLayout = changeAvatarLayout;
        this.topDivider = topDivider;
        this.publishIdeaView = publishIdeaView;
        this.saveView = saveView;
        this.updateAvatarTipView = updateAvatarTipView;
    }

}
