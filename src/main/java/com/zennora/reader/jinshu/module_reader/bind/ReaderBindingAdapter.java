/*
 * Static data-binding adapters that map the reader module's custom layout attributes onto view
 * setters. Most forward the bound value unchanged to a single setter. A few add small handling: a
 * null check for the book detail, a Glide image load, a layout-params update and a seek bar tint.
 * Adapters declared with requireAll = false may receive default values for attributes a layout
 * leaves out.
 */
package com.zennora.reader.jinshu.module_reader.bind;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_ad.view.DrawBgFrameLayout;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.view.PullMarkView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;

public class ReaderBindingAdapter {

    /**
     * Passes the bound index straight to the menu, which decides how to mark the current
     * background.
     */
    @BindingAdapter(value = {"currentBgChange"}, requireAll = true)
    public static void bindCurrentBgIndex(ReaderRightMenuView view, final int currentBgChange) {
        view.setCurrentBgIndex(currentBgChange);
    }

    @BindingAdapter(value = {"reader_background"}, requireAll = true)
    public static void bindBackground(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    @BindingAdapter(value = {"backgroundColorInt"}, requireAll = true)
    public static void bindBackColor(View view, int resId) {
        view.setBackgroundColor(resId);
    }


    @BindingAdapter(value = {"adListener"}, requireAll = true)
    public static void bindListener(AdBannerView adBannerView, final AdBannerView.AdBannerViewListener listener) {
        adBannerView.setListener(listener);
    }


    @BindingAdapter(value = {"isResumeRefreshTimer"}, requireAll = false)
    public static void bindRefreshTimer(AdBannerView adBannerView, final boolean active) {
        adBannerView.setBannerAdActive(active);
    }

    /**
     * Installs the listener as the view's ordinary click listener; nothing else is done to the
     * clicks here.
     */
    @BindingAdapter(value = {"reader_fastClick"}, requireAll = true)
    public static void bindFastClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }


    /**
     * Glide ties the request to the ImageView's lifecycle and decodes the image as a Bitmap before
     * setting it.
     */
    @BindingAdapter("reader_imageUrl")
    public static void bindImageUrl(ImageView imageView, String url) {
        Glide.with(imageView)
                .asBitmap()
                .load(url)
                .into(imageView);
    }

    @BindingAdapter(value = {"reader_layoutHeight"}, requireAll = true)
    public static void bindLayoutHeight(View view, int height) {
        // Requires the view to already have layout params; the existing object is changed and then
        // re-set so a new layout pass happens.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = {"readerPullMarkStatus"}, requireAll = true)
    public static void bindReaderPullMarkStatus(PullMarkView pullMarkView, int status) {
        pullMarkView.setStatus(status);
    }


    @BindingAdapter(value = {"progressBgColor"}, requireAll = true)
    public static void bindProgressBgColor(SeekBar seekBar, int color) {
        // Tints the unfilled track with the given color and sets DST_IN as the view's background
        // tint mode.
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
        seekBar.setBackgroundTintMode(PorterDuff.Mode.DST_IN);
    }

    @BindingAdapter(value = {"readerViewFromType"}, requireAll = true)
    public static void bindReaderViewFromType(ReadView readView, int fromType) {
        readView.setFromType(fromType);
    }


    @BindingAdapter(value = {"bindAdListener"}, requireAll = true)
    public static void bindAdListener(ReaderAdView adView, final ReaderAdView.Listener mListener) {
        adView.setListener(mListener);
    }

    @BindingAdapter(value = {"reader_helper"}, requireAll = false)
    public static void bindHelper(ReadView readView, ReadView.ReadViewHelper helper) {
        readView.setHelper(helper);
    }



    @BindingAdapter(value = {"isSupportAudio"}, requireAll = false)
    public static void bindSupportAudio(ReaderRightMenuView readerRightMenuView, boolean isSupportAudio) {
        readerRightMenuView.setIsSupportAudio(isSupportAudio);
    }

    @BindingAdapter(value = {"readerRightMenuBean"}, requireAll = false)
    public static void bindReaderBookDetailEntity(ReaderRightMenuView readerRightMenuView, BookDetailEntity entity) {
        // Bound before the book detail arrives: nothing to show yet.
        if (entity != null) {
            readerRightMenuView.setEntity(entity);
        }
    }

    
    @BindingAdapter(value = {"readerRightMenuListener"}, requireAll = false)
    public static void bindReaderRightMenuListener(ReaderRightMenuView readerRightMenuView, ReaderRightMenuView.ReaderRightMenuListener listener) {
        readerRightMenuView.setListener(listener);
    }


    @BindingAdapter(value = {"reader_selectedState"}, requireAll = true)
    public static void bindSelectState(View view, boolean isSelected) {
        view.setSelected(isSelected);
    }



    /**
     * Because requireAll is false, a layout that sets only one attribute passes null for the
     * other, which then replaces any adapter or layout manager already on the view.
     */
    @BindingAdapter(value = {"reader_recycleAdapter", "reader_recycleLayoutManager"}, requireAll = false)
    public static void bindRecyclerViewAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }


    @BindingAdapter(value = {"reader_seekBarChangeListener"}, requireAll = true)
    public static void bindSeekBarChangeListener(SeekBar seekBar, SeekBar.OnSeekBarChangeListener seekBarChangeListener) {
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
    }


    @BindingAdapter(value = {"reader_textStyle"}, requireAll = true)
    public static void bindTextStyle(TextView textView, int style) {
        // The style value is a Typeface style constant, for example Typeface.BOLD, applied to the
        // default typeface.
        textView.setTypeface(Typeface.defaultFromStyle(style));
    }


    @BindingAdapter(value = {"reader_translationY"}, requireAll = true)
    public static void bindTranslationY(View view, float translateY) {
        // Sets a static vertical offset in pixels; no animation is involved.
        view.setTranslationY(translateY);
    }

    @BindingAdapter(value = {"isShowDrawBgFl"}, requireAll = false)
    public static void bindDrawBgShown(DrawBgFrameLayout drawBgFrameLayout, boolean show) {
        // The show flag is passed through unchanged, and DrawBgFrameLayout decides what showing
        // means.
        drawBgFrameLayout.setShowDrawBgFl(show);
    }
}
