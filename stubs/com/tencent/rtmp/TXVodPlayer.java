// Stand-in for the Tencent player SDK (LiteAV), which is not served: a VOD player that decodes
// nothing. startVodPlay reads the media's duration and size (MediaMetadataRetriever, off the main
// thread), then runs a play clock on the main thread and reports PREPARED, first frame, BEGIN,
// PROGRESS every progress interval and END (or an error) to the listener, as the SDK does: each event
// is posted to the main thread, so it arrives after the call that caused it has returned (none after
// stopPlay or a new startVodPlay).
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private TXCloudVideoView playerView;
    private int generation;
    private boolean autoPlay = true, wantPlay, loop, mute, prepared, begun, playing;
    private int renderMode, width, height;
    private float startTimeSec;
    private String token;
    private long durationMs, positionMs, lastTick;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /**
     * Only the progress interval of this config is read here. Preload, buffer, cache, bitrate
     * switching and resolution settings change nothing, where the SDK uses them for loading.
     */
    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    /**
     * Mute, render mode and token are only stored here and nothing reads them. The SDK applies
     * them to the audio, the picture's scaling and encrypted streams.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setStartTime(float seconds) {
        startTimeSec = seconds;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int startVodPlay(String url) {
        if (TextUtils.isEmpty(url)) return -1;
        stopPlay(false);
        final int gen = generation;
        wantPlay = autoPlay;
        positionMs = (long) (startTimeSec * 1000);
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            long duration = -1;
            int w = 0, h = 0;
            try {
                retriever.setDataSource(url, new HashMap<>());
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (d != null) duration = Long.parseLong(d);
                w = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                h = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                retriever.release();
            } catch (Exception e) {
                duration = -1;
            }
            final long found = duration;
            final int fw = w, fh = h;
            handler.post(() -> {
                if (gen == generation) onLoaded(found, fw, fh);
            });
        }, "TXVodPlayer-probe").start();
        return 0;
    }

    private static int parse(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    private void onLoaded(long duration, int w, int h) {
        // Any failure to read the media, whether network or file, ends in PLAY_ERR_FILE_NOT_FOUND
        // here. The SDK reports a dropped connection with PLAY_ERR_NET_DISCONNECT instead.
        if (duration <= 0) {
            fire(TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND, null);
            return;
        }
        durationMs = duration;
        width = w;
        height = h;
        positionMs = Math.min(positionMs, durationMs);
        prepared = true;
        fire(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, null);
        if (wantPlay) resume();
    }

    public void pause() {
        wantPlay = false;
        if (!playing) return;
        advance();
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        wantPlay = true;
        if (!prepared || playing) return;
        if (positionMs >= durationMs) positionMs = 0;
        playing = true;
        lastTick = SystemClock.uptimeMillis();
        if (!begun) {
            begun = true;
            fire(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, null);
            fire(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, null);
        }
        handler.postDelayed(tick, config.progressIntervalMs);
    }

    public void seek(int seconds) {
        seek((float) seconds);
    }

    public void seek(float seconds) {
        if (!prepared) return;
        advance();
        positionMs = Math.max(0, Math.min(durationMs, (long) (seconds * 1000)));
    }

    public int stopPlay(boolean clearLastFrame) {
        generation++;
        handler.removeCallbacks(tick);
        prepared = begun = playing = false;
        durationMs = positionMs = 0;
        if (clearLastFrame && playerView != null) playerView.invalidate();
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getCurrentPlaybackTime() {
        advance();
        return positionMs / 1000f;
    }

    public float getDuration() {
        return durationMs / 1000f;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrateIndex() {
        return 0; // one stream per url
    }

    private void advance() {
        if (!playing) return;
        long now = SystemClock.uptimeMillis();
        positionMs = Math.min(durationMs, positionMs + now - lastTick);
        lastTick = now;
    }

    private void tick() {
        advance();
        Bundle param = new Bundle();
        param.putInt("EVT_PLAY_PROGRESS", (int) (positionMs / 1000));
        param.putInt("EVT_PLAY_DURATION", (int) (durationMs / 1000));
        param.putInt("EVT_PLAY_PROGRESS_MS", (int) positionMs);
        param.putInt("EVT_PLAY_DURATION_MS", (int) durationMs);
        param.putInt("EVT_PLAYABLE_DURATION", (int) (durationMs / 1000)); // nothing to buffer
        fire(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
        if (!playing) return;
        if (positionMs >= durationMs) {
            boolean again = loop;
            if (again) positionMs = 0; else playing = false;
            fire(TXLiveConstants.PLAY_EVT_PLAY_END, null);
            if (!again || !playing) return;
        }
        handler.postDelayed(tick, config.progressIntervalMs);
    }

    private void fire(int event, Bundle param) {
        final int gen = generation;
        handler.post(() -> {
            if (gen == generation && listener != null) listener.onPlayEvent(this, event, param == null ? new Bundle() : param);
        });
    }
}
