/*
 * A single-method callback, so it can be supplied as a lambda.
 */
package com.zennora.reader.jinshu.module_tts.core;

/**
 * Told, on the main thread, once the speech engine has been destroyed.
 */
public interface TtsEnginDestroyListener {
    void onDestroy();
}
