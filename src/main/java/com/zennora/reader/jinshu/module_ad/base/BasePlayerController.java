/*
 * Builds, in code, a full-size overlay: a center-cropped cover image fills it, and a small
 * translucent "了解更多" label is pinned to the bottom end corner. As a PlayerController it reacts to
 * playback events: start, continue and played hide the cover, while completion, stop and error
 * show it again, so the still image covers the video area whenever the video is not running. The
 * cover comes either from a given frame bitmap or from a URL loaded through ImageLoaderHelper.
 */
package com.zennora.reader.jinshu.module_ad.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_ad.base.image.ImageLoaderHelper;
import com.zennora.reader.jinshu.module_ad.base.listener.PlayerController;
import com.zennora.reader.jinshu.module_ad.base.media.VideoView;

/**
 * The view laid over an ad video: a cover shown while the video is not playing, and a
 * "learn more" button.
 */
public class BasePlayerController extends FrameLayout implements PlayerController {
    private final ImageView mCover;
    private final TextView mMore;

    public BasePlayerController(Context context) {
        super(context);
        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is added first so the label, added later, draws above it.
        addView(mCover, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mMore = new TextView(context);
        mMore.setText("了解更多");
        mMore.setTextColor(Color.WHITE);
        // ARGB black at alpha 0x66, about 40% opaque, so the video shows through behind the text.
        mMore.setBackgroundColor(0x66000000);
        // One value drives the label's vertical padding, double it drives the horizontal padding,
        // and it is also the end and bottom margin; e.g. if dpToPx gives 12, the padding is
        // 24/12/24/12 and the margin 12.
        int padding = ScreenUtils.dpToPx(6);
        mMore.setPadding(padding * 2, padding, padding * 2, padding);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.setMargins(0, 0, padding, padding);
        addView(mMore, params);
        // Gives itself match-parent params so it fills whatever parent it is added to.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static BasePlayerController getController(Context context) {
        return new BasePlayerController(context);
    }

    public void setClickMoreListener(OnClickListener listener) {
        mMore.setOnClickListener(listener);
    }

    @Override
    public void setVideoView(VideoView videoView) {
        // The cover and button need nothing from the video view.
    }

    @Override
    public void setCover(int type, String url, Bitmap frame) {
        // A ready frame wins; otherwise the URL is loaded, and an empty URL leaves the current
        // image. The type argument is not read.
        if (frame != null) {
            mCover.setImageBitmap(frame);
        } else {
            ImageLoaderHelper.get().loadImage(url, mCover);
        }
    }

    @Override
    public void setCoverSize(int width, int height) {
        // Reuses the params set by addView in the constructor, so they are not null here; the
        // given size replaces MATCH_PARENT.
        ViewGroup.LayoutParams params = mCover.getLayoutParams();
        params.width = width;
        params.height = height;
        mCover.setLayoutParams(params);
    }

    @Override
    public void onStart(int position, int duration) {
        mCover.setVisibility(GONE);
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    /**
     * Playback is over, so the cover comes back over the video area; onPaused leaves it hidden.
     */
    @Override
    public void onCompletion(int position) {
        mCover.setVisibility(VISIBLE);
    }

    @Override
    public void onContinued(int position) {
        mCover.setVisibility(GONE);
    }

    @Override
    public void onError(String msg, int type) {
        mCover.setVisibility(VISIBLE);
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onPaused(int position) {
    }

    @Override
    public void onPlayed(int progress) {
        mCover.setVisibility(GONE);
    }

    @Override
    public void onPrepared(int type) {
    }

    @Override
    public void onProgressChanged(int progress, int duration) {
    }

    @Override
    public void onSoundChanged(boolean sound) {
    }

    @Override
    public void onStopped(int position) {
        mCover.setVisibility(VISIBLE);
    }
}
