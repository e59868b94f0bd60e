/*
 * Keeps final references to the cover image, the title text and the episode text of one favorite
 * row. A subclass hands them to the constructor once, from views it found in the inflated tree,
 * and they never change afterwards, so callers fill them directly.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * One followed drama on the mine tab: cover, title and the episode reached; there are no variables.
 */
public abstract class WsLayoutMineFavoriteItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvEpisode;
    public WsLayoutMineFavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView ivCover
        ,TextView tvTitle
        ,TextView tvEpisode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvEpisode = tvEpisode;
    }
}
