/*
 * Builds the description a chapter is played from, either from the server's audio answer or from a
 * chapter's AudioInfo plus a resume offset, so the player gets one shape for both cases.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.model;

import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;

/** What one chapter is played from: a recorded audio url, or (no url) the TTS voice that reads its text. */
public class PlayData {
    public String url;
    public String ttsVoice;
    public String ttsVoiceType;
    public long offset;

    /**
     * Copies the url, voices and saved chapter offset straight from the server answer; nothing is
     * checked or defaulted here.
     */
    public static PlayData create(AudioResp.DataBean data) {
        PlayData playData = new PlayData();
        playData.url = data.getUrl();
        playData.ttsVoice = data.getTts_voice();
        playData.ttsVoiceType = data.getTts_voice_type();
        playData.offset = data.getTing_chapter_offset();
        return playData;
    }

    /**
     * The url is never set here, so data built this way always plays through TTS, starting at the
     * given offset.
     */
    public static PlayData create(AudioInfo audioInfo, long offset) {
        PlayData playData = new PlayData();
        playData.ttsVoiceType = audioInfo.getVoiceType();
        playData.ttsVoice = audioInfo.getVoiceType();
        playData.offset = offset;
        return playData;
    }
}
