/*
 * Describes one image through its image_url, a url, and integer width and height, parsed by Gson
 * and sent through Parcels. writeToParcel writes two strings and then two ints, and the Parcel
 * constructor reads them back in that order; if the two ints were swapped on only one side, width
 * would come back as height.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class CartoonImageBean implements Parcelable {
    @SerializedName(value = "image_url")
    public String imageUrl;
    @SerializedName(value = "url")
    public String url;
    @SerializedName(value = "width")
    public int width;
    @SerializedName(value = "height")
    public int height;

    /**
     * When the JSON omits width or height, the int field stays at 0.
     */
    public CartoonImageBean(Parcel in) {
        imageUrl = in.readString();
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<CartoonImageBean> CREATOR = new Creator<CartoonImageBean>() {
        @Override
        public CartoonImageBean createFromParcel(Parcel in) {
            return new CartoonImageBean(in);
        }

        @Override
        public CartoonImageBean[] newArray(int size) {
            return new CartoonImageBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
