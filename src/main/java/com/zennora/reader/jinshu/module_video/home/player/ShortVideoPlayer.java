/*
 * Wraps a Tencent TXVodPlayer for short videos. The constructor sets buffering, caching and render
 * mode. startPlay stops the previous clip and loads the new URL, and onPlayEvent turns SDK event
 * codes into calls on one ShortPlayerObserver. The paused flag links the control methods to event
 * handling: a prepared or loading-end event that arrives while paused is true calls pause() again
 * instead of reporting the event. Callbacks reach an observer only after setObserver, and every
 * observer call is null-checked.
 */
package com.zennora.reader.jinshu.module_video.home.player;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;
import com.zennora.reader.jinshu.module_video.home.helper.ShortPlayerObserver;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerModel;

import java.io.File;

public class ShortVideoPlayer implements ITXVodPlayListener {
    /**
     * Created in the constructor and never reassigned, so every call goes to the same SDK player
     * instance.
     */
    public final TXVodPlayer player;

    public ShortPlayerObserver observer;

    public TXVodPlayConfig playConfig;
    public SuperPlayerModel model;
    /**
     * -1 means unset, and resetProgress restores it. The progress handler uses progressOffset only
     * while pendingOffset is positive.
     */
    public long pendingOffset = -1;
    public long progressOffset = -1;

    /**
     * Same value as the literal case 6001 in onPlayEvent, which is reported as completion.
     */
    public final int resolutionEvent = 6001;
    /**
     * Set true by pause() and stopPlayer(), and false by resume() and startVodPlay(). The prepared
     * and loading-end handlers read it to decide whether to pause again.
     */
    public boolean paused = false;
    public boolean started = false;



    public BaseMediaPlayInfo mediaInfo;

    /**
     * Rounds the SDK's fractional playback time to the nearest whole number, so 12.6 becomes 13.
     * Returns 0 without a player.
     */
    public long getCurrentPosition() {
        return player != null ? Math.round(player.getCurrentPlaybackTime()) : 0L;
    }


    public int getVideoHeight() {
        return player == null ? -1 : player.getHeight();
    }



