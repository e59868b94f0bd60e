/*
 * Request to speak a text. Uid, content and start index are fixed when it is built. The voice is
 * the only mutable part: it stays null until setTtsVoiceBean is called, which leaves the choice to
 * the player.
 */
package com.zennora.reader.jinshu.module_tts.bean;

/**
 * What a TTS player speaks: a text with its uid, the item index to start from (-1: the saved or
 * first one) and the voice (null: the player's own).
 */
public class TtsPlayInfo {
    private final String uid;
    private final String content;
    private final int playIndex;
    /**
     * Not final, unlike the other fields, so a voice can be attached after construction.
     */
    private TtsVoiceBean ttsVoiceBean;

    public TtsPlayInfo(String uid, String content, int playIndex) {
        this.uid = uid;
        this.content = content;
        this.playIndex = playIndex;
    }

    public String getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public TtsVoiceBean getTtsVoiceBean() {
        return ttsVoiceBean;
    }

    public void setTtsVoiceBean(TtsVoiceBean ttsVoiceBean) {
        this.ttsVoiceBean = ttsVoiceBean;
    }
}
