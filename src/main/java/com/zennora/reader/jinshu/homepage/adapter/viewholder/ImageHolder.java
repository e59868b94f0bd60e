/*
 * Holds a list item whose root view is itself an ImageView, exposed as imageView. Passing any
 * other kind of view throws ClassCastException at the cast.
 */
package com.zennora.reader.jinshu.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
}
