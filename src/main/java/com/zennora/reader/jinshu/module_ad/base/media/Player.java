/*
 * Wraps one MediaPlayer for a video ad and keeps its own status code, so callers may call play,
 * pause, resume and stop in any order without running into MediaPlayer's illegal states.
 * setDataSource followed by buffer or play starts an async prepare. onPrepared then either starts
 * at the saved seek or, if a pause came first, only reports that the video is loaded. While the
 * video plays, a main-thread runnable pushes position and progress to the IPlayerCallback every
 * 500 ms. All events go to the callback when one is set, and destroy releases the MediaPlayer.
 */
package com.zennora.reader.jinshu.module_ad.base.media;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.zennora.reader.jinshu.module_ad.base.listener.IPlayerCallback;

import java.io.File;

/**
 * MediaPlayer behind VideoView. Status: 1 source set, 2 preparing, 3 prepared, 4 playing,
 * 6 paused, 7 completed, 8 stopped or failed, 9 paused because the page went to the background.
 */
public class Player implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnVideoSizeChangedListener {
    private static final int PROGRESS_INTERVAL = 500;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Polls only while status is 4. Once playback pauses, stops or completes, the next run sees
     * another status and stops rescheduling itself, so those paths need no removeCallbacks.
     */
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mStatus == 4 && mCallback != null) {
                mCallback.onPlayed(mMediaPlayer.getCurrentPosition());
                mCallback.onProgressChanged(mMediaPlayer.getCurrentPosition(), mMediaPlayer.getDuration());
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };
    /**
     * The single MediaPlayer for this Player's whole life; the constructor points all of its
     * listeners back at this object.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    private IPlayerCallback mCallback;
    private String mUrl;
    private int mStatus;
    /**
     * Start position in ms saved by seekPlay, so onPrepared can apply it once an async prepare
     * ends.
     */
    private int mSeek;
    /**
     * Sound setting, reapplied as volume 1 or 0 when preparation finishes, because reset clears
     * the player's volume state.
     */
    private boolean mSound = true;

    public Player(IPlayerCallback callback) {
        mCallback = callback;
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
    }

    public void setIPlayerCallback(IPlayerCallback callback) {
        mCallback = callback;
    }

    public int getPlayerStatus() {
        return mStatus;
    }

    /**
     * Wraps the texture in a new Surface on each call.
     */
    public void setSurface(SurfaceTexture surface) {
        mMediaPlayer.setSurface(new Surface(surface));
    }

    /** False for an empty url or a local file that does not exist. */
    public boolean setDataSource(String url) {
        // A url containing "://" is taken as a stream and not checked; anything else must be an
        // existing local path. Status 1 means the source is known but not yet prepared.
        if (TextUtils.isEmpty(url) || (!url.contains("://") && !new File(url).exists())) {
            return false;
        }
        mUrl = url;
        mStatus = 1;
        return true;
    }

    public void buffer() {
        // Skips when no source is set or a prepare is already running, so repeated play calls
        // during preparation start only one prepare.
        if (mUrl == null || mStatus == 2) {
            return;
        }
        try {
            // reset returns the MediaPlayer to idle from any state, which makes setDataSource
            // legal again, for example after a stop or a failure.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mUrl);
            // Status is set before prepareAsync, so a pause that arrives before onPrepared sees 2
            // and turns it into 1.
            mStatus = 2;
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad source or an illegal state becomes status 8 and an onError of type 0.
            fail(e.getMessage());
        }
    }

    public void play(Object sound) {
        // Always starts from 0. Sound is on only if the argument is Boolean.TRUE, so null or any
        // other object mutes.
        seekPlay(0);
        setSound(Boolean.TRUE.equals(sound));
    }

    public void seekPlay(int seek) {
        mSeek = seek;
        // Prepared states seek directly. From 1 or 8 the player prepares again and onPrepared
        // later seeks to mSeek; for example, seekPlay(3000) after a stop buffers again and then
        // starts at 3000 ms. With no source, buffer returns and nothing happens.
        if (mStatus == 3 || mStatus == 4 || mStatus == 6 || mStatus == 7 || mStatus == 9) {
            mMediaPlayer.seekTo(seek);
            start();
        } else {
            buffer();
        }
    }

    public void continuePlay(Object sound) {
        setSound(Boolean.TRUE.equals(sound));
        // Resumes only from a pause (6) or a background pause (9); in any other state only the
        // sound setting changes.
        if (mStatus == 6 || mStatus == 9) {
            start();
            if (mCallback != null) {
                mCallback.onContinued(mMediaPlayer.getCurrentPosition());
            }
        }
    }

    public void pause() {
        if (mStatus == 4) {
            mMediaPlayer.pause();
            if (mCallback != null) {
                mCallback.onPaused(mMediaPlayer.getCurrentPosition());
            }
        }
        // Status after a pause: 2 falls back to 1 so onPrepared will not start playback; 0, 1 and
        // 8 stay as they are. Every other status, 3 and 7 included, becomes 6 so continuePlay can
        // resume it; for example, pausing at 7 gives 6 without calling MediaPlayer.pause.
        mStatus = mStatus == 2 ? 1 : (mStatus <= 1 || mStatus == 8 ? mStatus : 6);
    }

    public void pauseByBackGround() {
        pause();
        // Only a pause that landed on 6 is marked 9, which keeps the two kinds of pause apart;
        // continuePlay resumes both.
        if (mStatus == 6) {
            mStatus = 9;
        }
    }

    public void stop() {
        // MediaPlayer.stop is called only in states where playback was started. Status still
        // becomes 8 and onStopped still fires in every other state, including during a prepare.
        if (mStatus == 4 || mStatus == 6 || mStatus == 9) {
            mMediaPlayer.stop();
        }
        mStatus = 8;
        if (mCallback != null) {
            mCallback.onStopped(0);
        }
    }

    public void destroy() {
        // The progress poll is removed before release, so a queued run cannot reach the released
        // player.
        mHandler.removeCallbacks(mProgress);
        mMediaPlayer.release();
        mStatus = 8;
        if (mCallback != null) {
            mCallback.onDestroyed(0);
        }
    }

    public void setSound(boolean sound) {
        mSound = sound;
        // Muting sets the volume to 0 on both channels rather than stopping the audio track.
        setVolume(sound ? 1f : 0f);
        if (mCallback != null) {
            mCallback.onSoundChanged(sound);
        }
    }

    public void setVolume(float volume) {
        mMediaPlayer.setVolume(volume, volume);
    }

    private void start() {
        // Every start restarts the poll, and removing it first keeps only one copy of mProgress
        // queued.
        mMediaPlayer.start();
        mStatus = 4;
        mHandler.removeCallbacks(mProgress);
        mHandler.post(mProgress);
    }

    private void fail(String msg) {
        mStatus = 8;
        if (mCallback != null) {
            mCallback.onError(String.valueOf(msg), 0);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // A stop or failure during the async prepare takes precedence, and the prepared player is
        // left idle.
        if (mStatus == 8) {
            return;
        }
        // Status 1 here means a pause arrived during preparation, since pause turns 2 into 1. In
        // that case the player only reports loaded and prepared, and waits for a later play.
        boolean wasPaused = mStatus == 1;
        mStatus = 3;
        if (mCallback != null) {
            mCallback.onLoaded();
            mCallback.onPrepared(0, mSeek, mp.getDuration());
        }
        if (!wasPaused) {
            setVolume(mSound ? 1f : 0f);
            // Status is now 3, so seekPlay seeks and starts at once instead of buffering again.
            seekPlay(mSeek);
            if (mCallback != null) {
                mCallback.onStart(mSeek, mp.getDuration());
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mStatus = 7;
        if (mCallback != null) {
            mCallback.onCompletion(mp.getDuration());
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        fail("what:" + what + " extra:" + extra);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mCallback != null) {
            mCallback.onInfo(what, extra);
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mCallback != null) {
            mCallback.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (mCallback != null) {
            mCallback.onVideoSizeChanged(width, height);
        }
    }
}
