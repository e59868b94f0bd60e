/*
 * A tag entry parsed by Gson, with the id key kept as a string and type kept as an int. It is
 * Parcelable with the order id, name, type on both the write and the read side.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContentTagBeans implements Parcelable {

    @SerializedName(value = "id")
    public String tagId;
    @SerializedName(value = "tag_name")
    public String tagName;
    /**
     * A missing type in the JSON leaves tagType at 0, which cannot be told apart from an explicit
     * 0.
     */
    @SerializedName(value = "type")
    public int tagType;

    public ContentTagBeans(Parcel in) {
        tagId = in.readString();
        tagName = in.readString();
        tagType = in.readInt();
    }

    public static final Creator<ContentTagBeans> CREATOR = new Creator<ContentTagBeans>() {
        @Override
        public ContentTagBeans createFromParcel(Parcel in) {
            return new ContentTagBeans(in);
        }

        @Override
        public ContentTagBeans[] newArray(int size) {
            return new ContentTagBeans[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagId);
        dest.writeString(tagName);
        dest.writeInt(tagType);
    }
}
