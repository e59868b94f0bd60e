/*
 * Parcelable share payload. The Parcel constructor reads the nine fields in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds the object on the receiving side; null strings
 * pass through as null.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a share shows and links to, with the author; passed to the share page as "share_bean".
 */
public class BaseShareBean implements Parcelable {
    public String title;
    public String description;
    public String coverUrl;
    public String linkUrl;
    public long feedId;
    public long userId;
    public String nickName;
    public String avater;
    public int isFollow;

    public BaseShareBean() {
    }

    /**
     * The order is four strings, two longs, two strings, then an int. A new field must be added at
     * the same position in both methods.
     */
    protected BaseShareBean(Parcel in) {
        title = in.readString();
        description = in.readString();
        coverUrl = in.readString();
        linkUrl = in.readString();
        feedId = in.readLong();
        userId = in.readLong();
        nickName = in.readString();
        avater = in.readString();
        isFollow = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(coverUrl);
        dest.writeString(linkUrl);
        dest.writeLong(feedId);
        dest.writeLong(userId);
        dest.writeString(nickName);
        dest.writeString(avater);
        dest.writeInt(isFollow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseShareBean> CREATOR = new Creator<BaseShareBean>() {
        @Override
        public BaseShareBean createFromParcel(Parcel in) {
            return new BaseShareBean(in);
        }

        @Override
        public BaseShareBean[] newArray(int size) {
            return new BaseShareBean[size];
        }
    };
}
