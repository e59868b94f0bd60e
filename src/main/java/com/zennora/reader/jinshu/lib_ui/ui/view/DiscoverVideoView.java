/*
 * Hosts a video player inside a RelativeLayout and tracks dragging on a seek bar. The constructors
 * add no content; setupPlayer inflates the player layout, keeps the SuperPlayerView and starts
 * playback from a model holding the URL and cover. ShortVideoObserver progress callbacks forward
 * values to the seek helpers. The seek-bar callbacks use seeking and seekProgress to carry the
 * drag position from start through change to stop. isActivated reports whether setupPlayer has
 * run.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;
import com.zennora.reader.jinshu.module_video.home.helper.ShortVideoObserver;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerModel;
import com.zennora.reader.jinshu.module_video.superplayer.ui.player.SuperPlayerView;
import com.zennora.reader.jinshu.module_video.superplayer.ui.view.PointSeekBar;

public class DiscoverVideoView extends RelativeLayout implements
        ShortVideoObserver,
        PointSeekBar.OnSeekBarChangeListener {

    public SuperPlayerView player;

    /**
     * Holds -1 until the first change during a drag, then the last position seen while dragging.
     */
    public int seekProgress = -1;
    public boolean seeking = false;

    public DiscoverVideoView(Context context) {
        super(context);
    }

    public DiscoverVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onDoubleTap() {

    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayResume() {

    }

    @Override
    public void onProgress(long current, long duration, int curWords, int totalWords) {
        // Math.toIntExact throws ArithmeticException when duration or current lies outside the int
        // range, so both must fit in an int.
        setSeekMax(Math.toIntExact(duration));
        setSeekProgress(Math.toIntExact(current));
    }

    @Override
    public void onFirstFrame() {

    }

    @Override
    public void onError(int pos, String err) {

    }

    @Override
    public void onCompletion() {
        seekTo(0);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSeekComplete() {

    }



    public void setupPlayer(String url,String coverUrl) {
        // Each call inflates and attaches another copy of the layout, so it is meant to run once
        // per view.
        LayoutInflater.from(getContext()).inflate(R.layout.discover_video_h_layout,this);
        player = findViewById(R.id.video_view);
        SuperPlayerModel model = new SuperPlayerModel();

        model.url = url;
        model.coverUrl = coverUrl;
        model.playAction = 1;
        player.playWithModel(model);

        BaseMediaPlayInfo info = new BaseMediaPlayInfo();
        info.url = "https://media.example/1637124900627.mp4";
    }

    @Override
    public boolean isActivated() {
        // Overrides the View activation state: true exactly when setupPlayer has assigned a
        // player.
        return player!=null;
    }

    private void setSeekProgress(int progress) {

    }

    private void setSeekMax(int max) {

    }

    @Override
    public void onStartTrackingTouch(PointSeekBar seekBar) {
        seeking = true;
        // player is dereferenced here, so setupPlayer must have run before the user can drag.
        player.setKeepScreenOn(true);
    }

    @Override
    public void onProgressChanged(PointSeekBar seekBar, int progress, boolean fromUser) {
        // Changes that arrive outside a drag are ignored.
        if (seeking) {
            seekProgress = progress;
            seekTo(progress);
        }
    }

    public final void seekTo(int progress) {
    }

    @Override
    public void onStopTrackingTouch(PointSeekBar seekBar) {
        // The final drag position is passed to seekTo once more before the flag is cleared. If no
        // change arrived during this drag, seekProgress still holds the previous value or -1.
        if (seeking) {
            seekTo(seekProgress);
        }
        seeking = false;
    }



}
