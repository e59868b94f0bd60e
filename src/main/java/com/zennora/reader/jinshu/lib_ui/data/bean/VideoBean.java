/*
 * Groups a content id with its list of ShortVideoBean entries and passes both through a Parcel.
 * Each entry is written and read with ShortVideoBean's own Parcel code.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoBean implements Parcelable {
    @SerializedName("id")
    public String contentId;
    @SerializedName("list")
    public List<ShortVideoBean> mShortVideoBean;

    public VideoBean(Parcel in) {
        contentId = in.readString();
        // Rebuilds the list with ShortVideoBean.CREATOR; a list written as null comes back as null
        // rather than empty.
        mShortVideoBean = in.createTypedArrayList(ShortVideoBean.CREATOR);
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(contentId);
        // writeTypedList writes the count, then each entry through ShortVideoBean.writeToParcel;
        // the constructor reads it back after the id.
        dest.writeTypedList(mShortVideoBean);
    }
}
