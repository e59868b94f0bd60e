/*
 * Tests MediaPlayerTtsSystem on its own, without the page or service. setUp gives the player a
 * data source built from a voice-configured audio bean, the book and chapter info, and a callback
 * that writes prepared, done and error into events. prepare() waits for the engine the player
 * creates after fetching the chapter, and each test fires its init callback and idles the main
 * looper. The tests then check the spoken pieces and the order of the callback events. App is
 * shared with AudioReaderTest.
 */
package com.zennora.reader.jinshu.module_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.MediaPlayerTtsSystem;
import com.zennora.reader.jinshu.module_reader.audioreader.media.OnMediaPlaybackCallback;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.PlayData;
import com.zennora.reader.jinshu.module_reader.audioreader.model.PlayDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = AudioTtsPlayerTest.App.class, shadows = ShadowMMKV.class)
public class AudioTtsPlayerTest {
    /**
     * Starts the backend server and connects the application to it before super.onCreate runs, so
     * everything ReaderApplication sets up at start already finds the backend.
     */
    public static class App extends ReaderApplication {
        @Override
        public void onCreate() {
            BackendServer.connectApp(BackendServer.start());
            super.onCreate();
        }
    }

    /**
     * Holds the callback events in order; a normal run leaves exactly "prepared done", with no
     * error.
     */
    private final StringBuilder events = new StringBuilder();
    /**
     * JUnit makes a new test instance for each test, so each test gets its own player and events.
     */
    private final MediaPlayerTtsSystem player = new MediaPlayerTtsSystem();

    @Before
    public void setUp() {
        AudioResp.DataBean audio = new AudioResp.DataBean();
        audio.setTts_voice("zh-voice");
        audio.setTts_voice_type("female");
        player.setDataSource(PlayDataSource.create(PlayData.create(audio), 0L));
        player.setAudioInfo(new AudioInfo(101, "少年行", 1001, "第一章 下山"));
        player.setPlaybackCallback(new OnMediaPlaybackCallback() {
            @Override public void onPrepared() { events.append("prepared "); }
            @Override public void onBufferingUpdate(int percent) { }
            @Override public void onSeekComplete() { }
            @Override public void onCompletion() { events.append("done"); }
            @Override public void onError(int what, int extra) { events.append("error"); }
            @Override public void onInfo(int what, int extra) { }
            @Override public boolean onListenDuration(int duration) { return false; }
        });
    }

    /** Prepares the player: the chapter is fetched and split on an IO thread, then the engine starts. */
    private TextToSpeech prepare() throws InterruptedException {
        // Records the current engine first, so that an engine left over from an earlier test is
        // not taken as this player's.
        TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();
        player.prepare();
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s, idling and sleeping so the IO thread can finish. On timeout it
        // returns the old engine, possibly null, without asserting.
        while (ShadowTextToSpeech.getLastTextToSpeechInstance() == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ShadowTextToSpeech.getLastTextToSpeechInstance();
    }

    @Test
    public void theChapterIsFetchedAndSpokenPieceByPieceThenReportsItsEnd() throws Exception {
        TextToSpeech tts = prepare();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("第一章 下山", "清晨，少年背起行囊走下山去。"), shadowOf(tts).getSpokenTextList());
        // "done" is reported only after both utterances, the title and then the body, have been
        // spoken.
        assertEquals("prepared done", events.toString());
    }

    @Test
    public void pausedPlayerSpeaksNothingUntilStarted() throws Exception {
        TextToSpeech tts = prepare();
        // The pause comes before the engine is initialized, so a successful init must not start
        // speech on its own.
        player.pause();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(tts).getSpokenTextList().isEmpty());
        assertFalse(player.isTtsPlaying());

        // start() then speaks from the title, and the event log matches an uninterrupted run: no
        // error and no second prepared.
        player.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第一章 下山", shadowOf(tts).getSpokenTextList().get(0));
        assertEquals("prepared done", events.toString());
    }
}
