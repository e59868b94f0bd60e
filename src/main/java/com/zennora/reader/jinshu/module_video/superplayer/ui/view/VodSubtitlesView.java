/*
 * Shows a video's subtitle tracks as a titled list, with a white settings icon in the top-right
 * corner, built on BaseListView and BaseAdapter. When track data arrives, the adapter puts an
 * extra "off" entry with track index -1 at the top of both its own list and the outer dataList, so
 * row positions and dataList indexes stay in step. It then reports that entry as the first
 * selection. Tapping a row makes it current, reports that track and redraws the list, and tapping
 * the icon calls the settings listener. Both listeners are called without null checks, so they
 * must be set before data is loaded or a tap happens.
 */
package com.zennora.reader.jinshu.module_video.superplayer.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tencent.rtmp.TXTrackInfo;
import com.zennora.reader.jinshu.module_video.R;
import com.zennora.reader.jinshu.module_video.superplayer.ui.view.base.BaseAdapter;
import com.zennora.reader.jinshu.module_video.superplayer.ui.view.base.BaseListView;
import com.zennora.reader.jinshu.module_video.superplayer.ui.view.base.BaseViewHolder;

import java.util.List;

public class VodSubtitlesView extends BaseListView<VodSubtitlesView.VodSubtitlesAdapter, TXTrackInfo> {

    public OnClickSubtitlesItemListener onClickSubtitlesItemListener;

    public OnClickSettingListener onClickSettingListener;

    public VodSubtitlesView(Context context) {
        super(context);
    }

    public VodSubtitlesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VodSubtitlesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs from the BaseListView constructor. super.init must come first because it sets
     * this.context and builds the list before the icon is added on top of it.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        ImageView imageView = new ImageView(this.context);
        Drawable drawable = context.getResources().getDrawable(R.mipmap.superplayer_setting);
        ColorStateList colorStateList = ColorStateList.valueOf(Color.WHITE);
        imageView.setImageDrawable(tintDrawable(drawable, colorStateList));
        VodSubtitlesView.this.addView(imageView);
        // Read after addView, because addView without params is what gives the icon its default
        // RelativeLayout params. The margins (70 top, 100 right) and the 50x50 size are in pixels.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        layoutParams.setMargins(0,70, 100, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.height = 50;
        layoutParams.width = 50;
        imageView.setOnClickListener(v->onSettingsButtonClick(v));

    }

    /**
     * Wraps the drawable with DrawableCompat and applies the tint list to the returned drawable,
     * which the caller must display in place of the original. init uses it to turn the settings
     * icon white.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }

    private void onSettingsButtonClick(View view) {
        onClickSettingListener.onSettingsClick();
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.superplayer_subtitle);
    }

    @Override
    public VodSubtitlesAdapter getAdapter() {
        return new VodSubtitlesAdapter();
    }


    public void setOnClickSettingListener(OnClickSettingListener listener) {
        this.onClickSettingListener = listener;
    }

    public void setOnClickSubtitlesItemListener(OnClickSubtitlesItemListener listener) {
        this.onClickSubtitlesItemListener = listener;
    }

    public class VodSubtitlesAdapter extends BaseAdapter<VodSoundTrackItemView, TXTrackInfo> {

        @Override
        public BaseViewHolder createViewHolder() {
            return new VodSubtitlesItemHolder(new VodSubtitlesItemView(context));
        }

        public class VodSubtitlesItemHolder extends BaseViewHolder {
            public VodSubtitlesItemHolder(@NonNull View itemView) {
                super(itemView);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClicked(View view) {
                // The tag is the row position stored by BaseAdapter.onBindViewHolder, so it also
                // indexes dataList. With rows [off, en, fr], tapping row 2 reports the fr track
                // and highlights row 2 after the redraw.
                int position = (Integer) view.getTag();
                setCurrentPosition(position);
                onClickSubtitlesItemListener.onSubtitleSelected(dataList.get(position));
                notifyDataSetChanged();
            }
        }

        @Override
        public void setData(List<TXTrackInfo> data) {
            // super.setData stores this list and requests a full redraw, and the insert below goes
            // into that same list.
            super.setData(data);
            // Prepend an "off" entry so subtitles can be turned off
            if (data!=null && data.size() != 0) {
                TXTrackInfo trackInfo = new TXTrackInfo();
                trackInfo.name = context.getString(R.string.superplayer_off);
                trackInfo.trackIndex = -1;
                // Inserted at index 0 of both lists so adapter rows and the outer dataList keep
                // matching indexes. An empty or null input gets no "off" entry.
                this.data.add(0,trackInfo);
                dataList.add(0,trackInfo);
            }
            // After the insert, index 0 is the "off" entry, so each non-empty load starts with
            // subtitles reported as off. An empty or null list reports nothing.
            if (this.data!=null && this.data.size()>0){
                onClickSubtitlesItemListener.onSubtitleSelected(dataList.get(0));
            }
        }
    }

    public interface OnClickSubtitlesItemListener {
        void onSubtitleSelected(TXTrackInfo item);
    }

    public interface OnClickSettingListener {
        void onSettingsClick();
    }
}
