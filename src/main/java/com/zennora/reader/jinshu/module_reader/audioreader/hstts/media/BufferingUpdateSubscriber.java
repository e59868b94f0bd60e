/*
 * Runs as an RxJava source that, each time it is subscribed, forwards bufferPercent to the
 * player's playback callback when one is set; both fields must be assigned before subscription.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.hstts.media;

import com.zennora.reader.jinshu.module_reader.audioreader.media.OnMediaPlaybackCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class BufferingUpdateSubscriber implements ObservableOnSubscribe<Object> {

    int bufferPercent;

    MediaPlayerTtsSystem player;

    BufferingUpdateSubscriber(){
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        OnMediaPlaybackCallback playbackCallback = player.getPlaybackCallback();
        if (playbackCallback != null) {
            playbackCallback.onBufferingUpdate(bufferPercent);
        }
    }

}
