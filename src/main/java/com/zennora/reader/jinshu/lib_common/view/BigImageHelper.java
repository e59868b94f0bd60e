/*
 * Shows a list of image URLs full screen on black, one page per image in a ViewPager2, each loaded
 * by Glide into a plain ImageView. The single shared instance holds at most one dialog. Each
 * showPreview closes the previous dialog first, and a tap on any image calls dismissDialog, which
 * also drops the reference.
 */
package com.zennora.reader.jinshu.lib_common.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.List;

/** Full-screen preview of a list of images, paged, starting at a given one; a tap closes it. */
public class BigImageHelper {

    private static final BigImageHelper INSTANCE = new BigImageHelper();

    /**
     * The dialog now open, or null; the singleton owns it and replaces it on every accepted
     * showPreview.
     */
    private Dialog dialog;

    public static BigImageHelper getInstance() {
        return INSTANCE;
    }

    public void showPreview(Activity activity, List<String> urls, int position) {
        // A null or finishing activity, or a null or empty list, shows nothing and leaves any open
        // preview as it is.
        if (activity == null || activity.isFinishing() || urls == null || urls.isEmpty()) return;
        dismissDialog();
        ViewPager2 pager = new ViewPager2(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // ViewPager2 requires every page to fill the pager in both directions.
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dismissDialog());
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Reads the caller's list at bind time, so the list must not shrink while the
                // preview is open.
                Glide.with(holder.itemView).load(urls.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        // Clamps the start page into range: with 3 URLs, position 5 becomes 2 and -1 becomes 0;
        // false jumps there without a scroll animation.
        pager.setCurrentItem(Math.max(0, Math.min(position, urls.size() - 1)), false);
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // Cleared even when the dialog was not showing, so the next call always starts with no
        // dialog.
        dialog = null;
    }
}
