/*
 * Binds a mixed list of rank entries to a RecyclerView, where each bean's own item type chooses
 * between a title row and a book row. The constructor registers one listener per type with the
 * multi-item base adapter, then routes view-type lookups through getItemType, so every bean must
 * report one of the two registered types. Title rows show only the rank title. Book rows show the
 * adapter position as the rank number, a resized cover loaded through Glide, the book name and the
 * tag names joined by "·".
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.RankBookDetailBean;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutRankItemBookContentBinding;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutRankItemRankTitleBinding;

import java.util.List;

/**
 * 排行榜-完结榜
 * **/
public class NovelRankCompleteContentAdapter extends BaseMultiItemAdapter<RankBookDetailBean> {
    /**
     * Holder for title rows; it keeps the generated binding so onBind can reach rankTitle without
     * findViewById.
     */
    public static class RankTitleVH extends RecyclerView.ViewHolder {
        public NovelLayoutRankItemRankTitleBinding binding;

        public RankTitleVH(@NonNull NovelLayoutRankItemRankTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
         */
        public RankTitleVH(@NonNull ViewGroup viewGroup) {
            this(NovelLayoutRankItemRankTitleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }
    }

    /**
     * Holder for book rows, built the same way as the title holder.
     */
    public static class RankBookContentVH extends RecyclerView.ViewHolder {
        public NovelLayoutRankItemBookContentBinding binding;

        public RankBookContentVH(@NonNull NovelLayoutRankItemBookContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public RankBookContentVH(@NonNull ViewGroup viewGroup) {
            this(NovelLayoutRankItemBookContentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }
    }

    /**
     * Serves as the view-type lookup: the type is read from the bean at that position, so title
     * and book rows can be interleaved in any order within the one list.
     */
    private static int getItemType(int position, List<? extends RankBookDetailBean> list) {
        return list.get(position).getItemType();
    }

    public NovelRankCompleteContentAdapter(@NonNull List<? extends RankBookDetailBean> dataList) {
        super(dataList);
        // addItemType returns the adapter, so both registrations and the final onItemViewType call
        // chain on one expression.
        addItemType(RankBookDetailBean.TYPE_RANK_TITLE, new OnMultiItemAdapterListener<RankBookDetailBean, RankTitleVH>() {
            @Override
            public void onBind(@NonNull RankTitleVH holder, int position, @Nullable RankBookDetailBean bean) {
                // With a null bean the recycled holder keeps whatever title it showed before.
                if (bean == null) {
                    return;
                }
                holder.binding.rankTitle.setText(bean.getRankTitle());
            }

            @NonNull
            @Override
            public RankTitleVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new RankTitleVH(parent);
            }

            // This override and the others below only delegate to the interface defaults, so title
            // rows get the base behaviour for attach, detach, recycle, payload binding and span.
            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
                OnMultiItemAdapterListener.super.onViewDetachedFromWindow(holder);
            }

            @Override
            public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
                OnMultiItemAdapterListener.super.onViewAttachedToWindow(holder);
            }

            @Override
            public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
                return OnMultiItemAdapterListener.super.onFailedToRecycleView(holder);
            }

            @Override
            public void onBind(@NonNull RankTitleVH holder, int position, @Nullable RankBookDetailBean bean, @NonNull List<?> payloads) {
                OnMultiItemAdapterListener.super.onBind(holder, position, bean, payloads);
            }

            @Override
            public boolean isFullSpanItem(int itemType) {
                return OnMultiItemAdapterListener.super.isFullSpanItem(itemType);
            }

            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
                OnMultiItemAdapterListener.super.onViewRecycled(holder);
            }
        }).addItemType(RankBookDetailBean.TYPE_RANK_BOOK, new OnMultiItemAdapterListener<RankBookDetailBean, RankBookContentVH>() {
            // Book rows: the rank number comes from the adapter position, not from a field on the
            // bean.
            @Override
            public void onBind(@NonNull RankBookContentVH holder, int position, @Nullable RankBookDetailBean bean) {
                if (bean == null) {
                    return;
                }
                // Positions below 4 get the highlight colour. With a title row at position 0, the
                // list [title, b1, b2, b3, b4] shows b1 to b3 as 1 to 3 highlighted and b4 as 4 in
                // the plain colour.
                holder.binding.rankIndex.setTextColor(ContextCompat.getColor(getContext(), position < 4 ? R.color.color_ffff8e00 : R.color.color_333333));
                holder.binding.rankIndex.setText(String.valueOf(position));
                // The cover URL is built through ImageUrlUtils with a width of 112, 0 passed as
                // the height and quality 75.
                ImageUrlUtils imageUrlUtils = new ImageUrlUtils(bean.cover);
                String coverUrl = imageUrlUtils.resize(112, 0).quality(75).build();
                // Glide shows the fallback image when the URL is null and the placeholder while
                // loading; the MultiTransformation wraps a single CenterCrop.
                Glide.with(getContext())
                        .load(coverUrl)
                        .transform(new MultiTransformation<>(new CenterCrop()))
                        .fallback(R.mipmap.mine_icon_publish_default_long)
                        .placeholder(R.mipmap.mine_icon_publish_default_long)
                        .into(holder.binding.cover);

                holder.binding.bookName.setText(bean.name);
                // Joins tag names with "·" placed only between entries, so tags A, B and C give
                // "A·B·C". An empty tag list gives an empty string, which also clears the text
                // left from a recycled row.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < bean.tags.size(); i++) {
                    String tagStr = bean.tags.get(i).tagName;
                    if (i == 0) {
                        sb.append(tagStr);
                    } else {
                        sb.append("·");
                        sb.append(tagStr);
                    }
                }
                holder.binding.bookTags.setText(sb);
            }

            // Each new holder inflates its own binding from the parent's context.
            @NonNull
            @Override
            public RankBookContentVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new RankBookContentVH(parent);
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
                OnMultiItemAdapterListener.super.onViewDetachedFromWindow(holder);
            }

            @Override
            public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
                OnMultiItemAdapterListener.super.onViewAttachedToWindow(holder);
            }

            @Override
            public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
                return OnMultiItemAdapterListener.super.onFailedToRecycleView(holder);
            }

            @Override
            public void onBind(@NonNull RankBookContentVH holder, int position, @Nullable RankBookDetailBean bean, @NonNull List<?> payloads) {
                OnMultiItemAdapterListener.super.onBind(holder, position, bean, payloads);
            }

            @Override
            public boolean isFullSpanItem(int itemType) {
                return OnMultiItemAdapterListener.super.isFullSpanItem(itemType);
            }

            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
                OnMultiItemAdapterListener.super.onViewRecycled(holder);
            }
        }).onItemViewType(NovelRankCompleteContentAdapter::getItemType);
    }
}
