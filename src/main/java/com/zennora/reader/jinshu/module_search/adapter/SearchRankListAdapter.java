/*
 * Binds ranking rows in one of two styles chosen by rankId. With rankId 0, the rank, heat and
 * arrow icons are hidden. The first three positions then get image badges, and a flag value picks
 * one of three coloured labels. With any other rankId, the icons are shown, the label is hidden
 * and the number is plain text.
 */
package com.zennora.reader.jinshu.module_search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.data.SearchRankItemBean;
import com.zennora.reader.jinshu.module_search.databinding.SearchRankItemBinding;

public class SearchRankListAdapter extends BaseQuickAdapter<SearchRankItemBean, DataBindingHolder<SearchRankItemBinding>> {
    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<SearchRankItemBinding> holder, int position, @Nullable SearchRankItemBean item) {
        if (item != null) {
            SearchRankItemBinding binding = holder.getBinding();
            binding.nameTv.setText(item.getName());

            // Every branch sets both the text and the background of numberTv, so a recycled row
            // drops the badge or number of its previous position.
            if (item.getRankId() == 0) {
                binding.rankIv.setVisibility(View.GONE);
                binding.heatIv.setVisibility(View.GONE);
                binding.arrowIv.setVisibility(View.GONE);
                // Positions 0 to 2 get image badges with empty text; from position 3 onward the
                // text is the 1-based rank, so position 3 shows "4" on a transparent background.
                switch (position) {
                    case 0:
                        binding.numberTv.setText("");
                        binding.numberTv.setBackgroundResource(R.mipmap.search_hot_1);
                        break;
                    case 1:
                        binding.numberTv.setText("");
                        binding.numberTv.setBackgroundResource(R.mipmap.search_hot_2);
                        break;
                    case 2:
                        binding.numberTv.setText("");
                        binding.numberTv.setBackgroundResource(R.mipmap.search_hot_3);
                        break;
                    default:
                        binding.numberTv.setText("" + (position + 1));
                        binding.numberTv.setBackgroundResource(R.color.transparent);
                        break;
                }

                // Flags 1, 2 and 3 each set their own text and background and make tagTv visible;
                // any other flag, such as 0, hides it.
                switch (item.getFlag()) {
                    case 1:
                        binding.tagTv.setText("爆");
                        binding.tagTv.setBackgroundResource(R.drawable.search_tag_bg_bao);
                        binding.tagTv.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.tagTv.setText("热");
                        binding.tagTv.setBackgroundResource(R.drawable.search_tag_bg_hot);
                        binding.tagTv.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        binding.tagTv.setText("新");
                        binding.tagTv.setBackgroundResource(R.drawable.search_tag_bg_new);
                        binding.tagTv.setVisibility(View.VISIBLE);
                        break;
                    default:
                        binding.tagTv.setVisibility(View.GONE);
                        break;
                }
            } else {
                // This style uses the plain 1-based number even for the top positions, so position
                // 0 shows "1" with no badge.
                binding.rankIv.setVisibility(View.VISIBLE);
                binding.heatIv.setVisibility(View.VISIBLE);
                binding.arrowIv.setVisibility(View.VISIBLE);
                binding.tagTv.setVisibility(View.GONE);
                binding.numberTv.setText("" + (position + 1));
                binding.numberTv.setBackgroundResource(R.color.transparent);

            }


        }
    }

    @NonNull
    @Override
    public DataBindingHolder<SearchRankItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.search_rank_item, parent);
    }
}
