/*
 * Mirrors a drama detail under the app's JSON keys for handover through TheaterApiUtil. It has
 * only setters, so it is filled field by field and consumed as JSON.
 */
package com.zennora.reader.jinshu.module_search.data.bean;

import com.google.gson.annotations.SerializedName;

/** JSON copy of the app's local drama detail (same wire keys), handed over through TheaterApiUtil. */
public class TheaterDetailCopy {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("cover")
    private String cover;
    @SerializedName("episode_number")
    private int episode_number;
    /**
     * A long here, while SearchResultBean.Match keeps feed_id as a String, so a caller must
     * convert the value before setting it.
     */
    @SerializedName("feed_id")
    private long feed_id;
    @SerializedName("last_update_timestamp")
    private long last_update_timestamp;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEpisode_number(int episode_number) {
        this.episode_number = episode_number;
    }

    public void setFeed_id(long feed_id) {
        this.feed_id = feed_id;
    }

    public void setLast_update_timestamp(long last_update_timestamp) {
        this.last_update_timestamp = last_update_timestamp;
    }
}
