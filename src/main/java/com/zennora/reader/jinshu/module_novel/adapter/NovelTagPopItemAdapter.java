/*
 * Drives a single-choice list of tag options in a bottom pop-up, with selectedPosition as the one
 * piece of shared state. A full bind marks the row at selectedPosition as selected. A tap moves
 * the selection, clears the old row through a PAYLOAD_SET_UNSELECTED partial update, selects the
 * tapped view directly, and records a click event under pageName with the tag's id and name.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;
import com.zennora.reader.jinshu.module_novel.databinding.NovelTagBottomPopItemBinding;

import java.util.List;

import org.json.JSONObject;

public class NovelTagPopItemAdapter extends BaseQuickAdapter<NovelTagListBean.OptionsDTO.ItemsDTO, DataBindingHolder<NovelTagBottomPopItemBinding>> {
    public int selectedPosition = 0;
    public String pageName;

    public NovelTagPopItemAdapter(String pageName) {
        this.pageName = pageName;
    }

    /**
     * The early return makes a tap on the current selection do nothing, so no duplicate event is
     * sent. The holder's live position decides the selection, while the position captured at bind
     * time picks the tag for the event.
     */
    private void selectItem(DataBindingHolder holder, NovelTagBottomPopItemBinding binding, int position, View view) {
        if (holder.getAbsoluteAdapterPosition() == selectedPosition) {
            return;
        }
        // Notifies before reassigning, so the payload reaches the previously selected row.
        notifyItemChanged(selectedPosition, "PAYLOAD_SET_UNSELECTED");
        selectedPosition = holder.getAbsoluteAdapterPosition();
        binding.text.setSelected(true);
        // If a put throws, the exception is swallowed and the event is still recorded with
        // whatever fields were already added.
        JSONObject extParams = new JSONObject();
        try {
            extParams.put("tag_id", getItems().get(position).getId());
            extParams.put("tag_name", getItems().get(position).getName());
        } catch (Exception e) {

        }
        NewStat.getInstance().recordClickEvent(null, pageName, "wkr34402", "wkr3440202", null, System.currentTimeMillis(), extParams);

    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<NovelTagBottomPopItemBinding> holder, int position, NovelTagListBean.OptionsDTO.ItemsDTO itemsDTO) {
        NovelTagBottomPopItemBinding binding = holder.getBinding();
        TextView text = binding.text;
        text.setText(itemsDTO.getName());
        // Set on every bind because recycled views may carry the selected state of another row.
        text.setSelected(position == selectedPosition);
        text.setOnClickListener(v -> selectItem(holder, binding, position, v));

    }


    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<NovelTagBottomPopItemBinding> holder, int position, @Nullable NovelTagListBean.OptionsDTO.ItemsDTO itemsDTO, @NonNull List<?> payloads) {
        if (CollectionUtils.isEmpty(payloads)) {
            return;
        }
        // Only the selected flag is cleared; the text and the listener stay as they were bound.
        if (payloads.contains("PAYLOAD_SET_UNSELECTED")) {
            holder.getBinding().text.setSelected(false);
        }
    }

    @NonNull
    @Override
    public DataBindingHolder<NovelTagBottomPopItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<NovelTagBottomPopItemBinding>(R.layout.novel_tag_bottom_pop_item, parent);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does not notify the adapter, so rows already shown keep their old selected state until they
     * are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
