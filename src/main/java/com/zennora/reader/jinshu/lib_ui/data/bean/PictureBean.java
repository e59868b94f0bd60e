/*
 * One image of a picture set, holding its URL, width and height. It is read from JSON and carried
 * through Parcels in the order URL, width, height.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PictureBean implements Parcelable {

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;


    /**
     * Must read in the same order writeToParcel writes. A width or height missing from the JSON
     * stays 0.
     */
    public PictureBean(Parcel in) {
        imageUrl = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * PictureTextBean uses this to rebuild each image of its list.
     */
    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
