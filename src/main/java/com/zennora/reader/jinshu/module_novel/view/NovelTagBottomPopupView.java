/*
 * Shows a bottom popup with a title and a four-column grid of tag options, preselecting the option
 * whose id equals selectedId. The close icon and the cancel text both call onDismiss. Confirm
 * calls onConfirm with the id of the option the adapter holds as selected at that moment. The
 * popup never dismisses itself, so the caller decides what to do with the BasePopupView it is
 * handed. The caller's scroll listener is attached to the grid.
 */
package com.zennora.reader.jinshu.module_novel.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.NovelTagPopItemAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;

import java.util.List;

public class NovelTagBottomPopupView extends BottomPopupView {

    public String title;
    public List<NovelTagListBean.OptionsDTO.ItemsDTO> items;
    public OnPopClickListener listener;
    public int selectedId;
    public RecyclerViewItemShowListener scrollListener;
    public String tagKey;

    /**
     * Only stores the arguments; they are read in onCreate, where items and the click listener are
     * dereferenced, so both must be non-null by then.
     */
    public NovelTagBottomPopupView(@NonNull Context context,
                                   String title,
                                   List<NovelTagListBean.OptionsDTO.ItemsDTO> items,
                                   int selectedId,
                                   String tagKey,
                                   OnPopClickListener popClickListener,
                                   RecyclerViewItemShowListener listener) {
        super(context);
        this.items = items;
        this.listener = popClickListener;
        this.title = title;
        this.selectedId = selectedId;
        this.scrollListener = listener;
        this.tagKey = tagKey;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.novel_tag_bottom_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TextView tvTitle = findViewById(R.id.novel_tag_pop_tv_title);
        tvTitle.setText(title);
        RecyclerView recyclerView = findViewById(R.id.novel_tag_pop_sv);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.addItemDecoration(new GridItemDecoration());
        recyclerView.setLayoutManager(manager);
        NovelTagPopItemAdapter adapter = new NovelTagPopItemAdapter(tagKey);
        adapter.submitList(items);
        // Selects the first option whose id matches; if none matches, setSelectedPosition is not
        // called.
        for (int i = 0; i < items.size(); i++) {
            if (selectedId == items.get(i).getId()) {
                adapter.setSelectedPosition(i);
                break;
            }
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        findViewById(R.id.novel_tag_pop_iv_close).setOnClickListener(v -> {
            listener.onDismiss(NovelTagBottomPopupView.this);
        });

        findViewById(R.id.novel_tag_pop_tv_cancel).setOnClickListener(v -> {
            listener.onDismiss(NovelTagBottomPopupView.this);
        });

        findViewById(R.id.novel_tag_pop_tv_confirm).setOnClickListener(v -> {
            // The position is read when confirm is tapped, so any selection changed in the adapter
            // after opening is what gets reported.
            listener.onConfirm(items.get(adapter.getSelectedPosition()).getId(), NovelTagBottomPopupView.this);
        });

    }

    /**
     * Adds 10dp below every cell and 8dp to the right of every cell except the last column. With 4
     * spans, positions 3 and 7 get no right gap since (3+1)%4 and (7+1)%4 are 0, while position 0
     * gives 1%4 = 1 and gets 8dp. This assumes each item takes one span.
     */
    public static class GridItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.bottom = ScreenUtils.dpToPx(10f);
            // A view being removed can report NO_POSITION (-1), which gives 0 % spanCount = 0 and
            // so no right spacing.
            int position = parent.getChildAdapterPosition(view);
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

            // no right spacing for the last column
            if (((position + 1) % spanCount) != 0) {
                outRect.right = ScreenUtils.dpToPx(8f);
            }

        }
    }

    public interface OnPopClickListener {
        void onDismiss(BasePopupView pop);

        void onConfirm(int selected, BasePopupView pop);
    }
}
