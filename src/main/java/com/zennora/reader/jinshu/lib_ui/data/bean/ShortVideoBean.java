/*
 * Holds one short video's address, cover image and pixel size, filled either by Gson or from a
 * Parcel, and turns itself into a BaseMediaPlayInfo for playback. The Parcel constructor and
 * writeToParcel must use the same field order, and the CREATOR lets a VideoBean rebuild its list
 * of these entries.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;

import com.google.gson.annotations.SerializedName;

/**
 * Video entry parsed from JSON by the SerializedName field names and also passed through a Parcel; only the
 * URL reaches the player.
 */
public class ShortVideoBean implements Parcelable, BaseMediaPlayInfo.IBaseMediaPlayInfoWrap {
    @SerializedName("url")
    public String videoUrl;
    //封面
    @SerializedName("image_url")
    public String videoCover;
    @SerializedName("width")
    public int videoWidth;
    @SerializedName("height")
    public int videoHeight;

    /**
     * Reads the fields in the order writeToParcel writes them: two strings, then two ints.
     * Reordering either side shifts every later value, for example putting the cover into the url.
     */
    public ShortVideoBean(Parcel in) {
        videoUrl = in.readString();
        videoCover = in.readString();
        videoWidth = in.readInt();
        videoHeight = in.readInt();
    }

    /**
     * Parcel uses this to rebuild entries, both on its own and inside VideoBean through
     * createTypedArrayList.
     */
    public static final Creator<ShortVideoBean> CREATOR = new Creator<ShortVideoBean>() {
        @Override
        public ShortVideoBean createFromParcel(Parcel in) {
            return new ShortVideoBean(in);
        }

        @Override
        public ShortVideoBean[] newArray(int size) {
            return new ShortVideoBean[size];
        }
    };

    @NonNull
    @Override
    public BaseMediaPlayInfo toBaseMediaPlayInfo() {
        // Each call builds a new BaseMediaPlayInfo holding only the url, so cover, width and
        // height are dropped, and a null videoUrl gives a null url.
        BaseMediaPlayInfo baseMediaPlayInfo = new BaseMediaPlayInfo();
        baseMediaPlayInfo.url = videoUrl;
        return baseMediaPlayInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoCover);
        // The ints must stay after the two strings to match the constructor's reads.
        dest.writeInt(videoWidth);
        dest.writeInt(videoHeight);
    }
}
