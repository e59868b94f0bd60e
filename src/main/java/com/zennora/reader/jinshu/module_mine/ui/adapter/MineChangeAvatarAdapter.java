/*
 * Drives a grid of avatar choices mixed with headings and spacers. getItemType maps each
 * MineAvatarBean to a view type: an entry with a URL is an avatar, one with only a group name is a
 * heading, and anything else is a spacer. The binders registered in initItemBinders inflate and
 * fill each type. onAttachedToRecyclerView makes each avatar one grid cell while other rows span
 * the full width. selectedPosition is shared between setSelectedPosition and the avatar binders,
 * which show the selection mark only on that row.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.MineAvatarBean;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemAvatarContentBinding;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemAvatarEmptyBinding;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemAvatarFirstTipBinding;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemAvatarTitleBinding;

import java.util.List;

/**
 * selectedPosition holds the adapter position of the chosen avatar, with -1 meaning none. It is
 * compared against list positions, so headings and spacers before an avatar count toward it.
 */
public class MineChangeAvatarAdapter extends BaseMultiItemAdapter<MineAvatarBean> {

    //选中的选项索引
    public int selectedPosition = -1;

    public MineChangeAvatarAdapter() {
        initItemBinders();
    }

    public final void initItemBinders() {

        addItemType(1, new BaseMultiItemAdapter.OnMultiItemAdapterListener<MineAvatarBean, MineChangeAvatarFirstTipViewHolder>() {

            @NonNull
            @Override
            public MineChangeAvatarFirstTipViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup group, int position) {
                // Each binder inflates without attaching to the parent, since RecyclerView adds
                // the item view itself. onBind later recovers the binding from itemView through
                // DataBindingUtil.getBinding.
                ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_item_avatar_first_tip, group, false);
                return new MineChangeAvatarFirstTipViewHolder(viewDataBinding);
            }

            @Override
            public void onBind(@NonNull MineChangeAvatarFirstTipViewHolder holder, int position, @Nullable MineAvatarBean item) {
                MineItemAvatarFirstTipBinding binding = (DataBindingUtil.getBinding(holder.itemView));
                if (binding != null) {
                    binding.executePendingBindings();
                }
            }
        });

        //小标题
        addItemType(2, new BaseMultiItemAdapter.OnMultiItemAdapterListener<MineAvatarBean, MineChangeAvatarTitleViewHolder>() {

            @NonNull
            @Override
            public MineChangeAvatarTitleViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup group, int position) {
                ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_item_avatar_title, group, false);
                return new MineChangeAvatarTitleViewHolder(viewDataBinding);
            }

            @Override
            public void onBind(@NonNull MineChangeAvatarTitleViewHolder holder, int position, @Nullable MineAvatarBean item) {
                MineItemAvatarTitleBinding binding = (DataBindingUtil.getBinding(holder.itemView));
                if (binding != null && item != null) {
                    // Only the heading at adapter position 0 shows tipText. Visibility is set on
                    // every bind because holders are recycled and would otherwise keep a previous
                    // row's setting.
                    if (position == 0) {
                        binding.tipText.setVisibility(View.VISIBLE);
                    } else {
                        binding.tipText.setVisibility(View.GONE);
                    }
                    binding.titleText.setText(item.getGroupName());
                    binding.executePendingBindings();
                }
            }
        });

        //分割线
        addItemType(3, new BaseMultiItemAdapter.OnMultiItemAdapterListener<MineAvatarBean, MineChangeAvatarDividerViewHolder>() {

            @NonNull
            @Override
            public MineChangeAvatarDividerViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup group, int position) {
                ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_item_avatar_empty, group, false);
                return new MineChangeAvatarDividerViewHolder(viewDataBinding);
            }

            @Override
            public void onBind(@NonNull MineChangeAvatarDividerViewHolder holder, int position, @Nullable MineAvatarBean item) {
                MineItemAvatarEmptyBinding binding = (DataBindingUtil.getBinding(holder.itemView));
                if (binding != null) {
                    binding.executePendingBindings();
                }
            }
        });

        //头像图像
        addItemType(4, new BaseMultiItemAdapter.OnMultiItemAdapterListener<MineAvatarBean, MineChangeAvatarViewHolder>() {

            @NonNull
            @Override
            public MineChangeAvatarViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup group, int position) {
                ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_item_avatar_content, group, false);
                return new MineChangeAvatarViewHolder(viewDataBinding);
            }

            @Override
            public void onBind(@NonNull MineChangeAvatarViewHolder holder, int position, @Nullable MineAvatarBean item) {
                MineItemAvatarContentBinding binding = (DataBindingUtil.getBinding(holder.itemView));
                if (binding != null && item != null) {
                    binding.setAvatar(item);
                    // The full bind also sets the mark from selectedPosition, so a row that is
                    // rebound from scratch still shows the right mark.
                    if (position == selectedPosition) {
                        binding.selectImage.setVisibility(View.VISIBLE);
                    } else {
                        binding.selectImage.setVisibility(View.GONE);
                    }
                    binding.executePendingBindings();
                }
            }

            @Override
            public void onBind(@NonNull MineChangeAvatarViewHolder holder, int position, @Nullable MineAvatarBean item, @NonNull List<?> payloads) {
                MineItemAvatarContentBinding binding = (DataBindingUtil.getBinding(holder.itemView));
                // This overload handles partial updates only. With no payloads or no binding it
                // returns at once. With PAYLOAD_SELECT it toggles selectImage alone and leaves the
                // bound avatar data untouched.
                if (binding == null || CollectionUtils.isEmpty(payloads)) {
                    return;
                }
                if (payloads.contains("PAYLOAD_SELECT")) {
                    //这里判断当前布局里的视图是选中状态, 选中的才显示
                    if (position == selectedPosition) {
                        binding.selectImage.setVisibility(View.VISIBLE);
                    } else {
                        binding.selectImage.setVisibility(View.GONE);
                    }
                }
            }
        });

        onItemViewType(MineChangeAvatarAdapter::getItemType);
    }

    public static int getItemType(int position, List<? extends MineAvatarBean> list) {

        // An empty list, a position past the end or a null entry falls back to the spacer type 3
        // instead of throwing.
        if (list.size() == 0 || list.size() <= position || list.get(position) == null) {
            return 3;
        }

        MineAvatarBean bean = list.get(position);

        // The URL is checked first, so a bean with both a URL and a group name is an avatar (4). A
        // bean with an empty URL and a set group name gives 2, and one with neither gives 3.
        if (!TextUtils.isEmpty(bean.getUrl())) {
            return 4;
        } else if (!TextUtils.isEmpty(bean.getGroupName())) {
            return 2;
        }
        return 3;
    }

    /**
     * Moves the selection mark: refreshes the previously selected item and the new one.
     */
    public void setSelectedPosition(int position) {
        // With no earlier selection (-1), only the newly chosen row is refreshed.
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition, "PAYLOAD_SELECT");
        }
        notifyItemChanged(position, "PAYLOAD_SELECT");
        // This is assigned after the notify calls, which works because notifyItemChanged only
        // schedules the rebind for a later layout pass. Example: moving from 5 to 8 refreshes rows
        // 5 and 8, and their payload binds then hide the mark on 5 and show it on 8.
        selectedPosition = position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only when a GridLayoutManager is already set at attach
        // time. Other layout managers get no span rules.
        if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 4, four avatars share a row, while each
                    // heading, tip or spacer fills all 4 cells.
                    return getItemViewType(position) == 4 ? 1 : layoutManager.getSpanCount();
                }
            });
        }
    }

    /**
     * The holders only wrap the binding's root view. Each onBind looks the binding up again from
     * itemView.
     */
    public static class MineChangeAvatarFirstTipViewHolder extends RecyclerView.ViewHolder {

        public MineChangeAvatarFirstTipViewHolder(@NonNull ViewDataBinding mBinding) {
            super(mBinding.getRoot());
        }

    }

    public static class MineChangeAvatarTitleViewHolder extends RecyclerView.ViewHolder {

        public MineChangeAvatarTitleViewHolder(@NonNull ViewDataBinding mBinding) {
            super(mBinding.getRoot());
        }

    }

    public static class MineChangeAvatarViewHolder extends RecyclerView.ViewHolder {

        public MineChangeAvatarViewHolder(@NonNull ViewDataBinding mBinding) {
            super(mBinding.getRoot());
        }

    }

    public static class MineChangeAvatarDividerViewHolder extends RecyclerView.ViewHolder {

        public MineChangeAvatarDividerViewHolder(@NonNull ViewDataBinding mBinding) {
            super(mBinding.getRoot());
        }

    }

}
