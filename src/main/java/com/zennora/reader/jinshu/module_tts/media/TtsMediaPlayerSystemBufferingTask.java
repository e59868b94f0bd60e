/*
 * Reports bufferingPercent to the playback callback of playerSystem when subscribed, for example
 * as a task run on the main thread; playerSystem must be set before subscription.
 */
package com.zennora.reader.jinshu.module_tts.media;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class TtsMediaPlayerSystemBufferingTask implements ObservableOnSubscribe<Object> {
    public int bufferingPercent;
    public TtsMediaPlayerSystem playerSystem;

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        OnTtsMediaPlaybackCallback playbackCallback = playerSystem.getPlaybackCallback();
        if (playbackCallback != null) {
            playbackCallback.onBufferingUpdate(bufferingPercent);
        }
    }
}
