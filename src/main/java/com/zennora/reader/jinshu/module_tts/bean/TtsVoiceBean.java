/*
 * Immutable voice description. It has no setters, so one instance can be shared freely.
 */
package com.zennora.reader.jinshu.module_tts.bean;

/**
 * A speech voice: its name and its type.
 */
public class TtsVoiceBean {
    private final String voice;
    private final String voiceType;

    public TtsVoiceBean(String voice, String voiceType) {
        this.voice = voice;
        this.voiceType = voiceType;
    }

    public String getVoice() {
        return voice;
    }

    public String getVoiceType() {
        return voiceType;
    }
}
