/*
 * Shows a user's own published posts in a two-layout list, managed through the quick-adapter
 * library's multi-item API. The constructor calls initProviders, which registers item types 1 and
 * 2 and a type chooser. The chooser sends a post with both a title and content to the long layout
 * and any other post to the small layout. Both binders fill the same like, collect and comment
 * counts and the same time line. They switch between review-state text and the interaction row on
 * the shared manageMode flag. Both format times through the shared dateFormat.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.ManagePublishResponseBean;
import com.zennora.reader.jinshu.module_mine.databinding.MineHandlePublishItemLongLayoutBinding;
import com.zennora.reader.jinshu.module_mine.databinding.MineHandlePublishItemSmallLayoutBinding;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MineHandlePublishAdapter extends BaseMultiItemAdapter<ManagePublishResponseBean.DataBean> {
    /**
     * Read on every bind: true shows the review-state text and hides the interaction row, false
     * does the reverse. Views already on screen keep their old look until they are bound again.
     */
    public boolean manageMode;
    /**
     * Built once with the device's default locale at construction and shared by both binders
     * through buildPublishTimeText.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.getDefault()
    );

    /**
     * initProviders must run before the adapter gets data, since item types 1 and 2 have no layout
     * until it registers them.
     */
    public MineHandlePublishAdapter(boolean isManageMode) {
        this.manageMode = isManageMode;
        initProviders();
    }

    /**
     * Holds only the inflated root. The binding is fetched again in onBind through
     * DataBindingUtil.getBinding, which works because onCreate inflates with DataBindingUtil.
     */
    public static class MineHandlePublishLongViewHolder extends RecyclerView.ViewHolder {
        public MineHandlePublishLongViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }

    public static class MineHandlePublishSmallViewHolder extends RecyclerView.ViewHolder {
        public MineHandlePublishSmallViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Registers types 1 and 2, then the chooser. The numbers returned by onItemViewType must match
     * the keys passed to addItemType, or a row has no binder.
     */
    public final void initProviders() {
        this.addItemType(1, new OnMultiItemAdapterListener<ManagePublishResponseBean.DataBean, MineHandlePublishLongViewHolder>() {
            @Override
            public void onBind(@NonNull MineHandlePublishLongViewHolder mineHandlePublishLongViewHolder, int position, @Nullable ManagePublishResponseBean.DataBean bean) {
                MineHandlePublishItemLongLayoutBinding binding = DataBindingUtil.getBinding(mineHandlePublishLongViewHolder.itemView);
                // Only a non-null bean with a non-empty id is bound. Otherwise a recycled row
                // keeps whatever the previous item left in it.
                if (bean != null && !TextUtils.isEmpty(bean.getId()) && binding != null) {
                    binding.setItem(bean);

                    binding.likeCountText.setText(NumFormatUtils.format(bean.getLike_count(), "like"));
                    binding.collectCountText.setText(NumFormatUtils.format(bean.getCollect_count(), "collect"));
                    binding.commentCountText.setText(NumFormatUtils.format(bean.getComment_count(), "comment"));

                    // The long layout reads the boolean isCollect and isLike flags, while the
                    // small layout below tests getIs_collect and getIs_like against 1.
                    if (bean.isCollect()) {
                        binding.collectIcon.setImageResource(R.mipmap.mine_icon_manage_collect_select);
                    } else {
                        binding.collectIcon.setImageResource(R.mipmap.mine_icon_manage_collect);
                    }

                    if (bean.isLike()) {
                        binding.likeIcon.setImageResource(R.mipmap.mine_icon_manage_like_select);
                    } else {
                        binding.likeIcon.setImageResource(R.mipmap.mine_icon_manage_like);
                    }

                    // Falls back from publish_time to create_time, and clears the text when both
                    // are 0 so a recycled row shows no stale time.
                    if (bean.getPublish_time() != 0) {
                        binding.publishTimeText.setText(buildPublishTimeText(bean.getPublish_time()));
                    } else if (bean.getCreate_time() != 0) {
                        binding.publishTimeText.setText(buildPublishTimeText(bean.getCreate_time()));
                    } else {
                        binding.publishTimeText.setText("");
                    }

                    if (bean.getFeed_type() == 3 || bean.getFeed_type() == 4) {
                        binding.feedTypeMark.setVisibility(View.VISIBLE);
                    } else {
                        binding.feedTypeMark.setVisibility(View.GONE);
                    }

                    // The review text is set even when hidden, so turning manageMode on later
                    // needs only a rebind, not a data change.
                    binding.reviewStateText.setVisibility(manageMode ? View.VISIBLE : View.GONE);

                    // States 2 and 4 show the not-passed text; every other state, including 0,
                    // shows the under-review text.
                    boolean passType = bean.getState() == 2 || bean.getState() == 4;
                    if (passType) {
                        binding.reviewStateText.setText("未通过");
                    } else {
                        binding.reviewStateText.setText("审核中");
                    }

                    binding.interactionLayout.setVisibility(manageMode ? View.GONE : View.VISIBLE);
                }
                // Runs even when the guard above skipped the bean, so pending binding changes are
                // applied at once and not on the next frame.
                if (binding != null) {
                    binding.executePendingBindings();
                }
            }


            @NonNull
            @Override
            public MineHandlePublishLongViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {

                ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_handle_publish_item_long_layout, viewGroup, false);
                return new MineHandlePublishLongViewHolder(viewDataBinding);
            }
        });
        this.addItemType(2, new OnMultiItemAdapterListener<ManagePublishResponseBean.DataBean, MineHandlePublishSmallViewHolder>() {
            @Override
            public void onBind(@NonNull MineHandlePublishSmallViewHolder mineHandlePublishSmallViewHolder, int position, @Nullable ManagePublishResponseBean.DataBean bean) {
                MineHandlePublishItemSmallLayoutBinding binding = DataBindingUtil.getBinding(mineHandlePublishSmallViewHolder.itemView);
                if (bean != null && !TextUtils.isEmpty(bean.getId()) && binding != null) {
                    binding.setItem(bean);

                    binding.likeCountText.setText(NumFormatUtils.format(bean.getLike_count(), "like"));
                    binding.collectCountText.setText(NumFormatUtils.format(bean.getCollect_count(), "collect"));
                    binding.commentCountText.setText(NumFormatUtils.format(bean.getComment_count(), "comment"));
                    if (bean.getIs_collect() == 1) {
                        binding.collectIcon.setImageResource(R.mipmap.mine_icon_manage_collect_select);
                    } else {
                        binding.collectIcon.setImageResource(R.mipmap.mine_icon_manage_collect);
                    }

                    if (bean.getIs_like() == 1) {
                        binding.likeIcon.setImageResource(R.mipmap.mine_icon_manage_like_select);
                    } else {
                        binding.likeIcon.setImageResource(R.mipmap.mine_icon_manage_like);
                    }

                    if (bean.getPublish_time()!=0){
                        binding.publishTimeText.setText(buildPublishTimeText(bean.getPublish_time()));
                    }else if (bean.getCreate_time()!=0){
                        binding.publishTimeText.setText(buildPublishTimeText(bean.getCreate_time()));
                    }else {
                        binding.publishTimeText.setText("");
                    }

                    // The small layout shows content, else the title, else a placeholder string. A
                    // post with a title but empty content lands here through the chooser and shows
                    // its title.
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        binding.contentText.setText(bean.getContent());
                    } else if (!TextUtils.isEmpty(bean.getTitle())) {
                        binding.contentText.setText(bean.getTitle());
                    } else {
                        binding.contentText.setText(R.string.mine_none_publish_data);
                    }

                    if (bean.getFeed_type() == 3 || bean.getFeed_type() == 4) {
                        binding.feedTypeMark.setVisibility(View.VISIBLE);
                    } else {
                        binding.feedTypeMark.setVisibility(View.GONE);
                    }

                    binding.reviewStateText.setVisibility(manageMode ? View.VISIBLE : View.GONE);

                    boolean passType = bean.getState() == 2 || bean.getState() == 4;
                    if (passType) {
                        binding.reviewStateText.setText("未通过");
                    } else {
                        binding.reviewStateText.setText("审核中");
                    }

                    binding.interactionLayout.setVisibility(manageMode ? View.GONE : View.VISIBLE);

                }
                if (binding != null) {
                    binding.executePendingBindings();
                }
            }

            @NonNull
            @Override
            public MineHandlePublishSmallViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_handle_publish_item_small_layout, viewGroup, false);
                return new MineHandlePublishSmallViewHolder(viewDataBinding);
            }
        });
        this.onItemViewType(new OnItemViewTypeListener<ManagePublishResponseBean.DataBean>() {
            @Override
            public int onItemViewType(int position, @NonNull List<? extends ManagePublishResponseBean.DataBean> list) {
                // A position beyond the list or a null entry falls through to type 2. For example,
                // title "A" with content "" returns 2, and title "A" with content "B" returns 1.
                if (list.size() > 0 && list.size() > position && list.get(position) != null) {
                    ManagePublishResponseBean.DataBean bean = list.get(position);
                    if (bean != null && !TextUtils.isEmpty(bean.getTitle()) && !TextUtils.isEmpty(bean.getContent())) {
                        return 1;
                    }
                }
                return 2;
            }

        });
    }

    /**
     * Takes seconds since the epoch; 0 and -1 give an empty string. Otherwise the value is
     * multiplied by 1000 into milliseconds for SimpleDateFormat, so 90 becomes 90000, and the
     * result is prefixed with the label.
     */
    public final String buildPublishTimeText(long timestamp) {
        if (timestamp == 0 || timestamp == -1) {
            return "";
        }
        return "发布时间：" + dateFormat.format(timestamp * 1000);
    }
}
