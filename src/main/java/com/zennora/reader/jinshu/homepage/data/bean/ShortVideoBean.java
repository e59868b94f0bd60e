/*
 * One clip of a short video, made of its URL, first-frame image and pixel size, read from JSON and
 * carried through Parcels. toBaseMediaPlayInfo turns it into the BaseMediaPlayInfo form used by
 * the video module.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.module_video.home.bean.BaseMediaPlayInfo;

import com.google.gson.annotations.SerializedName;

public class ShortVideoBean implements Parcelable, BaseMediaPlayInfo.IBaseMediaPlayInfoWrap {

    /**
     * 视频地址
     */
    @SerializedName("url")
    public String videoUrl;

    /**
     * 视频首帧
     */
    @SerializedName("image_url")
    public String videoCover;

    /**
     * 视频宽度
     */
    @SerializedName("width")
    public int videoWidth;

    /**
     * 视频高度
     */
    @SerializedName("height")
    public int videoHeight;

    /**
     * Order is string, string, int, int. It must match writeToParcel exactly.
     */
    public ShortVideoBean(Parcel in) {
        videoUrl = in.readString();
        videoCover = in.readString();
        videoWidth = in.readInt();
        videoHeight = in.readInt();
    }

    @NonNull
    public BaseMediaPlayInfo toBaseMediaPlayInfo() {
        BaseMediaPlayInfo baseMediaPlayInfo = new BaseMediaPlayInfo();
        baseMediaPlayInfo.url = videoUrl;
        return baseMediaPlayInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(videoCover);
        dest.writeInt(videoWidth);
        dest.writeInt(videoHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used for each element when VideoBean rebuilds its clip list.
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
}
