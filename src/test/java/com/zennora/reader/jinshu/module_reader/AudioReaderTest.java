/*
 * Drives the audio reader page end to end under Robolectric. Each test opens AudioReaderActivity
 * for a book and chapter, and the player creates a new TextToSpeech engine for each chapter it
 * plays. The helpers fire each engine's init callback and idle the main looper so that the queued
 * speech actually runs. setUp creates AudioService and registers it as the target of bindService,
 * and tearDown stops playback, destroys the service and clears stored MMKV values so no state
 * reaches the next test. Results are read from ShadowTextToSpeech, AudioApi, the shelf's
 * read-status JSON and the backend's record lists.
 */
package com.zennora.reader.jinshu.module_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.zennora.reader.AppStart;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.dialog.AudioBookChapterListDialog;
import com.zennora.reader.jinshu.module_reader.audioreader.dialog.AudioBookSpeedDialog;
import com.zennora.reader.jinshu.module_reader.audioreader.model.CountDownModel;
import com.zennora.reader.jinshu.module_reader.audioreader.service.AudioService;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderActivityAudioReaderBindingImpl;
import com.zennora.reader.jinshu.module_reader.ui.AudioReaderActivity;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;
import com.zennora.reader.jinshu.module_tts.core.TtsSpeechEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AudioTtsPlayerTest.App.class, shadows = ShadowMMKV.class)
public class AudioReaderTest {
    /**
     * The created service; its binder answers every bindService for AudioService, and it is
     * destroyed after each test.
     */
    private ServiceController<AudioService> service;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(AudioService.class).create();
        Intent intent = new Intent(app, AudioService.class);
        // Makes binding to an AudioService intent connect to this already created instance and its
        // own binder, so the activity and AudioApi talk to the service the test controls.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, AudioService.class), service.get().onBind(intent));
    }

    @After
    public void tearDown() {
        AudioApi.stopService();
        service.destroy();
        // Clears the values the MMKV shadow stored, such as progress and settings, so one test's
        // saved state cannot change another's.
        ShadowMMKV.reset();
    }

    /**
     * Polls done for up to 10 s, idling the main looper and sleeping 10 ms between checks so
     * background threads such as chapter fetches can progress. The final assertion evaluates done
     * once more, so the test fails only if it is still false after the deadline.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits for the next speech engine the player starts, lets it come up and speak. */
    private static TextToSpeech nextEngine(TextToSpeech before) throws InterruptedException {
        // Compares by identity, so a new instance means the player has moved on; with before null,
        // the first engine created is enough.
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != before);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The test delivers the init result itself; after SUCCESS the player queues its speech,
        // and idling the looper runs it.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        return tts;
    }

    /**
     * Like nextEngine, but the speech goes on (no utterance ends) while the page is used. An engine the
     * player replaces before it speaks is passed over for the one that replaces it.
     */
    private static TextToSpeech speakingEngine(TextToSpeech before) throws InterruptedException {
        // Loops until an engine other than before has spoken something, or 10 s pass, without
        // asserting at the deadline. Each pass adopts and initializes the newest engine if it
        // changed. runOneTask advances the looper one task at a time, so an engine replaced before
        // speaking is dropped for its successor.
        TextToSpeech tts = before;
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && (tts == before || shadowOf(tts).getSpokenTextList().isEmpty()); ) {
            TextToSpeech last = ShadowTextToSpeech.getLastTextToSpeechInstance();
            if (last != tts) shadowOf(tts = last).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Wraps the player's listener so start events pass through while done and error are
        // swallowed; the player never sees an utterance end and stays on this chapter.
        UtteranceProgressListener engine = shadowOf(tts).getUtteranceProgressListener();
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override public void onStart(String id) { engine.onStart(id); }
            @Override public void onDone(String id) { }
            @Override public void onError(String id) { }
        });
        return tts;
    }

    private static ReaderActivityAudioReaderBindingImpl open(int bookId, int chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioReaderActivity.class)
                .putExtra("book_id", bookId).putExtra("chapter_id", chapterId);
        // setup() runs the activity through create, start and resume, so the page is fully bound
        // before the test touches it.
        View root = Robolectric.buildActivity(AudioReaderActivity.class, intent).setup().get().findViewById(android.R.id.content);
        // The data-bound layout is the first child of android.R.id.content, and its binding is
        // looked up from that view.
        return DataBindingUtil.getBinding(((android.view.ViewGroup) root).getChildAt(0));
    }

    @Test
    public void openingABookSpeaksItsChapterThenGoesOnToTheNext() throws Exception {
        ReaderActivityAudioReaderBindingImpl page = open(101, 1001);
        // Each chapter is checked on its own engine, because the player creates a fresh engine
        // once the previous chapter's utterances complete.
        TextToSpeech first = nextEngine(null);
        assertEquals(Arrays.asList("第一章 下山", "清晨，少年背起行囊走下山去。"), shadowOf(first).getSpokenTextList());

        TextToSpeech second = nextEngine(first);
        assertEquals(Arrays.asList("第二章 渡口", "渡口的船夫看了他一眼。"), shadowOf(second).getSpokenTextList());
        TextToSpeech third = nextEngine(second);
        assertEquals(Arrays.asList("第三章 风雪", "北地的风雪来得很早。"), shadowOf(third).getSpokenTextList());
        // Two more engines, for chapters four and five of book 101, whose text is not checked
        // here.
        nextEngine(nextEngine(third));
        // the book's last chapter: playback ends there
        waitFor(() -> AudioApi.getPlayState() == 6);
        // Polled, because the shelf's read status is read from a background query until it reports
        // sequence 5.
        waitFor(() -> shelfStatus(101).contains("\"ting_chapter_seq_id\":5")); // the last chapter heard is kept
        assertEquals("第五章 入城", page.descText.getText().toString());
        assertEquals("山河长歌", page.bookNameText.getText().toString());
    }

    @Test
    public void thePlayButtonPausesAndResumesTheSpeech() throws Exception {
        // Chapter id 1003 is the third chapter, which matches the title and line asserted below.
        ReaderActivityAudioReaderBindingImpl page = open(101, 1003);
        TextToSpeech tts = speakingEngine(null);
        waitFor(AudioApi::isPlaying);
        assertEquals(Arrays.asList("第三章 风雪", "北地的风雪来得很早。"), shadowOf(tts).getSpokenTextList());
        waitFor(() -> page.playTimeLayout.getVisibility() == View.GONE); // speech has no duration: no times, no seeking
        assertFalse(page.seekBar.isEnabled());

        // Pausing must stop the engine itself, not only change the play state.
        page.startPauseIcon.performClick();
        waitFor(AudioApi::isPaused);
        assertTrue(shadowOf(tts).isStopped());
        waitFor(() -> shelfStatus(101).contains("\"ting_chapter_seq_id\":3")); // the shelf shows the chapter listened to by its number

        // Resuming speaks the chapter again from its title, so the engine's list ends up holding
        // both utterances twice.
        page.startPauseIcon.performClick();
        waitFor(AudioApi::isPlaying);
        assertEquals(Arrays.asList("第三章 风雪", "北地的风雪来得很早。", "第三章 风雪", "北地的风雪来得很早。"),
                shadowOf(tts).getSpokenTextList());
    }

    /** The read status the shelf reads for a book (ReaderApi.queryUsersJson), off the main thread as the shelf reads it. */
    private static String shelfStatus(int bookId) {
        // Runs the query on a fresh single-thread executor and blocks on get(), so it stays off
        // the main thread. Any failure, including one thrown inside the query, becomes an
        // AssertionError that fails the test.
        try {
            return Executors.newSingleThreadExecutor().submit(() -> ReaderApiUtil.getReadStatusJson(Arrays.asList(bookId))).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void broughtBackByTheReadersListenCardThePageSpeaksTheChapterAskedFor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioReaderActivity.class).putExtra("book_id", 101).putExtra("chapter_id", 1001);
        ActivityController<AudioReaderActivity> page = Robolectric.buildActivity(AudioReaderActivity.class, intent).setup();
        // The first engine is never initialized here, so chapter 1001 is not spoken before the new
        // intent arrives.
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // singleTask: the page already open gets the reader's intent for the chapter it now shows
        page.newIntent(new Intent(RuntimeEnvironment.getApplication(), AudioReaderActivity.class).putExtra("book_id", 101).putExtra("audio_chapter_id", 1003));
        // Both conditions are required: a new engine and AudioApi reporting chapter 1003, so the
        // switch has gone through the player.
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != first && AudioApi.getAudioInfo().getChapterId() == 1003);
        TextToSpeech next = speakingEngine(first);
        waitFor(() -> shadowOf(next).getSpokenTextList().equals(Arrays.asList("第三章 风雪", "北地的风雪来得很早。")));
    }

    @Test
    public void theSleepTimerSetToThisChapterStopsAtItsEnd() throws Exception {
        ReaderActivityAudioReaderBindingImpl page = open(101, 1001);
        AudioApi.setCountDownModel(new CountDownModel(1, 1, 0));
        // The timer label changes as soon as the model is set, before any speech starts.
        assertEquals("听完本章", page.timingContentText.getText().toString());
        TextToSpeech first = nextEngine(null);
        waitFor(() -> AudioApi.getPlayState() == 6);
        // Runs the remaining main-thread work so the timer reset and label update finish before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1001, AudioApi.getAudioInfo().getChapterId());
        // The same engine is still the latest one, which proves no engine was created for a
        // following chapter.
        assertSame(first, ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertNull(AudioApi.getCountDownModel());
        assertEquals("定时", page.timingContentText.getText().toString());
    }

    @Test
    public void theRecommendListShowsOtherBooksAndARowOpensItsBook() throws Exception {
        ReaderActivityAudioReaderBindingImpl page = open(101, 1001);
        waitFor(() -> page.recommendLayout.getVisibility() == View.VISIBLE);
        RecyclerView list = page.recommendRecyclerView;
        // Rows get view holders only after a measure and layout pass; an exact 1080 by 1500 size
        // leaves room for them, so findViewHolderForAdapterPosition does not return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        // Exactly one book is listed, book 102, and the opened book 101 is not among the
        // recommendations.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("城南旧梦", ((TextView) row.findViewById(R.id.tv_item_book_name)).getText().toString());
        row.performClick();
        // peek waits without consuming the intent; getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent reader = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(102, reader.getIntExtra("book_id", 0));
    }

    @Test
    public void aChapterPickedInTheChapterListIsPlayed() throws Exception {
        // Opening at 1005, the last chapter, means playback ends after a single engine, so the
        // chapter list is used from a stopped player.
        ReaderActivityAudioReaderBindingImpl page = open(101, 1005);
        TextToSpeech last = nextEngine(null);
        waitFor(() -> AudioApi.getPlayState() == 6);

        page.chapterNameLayout.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AudioBookChapterListDialog);
        AudioBookChapterListDialog dialog = (AudioBookChapterListDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.chapterRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        assertEquals(5, list.getAdapter().getItemCount());
        // Position 3 is the fourth of the five rows, so the fourth chapter should play next.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();

        TextToSpeech second = nextEngine(last);
        assertEquals(Arrays.asList("第四章 夜宿", "他在破庙里生了一堆火。"), shadowOf(second).getSpokenTextList());
        // After chapter four, the player goes on to chapter five by itself and then ends again.
        nextEngine(second);
        waitFor(() -> AudioApi.getPlayState() == 6);
    }

    /**
     * 下一章 and 上一章 while a chapter is spoken, speech taking its time and each engine coming up as on a phone: the
     * chapter switched to is spoken to its last sentence and the next chapter follows.
     */
    @Test
    @Config(shadows = AppStart.Speech.class)
    public void nextAndPreviousSpeakTheChapterToItsEndThenGoOn() throws Exception {
        // up holds the engine most recently initialized. The phone supplier initializes any newer
        // engine as soon as it appears and always returns true, so it can be chained with &&
        // inside waitFor on every poll.
        TextToSpeech[] up = {null};
        BooleanSupplier phone = () -> {
            TextToSpeech last = ShadowTextToSpeech.getLastTextToSpeechInstance();
            if (last != up[0]) shadowOf(up[0] = last).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            return true;
        };
        ReaderActivityAudioReaderBindingImpl page = open(101, 1001);
        waitFor(() -> phone.getAsBoolean() && AudioApi.isPlaying());
        page.nextIcon.performClick();
        waitFor(() -> phone.getAsBoolean() && AudioApi.getAudioInfo().getChapterId() == 1003 && AudioApi.isPlaying());
        page.previousIcon.performClick();
        // previousIcon goes back to 1002; the following wait expects the player to finish that
        // chapter and move on to 1003 by itself.
        waitFor(() -> phone.getAsBoolean() && AudioApi.getAudioInfo().getChapterId() == 1002);
        waitFor(() -> phone.getAsBoolean() && AudioApi.getAudioInfo().getChapterId() == 1003 && AudioApi.isPlaying());
        // The last engine initialized must have spoken all of chapter three, title and body.
        assertEquals(Arrays.asList("第三章 风雪", "北地的风雪来得很早。"), shadowOf(up[0]).getSpokenTextList());
    }

    @Test
    public void addToShelfShelvesTheBookAndNextAndSpeedGoOnSpeaking() throws Exception {
        // Removes any earlier collect record for book 101, so the page starts with the add label
        // and the click has to create a new record.
        BackendServer.records("collects").removeIf(r -> r.get("subject_id").getAsInt() == 101);
        ReaderActivityAudioReaderBindingImpl page = open(101, 1001);
        TextToSpeech first = speakingEngine(null);
        waitFor(AudioApi::isPlaying);
        assertEquals("加入书架", page.addBookshelfText.getText().toString());
        page.addBookshelfLayout.performClick();
        waitFor(() -> "已在书架".equals(page.addBookshelfText.getText().toString()));
        // The backend's collects list must now hold a record for book 101, not just show a changed
        // label.
        assertTrue(BackendServer.records("collects").stream().anyMatch(r -> r.get("subject_id").getAsInt() == 101));

        page.nextIcon.performClick();
        // speakingEngine keeps chapter two's speech going, so its engine is still current while
        // the speed is changed.
        TextToSpeech second = speakingEngine(first);
        waitFor(() -> shadowOf(second).getSpokenTextList().contains("第二章 渡口"));
        waitFor(AudioApi::isPlaying);

        page.speedLayout.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AudioBookSpeedDialog);
        RecyclerView speeds = ((AudioBookSpeedDialog) ShadowDialog.getLatestDialog()).speedRecyclerView;
        speeds.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        speeds.layout(0, 0, 1080, 1500);
        speeds.findViewHolderForAdapterPosition(3).itemView.performClick(); // 1.5x
        assertEquals("1.5倍速", page.speedText.getText().toString());
        // Changing the speed restarts the engine, but the player must stay on chapter 1002 rather
        // than advance.
        waitFor(() -> TtsSpeechEngine.getInstance().getSpeed() == 1.5f); // the engine starts again at the new speed
        assertEquals(1002, AudioApi.getAudioInfo().getChapterId());
    }
}
