/*
 * Groups short video clips under one content id. VideoBean and each clip travel through Parcels.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoBean implements Parcelable {

    /**
     * 图文短视频编号
     */
    @SerializedName("id")
    public String contentId;

    /**
     * 短视频集合
     */
    @SerializedName("list")
    public List<ShortVideoBean> mShortVideoBean;


    public VideoBean(Parcel in) {
        contentId = in.readString();
        // Rebuilds each element with ShortVideoBean.CREATOR. A null list written by writeTypedList
        // comes back null, so readers see either null or a list, never a missing field.
        mShortVideoBean = in.createTypedArrayList(ShortVideoBean.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        // writeTypedList writes only each clip's fields, not its class name, which is why the
        // reader above names the CREATOR itself.
        dest.writeTypedList(mShortVideoBean);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
}
