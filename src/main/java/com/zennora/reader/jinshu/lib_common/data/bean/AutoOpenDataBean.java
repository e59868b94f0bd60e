/*
 * Parcelable record of the type and four ids, written and read in one fixed field order by
 * writeToParcel and the Parcel constructor.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What was open when the app went to the background (type 1 a drama collection, 2 a book), kept
 * in MMKV so it can be reopened after the process is killed.
 */
public class AutoOpenDataBean implements Parcelable {
    public int type;
    public long collectionId;
    public long feedId;
    public int bookId;
    public int chapterId;

    public AutoOpenDataBean() {
    }

    /**
     * Reads must match the order and types of writeToParcel exactly (int, long, long, int, int);
     * swapping two reads would misread every field after them.
     */
    protected AutoOpenDataBean(Parcel in) {
        type = in.readInt();
        collectionId = in.readLong();
        feedId = in.readLong();
        bookId = in.readInt();
        chapterId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeLong(collectionId);
        dest.writeLong(feedId);
        dest.writeInt(bookId);
        dest.writeInt(chapterId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<AutoOpenDataBean> CREATOR = new Creator<AutoOpenDataBean>() {
        @Override
        public AutoOpenDataBean createFromParcel(Parcel in) {
            return new AutoOpenDataBean(in);
        }

        @Override
        public AutoOpenDataBean[] newArray(int size) {
            return new AutoOpenDataBean[size];
        }
    };
}
