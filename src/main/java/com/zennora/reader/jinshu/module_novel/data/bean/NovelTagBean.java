/*
 * Book tag that can be written to an Android Parcel and read back, and that Gson can also map from
 * id and tag_name keys.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NovelTagBean implements Parcelable, Serializable {
    @SerializedName("id")
    public int tagId;

    @SerializedName("tag_name")
    public String tagName;

    /**
     * Reads the fields in the same order writeToParcel writes them, int then string; the two must
     * change together.
     */
    public NovelTagBean(Parcel in){
        this.tagId = in.readInt();
        this.tagName = in.readString();
    }


    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeInt(this.tagId);
        parcel.writeString(this.tagName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild the object or arrays of it from a Parcel.
     */
    public static final Creator<NovelTagBean> CREATOR = new Creator<NovelTagBean>() {
        @Override
        public NovelTagBean createFromParcel(Parcel parcel) {
            return new NovelTagBean(parcel);
        }

        @Override
        public NovelTagBean[] newArray(int size) {
            return new NovelTagBean[size];
        }
    };
}
