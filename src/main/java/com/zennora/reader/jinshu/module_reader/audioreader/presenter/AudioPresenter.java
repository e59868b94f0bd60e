/*
 * Runs each chapter lookup on one background thread: it fetches the audio answer through
 * ReaderRepository, loads the book's saved read status, then posts a single callback to the main
 * thread. A counter tags every request, so answers of older requests, and every answer after
 * release, are dropped. It also derives the percent played from the service's position and
 * duration, and logs when there is no next or previous chapter.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.presenter;

import android.os.Handler;
import android.os.Looper;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.service.AudioService;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asks the server how a chapter is played (audio url or TTS voice, neighbours) and reads where the
 * user last listened in it; answers on the main thread. Only the latest request is answered.
 */
public class AudioPresenter {
    /**
     * Per current request exactly one of onRespSuccess or onRespError is called; onPlayListLoaded
     * is never called by this class.
     */
    public interface OnRespCallback {
        void onRespSuccess(AudioInfo audioInfo, AudioResp resp, int bookReadStatus, BookReadStatusEntity readStatusEntity);

        void onRespError(AudioInfo audioInfo, AudioResp resp, int errorCode, BookReadStatusEntity readStatusEntity);

        void onPlayListLoaded(int bookId, int chapterId, List<AudioInfo> list);
    }

    /**
     * Empty implementation, so a caller overrides only the callbacks it needs.
     */
    public static class OnRespCallbackWraper implements OnRespCallback {
        @Override
        public void onRespSuccess(AudioInfo audioInfo, AudioResp resp, int bookReadStatus, BookReadStatusEntity readStatusEntity) {
        }

        @Override
        public void onRespError(AudioInfo audioInfo, AudioResp resp, int errorCode, BookReadStatusEntity readStatusEntity) {
        }

        @Override
        public void onPlayListLoaded(int bookId, int chapterId, List<AudioInfo> list) {
        }
    }

    private final AudioService service;
    /**
     * One thread, so requests run in the order made and never at the same time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Bumped on the calling thread by each request and by release, and compared on the main
     * thread, hence volatile.
     */
    private volatile int requestId;

    public AudioPresenter(AudioService service) {
        this.service = service;
    }

    public void requestAudio(final AudioInfo audioInfo, final OnRespCallback callback) {
        // This request's tag; for example two quick requests get 1 and 2, and when the answer of 1
        // arrives requestId is already 2, so it is dropped.
        final int id = ++requestId;
        executor.execute(() -> {
            AudioResp resp = ReaderRepository.getInstance().fetchAudio(audioInfo.getBookId(), audioInfo.getChapterId(), "mp3");
            BookReadStatusEntity status = null;
            // A failed database read only loses the resume point; the answer is still delivered,
            // with a null status.
            try {
                status = new UserDbRepository().getReadStatus(audioInfo.getBookId());
            } catch (Exception e) {
                LogUtils.e("AudioPresenter", "read status: " + e);
            }
            // The saved status is passed on only if it was saved for this same chapter, so a
            // resume position from another chapter is never applied.
            final BookReadStatusEntity readStatus = status != null && status.ting_chapter_id == audioInfo.getChapterId() ? status : null;
            mainHandler.post(() -> {
                // Checked on the main thread just before delivery, so a newer request or a release
                // made meanwhile wins.
                if (id != requestId) return;
                if (resp != null && resp.getCode() == 0 && resp.getResult() != null) {
                    // The chapter info is updated from the result only here, after the staleness
                    // check.
                    audioInfo.update(resp.getResult());
                    callback.onRespSuccess(audioInfo, resp, 0, readStatus);
                } else {
                    // A null answer reports -1; otherwise the server's code, which can be 0 when
                    // the result alone is missing.
                    callback.onRespError(audioInfo, resp, resp == null ? -1 : resp.getCode(), readStatus);
                }
            });
        });
    }

    /** Percent of the current chapter played. */
    public int getProgress() {
        long duration = service.getDuration();
        // Multiplies by 100 in long before dividing so large positions don't overflow; for example
        // 30000 of 120000 ms gives 25, and no known duration gives 0.
        return duration <= 0 ? 0 : (int) (100L * service.getPlayPosition() / duration);
    }

    public void onPlaylistEnded() {
        LogUtils.d("AudioPresenter", "no next chapter after " + service.getCurrentAudioInfo());
    }

    public void onReachedStart() {
        LogUtils.d("AudioPresenter", "no previous chapter before " + service.getCurrentAudioInfo());
    }

    public void release() {
        // Makes every answer still queued for the main thread stale, so no callback runs after
        // release.
        requestId++;
        // Interrupts a running fetch and drops queued ones; a requestAudio after this throws
        // RejectedExecutionException.
        executor.shutdownNow();
    }
}
