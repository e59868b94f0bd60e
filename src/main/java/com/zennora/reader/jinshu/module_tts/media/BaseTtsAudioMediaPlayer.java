/*
 * Abstract base for text-to-speech audio players: it holds the play info and playback callback as
 * public fields and leaves the playback operations to subclasses.
 */
package com.zennora.reader.jinshu.module_tts.media;

import com.zennora.reader.jinshu.module_tts.bean.TtsPlayInfo;

public abstract class BaseTtsAudioMediaPlayer implements TtsIMediaPlayerInterface {


    public OnTtsMediaPlaybackCallback playbackCallback;


    public TtsPlayInfo playInfo;


    public TtsPlayInfo getPlayInfo() {
        return playInfo;
    }


    public OnTtsMediaPlaybackCallback getPlaybackCallback() {
        return playbackCallback;
    }
}
