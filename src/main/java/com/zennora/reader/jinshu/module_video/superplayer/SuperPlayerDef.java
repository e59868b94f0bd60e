/*
 * Shared enums: the state SuperPlayerView tracks, and its window or fullscreen mode.
 */
package com.zennora.reader.jinshu.module_video.superplayer;

/**
 * States and display modes of SuperPlayerView.
 */
public class SuperPlayerDef {
    public enum PlayerState {
        LOADING, PLAYING, PAUSE, END
    }

    public enum PlayerMode {
        WINDOW, FULLSCREEN
    }
}
