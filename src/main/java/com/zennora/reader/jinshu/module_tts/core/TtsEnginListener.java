/*
 * Contract through which the speech engine reports each stage of a request and any failure to its
 * user.
 */
package com.zennora.reader.jinshu.module_tts.core;

/**
 * Events of the speech engine, on the main thread. data is the request id of the text concerned,
 * except for onProgress ({"reqid", "progress" 0..1} as JSON); onError gets {"reqid", "err_code"}.
 */
public interface TtsEnginListener {

    void onEngineReady(byte[] data, int reserved);

    void onSynthesisStart(byte[] data, int reserved);

    void onSynthesisEnd(byte[] data, int reserved);

    void onPlayStart(byte[] data, int reserved);

    /**
     * Unlike the other byte callbacks, this data is JSON to parse, not a bare request id.
     */
    void onProgress(byte[] data, int reserved);

    void onPlayEnd(byte[] data, int reserved);

    void onEngineStop(byte[] data, int reserved);

    /**
     * The only callback that receives text instead of bytes. Its errorCode arrives as its own
     * argument.
     */
    void onError(String message, int errorCode);
}
