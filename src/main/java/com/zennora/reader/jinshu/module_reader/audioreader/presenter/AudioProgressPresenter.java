/*
 * Listens to the service's internal playback events. Each progress tick is added to the global
 * play duration total, while switching, pausing, completing, playlist end and destroy store the
 * current chapter and position. Chapter and position are read on the calling thread, then written
 * to the user database on one background thread, so the writes keep their order.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.presenter;

import com.zennora.reader.jinshu.lib_common.utils.AudioReportGlobalData;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.service.AudioService;
import com.zennora.reader.jinshu.module_reader.audioreader.service.OnServiceInnerCallback;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Counts the time listened (for the listen-time report) and keeps, in the book's read status,
 * the chapter and position last listened to, so the next listen starts there.
 */
public class AudioProgressPresenter implements OnServiceInnerCallback {
    private final AudioService service;
    /**
     * One thread keeps saves in call order, so the last event's position is the one left in the
     * database.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public AudioProgressPresenter(AudioService service) {
        this.service = service;
    }

    /**
     * Reads chapter and position at once, since playback may have moved on by the time the write
     * runs; does nothing when no chapter is loaded.
     */
    private void saveListenPosition() {
        final AudioInfo info = service.getCurrentAudioInfo();
        if (info == null) return;
        final long position = service.getPlayPosition();
        executor.execute(() -> {
            UserDbRepository repository = new UserDbRepository();
            BookReadStatusEntity status = repository.getReadStatus(info.getBookId());
            // The first save for a book creates its read status; an existing one keeps its other
            // fields and only the listening fields are overwritten.
            if (status == null) {
                status = new BookReadStatusEntity();
                status.book_id = info.getBookId();
            }
            status.ting_chapter_id = info.getChapterId();
            status.ting_chapter_seq_id = info.getChapterSeqId();
            status.ting_chapter_offset = position;
            status.ting_book_id = info.getTingBookId();
            repository.saveReadStatus(status);
        });
    }

    @Override
    public void onProgress(int duration) {
        AudioReportGlobalData data = AudioReportGlobalData.getInstance();
        // The given duration is added to the running total as is, in the unit the caller uses.
        data.setPlayDuration(data.getPlayDuration() + duration);
    }

    @Override
    public void onAudioSwitching(AudioInfo audioInfo) {
        saveListenPosition();
    }

    @Override
    public void onPause() {
        saveListenPosition();
    }

    @Override
    public void onDestroy() {
        saveListenPosition();
        // shutdown, not shutdownNow, so the save queued just above still runs; a save after this
        // would throw RejectedExecutionException.
        executor.shutdown();
    }

    @Override public void onAudioChanged(AudioInfo oldInfo, AudioInfo newInfo) { }
    @Override public void onCompletion() { saveListenPosition(); }
    @Override public void onPlaying() { }
    @Override public void onPlaylistEnded() { saveListenPosition(); }
    @Override public void onPreparing() { }
    @Override public void onReachedEnd() { }
    @Override public void onReset() { }
    @Override public void onSeekComplete() { }
}
