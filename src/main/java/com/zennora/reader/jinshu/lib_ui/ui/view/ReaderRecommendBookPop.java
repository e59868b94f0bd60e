/*
 * Centered popup that lists recommended titles in a horizontal row and works in one of two modes,
 * chosen by whichever setData overload ran last. Open mode passes taps to OnRecommendOpenListener;
 * collect mode marks an item collected and reports its id to OnConfirmListener. setData can run
 * before or after onCreate: it always stores the title and replaces items, and refreshes views
 * only once binding exists, while onCreate reads the same fields. Every tap path ends in
 * onItemClick or close.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.adapter.BaseViewHolder;
import com.zennora.reader.jinshu.lib_ui.data.bean.QuitRecommendBean;
import com.zennora.reader.jinshu.lib_ui.databinding.ReaderPopRecommendBookBinding;
import com.zennora.reader.jinshu.lib_ui.databinding.ReaderPopRecommendBookItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommendations shown when the user leaves a book or drama. With an OnRecommendOpenListener a
 * tapped item is opened (from its first episode); with an OnConfirmListener a tapped item is
 * collected. "Enter" acts on the first item; cancel and close dismiss.
 */
public class ReaderRecommendBookPop extends CenterPopupView {

    public interface OnRecommendOpenListener {
        void onItemClick(ReaderRecommendBookPop pop, int collectionId, long feedId, int positionOrder);

        void close(ReaderRecommendBookPop pop);
    }

    public interface OnConfirmListener {
        void onRecommendCollect(long id);
    }

    public ReaderPopRecommendBookBinding binding;
    /**
     * The adapter built in onCreate reads this list on every bind. It is final and only changed in
     * place, so the adapter always sees the current contents.
     */
    public final List<QuitRecommendBean> items = new ArrayList<>();
    private String title;
    private OnRecommendOpenListener clickListener;
    private OnConfirmListener confirmListener;

    public ReaderRecommendBookPop(@NonNull Context context) {
        super(context);
    }

    public void setData(String title, List<QuitRecommendBean> list, OnRecommendOpenListener listener) {
        clickListener = listener;
        // Each overload clears the other listener so only one mode is active. A null listener
        // leaves neither mode active, and item taps then do nothing.
        confirmListener = null;
        setItems(title, list);
    }

    public void setData(String title, List<QuitRecommendBean> list, OnConfirmListener listener) {
        confirmListener = listener;
        clickListener = null;
        setItems(title, list);
    }

    private void setItems(String title, List<QuitRecommendBean> list) {
        this.title = title;
        items.clear();
        // Copies the caller's elements, so later changes to the caller's list do not reach the
        // popup until setData runs again.
        items.addAll(list);
        if (binding != null) {
            binding.tvTitle.setText(title);
            // The adapter exists whenever binding does, because onCreate sets both; this full
            // refresh redraws every card.
            binding.rvRecommend.getAdapter().notifyDataSetChanged();
        }
    }

    public void onItemClick(int position) {
        QuitRecommendBean item = items.get(position);
        if (clickListener != null) {
            // In open mode the item id is narrowed to int as the collection id, the feed id is 0
            // and the position order is 1, so the title opens from its start.
            clickListener.onItemClick(this, (int) item.getId(), 0L, 1);
        } else if (confirmListener != null && item.isCollect == 0) {
            item.isCollect = 1;
            confirmListener.onRecommendCollect(item.getId());
        }
    }

    public void close() {
        // In open mode the listener decides what closing does; the popup dismisses itself only
        // when no open listener is set.
        if (clickListener != null) {
            clickListener.close(this);
        } else {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.reader_pop_recommend_book;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvTitle.setText(title);
        // Horizontal and not reversed, so items run in list order from the start edge.
        binding.rvRecommend.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.rvRecommend.setAdapter(new RecyclerView.Adapter<BaseViewHolder<ReaderPopRecommendBookItemBinding>>() {
            @NonNull
            @Override
            public BaseViewHolder<ReaderPopRecommendBookItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BaseViewHolder<>(ReaderPopRecommendBookItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder<ReaderPopRecommendBookItemBinding> holder, int position) {
                QuitRecommendBean item = items.get(position);
                holder.binding.tvTitle.setText(item.title);
                // A type of 1 picks the episodes string and any other value picks the chapters
                // string, with count as the format argument; type 1 with count 40 formats the
                // episodes text with 40.
                holder.binding.tvEpisode.setText(getContext().getString(item.type == 1
                        ? R.string.lib_ui_recommend_episodes : R.string.lib_ui_recommend_chapters, item.count));
                ImageUtils.loadImage(getContext(), item.cover, holder.binding.ivCover);
                // The position is read at tap time rather than bind time, so a card that has moved
                // reports its current index.
                holder.binding.getRoot().setOnClickListener(v -> onItemClick(holder.getBindingAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        binding.tvEnter.setOnClickListener(v -> {
            // Enter goes through the same onItemClick path with item 0, so it follows the active
            // mode; with an empty list it does nothing.
            if (!items.isEmpty()) onItemClick(0);
        });
        binding.tvCancel.setOnClickListener(v -> close());
        binding.ivClose.setOnClickListener(v -> close());
    }
}
