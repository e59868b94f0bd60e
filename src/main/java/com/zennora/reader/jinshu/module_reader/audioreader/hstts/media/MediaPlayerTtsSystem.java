/*
 * Reads a chapter aloud through the shared speech engine, handing it one text segment at a time.
 * prepare loads or reuses the chapter's segment map and starts the engine. The listener's
 * engine-ready and synthesis-end callbacks call synthesizeNext. synthesis start records each
 * request id against its segment index, so play start, progress and play end can map back to the
 * text and publish the current segment and character offset. While the engine is ready, page jumps
 * arrive through update. Resets and speed changes destroy the engine and call prepare again, while
 * getDuration is polled to accumulate listening time.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.hstts.media;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.AudioReportGlobalData;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.ChapterTtsHelper;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.ChapterTtsMapBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayOffsetBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.PagePlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.media.BaseAudioMediaPlayer;
import com.zennora.reader.jinshu.module_reader.audioreader.media.OnMediaPlaybackCallback;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.PlayDataSource;
import com.zennora.reader.jinshu.module_reader.audioreader.utils.GlobalMediaPlayer;
import com.zennora.reader.jinshu.module_reader.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_tts.bean.TtsContentItem;
import com.zennora.reader.jinshu.module_tts.bean.TtsVoiceBean;
import com.zennora.reader.jinshu.module_tts.constant.TtsVoiceConstant;
import com.zennora.reader.jinshu.module_tts.core.TtsEnginDestroyListener;
import com.zennora.reader.jinshu.module_tts.core.TtsEnginListener;
import com.zennora.reader.jinshu.module_tts.core.TtsSpeechEngine;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaPlayerTtsSystem extends BaseAudioMediaPlayer implements Observer {

    /**
     * Segments of the chapter being read; replaced when prepare or update switches to another book
     * or chapter, and kept across restarts of the same one.
     */
    public ChapterTtsMapBean chapterTtsMap;
    public CurrentTtsPlayBean currentPlayBean;
    public float speed = 1.0f;
    /**
     * Index of the last segment chosen for synthesis, -1 before the first; synthesizeNext
     * increments it before reading, so setting it to n-1 makes segment n the next candidate.
     */
    public int ttsIndex = -1;
    /**
     * Request id to segment index; entries are added at synthesis start and removed at play end or
     * by an error naming the request, so an empty map means no request is outstanding.
     */
    public Map<String, Integer> requestIndexMap = new HashMap<>();
    /**
     * Index of the segment last reported as starting or ending playback, -1 when none; resets and
     * speed changes resume from it.
     */
    public int playIndex = -1;
    /**
     * Cleared on every engine restart; the first play start afterwards sets it through
     * notifyPrepared, so the prepared callback fires once per start.
     */
    public boolean prepared = false;
    /**
     * hasError, errorMessage and errorType hold an error that onError deferred because requests
     * were still outstanding; onPlayEnd acts on it once the request map is empty.
     */
    public boolean hasError = false;
    public String errorMessage = "";
    public int errorType = -1;
    /**
     * Set by start() and cleared by prepare, release, resetPlayer and setSpeed; resetPlayer
     * rebuilds the engine only when it is false.
     */
    public boolean started = false;
    public TtsVoiceBean ttsVoice = TtsVoiceConstant.DEFAULT_VOICE;
    /**
     * Mark from which getDuration adds elapsed wall-clock time into listenDuration.
     */
    public long lastTimestamp = System.currentTimeMillis();
    /**
     * Milliseconds of listening accumulated since the last prepare, prepared notification,
     * completion, error or release.
     */
    public long listenDuration = 0L;
    /**
     * While true, time still accumulates but is no longer passed to the callback's
     * onListenDuration; set from the audio info flag or from that callback's return value.
     */
    public boolean freeAudio = false;
    public boolean playing = false;

    public CurrentTtsPlayOffsetBean offsetBean;

    /**
     * Returns the flag that play start and start() set, and that pause, reset, release, completion
     * and error clear.
     */
    public boolean isTtsPlaying() {
        LogUtils.d("ttsSpeechOakXkx", " mediaPlayerTtsSystem isPlaying ! ");
        return playing;
    }

    /**
     * Always returns 0; callers poll it for its side effects on listening time and the report
     * window, and any Throwable inside is swallowed.
     */
    @Override
    public long getDuration() {
        try {
            if (!freeAudio) {
                AudioInfo mediaPlayerInfo = getAudioInfo();
                if (mediaPlayerInfo != null && mediaPlayerInfo.getIsFreeAudio() == 1) {
                    freeAudio = true;
                }
            }
            // While not playing the mark keeps moving to now, so the addition below counts no
            // paused time.
            if (!isTtsPlaying()) {
                lastTimestamp = System.currentTimeMillis();
            }

            long startTime = AudioReportGlobalData.getInstance().getStartTime();
            // A report window older than 20 seconds is reported and restarted: with a start 25 000
            // ms ago it resets, with 15 000 ms it does not.
            if (startTime > 0 && (System.currentTimeMillis() - startTime) > 20 * 1000) {
                resetReportTimer();
            } else if (isTtsPlaying() && startTime <= 0) {  //如果已经播放了，但是本次时间为0，需要设置一下开始时间
                AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
            }

            if (!freeAudio) {
                // Adds the time since the last mark and reports the total in whole seconds: 2 500
                // ms accumulated gives listenSeconds 2.
                listenDuration += System.currentTimeMillis() - lastTimestamp;
                lastTimestamp = System.currentTimeMillis();

                int listenSeconds = (int) (listenDuration / 1000);
                LogUtils.d("ttsSpeechOakXkx", "TTS LISTEN DURATION: " + listenSeconds);
                OnMediaPlaybackCallback cb = getPlaybackCallback();
                if (cb != null) {
                    freeAudio = cb.onListenDuration(listenSeconds);
                }
            } else {
                listenDuration += System.currentTimeMillis() - lastTimestamp;
                lastTimestamp = System.currentTimeMillis();
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    /**
     * Reacts only to PagePlayBean notifications. A page in the loaded chapter, when that chapter
     * has segments, restarts the engine at the index from findPageStartIndex. Any other page first
     * loads that page's chapter map. The state resets run inside the destroy callback, so they
     * take place after the old engine is torn down.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg != null && arg instanceof PagePlayBean) {
            PagePlayBean pageData = (PagePlayBean) arg;
            ThreadUtil.subscribeOnIoObserveMain(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException ignored) {
                    }
                }
            }, null);


            if (chapterTtsMap != null && chapterTtsMap.getTtsContents() != null
                    && chapterTtsMap.getTtsContents().size() > 0
                    && chapterTtsMap.getBookId() == pageData.getBookId()
                    && pageData.getChapterId() == chapterTtsMap.getChapterId()) {

                TtsSpeechEngine.getInstance().destroy(new TtsEnginDestroyListener() {
                    @Override
                    public void onDestroy() {
                        ttsIndex = findPageStartIndex(chapterTtsMap, pageData);
                        hasError = false;
                        errorMessage = "";
                        prepared = false;
                        requestIndexMap.clear();
                        playing = false;
                        currentPlayBean = null;
                        TtsSpeechEngine.getInstance().initEngine(speed, ttsVoice, ttsListener);
                    }
                });
            } else {
                TtsSpeechEngine.getInstance().destroy(new TtsEnginDestroyListener() {
                    @Override
                    public void onDestroy() {
                        ChapterTtsHelper.loadChapterTtsAsync(pageData.getBookId(), pageData.getBookName(), pageData.getChapterId(), pageData.getChapterName(), new ChapterTtsHelper.TtsHelperListener() {
                            @Override
                            public void onLoaded(ChapterTtsMapBean result) {
                                chapterTtsMap = result;
                                ttsIndex = findPageStartIndex(chapterTtsMap, pageData);
                                hasError = false;
                                errorMessage = "";
                                prepared = false;
                                playing = false;
                                requestIndexMap.clear();
                                currentPlayBean = null;
                                TtsSpeechEngine.getInstance().initEngine(speed, ttsVoice, ttsListener);
                            }
                        });
                    }
                });

                LogUtils.d("ttsSpeechOakXkx", " mediaPlayerTtsSystem prepaer !--------- ");
            }
        }
    }


    /**
     * Zeroes the counters and play duration, reports listen time, clears the start time, destroys
     * the engine without a callback, then posts onCompletion to the playback callback on the main
     * thread.
     */
    public void notifyCompletion() {
        listenDuration = 0L;
        playing = false;
        prepared = false;
        freeAudio = false;
        AudioReportGlobalData.getInstance().setPlayDuration(0L);
        ReaderApiUtil.reportListenTime();
        AudioReportGlobalData.getInstance().setStartTime(0L);
        TtsSpeechEngine.getInstance().destroy(null);
        LogUtils.d("ttsSpeechOakXkx", "mediaPlayerTtsSystem onCompletion ! ");

        ThreadUtil.subscribeOnMainThread(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                OnMediaPlaybackCallback playbackCallback = getPlaybackCallback();
                if (playbackCallback != null) {
                    playbackCallback.onCompletion();
                }
            }
        });
    }

    /**
     * Performs the same counter and report reset as completion. On the main thread it then stops
     * the global player and, after a 200 ms sleep on the I/O thread, plays a keep-alive sound for
     * the current audio info. It also forwards the codes to the playback callback. It always
     * returns true, and the callers in this file pass 0, 0.
     */
    public boolean notifyError(int errorCode, int errorStatus) {
        LogUtils.e("ttsSpeechOakXkx", "mediaPlayerTtsSystem onError :" + errorCode + " " + errorStatus);

        listenDuration = 0L;
        playing = false;
        prepared = false;
        freeAudio = false;
        AudioReportGlobalData.getInstance().setPlayDuration(0L);
        ReaderApiUtil.reportListenTime();
        AudioReportGlobalData.getInstance().setStartTime(0L);
        ThreadUtil.subscribeOnMainThread(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                OnMediaPlaybackCallback playbackCallback = getPlaybackCallback();
                GlobalMediaPlayer.getInstance().stop();
                ThreadUtil.subscribeOnIoObserveMain(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException ignored) {
                        }

                        GlobalMediaPlayer.getInstance().playKeepAliveSound(getAudioInfo());
                    }
                }, null);

                if (playbackCallback != null) {
                    playbackCallback.onError(errorCode, errorStatus);
                }
            }
        });

        return true;
    }


    /**
     * Called from the first play start; restarts the listening mark, report start time and
     * counters at the moment audio begins, then notifies the callback on the main thread.
     */
    public void notifyPrepared() {
        LogUtils.d("ttsSpeechOakXkx", "mediaPlayerTtsSystem onPrepared !");
        prepared = true;

        lastTimestamp = System.currentTimeMillis();
        AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
        AudioReportGlobalData.getInstance().setPlayDuration(0L);
        listenDuration = 0L;
        freeAudio = false;
        ThreadUtil.subscribeOnMainThread(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                OnMediaPlaybackCallback playbackCallback = getPlaybackCallback();
                if (playbackCallback != null) {
                    playbackCallback.onPrepared();
                }
            }
        });
    }

    /***********************tts合成监听*****************************/
    public final TtsEnginListener ttsListener = new TtsEnginListener() {

        // Each finished synthesis immediately requests the next segment, so synthesis runs ahead
        // of playback and several requests can be outstanding at once.
        @Override
        public void onSynthesisEnd(byte[] data, int reserved) {
            LogUtils.d("ttsSpeechOakXkx", "synthesis end: " + ttsIndex + " " + new String(data));
            synthesizeNext();
        }

        // Progress arrives as JSON with reqid and a fraction; the request is mapped back to its
        // segment, the index is saved, and a character offset into the chapter is posted.
        @Override
        public void onProgress(byte[] data, int reserved) {
            JSONObject object = null;
            try {
                object = new JSONObject(new String(data));
                if (object.has("reqid") && object.has("progress")) {
                    double progress = object.getDouble("progress");
                    String reqId = object.getString("reqid");
                    if (!TextUtils.isEmpty(reqId) && requestIndexMap != null && requestIndexMap.get(reqId) != null) {
                        int requestIndex = requestIndexMap.get(reqId);
                        saveChapterIndex(requestIndex);

                        if (chapterTtsMap != null && chapterTtsMap.getTtsContents() != null && requestIndex > -1 && requestIndex < chapterTtsMap.getTtsContents().size()){
                            TtsContentItem ttsContentItem = chapterTtsMap.getTtsContents().get(requestIndex);
                            if (ttsContentItem != null && !TextUtils.isEmpty(ttsContentItem.getContent())) {
                                String content = ttsContentItem.getContent();
                                // Offset is start + ceil(length × progress) + 0.5, truncated to
                                // int: start 100, length 30 and progress 0.25 give 100 + ceil(7.5)
                                // + 0.5 = 108.5, so 108.
                                offsetBean = new CurrentTtsPlayOffsetBean(chapterTtsMap.getBookId(), chapterTtsMap.getChapterId(), chapterTtsMap.getBookName(), chapterTtsMap.getChapterName(), (int)(ttsContentItem.getStartIndex() + Math.ceil(content.length() * progress) + 0.5));
                                postOffset(offsetBean);
                            }
                        }
                    }
                } else {
                    LogUtils.e("ttsSpeechOakXkx", "Can't find necessary field in progress callback. ");
                }
            } catch (JSONException e) {
            }
        }

        // Registers for page notifications and starts synthesis from ttsIndex + 1; with no chapter
        // map yet, nothing is synthesized.
        @Override
        public void onEngineReady(byte[] data, int reserved) {
            GlobalPlayerStatus.getInstance().getAudioObservable().addObserver(MediaPlayerTtsSystem.this);
            if (chapterTtsMap != null) {
                synthesizeNext();
            }
        }

        // The finished request is removed from the map. A deferred error is then handled if no
        // requests remain; otherwise the code checks whether the chapter is complete.
        @Override
        public void onPlayEnd(byte[] data, int reserved) {
            String reqId = new String(data);
            LogUtils.d("ttsSpeechOakXkx", "paly end: " + ttsIndex + " " + reqId);
            if (!TextUtils.isEmpty(reqId) && requestIndexMap != null && requestIndexMap.get(reqId) != null) {
                playIndex = requestIndexMap.get(reqId);
                saveChapterIndex(playIndex);
                LogUtils.d("ttsSpeechOakXkx", "play end index: " + playIndex);
                requestIndexMap.remove(reqId);

                if (chapterTtsMap != null && chapterTtsMap.getTtsContents() != null && playIndex > -1 && playIndex < chapterTtsMap.getTtsContents().size()){
                    TtsContentItem ttsContentItem = chapterTtsMap.getTtsContents().get(playIndex);
                    if (ttsContentItem != null) {
                        LogUtils.d("ttsSpeechOakXkx", "当前结束播放： " + ttsContentItem.getContent());
                    }
                }
            }
            if (requestIndexMap != null) {
                LogUtils.d("ttsSpeechOakXkx", "ttssystem playend: " + hasError + " " + requestIndexMap.size());
            }
            if (chapterTtsMap != null) {
                LogUtils.d("ttsSpeechOakXkx", "ttssystem playend2: " + ttsIndex + " " + chapterTtsMap.getTtsContents().size());
            }
            // A deferred error waits until the last outstanding request has ended. Type 102
            // restarts through resetPlayer; any other type releases and reports an error.
            if (hasError){
                if (requestIndexMap != null && requestIndexMap.size() <= 0) {
                    LogUtils.d("ttsSpeechOakXkx", "tts error type: " + errorType);
                    if(errorType == 102){
                        hasError = false;
                        errorMessage = "";
                        playing = false;
                        AudioReportGlobalData.getInstance().setPlayDuration(0L);
                        ReaderApiUtil.reportListenTime();
                        AudioReportGlobalData.getInstance().setStartTime(0L);
                        resetPlayer();
                    }else{
                        if(getAudioInfo() != null && !TextUtils.isEmpty(errorMessage)){
                        }
                        hasError = false;
                        errorMessage = "";
                        playing = false;
                        release();
                        // 通知错误消息
                        notifyError(0, 0);
                    }
                    // Cleared only in the drained case; otherwise the type is kept for a later
                    // play end.
                    errorType = -1;
                }
            }else{
                // Without an error, playback is complete once the last played segment is the
                // chapter's last one, or once nothing is left to synthesize and no request is
                // outstanding (trailing blank segments are never spoken).
                if (chapterTtsMap != null && chapterTtsMap.getTtsContents() != null && (playIndex + 1 >= chapterTtsMap.getTtsContents().size()
                        || (ttsIndex + 1 >= chapterTtsMap.getTtsContents().size() && requestIndexMap.isEmpty()))) {
                    // With 10 segments, playIndex 9 ends the chapter; so does ttsIndex 9 with an
                    // empty map, even if the last spoken index was lower because the remaining
                    // segments were blank.
                    playing = false;
                    release();
                    // 通知播放结束
                    notifyCompletion();
                }
            }
        }

        // The first start after an engine start triggers notifyPrepared. Each start publishes the
        // segment being spoken, both as the global current bean and on the data bus, and saves its
        // index for resuming.
        @Override
        public void onPlayStart(byte[] data, int reserved) {
            // 通知播放状态
            if (!prepared) {
                notifyPrepared();
            }

            playing = true;
            String reqId = new String(data);
            LogUtils.d("ttsSpeechOakXkx", "play start: " + ttsIndex + " " + reqId);
            if (!TextUtils.isEmpty(reqId) && requestIndexMap != null && requestIndexMap.get(reqId) != null) {
                playIndex = requestIndexMap.get(reqId);
                saveChapterIndex(playIndex);

                LogUtils.d("ttsSpeechOakXkx", "play start index: " + playIndex);

                if (chapterTtsMap != null && chapterTtsMap.getTtsContents() != null && playIndex > -1 && playIndex < chapterTtsMap.getTtsContents().size()){
                    TtsContentItem ttsContentItem = chapterTtsMap.getTtsContents().get(playIndex);
                    if (ttsContentItem != null) {
                        currentPlayBean = new CurrentTtsPlayBean(chapterTtsMap.getBookId(), chapterTtsMap.getChapterId(), chapterTtsMap.getBookName(), chapterTtsMap.getChapterName(), ttsContentItem);
                        GlobalPlayerStatus.getInstance().setCurrentTtsPlayBean(currentPlayBean);
                        postPlayBean(currentPlayBean);
                        LogUtils.d("ttsSpeechOakXkx", "当前即将播放： " + ttsContentItem.getStartIndex() + " " + ttsContentItem.getEndIndex() + " " + ttsContentItem.getContent());
                    }

                }
            }

        }

        // Stops receiving page notifications until the next engine ready.
        @Override
        public void onEngineStop(byte[] data, int reserved) {
            GlobalPlayerStatus.getInstance().getAudioObservable().deleteObserver(MediaPlayerTtsSystem.this);
        }

        // Binds the request id to the current ttsIndex. The callback must therefore arrive before
        // the next synthesizeNext advances the index, or the id is tied to the wrong segment.
        @Override
        public void onSynthesisStart(byte[] data, int reserved) {
            String reqId = new String(data);
            LogUtils.d("ttsSpeechOakXkx", "synthesis start: " + ttsIndex + " " + reqId);
            if (!TextUtils.isEmpty(reqId) && ttsIndex > -1) {
                requestIndexMap.put(reqId, ttsIndex);
            }
        }

        // Errors arrive as JSON, and a reqid removes that request. err_code 3011 just moves on to
        // the next segment. Any other error is handled at once when no requests remain, by release
        // then notifyError. If requests remain, it is stored for onPlayEnd.
        @Override
        public void onError(String message, int reserved) {
            LogUtils.e("ttsSpeechOakXkx", "on error: " + message);
            try {
                JSONObject object = new JSONObject(message);
                if(object.has("reqid")){
                    String reqId = object.getString("reqid");
                    requestIndexMap.remove(reqId);
                }
                if (!object.has("err_code")) {
                    hasError = true;
                    errorMessage = message;
                    errorType = reserved;

                    if (requestIndexMap != null && requestIndexMap.size() <= 0){

                        if(getAudioInfo() != null && !TextUtils.isEmpty(errorMessage)){
                        }
                        hasError = false;
                        errorMessage = "";
                        playing = false;
                        LogUtils.d("ttsSpeechOakXkx", "tts error type 111: " + reserved);

                        release();
                        // 通知错误消息
                        notifyError(0, 0);

                        errorType = -1;
                    }else {
                        hasError = true;
                        errorMessage = message;
                        errorType = reserved;
                    }
                    return;
                } else {
                    if (object.getInt("err_code") == 3011){
                        synthesizeNext();
                    }else{
                        if (requestIndexMap != null && requestIndexMap.size() <= 0){

                            if(getAudioInfo() != null && !TextUtils.isEmpty(errorMessage)){
                            }
                            hasError = false;
                            errorMessage = "";
                            playing = false;
                            LogUtils.d("ttsSpeechOakXkx", "tts error type 111: " + reserved);

                            release();
                            // 通知错误消息
                            notifyError(0, 0);

                            errorType = -1;
                        }else {
                            hasError = true;
                            errorMessage = message;
                            errorType = reserved;
                        }
                    }
                }
            } catch (Throwable e) {
            }
        }
    };

    /**
     * Looks up the saved index under the key bookId_chapterId, for example 12_345. It returns -1
     * when no map is loaded, when either id is not positive, or when nothing is saved, and it
     * clamps lower values to -1.
     */
    public final int getSavedChapterIndex() {
        int requestIndex = -1;
        if (chapterTtsMap != null && chapterTtsMap.getBookId() > 0 && chapterTtsMap.getChapterId() > 0 && chapterIndexMap.containsKey(chapterTtsMap.getBookId() + "_" + chapterTtsMap.getChapterId())) {
            Integer savedIndex = chapterIndexMap.get(chapterTtsMap.getBookId() + "_" + chapterTtsMap.getChapterId());
            if (savedIndex != null) {
                requestIndex = savedIndex;
            }
        }
        if (requestIndex < -1) {
            requestIndex = -1;
        }
        return requestIndex;
    }

    /**
     * Last played segment index per book and chapter key; cleared when prepare switches to a
     * different chapter.
     */
    public Map<String, Integer> chapterIndexMap = new HashMap<>();

    /**
     * Skipped when no map is loaded or either id is not positive, so such chapters cannot resume
     * from a saved index.
     */
    public final void saveChapterIndex(int index) {
        if (chapterTtsMap != null && chapterTtsMap.getBookId() > 0 && chapterTtsMap.getChapterId() > 0) {
            chapterIndexMap.put(chapterTtsMap.getBookId() + "_" + chapterTtsMap.getChapterId(), index);
        }
    }

    /**
     * Finds the first non-null segment starting at or after the page's beginning and returns a
     * ttsIndex two below it, so synthesis starts one segment before the page. A match at 5 gives
     * 3, and synthesis starts at 4. A match at 0 gives -1, no match gives size - 2 (synthesis
     * resumes at the last segment), and null inputs give -1.
     */
    public final int findPageStartIndex(ChapterTtsMapBean ttsData, PagePlayBean pageData) {
        int index = -1;
        if (ttsData != null && pageData != null && ttsData.getTtsContents() != null) {
            int pageStartIndex = pageData.getPageBegin();
            for (int i = 0; i < ttsData.getTtsContents().size(); i++) {
                TtsContentItem item = ttsData.getTtsContents().get(i);
                if (item == null) {
                    continue;
                }
                if (item.getStartIndex() >= pageStartIndex) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                index = ttsData.getTtsContents().size() - 2;
            } else if (index == 0) {
                index = -1;
            } else {
                index = index - 2;
            }
        }
        return index;
    }

    /**
     * Advances ttsIndex past segments that are empty once the two listed characters are removed
     * and the text is trimmed, then sends the first non-blank one to the engine. If only blanks
     * remain, ttsIndex stops on the last segment and nothing is sent. It does nothing when no
     * segment lies after ttsIndex.
     */
    public final void synthesizeNext() {
        if (chapterTtsMap != null && chapterTtsMap.getTtsContents() != null && chapterTtsMap.getTtsContents().size() > ttsIndex + 1 && ttsIndex >= -1) {
            String word = "";
            do {
                ttsIndex++;
                if (ttsIndex < chapterTtsMap.getTtsContents().size()) {
                    word = chapterTtsMap.getTtsContents().get(ttsIndex).getContent();
                    word = word.replaceAll("　", "");
                    word = word.replaceAll("\uFEFF","");
                }
            } while (TextUtils.isEmpty(word.trim()) && (ttsIndex + 1) < chapterTtsMap.getTtsContents().size());
            if (ttsIndex < chapterTtsMap.getTtsContents().size() && !TextUtils.isEmpty(word.trim())) {
                LogUtils.d("ttsSpeechOakXkx", "DO SYNTHESIS NEXT4: " + word);
                TtsSpeechEngine.getInstance().synthesize(word);
            }
        }
    }

    /**
     * Publishes the offset under the bus key key_CurrentOffsetBean; postPlayBean below does the
     * same for play beans under key_CurrentTtsPlayBean.
     */
    public final void postOffset(CurrentTtsPlayOffsetBean offsetBean) {
        LiveDataBus.getInstance().getTypedLiveData("key_CurrentOffsetBean", CurrentTtsPlayOffsetBean.class).postValue(offsetBean);
    }

    public final void postPlayBean(CurrentTtsPlayBean playBean) {
        LiveDataBus.getInstance().getTypedLiveData("key_CurrentTtsPlayBean", CurrentTtsPlayBean.class).postValue(playBean);
    }

    /**
     * When not started, sets ttsIndex one below playIndex, so playIndex 7 gives 6 and synthesis
     * repeats segment 7, while playIndex 0 gives -1. It then destroys the engine and calls prepare
     * from the destroy callback. started is cleared either way, so a call right after start()
     * skips the rebuild.
     */
    public void resetPlayer() {
        LogUtils.d("ttsSpeechOakXkx", " mediaPlayerTtsSystem resetPlayer: " + speed);
        if (!started){
            LogUtils.d("ttsSpeechOakXkx", "set peed: " + ttsIndex + " " + ttsIndex);
            this.ttsIndex = ((playIndex > 0) ? (playIndex - 1) : -1);
            TtsSpeechEngine.getInstance().destroy(new TtsEnginDestroyListener() {
                @Override
                public void onDestroy() {
                    prepared = false;
                    playing = false;
                    requestIndexMap.clear();
                    prepare();
                }
            });
        }

        started = false;
    }

    /**
     * Reports listened time and restarts the report window at now; used by getDuration once a
     * window exceeds 20 seconds.
     */
    public final void resetReportTimer(){
        AudioReportGlobalData.getInstance().setPlayDuration(0L);
        ReaderApiUtil.reportListenTime();
        AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
    }

    /**
     * Resets flags and counters, then returns quietly unless the data source has a voice and voice
     * type and audio info exists. For the loaded book and chapter, it keeps the map and, if
     * ttsIndex is -1, resumes from the saved index. A different chapter clears the saved indices
     * and loads the map asynchronously before initEngine. Synthesis begins in onEngineReady.
     */
    @Override
    public void prepare() {
        LogUtils.d("ttsSpeechOakXkx", " mediaPlayerTtsSystem prepaer !!!! " + Thread.currentThread().getId() + " " + Thread.currentThread().getName());

        started = false;
        listenDuration = 0L;
        playing = false;
        freeAudio = false;
        prepared = false;
        PlayDataSource dataSource = getDataSource();
        AudioInfo mediaPlayerInfo = getAudioInfo();
        LogUtils.d("ttsSpeechOakXkx", " mediaPlayerTtsSystem prepaer ! ");
        if (dataSource == null || mediaPlayerInfo == null || TextUtils.isEmpty(dataSource.getTtsVoice()) || TextUtils.isEmpty(dataSource.getTtsVoiceType())) {
            return;
        }
        LogUtils.d("ttsSpeechOakXkx", "audio info: " + mediaPlayerInfo.getVoiceType());
        ttsVoice = new TtsVoiceBean(dataSource.getTtsVoice(), dataSource.getTtsVoiceType());
        //判断是否是相同章节
        if (chapterTtsMap != null && chapterTtsMap.getBookId() == mediaPlayerInfo.getBookId() && mediaPlayerInfo.getChapterId() == chapterTtsMap.getChapterId()) {
            LogUtils.d("ttsSpeechOakXkx", "restart:" + ttsIndex + " " + playIndex);

            if (ttsIndex == -1) {
                int tempIndex = getSavedChapterIndex();
                // A saved index of 4 gives ttsIndex 3, so synthesis resumes at segment 4; no saved
                // index starts at segment 0.
                ttsIndex = (tempIndex > -1) ? (tempIndex - 1) : -1;
            }
            LogUtils.d("ttsSpeechOakXkx", "restart222:" + ttsIndex + " " + playIndex);

            TtsSpeechEngine.getInstance().initEngine(speed, ttsVoice, ttsListener);
        } else {
            LogUtils.d("ttsSpeechOakXkx", "reset");
            chapterIndexMap.clear();
            ChapterTtsHelper.loadChapterTtsAsync(mediaPlayerInfo.getBookId(), mediaPlayerInfo.getBookname(), mediaPlayerInfo.getChapterId(), mediaPlayerInfo.getTitle(), new ChapterTtsHelper.TtsHelperListener() {
                @Override
                public void onLoaded(ChapterTtsMapBean result) {
                    chapterTtsMap = result;
                    TtsSpeechEngine.getInstance().initEngine(speed, ttsVoice, ttsListener);
                }
            });
        }
    }

    /**
     * Resumes the engine and opens a new report window with zero play duration; started stays set
     * until the next reset, speed change, prepare or release.
     */
    @Override
    public void start() {
            LogUtils.d("ttsSpeechOakXkx", " mediaPlayerTtsSystem start ! ");
            started = true;
            lastTimestamp = System.currentTimeMillis();
            TtsSpeechEngine.getInstance().resume();
            playing = true;

            AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
            AudioReportGlobalData.getInstance().setPlayDuration(0L);
    }

    /**
     * Pauses the engine, then zeroes the play duration, reports, and clears the start time; moving
     * lastTimestamp keeps the paused period out of getDuration.
     */
    @Override
    public void pause() {
        LogUtils.d("ttsSpeechOakXkx", " mediaPlayerTtsSystem pause ! ");

        lastTimestamp = System.currentTimeMillis();
        TtsSpeechEngine.getInstance().pause();
        playing = false;
        AudioReportGlobalData.getInstance().setPlayDuration(0L);
        ReaderApiUtil.reportListenTime();
        AudioReportGlobalData.getInstance().setStartTime(0L);

    }

    @Override
    public void seekTo(long progress) {
        LogUtils.d("ttsSpeechOakXkx", " mediaPlayerTtsSystem seekTo: " + progress);
    }

    /**
     * Destroys the engine without a callback and publishes a bean for the chapter with a null
     * segment. It clears all indices, pending requests, error state and counters. The chapter map
     * and saved indices stay for a later prepare.
     */
    @Override
    public void release() {
        TtsSpeechEngine.getInstance().destroy(null);

        AudioReportGlobalData.getInstance().setStartTime(0L);
        AudioReportGlobalData.getInstance().setPlayDuration(0L);
        LogUtils.d("ttsSpeechOakXkx", " mediaPlayerTtsSystem release ! ");
        GlobalPlayerStatus.getInstance().setCurrentTtsPlayBean(null);

        if (chapterTtsMap != null) {
            currentPlayBean = new CurrentTtsPlayBean(chapterTtsMap.getBookId(), chapterTtsMap.getChapterId(), chapterTtsMap.getBookName(), chapterTtsMap.getChapterName(), null);
            GlobalPlayerStatus.getInstance().setCurrentTtsPlayBean(currentPlayBean);
            postPlayBean(currentPlayBean);
        }

        ttsIndex = -1;
        playing = false;
        started = false;
        playIndex = -1;
        hasError = false;
        errorMessage = "";
        prepared = false;
        listenDuration = 0L;
        freeAudio = false;
        requestIndexMap.clear();
        currentPlayBean = null;
    }

    /**
     * Always stores the speed. The engine is rebuilt only when prepared and either not started or
     * the engine's speed differs. ttsIndex moves one below playIndex, and prepare runs after
     * destroy. Before preparation, the new speed takes effect at the next initEngine.
     */
    @Override
    public void setSpeed(float speed) {
        LogUtils.d("ttsSpeechOakXkx", " mediaPlayerTtsSystem setSpeed: " + speed);
        this.speed = speed;
        LogUtils.d("ttsSpeechOakXkx", "isPrepare: " + prepared + " " + started);
        if(prepared && (!started || TtsSpeechEngine.getInstance().getSpeed() != speed)){
            LogUtils.d("ttsSpeechOakXkx", "set peed: " + ttsIndex + " " + ttsIndex);
            this.ttsIndex = (playIndex > -1 ? (playIndex - 1) : -1);
            TtsSpeechEngine.getInstance().destroy(new TtsEnginDestroyListener() {
                @Override
                public void onDestroy() {
                    requestIndexMap.clear();
                    prepared = false;
                    playing = false;
                    prepare();
                }
            });

        }
        started = false;
    }

}
