/*
 * A row holder that registers itself as its item view's click listener. It forwards every click to
 * the subclass's onItemClicked with the tapped item view, whose tag holds the row position.
 */
package com.zennora.reader.jinshu.module_video.superplayer.ui.view.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public View rootView;

    public abstract void onItemClicked(View view);

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        onItemClicked(v);
    }
}
