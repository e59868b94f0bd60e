/*
 * Holds a link URL and a list of image entries that Gson parses from the link_url and list keys,
 * and carries them between Android components as a Parcelable. The Parcel constructor reads the
 * fields in the same order writeToParcel writes them, and builds each image through
 * CartoonImageBean.CREATOR.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartoonBean implements Parcelable {
    @SerializedName(value = "link_url")
    public String linkUrl;
    @SerializedName(value = "list")
    public List<CartoonImageBean> imageUrl;

    public CartoonBean(Parcel in) {
        linkUrl = in.readString();
        imageUrl = in.createTypedArrayList(CartoonImageBean.CREATOR);
    }

    public static final Creator<CartoonBean> CREATOR = new Creator<CartoonBean>() {
        @Override
        public CartoonBean createFromParcel(Parcel in) {
            return new CartoonBean(in);
        }

        @Override
        public CartoonBean[] newArray(int size) {
            return new CartoonBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(linkUrl);
        // writeTypedList pairs with createTypedArrayList, so a null list is read back as null, not
        // as an empty list.
        dest.writeTypedList(imageUrl);
    }
}
