/*
 * A FrameLayout that shows a TXCloudVideoView, a play button and a progress bar, and connects a
 * ShortVideoPlayer to a ShortVideoObserver. The player is not created here. setShortVideoPlayer
 * attaches it to the video view and installs an inner ShortPlayerObserver that updates the bar and
 * play icon and passes events on. Taps on the video surface go through a GestureDetector, while
 * clicks on the play button toggle playback. release stops and detaches the player and destroys
 * the video view, after which the null-checked player methods do nothing until a new player is
 * set.
 */
package com.zennora.reader.jinshu.module_video.home.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zennora.reader.jinshu.module_video.R;
import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;
import com.zennora.reader.jinshu.module_video.home.helper.ShortPlayerObserver;
import com.zennora.reader.jinshu.module_video.home.helper.ShortVideoObserver;

public class ShortVideoView extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * 视频播放控件，外部可以通过addView方式添加到指定的位置中
     */
    public TXCloudVideoView videoView;

    public ShortVideoObserver observer;
    public AppCompatImageView playButton;
    /**
     * Null until setShortVideoPlayer runs and again after release. Most methods check it first.
     */
    public ShortVideoPlayer player;

    public GestureDetector gestureDetector;

    public ProgressBar progressBar;

    /**
     * Progress value last applied to the bar, so a repeated value does not call setProgress again.
     * release resets it to 0.
     */
    public long lastProgress = 0L;

    public ShortVideoView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ShortVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShortVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setObserver(ShortVideoObserver observer) {
        this.observer = observer;
    }

    /**
     * Decides from the SDK's isPlaying rather than the paused flag. It has no null check of its
     * own, and onClick guards it.
     */
    public void togglePlay() {
        if (!player.isPlaying()) {

            resumePlay();
            setPlayIconVisible(false);
        } else {

            pausePlay();
            setPlayIconVisible(true);
        }
    }

    /**
     * 获取当前播放位置
     */
    public Long getCurrentPlayPosition() {
        return player == null ? 0L : player.getCurrentPosition();
    }

    public ShortVideoPlayer getShortVideoPlayer() {
        return player;
    }

    /**
     * 这个TXCLoudView可以添加到其他的父控件中
     *
     * @return TXCloudView 返回视频播放控制器，可以继续做调整
     */
    public TXCloudVideoView getTXCloudVideoView() {
        if (videoView == null) {
            return null;
        }
        return videoView;
    }

    /**
     * Replaces any observer already on the player. Each callback reads this view's observer when
     * it fires, so setObserver may be called before or after this.
     */
    public final void bindPlayerObserver() {

        player.setObserver(new ShortPlayerObserver() {
            @Override
            public void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                if (observer != null) {
                    observer.onError(code, errorMsg);
                }
            }

            @Override
            public void onFirstFrame() {
                super.onFirstFrame();
                // A new clip's first frame starts the bar again from 0.
                progressBar.setProgress(0);
                if (observer != null) {
                    observer.onFirstFrame();
                }
            }

            @Override
            public void onPlayStart(String moduleName) {
                super.onPlayStart(moduleName);
                if (observer != null) {
                    observer.onPlayStart();
                }
            }

            @Override
            public void onCompletion() {
                super.onCompletion();
                if (observer != null) {
                    observer.onCompletion();
                }
                // After completion the play icon is shown unless the player loops.
                setPlayIconVisible(!player.isLooping());
            }

            @Override
            public void onLoading() {
                super.onLoading();
                if (observer != null) {
                    observer.onLoading();
                }
            }


            @Override
            public void onPause() {
                super.onPause();
                if (observer != null) {
                    observer.onPlayPause();
                }
            }

            @Override
            public void onProgress(long progress, long total, int positionMs,int durationMs) {
                super.onProgress(progress, total,positionMs,durationMs);
                // Zero progress or total is skipped. Example: 7 of 30 gives 7*100/30 = 23 with
                // integer division. Values above 100 are ignored, such as 20 of a fixed total of
                // 15, which gives 133.
                if (progress > 0 && total > 0) {
                    if (lastProgress != progress) {
                        lastProgress = progress;
                        int newProgress = (int) (progress * 100 / total);
                        if (newProgress <= 100) {
                            progressBar.setProgress(newProgress);
                        }
                    }
                    // Forwarded on every positive report, even when the bar was not updated.
                    if (observer != null) {
                        observer.onProgress(progress, total,positionMs, durationMs);
                    }
                }
            }

            @Override
            public void onResume(String url) {
                super.onResume(url);
                if (observer != null) {
                    observer.onPlayResume();
                }
            }

            @Override
            public void onSeekComplete() {
                super.onSeekComplete();
                // The player sends this on the prepared event, so the bar resets when a clip
                // becomes ready.
                progressBar.setProgress(0);
                if (observer != null) {
                    observer.onSeekComplete();
                }
            }
        });
    }

    /**
     * The layout is inflated without attaching and then added here. A null context returns early
     * and leaves every view field null.
     */
    public final void initView(Context context) {
        if (context == null) {
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.video_short_video_view, this, false);
        videoView = view.findViewById(R.id.videoView);
        playButton = view.findViewById(R.id.iv_player);
        progressBar = view.findViewById(R.id.progress_view);
        // Both views get this click listener, but onClick acts only on the play button. Taps on
        // the video surface are handled by the gesture detector.
        videoView.setOnClickListener(this);
        playButton.setOnClickListener(this);

        addView(view);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                //单击
                if (observer != null) {
                    observer.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                //双击
                if (observer != null) {
                    observer.onDoubleTap();
                }
                return true;
            }
        });
        // Long press is disabled so the detector reports only single and double taps.
        gestureDetector.setIsLongpressEnabled(false);
        videoView.setOnTouchListener(this);
    }

    public Boolean isPlaying() {
        return player == null ? false : player.isPlaying();
    }

    public void pausePlay() {
        // Skips a second pause so onPlayPause is not sent twice.
        if (player != null && !player.isPaused()) {
            player.pause();
        }
    }

    /**
     * Order matters here. stop() still sends onStop through the bound observer before it is
     * detached, and resetProgress must run while player is non-null, because nulling the player
     * first would make it do nothing.
     */
    public void release() {
        lastProgress = 0L;
        if (player != null) {
            player.setMute(true);
            player.stop();
            player.setObserver(null);
            resetProgress();
            player = null;
        }
        clearObserver();
        if (videoView != null) {
            // Destroys the video view's rendering surface. Later playback needs a new view.
            videoView.onDestroy();
        }
    }

    public final void clearObserver() {
        this.observer = null;
    }

    public void resetProgress() {
        if (player != null) {
            player.resetProgress();
        }
    }

    public void resumePlay() {
        if (player != null) {
            player.resume();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_player) {//播放按钮变化
            if (player == null) {
                return;
            }
            //switch按钮
            togglePlay();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the detector's result, which is true only for gestures it consumed.
        return gestureDetector.onTouchEvent(event);
    }


    public void seekTo(int position) {
        if (player != null) {
            player.seek(position);
        }
    }

    /**
     * The bar is cleared before the new clip starts, so the old clip's progress is not shown.
     */
    public void startPlay(BaseMediaPlayInfo mediaPlayInfo) {
        if (mediaPlayInfo == null || player == null) return;
        progressBar.setProgress(0);
        player.startPlay(mediaPlayInfo);
    }

    public void setPlayIconVisible(Boolean visible) {
        if (playButton != null) {
            playButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setAutoPlay(Boolean autoPlay) {
        if (player != null) {
            player.setAutoPlay(autoPlay);
        }
    }

    public void setLoop(Boolean loop) {
        if (player != null) {
            player.setLoop(loop);
        }
    }

    public void setMute(Boolean mute) {
        if (player != null) {
            player.setMute(mute);
        }
    }

    /**
     * The value is passed to the SDK unchanged as a render mode.
     */
    public void setRenderMode(int shortVideoCorner) {
        if (player != null) {
            player.setRenderMode(shortVideoCorner);//填充模式
        }
    }

    /**
     * Requires a non-null player and a video view, which means initView ran with a context. The
     * player is bound to this view's surface and observer here.
     */
    public void setShortVideoPlayer(ShortVideoPlayer shortVideoPlayer) {
        player = shortVideoPlayer;
        player.setPlayerView(videoView);
        bindPlayerObserver();
    }

    public void setVideoProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }
}
