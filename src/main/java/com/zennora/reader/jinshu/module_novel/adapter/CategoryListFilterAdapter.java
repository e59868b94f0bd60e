/*
 * Lists the filter labels of one channel and keeps a single selection in selectedPosition, which
 * the selected row shows with selected state and bold text. setChannel loads the channel id, which
 * picks the report codes, and the channel's labels. A tap records a click event, calls the
 * listener, then moves the selection and rebinds every row so that only one row is highlighted.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CategoryListFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int channelId;
    public final LayoutInflater inflater;
    public List<ChannelBean.LabelBean> labels;
    /**
     * Starts at 0, so the first label is highlighted before any tap. setChannel does not reset it,
     * so the old index carries over to a new channel's labels.
     */
    public int selectedPosition = 0;

    /**
     * Returns null for a null or empty list or an out-of-range position.
     */
    public ChannelBean.LabelBean getLabel(int position) {
        if (labels != null && labels.size() > 0 && position >= 0 && position < getItemCount()) {
            return labels.get(position);
        } else {
            return null;
        }
    }

    /**
     * Only channel ids 1 and 2 have codes. Any other id sends null codes with clicks.
     */
    public final String getPageCode() {
        if (channelId == 1) {
            return "wkr3390101";
        }
        if (channelId == 2) {
            return "wkr3430101";
        }
        return null;
    }

    public final String getModuleCode() {
        if (channelId == 1) {
            return "wkr339";
        }
        if (channelId == 2) {
            return "wkr343";
        }
        return null;
    }

    public final String getPositionCode() {
        if (channelId == 1) {
            return "wkr33901";
        }
        if (channelId == 2) {
            return "wkr34301";
        }
        return null;
    }

    /**
     * Returns the live list, so changes made by callers bypass notifyDataSetChanged.
     */
    public List<ChannelBean.LabelBean> getData () {
        return this.labels;
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    /**
     * getLabels must return a non-null list because addAll copies from it.
     */
    public void setChannel(ChannelBean channelBean) {
        this.channelId = channelBean.getId();
        if (this.labels == null) {
            this.labels = new ArrayList<>();
        }
        this.labels.clear();
        this.labels.addAll(channelBean.getLabels());
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the rows, so the caller must notify the adapter for the highlight to move.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CateGoryHolder) {
            ((CateGoryHolder) holder).bind(position, labels.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CateGoryHolder(
                inflater.inflate(R.layout.novel_category_list_filter_item, parent, false)
        );
    }

    public CategoryListFilterAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public class CateGoryHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public LinearLayout rootView;

        public CateGoryHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            nameView = itemView.findViewById(R.id.tv_filter_name);
        }

        public void bind(final int index, final ChannelBean.LabelBean bean) {
            itemView.setTag(index);
            if (bean == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            // Both the row and its text get the selected flag, and each branch resets all three
            // properties so recycled views do not keep a stale highlight.
            if (selectedPosition == index) {
                rootView.setSelected(true);
                nameView.setSelected(true);
                nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                nameView.setSelected(false);
                rootView.setSelected(false);
                nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // A label with an empty name is hidden but still takes up its position and index.
            if (!TextUtils.isEmpty(bean.getName())) {
                nameView.setText(bean.getName());
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, a tap also leaves the selection where it was.
                    if (filterClickListener != null) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("tag_id", bean.getId());
                            jsonObject.put("tag_name", bean.getName());
                        } catch (Exception ignore) {
                        }
                        NewStat.getInstance().recordClickEvent(
                                null,
                                getModuleCode(),
                                getPositionCode(),
                                getPageCode(),
                                null,
                                System.currentTimeMillis(),
                                jsonObject
                        );
                        // The listener runs before selectedPosition changes, so during the
                        // callback the field still holds the previous choice.
                        filterClickListener.onFilterClick(bean, index);
                        selectedPosition = index;
                        // Rebinds every row so the old selection loses its highlight. For example,
                        // tapping index 3 while 0 is selected repaints both rows.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public OnFilterItemClickListener filterClickListener;

    public void setFilterItemClickListener(OnFilterItemClickListener filterClickListener) {

        this.filterClickListener = filterClickListener;

    }

    public interface OnFilterItemClickListener {

        void onFilterClick(ChannelBean.LabelBean label, int position);

    }
}
