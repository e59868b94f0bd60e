package com.zennora.reader.jinshu.homepage.constant;

/**
 * Playback state of a media item, starting at DEFAULT before anything has played.
 */
public enum MediaPlayStatus {
    DEFAULT, //初始状态
    PLAY, //播放
    PAUSE,  //暂停
    STOP;     //停止
}
