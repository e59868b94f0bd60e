/*
 * Plays a list of text items aloud through the shared TtsSpeechEngine singleton, synthesizing one
 * item at a time and mapping engine request ids back to item indices. prepare either reuses the
 * loaded content map or loads it asynchronously, then initializes the engine with engineListener.
 * The engine's ready and synthesis-end callbacks call synthesizeNext, which advances contentIndex,
 * so items are fed in order and synthesis runs ahead of playback. The play-start, progress and
 * play-end callbacks turn request ids into playIndex, the current item and a character offset, and
 * play end decides between completion and error handling. Speed changes and one error code destroy
 * the engine and call prepare again, resuming at the item being played, and outcomes reach the
 * playback callback on the main thread.
 */
package com.zennora.reader.jinshu.module_tts.media;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.AudioReportGlobalData;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_tts.bean.TtsContentItem;
import com.zennora.reader.jinshu.module_tts.bean.TtsContentMapBean;
import com.zennora.reader.jinshu.module_tts.bean.TtsCurrentPlayBean;
import com.zennora.reader.jinshu.module_tts.bean.TtsCurrentPlayOffsetBean;
import com.zennora.reader.jinshu.module_tts.bean.TtsPlayInfo;
import com.zennora.reader.jinshu.module_tts.bean.TtsVoiceBean;
import com.zennora.reader.jinshu.module_tts.constant.TtsVoiceConstant;
import com.zennora.reader.jinshu.module_tts.core.TtsEnginDestroyListener;
import com.zennora.reader.jinshu.module_tts.core.TtsEnginListener;
import com.zennora.reader.jinshu.module_tts.core.TtsSpeechEngine;
import com.zennora.reader.jinshu.module_tts.utils.TtsContentHelper;
import com.zennora.reader.jinshu.module_tts.utils.TtsThreadUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TtsMediaPlayerSystem extends BaseTtsAudioMediaPlayer {

    /**
     * Speech rate passed to initEngine; changing it through setSpeed restarts the engine when
     * prepared.
     */
    public float speed = 1;
    /**
     * Index of the last item handed to the engine, or -1 for none. synthesizeNext pre-increments
     * it, so storing n-1 makes the next synthesis start at item n.
     */
    public int contentIndex = -1;
    public TtsContentMapBean contentMapBean;

    /**
     * Binds each engine request id to the item being synthesized when onSynthesisStart reported
     * it. Entries are removed on play end or error, so its size is the number of outstanding
     * requests that the completion and error checks depend on.
     */
    public Map<String, Integer> requestIndexMap = new HashMap<>();

    /**
     * Index of the item the engine last reported starting or finishing; getCurrentPosition returns
     * it and restarts resume from it.
     */
    public int playIndex = -1;
    public TtsCurrentPlayBean currentPlayBean;
    public boolean prepared = false;
    /**
     * The next three fields hold an error that onError deferred because requests were still
     * outstanding; onPlayEnd acts on it once requestIndexMap is empty.
     */
    public boolean errorOccurred = false;
    public String errorMessage = "";
    public int errorCode = -1;
    /**
     * When true, resetPlayer skips its restart and setSpeed skips a restart if the engine already
     * runs at the requested speed; prepare, release, setSpeed and resetPlayer all clear it.
     */
    public boolean resetPending = false;
    /**
     * Uid plus absolute character position, updated on each progress callback.
     */
    public TtsCurrentPlayOffsetBean currentPlayOffsetBean;
    public TtsVoiceBean voiceBean = TtsVoiceConstant.DEFAULT_VOICE;
    public long lastTimestamp = System.currentTimeMillis();
    public boolean playing = false;
    /**
     * Last reported item index per content uid, read by getSavedIndex so the same content can
     * resume where it stopped.
     */
    public Map<String, Integer> uidIndexMap = new HashMap<>();

    /**
     * Callbacks passed to initEngine; each one updates the shared fields above.
     */
    public final TtsEnginListener engineListener = new TtsEnginListener() {
        @Override
        public void onSynthesisEnd(byte[] data, int reserved) {
            // Each finished synthesis immediately queues the next item, which chains the whole
            // list through the engine.
            LogUtils.i("ttsSpeechOakXkx", "synthesis end: " + contentIndex + " " + new String(data));
            synthesizeNext();
        }

        @Override
        public void onProgress(byte[] data, int reserved) {
            try {
                // The payload is JSON carrying a request id and a progress fraction; a payload
                // that fails to parse is ignored.
                JSONObject progressObject = new JSONObject(new String(data));
                if (progressObject.has("reqid") && progressObject.has("progress")) {
                    double progress = progressObject.getDouble("progress");
                    String reqId = progressObject.getString("reqid");
                    if (!TextUtils.isEmpty(reqId) && requestIndexMap != null) {
                        Integer mappedIndex = requestIndexMap.get(reqId);
                        if (mappedIndex != null) {
                            int index = mappedIndex;
                            putUidIndex(index);
                            if (contentMapBean != null) {
                                if (contentMapBean.getTtsContents() != null) {
                                    if (index > -1 && index < contentMapBean.getTtsContents().size()) {
                                        final TtsContentItem item = contentMapBean.getTtsContents().get(index);
                                        if (item != null) {
                                            final String content = item.getContent();
                                            if (!TextUtils.isEmpty(content)) {
                                                int offset;
                                                // Progress is scaled to the item's length and added
                                                // to its start index. Example: progress 0.5 on 9
                                                // characters gives 4.5, ceil 5; with startIndex 100
                                                // the sum 105.5 truncates to offset 105.
                                                final double length = progress * content.length();
                                                offset = (int) (item.getStartIndex() + Math.ceil(length) + 0.5f);
                                                currentPlayOffsetBean = new TtsCurrentPlayOffsetBean(contentMapBean.getUid(), offset);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    LogUtils.w("ttsSpeechOakXkx", "Can't find necessary field in progress callback. ");
                }
            } catch (JSONException ignore) {
            }
        }

        @Override
        public void onEngineReady(byte[] data, int reserved) {
            // Synthesis only starts once content has been loaded; without it the ready engine
            // stays idle.
            if (contentMapBean != null) {
                synthesizeNext();
            }
        }

        @Override
        public void onPlayEnd(byte[] data, int reserved) {
            // The play-end payload is the request id itself.
            String playEnd = new String(data);
            LogUtils.i("ttsSpeechOakXkx", "paly end: " + contentIndex + " " + playEnd);
            if (!TextUtils.isEmpty(playEnd) && requestIndexMap != null) {
                Integer index = requestIndexMap.get(playEnd);
                if (index != null) {
                    playIndex = index;
                    putUidIndex(playIndex);
                    LogUtils.i("ttsSpeechOakXkx", "play end index: " + playIndex);
                    // Removing the id lowers the outstanding-request count used by the error and
                    // completion checks below.
                    requestIndexMap.remove(playEnd);
                    if (contentMapBean != null) {
                        if (contentMapBean.getTtsContents() != null) {
                            if (playIndex > -1 && playIndex < contentMapBean.getTtsContents().size()) {
                                final TtsContentItem item = contentMapBean.getTtsContents().get(playIndex);
                                if (item != null) {
                                    LogUtils.i("ttsSpeechOakXkx", "当前结束播放： " + item.getContent());
                                }
                            }
                        }
                    }
                }
            }

            if (requestIndexMap != null) {
                LogUtils.i("ttsSpeechOakXkx", "ttssystem playend: " + errorOccurred + " " + requestIndexMap.size());
            }
            if (contentMapBean != null) {
                LogUtils.i("ttsSpeechOakXkx", "ttssystem playend2: " + contentIndex + " " + contentMapBean.getTtsContents().size());
            }

            // A stored error is handled only after every outstanding request has finished, so
            // audio already synthesized still plays out.
            if (errorOccurred) {
                if (requestIndexMap != null && requestIndexMap.size() <= 0) {
                    LogUtils.d("ttsSpeechOakXkx", "tts error type: " + errorCode);
                    // Code 102 clears the error, stops audio reporting and restarts through
                    // resetPlayer near playIndex; any other stored code releases the engine and
                    // reports an error to the callback.
                    if (errorCode == 102) {
                        errorOccurred = false;
                        errorMessage = "";
                        playing = false;

                        AudioReportGlobalData.getInstance().setPlayDuration(0);
                        ReaderApiUtil.onAudioStop();
                        AudioReportGlobalData.getInstance().setStartTime(0);

                        resetPlayer();
                    } else {
                        errorOccurred = false;
                        errorMessage = "";
                        playing = false;
                        release();
                        notifyError(0, 0);
                    }
                    errorCode = -1;
                }
            } else if (contentMapBean != null) {
                if (contentMapBean.getTtsContents() != null) {
                    // Playback is complete once the last index has finished, or once nothing is
                    // left to synthesize and no request is outstanding. The playIndex + 1
                    // check also covers playIndex -1 on an empty list.
                    if (playIndex + 1 >= contentMapBean.getTtsContents().size()
                            || (contentIndex + 1 >= contentMapBean.getTtsContents().size() && requestIndexMap.isEmpty())) {
                        playing = false;
                        release();
                        notifyCompletion();
                    }
                }

            }
        }

        @Override
        public void onPlayStart(byte[] data, int reserved) {
            // Only the first play start after prepare reports readiness; notifyPrepared sets
            // prepared, which suppresses later repeats.
            if (!prepared) {
                notifyPrepared();
            }
            playing = true;
            String playStart = new String(data);
            LogUtils.i("ttsSpeechOakXkx", "play start: " + contentIndex + " " + playStart);
            if (!TextUtils.isEmpty(playStart) && requestIndexMap != null) {
                Integer index = requestIndexMap.get(playStart);
                if (index != null) {
                    playIndex = index;
                    putUidIndex(playIndex);
                    LogUtils.i("ttsSpeechOakXkx", "play start index: " + playIndex);
                    if (contentMapBean != null) {
                        if (contentMapBean.getTtsContents() != null) {
                            if (playIndex > -1 && playIndex < contentMapBean.getTtsContents().size()) {
                                final TtsContentItem item = contentMapBean.getTtsContents().get(playIndex);
                                if (item != null) {
                                    // Pairs the content uid with the item now being spoken.
                                    currentPlayBean = new TtsCurrentPlayBean(contentMapBean.getUid(), item);
                                    LogUtils.i("ttsSpeechOakXkx", "当前即将播放： "+item.getStartIndex()+" "+item.getEndIndex()+" " + item.getContent());
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onEngineStop(byte[] data, int reserved) {
        }

        @Override
        public void onSynthesisStart(byte[] data, int reserved) {
            String reqId = new String(data);
            LogUtils.i("ttsSpeechOakXkx", "synthesis start: " + contentIndex + " " + reqId);
            // The id is bound to contentIndex, which synthesizeNext has just set to the item it
            // sent; while contentIndex is -1 nothing is recorded.
            if (!TextUtils.isEmpty(reqId) && contentIndex > -1) {
                requestIndexMap.put(reqId, contentIndex);
            }
        }

        @Override
        public void onError(String message, int errorCode) {
            LogUtils.w("ttsSpeechOakXkx", "on error: " + message);
            // The message is parsed as JSON; a parse failure or any other throwable is swallowed
            // and leaves state unchanged.
            try {

                final JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.has("reqid")) {
                    String reqId = jsonObject.getString("reqid");
                    // The failed request will never reach play end, so it is dropped here to keep
                    // the outstanding count accurate.
                    requestIndexMap.remove(reqId);
                }
                if (jsonObject.has("err_code")) {
                    int ecType = jsonObject.getInt("err_code");
                    // For err_code 3011 the failed item is skipped and synthesis moves on.
                    // noNextItem is computed before synthesizeNext, and when it was the last item
                    // and nothing is outstanding, playback completes.
                    if (ecType == 3011) {
                        boolean noNextItem = contentMapBean != null && contentMapBean.getTtsContents() != null && contentIndex + 1 >= contentMapBean.getTtsContents().size();
                        synthesizeNext();
                        if (noNextItem && requestIndexMap.isEmpty()) {
                            playing = false;
                            release();
                            notifyCompletion();
                        }
                    } else {
                        // Other codes: with no outstanding request, release and report at once;
                        // otherwise store the error for onPlayEnd to handle after the remaining
                        // audio ends.
                        if (requestIndexMap != null && requestIndexMap.size() <= 0) {
                            errorOccurred = false;
                            errorMessage = "";
                            playing = false;
                            LogUtils.d("ttsSpeechOakXkx", "tts error type 111: " + errorCode);
                            release();
                            notifyError(0, 0);
                            // Qualified with the outer class because the errorCode parameter
                            // shadows the field.
                            TtsMediaPlayerSystem.this.errorCode = -1;
                        } else {
                            errorOccurred = true;
                            errorMessage = message;
                            TtsMediaPlayerSystem.this.errorCode = errorCode;
                        }
                    }

                } else {
                    // A message without err_code follows the same immediate-or-deferred rule.
                    if (requestIndexMap != null && requestIndexMap.size() <= 0) {
                        errorOccurred = false;
                        errorMessage = "";
                        playing = false;
                        LogUtils.d("ttsSpeechOakXkx", "tts error type 111: " + errorCode);
                        release();
                        notifyError(0, 0);
                        TtsMediaPlayerSystem.this.errorCode = -1;
                    } else {
                        errorOccurred = true;
                        errorMessage = message;
                        TtsMediaPlayerSystem.this.errorCode = errorCode;
                    }
                }
            } catch (Throwable e) {

            }
        }
    };

    /**
     * 播放错误通知
     */
    public boolean notifyError(final int what, final int extra) {
        // Clears playing and prepared and resets audio-report timing before posting onError to the
        // main thread; the return value is true in every case.
        LogUtils.w("ttsSpeechOakXkx", "mediaPlayerTtsSystem onError :" + what + " " + extra);
        playing = false;
        prepared = false;
        AudioReportGlobalData.getInstance().setPlayDuration(0);
        ReaderApiUtil.onAudioStop();
        AudioReportGlobalData.getInstance().setStartTime(0);
        TtsThreadUtil.runOnMainThread(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // The callback is fetched when the posted task runs, not when the error is raised.
                final OnTtsMediaPlaybackCallback playbackCallback = getPlaybackCallback();
                if (playbackCallback != null) {
                    playbackCallback.onError(what, extra);
                }
            }
        });
        return true;
    }

    /**
     * 播放准备就绪通知
     */
    public void notifyPrepared() {
        LogUtils.i("ttsSpeechOakXkx", "mediaPlayerTtsSystem onPrepared !");
        // prepared gates setSpeed restarts and stops onPlayStart from notifying again.
        prepared = true;
        lastTimestamp = System.currentTimeMillis();
        AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
        AudioReportGlobalData.getInstance().setPlayDuration(0);
        TtsThreadUtil.runOnMainThread(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                final OnTtsMediaPlaybackCallback playbackCallback = getPlaybackCallback();
                if (playbackCallback != null) {
                    playbackCallback.onPrepared();
                }
            }
        });
    }

    /**
     * Does nothing without content or with an empty uid, so getSavedIndex then finds no entry for
     * it.
     */
    public final void putUidIndex(int index) {
        if (contentMapBean != null && !TextUtils.isEmpty(contentMapBean.getUid())) {
            uidIndexMap.put(contentMapBean.getUid(), index);
        }
    }

    /**
     * Restarts the engine unless resetPending is set; resetPending is cleared in either case. The
     * destroy callback clears the dead requests and calls prepare, which keeps the rewound
     * contentIndex because it is not -1.
     */
    public void resetPlayer() {
        LogUtils.i("ttsSpeechOakXkx", " mediaPlayerTtsSystem resetPlayer: " + speed);
        if (!resetPending) {
            LogUtils.i("ttsSpeechOakXkx", "set peed: " + contentIndex + " " + contentIndex);
            // Example: playIndex 5 gives contentIndex 4, so synthesizeNext sends item 5 again;
            // playIndex 0 or -1 gives -1 and restarts at item 0.
            contentIndex = playIndex > 0 ? playIndex - 1 : -1;
            TtsSpeechEngine.getInstance().destroy(new TtsEnginDestroyListener() {
                @Override
                public void onDestroy() {
                    prepared = false;
                    playing = false;
                    // Requests from the destroyed engine will never end, so they are cleared
                    // before prepare starts new ones.
                    requestIndexMap.clear();
                    prepare();
                }
            });
        }
        resetPending = false;
    }

    /**
     * Sends the next non-blank item after contentIndex to the engine and does nothing when no item
     * follows it. Example: items "a", "  ", "b" with contentIndex 0 step to the blank item 1 and
     * then to 2, and "b" is synthesized. If every remaining item is blank, contentIndex ends on
     * the last index and nothing is sent.
     */
    public final void synthesizeNext() {
        if (contentMapBean != null) {
            if (contentMapBean.getTtsContents() != null) {
                if (contentMapBean.getTtsContents().size() > contentIndex + 1) {
                    if (contentIndex >= -1) {
                        String content = "";
                        // skip items that are blank once full-width spaces and BOMs are removed
                        do {
                            contentIndex++;
                            if (contentIndex < contentMapBean.getTtsContents().size()) {
                                content = contentMapBean.getTtsContents().get(contentIndex).getContent();
                                content = content.replaceAll("\u3000", "");
                                content = content.replaceAll("\ufeff", "");
                            }
                        } while (TextUtils.isEmpty(content.trim()) && contentIndex + 1 < contentMapBean.getTtsContents().size());
                        // Re-checked after the loop because it can stop on a blank last item.
                        if (contentIndex < contentMapBean.getTtsContents().size() && !TextUtils.isEmpty(content.trim())) {
                            LogUtils.i("ttsSpeechOakXkx", "DO SYNTHESIS NEXT4: " + content);
                            TtsSpeechEngine.getInstance().synthesize(content);
                        }
                    }
                }
            }
        }
    }

    @Override
    public long getCurrentPosition() {
        // Position is an item index, not a time.
        return playIndex;
    }

    @Override
    public void pause() {
        LogUtils.i("ttsSpeechOakXkx", " mediaPlayerTtsSystem pause ! ");
        // Stops engine output and audio reporting; prepared stays true, so a later setSpeed still
        // restarts the engine.
        lastTimestamp = System.currentTimeMillis();
        TtsSpeechEngine.getInstance().pause();
        playing = false;
        AudioReportGlobalData.getInstance().setPlayDuration(0);
        ReaderApiUtil.onAudioStop();
        AudioReportGlobalData.getInstance().setStartTime(0);
    }

    @Override
    public void prepare() {
        LogUtils.i("ttsSpeechOakXkx", " mediaPlayerTtsSystem prepaer !!!! " + Thread.currentThread().getId() + " " + Thread.currentThread().getName());
        resetPending = false;
        playing = false;
        prepared = false;
        LogUtils.i("ttsSpeechOakXkx", " mediaPlayerTtsSystem prepaer ! ");
        final TtsPlayInfo playInfo = getPlayInfo();
        if (playInfo != null) {
            if (playInfo.getTtsVoiceBean() == null) {
                playInfo.setTtsVoiceBean(voiceBean);
            } else {
                voiceBean = playInfo.getTtsVoiceBean();
            }
            LogUtils.i("ttsSpeechOakXkx", "audio info: "+voiceBean.getVoiceType());
            // If the same uid is already loaded, it is reused and playback starts at the explicit
            // index, or else resumes. Otherwise the content is reloaded asynchronously.
            if (contentMapBean != null && Objects.equals(contentMapBean.getUid(), playInfo.getUid()) && !CollectionUtils.isEmpty(contentMapBean.getTtsContents())) {
                // contentIndex is replaced only for an explicit index or a fresh start; otherwise
                // the value left by resetPlayer or setSpeed, one before the playing item, is kept.
                int index;
                // An explicit position is started from; with none, playback resumes at the saved
                // index. Subtracting one lets synthesizeNext's increment land on it.
                if (playInfo.getPlayIndex() > -1 || contentIndex == -1) {
                    index = playInfo.getPlayIndex() > -1 ? playInfo.getPlayIndex() : getSavedIndex();
                    if (index > -1) {
                        index--;
                    } else {
                        index = -1;
                    }
                    contentIndex = index;
                }
                // An index on or past the last item falls back to the start. Example: with 10
                // items and contentIndex 9, it becomes -1 and playback begins at item 0.
                if (contentMapBean.getTtsContents().size() <= contentIndex+1) {
                    contentIndex = -1;
                }

                LogUtils.d("ttsSpeechOakXkx", "restart222:" + contentIndex + " " + playIndex);
                TtsSpeechEngine.getInstance().initEngine(speed, voiceBean, engineListener);
            } else {
                LogUtils.d("ttsSpeechOakXkx", "reset");
                // Loading different content drops the saved indices of every uid.
                uidIndexMap.clear();

                TtsContentHelper.loadContentMapAsync(playInfo.getUid(), playInfo.getContent(), new TtsContentHelper.TtsHelperListener() {
                    @Override
                    public void onContentLoaded(TtsContentMapBean loaded) {
                        contentMapBean = loaded;
                        // Same off-by-one rule as above: an explicit index 3 stores 2 so that item
                        // 3 is synthesized first.
                        contentIndex = playInfo.getPlayIndex() > -1 ? playInfo.getPlayIndex() - 1 : -1;
                        if (contentMapBean.getTtsContents().size()<=contentIndex+1) {
                            contentIndex = -1;
                        }

                        TtsSpeechEngine.getInstance().initEngine(speed, voiceBean, engineListener);
                    }
                });
            }
        }
    }

    @Override
    public void release() {
        TtsSpeechEngine.getInstance().destroy(null);
        AudioReportGlobalData.getInstance().setStartTime(0);
        AudioReportGlobalData.getInstance().setPlayDuration(0);
        LogUtils.i("ttsSpeechOakXkx", " mediaPlayerTtsSystem release ! ");
        if (contentMapBean != null) {
            currentPlayBean = new TtsCurrentPlayBean(contentMapBean.getUid(), null);
        }
        contentIndex = -1;
        playing = false;
        resetPending = false;
        playIndex = -1;
        errorOccurred = false;
        errorMessage = "";
        prepared = false;
        requestIndexMap.clear();
        currentPlayBean = null;
    }

    @Override
    public void setSpeed(float speed) {
        LogUtils.i("ttsSpeechOakXkx", " mediaPlayerTtsSystem setSpeed: " + speed);
        this.speed = speed;

        LogUtils.i("ttsSpeechOakXkx", "isPrepare: " + prepared + " " + resetPending);
        if (!prepared) {
            resetPending = false;
            return;
        }
        // Skips a restart that was already requested and whose speed the engine already has.
        if (resetPending && TtsSpeechEngine.getInstance().getSpeed() == speed) {
            resetPending = false;
            return;
        }
        LogUtils.i("ttsSpeechOakXkx", "set peed: " + contentIndex + " " + contentIndex);
        // Example: playIndex 3 gives contentIndex 2, so after the restart synthesis resumes at
        // item 3.
        contentIndex = playIndex > -1 ? playIndex - 1 : -1;
        TtsSpeechEngine.getInstance().destroy(new TtsEnginDestroyListener() {
            @Override
            public void onDestroy() {
                // Outstanding requests die with the engine and are cleared before prepare.
                requestIndexMap.clear();
                prepared = false;
                playing = false;
                prepare();
            }
        });
        resetPending = false;
    }

    /**
     * Returns the index saved for the current uid, or -1 when there is no content, no uid or no
     * entry; values below -1 are clamped to -1.
     */
    public final int getSavedIndex(){
        int savedIndex = -1;
        if (contentMapBean != null) {
            Integer index = null;
            if (!TextUtils.isEmpty(contentMapBean.getUid())) {
                index = uidIndexMap.get(contentMapBean.getUid());
            }
            if (index != null) {
                savedIndex = index;
            }
        }
        if (savedIndex < -1) {
            savedIndex = -1;
        }
        return savedIndex;
    }

    /**
     * Clears play state and audio reporting, destroys the engine and posts onCompletion to the
     * main thread.
     */
    public void notifyCompletion() {
        playing = false;
        prepared = false;
        AudioReportGlobalData.getInstance().setPlayDuration(0);
        ReaderApiUtil.onAudioStop();
        AudioReportGlobalData.getInstance().setStartTime(0);
        TtsSpeechEngine.getInstance().destroy(null);
        LogUtils.i("ttsSpeechOakXkx", "mediaPlayerTtsSystem onCompletion ! ");
        TtsThreadUtil.runOnMainThread(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                final OnTtsMediaPlaybackCallback playbackCallback = getPlaybackCallback();
                if (playbackCallback != null) {
                    playbackCallback.onCompletion();
                }
            }
        });
    }
}
