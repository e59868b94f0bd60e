/*
 * Maps the JSON keys image_url and url onto a cover URL and an audio URL, carries both through a
 * Parcel, and turns the item into a BaseMediaPlayInfo for playback. The Parcel constructor and
 * writeToParcel must use the same field order: cover first, then audio. Only the audio URL reaches
 * the play info.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;

import com.google.gson.annotations.SerializedName;

/**
 * One audio item that can be handed to the video module's player through IBaseMediaPlayInfoWrap.
 */
public class AudioContentBeans implements Parcelable, BaseMediaPlayInfo.IBaseMediaPlayInfoWrap {
    @SerializedName(value = "image_url")
    public String bookCover;
    @SerializedName(value = "url")
    public String audioUrl;

    /**
     * Reads the two strings in the order writeToParcel writes them, so swapping either order would
     * silently exchange cover and audio URLs.
     */
    public AudioContentBeans(Parcel in) {
        bookCover = in.readString();
        audioUrl = in.readString();
    }

    /**
     * AudioBean's createTypedArrayList uses this creator to rebuild each list item.
     */
    public static final Creator<AudioContentBeans> CREATOR = new Creator<AudioContentBeans>() {
        @Override
        public AudioContentBeans createFromParcel(Parcel in) {
            return new AudioContentBeans(in);
        }

        @Override
        public AudioContentBeans[] newArray(int size) {
            return new AudioContentBeans[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookCover);
        dest.writeString(audioUrl);
    }

    /**
     * Only the url is filled in, so every other BaseMediaPlayInfo field keeps its default.
     */
    @NonNull
    @Override
    public BaseMediaPlayInfo toBaseMediaPlayInfo() {
        BaseMediaPlayInfo baseMediaPlayInfo = new BaseMediaPlayInfo();
        baseMediaPlayInfo.url = audioUrl;
        return baseMediaPlayInfo;
    }
}
