/*
 * A generic RecyclerView adapter for the player's lists. It holds the rows and the selected index,
 * and leaves holder creation to subclasses and drawing to each BaseItemView.
 */
package com.zennora.reader.jinshu.module_video.superplayer.ui.view.base;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<VIEW extends BaseItemView, DATA> extends RecyclerView.Adapter<BaseViewHolder> {

    public List<DATA> data = new ArrayList<>();

    public int currentPosition = 0;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Stores the row position on the item view so click handlers can read back which row was
        // tapped. The current selection is passed along so each item can highlight itself.
        holder.itemView.setTag(position);
        VIEW itemView = (VIEW) holder.rootView;
        itemView.bindData(data.get(position), currentPosition, position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<DATA> data) {
        // Keeps a reference to the given list and redraws every row; currentPosition is not reset.
        this.data = data;
        notifyDataSetChanged();
    }

    public abstract BaseViewHolder createViewHolder();
}
