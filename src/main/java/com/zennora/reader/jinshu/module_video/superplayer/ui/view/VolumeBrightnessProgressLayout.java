/*
 * An overlay with an icon and a progress bar that appears on show() and hides itself after
 * duration milliseconds (1000 by default). It starts hidden. Callers set the icon and progress,
 * then call show(), and each call restarts the hide timer.
 */
package com.zennora.reader.jinshu.module_video.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zennora.reader.jinshu.module_video.R;

public class VolumeBrightnessProgressLayout extends RelativeLayout {

    public ImageView iconView;
    public ProgressBar progressBar;
    public HideRunnable hideRunnable;
    public int duration = 1000;

    public VolumeBrightnessProgressLayout(Context context) {
        super(context);
        initView(context);
    }

    public VolumeBrightnessProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.superplayer_video_volume_brightness_progress_layout, this);
        iconView = findViewById(R.id.superplayer_iv_center);
        progressBar = findViewById(R.id.superplayer_pb_progress_bar);
        hideRunnable = new HideRunnable();
        setVisibility(GONE);
    }

    /**
     * Removing the pending hide before posting again makes repeated calls extend the overlay: with
     * duration 1000, calls at 0 ms and 600 ms hide it at 1600 ms. This relies on reusing the
     * single hideRunnable instance.
     */
    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, duration);
    }

    /**
     * Only affects later show() calls; a hide that is already posted keeps its original delay.
     */
    public void setDuration(final int duration) {
        this.duration = duration;
    }

    public void setImageResource(final int id) {
        iconView.setImageResource(id);
    }

    public void setProgress(final int progress) {
        progressBar.setProgress(progress);
    }

    public class HideRunnable implements Runnable {

        private HideRunnable() {
        }

        @Override
        public void run() {
            setVisibility(GONE);
        }
    }
}