    /**
     * Returns null for both a missing info object and an empty URL, so the log lines print null
     * rather than an empty string.
     */
    public final String getUrl() {
        if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.url)) {
            return null;
        }

        return mediaInfo.url;
    }

    public int getVideoWidth() {
        return player == null ? -1 : player.getWidth();
    }

    public boolean isLooping() {
        return player != null ? player.isLoop() : false;
    }

    public int renderMode = 0;

    public boolean isPaused() {
        return paused;
    }

    public boolean isPlaying() {
        return player != null ? player.isPlaying() : false;
    }

    public final void notifyError(int errorCode, String message) {
        if (observer != null) observer.onError(errorCode, message);
    }

    /**
     * Sets paused and notifies onPause even when there is no player. The flag is what later
     * prepared and loading-end events check.
     */
    public void pause() {
        if (player == null) {
            LogUtils.d("ShortVideoPlayer", "NULL pause = " + getUrl());
        } else {
            LogUtils.d("ShortVideoPlayer", "pause = " + getUrl());
            player.pause();
        }

        paused = true;

        if (observer != null) observer.onPause();
    }


    /**
     * Null or empty URLs return without changing any state. Otherwise the start time is reset to
     * 0, this listener is registered again, the token is cleared, and paused is cleared before
     * playback starts, so the next prepared event is not turned into a pause.
     */
    public final void startVodPlay(String url) {
        if (url == null || "".equals(url)) {
            return;
        }

        if (player != null) {
            player.setStartTime(0);
            player.setVodListener(this);
            player.setToken(null);
            LogUtils.d("ShortVideoPlayer", "真实播放地址： " + url + "     " + getUrl());
            paused = false;
            started = true;
            player.startVodPlay(url);
        }

    }

    /**
     * onLoading is always sent first. An empty URL then reports error 20001 and stops. Otherwise
     * playback starts and an all-zero progress is sent, which ShortVideoView's handler ignores
     * because it needs positive values.
     */
    public final void loadModel(SuperPlayerModel model) {
        this.model = model;
        if (observer != null) observer.onLoading();
        String url = model.url;

        if (TextUtils.isEmpty(url)) {
            notifyError(20001, "播放视频失败，播放链接为空");
            return;
        }

        startVodPlay(url);

        if (observer != null) observer.onProgress(0, 0,0,0);
    }

    // 重置进度
    public void resetProgress() {
        pendingOffset = -1;
        progressOffset = -1;
    }

    /**
     * Clears paused and reports the current URL to the observer, even when there is no player.
     */
    public void resume() {
        if (player == null) {
            LogUtils.d("ShortVideoPlayer", "NULL resume = " + getUrl());
        } else {
            LogUtils.d("ShortVideoPlayer", "resume = " + getUrl());
            player.resume();
        }

        paused = false;
        if (observer != null) {
            observer.onResume(getUrl());
        }
    }

    /**
     * The same number goes to player.seek and to observer.onSeek.
     */
    public void seek(int second) {
        if (player != null) player.seek(second);
        if (observer != null) observer.onSeek(second);
    }


    public void setAutoPlay(boolean isAutoPlay) {
        if (player != null) player.setAutoPlay(isAutoPlay);
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        switch (event) {
            default:
                break;

            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                if (observer != null) observer.onPlayStart(getUrl());
                break;

            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:  // 渲染首个视频数据包(IDR)
                if (observer != null) observer.onFirstFrame();
                break;

            // A pause requested before preparation finished is applied again here, which also
            // sends onPause a second time. Otherwise onSeekComplete is sent, and ShortVideoView
            // uses it to reset its progress bar.
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                if (paused) {
                    pause();
                } else {
                    LogUtils.d("ShortVideoPlayer", "bitrateIndex = " + this.player.getBitrateIndex());
                    if (observer != null) observer.onSeekComplete();
                }
                break;

            // Same pause check as the prepared case. onLoadingEnd is reported only when playback
            // is not paused.
            case TXLiveConstants.PLAY_EVT_VOD_LOADING_END:
                if (paused) {
                    pause();
                } else {
                    if (observer != null) observer.onLoadingEnd();
                }
                break;

            // The literal 6001 and the SDK's play-end event both count as completion.
            case 6001:
            case TXLiveConstants.PLAY_EVT_PLAY_END:    // 视频播放结束

                if (observer != null) observer.onCompletion();
                break;

            // Each of these codes is reported as onError(-1, ""), so the observer cannot tell
            // which one occurred.
            case -2306:
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
            case 2101:
            case -2304:
            case TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND:
                if (observer != null) observer.onError(-1, "");
                break;

            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                if (observer != null) observer.onLoading(); // 显示 loading
                break;

            // Progress and duration are in seconds, and the _MS keys give the same values in
            // milliseconds. Example: progress 7 and duration 30 send onProgress(7, 30, ...). With
            // pendingOffset positive, progressOffset 5 and progress 12, the call becomes
            // onProgress(7, 15, ...), because the total is fixed at 15.
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                int progress = param.getInt("EVT_PLAY_PROGRESS");  // 单位：s
                int duration = param.getInt("EVT_PLAY_DURATION");  // 单位：s
                int progressMs = param.getInt("EVT_PLAY_PROGRESS_MS");  //当前视频在进度条上的时间
                int durationMs = param.getInt("EVT_PLAY_DURATION_MS");  // 视频总时长
                // Returning here skips the observer until the SDK reports a nonzero duration.
                if (duration == 0) return;  // 未获取到时长，稍候获取
                if (observer != null) {
                    if (pendingOffset > 0 && progress > 0) {
                        observer.onProgress(progress - progressOffset, 15, progressMs, durationMs);
                    } else {
                        observer.onProgress(progress, duration,progressMs, durationMs);
                    }
                }
                break;


        }
    }

    /**
     * Network status reports are ignored.
     */
    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    public void setLoop(boolean isLoop) {
        if (player != null) player.setLoop(isLoop);
    }

    public void setMute(boolean isMute) {
        if (player != null) player.setMute(isMute);
    }

    public void setObserver(ShortPlayerObserver observer) {
        this.observer = observer;
    }

    public void setPlayerView(TXCloudVideoView video) {
        // No null check here: it relies on the final player created in the constructor.
        player.setPlayerView(video);
    }

    /**
     * The field is updated only when a player exists, so it always matches what was last applied.
     */
    public void setRenderMode(int renderMode) {
        if (player == null) return;
        this.renderMode = renderMode;
        player.setRenderMode(renderMode);
    }

    /**
     * Field initializers run before this body, so renderMode is still 0 when it is applied at the
     * end. The config must be built before setConfig is called.
     */
    public ShortVideoPlayer(Context context) {
        player = new TXVodPlayer(context);
        player.setVodListener(this);
        playConfig = new TXVodPlayConfig();
        // 设置进度回调间隔
        playConfig.setProgressInterval(500);
        // 开启流畅切换模式
        playConfig.setSmoothSwitchBitrate(true);
        // 设置预播放的缓冲上限
        playConfig.setMaxPreloadSize(2);
        // 设置API层面的缓存上限
        playConfig.setMaxBufferSize(5);
        // 设置缓存文件数量，当缓存文件数量超出此阈值后，会清除最旧的缓存文件
        playConfig.setMaxCacheItems(1);
        // 设置偏好分辨率
        playConfig.setPreferredResolution(2);

        // 设置全局缓存目录及缓存上限
        File externalFilesDir = context.getApplicationContext().getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable. In that case the
        // global cache folder and size limit are left unchanged.
        if (externalFilesDir != null) {
            TXPlayerGlobalSetting.setCacheFolderPath(externalFilesDir.getPath()
                    + "/wsVideocache");
            TXPlayerGlobalSetting.setMaxCacheSize(500);
        }

        player.setConfig(playConfig);

        player.setRenderMode(renderMode);
    }

    /**
     * mediaInfo is stored before loadModel so that getUrl and the logs show the new URL. Progress
     * offsets are reset, and stopPlay(true) clears the previous clip's last frame before the new
     * URL starts.
     */
    public void startPlay(BaseMediaPlayInfo mediaPlayInfo) {
        if (mediaPlayInfo == null) return;

        mediaInfo = mediaPlayInfo;
        resetProgress();

        SuperPlayerModel smallVideoModel = new SuperPlayerModel();

        smallVideoModel.url = mediaPlayInfo.url;
        player.stopPlay(true);
        loadModel(smallVideoModel);

        LogUtils.d("ShortVideoPlayer", "startPlay = " + getUrl());
    }

    public final void stopPlayer() {
        if (player == null) {
            LogUtils.d("ShortVideoPlayer", "NULL stop = " + getUrl());
        } else {
            LogUtils.d("ShortVideoPlayer", "stop = " + getUrl());
            player.stopPlay(true); // true 代表清除最后一帧画面
        }

        // Leaves the player paused, so a prepared or loading-end event that arrives after a stop
        // calls pause() instead of being reported.
        paused = true;

        if (observer != null) {
            observer.onStop();
        }
    }

    /**
     * Same as stopPlayer().
     */
    public void stop() {
        stopPlayer();
    }
}
