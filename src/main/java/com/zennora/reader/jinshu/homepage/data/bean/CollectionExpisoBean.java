/*
 * Gson fills the public collection field from the JSON key "collection"; the play flag is a plain
 * boolean kept behind its getter and setter.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One episode of a collection catalogue; isPlay marks the cell of the episode now playing.
 */
public class CollectionExpisoBean {

    @SerializedName(value = "collection")
    public ContentCollectionBean mContentCollectionBean;

    private boolean isPlay;

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
