/*
 * Checks SuperPlayerView playing a 4-second clip with playAction 2. After preparing, the view must
 * stay paused for any amount of time until onResume is called, and then play through to the end.
 * Recorder writes each view callback as a word into events, and the assertions check order and
 * final state.
 */
package com.zennora.reader.jinshu.module_video.superplayer.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerDef;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SuperPlayerViewTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void preloadedCardWaitsForResumeThenPlaysToTheEnd() throws InterruptedException {
        String url = "https://media.example/card.mp4";
        // A 4000 ms duration is what makes getProgress read 4 at the end.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, Collections.emptyMap()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        SuperPlayerView view = new SuperPlayerView(RuntimeEnvironment.getApplication());
        view.setPlayerViewCallback(new Recorder());
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = url;
        // Value 2 is the case under test; the assertions below show the view prepares but waits
        // for resume instead of playing.
        model.playAction = 2;
        view.playWithModel(model);
        // Waits until prepare is reported, for at most 200 rounds of a 5 ms sleep plus a looper
        // idle.
        for (int i = 0; i < 200 && !events.contains("prepare"); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Ten seconds of fake time, longer than the clip, show that nothing starts without resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(SuperPlayerDef.PlayerState.PAUSE, view.getPlayState());
        assertFalse(events.contains("playing"));

        view.onResume();
        // Five seconds cover the whole 4-second clip after resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Playing must directly follow prepare, with no other callback in between.
        assertEquals("playing", events.get(events.indexOf("prepare") + 1));
        assertEquals("end", events.get(events.size() - 1));
        assertEquals(4, view.getProgress());
        assertEquals(SuperPlayerDef.PlayerState.END, view.getPlayState());
    }

    private class Recorder implements SuperPlayerView.OnSuperPlayerViewCallback {
        @Override public void onStartFullScreenPlay() { events.add("fullscreen"); }
        @Override public void onStopFullScreenPlay() { events.add("window"); }
        @Override public void onClickFloatCloseBtn() { }
        @Override public void onClickSmallReturnBtn() { }
        @Override public void onStartFloatWindowPlay() { }
        @Override public void onPlaying() { events.add("playing"); }
        @Override public void onPause() { events.add("pause"); }
        @Override public void onPlayProgress(long current, long duration, long playable) { events.add("progress " + current); }
        @Override public void onPlayPrepare() { events.add("prepare"); }
        @Override public void onPlayLoading() { events.add("loading"); }
        @Override public void onPlayEnd() { events.add("end"); }
        @Override public void onError(int code) { events.add("error " + code); }
    }
}
