/*
 * Data binding adapters that let layout attributes drive a short-video view and its seek bar. The
 * command attributes for pause, resume, release and toggling act only when true, so a false value
 * changes nothing. Seek bar values apply only when non-negative, and a seek position only when
 * positive. Starting and resuming playback also unmute the view and hide the play icon.
 */
package com.zennora.reader.jinshu.module_video.bind;

import android.util.Log;

import androidx.databinding.BindingAdapter;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;
import com.zennora.reader.jinshu.module_video.home.helper.ShortVideoObserver;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoPlayer;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;
import com.zennora.reader.jinshu.module_video.superplayer.ui.view.PointSeekBar;

public class VideoBindingAdapter {
    @BindingAdapter("endIgnoreThumb")
    public static void bindEndIgnoreThumb(PointSeekBar pointSeekBar, boolean ignoreThumb) {
        pointSeekBar.setStartEndIgnoreThumb(ignoreThumb);
    }

    @BindingAdapter("isAutoPlay")
    public static void bindAutoPlay(ShortVideoView videoView, boolean isAutoPlay) {
        videoView.setAutoPlay(isAutoPlay);
        videoView.setPlayIconVisible(Boolean.FALSE);
    }

    @BindingAdapter("changePlayStatus")
    public static void bindChangePlayStatus(ShortVideoView videoView, boolean changePlayStatus) {
        if (changePlayStatus) {
            // Only a true value toggles; this adapter does not check whether the view is playing.
            videoView.togglePlay();
        }
    }

    @BindingAdapter("isLoop")
    public static void bindLoop(ShortVideoView videoView, boolean isLoop) {
        videoView.setLoop(isLoop);
    }

    @BindingAdapter("pauseVideo")
    public static void bindPauseVideo(ShortVideoView videoView, boolean pauseVideo) {
        Log.e("HomePageAudioFragment","VideoBindingAdapter->setPauseVideo-->"+pauseVideo);
        if (pauseVideo) {
            // Pausing shows the play icon, the reverse of the start and resume adapters, which
            // hide it.
            videoView.pausePlay();
            videoView.setPlayIconVisible(Boolean.TRUE);
        }
    }

    @BindingAdapter("pointSeekBarChangeListener")
    public static void bindPointSeekBarChangeListener(PointSeekBar pointSeekBar, PointSeekBar.OnSeekBarChangeListener listener) {
        pointSeekBar.setOnSeekBarChangeListener(listener);
    }

    @BindingAdapter("releaseVideo")
    public static void bindReleaseVideo(ShortVideoView videoView, boolean releaseVideo) {
        if (releaseVideo) {
            // Releases the player first, then calls removeVideoView on the inner view returned by
            // getTXCloudVideoView.
            videoView.release();
            videoView.getTXCloudVideoView().removeVideoView();
        }
    }

    @BindingAdapter("renderMode")
    public static void bindRenderMode(ShortVideoView shortVideoView, int mode) {
        shortVideoView.setRenderMode(mode);
    }

    @BindingAdapter("isResumePlay")
    public static void bindResumePlay(ShortVideoView videoView, boolean resumePlay) {
        Log.e("HomePageAudioFragment","VideoBindingAdapter->isResumePlay-->"+resumePlay);
        if (resumePlay) {
            // Unmutes before resuming, as startVideo does before startPlay.
            videoView.setMute(Boolean.FALSE);
            videoView.resumePlay();
            videoView.setPlayIconVisible(Boolean.FALSE);
        }
    }

    @BindingAdapter("seekMax")
    public static void bindSeekMax(PointSeekBar pointSeekBar, int seekMax) {
        // Negative values are ignored, so -1 can be bound to leave the current max unchanged.
        if (seekMax >=0) {
            pointSeekBar.setMax(seekMax);
        }
    }

    @BindingAdapter("seekProgress")
    public static void bindSeekProgress(PointSeekBar pointSeekBar, int seekProgress) {
        // The same rule applies here: a negative progress leaves the bar where it is, while 0 is
        // applied.
        if (seekProgress >= 0) {
            pointSeekBar.setProgress(seekProgress);
        }
    }

    @BindingAdapter("seekWithPosition")
    public static void bindSeekWithPosition(ShortVideoView shortVideoView, int seekPosition) {
        // Unlike the seek bar adapters, 0 is ignored here too, so only positive positions trigger
        // seekTo.
        if (seekPosition > 0) {
            shortVideoView.seekTo(seekPosition);
        }
    }

    @BindingAdapter("startVideo")
    public static void setStartVideo(ShortVideoView videoView,BaseMediaPlayInfo mediaPlayInfo) {
        Log.e("HomePageAudioFragment","VideoBindingAdapter->startVideo-->"+1);
        // Plays only with non-null info and a non-empty url; otherwise the view is left untouched.
        if (mediaPlayInfo != null && !StringUtils.isEmpty(mediaPlayInfo.url)) {
            Log.e("HomePageAudioFragment","VideoBindingAdapter->startVideo-->"+mediaPlayInfo.url);
            videoView.setMute(Boolean.FALSE);
            videoView.startPlay(mediaPlayInfo);
            videoView.setPlayIconVisible(Boolean.FALSE);
        }
    }

    @BindingAdapter("bindVideoPlayer")
    public static void setVideoPlayer(ShortVideoView videoView,ShortVideoObserver shortVideoObserver) {
        // Installs a new ShortVideoPlayer built on the application instance each time this
        // attribute binds, then sets the observer.
        videoView.setShortVideoPlayer(new ShortVideoPlayer(ReaderApplication.getInstance()));
        videoView.setObserver(shortVideoObserver);
        videoView.setPlayIconVisible(Boolean.FALSE);
    }
}
