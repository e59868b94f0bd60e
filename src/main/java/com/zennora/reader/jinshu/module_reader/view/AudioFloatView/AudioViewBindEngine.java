/*
 * bind creates the ImageView once, 48dp square, placed by the builder's margins. refresh then sets
 * its visibility and cover from AudioApi's current audio info, and unbind takes it out of its
 * parent. The fixed tag lets the view be found in the screen. Repeated bind calls reuse the
 * existing view and only refresh it and notify the callback.
 */
package com.zennora.reader.jinshu.module_reader.view.AudioFloatView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.utils.RouterUtil;

/**
 * Puts the floating audio view into a screen's content view at the builder's position: the cover of
 * the book in the player, shown while there is one; a tap opens the audio reader.
 */
public class AudioViewBindEngine {
    public final String tag = "activity_audio_name";
    public final AudioViewApi.Builder builder;
    /**
     * Null before the first bind and after unbind. The null check in bind is what stops a second
     * view being added.
     */
    public ImageView view;

    public AudioViewBindEngine(AudioViewApi.Builder builder) {
        this.builder = builder;
    }

    public void bind(ViewGroup contentView, OnViewBindedCallback callback) {
        if (view == null) {
            view = new ImageView(contentView.getContext());
            view.setTag(tag);
            view.setOnClickListener(v -> {
                // The info is read at tap time, not at bind time, so a tap follows whichever book
                // is current then.
                AudioInfo info = AudioApi.getAudioInfo();
                if (info != null) {
                    RouterUtil.navigateToAudioBook(info.getBookId(), info.getCover());
                }
            });
            int size = ScreenUtils.dpToPx(48f);
            // These are FrameLayout params, so the margins place the view as intended when the
            // content view lays out its children as a FrameLayout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
            params.leftMargin = builder.x;
            params.topMargin = builder.y;
            contentView.addView(view, params);
        }
        refresh();
        // The callback receives the same view instance on every bind.
        if (callback != null) {
            callback.onViewBinded(view);
        }
    }

    public void refresh() {
        if (view == null) {
            return;
        }
        AudioInfo info = AudioApi.getAudioInfo();
        view.setVisibility(info == null ? View.GONE : View.VISIBLE);
        if (info != null) {
            Glide.with(view).load(info.getCover()).into(view);
        }
    }

    public void unbind() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Cleared even if the view had no parent, so the next bind builds a fresh view.
        view = null;
    }
}
