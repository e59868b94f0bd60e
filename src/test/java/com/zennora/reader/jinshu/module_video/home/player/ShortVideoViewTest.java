/*
 * Plays a URL through ShortVideoView backed by a real ShortVideoPlayer.
 * ShadowMediaMetadataRetriever gives that URL a 15000 ms duration, and every ShortVideoObserver
 * callback is recorded as a word in events. runUntil advances the main looper's clock until an
 * event has been seen often enough, and the assertions then check event order and the view's final
 * state. The cases are full playback, pausing while still preparing, and a URL with no registered
 * metadata.
 */
package com.zennora.reader.jinshu.module_video.home.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;

import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;
import com.zennora.reader.jinshu.module_video.home.helper.ShortVideoObserver;

import org.junit.Before;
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
public class ShortVideoViewTest {
    private static final String URL = "https://media.example/clip.mp4";

    private final List<String> events = new ArrayList<>();
    private ShortVideoView view;

    @Before
    public void setUp() {
        // Registered before the view exists, keyed by the URL with empty headers. Only this URL
        // has metadata, so missing.mp4 has none to read.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(URL, Collections.emptyMap()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        view = new ShortVideoView(RuntimeEnvironment.getApplication());
        view.setShortVideoPlayer(new ShortVideoPlayer(RuntimeEnvironment.getApplication()));
        view.setObserver(new Recorder());
    }

    private void play(String url) {
        BaseMediaPlayInfo info = new BaseMediaPlayInfo();
        info.url = url;
        view.startPlay(info);
    }

    /**
     * Runs at most 200 rounds. Each round sleeps 5 ms of real time for player threads and advances
     * the main looper 500 ms of fake time. When the rounds run out it returns quietly and leaves
     * failure to the assertions.
     */
    private void runUntil(String event, int times) throws InterruptedException {
        for (int i = 0; i < 200 && Collections.frequency(events, event) < times; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void playsUrlReportingProgressThenCompletion() throws InterruptedException {
        play(URL);
        runUntil("completion", 1);

        // The first frame must be reported immediately before playback start.
        assertEquals("firstFrame", events.get(events.indexOf("start") - 1));
        // Progress is reported in whole seconds: the 15000 ms duration shows up as a total of 15.
        assertTrue(events.contains("progress 7/15"));
        assertEquals("progress 15/15", events.get(events.size() - 2));
        assertEquals("completion", events.get(events.size() - 1));
        // Completion at 15/15 leaves the progress bar full.
        assertEquals(100, view.progressBar.getProgress());
        assertFalse(view.isPlaying());
        assertEquals(View.VISIBLE, view.playButton.getVisibility());
    }

    @Test
    public void pauseWhilePreparingKeepsVideoPaused() throws InterruptedException {
        play(URL);
        // Pauses right after startPlay, before preparation has finished.
        view.pausePlay();
        runUntil("pause", 2);
        // Advances 20 seconds, longer than the 15-second clip, to show that playback never starts
        // later on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertEquals(2, Collections.frequency(events, "pause"));
        assertFalse(events.contains("start"));
        assertFalse(view.isPlaying());
    }

    @Test
    public void unreadableUrlReportsError() throws InterruptedException {
        play("https://media.example/missing.mp4");
        // A source that cannot be read is reported with error code -1.
        runUntil("error -1", 1);

        assertTrue(events.contains("error -1"));
        assertFalse(events.contains("start"));
    }

    /**
     * Turns each callback into a fixed word. Progress and error also carry their numbers so the
     * assertions can match exact values.
     */
    private class Recorder implements ShortVideoObserver {
        @Override public void onFirstFrame() { events.add("firstFrame"); }
        @Override public void onPlayPause() { events.add("pause"); }
        @Override public void onError(int errorCode, String errorMsg) { events.add("error " + errorCode); }
        @Override public void onPlayResume() { events.add("resume"); }
        @Override public void onProgress(long progress, long total, int bufferSecond, int playableSecond) {
            events.add("progress " + progress + "/" + total);
        }
        @Override public void onDoubleTap() { events.add("doubleTap"); }
        @Override public void onPlayStart() { events.add("start"); }
        @Override public void onSingleTap() { events.add("singleTap"); }
        @Override public void onCompletion() { events.add("completion"); }
        @Override public void onSeekComplete() { events.add("seekComplete"); }
        @Override public void onLoading() { events.add("loading"); }
    }
}
