/*
 * Drives the system text-to-speech player under Robolectric. Each test sets a play info and calls
 * prepare. It lets the main looper run until the shadowed engine exists, then fires that engine's
 * init callback by hand. Finally it checks the spoken pieces and the callback trail. The callback
 * appends words to one shared events buffer, so an expected string such as "prepared done" is the
 * exact order of calls. The last test checks the content splitter directly, without the player.
 */
package com.zennora.reader.jinshu.module_tts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;

import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_tts.bean.TtsContentItem;
import com.zennora.reader.jinshu.module_tts.bean.TtsPlayInfo;
import com.zennora.reader.jinshu.module_tts.media.OnTtsMediaPlaybackCallback;
import com.zennora.reader.jinshu.module_tts.media.TtsMediaPlayerSystem;
import com.zennora.reader.jinshu.module_tts.utils.TtsContentHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TtsMediaPlayerSystemTest {
    /**
     * Shared by the callback and the asserts; JUnit builds a new test instance per test, so each
     * test starts with an empty buffer.
     */
    private final StringBuilder events = new StringBuilder();
    private final TtsMediaPlayerSystem player = new TtsMediaPlayerSystem();

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        player.playbackCallback = new OnTtsMediaPlaybackCallback() {
            @Override public void onPrepared() { events.append("prepared "); }
            @Override public void onCompletion() { events.append("done"); }
            @Override public void onBufferingUpdate(int percent) { }
            @Override public void onError(int errorType, int statusCode) { events.append("error"); }
        };
        // Index -1 is the default used by most tests; the restart test swaps in index 0 for the
        // same chapter and text.
        player.playInfo = new TtsPlayInfo("c1", "第一句话。\n第二句话。", -1);
    }

    /** Runs the main looper until the content (split on an IO thread) has started an engine. */
    private TextToSpeech startEngine(int initStatus) {
        player.prepare();
        // Splitting runs off the main thread, so one idle is not enough. The loop keeps idling the
        // main looper for up to five seconds until an engine instance appears.
        long end = SystemClock.uptimeMillis() + 5000;
        while (ShadowTextToSpeech.getLastTextToSpeechInstance() == null && SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine never initialises itself, so the test calls onInit with the chosen
        // status. The idle after it lets the player's posted work run before anything is read.
        shadowOf(tts).getOnInitListener().onInit(initStatus);
        shadowOf(Looper.getMainLooper()).idle();
        return tts;
    }

    @Test
    public void speaksEveryPieceInTurnThenReportsDone() {
        TextToSpeech tts = startEngine(TextToSpeech.SUCCESS);
        // The expected second piece starts with two newlines although the input has only one
        // between the sentences.
        assertEquals(Arrays.asList("第一句话。", "\n\n第二句话。"), shadowOf(tts).getSpokenTextList());
        assertEquals("prepared done", events.toString());
    }

    @Test
    public void theSameTextPreparedAgainWithAnIndexStartsAtThatItem() {
        startEngine(TextToSpeech.SUCCESS);
        player.playInfo = new TtsPlayInfo("c1", "第一句话。\n第二句话。", 0);
        // Preparing again creates another engine, and getLastTextToSpeechInstance returns that
        // newer one. The spoken list checked is therefore only from this second run.
        TextToSpeech tts = startEngine(TextToSpeech.SUCCESS);
        assertEquals(Arrays.asList("第一句话。", "\n\n第二句话。"), shadowOf(tts).getSpokenTextList());
    }

    @Test
    public void aChapterEndingInAnIndentedBlankLineStillReportsDone() {
        // The text ends with a line holding just two ideographic spaces. Completion must still be
        // reported after the last real sentence.
        player.playInfo = new TtsPlayInfo("c2", "第一句话。\n第二句话。\n\u3000\u3000", -1);
        startEngine(TextToSpeech.SUCCESS);
        assertEquals("prepared done", events.toString());
    }

    @Test
    public void engineThatFailsToStartIsReportedAsError() {
        startEngine(TextToSpeech.ERROR);
        assertEquals("error", events.toString());
    }

    @Test
    public void longParagraphSplitsAfterSentenceEndKeepingClosingQuote() {
        List<TtsContentItem> items = TtsContentHelper.buildContentMap("c", "他说：“今天天气真好，我们一起出去走走吧。”然后就出门了，一直走到天黑才回来。").getTtsContents();
        assertEquals(2, items.size());
        assertEquals("他说：“今天天气真好，我们一起出去走走吧。”", items.get(0).getContent());
        // The second piece starts one past the first's end index, so end indexes are inclusive and
        // no character falls between the two pieces.
        assertEquals(items.get(0).getEndIndex() + 1, items.get(1).getStartIndex());
    }
}
