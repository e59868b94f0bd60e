/*
 * Tag model that Gson fills from the id, tag_name and type keys, and that can be passed through a
 * Parcel. The Parcel constructor and writeToParcel both use the order id, name, type.
 */
package com.zennora.reader.wangshu.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContentTagBeans implements Parcelable{

    /**
     * The id is a String here, unlike CommonRankItemTagBean, whose id is an int.
     */
    @SerializedName("id")
    public String tagId;

    @SerializedName("tag_name")
    public String tagName;

    @SerializedName("type")
    public int tagType;

    public ContentTagBeans(Parcel in) {
        this.tagId = in.readString();
        this.tagName = in.readString();
        this.tagType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tagId);
        dest.writeString(this.tagName);
        dest.writeInt(this.tagType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds instances through the Parcel constructor, which is the only constructor
     * this class declares.
     */
    public static final Creator<ContentTagBeans> CREATOR = new Creator<ContentTagBeans>() {
        @Override
        public ContentTagBeans createFromParcel(Parcel source) {
            return new ContentTagBeans(source);
        }

        @Override
        public ContentTagBeans[] newArray(int size) {
            return new ContentTagBeans[size];
        }
    };
}
