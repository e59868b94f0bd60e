/*
 * Builds reading and listening analytics events as JSON and hands them to NewStat.
 * reportAudioDuration is static and reads the shared timing state in AudioReportGlobalData: it
 * reports the listening time since the stored start, capped to the last 22 seconds. It then moves
 * the start to now so the next call measures a fresh window. The other reports are instance
 * methods reached through the holder-based singleton.
 */
package com.zennora.reader.jinshu.module_reader.data;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.AudioReportGlobalData;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;

import org.json.JSONObject;

/**
 *         <p>
 *         阅读相关统计类
 */

public class ReaderStat {


    private ReaderStat() {
    }

    public static ReaderStat getInstance() {
        return StatHolder.instance;
    }

    /**
     * The nested holder class defers creating the instance until the first getInstance call, and
     * JVM class initialization makes that creation thread-safe.
     */
    public static final class StatHolder {
        public static final ReaderStat instance = new ReaderStat();
    }

    public static void reportAudioDuration(){

        // Any failure is swallowed, so this method never throws to its caller.
        try {
            AudioInfo audioInfo = AudioApi.getAudioInfo();
            if (audioInfo == null) {
                return;
            }
            long startTime=AudioReportGlobalData.getInstance().getStartTime();
            // A start time of zero or less means no listening window has begun, so nothing is
            // reported.
            if(startTime<=0){
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // report at most the last 22 seconds
            if(currentTimeMillis-startTime>22000){
                // Example: start 100000 ms, now 130000 ms; the 30000 ms gap exceeds 22000, so
                // start becomes 108000 and the duration is 22000.
                startTime=currentTimeMillis-22000;
            }
            long maxProgressDuration=AudioReportGlobalData.getInstance().getPlayDuration();
            long duration=currentTimeMillis-startTime;
            // max_progress_duration is never reported below the wall-clock duration of the window.
            if(maxProgressDuration<duration){
                maxProgressDuration=duration;
            }
            // Windows under 2 seconds are skipped without resetting the start time, so that time
            // is counted in the next call.
            if(currentTimeMillis<startTime+2*1000){
                return;
            }
            JSONObject tmpJson = new JSONObject();
            long localTime = System.currentTimeMillis();
            int bookId = audioInfo.getBookId();
            int tingBookId = audioInfo.getTingBookId();
            LogUtils.d("ttsSpeechOakXkx","BOOK ID: "+bookId+ " - "+tingBookId);
            // book_id carries the listening book's id, while original_book_id carries the text
            // book's id.
            tmpJson.put("book_id", tingBookId);
            tmpJson.put("original_book_id", bookId);
            tmpJson.put("chapter_id", audioInfo.getChapterId());
            tmpJson.put("duration", duration);
            tmpJson.put("start_time", startTime);
            tmpJson.put("end_time", currentTimeMillis);
            tmpJson.put("max_progress_duration", maxProgressDuration);
            tmpJson.put("local_time", localTime);
            tmpJson.put("is_background", AudioReportGlobalData.getInstance().getEndTime());
            LogUtils.d("ttsSpeechOakXkx", "reportAudioDuration: "+duration+ " - wkr27010833 " + new Gson().toJson(tmpJson));
            NewStat.getInstance().recordCustomEvent(null, "wkr181", null, "wkr27010833", localTime, tmpJson);
            // Resetting the start time only after a successful record makes consecutive reports
            // cover adjacent, non-overlapping windows.
            AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
        }catch (Throwable e){

        }
    }

    public void reportChapterEvent(long bookId, long chapterId) {
        // The refer path is recorded before the event itself is sent.
        NewStat.getInstance().recordReferPath("wkr181017");
        JSONObject jsonObject = new JSONObject();
        try {
            // book_id is sent as a string while chapter_id stays numeric; a JSON error skips the
            // whole event.
            jsonObject.put("book_id", String.valueOf(bookId));
            jsonObject.put("chapter_id", chapterId);
            NewStat.getInstance().recordCustomEvent("", "wkr181",
                "wkr181017", "wkr270101", System.currentTimeMillis(), jsonObject);
        } catch (Exception ignore) {
        }
    }

    public void reportBookType(long bookId, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id", String.valueOf(bookId));
            // The type value is passed through as given; its meaning is defined by the callers.
            jsonObject.put("type", type);
            NewStat.getInstance().recordCustomEvent("", "wkr27",
                "wkr2701", "wkr27010626", System.currentTimeMillis(), jsonObject);
        } catch (Exception ignore) {
        }
    }
}
