/*
 * Keeps one Session at a time, each owning its own TextToSpeech, and initEngine must run before
 * synthesize, which otherwise drops the text. Each request gets a sequential id and stays in
 * pending, in insertion order, until its onDone or onError removes it, so pause, resume and a
 * replacing engine can queue it again. Every engine event travels through post and send to the
 * main thread, where it is dropped unless the Session that raised it is still the current one. The
 * fields are guarded by the instance lock, which send also takes, so pending is only touched under
 * that one lock.
 */
package com.zennora.reader.jinshu.module_tts.core;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_tts.bean.TtsVoiceBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The one speech engine of the app, on Android's TextToSpeech. Each synthesize() is a request with
 * its own id; its text is queued and spoken in turn, and the listener hears of it on the main
 * thread. Events of an engine already destroyed are dropped.
 */
public class TtsSpeechEngine {
    private static final TtsSpeechEngine INSTANCE = new TtsSpeechEngine();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Requests not yet spoken to the end, in order: respoken on resume and by an engine started anew; destroy drops them. */
    private final Map<String, String> pending = new LinkedHashMap<>();
    /**
     * Null before initEngine and after destroy; every speaking path checks it.
     */
    private Session session;
    private TtsEnginListener listener;
    private float speed = 1F;
    private boolean paused;
    /**
     * Never reset, so ids stay unique across engines: the third accepted request gives "tts3" even
     * after a re-init.
     */
    private int requestCount;

    public static TtsSpeechEngine getInstance() {
        return INSTANCE;
    }

    /** Starts a fresh engine, which first speaks what the one it replaces left unspoken; onEngineReady (or onError) follows once it is up. */
    public synchronized void initEngine(float speed, TtsVoiceBean voice, TtsEnginListener listener) {
        // The old TextToSpeech is stopped and released first; pending is kept, so the new
        // Session's onInit speaks it.
        shutdown();
        this.speed = speed;
        this.listener = listener;
        session = new Session(voice);
    }

    public void setListener(TtsEnginListener listener) {
        this.listener = listener;
    }

    public float getSpeed() {
        return speed;
    }

    public synchronized void synthesize(String text) {
        if (session == null) return;
        String reqId = "tts" + (++requestCount);
        pending.put(reqId, text);
        TtsEnginListener l = listener;
        // Start is reported directly on the caller's thread, while end is posted right after
        // queuing, not when the audio finishes.
        if (l != null) l.onSynthesisStart(reqId.getBytes(), 0);
        if (!paused) session.speak(reqId, text);
        post(session, l2 -> l2.onSynthesisEnd(reqId.getBytes(), 0));
    }

    /** TextToSpeech cannot pause: speech stops and what was not finished waits for resume(). */
    public synchronized void pause() {
        paused = true;
        // stop() empties the engine's queue, while pending keeps its entries because only onDone
        // and onError remove them.
        if (session != null) session.tts.stop();
    }

    public synchronized void resume() {
        if (!paused) return;
        paused = false;
        if (session == null) return;
        // Each unfinished request is spoken again from its beginning, in the order it was first
        // given.
        for (Map.Entry<String, String> e : pending.entrySet()) session.speak(e.getKey(), e.getValue());
    }

    public synchronized void stopSpeaking(TtsEnginDestroyListener destroyListener) {
        // Cleared first so neither resume nor a new engine speaks the dropped text; the engine
        // itself stays up.
        pending.clear();
        if (session != null) session.tts.stop();
        if (destroyListener != null) mainHandler.post(destroyListener::onDestroy);
    }

    public synchronized void destroy(TtsEnginDestroyListener destroyListener) {
        // Taken before shutdown nulls the field, so onEngineStop is sent only when an engine
        // existed; it goes straight to the handler and skips the current-session check in send.
        Session s = session;
        shutdown();
        pending.clear();
        TtsEnginListener l = listener;
        if (s != null && l != null) mainHandler.post(() -> l.onEngineStop(new byte[0], 0));
        if (destroyListener != null) mainHandler.post(destroyListener::onDestroy);
    }

    private synchronized void shutdown() {
        // Cleared so a fresh engine speaks at once instead of waiting for resume.
        paused = false;
        if (session != null) {
            session.tts.stop();
            session.tts.shutdown();
            session = null;
        }
    }

    /** Runs the event on the main thread if its engine is still the current one. */
    private void post(Session from, Event event) {
        mainHandler.post(() -> send(from, event));
    }

    private synchronized void send(Session from, Event event) {
        TtsEnginListener l = listener;
        // Comparing against session under the lock drops the events of a replaced or destroyed
        // engine.
        if (from == session && l != null) event.send(l);
    }

    private interface Event {
        void send(TtsEnginListener listener);
    }

    private final class Session extends UtteranceProgressListener implements TextToSpeech.OnInitListener {
        final TtsVoiceBean voice;
        final TextToSpeech tts;

        Session(TtsVoiceBean voice) {
            this.voice = voice;
            tts = new TextToSpeech(Utils.getApp(), this);
        }

        void speak(String reqId, String text) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, reqId);
        }

        @Override
        public void onInit(int status) {
            // The setup runs on the main thread inside post, so it is skipped when this Session
            // was replaced before init finished.
            post(this, l -> {
                if (status != TextToSpeech.SUCCESS) {
                    l.onError("{\"err_code\":" + status + "}", status);
                    return;
                }
                tts.setOnUtteranceProgressListener(this);
                tts.setSpeechRate(speed);
                // The voice is matched by exact name; with no match the engine's default voice
                // stays.
                if (voice != null && tts.getVoices() != null) {
                    for (Voice v : tts.getVoices()) {
                        if (v.getName().equals(voice.getVoice())) tts.setVoice(v);
                    }
                }
                // Queues both the text given before init and the text carried over from a replaced
                // engine.
                for (Map.Entry<String, String> e : pending.entrySet()) speak(e.getKey(), e.getValue());
                l.onEngineReady(new byte[0], 0);
            });
        }

        @Override
        public void onStart(String reqId) {
            post(this, l -> l.onPlayStart(reqId.getBytes(), 0));
        }

        @Override
        public void onRangeStart(String reqId, int start, int end, int frame) {
            post(this, l -> {
                String text = pending.get(reqId);
                if (text != null && text.length() > 0) {
                    // Progress is the range end over the text length: end 50 in a 200-character
                    // text gives 0.25.
                    l.onProgress(("{\"reqid\":\"" + reqId + "\",\"progress\":" + (double) end / text.length() + "}").getBytes(), 0);
                }
            });
        }

        @Override
        public void onDone(String reqId) {
            post(this, l -> {
                pending.remove(reqId);
                l.onPlayEnd(reqId.getBytes(), 0);
            });
        }

        @Override
        public void onError(String reqId) {
            // The one-argument form is reported with the generic TextToSpeech.ERROR code.
            onError(reqId, TextToSpeech.ERROR);
        }

        @Override
        public void onError(String reqId, int errorCode) {
            post(this, l -> {
                pending.remove(reqId);
                l.onError("{\"reqid\":\"" + reqId + "\",\"err_code\":" + errorCode + "}", errorCode);
            });
        }
    }
}
