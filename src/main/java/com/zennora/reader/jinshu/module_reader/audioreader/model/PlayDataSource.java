/*
 * Wraps a PlayData for the player with a start offset and a looping flag; the url and voice
 * getters read through to the wrapped PlayData.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.model;

import java.util.HashMap;
import java.util.Map;

/** A PlayData with the position playback starts at. */
public class PlayDataSource {
    public PlayData playData;
    public long offset;
    /**
     * Never set by create, so it stays false unless a caller sets it.
     */
    public boolean looping;

    public static PlayDataSource create(PlayData playData, long offset) {
        PlayDataSource source = new PlayDataSource();
        source.playData = playData;
        source.offset = offset;
        return source;
    }

    /**
     * playData must be set, as create does; a source made with new and no playData throws
     * NullPointerException in these getters.
     */
    public String getCurrentUrl() { return playData.url; }
    public long getOffset() { return offset; }
    public String getTtsVoice() { return playData.ttsVoice; }
    public String getTtsVoiceType() { return playData.ttsVoiceType; }
    public boolean isLooping() { return looping; }
    /**
     * Always a new empty map, so no extra request headers are sent.
     */
    public Map<String, String> getHeadMap() { return new HashMap<>(); }
}
