/*
 * Abstract base that stores the state every concrete player shares: the data source to play, the
 * current audio info and the callback that receives playback events. Subclasses implement the
 * IMediaPlayerInterface operations and read these fields through the getters.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.media;

import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.PlayDataSource;

public abstract class BaseAudioMediaPlayer implements IMediaPlayerInterface {

    public OnMediaPlaybackCallback mOnPlaybackCallback;

    public PlayDataSource mCurrentPlayDataSource;

    public AudioInfo mCurrentPlayAudioInfo;

    public AudioInfo getAudioInfo() {
        return mCurrentPlayAudioInfo;
    }

    public PlayDataSource getDataSource() {
        return mCurrentPlayDataSource;
    }

    public OnMediaPlaybackCallback getPlaybackCallback() {
        return mOnPlaybackCallback;
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        mCurrentPlayAudioInfo = audioInfo;
    }

    public void setDataSource(PlayDataSource dataSource) {
        mCurrentPlayDataSource = dataSource;
    }

    public void setPlaybackCallback(OnMediaPlaybackCallback callback) {
        mOnPlaybackCallback = callback;
    }

}
