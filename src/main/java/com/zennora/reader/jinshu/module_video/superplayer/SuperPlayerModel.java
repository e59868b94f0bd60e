/*
 * A plain public holder that the caller fills and SuperPlayerView.playWithModel reads as it
 * stands, with no checks on any field.
 */
package com.zennora.reader.jinshu.module_video.superplayer;

/**
 * What a player is asked to play: the address, with the title and cover shown before it starts.
 * playAction 0 plays at once, 1 shows the cover and waits for a tap, 2 preloads paused.
 */
public class SuperPlayerModel {
    public String url;
    public String title;
    public String coverUrl;
    public int playAction;
    public int quality;
}
