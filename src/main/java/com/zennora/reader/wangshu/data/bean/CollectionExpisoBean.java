/*
 * Plain model for one episode cell: cover URL, episode number, and play and lock flags. It has no
 * JSON annotations.
 */
package com.zennora.reader.wangshu.data.bean;

public class CollectionExpisoBean {

    private String coverUrl;

    private int expisoNumber;

    private boolean isPlay;

    private boolean isLock;

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getExpisoNumber() {
        return expisoNumber;
    }

    public boolean isLock() {
        return isLock;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setExpisoNumber(int expisoNumber) {
        this.expisoNumber = expisoNumber;
    }

    /**
     * The setters drop the is prefix (setLock, setPlay) while the getters keep it, which follows
     * the JavaBean convention for boolean fields named isX.
     */
    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
