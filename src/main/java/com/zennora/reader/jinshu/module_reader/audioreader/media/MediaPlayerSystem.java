/*
 * Plays a URL through Android's MediaPlayer and acts as the listener for all of its events,
 * forwarding each event to the playback callback through the main-thread helper. prepare builds a
 * new MediaPlayer, passes the URL and headers through reflection and prepares asynchronously.
 * onPrepared then marks the player ready, stops TTS speech and starts playback itself. Two tallies
 * run alongside playback: listened time, advanced by each getDuration poll and passed to
 * onListenDuration until that returns true, and a play-duration and start-time pair in
 * AudioReportGlobalData that ReaderStat reports on pause, completion, error and each 20-second
 * window.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.zennora.reader.jinshu.lib_common.utils.AudioReportGlobalData;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_tts.core.TtsSpeechEngine;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Method;
import java.util.Map;

public class MediaPlayerSystem extends BaseAudioMediaPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener {

    /**
     * Set only by onPrepared and cleared by prepare and release. Until it is true, position,
     * duration, pause and start return 0 or do nothing, because those MediaPlayer calls are valid
     * only after preparation.
     */
    public boolean prepared = false;

    /**
     * A new MediaPlayer is created on every prepare. release frees it but leaves the reference in
     * place.
     */
    public MediaPlayer mediaPlayer;

    /**
     * The time up to which listenedMillis has been counted. It is moved to now whenever playback
     * is not running, so paused time adds nothing.
     */
    public long lastTickTime = System.currentTimeMillis();

    /**
     * Listened time summed across getDuration polls. It is reset by prepare, onPrepared,
     * onCompletion, onError and release.
     */
    public long listenedMillis = 0;

    /**
     * While true, listened time still accumulates but is no longer passed to onListenDuration. It
     * becomes true for free audio or once the callback returns true.
     */
    public boolean freeAudio = false;

    public boolean isMediaPlaying() {
        LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem isPlaying ! ");
        // Returns false when there is no player, and also when MediaPlayer throws, for example
        // after release, instead of passing the error on.
        if (mediaPlayer == null) {
            return false;
        }
        boolean isPlaying = false;
        try {
            isPlaying = mediaPlayer.isPlaying();
            LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem seekTo: " + isPlaying);
        } catch (Throwable e) {
        }
        return isPlaying;
    }

    @Override
    public long getCurrentPosition() {
        LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem getCurrentPosition ! ");
        if (mediaPlayer == null || !prepared) {
            return 0;
        }
        // Any exception from MediaPlayer is swallowed, and the method then returns 0.
        int position = 0;
        try {
            position = mediaPlayer.getCurrentPosition();
            LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem getCurrentPosition: " + position);
        } catch (Throwable e) {
        }
        return position;
    }

    /**
     * Besides returning the duration, each call is the tick for the listened-time tally and for
     * the 20-second stats report. Between polls, only pause, start and onPrepared move the tick.
     */
    @Override
    public long getDuration() {
        if (mediaPlayer == null || !prepared) {
            return 0;
        }

        int duration = 0;
        try {
            // Free status is looked up on each poll until it is found and then cached in
            // freeAudio. A getIsFreeAudio value of 1 from AudioApi.getAudioInfo marks the track as
            // free.
            if (!freeAudio) {
                AudioInfo audioInfo = AudioApi.getAudioInfo();
                if (audioInfo != null && audioInfo.getIsFreeAudio() == 1) {
                    freeAudio = true;
                }
            }
            // While not playing, the tick is moved to now, so the gap added below is zero.
            // Example: a poll at 10.0 s with the tick at 9.0 s adds 1000 ms during playback, but
            // nothing while paused.
            if (!isMediaPlaying()) {
                lastTickTime = System.currentTimeMillis();
            }
            if (!freeAudio) {
                listenedMillis += System.currentTimeMillis() - lastTickTime;
                lastTickTime = System.currentTimeMillis();
                // Truncated to whole seconds; for example, 2500 ms is reported as 2.
                int listenedSeconds = (int) (listenedMillis / 1000);
                LogUtils.d("ttsSpeechOakXkx", "TTS LISTEN DURATION: " + listenedSeconds);
                OnMediaPlaybackCallback callback = getPlaybackCallback();
                if (callback != null) {
                    // 回调返回 true 后不再上报收听时长
                    freeAudio = callback.onListenDuration(listenedSeconds);
                }
            } else {
                listenedMillis += System.currentTimeMillis() - lastTickTime;
                lastTickTime = System.currentTimeMillis();
            }

            LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem getDuration ! ");
            if (mediaPlayer == null) {
                return 0;
            }
            // Reporting window: once more than 20 s have passed since startTime, the stored play
            // duration is reported and a new window opens. If no window is open (startTime 0 or
            // less) and audio is playing, one starts now. Example: a startTime 25 s ago triggers
            // reportPlaybackStats, which moves startTime to now.
            final long startTime = AudioReportGlobalData.getInstance().getStartTime();
            if (startTime > 0 && System.currentTimeMillis() - startTime > 20 * 1000) {
                reportPlaybackStats();
            } else if (isMediaPlaying() && startTime <= 0) {
                AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
            }
            duration = mediaPlayer.getDuration();
            LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem getDuration: " + duration);
        } catch (Throwable e) {
        }
        return duration;
    }

    /**
     * Raises the stored play duration to the current position if the position is further, reports
     * it when it exceeds 500 ms, then opens a new window with the duration cleared. Example:
     * position 12000 against a stored 8000 stores and reports 12000.
     */
    public final void reportPlaybackStats() {
        if (getCurrentPosition() > AudioReportGlobalData.getInstance().getPlayDuration()) {
            AudioReportGlobalData.getInstance().setPlayDuration(getCurrentPosition());
        }

        if (AudioReportGlobalData.getInstance().getPlayDuration() > 500) {
            ReaderStat.reportAudioDuration();
        }
        AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
        AudioReportGlobalData.getInstance().setPlayDuration(0);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem onBufferingUpdate: " + percent);
        // Runs the callback through ThreadUtil.subscribeOnMainThread rather than on the
        // MediaPlayer event thread, as every event handler below does.
        ThreadUtil.subscribeOnMainThread(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                OnMediaPlaybackCallback callback = getPlaybackCallback();
                if (callback != null) {
                    callback.onBufferingUpdate(percent);
                }
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem onCompletion ! ");
        // Completion ends the track, so the listened tally and the free flag start over for the
        // next track.
        listenedMillis = 0;
        freeAudio = false;
        try {
            // Records the whole track length as played, but reports it only when it is longer than
            // 2000 ms.
            long durationTmp = mp.getDuration();
            AudioReportGlobalData.getInstance().setPlayDuration(durationTmp);
            if (durationTmp > 2000) {
                ReaderStat.reportAudioDuration();
            }
        } catch (Throwable e) {
        }
        // A startTime of 0 closes the reporting window, so getDuration opens a new one only once
        // audio is playing again.
        AudioReportGlobalData.getInstance().setStartTime(0);
        AudioReportGlobalData.getInstance().setPlayDuration(0);
        ThreadUtil.subscribeOnMainThread(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                OnMediaPlaybackCallback callback = getPlaybackCallback();
                if (callback != null) {
                    callback.onCompletion();
                }
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem onError :" + what + " " + extra);
        AudioApi.getAudioInfo();
        listenedMillis = 0;
        freeAudio = false;
        try {
            // mp can be null or already released when prepare fails early. The exception then
            // lands in the catch, and no report is made.
            long durationTmp = mp.getDuration();
            AudioReportGlobalData.getInstance().setPlayDuration(durationTmp);
            if (durationTmp > 500) {
                ReaderStat.reportAudioDuration();
            }
        } catch (Throwable e) {
        }
        AudioReportGlobalData.getInstance().setStartTime(0);
        AudioReportGlobalData.getInstance().setPlayDuration(0);
        ThreadUtil.subscribeOnMainThread(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                OnMediaPlaybackCallback callback = getPlaybackCallback();
                if (callback != null) {
                    callback.onError(what, extra);
                }
            }
        });
        // Returning true tells MediaPlayer the error was handled, so it does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
        LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem onInfo: " + what + " " + extra);
        ThreadUtil.subscribeOnMainThread(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                OnMediaPlaybackCallback callback = getPlaybackCallback();
                if (callback != null) {
                    callback.onInfo(what, extra);
                }
            }
        });
        // Returning false leaves the event unhandled as far as MediaPlayer is concerned; it is
        // only forwarded.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Opens a fresh reporting window and listened-time tally from the moment the player is
        // ready.
        prepared = true;
        AudioReportGlobalData.getInstance().setPlayDuration(0);
        LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem onPrepared !");
        AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
        lastTickTime = System.currentTimeMillis();
        listenedMillis = 0;
        freeAudio = false;
        // Stops any TTS speech before this audio begins. Playback starts here without a separate
        // start call.
        TtsSpeechEngine.getInstance().stopSpeaking(null);
        mp.start();
        ThreadUtil.subscribeOnMainThread(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                OnMediaPlaybackCallback callback = getPlaybackCallback();
                if (callback != null) {
                    callback.onPrepared();
                }
            }
        });
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem onSeekComplete !");
        ThreadUtil.subscribeOnMainThread(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                OnMediaPlaybackCallback callback = getPlaybackCallback();
                if (callback != null) {
                    callback.onSeekComplete();
                }
            }
        });
    }

    @Override
    public void pause() {
        if (mediaPlayer == null || !prepared) {
            return;
        }
        // Records how far playback got and reports it if over 500 ms, then closes the window
        // (startTime 0) so no further window report occurs while paused.
        if (getCurrentPosition() > AudioReportGlobalData.getInstance().getPlayDuration()) {
            AudioReportGlobalData.getInstance().setPlayDuration(getCurrentPosition());
        }
        lastTickTime = System.currentTimeMillis();
        if (AudioReportGlobalData.getInstance().getPlayDuration() > 500) {
            ReaderStat.reportAudioDuration();
        }
        AudioReportGlobalData.getInstance().setStartTime(0);
        AudioReportGlobalData.getInstance().setPlayDuration(0);

        LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem pause ! ");
        try {
            mediaPlayer.pause();
            LogUtils.d("MediaPlayerSystem", "pause");
        } catch (Throwable e) {
        }
    }

    @Override
    public void prepare() {
        // Clears the previous track's state. startTime is set now, and onPrepared sets it again
        // once the player is ready.
        prepared = false;
        listenedMillis = 0;
        freeAudio = false;
        AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
        LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem prepare ! ");
        try {
            // Any failure, including a missing data source, is caught below and reported through
            // the error callback.
            if (getDataSource() == null) {
                throw new IllegalArgumentException("mCurrentPlayDataSource is null !");
            }
            // MediaManager.prepare queues a release of the previous player before this runs.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(getDataSource().isLooping());
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            // The two-argument setDataSource(String, Map) is found by reflection, so the headers
            // from getHeadMap are sent with the URL.
            Method setDataSource = MediaPlayer.class.getDeclaredMethod("setDataSource", new Class[]{String.class, Map.class});
            Object[] newObjects = new Object[]{getDataSource().getCurrentUrl(), getDataSource().getHeadMap()};

            LogUtils.d("MediaPlayerSystem", "url = " + getDataSource().getCurrentUrl());

            setDataSource.invoke(mediaPlayer, newObjects);
            // Asynchronous: the result arrives later in onPrepared or onError.
            mediaPlayer.prepareAsync();
            LogUtils.d("MediaPlayerSystem", "prepare");
        } catch (Exception e) {
            LogUtils.d("MediaPlayerSystem", "prepare failed: " + e);
            // Routes the failure through onError, so the callback learns of it the same way it
            // learns of a player error. mediaPlayer may still be null here if the data source was
            // missing.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void release() {
        // Resets both tallies and closes the window without reporting anything, unlike pause.
        prepared = false;
        AudioReportGlobalData.getInstance().setPlayDuration(0);
        LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem release ! ");
        listenedMillis = 0;
        AudioReportGlobalData.getInstance().setStartTime(0);
        freeAudio = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            LogUtils.d("MediaPlayerSystem", "release() : ");
        }
    }

    @Override
    public void seekTo(long position) {
        if (mediaPlayer == null) {
            return;
        }
        LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem seekTo: " + position);
        try {
            mediaPlayer.seekTo((int) position);
            LogUtils.d("MediaPlayerSystem", "seekTo() : " + position);
            // The recorded play duration only grows. Example: with 30000 stored, seekTo(45000)
            // stores 45000, while seekTo(10000) leaves 30000.
            if (AudioReportGlobalData.getInstance().getPlayDuration() < position) {
                AudioReportGlobalData.getInstance().setPlayDuration(position);
            }
        } catch (Throwable e) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setSpeed(float speed) {
        LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem setSpeed: " + speed);
        if (mediaPlayer == null) return;

        // Reads the current params and changes only the speed, keeping the other settings. Before
        // the first prepare this returns early, and failures are swallowed.
        try {
            PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
            playbackParams.setSpeed(speed);
            mediaPlayer.setPlaybackParams(playbackParams);
            LogUtils.d("MediaPlayerSystem", "setSpeed() : " + speed);
        } catch (Throwable e) {

        }
    }

    @Override
    public void start() {
        if (mediaPlayer == null || !prepared) {
            return;
        }
        // Sets the recorded duration to the current position and opens a new 20 s window from now.
        lastTickTime = System.currentTimeMillis();
        AudioReportGlobalData.getInstance().setPlayDuration(getCurrentPosition());
        AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
        LogUtils.d("ttsSpeechOakXkx", "MediaPlayerSystem start ! ");
        try {
            // TTS speech is stopped before resuming, as in onPrepared.
            TtsSpeechEngine.getInstance().stopSpeaking(null);
            mediaPlayer.start();
            LogUtils.d("MediaPlayerSystem", "start");
        } catch (Throwable e) {
        }
    }

}
