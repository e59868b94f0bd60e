/*
 * Stacks the video surface, the cover and the control layer in one frame, and drives a single
 * TXVodPlayer while acting as its listener. playWithModel resets and then starts as the model
 * asks. onPlayEvent moves playState from LOADING to PAUSE or PLAYING and on to END, and forwards
 * each step to the callback, while taps, onPause and onResume drive it from the user side. release
 * stops playback, drops the callback and destroys the video surface.
 */
package com.zennora.reader.jinshu.module_video.superplayer.ui.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerDef;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerModel;

/**
 * Video view with a cover and a small control layer (title, play button) over one TXVodPlayer.
 * A model's playAction decides the start: 0 plays at once, 1 waits for a tap on the cover, 2
 * prepares paused (onPlayPrepare) until onResume. A tap toggles play/pause unless the screen is
 * locked.
 */
public class SuperPlayerView extends FrameLayout implements ITXVodPlayListener {
    public final TXCloudVideoView videoView;
    public final ImageView coverView;
    public final WindowPlayer windowPlayer;
    private final TXVodPlayer player;
    private SuperPlayerModel model;
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerDef.PlayerState playState = SuperPlayerDef.PlayerState.END;
    private SuperPlayerDef.PlayerMode playMode = SuperPlayerDef.PlayerMode.WINDOW;
    /**
     * begun turns true at the SDK's first begin event; until then onResume does not mark the view
     * playing and leaves that to the event.
     */
    private boolean begun, loop, lockScreen, needToPause, autoFullScreen;
    /**
     * Copied from progress events as the SDK reports them; resetPlayer zeroes them.
     */
    private long progress, duration;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new TXCloudVideoView(context);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        windowPlayer = new WindowPlayer(context);
        // The add order sets the stacking: controls over cover over video.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(windowPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new TXVodPlayer(context);
        player.setPlayerView(videoView);
        player.setVodListener(this);
        // Taps anywhere on the view go to onTap.
        setOnClickListener(v -> onTap());
    }

    public void playWithModel(SuperPlayerModel model) {
        resetPlayer();
        this.model = model;
        windowPlayer.titleView.setText(model.title);
        if (!TextUtils.isEmpty(model.coverUrl)) Glide.with(coverView).load(model.coverUrl).into(coverView);
        // Action 1 loads nothing yet; playState stays END from the reset, so the first tap calls
        // start(true).
        if (model.playAction == 1) {
            windowPlayer.playButton.setVisibility(VISIBLE);
        } else {
            // Action 0 starts with autoplay; 2 and any other value prepare without playing.
            start(model.playAction == 0);
        }
    }

    private void start(boolean autoPlay) {
        windowPlayer.playButton.setVisibility(GONE);
        player.setAutoPlay(autoPlay);
        player.setLoop(loop);
        // A non-zero return means the start was refused; it is reported as file-not-found and
        // playState stays END.
        if (player.startVodPlay(model.url) != 0) {
            if (callback != null) callback.onError(TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND);
            return;
        }
        playState = SuperPlayerDef.PlayerState.LOADING;
        if (callback != null) callback.onPlayLoading();
    }

    private void onTap() {
        // A locked screen or a missing model ignores taps; during LOADING no branch below matches
        // either.
        if (lockScreen || model == null) return;
        if (playState == SuperPlayerDef.PlayerState.PLAYING) {
            onPause();
        } else if (playState == SuperPlayerDef.PlayerState.PAUSE) {
            onResume();
        } else if (playState == SuperPlayerDef.PlayerState.END) {
            // END covers a finished, failed or never-started video, which is started again from
            // the model's url.
            start(true);
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                // Without autoplay the player is idle once prepared, so PAUSE is set here, which
                // is the state onResume needs to start it.
                if (!player.isPlaying()) playState = SuperPlayerDef.PlayerState.PAUSE;
                // Fullscreen is chosen only for landscape video, wider than it is tall.
                if (autoFullScreen && player.getWidth() > player.getHeight()) {
                    switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
                }
                if (callback != null) callback.onPlayPrepare();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                begun = true;
                onPlaying();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                // The bundle's int values are widened to long for the callback.
                progress = param.getInt("EVT_PLAY_PROGRESS");
                duration = param.getInt("EVT_PLAY_DURATION");
                // The playable duration goes straight to the callback and is not kept.
                if (callback != null) callback.onPlayProgress(progress, duration, param.getInt("EVT_PLAYABLE_DURATION"));
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                // While looping, the state stays PLAYING and the button stays hidden, though the
                // callback still hears of each end.
                if (!loop) {
                    playState = SuperPlayerDef.PlayerState.END;
                    windowPlayer.playButton.setVisibility(VISIBLE);
                }
                if (callback != null) callback.onPlayEnd();
                break;
            default:
                // Negative codes are SDK errors and end playback; unknown positive events are
                // ignored.
                if (event < 0) {
                    playState = SuperPlayerDef.PlayerState.END;
                    if (callback != null) callback.onError(event);
                }
                break;
        }
    }

    private void onPlaying() {
        playState = SuperPlayerDef.PlayerState.PLAYING;
        coverView.setVisibility(GONE);
        windowPlayer.playButton.setVisibility(GONE);
        if (callback != null) callback.onPlaying();
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }

    public void onPause() {
        // The player is paused in any state, yet the state, the button and the callback change
        // only when it was PLAYING.
        player.pause();
        if (playState != SuperPlayerDef.PlayerState.PLAYING) return;
        playState = SuperPlayerDef.PlayerState.PAUSE;
        windowPlayer.playButton.setVisibility(VISIBLE);
        if (callback != null) callback.onPause();
    }

    public void onResume() {
        if (playState != SuperPlayerDef.PlayerState.PAUSE) return;
        player.resume();
        if (begun) onPlaying();
    }

    public void resetPlayer() {
        // Stops any earlier video before a new one starts or before release.
        player.stopPlay(true);
        playState = SuperPlayerDef.PlayerState.END;
        begun = false;
        progress = duration = 0;
        // The cover returns over the video until the next begin event hides it.
        coverView.setVisibility(VISIBLE);
        windowPlayer.playButton.setVisibility(GONE);
    }

    public void release() {
        resetPlayer();
        // With the callback gone, later SDK events update the state but reach no caller.
        callback = null;
        videoView.onDestroy();
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        // Repeating the current mode does nothing; a new mode is stored even with no callback to
        // tell.
        if (mode == playMode) return;
        playMode = mode;
        if (callback == null) return;
        if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            callback.onStartFullScreenPlay();
        } else {
            callback.onStopFullScreenPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without needToPause, playback goes on after the view leaves the window.
        if (needToPause) onPause();
        super.onDetachedFromWindow();
    }

    public SuperPlayerDef.PlayerState getPlayState() {
        return playState;
    }

    public long getProgress() {
        return progress;
    }

    public long getDuration() {
        return duration;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        // Kept in the field as well, so start() applies it again for the next video.
        player.setLoop(loop);
    }

    public void setLockScreen(boolean lockScreen) {
        this.lockScreen = lockScreen;
    }

    public void setNeedToPause(boolean needToPause) {
        this.needToPause = needToPause;
    }

    public void setAutoFullScreen(boolean autoFullScreen) {
        this.autoFullScreen = autoFullScreen;
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    /** The control layer: the title at the top and a play button in the centre. */
    public static class WindowPlayer extends FrameLayout {
        public final TextView titleView;
        public final ImageView playButton;

        public WindowPlayer(Context context) {
            super(context);
            titleView = new TextView(context);
            titleView.setTextColor(Color.WHITE);
            playButton = new ImageView(context);
            playButton.setImageResource(android.R.drawable.ic_media_play);
            playButton.setVisibility(GONE);
            addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        public void setControlsVisible(boolean visible) {
            // Hides the title and the play button together.
            setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onPlaying();

        void onPause();

        void onPlayProgress(long current, long duration, long playable);

        void onPlayPrepare();

        void onPlayLoading();

        void onPlayEnd();

        void onError(int code);
    }
}
