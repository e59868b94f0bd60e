/*
 * Receives a bitmap from a Glide load and hands it to the owning fragment's book reader. The load
 * itself is started elsewhere, with this object as its target.
 */
package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that passes a loaded bitmap on to the fragment's book reader.
 */
class ReaderBitmapTarget extends CustomTarget<Bitmap> {

    /**
     * The fragment is held for the target's whole lifetime. Its reader is looked up again on every
     * delivery, not cached.
     */
    public final ReadBookFragment fragment;

    public ReaderBitmapTarget(ReadBookFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Called on the main thread once the image is decoded.
        fragment.getBookReader(fragment).onBitmapReady(resource);
    }

    /**
     * Empty, so the reader is not told when Glide clears the load.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
